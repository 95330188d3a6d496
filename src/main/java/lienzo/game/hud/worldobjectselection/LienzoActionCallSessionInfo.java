/*
 * Swing action that asks the HUD from LienzoDataHandler to reload its session information when
 * fired.
 */
package lienzo.game.hud.worldobjectselection;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import lienzo.main.LienzoDataHandler;

public class LienzoActionCallSessionInfo extends AbstractAction {

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        LienzoDataHandler.getHUD().reloadSessionInformation();
    }
}
