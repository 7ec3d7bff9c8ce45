/*
 * A minimal report that names its compiled main report and one subreport, passes its title as the
 * "title" parameter and hands back its rows unchanged, in whatever shape they came.
 */
package com.ralvotra.reports.example;

import com.ralvotra.reports.AbstractReport;

import java.util.Collections;
import java.util.Map;

public class SampleReport extends AbstractReport {

    private final String title;
    private final Object rows;

    public SampleReport(String title, Object rows) {
        this.title = title;
        this.rows = rows;
    }

    public String getReportName() { return "Sample.jasper"; }

    public String[] getSubreportNames() { return new String[] { "SampleCount.jasper" }; }

    protected Map<String, Object> getParameters() { return Collections.singletonMap("title", title); }

    protected Object getSource() { return rows; }
}
