package lienzo.game.hud;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import lienzo.main.LienzoDataHandler;

/**
 * Action to change the map view between the different modes
 * 
 * 
 */
public class LienzoActionChangeMapMode extends AbstractAction {

    /**
     * Change the map mode to the next one
     * 
     * @param e
     *            The action which has been done
     * 
     */
    @Override
    public void actionPerformed(final ActionEvent e) {
        // Repaint after switching so the playing field is drawn in the new map mode at once.
        LienzoDataHandler.getHUD().getCommandPanel().activateNextMapMode();
        LienzoDataHandler.repaintGameView();
    }
}
