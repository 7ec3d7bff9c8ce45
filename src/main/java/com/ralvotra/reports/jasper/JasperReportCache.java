/*
 * Caches loaded compiled reports by name, but only while started. Every method locks the instance,
 * so JMX calls and loading never race on the map; while stopped the map is null.
 */
package com.ralvotra.reports.jasper;

import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

public class JasperReportCache implements JasperReportCacheMBean {

    private Map<String, JasperReport> reports;

    public synchronized void start() { if (reports == null) reports = new HashMap<>(); }

    public synchronized void stop() { reports = null; }

    public synchronized void flushAll() { if (reports != null) reports.clear(); }

    public synchronized void flush(String name) { if (reports != null) reports.remove(name); }

    /**
     * A miss loads the name as a location and keeps it only if started, so after stop each call
     * returns a new object.
     */
    public synchronized JasperReport getReport(String name) throws JRException {
        JasperReport report = reports == null ? null : reports.get(name);
        if (report == null) {
            report = (JasperReport) JRLoader.loadObject(JRLoader.getLocationInputStream(name));
            if (reports != null) reports.put(name, report);
        }
        return report;
    }
}
