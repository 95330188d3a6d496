package lienzo.factory.sessionfactory;

import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.DefaultBoundedRangeModel;

import lienzo.engine.userinterface.button.LienzoButton;
import lienzo.factory.sessionfactory.panel.LienzoSessionFactoryController;
import lienzo.factory.sessionfactory.progress.LienzoSessionFactoryProgressPanel;
import lienzo.factory.sessionfactory.progress.LienzoSessionFactoryProgressThread;
import lienzo.game.LienzoGameController;
import lienzo.game.map.LienzoHexagon;
import lienzo.game.map.LienzoMap;
import lienzo.game.worldobjects.LienzoEcologicalObject;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.main.LienzoDataHandler;

/**
 * This thread prepares the game art, e. g. the game map.
 * In addition, it also prepares the game controller.
 *
 */
public class LienzoSessionFactoryThread implements Runnable {

    /**
     * Reference for the button to start the game.
     */
    private final LienzoButton bStartGame;
    /**
     * Reference for the progress column, that shows the progress of the map generation.
     */
    private final DefaultBoundedRangeModel pbModel;
    /**
     * LinkedList saves the factories, that are responsible for the map generation.
     */
    private final LinkedList<LienzoContentFactoryInterface> mapContentFactoryList = new LinkedList<>();
    /**
     * Entity, that contains all relevant presets for the new session.
     */
    private final LienzoEntitySessionFactoryPresetting sessionFactoryPresetting;
    /**
     * Reference for the controller of the session factory view.
     */
    private final LienzoSessionFactoryController sessionFactoryController;
    /**
     * Runnable, that drives the progress panel.
     */
    private final LienzoSessionFactoryProgressThread factoryProgressThread;

    /**
     * Thread, that runs the progress panel runnable.
     */
    private final Thread progressThread;

    /**
     * Standard constructor to generate a new session factory thread, that is responsible
     * for preparing the game art, e. g. map generation.
     * <p>
     * Updates the progress bar according to the process of the map factories.
     *
     * @param sessionFactoryController  Controller of LienzoSessionFactoryView
     * @param sesseionFactoryPresetting Reference to entity with all presettingdata
     * @param progressPanel             Main progress panel
     * @param pbModel                   Progress bar model for main progress bar
     * @param bStartGame                Button for start game
     */
    public LienzoSessionFactoryThread(LienzoSessionFactoryController sessionFactoryController, LienzoEntitySessionFactoryPresetting sesseionFactoryPresetting, LienzoSessionFactoryProgressPanel progressPanel, DefaultBoundedRangeModel pbModel, LienzoButton bStartGame) {
        // The presetting is stored first because prepareMapContentFactoryList reads the gamer and
        // the counts from it.
        this.sessionFactoryPresetting = sesseionFactoryPresetting;
        this.sessionFactoryController = sessionFactoryController;
        this.pbModel = pbModel;
        this.bStartGame = bStartGame;

        // The factory list is complete before the thread starts, so run() iterates a fixed list of
        // six factories.
        this.prepareMapContentFactoryList();

        // This makes the bar's maximum equal to the factory count, for example 6. run() later sets
        // the range to 1..100 before any value is written.
        this.pbModel.setMaximum(this.mapContentFactoryList.size());
        // The start button stays disabled from here until generation hands control back. The same
        // button instance also goes to the progress runnable below.
        this.bStartGame.setEnabled(false);

        this.factoryProgressThread = new LienzoSessionFactoryProgressThread(progressPanel, this.bStartGame);
        // The progress thread is only created here. run() starts it and later interrupts the
        // runnable.
        this.progressThread = new Thread(this.factoryProgressThread);
    }

    /**
     * Prepares factories to prepare a game map.
     */
    private void prepareMapContentFactoryList() {
        // Factories run in this list order on one shared map, so each sees what the earlier ones
        // produced. The map field factory comes first.
        this.mapContentFactoryList.add(new LienzoContentFactoryMapField());
        this.mapContentFactoryList.add(new LienzoContentFactoryPlayerPreparation(this.sessionFactoryPresetting.getGamer()));
        this.mapContentFactoryList.add(new LienzoContentFactorySettlement(this.sessionFactoryPresetting.getCitiesCountID(), this.sessionFactoryPresetting.getVillageCountID(), this.sessionFactoryPresetting.getMarketCountID()));
        this.mapContentFactoryList.add(new LienzoContentFactoryPlants(this.sessionFactoryPresetting.getPlantsCountID()));
        this.mapContentFactoryList.add(new LienzoContentFactoryEcology(this.sessionFactoryPresetting));
        this.mapContentFactoryList.add(new LienzoContentFactoryThread(this.sessionFactoryPresetting.getTrapCountID()));
    }


    /**
     * All steps run one after another on this thread. The progress runnable is interrupted only
     * after the bar has reached its maximum.
     */
    @Override
    public void run() {
        // Start progress bar thread
        this.progressThread.start();
        // Prepare model of progress bar
        this.pbModel.setMinimum(1);
        // From here the value reads as a percentage. It is 2 after the reload and 6 after players.
        // The factories get the model during generateMap. Four more are added after the game view.
        // The last step jumps to the maximum, for example 37 + (100 - 37) = 100.
        this.pbModel.setMaximum(100);
        // Reload the session in the data handler
        LienzoDataHandler.reloadSession();
        // Progress
        this.pbModel.setValue(2);
        // Load players
        this.loadPlayers();
        // Update value in percent of progress bar
        this.pbModel.setValue(this.pbModel.getValue() + 4);
        // Generate map
        this.generateMap();
        // Prepare game view
        this.prepareGameView();
        // Update value in percent of progress bar
        this.pbModel.setValue(this.pbModel.getValue() + 4);
        // Progress complete
        this.pbModel.setValue(this.pbModel.getValue() + (this.pbModel.getMaximum() - this.pbModel.getValue()));
        // Stop progress bar thread
        this.factoryProgressThread.interrupt();
    }

    /**
     * Loads the player data of a current presetting instance to the game.
     */
    protected void loadPlayers() {
        // Load gamer
        LienzoDataHandler.session.setGamer(sessionFactoryPresetting.getGamer());
    }

    /**
     * Prepares a new game map.
     */
    protected void generateMap() {
        // Each call builds a new map. The session gets it only after content, terrain and weather
        // are done, so this method never attaches a half-filled map.
        LienzoMap map = new LienzoMap();

        // Prepare game world
        this.prepareGameWorld(map);
        // Terrain runs after all factories, because it reads the rivers, hills and world objects
        // already on each hexagon.
        this.loadTerrain(map);
        this.loadWeather(map);

        // Add the prepared map to the current game session object.
        LienzoDataHandler.session.setMap(map);
    }

    /**
     * Runs all map content factories on the given map.
     *
     * @param map Map to fill with content.
     */
    private void prepareGameWorld(LienzoMap map) {
        // Holds current map selection factory
        LienzoContentFactoryInterface mapSelectionFactory = null;
        Iterator<LienzoContentFactoryInterface> iterator = this.mapContentFactoryList.iterator();

        while (iterator.hasNext()) {
            mapSelectionFactory = iterator.next();
            // Every factory receives the same map and the same progress model.
            mapSelectionFactory.generateContent(map, this.pbModel);
        }
    }

    /**
     * Determines the terrain data for each hexagon.
     *
     * @param map Addresses the map object of the current session.
     */
    private void loadTerrain(LienzoMap map) {
        // Scans entries of hexagon list to determine the terrain codes.
        Iterator<LienzoHexagon> iterator = map.getHexagonList().iterator();
        // Every hexagon is visited. An empty hexagon list leaves nothing to do.
        while (iterator.hasNext()) {
            LienzoHexagon hexagon = iterator.next();
            hexagon.setTerrainID(loadHexagonTerrain(hexagon));
        }
    }

    /**
     * Load hexagon terrain of a hexagon.
     *
     * @param hexagon Hexagon as argument.
     * @return Proper ID for terrain.
     */
    private int loadHexagonTerrain(LienzoHexagon hexagon) {
        LienzoWorldObject worldObject = null;

        // Precedence is river first, then hill, then the first ecological object with a matching
        // type.
        if (hexagon.hasRiver()) {
            return 2;

        } else if (hexagon.hasHill()) {
            return 1;

        } else {
            // Load world object list
            Iterator<LienzoWorldObject> iterator = hexagon.getWorldObjectList().iterator();
            // Non-ecological objects and unmatched types are skipped. An empty object list, or no
            // match, falls through to 4.
            while (iterator.hasNext()) {
                worldObject = iterator.next();
                // Only when it is an ecological object, the terrain depends on it
                if (worldObject instanceof LienzoEcologicalObject) {
                    if (worldObject.isWorldObjectType(4) || worldObject.isWorldObjectType(2)) {
                        return 1;

                    } else if (worldObject.isWorldObjectType(5)) {
                        return 2;

                    } else if (worldObject.isWorldObjectType(1)) {
                        return 3;
                    }
                }
            }
        }
        // Default terrain otherwise.
        return 4;
    }

    /**
     * Simple random generation of the weather season.
     * 50 % all cases.
     *
     * @param map Referenz to map object.
     */
    private void loadWeather(LienzoMap map) {
        // Double result for weather randomizer
        double weatherRandomID = Math.random();

        // If the result is less or equal then 50 %,
        // then season 1 is chosen, otherwise season 2.
        if (weatherRandomID <= 0.5) {
            // Math.random yields values in [0.0, 1.0), so each season comes up about half the
            // time. Exactly 0.5 counts as season 1.
            map.setCurrentWeatherSeason(1);
        } else {
            map.setCurrentWeatherSeason(2);
        }
    }

    /**
     * Prepare the game view and take care, that the map has been loaded and prepared
     */
    protected void prepareGameView() {
        // Generate new game controller for game window.
        LienzoGameController con = new LienzoGameController(this.sessionFactoryPresetting.getTerraIncognistaShown());

        // Update the presentation of the gamer's goods
        LienzoDataHandler.updateGamerGoodsPresentation();

        // Enable the control elements of the HUD
        LienzoDataHandler.enableHUDCommandLineButtons(true);

        // Update weather presentation.
        LienzoDataHandler.updateWeatherSeasonPresentation();

        // Until this line the controller's game controller is null, and the start action reads it.
        this.sessionFactoryController.setGameController(con);
    }
}
