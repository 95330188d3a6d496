/*
 * A JPanel that is non-opaque from the start, so whatever lies behind it shows through. Both
 * constructors end in init, and several panels in this package extend it to get that transparency.
 */
package lienzo.engine.userinterface.panel;

import java.awt.LayoutManager;

import javax.swing.JPanel;

public class LienzoTransparentPanel extends JPanel {

    ///////////////////////////////////////////////////////////////////
    // Constructors:
    ///////////////////////////////////////////////////////////////////
    
    public LienzoTransparentPanel() {
        this.init();
    }
    
    public LienzoTransparentPanel(LayoutManager manager) {
        super(manager);
        this.init();
    }
    
    ///////////////////////////////////////////////////////////////////
    // Initialization:
    ///////////////////////////////////////////////////////////////////
    
    private void init() {
        super.setOpaque(false);
    }
    
}
