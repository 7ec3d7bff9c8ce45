/*
 * Turns any report source into a JasperReports bean collection, so callers may pass a collection,
 * an array or one object.
 */
package com.ralvotra.reports;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

public class ReportDataSource extends JRBeanCollectionDataSource {

    public ReportDataSource(Object source) {
        // An Object[] is wrapped as a list and anything else becomes one record, e.g. File[2]
        // gives 2 rows and null gives 1.
        super(source instanceof Collection ? (Collection<?>) source
                : source instanceof Object[] ? Arrays.asList((Object[]) source)
                : Collections.singletonList(source));
    }
}
