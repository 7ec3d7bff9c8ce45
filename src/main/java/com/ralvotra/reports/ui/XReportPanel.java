/*
 * Shows a report taken from a bound bean property in a JasperReports viewer, and can disable the
 * viewer's save and print buttons. The ControlBinder holds the binding and its dependencies. When
 * a property change event arrives, updateComponentValue rebuilds the panel's content, and the
 * panel is then laid out again.
 */
package com.ralvotra.reports.ui;

import com.ralvotra.client.IDataControl;
import com.ralvotra.client.PageContext;
import com.ralvotra.client.control.ControlBinder;
import com.ralvotra.client.control.PropertyInfo;
import com.ralvotra.client.util.MessageBox;
import com.ralvotra.reports.AbstractReport;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import net.sf.jasperreports.view.JRViewer;

public class XReportPanel extends JPanel 
implements IDataControl
{
    private ControlBinder binder;
    private boolean canSave;
    private boolean canPrint;
    
    public XReportPanel() {
        // Calls the superclass directly because this class's own setLayout ignores its argument,
        // so BorderLayout stays and the viewer fills the panel.
        super.setLayout(new BorderLayout());
        setPreferredSize(new Dimension(100,100));
        binder = new ControlBinder(this);
        canPrint = true;
    }
    
    public void setLayout(LayoutManager layout) {}
    
    public String getOnbeforeUpdate() { return null; }
    public void setOnbeforeUpdate(String val) {}

    public String getOnafterUpdate() { return null; }
    public void setOnafterUpdate(String val) {}
    
    public boolean isCanSave() { return canSave; }
    public void setCanSave(boolean b) { this.canSave = b; }

    public boolean isCanPrint() { return canPrint; }
    public void setCanPrint(boolean b) { this.canPrint = b; }
    
    public String[] getDepends() { return binder.getDepends(); }
    public void setDepends(String[] depends) { binder.setDepends(depends); }
    
    public Component getComponent() { return this; }
    
    public void unbind(PageContext pgctx) { binder.unbind(pgctx); }
    
    public void bind(PageContext pgctx) throws Exception { 
        // The binder gets the component name only at bind time, so setName must be called before
        // bind.
        binder.setName(getName());
        binder.bind(pgctx); 
    }

    public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        try {
            updateComponentValue(); 
        } catch(Exception e) {
            MessageBox.err(e, this);
            e.printStackTrace();
        }
        finally {
            // Runs even when the update throws, so a panel emptied by removeAll is still laid out
            // and redrawn.
            revalidate();
            repaint();
        }
    }
    
    public void updateComponentValue() throws Exception {       
        // Clearing first means a null value or a failed update leaves the panel empty rather than
        // showing the previous report.
        removeAll();
        PropertyInfo propInfo = binder.getPropertyInfo();
        Object value = (propInfo != null? propInfo.getValue():null);
        if (value == null) return;
        
        // A value of any other type is refused with this exception naming the property;
        // propertyChange shows it in a message box.
        if (!(value instanceof AbstractReport)) throw new NullPointerException("'" + propInfo.getProperty() + "' must be an instanceof AbstractReport");
        
        AbstractReport rpt = (AbstractReport)value;
        JRViewer jrv = new JRViewer(rpt.getJasperPrint());
        // Treats the viewer's first child as its toolbar, and its buttons at index 0 and 1 as save
        // and print; these casts rely on that JRViewer layout.
        JComponent toolbar = (JComponent)jrv.getComponent(0);
        if (!isCanSave()) {
            new FreezeButton((JButton)toolbar.getComponent(0)); 
        }       
        if (!isCanPrint()) {
            new FreezeButton((JButton)toolbar.getComponent(1)); 
        }
        add(jrv);
    }
    
    // Strips a viewer toolbar button of its actions and keeps it disabled.
    private static class FreezeButton implements ActionListener {
        private JButton button;
        
        public FreezeButton(JButton button) {
            this.button = button;
            for (ActionListener l : button.getActionListeners())
                button.removeActionListener(l);
            // Becomes the button's only listener, so a click that still gets through only disables
            // it again.
            button.addActionListener(this);
            button.setEnabled(false);
        }
        
        public void actionPerformed(ActionEvent e) {
            this.button.setEnabled(false);
        }
    }
}
