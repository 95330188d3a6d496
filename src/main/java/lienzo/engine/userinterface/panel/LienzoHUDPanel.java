/*
 * JPanel subclass that adds no behavior: one constructor takes a layout manager, the other keeps
 * JPanel's default layout.
 */
package lienzo.engine.userinterface.panel;

import java.awt.LayoutManager;

import javax.swing.JPanel;

public class LienzoHUDPanel extends JPanel {

    ///////////////////////////////////////////////////////////////////
    // Constructors:
    ///////////////////////////////////////////////////////////////////
    
    public LienzoHUDPanel(LayoutManager manager) {
        super(manager);
    }
    
    public LienzoHUDPanel() {}
}
