package lienzo.game.hud;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import lienzo.engine.userinterface.button.LienzoButton;
import lienzo.engine.userinterface.list.LienzoListingPanel;
import lienzo.game.hud.occurring.data.LienzoEvent;
import lienzo.game.turnmanager.LienzoTurnManager;
import lienzo.main.LienzoDataHandler;

/**
 * The action to finish one turn
 * 
 * 
 */
public class LienzoActionDoNextTurn extends AbstractAction {

    /**
     * Check if all occuring event is done. If so do the next turn
     * 
     * @param e
     *            The action
     */
    @Override
    public void actionPerformed(final ActionEvent e) {
        // Only a click from a LienzoButton can end the turn. Other sources are ignored even when
        // every event is done.
        if ((e.getSource() instanceof LienzoButton) && allEventsDone()) {
            LienzoTurnManager manager = new LienzoTurnManager();
            manager.execute();
        }
    }

    /**
     * Check if all events are done.
     * 
     * @return True if all events are done, else false
     */
    private boolean allEventsDone() {
        LienzoListingPanel listingPanel = LienzoDataHandler.getHUD()
                                                           .getOccuringManager()
                                                           .getOccuringPanel()
                                                           .getOccuringListing();
        for (int index = 0; index < listingPanel.getLmWorldObject().size();
                index++) {
            // The first unfinished event stops the check. The reload comes first because it
            // selects index 0, and only then is the unfinished event selected in its place. An
            // empty listing counts as all done.
            if (!((LienzoEvent) listingPanel.getLmWorldObject().getElementAt(index)).isEventDone()) {
                LienzoDataHandler.getHUD().reloadOccuringListing();
                listingPanel.getlWorldObject().setSelectedValue((LienzoEvent) listingPanel.getLmWorldObject()
                                                                                          .getElementAt(index),
                        true);
                return false;
            }
        }
        return true;
    }
}
