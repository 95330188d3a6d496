/*
 * Acts as a static hub through which the game reaches its current view, session, turn manager,
 * in-game menu, loaded data buffer and main frame. Callers set it up in order: setDataBuffer
 * first, because it builds the main frame and nearly every lookup reads dataBuffer; then a session
 * must exist before reloadGame installs the game view. Most methods dereference gameView, session
 * or dataBuffer without a check, so they need those fields set. Only repaintGameView,
 * updateGamerGoodsPresentation, addDebugText and uncoverAllHexagon guard against null.
 * closeSession nulls the game-related fields again and detaches the key manager.
 */
package lienzo.main;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.DefaultListModel;
import javax.swing.JPanel;

import lienzo.dataloader.LienzoDebugModeView;
import lienzo.dataloader.data.LienzoBufferedTexture;
import lienzo.dataloader.data.LienzoDataBuffer;
import lienzo.dataloader.data.LienzoEntityBuildingInfo;
import lienzo.dataloader.data.LienzoEntityHistoricalCity;
import lienzo.dataloader.data.LienzoEntityMapFactoryMapData;
import lienzo.dataloader.data.LienzoEntityMapFactoryPlayerStartingData;
import lienzo.dataloader.data.LienzoEntityMapFactoryWorldObjectData;
import lienzo.dataloader.data.LienzoEntityProperty;
import lienzo.dataloader.data.LienzoEntitySettlementBehavior;
import lienzo.dataloader.data.LienzoEntityToolTipText;
import lienzo.dataloader.data.LienzoEntityViceKingRequest;
import lienzo.dataloader.data.LienzoWorldObjectDataArmy;
import lienzo.dataloader.data.LienzoWorldObjectDataGoods;
import lienzo.dataloader.data.LienzoWorldObjectDataMarket;
import lienzo.dataloader.data.LienzoWorldObjectDataRegiment;
import lienzo.dataloader.data.LienzoWorldObjectDataSettlement;
import lienzo.engine.userinterface.list.LienzoLitstingObjectInterface;
import lienzo.game.LienzoGameView;
import lienzo.game.hud.LienzoGameOverController;
import lienzo.game.hud.LienzoHUD;
import lienzo.game.hud.occurring.data.LienzoEvent;
import lienzo.game.hud.occurring.manager.LienzoOccuringListingManager;
import lienzo.game.hud.viceking.LienzoViceKingOffer;
import lienzo.game.map.LienzoHexagon;
import lienzo.game.menu.LienzoIngameMenuController;
import lienzo.game.session.LienzoSessionEntity;
import lienzo.game.session.LienzoTurnMemoryEntity;
import lienzo.game.turnmanager.LienzoTurnManager;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.toolkit.LienzoMath;

public class LienzoDataHandler {

    public static LienzoGameView gameView;
    public static LienzoDebugModeView debugView;
    public static LienzoTurnManager turnManager;
    public static LienzoIngameMenuController ingameMenu;
    public static boolean isTurnEnding = false;
    public static int remainingViceKingRounds = 0;
    public static LienzoViceKingOffer viceKingOffer = null;
    /**
     * Randomised in reloadGame from the map data's weather season minimum and maximum.
     */
    public static int remainingWeatherTurn = 0;
    /**
     * Cleared by giveUp and closeSession, set again at the end of reloadGame.
     */
    public static boolean isGameRunning = true;
    public static LienzoSessionEntity session = null;
    /**
     * Reset to 1 in reloadGame; giveUp separately switches the command panel to map mode 3.
     */
    public static int currentMapMode = 1;
    public static LienzoDataBuffer dataBuffer = null;
    public static LienzoMainFrameView mainFrame = null;

    /**
     * Opens the project homepage in the default browser only when the desktop API is supported.
     * Browse or URI failures are printed, not thrown.
     */
    public static void openProjektHomepage() {
        try {
            if (Desktop.isDesktopSupported()) {
                Desktop.getDesktop().browse(new URI("http://www.project-homepage.example/"));
            }
        } catch (IOException | URISyntaxException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * The buffer must be stored before the frame is built, because the frame constructor reads the
     * "windowed" setting through getConfigurationProperty, which dereferences dataBuffer.
     */
    public static void setDataBuffer(final LienzoDataBuffer contentBuffer) {
        LienzoDataHandler.dataBuffer = contentBuffer;
        mainFrame = new LienzoMainFrameView();
    }

    /**
     * To handle the give up of the game.
     */
    public static void giveUp() {
        // Marks the game as stopped first, then hides covering and fog of war and uncovers every
        // hexagon so the whole map becomes visible.
        LienzoDataHandler.isGameRunning = false;
        LienzoDataHandler.gameView.getPlayingField().setCoveringShown(false);
        LienzoDataHandler.gameView.getPlayingField().setFogOfWarShown(false);
        uncoverAllHexagon();

        // Switches the command panel to the game-over buttons and map mode 3, and drops any army
        // selection. The menu buttons are only toggled when a menu exists.
        getHUD().getCommandPanel().loadGameOverButtons();
        getHUD().getCommandPanel().setMapMode(3);
        emptyCurrentSelectedGamerArmy();
        if (ingameMenu != null) {
            ingameMenu.getView().getbGiveUp().setEnabled(false);
            ingameMenu.getView().getbPrintLienzo().setEnabled(true);
        }
        // Repaints before the game-over controller is created, so the uncovered map is already
        // drawn behind it.
        repaintGameView();
        new LienzoGameOverController();
    }

    /*
     * Uncovers every hexagon of the map.
     */
    protected static void uncoverAllHexagon() {
        // Returns silently when there is no session or map, so giving up before a map exists does
        // not fail here.
        if (LienzoDataHandler.session == null || LienzoDataHandler.session.getMap() == null) {
            return;
        }
        final LinkedList<LienzoHexagon> hexagonList = LienzoDataHandler.session.getMap().getHexagonList();

        for (final Iterator<LienzoHexagon> iterator = hexagonList.iterator(); iterator.hasNext();) {
            final LienzoHexagon bufferedHexagonData = iterator.next();
            bufferedHexagonData.uncover();
        }

    }

    public static void closeSession() {
        // Dialogs are closed first because closeAllDialogs goes through gameView's HUD, which is
        // nulled below. gameView must be non-null on entry.
        closeAllDialogs();
        LienzoDataHandler.session = null;
        LienzoDataHandler.gameView.close();
        LienzoDataHandler.gameView = null;
        LienzoDataHandler.turnManager = null;
        LienzoDataHandler.ingameMenu = null;
        // Detaches the playing field from the frame's key listener so key events no longer reach
        // the closed view.
        mainFrame.closeKeyManager();
        isGameRunning = false;
        System.gc();
    }

    public static void reloadSession() {
        // Replaces the session wholesale; the previous session and its selections are dropped.
        LienzoDataHandler.session = new LienzoSessionEntity(1, "");
    }

    /**
     * Repaints the game view.
     */
    public static void repaintGameView() {
        if (LienzoDataHandler.gameView != null) {
            LienzoDataHandler.gameView.repaint();
        }
    }

    public static void reloadGame(final LienzoGameView gameView) {
        // gameView is assigned before anything else because getHUD, updateGamerGoodsPresentation
        // and repaintGameView all read the static field. session and dataBuffer must already be
        // set.
        LienzoDataHandler.gameView = gameView;
        turnManager = new LienzoTurnManager();
        mainFrame.reloadKeyManger(gameView.getPlayingField());
        ingameMenu = new LienzoIngameMenuController(gameView.getPlayingField());

        // Draws a new count of turns from the map data's minimum and maximum, using
        // LienzoMath.getValueBetween.
        LienzoDataHandler.remainingWeatherTurn = LienzoMath.getValueBetween(LienzoDataHandler.getMapdata().getWeatherSeasonMin(), LienzoDataHandler.getMapdata().getWeatherSeasonMax());
        LienzoDataHandler.updateGamerGoodsPresentation();
        getHUD().getCommandPanel().getlPlayerName().setText(LienzoDataHandler.session.getGamer().getName());

        LienzoDataHandler.updateTurn(LienzoDataHandler.session.getCurrentMemory());
        LienzoDataHandler.repaintGameView();
        isGameRunning = true;
        currentMapMode = 1;

    }

    /**
     * Counts listed events regardless of whether they are done. An empty listing gives false, and
     * one or more entries give true.
     */
    public static boolean hasActiveEvents() {
        if (gameView.getHUD().getOccuringManager().getOccuringPanel().getOccuringListing().getLmWorldObject().size() >= 1) {
            return true;
        }
        return false;
    }

    public static void addEvent(final LienzoEvent event, final boolean isEndingTurn) {
        if (event != null) {
            getHUD().getOccuringManager().getOccuringListingManager().addEvent(event, isEndingTurn);
        }
    }

    /**
     * An empty list yields true. Every element is cast to LienzoEvent, so any other listing object
     * in the model throws ClassCastException.
     */
    public static boolean isEveryEventDone() {
        final DefaultListModel<LienzoLitstingObjectInterface> eventList = gameView.getHUD().getOccuringManager().getOccuringPanel().getOccuringListing().getLmWorldObject();
        for (int index = 0; index < eventList.size(); index++) {
            if (!((LienzoEvent) eventList.getElementAt(index)).isEventDone()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only hides the HUD action panel, so it needs a live gameView.
     */
    public static void closeAllDialogs() {
        hideHUDActionPanel();
    }

    public static void enableHUDCommandLineButtons(final boolean isEnabled) {
        getHUD().getCommandPanel().enableButtons(isEnabled);
    }

    public static LienzoOccuringListingManager getOccuringManager() {
        return gameView.getHUD().getOccuringManager().getOccuringListingManager();
    }

    public static void showHUDActionPanel(final int hudID) {
        LienzoDataHandler.gameView.getHUD().reloadHUDActionPanel(hudID);
    }

    public static void hideHUDActionPanel() {
        LienzoDataHandler.gameView.getHUD().hideHUDActionPanel();
    }

    public static JPanel getHUDActionPanel() {
        return LienzoDataHandler.gameView.getHUD().getHUDActionPanel();
    }

    /**
     * These lookups delegate to the matching sub-buffer of dataBuffer and return its result
     * unchanged, including whatever it yields for an unknown identifier.
     */
    public static LienzoBufferedTexture getBufferedTexture(final String identifier) {
        return LienzoDataHandler.dataBuffer.getTextureBuffer().getTexture(identifier);
    }

    public static LienzoWorldObjectDataRegiment getRegimentData(final String identifier) {
        return LienzoDataHandler.dataBuffer.getWorldObjectDataBuffer().getRegimentData(identifier);
    }

    public static LienzoWorldObjectDataMarket getMarketData(final String identifier) {
        return LienzoDataHandler.dataBuffer.getWorldObjectDataBuffer().getMarketData(identifier);
    }

    public static LienzoWorldObjectDataSettlement getSettlementData() {
        // Always asks for the fixed identifier "settlement"; there is one settlement data set.
        return LienzoDataHandler.dataBuffer.getWorldObjectDataBuffer().getSettlementData("settlement");
    }

    public static LienzoWorldObjectDataGoods getGoodsData(final String identifier) {
        return LienzoDataHandler.dataBuffer.getWorldObjectDataBuffer().getGoodsData(identifier);
    }

    public static LienzoWorldObjectDataArmy getArmyData(final String identifier) {
        return LienzoDataHandler.dataBuffer.getWorldObjectDataBuffer().getArmyData(identifier);
    }

    public static String getUIDescriptionPlain(final String identifier) {
        // toString is called on the lookup result, so the identifier must resolve to a non-null
        // entry.
        return LienzoDataHandler.dataBuffer.getTextBuffer().getBufferedUIText(identifier).toString();
    }

    public static String getUIDescriptionHTML(final String identifier) {
        // Wraps the text in an html/body envelope so Swing labels and tooltips render it as HTML.
        return "<html><body>" + LienzoDataHandler.dataBuffer.getTextBuffer().getBufferedUIText(identifier).toString() + "</body></html>";
    }

    public static String getLanguage(final String identifier) {
        return LienzoDataHandler.dataBuffer.getLanguageBuffer().geBufferedLanguage(identifier).getLanguageName();
    }

    public static LienzoEntityViceKingRequest getRequest(final String identifier) {
        return LienzoDataHandler.dataBuffer.getRequestBuffer().getBufferedRequest(identifier);
    }

    public static LienzoEntityBuildingInfo getBuildingInfor(final String identifier) {
        return LienzoDataHandler.dataBuffer.getBuildingBuffer().getBufferedBuildingInfo(identifier);
    }

    /**
     * Returns an empty string when no tooltip entity exists; otherwise the entity fills in the
     * given key/value pairs.
     */
    public static String getToolTipText(final String identifier, final String[][] keyValues) {
        final LienzoEntityToolTipText ttt = LienzoDataHandler.dataBuffer.getTextBuffer().getBufferedToolTipText(identifier);
        if (ttt == null) {
            return "";
        }
        return ttt.getToolTippText(keyValues);

    }

    public static LienzoEntityToolTipText getToolTipTextEntity(final String identifier) {
        return LienzoDataHandler.dataBuffer.getTextBuffer().getBufferedToolTipText(identifier);
    }

    public static LienzoEntitySettlementBehavior getBehavior(final String identifier) {
        return LienzoDataHandler.dataBuffer.getBehaviorBuffer().getBufferedBehavior(identifier);
    }

    /**
     * Falls back to "n/a" for an unknown identifier. The frame's decoration check therefore treats
     * a missing "windowed" entry as not "1".
     */
    public static String getConfigurationProperty(final String identifier) {
        String result = "n/a";
        final LienzoEntityProperty property = LienzoDataHandler.dataBuffer.getConfigurationBuffer().getBufferedProperty(identifier);
        if (property != null) {
            result = property.getText();
        }

        return result;
    }

    /**
     * Unknown identifiers are ignored silently; only the buffered text of an existing property
     * changes.
     */
    public static void setConfigurationProperty(final String identifier, final String value) {
        final LienzoEntityProperty property = LienzoDataHandler.dataBuffer.getConfigurationBuffer().getBufferedProperty(identifier);
        if (property != null) {
            property.setBufferedText(value);
        }

    }

    public static int getMaxPointsOfAction() {
        return LienzoDataHandler.dataBuffer.getPointsOfActionBuffer().getMaxPointsOfAction();
    }

    public static int getPointsOfAction(final String identifier) {
        // The buffered entry is dereferenced without a check, so the identifier must exist.
        return LienzoDataHandler.dataBuffer.getPointsOfActionBuffer().getBufferedPointsOfAction(identifier).getPointsOfAction();
    }

    public static LienzoEntityHistoricalCity getHistoricalCity(final String identifier) {
        return LienzoDataHandler.dataBuffer.getHistoricalCityBuffer().getBufferedHistoricalCityData(identifier);
    }

    public static LienzoEntityMapFactoryWorldObjectData getMapFactoryData(final String identifier) {
        return LienzoDataHandler.dataBuffer.getMapFactoryBuffer().getMapFactoryWorldObjectData(identifier);
    }

    public static LienzoEntityMapFactoryMapData getMapdata() {
        return LienzoDataHandler.dataBuffer.getMapFactoryBuffer().getMapData();
    }

    public static LienzoEntityMapFactoryPlayerStartingData getPlayerStartingData() {
        return LienzoDataHandler.dataBuffer.getMapFactoryBuffer().getPlayerStartingdata();
    }

    /**
     * Writes the round and date into the turn label; round 5 gives "(5) " followed by the memory's
     * printDate output.
     */
    public static void updateTurn(final LienzoTurnMemoryEntity nextMemory) {
        getHUD().getCommandPanel().getlTurnID().setText("(" + nextMemory.getRoundID() + ") " + nextMemory.printDate());
    }

    public static void updateWeatherSeasonPresentation() {
        // Season value 1 selects the dry-season texture; every other value selects the rainy one.
        if (LienzoDataHandler.session.getMap().getCurrentWeatherSeason() == 1) {
            getHUD().getCommandPanel().setWeatherSeasonImage(LienzoDataHandler.getBufferedTexture("weatherDrySeason").getImage());
        } else {
            getHUD().getCommandPanel().setWeatherSeasonImage(LienzoDataHandler.getBufferedTexture("weatherRainySeason").getImage());
        }
    }

    public static void updateGamerGoodsPresentation() {
        // Guarded, because reloadGame may call it and other code may reach it while no game view
        // is open.
        if (LienzoDataHandler.gameView != null) {
            LienzoDataHandler.gameView.getHUD().updatePlayerGoodsCount();
        }
    }

    /**
     * Debug output is dropped when no debug view is attached.
     */
    public static void addDebugText(final String debugText) {
        if (LienzoDataHandler.debugView != null) {
            LienzoDataHandler.debugView.addProcessInformation(debugText);
        }
    }

    /**
     * The next three methods read or set the hover and selection state kept by the game view's
     * field marker.
     */
    public static LienzoHexagon getCurrendHoveredHexagon() {
        return LienzoDataHandler.gameView.getFieldMarker().getCurrentMouseOverHexagon();
    }

    public static void hoverHexagon(final LienzoHexagon hoveredHexagon) {
        LienzoDataHandler.gameView.getFieldMarker().setMouseOverHexagon(hoveredHexagon);
    }

    public static LienzoHexagon getCurrentSeletedHexagon() {
        return LienzoDataHandler.gameView.getFieldMarker().getCurrentSelectedHexagon();
    }

    public static LienzoArmy getCurrentSelectedGamerArmy() {
        return session.getCurrentSelectedGamerArmy();
    }

    public static LienzoSettlement getCurrentSelectedSettlement() {
        return session.getCurrentSelectedSettlement();
    }

    /**
     * reloadCurrentSelectedGamerArmy(null) already unmarks the old army and passes null to
     * showArmy; hideArmy then hides the panel.
     */
    public static void emptyCurrentSelectedGamerArmy() {
        reloadCurrentSelectedGamerArmy(null);
        LienzoDataHandler.gameView.getArmySelectionPanel().hideArmy();
    }

    /**
     * Moves the marker and rebuilds the hexagon's object listing first, so the selection below
     * finds the object in the new list. setSelectedValue(…, true) also scrolls it into view, and a
     * null object leaves the list unselected.
     */
    public static void reloadFieldMarker(final LienzoHexagon hexagon, final LienzoWorldObject selectedWorldObject) {
        LienzoDataHandler.gameView.getFieldMarker().reloadMarkingPosition(hexagon);
        LienzoDataHandler.gameView.getHUD().getWorldObjectListingManager().reloadWorldObjectListing(hexagon);
        if (selectedWorldObject != null) {
            LienzoDataHandler.gameView.getHUD().getWorldObjectListingManager().getHexagonPresentationPanel().getElementListing().getlWorldObject().setSelectedValue(selectedWorldObject, true);
        }
        repaintGameView();
    }

    /**
     * Three cases: an army owned by the gamer becomes the selected army and clears the settlement.
     * Any settlement, whoever owns it, becomes the selected settlement and clears the army.
     * Anything else, including a foreign army, clears both. The marker then moves to the hexagon
     * holding the object.
     */
    public static void selectWorldObject(final LienzoWorldObject selectedWorldObject) {
        final LienzoHexagon hexagon = LienzoDataHandler.session.getMap().getHexagon(selectedWorldObject);
        if (selectedWorldObject instanceof LienzoArmy && session.getGamer().isArmyBelongingToPlayer((LienzoArmy) selectedWorldObject)) {
            reloadCurrentSelectedGamerArmy((LienzoArmy) selectedWorldObject);
            session.setCurrentSelectedSettlement(null);
        } else if (selectedWorldObject instanceof LienzoSettlement) {
            session.setCurrentSelectedSettlement((LienzoSettlement) selectedWorldObject);
            reloadCurrentSelectedGamerArmy(null);
        } else {
            reloadCurrentSelectedGamerArmy(null);
            session.setCurrentSelectedSettlement(null);
        }

        LienzoDataHandler.gameView.getFieldMarker().reloadMarkingPosition(hexagon);
        repaintGameView();
    }

    public static void reloadCurrentSelectedGamerArmy(final LienzoArmy currentSelectedGamerArmy) {
        // The previous army is unmarked first so at most one army carries the mark.
        final LienzoArmy lastSelectedGamerArmy = LienzoDataHandler.session.getCurrentSelectedGamerArmy();
        if (lastSelectedGamerArmy != null) {
            lastSelectedGamerArmy.setMarked(false);
        }

        if (currentSelectedGamerArmy != null) {
            // Ownership is checked again here, so callers may pass any army; one not owned by the
            // gamer only clears the session selection.
            if (LienzoDataHandler.session.getGamer().isArmyBelongingToPlayer(currentSelectedGamerArmy)) {
                currentSelectedGamerArmy.setMarked(true);
                LienzoDataHandler.session.setCurrentSelectedGamerArmy(currentSelectedGamerArmy);
            } else {
                LienzoDataHandler.session.setCurrentSelectedGamerArmy(null);
            }
        } else {
            LienzoDataHandler.session.setCurrentSelectedGamerArmy(null);
        }

        LienzoDataHandler.gameView.getArmySelectionPanel().showArmy(currentSelectedGamerArmy);
        LienzoDataHandler.repaintGameView();
    }

    public static int getCurrentWeatherSeason() {
        return LienzoDataHandler.session.getMap().getCurrentWeatherSeason();
    }

    /**
     * Used by many methods here; requires a non-null gameView.
     */
    public static LienzoHUD getHUD() {
        return LienzoDataHandler.gameView.getHUD();
    }

}
