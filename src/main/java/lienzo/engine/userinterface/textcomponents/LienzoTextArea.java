/*
 * A read-only, non-focusable, transparent plain text area; getScrolledTextArea wraps it in a new
 * scroll pane on each call.
 */
package lienzo.engine.userinterface.textcomponents;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class LienzoTextArea extends JTextArea {

  public LienzoTextArea() {
    init();
  }

  private void init() {
    super.setEditable(false);
    super.setFocusable(false);
    super.setOpaque(false);
  }

  /**
   * @return JScrollPane
   */
  public JScrollPane getScrolledTextArea() {
    JScrollPane result = new JScrollPane(this);
    result.setOpaque(false);
    // The viewport paints its own background, so it must be non-opaque as well for the parent to
    // show through.
    result.getViewport().setOpaque(false);
    return result;
  }

}
