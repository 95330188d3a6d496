/*
 * Swing action that, when fired, asks the data handler to show its HUD action panel number 8,
 * ignoring the event.
 */
package lienzo.game.hud.lienzonario;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import lienzo.main.LienzoDataHandler;

/**
 * Action to show the Lienzonario panel.
 *
 */
public class LienzoCallNario extends AbstractAction {
    @Override
    public void actionPerformed(ActionEvent e) {
        LienzoDataHandler.showHUDActionPanel(8);
    }
}
