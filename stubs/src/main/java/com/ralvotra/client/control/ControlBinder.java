// Page framework stand-in.
package com.ralvotra.client.control;

import com.ralvotra.client.IDataControl;
import com.ralvotra.client.PageContext;

public class ControlBinder {

    private final IDataControl control;
    private String name;
    private String[] depends = {};
    private PageContext pgctx;

    public ControlBinder(IDataControl control) { this.control = control; }

    public void setName(String name) { this.name = name; }

    public String[] getDepends() { return depends; }
    public void setDepends(String[] depends) { this.depends = depends; }

    public void bind(PageContext pgctx) {
        this.pgctx = pgctx;
        pgctx.addPropertyChangeListener(name, control);
        for (String property : depends) pgctx.addPropertyChangeListener(property, control);
    }

    public void unbind(PageContext pgctx) {
        this.pgctx = null;
        pgctx.removePropertyChangeListener(name, control);
        for (String property : depends) pgctx.removePropertyChangeListener(property, control);
    }

    public PropertyInfo getPropertyInfo() {
        return pgctx == null ? null : new PropertyInfo(pgctx.getBean(), name);
    }
}
