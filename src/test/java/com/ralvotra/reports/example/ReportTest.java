/*
 * Checks the sample reports end to end: filling from several source shapes, the report cache
 * driven over JMX, and the report panel bound to a page. The page is a plain map inside a page
 * context; show stores a value under "report" and then fires any chosen property, so a test can
 * reach the panel through its own name or through a dependency.
 */
package com.ralvotra.reports.example;

import static org.junit.Assert.*;

import com.ralvotra.client.PageContext;
import com.ralvotra.reports.jasper.JasperReportCache;
import com.ralvotra.reports.jasper.JasperReportCacheMBean;
import com.ralvotra.reports.ui.XReportPanel;

import java.awt.Component;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.lang.management.ManagementFactory;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.management.JMX;
import javax.management.ObjectName;
import javax.swing.JComponent;

import net.sf.jasperreports.engine.JasperExportManager;

import org.junit.Test;

public class ReportTest {

    private final Map<String, Object> page = new HashMap<>();
    private final PageContext pgctx = new PageContext(page);
    private final XReportPanel panel = new XReportPanel();

    private static String fill(SampleReport report) throws Exception {
        return JasperExportManager.exportReportToXml(report.getJasperPrint());
    }

    private void show(String property, Object value) {
        page.put("report", value);
        pgctx.firePropertyChange(property, null, null);
    }

    /**
     * Goes two levels into the panel's first child; the flag test shows that index 0 follows
     * canSave and index 1 follows canPrint.
     */
    private Component button(int index) {
        return ((JComponent) ((JComponent) panel.getComponent(0)).getComponent(0)).getComponent(index);
    }

    @Test
    public void fillsRowsAndSubreport() throws Exception {
        // Maps, a File array, one File and null all fill, and null still counts one row; (?s) lets
        // the dot cross line breaks in the XML export, and File's name property supplies Alpha and
        // Beta.
        Object maps = Collections.singletonList(Collections.singletonMap("name", "Alpha"));
        assertTrue(fill(new SampleReport("Title", maps)).matches("(?s).*Title.*Alpha.*Rows: 1.*"));
        Object beans = new File[] { new File("Alpha"), new File("Beta") };
        assertTrue(fill(new SampleReport("t", beans)).matches("(?s).*Alpha.*Beta.*Rows: 2.*"));
        assertTrue(fill(new SampleReport("t", new File("Alpha"))).matches("(?s).*Alpha.*Rows: 1.*"));
        assertTrue(fill(new SampleReport("t", null)).contains("Rows: 1"));
    }

    @Test
    public void cacheManagedOverJmx() throws Exception {
        String sample = "com/ralvotra/reports/example/Sample.jasper";
        JasperReportCache cache = new JasperReportCache();
        ObjectName name = new ObjectName("test:service=cache");
        ManagementFactory.getPlatformMBeanServer().registerMBean(cache, name);
        // The proxy reaches the cache object registered above, so starting it over JMX turns on
        // caching for the direct getReport calls.
        JasperReportCacheMBean jmx = JMX.newMBeanProxy(ManagementFactory.getPlatformMBeanServer(), name, JasperReportCacheMBean.class);
        jmx.start();
        Object report = cache.getReport(sample);
        assertSame(report, cache.getReport(sample));
        jmx.flush(sample);
        // Java evaluates the first argument before the assignment, so report then holds the
        // reloaded object for the flushAll check.
        assertNotSame(report, report = cache.getReport(sample));
        jmx.flushAll();
        assertNotSame(report, cache.getReport(sample));
        jmx.stop();
        assertNotSame(cache.getReport(sample), cache.getReport(sample));
    }

    @Test
    public void panelShowsThePropertysReportUntilUnbound() throws Exception {
        panel.setName("report");
        panel.setDepends(new String[] { "other" });
        panel.bind(pgctx);
        // Only the dependency "other" is fired, yet the panel shows the report stored under its
        // own name "report".
        show("other", new SampleReport("t", null));
        assertEquals(1, panel.getComponentCount());
        show("report", null);
        assertEquals(0, panel.getComponentCount());
        // A value that is not a report makes the refresh throw, and the message begins with the
        // quoted property name.
        page.put("report", "text");
        assertTrue(assertThrows(NullPointerException.class, panel::updateComponentValue).getMessage().startsWith("'report'"));
        panel.unbind(pgctx);
        // Once unbound the panel gets no event, so it stays empty.
        show("report", new SampleReport("t", null));
        assertEquals(0, panel.getComponentCount());
    }

    @Test
    public void panelFlagsLockSaveAndPrint() throws Exception {
        panel.setName("report");
        panel.bind(pgctx);
        show("report", new SampleReport("t", null));
        // By default save is disabled and print is enabled; the new flags are checked after an
        // explicit updateComponentValue.
        assertFalse(button(0).isEnabled());
        assertTrue(button(1).isEnabled());
        panel.setCanSave(true);
        panel.setCanPrint(false);
        panel.updateComponentValue();
        assertTrue(button(0).isEnabled());
        assertFalse(button(1).isEnabled());
    }

    @Test
    public void panelBeanInfoDescribesTheProperties() throws Exception {
        // Reads the descriptors Introspector builds for the panel, requires the description of
        // name to mention AbstractReport, and requires every can* property to have a setter.
        for (PropertyDescriptor pd : Introspector.getBeanInfo(XReportPanel.class).getPropertyDescriptors()) {
            if (pd.getName().equals("name")) assertTrue(pd.getShortDescription().contains("AbstractReport"));
            if (pd.getName().startsWith("can")) assertNotNull(pd.getWriteMethod());
        }
    }
}
