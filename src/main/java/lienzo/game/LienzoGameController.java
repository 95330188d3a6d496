package lienzo.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import lienzo.dataloader.data.LienzoEntityProperty;
import lienzo.engine.engine2D.renderer.LienzoEngine2D;
import lienzo.game.hud.console.LienzoConsoleHUDController;
import lienzo.game.playingfieldaction.LienzoPlayingFieldMouseManager;
import lienzo.main.LienzoDataHandler;

/**
 *
 * Title: LienzoGameController
 * Description: The controller for the game panel
 */
public class LienzoGameController implements ActionListener {

    private final LienzoConsoleHUDController commandLineController;
    private final LienzoGameView gameView;
    private final LienzoEngine2D engine2D;
    private final LienzoPlayingField playingField;
    private final LienzoPlayingFieldMouseManager playingFieldMouseManager;

    /**
     * The constructor for the GameController
     *
     * @param terraIncognitaShown 1 covering on, any other value covering off
     */
    public LienzoGameController(int terraIncognitaShown) {
        // Debug mode is read from the configuration before the engine is built, because the engine
        // receives it in its constructor.
        engine2D = new LienzoEngine2D(isDebugMode());
        // Only the value 1 turns the covering on.
        playingField = new LienzoPlayingField((terraIncognitaShown == 1), engine2D);
        // The console works on the same playing field, and the game view shows it.
        commandLineController = new LienzoConsoleHUDController(playingField);
        gameView = new LienzoGameView(playingField, commandLineController);
        playingFieldMouseManager = new LienzoPlayingFieldMouseManager(playingField);
        // The view is registered with the data handler before the first repaint. The mouse
        // manager has registered itself on the playing field.
        LienzoDataHandler.reloadGame(gameView);
        LienzoDataHandler.repaintGameView();
    }

    private boolean isDebugMode() {
        LienzoEntityProperty configEntity = LienzoDataHandler.dataBuffer.getConfigurationBuffer().getBufferedProperty("debugmode");
        // A missing "debugmode" property, or any text other than "1", leaves debug mode off.
        if (configEntity != null && configEntity.getText().equals("1")) {
            return true;
        }
        return false;
    }

    @Override
    public void actionPerformed(ActionEvent e) {

    }

    public LienzoGameView getGamePanel() {
        return gameView;
    }

    /**
     * Returns the command line controller
     *
     * @return the command line controller
     */
    public LienzoConsoleHUDController getCommandLineController() {
        return commandLineController;
    }

}
