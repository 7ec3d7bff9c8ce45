// Page framework stand-in.
package com.ralvotra.client;

import java.beans.PropertyChangeListener;

public interface IDataControl extends PropertyChangeListener {

    void bind(PageContext pgctx) throws Exception;

    void unbind(PageContext pgctx);
}
