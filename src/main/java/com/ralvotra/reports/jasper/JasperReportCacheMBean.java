/*
 * Declares start and stop lifecycle calls, plus flushing everything or one named entry.
 */
package com.ralvotra.reports.jasper;

import java.io.Serializable;

public interface JasperReportCacheMBean extends Serializable {

    public void start();

    public void stop();

    public void flushAll();

    public void flush(String name);
}
