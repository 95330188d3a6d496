package lienzo.factory.sessionfactory.panel;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import lienzo.engine.LienzoColor;
import lienzo.engine.userinterface.button.LienzoButton;
import lienzo.engine.userinterface.dialog.LienzoBackgroundPanel;
import lienzo.engine.userinterface.panel.LienzoColoredPanel;
import lienzo.engine.userinterface.textcomponents.LienzoInformationTextArea;
import lienzo.factory.sessionfactory.progress.LienzoSessionFactoryProgressPanel;
import lienzo.main.LienzoDataHandler;

/**
 * Panel for the session factory.
 * Here, at the beginning of a new game, the map will be generated.
 * <p>
 * The map generation is run in an own Thread, so a <code>ProgressBar</code>
 * instance is created. This will be showed in this panel.
 *
 */
public class LienzoSessionFactoryView extends JPanel {

    /**
     * <code>{@link JPanel}</code> instance to contain the progress bar panels.
     */
    private final LienzoColoredPanel pProgress = new LienzoColoredPanel(false);
    /**
     * <code>{@link DefaultBoundedRangeModel}</code> instance of progress bar for
     * map factory.
     */
    private final DefaultBoundedRangeModel pbmMapFactory = new DefaultBoundedRangeModel();
    /**
     * <code>{@link JProgressBar}</code> instance to view the progress of the map
     * generation.
     */
    private final JProgressBar pbMapFactory = new JProgressBar(this.pbmMapFactory);
    /**
     * <code>{@link JLabel}</code> instance for title of the panel.
     */
    private final JLabel lProcess = new JLabel(LienzoDataHandler.getUIDescriptionPlain("ui_title_mapgenerator_generate"), JLabel.CENTER);
    /**
     * Button instance for the "start game" command.
     */
    private final LienzoButton bStartGame = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonNextTurn").getIcon());
    /**
     * Background panel for the session factory view.
     */
    private final LienzoBackgroundPanel backgroundPanel = new LienzoBackgroundPanel();
    /**
     * Main tutorial Panel.
     */
    private final LienzoTutorialPanel tutorialPanel;
    /**
     * Progress panel shown above the progress bar.
     */
    private final LienzoSessionFactoryProgressPanel progressPanel = new LienzoSessionFactoryProgressPanel();
    /**
     * Top label of the view.
     */
    private final JLabel lTop = new JLabel();
    /**
     * <code>{@link LienzoInformationTextArea}</code> instance for information texts.
     */
    private final LienzoInformationTextArea taiLienzo = new LienzoInformationTextArea();

    /**
     * Standard constructor to generate a new session factory panel, that is responsible
     * for preparing the game art, e. g. the graphic art.
     *
     * @param conquistadorName Name of the conquistador shown in the tutorial panel
     */
    public LienzoSessionFactoryView(String conquistadorName) {
        // Generate tutorial panel
        this.tutorialPanel = new LienzoTutorialPanel(conquistadorName);
        // Call default method
        this.init();
        // Prepare and set some UI components
        this.pbMapFactory.setBackground(LienzoColor.UI_BACKGROUND);
        // The colors are applied after init. The bar was already placed in the layout there.
        this.pbMapFactory.setForeground(LienzoColor.UI_BORDER_COLOR);
    }

    /**
     * Initialization of the view. Prepares the structure and visual component for this panel
     */
    private void init() {
        // There is a fixed 540px centre column between two growing fillers. The rows are a 50px
        // top gap, a growing tutorial area, a 10px gap, and the progress area at preferred height.
        super.setLayout(new FormLayout("fill:pref:grow, 540px, fill:pref:grow", "50px, fill:10px:grow, 10px, fill:pref"));
        // Initialize the components, that are used by this view
        this.prepareProgressBar();
        // Add components to this panel
        this.addComponents();
        // Disable the start button still the generation is not done
        this.bStartGame.setEnabled(false);
    }

    /**
     * Add components to this view.
     */
    private void addComponents() {
        // Add components to this panel
        super.add(this.tutorialPanel, CC.xy(2, 2));
        // The progress area spans all three columns, while the tutorial uses only the centre. The
        // background is added last and covers all cells. Swing paints later-added children
        // underneath, so it stays behind the others.
        super.add(this.pProgress, CC.xyw(1, 4, 3));
        // Add background panel
        super.add(this.backgroundPanel, CC.xywh(1, 1, 3, 4));
    }

    /**
     * Prepares the progress bar for the map generation.
     */
    private void prepareProgressBar() {
        // The progress panel and bar span columns 2 to 4. The button sits alone in the fixed 40px
        // column 3, centred by the growing columns beside it. Rows 2, 4 and 6 hold panel, 20px bar
        // and button, with 10px gaps around them.
        this.pProgress.setLayout(new FormLayout("10px, fill:pref:grow, 40px, fill:pref:grow, 10px", "10px, 40px, 10px, 20px, 10px, 40px, 10px"));
        // Add main progress panel
        this.pProgress.add(this.progressPanel, CC.xyw(2, 2, 3));
        this.pProgress.add(this.pbMapFactory, CC.xyw(2, 4, 3));
        this.pProgress.add(this.bStartGame, CC.xy(3, 6));
    }

    /**
     * Getter for <code>{@link JPanel}</code> instance to contain the
     * progress bar panels.
     *
     * @return Value of <code>{@link #pProgress}</code>
     */
    public JPanel getpProgress() {
        return this.pProgress;
    }

    /**
     * Getter for <code>{@link JProgressBar}</code> instance to view the
     * progress of the map generation.
     *
     * @return Value of <code>{@link #pbMapFactory}</code>
     */
    public JProgressBar getPbMapFactory() {
        return this.pbMapFactory;
    }

    /**
     * Getter for <code>{@link JLabel}</code> instance for title of the panel.
     *
     * @return Value of <code>{@link #lProcess}</code>
     */
    public JLabel getlProcess() {
        return this.lProcess;
    }

    /**
     * Getter for <code>{@link DefaultBoundedRangeModel}</code> instance of progress bar for
     * map factory.
     *
     * @return Value of <code>{@link #pbmMapFactory}</code>
     */
    public DefaultBoundedRangeModel getPbmMapFactory() {
        // This is always the same model that backs pbMapFactory, so values the factory thread
        // writes show in this view's bar.
        return this.pbmMapFactory;
    }

    /**
     * Getter for button instance for "Start Game" button.
     *
     * @return Value of <code>{@link #bStartGame}</code>
     */
    public LienzoButton getbStartGame() {
        // The same instance is the one the controller listens on and the factory thread disables.
        return this.bStartGame;
    }

    /**
     * Getter for <code>{@link LienzoInformationTextArea}</code> instance for
     * information texts.
     *
     * @return Value of <code>{@link #taiLienzo}</code>
     */
    public LienzoInformationTextArea getTaiLienzo() {
        return this.taiLienzo;
    }

    /**
     * Getter for the top label.
     *
     * @return Value of <code>{@link #lTop}</code>
     */
    public JLabel getlTop() {
        return this.lTop;
    }

    /**
     * Getter for tutorial panel.
     *
     * @return Value of <code>{@link #tutorialPanel}</code>
     */
    public LienzoTutorialPanel getTutorialPanel() {
        return this.tutorialPanel;
    }

    /**
     * Return the reference to progress panel.
     *
     * @return Value of <code>{@link #progressPanel}</code>
     */
    public LienzoSessionFactoryProgressPanel getProgressPanel() {
        // The factory thread passes this panel to its progress runnable.
        return this.progressPanel;
    }
}
