/*
 * Swing action that can be attached to buttons or menus.
 */
package lienzo.game.hud.trade.manager;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class LienzoActionSplitArmy extends AbstractAction {

  public void actionPerformed(ActionEvent e) {
  }
}
