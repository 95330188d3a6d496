/*
 * Sets up a JPanel with the UI background color and, unless told otherwise, a line border in the
 * UI border color. Every constructor ends in initColors, so the colors apply whichever FormLayout
 * or flag is given. Only the last constructor lets the caller pick the border thickness; the
 * others use 2 pixels.
 */
package lienzo.engine.userinterface.panel;

import com.jgoodies.forms.layout.FormLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import lienzo.engine.LienzoColor;

public class LienzoColoredPanel extends JPanel {

    ////////////////////////////////////////////////////////////////
    // Constructors:
    ////////////////////////////////////////////////////////////////
    
    public LienzoColoredPanel() {
        this.initColors(true, 2);
    }
    
    public LienzoColoredPanel(boolean isBordered) {
        this.initColors(isBordered, 2);
    }
    
    public LienzoColoredPanel(FormLayout laout) {
        super(laout);
        this.initColors(true, 2);
    }
    
    public LienzoColoredPanel(FormLayout laout, boolean isBordered) {
        super(laout);
        this.initColors(isBordered, 2);
    }
    
    public LienzoColoredPanel(FormLayout laout, boolean isBordered, int thickness) {
        super(laout);
        this.initColors(isBordered, thickness);
    }
    
    ////////////////////////////////////////////////////////////////
    // Additional initialization
    ////////////////////////////////////////////////////////////////
    
    private void initColors(boolean isBordered, int thickness) {
        super.setBackground(LienzoColor.UI_BACKGROUND);

        // With isBordered false no border is set, so the panel keeps its default border.
        if (isBordered) {
                // thickness is the line width in pixels; for example, the no-argument constructor
                // gives a 2-pixel border.
                super.setBorder(BorderFactory.createLineBorder(LienzoColor.UI_BORDER_COLOR, thickness));
        }
    }
    
}
