// Page framework stand-in.
package com.ralvotra.client.control.beans;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class AbstractBISupport extends SimpleBeanInfo {

    protected abstract Class getBeanClass();

    protected abstract void addPropertyDescriptor(List<PropertyDescriptor> bag) throws Exception;

    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            List<PropertyDescriptor> bag = new ArrayList<>(Arrays.asList(
                    Introspector.getBeanInfo(getBeanClass().getSuperclass()).getPropertyDescriptors()));
            addPropertyDescriptor(bag);
            return bag.toArray(new PropertyDescriptor[0]);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    protected PropertyDescriptor get(List<PropertyDescriptor> bag, String name) {
        return bag.stream().filter(pd -> pd.getName().equals(name)).findFirst().orElse(null);
    }

    protected PropertyDescriptor createRW(String name, String getter, String setter) throws Exception {
        return new PropertyDescriptor(name, getBeanClass(), getter, setter);
    }
}
