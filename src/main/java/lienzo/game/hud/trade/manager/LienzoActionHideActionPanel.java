/*
 * Swing action that closes the HUD action panel through LienzoDataHandler whenever it fires.
 */
package lienzo.game.hud.trade.manager;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import lienzo.main.LienzoDataHandler;

public class LienzoActionHideActionPanel extends AbstractAction {

  @Override
  public void actionPerformed(ActionEvent e) {
    LienzoDataHandler.hideHUDActionPanel();
  }
}
