/*
 * Swing action that reloads the HUD's world-object listing for the currently selected hexagon,
 * then shows HUD action panel 3.
 */
package lienzo.game.hud.worldobjectselection.manager;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import lienzo.main.LienzoDataHandler;

public class LienzoActionCallWorldObjectListing extends AbstractAction {
	
	@Override
	public void actionPerformed(ActionEvent e) {
		LienzoDataHandler.gameView.getHUD().reloadWorldObjectListing(LienzoDataHandler.getCurrentSeletedHexagon());
		LienzoDataHandler.showHUDActionPanel(3);
	}
}
