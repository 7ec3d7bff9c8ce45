// Page framework stand-in.
package com.ralvotra.client.control;

import org.apache.commons.beanutils.PropertyUtils;

public class PropertyInfo {

    private final Object bean;
    private final String property;

    public PropertyInfo(Object bean, String property) {
        this.bean = bean;
        this.property = property;
    }

    public String getProperty() { return property; }

    public Object getValue() throws Exception {
        return PropertyUtils.getProperty(bean, property);
    }
}
