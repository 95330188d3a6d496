package lienzo.game.hud;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import lienzo.main.LienzoDataHandler;

/**
 * Action to show or hide the hexagon grid
 * 
 * 
 */
public class LienzoActionShowGrid extends AbstractAction {

    /**
     * Toggle the hexagon grid
     * 
     * @param e
     *            The action
     * 
     */
    @Override
    public void actionPerformed(final ActionEvent e) {
        // The current state is flipped, so each call toggles the grid. The repaint shows the
        // change at once.
        boolean isGridShown = LienzoDataHandler.gameView.getPlayingField()
                                                        .isHexagonGridShown();
        LienzoDataHandler.gameView.getPlayingField()
                                  .setHexagonGridShown(!isGridShown);
        LienzoDataHandler.repaintGameView();
    }
}
