package lienzo.factory.sessionfactory.panel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultBoundedRangeModel;

import lienzo.engine.userinterface.button.LienzoButton;
import lienzo.factory.sessionfactory.LienzoEntitySessionFactoryPresetting;
import lienzo.factory.sessionfactory.LienzoSessionFactoryThread;
import lienzo.game.LienzoGameController;
import lienzo.main.LienzoDataHandler;

/**
 * Controller object responsible for input and output operations of
 * <code>LienzoSessionFactoryView</code>.
 *
 */
public class LienzoSessionFactoryController implements ActionListener {

    /**
     * View object, which represents all data of the new session.
     */
    private final LienzoSessionFactoryView view;
    /**
     * Entity, that contains all relevant presets for the new session.
     */
    private final LienzoEntitySessionFactoryPresetting sesseionFactoryPresetting;
    /**
     * Reference to game controller class. Controller for game view.
     */
    private LienzoGameController gameController = null;

    /**
     * Standard constructor to generate a new session factory controller.
     * The loading of the map starts here.
     *
     * @param sessionFactoryPresetting Represents all presets for a new game session.
     */
    public LienzoSessionFactoryController(LienzoEntitySessionFactoryPresetting sessionFactoryPresetting) {
        // Stored before loadDefaults, because generateMap passes it to the factory thread.
        this.sesseionFactoryPresetting = sessionFactoryPresetting;
        // The view must exist before loadDefaults, which takes the progress model, progress panel
        // and start button from it.
        this.view = new LienzoSessionFactoryView(sessionFactoryPresetting.getGamer().getName());

        this.loadDefaults();
        this.addListeners();
    }

    /**
     * Adds a listener to the buttons.
     */
    private void addListeners() {
        this.view.getbStartGame().addActionListener(this);
    }

    /**
     * Loads and generates the defaults for the factory.
     */
    private void loadDefaults() {
        // Map generation starts during construction, so creating a controller already launches the
        // background thread.
        this.generateMap();
    }

    /**
     * Generates a map.
     */
    private void generateMap() {
        // Get data model for progress bar
        DefaultBoundedRangeModel pbModel = this.getView().getPbmMapFactory();
        // get the button for the game
        LienzoButton bStartGame = this.getView().getbStartGame();
        // Generate thread
        LienzoSessionFactoryThread factory = new LienzoSessionFactoryThread(this, this.sesseionFactoryPresetting, this.view.getProgressPanel(), pbModel, bStartGame);
        // Generate and start thread instance
        Thread sessionFactoryThread = new Thread(factory);
        // Generation runs off the calling thread, and this method returns without waiting for it.
        sessionFactoryThread.start();
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        // Start the game with the prepared game panel
        if (e.getSource().equals(this.view.getbStartGame())) {
            // gameController is set from the factory thread in prepareGameView and is null before
            // that.
            LienzoDataHandler.mainFrame.reloadView(this.gameController.getGamePanel());
        }
    }

    /**
     * Getter for view object.
     *
     * @return View object.
     */
    public LienzoSessionFactoryView getView() {
        return this.view;
    }

    /**
     * Set the game controller.
     *
     * @param gameController Game controller
     */
    public void setGameController(LienzoGameController gameController) {
        // This setter is called from the factory thread, not from the event thread.
        this.gameController = gameController;
    }
}
