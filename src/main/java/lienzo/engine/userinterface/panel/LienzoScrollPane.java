/*
 * Wraps a component in a see-through scroll pane with a 1-pixel line border in the UI border
 * color. Only the vertical scroll bar gets LienzoScrollBarUI.
 */
package lienzo.engine.userinterface.panel;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

import lienzo.engine.LienzoColor;

public class LienzoScrollPane extends JScrollPane {
    
    ///////////////////////////////////////////////////////////////
    // Constructors:
    ///////////////////////////////////////////////////////////////

    public LienzoScrollPane(Component view) {
        super(view);
        this.init();
    }
    
    ///////////////////////////////////////////////////////////////
    // Initialization:
    ///////////////////////////////////////////////////////////////
    private void init() {
        super.setOpaque(false);
        // The viewport is a separate component that paints its own background, so it must be made
        // non-opaque as well.
        super.getViewport().setOpaque(false);
        super.setBorder(BorderFactory.createLineBorder(LienzoColor.UI_BORDER_COLOR, 1));
  
        super.getVerticalScrollBar().setUI(new LienzoScrollBarUI());
    }
    
}
