/*
 * Describes XReportPanel's bean properties: the "name" hint says it names a property holding an
 * AbstractReport, plus read-write canSave and canPrint.
 */
package com.ralvotra.reports.ui;

import com.ralvotra.client.control.beans.AbstractBISupport;
import com.ralvotra.reports.AbstractReport;

import java.beans.PropertyDescriptor;
import java.util.List;

public class XReportPanelBeanInfo extends AbstractBISupport {
    
    protected Class getBeanClass() { 
        return XReportPanel.class; 
    }
    
    protected void addPropertyDescriptor(List<PropertyDescriptor> bag) throws Exception {
        PropertyDescriptor pd = get(bag, "name");
        // If no "name" descriptor is found, the hint is skipped.
        if (pd != null) {
            pd.setShortDescription("The property name of your bean whose value returns an " + AbstractReport.class.getSimpleName());
        }
        bag.add(createRW("canSave", "isCanSave", "setCanSave"));
        bag.add(createRW("canPrint", "isCanPrint", "setCanPrint"));
    }
}
