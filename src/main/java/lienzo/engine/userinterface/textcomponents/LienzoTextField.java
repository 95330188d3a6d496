/*
 * A text field that is non-opaque whichever constructor builds it, so its parent's background
 * shows.
 */
package lienzo.engine.userinterface.textcomponents;

import javax.swing.JTextField;

public class LienzoTextField extends JTextField {

  public LienzoTextField(String text) {
    super(text);
    init();
  }
  
  public LienzoTextField() {
    init();
  }

  private void init() {
    super.setOpaque(false);
  }

}
