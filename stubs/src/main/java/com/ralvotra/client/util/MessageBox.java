// Page framework stand-in.
package com.ralvotra.client.util;

import java.awt.Component;

import javax.swing.JOptionPane;

public class MessageBox {

    public static void err(Exception e, Component parent) {
        JOptionPane.showMessageDialog(parent, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
    }
}
