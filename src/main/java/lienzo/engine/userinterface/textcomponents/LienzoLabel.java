/*
 * A JLabel with constructor variants for icon, text, tooltip, alignment and an optional line
 * border. Each constructor calls init, so every label is non-opaque and shows its parent's
 * background.
 */
package lienzo.engine.userinterface.textcomponents;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

import lienzo.engine.LienzoColor;

public class LienzoLabel extends JLabel {

  public LienzoLabel() {
    init();
  }
  
  public LienzoLabel(ImageIcon icon, int horizontalAllignment) {
    super("", icon, horizontalAllignment);
    init();
  }
  
  public LienzoLabel(String text) {
    super(text);
    init();
  }
  
  public LienzoLabel(String text, String toolTipText) {
    super(text);
    init();
    
    super.setToolTipText(toolTipText);
  }
  
  public LienzoLabel(String text, String toolTipText, int horizontalAllignment) {
    super(text, horizontalAllignment);
    init();
    
    super.setToolTipText(toolTipText);
  }

  public LienzoLabel(String text, int horizontalAllignment) {
    super(text, horizontalAllignment);
    init();
  }
  
  /**
   * A border is added only when isBordered is true; false leaves the default label border.
   */
  public LienzoLabel(String text, boolean isBordered) {
    super(text);
    init();
    
    prepareBorder(isBordered);
  }
  
  public LienzoLabel(String text, int horizontalAllignment, boolean isBordered) {
    super(text, horizontalAllignment);
    init();
    
    prepareBorder(isBordered);
  }
  
  /**
   * Uses the shared UI border colour so bordered labels match the rest of the interface.
   */
  private void prepareBorder(boolean isBordered) {
    if(isBordered) {
      super.setBorder(BorderFactory.createLineBorder(LienzoColor.UI_BORDER_COLOR));
    }
  }
  
  private void init() {
    super.setOpaque(false);
  }

}
