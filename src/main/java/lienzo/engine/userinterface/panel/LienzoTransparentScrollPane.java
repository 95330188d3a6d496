/*
 * Scroll pane that lets the background show through: the pane and its viewport are non-opaque, and
 * an empty border replaces the default frame. Unlike LienzoScrollPane, it keeps the default scroll
 * bar UI.
 */
package lienzo.engine.userinterface.panel;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

public class LienzoTransparentScrollPane extends JScrollPane {

    ///////////////////////////////////////////////////////////////
    // Constructors:
    ///////////////////////////////////////////////////////////////
    
    public LienzoTransparentScrollPane(Component c) {
        super(c);
        this.init();
    }

    ///////////////////////////////////////////////////////////////
    // Initialization:
    ///////////////////////////////////////////////////////////////
    
    private void init() {
        super.setOpaque(false);
        super.getViewport().setOpaque(false);
        super.setBorder(BorderFactory.createEmptyBorder());
    }
}
