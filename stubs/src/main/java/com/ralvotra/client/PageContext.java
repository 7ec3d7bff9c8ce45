// Page framework stand-in.
package com.ralvotra.client;

import java.beans.PropertyChangeSupport;

public class PageContext extends PropertyChangeSupport {

    private final Object bean;

    public PageContext(Object bean) {
        super(bean);
        this.bean = bean;
    }

    public Object getBean() { return bean; }
}
