package lienzo.game.hud.turninformation;

import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.SwingUtilities;

import lienzo.main.LienzoDataHandler;

/**
 * Thread to close the information panel.
 */
public class LienzoTurnInformationCloseThread implements Runnable {
    //Panel to reset transition information panel 
    private final LienzoTurnInformationPanel turnInfoPanel;
    //Counts show requests so that only the latest one hides the panel
    private static final AtomicInteger SHOW_COUNT = new AtomicInteger();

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
        // shown, hidden after the sleep unless a newer turn has shown it again, and then the game view is repainted.
        final int show = SHOW_COUNT.incrementAndGet();
        try {
            SwingUtilities.invokeLater(() -> turnInfoPanel.setVisible(true));
            Thread.sleep(3000);
            SwingUtilities.invokeLater(() -> {
                if (SHOW_COUNT.get() == show) {
                    turnInfoPanel.setVisible(false);
                }
                LienzoDataHandler.repaintGameView();
            });
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
