package lienzo.game.hud.turninformation;

import lienzo.main.LienzoDataHandler;

/**
 * Thread to close the information panel.
 */
public class LienzoTurnInformationCloseThread implements Runnable {
    //Panel to reset transition information panel 
    private final LienzoTurnInformationPanel turnInfoPanel;

    /**
     * Constructor takes over data.
     *
     * @param tip panel to reset transition information panel
     */
    public LienzoTurnInformationCloseThread(final LienzoTurnInformationPanel tip) {
        turnInfoPanel = tip;
    }

    /**
     * Sets the display to visible and sets after three seconds the display to invisible.
     */
    @Override
    public void run() {
        // Runs on its own thread so the three-second wait does not block the caller. The panel is
        // shown, hidden after the sleep, and then the game view is repainted.
        try {
            turnInfoPanel.setVisible(true);
            Thread.sleep(3000);
            turnInfoPanel.setVisible(false);
            LienzoDataHandler.repaintGameView();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
