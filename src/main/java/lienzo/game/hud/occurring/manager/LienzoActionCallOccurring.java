/*
 * Swing action that, when fired, makes the HUD reload its occurring listing.
 */
package lienzo.game.hud.occurring.manager;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import lienzo.main.LienzoDataHandler;

/**
 * Switch to view occuring in hud.
 */
public class LienzoActionCallOccurring extends AbstractAction {

	@Override
	public void actionPerformed(ActionEvent e) {
		LienzoDataHandler.getHUD().reloadOccuringListing();
	}

}
