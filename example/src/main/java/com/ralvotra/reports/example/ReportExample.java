/*
 * Starts a report cache, registers it on the platform MBean server so it can be managed over JMX,
 * then shows one sample report in a Swing window. The page holds the report under the key
 * "report", which is also the panel's name, and firing that property after bind is what loads the
 * report into the panel.
 */
package com.ralvotra.reports.example;

import com.ralvotra.client.PageContext;
import com.ralvotra.reports.jasper.JasperReportCache;
import com.ralvotra.reports.ui.XReportPanel;

import java.lang.management.ManagementFactory;
import java.util.Arrays;
import java.util.Collections;

import javax.management.ObjectName;
import javax.swing.JFrame;

public class ReportExample {

    public static void main(String[] args) throws Exception {
        JasperReportCache cache = new JasperReportCache();
        cache.start();
        ManagementFactory.getPlatformMBeanServer().registerMBean(cache,
                new ObjectName("com.ralvotra.reports:service=JasperReportCache"));

        // Each argument becomes a one-entry map {name: arg}, so the arguments "a b" give an
        // Object[] of two rows, and no arguments give an empty array.
        Object rows = Arrays.stream(args).map(arg -> Collections.singletonMap("name", arg)).toArray();
        PageContext pgctx = new PageContext(Collections.singletonMap("report", new SampleReport("Sample report", rows)));
        XReportPanel panel = new XReportPanel();
        panel.setName("report");
        panel.bind(pgctx);
        pgctx.firePropertyChange("report", null, null);

        JFrame frame = new JFrame("Report");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(panel);
        frame.setSize(800, 600);
        frame.setVisible(true);
    }
}
