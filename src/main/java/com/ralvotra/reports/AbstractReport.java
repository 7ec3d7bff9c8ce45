/*
 * Fills a JasperReports template into a JasperPrint, with subclasses supplying the main template
 * name, subreport file names, parameters and an optional source object. getJasperPrint loads the
 * subreports once into a per-instance map, merges them with the subclass parameters, loads the
 * main template as a class resource and fills it from getDataSource.
 */
package com.ralvotra.reports;

import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

public abstract class AbstractReport {

    private Map<String, JasperReport> subreports;
    
    public abstract String getReportName();
    
    public abstract String[] getSubreportNames();
    
    protected abstract Map<String, Object> getParameters();
    
    protected Object getSource() { return null; }
    
    public JRDataSource getDataSource() {
        // A null source yields JREmptyDataSource; otherwise the source is wrapped in
        // ReportDataSource.
        if (getSource() == null) {
            return new JREmptyDataSource();
        } else {
            return new ReportDataSource(getSource());
        }
    }
    
    public final JasperPrint getJasperPrint() throws Exception {
        // Subreports load once per instance and are reused.
        if (subreports == null) {
            subreports = new HashMap<>();
            try {
                loadSubreports();
            } catch (Exception e) {
                // Resetting to null makes the next call retry loading rather than reuse a partly
                // filled map.
                subreports = null;
                throw e;
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.putAll(subreports);
        
        Map<String, Object> userParams = getParameters();
        if (userParams != null) {
            // Added after the subreports, so a parameter with a subreport's key replaces it.
            params.putAll(userParams);
        }
        JasperReport jr = getJasperReport(getReportName());
        return JasperFillManager.fillReport(jr, params, getDataSource());
    }
    
    public final JasperReport getJasperReport(String name) throws Exception {
        // A name without a leading slash resolves against the runtime subclass's package.
        return (JasperReport) JRLoader.loadObject(getClass().getResourceAsStream(name));
    }
    
    // Subreports are passed as parameters keyed by their file name without the ".jasper" extension.
    private void loadSubreports() throws Exception {
        String[] files = getSubreportNames();
        if (files == null) return;
        
        for (String file : files) {
            // For example, "orders.jasper" becomes "orders"; a name lacking ".jasper" makes
            // substring throw.
            String name = file.substring(0, file.lastIndexOf(".jasper"));
            subreports.put(name, getJasperReport(file));
        }
    }
}
