/*
 * Swing action that, when fired, clears the player's currently selected army through the shared
 * data handler.
 */
package lienzo.game.hud.regimentselection;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import lienzo.main.LienzoDataHandler;

public class LienzoActionDeselectArmy extends AbstractAction {

    @Override
    public void actionPerformed(ActionEvent e) {
        LienzoDataHandler.emptyCurrentSelectedGamerArmy();
    }

}
