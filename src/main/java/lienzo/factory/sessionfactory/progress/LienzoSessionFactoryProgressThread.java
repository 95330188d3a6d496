package lienzo.factory.sessionfactory.progress;

import lienzo.engine.userinterface.button.LienzoButton;

/**
 *
 * Title: LienzoSessionFactoryProgressThread
 * Description: The progress thread for the session factory
 */
public class LienzoSessionFactoryProgressThread implements Runnable {

    private final LienzoSessionFactoryProgressPanel progressPanel;
    private final LienzoButton bStart;
    private volatile boolean isDone;

    /**
     * The constructor for the SessionFactoryProgressThread
     *
     * @param progressPanel startPanel's progress panel
     * @param bStart start button from the startPanel
     */
    public LienzoSessionFactoryProgressThread(LienzoSessionFactoryProgressPanel progressPanel, LienzoButton bStart) {
        isDone = false;
        this.progressPanel = progressPanel;
        this.bStart = bStart;
    }

    @Override
    public void run() {

        // Redraws the dots every 500 ms until interrupt() sets isDone.
        while (!isDone) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            progressPanel.reloadText();
        }

        // The check image and the re-enabled start button appear only once the loop has stopped.
        progressPanel.reloadComponents();
        bStart.setEnabled(true);
    }

    /**
     * Interrupts the work and shows the finished progress panel.
     */
    public void interrupt() {
        isDone = true;
    }

}
