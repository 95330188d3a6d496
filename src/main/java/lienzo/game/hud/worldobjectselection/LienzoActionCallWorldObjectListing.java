/*
 * Swing action that asks the HUD to reload its world object listing for the hexagon
 * LienzoDataHandler reports as currently selected.
 */
package lienzo.game.hud.worldobjectselection;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import lienzo.game.map.LienzoHexagon;
import lienzo.main.LienzoDataHandler;

/**
 * show the world object listing of the currently selected hexagon
 */
public class LienzoActionCallWorldObjectListing extends AbstractAction {

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        LienzoHexagon hexagon = LienzoDataHandler.getCurrentSeletedHexagon();
        // With no hexagon selected, the action does nothing and the HUD keeps what it shows.
        if (hexagon != null) {
            LienzoDataHandler.getHUD().reloadWorldObjectListing(hexagon);
        }
    }
}
