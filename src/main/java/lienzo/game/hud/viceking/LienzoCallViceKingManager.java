/*
 * Swing action that, when fired, asks the HUD from LienzoDataHandler to reload its vice king
 * manager.
 */
package lienzo.game.hud.viceking;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import lienzo.main.LienzoDataHandler;

@SuppressWarnings("serial")
public class LienzoCallViceKingManager extends AbstractAction {

    @Override
    public void actionPerformed(ActionEvent e) {
    	LienzoDataHandler.getHUD().reloadViceKingManager();
    }
}
