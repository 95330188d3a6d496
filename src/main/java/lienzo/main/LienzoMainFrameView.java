/*
 * Provides the application's single top-level window, which shows one panel at a time and forwards
 * keys to the current playing field. Its constructor reads the "windowed" setting through
 * LienzoDataHandler, so the data buffer must be set before construction. reloadView swaps the
 * shown panel, and reloadKeyManger or closeKeyManager attach or detach the playing field served by
 * the one key listener.
 */
package lienzo.main;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;

import lienzo.engine.cursor.LienzoCursor;
import lienzo.engine.userinterface.LienzoToolTipLookAndFeel;
import lienzo.game.LienzoPlayingField;
import lienzo.game.playingfieldaction.LienzoPlayingFieldKeyManager;

public class LienzoMainFrameView extends JFrame {

    /**
     * One listener instance is registered for the frame's lifetime; only its target playing field
     * changes.
     */
    private final LienzoPlayingFieldKeyManager playingFieldKeyManager = new LienzoPlayingFieldKeyManager();
    private JPanel currentPanel = null;

    public LienzoMainFrameView() {
        super();
        this.init();
        try {
            UIManager.setLookAndFeel(new LienzoToolTipLookAndFeel());
        } catch (final Exception ex) {
            System.err.println(ex.getMessage());
        }

    }

    private void init() {
        ToolTipManager.sharedInstance().setInitialDelay(1000);
        ToolTipManager.sharedInstance().setDismissDelay(10000);

        // Decoration must be decided before the frame is displayable, so it runs ahead of
        // everything else in init.
        this.setDecoration();

        LienzoCursor.loadLienzoCursor(this);
        super.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        super.setSize(800, 600);
        super.setExtendedState(JFrame.MAXIMIZED_BOTH);

        // A single growing cell; reloadView places each panel in cell (1,1) so it fills the frame.
        super.setLayout(new FormLayout("fill:pref:grow", "fill:pref:grow"));
        super.setTitle("Lienzo - Conquer Mesoamerika");
        super.setFocusable(true);
        super.addKeyListener(this.playingFieldKeyManager);
        super.setVisible(false);

    }

    private void setDecoration() {
        final String windowed = LienzoDataHandler.getConfigurationProperty("windowed");
        // Only "1", ignoring surrounding spaces, gives a decorated window. "0", "n/a" or any other
        // value makes it undecorated.
        if (windowed.trim().equals("1")) {
            super.setUndecorated(false);
        } else {
            super.setUndecorated(true);
        }
    }

    /**
     * Removes the previous panel before adding the new one so only one occupies the cell. Passing
     * null just empties the frame. revalidate redoes the layout after the component change.
     */
    public void reloadView(final JPanel panel) {
        if (this.currentPanel != null) {
            super.remove(this.currentPanel);
        }
        this.currentPanel = panel;
        if (panel != null) {
            super.add(panel, CC.xy(1, 1));
        }

        super.repaint();
        super.revalidate();

    }

    public void closeKeyManager() {
        this.reloadKeyManger(null);
    }

    public void reloadKeyManger(final LienzoPlayingField playingField) {
        this.playingFieldKeyManager.setPlayingField(playingField);
    }

}
