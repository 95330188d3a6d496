package lienzo.game.hud;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.util.LinkedList;

import javax.swing.JPanel;

import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.game.hud.armymanager.manager.LienzoMergeArmyManager;
import lienzo.game.hud.armymanager.manager.LienzoSplitArmyManager;
import lienzo.game.hud.battle.manager.LienzoBattleManager;
import lienzo.game.hud.citymanager.manager.LienzoCityManagerManager;
import lienzo.game.hud.citymanager.manager.LienzoCityManagerUpgradingManager;
import lienzo.game.hud.diplomacy.manager.LienzoDiplomacyManager;
import lienzo.game.hud.lienzonario.LienzoNarioManager;
import lienzo.game.hud.occurring.data.LienzoEventBattle;
import lienzo.game.hud.occurring.manager.LienzoOccuringManager;
import lienzo.game.hud.trade.manager.LienzoTradeManager;
import lienzo.game.hud.viceking.LienzoViceKingManager;
import lienzo.game.hud.worldobjectchooser.manager.LienzoWorldObjectOpponentChoosingManager;
import lienzo.game.hud.worldobjectselection.manager.LienzoWorldObjectListingManager;
import lienzo.game.map.LienzoHexagon;
import lienzo.game.session.LienzoPlayer;
import lienzo.game.session.LienzoTurnMemoryEntity;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;

/**
 * The HUD of the game
 * 
 * 
 */
public class LienzoHUD {

    /** The unmodifiabel id for the trade hud */
    public static final int TRADE_HUD_ID = 1;
    /** The unmodifiabel id for the occuring event hud */
    public static final int OCCURING_HUD_ID = 2;
    /** The unmodifiabel id for the worldobject listing hud */
    public static final int WORLD_OBJECT_LISTING_HUD_ID = 3;
    /** The unmodifiabel id for the battle opponent chooser hud */
    public static final int BATTLE_OPPONENT_CHOOSER_HUD_ID = 4;
    /** The unmodifiabel id for the battle hud */
    public static final int BATTLE_HUD_ID = 5;
    /** The unmodifiabel id for the diplmoacy hud */
    public static final int DIPLOMACY_HUD_ID = 6;
    /** The unmodifiabel id for the session information hud */
    public static final int SESSION_INFO_HUD_ID = 7;
    /** The unmodifiabel id for the lienzopedia panel */
    public static final int LIENZO_PEDIA_PANEL_ID = 8;
    /** The unmodifiabel id for the merge army panel */
    public static final int MERGE_ARMY_PANEL_ID = 9;
    /** The unmodifiabel id for the settlement panel */
    public static final int SETTLEMENT_PANEL_ID = 10;
    /** The unmodifiabel id for the split army panel */
    public static final int SPLIT_ARMY_ID = 11;
    /** The unmodifiabel id for the city upgrade manager */
    public static final int UPGRADE_CITY_ID = 12;
    /** The unmodifiabel id for the vice king manager */
    public static final int VICE_KING_ID = 13;
    /** The HUD CommandPanel */
    private LienzoHUDCommandPanel hudCommandPanel = new LienzoHUDCommandPanel();
    /**
     * The action panel of the HUD to view the ingame action or information to
     * the player
     */
    private LienzoTransparentPanel hudActionPanel = new LienzoTransparentPanel();
    /** The object managing the negotation between gamers */
    private LienzoTradeManager negotiationManager = new LienzoTradeManager();
    /** The manager for the occuring listing */
    private LienzoOccuringManager occuringManager = new LienzoOccuringManager();
    /** The manager of the worldobject listing of one hexagon */
    private LienzoWorldObjectListingManager worldObjectListingManager = new LienzoWorldObjectListingManager();
    /** The battle manager */
    private LienzoBattleManager battleManager = new LienzoBattleManager();
    /** The Diplomacy manager */
    private LienzoDiplomacyManager diplomacyManager = new LienzoDiplomacyManager();
    /** The Lienzopedia manager */
    private LienzoNarioManager lienzopediaManager = new LienzoNarioManager();
    /** The merge army manager */
    private LienzoMergeArmyManager mergArmyManager = new LienzoMergeArmyManager(worldObjectListingManager.getOrganiseArmyManager());
    /** The settlement manager */
    private LienzoCityManagerManager settlementManager = new LienzoCityManagerManager();
    /** The split army manager */
    private LienzoSplitArmyManager splitArmyManager = new LienzoSplitArmyManager();
    /**
     * The uppgrading manager for city
     */
    private LienzoCityManagerUpgradingManager cityUpgradingManager = new LienzoCityManagerUpgradingManager();
    /**
     * The manager for the messages from your vice king
     */
    private LienzoViceKingManager viceKingManager = new LienzoViceKingManager();
    /**
     * The manager for the opponent choosing ui panel
     */
    private LienzoWorldObjectOpponentChoosingManager chooseingManger = new LienzoWorldObjectOpponentChoosingManager();
    /**
     * The current panel
     */
    private JPanel currentPanel = new LienzoTransparentPanel();
    /**
     * The current Id for the panel
     */
    private int uiID = 0;

    /**
     * Create an instance
     */
    public LienzoHUD() {
        // Field initialisers run in declaration order before this point. mergArmyManager takes the
        // organise army manager from worldObjectListingManager declared above it, and moving it
        // higher would call a method on null. The single growing cell lets the current panel fill
        // the whole action panel.
        hudActionPanel.setLayout(new FormLayout("fill:pref:grow", "fill:pref:grow"));
        hudActionPanel.add(currentPanel, CC.xy(1, 1));
    }

    /**
     * Do the incrementation of a turn
     * 
     * @param turnMemory
     *            The turn memory for this turn
     */
    public void incrementTurn(final LienzoTurnMemoryEntity turnMemory) {
        // Only the player name label is refreshed each turn, from the session's current gamer.
        LienzoPlayer gamer = LienzoDataHandler.session.getGamer();
        hudCommandPanel.getlPlayerName().setText(gamer.getName());
    }

    /**
     * Update the shown counts of the gamer goods
     */
    public void updatePlayerGoodsCount() {
        LienzoPlayer gamer = LienzoDataHandler.session.getGamer();
        // Each label reads one good by the index passed to getGoodCount: 3 valuables, 1 supplies,
        // 2 equipment, 5 quetzal, 4 cacao. The calls follow the label order, not the index order.
        updateGamerGoodsCount(gamer.getGoodsStorage().getGoodCount(3),
                hudCommandPanel.getlValuables());
        updateGamerGoodsCount(gamer.getGoodsStorage().getGoodCount(1),
                hudCommandPanel.getlSupplies());
        updateGamerGoodsCount(gamer.getGoodsStorage().getGoodCount(2),
                hudCommandPanel.getlEquipment());
        updateGamerGoodsCount(gamer.getGoodsStorage().getGoodCount(5),
                hudCommandPanel.getlQuetzal());
        updateGamerGoodsCount(gamer.getGoodsStorage().getGoodCount(4),
                hudCommandPanel.getlCacao());
    }

    /**
     * Update one viewed gamer goods value
     * 
     * @param goodsValue
     *            The new value of the goods
     * @param label
     *            The label to write the new value to
     */
    private void updateGamerGoodsCount(final double goodsValue,
            final LienzoLabel label) {
        // The label gets the shortened text and the tooltip the full amount rounded up. Math.ceil
        // returns a double, so the tooltip reads like 1234.0. The two can differ: 999.5 shows 999
        // in the label but 1000.0 in the tooltip.
        label.setText(modifyGoodsPresentation(goodsValue));
        label.setToolTipText(new StringBuilder().append(Math.ceil(goodsValue)).toString());
    }

    /**
     * Modify the presentation of the given goods count to save some space
     * 
     * @param goodsValue
     *            The value to modify
     * @return A string for the modifyed value
     */
    private String modifyGoodsPresentation(final double goodsValue) {
        String result = "";
        // Each step divides and truncates toward zero, so the label never overstates: 1234567
        // gives 1M, 999999 gives 999k, 2500 gives 2k, 999.9 gives 999. Negative amounts skip every
        // unit branch and show in full, so -1500 stays -1500. NaN fails every test and the int
        // cast turns it into 0. The cast caps at Integer.MAX_VALUE, which only the G branch can
        // reach.
        if (goodsValue >= 1000000000) {
            result = new StringBuilder(String.valueOf((int) (goodsValue / 1000000000))).append("G")
                                                                                       .toString();
        } else if (goodsValue >= 1000000) {
            result = new StringBuilder(String.valueOf((int) (goodsValue / 1000000))).append("M")
                                                                                    .toString();
        } else if (goodsValue >= 1000) {
            result = new StringBuilder(String.valueOf((int) (goodsValue / 1000))).append("k")
                                                                                 .toString();
        } else {
            result = new StringBuilder().append((int) goodsValue).toString();
        }
        return result;
    }

    /**
     * Get the command panel of the hud
     * 
     * @return The LienzoHUDCommandPanel
     */
    public LienzoHUDCommandPanel getCommandPanel() {
        return hudCommandPanel;
    }

    /**
     * Get the panel where the HUD is diplayed
     * 
     * @return The hudActionPanel
     */
    public LienzoTransparentPanel getHUDActionPanel() {
        return hudActionPanel;
    }

    /**
     * Prepare the panel where the HUD will be displayed
     * 
     * @param hudID
     *            The unmodifiable id for the hud
     */
    public void reloadHUDActionPanel(final int hudID) {
        // The previous panel is removed first so the one layout cell never holds two children.
        hudActionPanel.remove(currentPanel);
        // The id is stored even when no case matches, so getUiID reports the requested id rather
        // than what is shown.
        uiID = hudID;
        switch (hudID) {
            case TRADE_HUD_ID:
                currentPanel = negotiationManager.getNegotiationPanel();
                break;
            case OCCURING_HUD_ID:
                currentPanel = occuringManager.getOccuringPanel();
                break;
            case DIPLOMACY_HUD_ID:
                currentPanel = diplomacyManager.getDiplomacyPanel();
                break;
            case WORLD_OBJECT_LISTING_HUD_ID:
                currentPanel = worldObjectListingManager.getHexagonPresentationPanel();
                break;
            case BATTLE_OPPONENT_CHOOSER_HUD_ID:
                currentPanel = chooseingManger.getChoosingPanel();
                break;
            case BATTLE_HUD_ID:
                currentPanel = battleManager.getBattlePanel();
                break;
            // This shares the hexagon presentation panel with WORLD_OBJECT_LISTING_HUD_ID. What it
            // shows depends on whether reloadSessionInformation or reloadWorldObjectListing filled
            // it last.
            case SESSION_INFO_HUD_ID:
                currentPanel = worldObjectListingManager.getHexagonPresentationPanel();
                break;
            case LIENZO_PEDIA_PANEL_ID:
                currentPanel = lienzopediaManager.getLienzopediaPanel();
                break;
            case SETTLEMENT_PANEL_ID:
                currentPanel = settlementManager.getSettlementPanel();
                break;
            case MERGE_ARMY_PANEL_ID:
                currentPanel = mergArmyManager.getMergeArmyPanel();
                break;
            case SPLIT_ARMY_ID:
                currentPanel = splitArmyManager.getSplitArmyPanel();
                break;
            case UPGRADE_CITY_ID:
                currentPanel = cityUpgradingManager.getPanel();
                break;
            case VICE_KING_ID:
                currentPanel = viceKingManager.getViceKingPanel();
                break;
            // Unknown ids, including the initial 0, get a fresh empty panel.
            default:
                currentPanel = new LienzoTransparentPanel();
        }
        // The revalidate lays out the new child. setVisible shows the panel again in case
        // hideHUDActionPanel hid it.
        hudActionPanel.add(currentPanel, CC.xy(1, 1));
        hudActionPanel.repaint();
        hudActionPanel.revalidate();
        hudActionPanel.setVisible(true);
    }

    /**
     * Reload the opponent choosing manager to diplay a new choosing panel
     * 
     * @param gamerListing
     *            The listing of the worldobjects from the gamer
     * @param opponentListing
     *            The listing of the worldobjectsd from the opponent
     * @param choosingID
     *            The unmodifieble id of the selektion from the manager
     */
    public void reloadChoosingManger(final LinkedList<LienzoWorldObject> gamerListing,
            final LinkedList<LienzoWorldObject> opponentListing,
            final int choosingID) {
        // Data is loaded into the manager before the switch so the panel appears already filled.
        // The other reload methods keep the same order.
        chooseingManger.reloadOpponentListing(gamerListing, opponentListing, choosingID);
        reloadHUDActionPanel(BATTLE_OPPONENT_CHOOSER_HUD_ID);
    }

    /**
     * Reloads the battle manager for displaying a new battle
     * 
     * @param gamerArmy
     *            The army of the gamer from which called the battle
     * @param opponentSettlement
     *            The settlement of the opponent
     */
    public void reloadBattle(final LienzoArmy gamerArmy,
            final LienzoSettlement opponentSettlement) {
        battleManager.reloadBattlePanel(gamerArmy, opponentSettlement);
        reloadHUDActionPanel(BATTLE_HUD_ID);
    }

    /**
     * Reload the battle manager to show a new event
     * 
     * @param battle
     *            The battle event to show in the battle panel
     */
    public void reloadBattle(final LienzoEventBattle battle) {
        battleManager.reloadBattlePanel(battle);
        reloadHUDActionPanel(BATTLE_HUD_ID);
    }

    /**
     * Reload the occurein listing with the current occuring events starting
     * with the first one
     */
    public void reloadOccuringListing() {
        // With events, the first one is selected and the manager shows it. With none, the panel is
        // reset instead, so reloadSelection never runs on an empty listing. Callers may change the
        // selection afterwards, as the next-turn check does.
        if (occuringManager.getOccuringPanel()
                           .getOccuringListing()
                           .getLmWorldObject()
                           .size() > 0) {
            occuringManager.getOccuringPanel()
                           .getOccuringListing()
                           .getlWorldObject()
                           .setSelectedIndex(0);
            occuringManager.reloadSelection();
        } else {
            occuringManager.getOccuringPanel().reset();
        }
        reloadHUDActionPanel(OCCURING_HUD_ID);
    }

    /**
     * Reload the messages of the vice king
     */
    public void reloadViceKingManager() {
        viceKingManager.reloadViceKingContact();
        reloadHUDActionPanel(VICE_KING_ID);
    }

    /**
     * Reload the city upgrading manager with the given data
     * 
     * @param settlement
     *            The city to manage
     * @param gamerArmy
     *            The army of the gamer
     */
    public void reloadCityUpgrading(final LienzoSettlement settlement,
            final LienzoArmy gamerArmy) {
        cityUpgradingManager.loadCityUpgradingData(settlement, gamerArmy);
        reloadHUDActionPanel(UPGRADE_CITY_ID);
    }

    /**
     * Reload the spli army manager with the given data
     * 
     * @param army
     *            The army to split
     */
    public void reloadSplitArmyManager(final LienzoArmy army) {
        splitArmyManager.prepareArmySplitting(army);
        reloadHUDActionPanel(SPLIT_ARMY_ID);
    }

    /**
     * Reload the settlement management panel
     * 
     * @param settlement
     *            The city to manage
     * @param gamerArmy
     *            The army of the gamer
     */
    public void reloadSettlementManagement(final LienzoSettlement settlement,
            final LienzoArmy gamerArmy) {
        settlementManager.reloadSettlmentData(settlement, gamerArmy);
        reloadHUDActionPanel(SETTLEMENT_PANEL_ID);
    }

    /**
     * Reload the merge army manager ui
     * 
     * @param armyList
     *            The armies to merge
     * @param hexagon
     *            The hexagon in which the armies are
     */
    public void reloadMergeAmryPanel(final LinkedList<LienzoArmy> armyList,
            final LienzoHexagon hexagon) {
        mergArmyManager.reloadMergList(armyList, hexagon);
        reloadHUDActionPanel(MERGE_ARMY_PANEL_ID);
    }

    /**
     * Reload the diplomacy to diplay a new dialog
     * 
     * @param settlement
     *            The opponent settlement
     * @param gamerArmy
     *            The gamer army
     */
    public void reloadDiplomacy(final LienzoSettlement settlement,
            final LienzoArmy gamerArmy) {
        diplomacyManager.reloadDiplomacy(settlement, gamerArmy);
        // Both reloadDiplomacy methods, reloadWorldObjectListing and reloadTrade switch panels
        // through LienzoDataHandler.showHUDActionPanel instead of calling reloadHUDActionPanel
        // directly.
        LienzoDataHandler.showHUDActionPanel(DIPLOMACY_HUD_ID);
    }

    /**
     * Reload the diplomacy to diplay a new dialog
     * 
     * @param battleEvent
     *            The event of the battle to use for the diplay
     */
    public void reloadDiplomacy(final LienzoEventBattle battleEvent) {
        diplomacyManager.reloadDiplomacy(battleEvent);
        LienzoDataHandler.showHUDActionPanel(DIPLOMACY_HUD_ID);
    }

    /**
     * Reload the worldobjectlisting hud to show the worldobjects in the given
     * hexagon
     * 
     * @param hexagon
     *            The hexagon with the worldobjects to show
     */
    public void reloadWorldObjectListing(final LienzoHexagon hexagon) {
        worldObjectListingManager.reloadWorldObjectListing(hexagon);
        LienzoDataHandler.showHUDActionPanel(WORLD_OBJECT_LISTING_HUD_ID);
    }

    /**
     * Reload the negoziation to diplay a new dialog
     * 
     * @param gamer
     *            The world object of the gamer in the negotiation
     * @param opponent
     *            The opponent in the negotiation
     */
    public void reloadTrade(final LienzoWorldObject gamer,
            final LienzoWorldObject opponent) {
        negotiationManager.reloadTrade(gamer, opponent);
        LienzoDataHandler.showHUDActionPanel(TRADE_HUD_ID);
    }

    /**
     * Reload the session info panel with the current game information
     */
    public void reloadSessionInformation() {
        worldObjectListingManager.reloadSessionInformation();
        reloadHUDActionPanel(SESSION_INFO_HUD_ID);
    }

    /**
     * Hide the panel where the action for the game is shown
     */
    public void hideHUDActionPanel() {
        // This only hides the panel. currentPanel stays attached and uiID is unchanged, so getUiID
        // still returns the last id and a later reload shows the panel again.
        hudActionPanel.setVisible(false);
        LienzoDataHandler.repaintGameView();
    }

    /**
     * Get the negoiationmanager of the hud
     * 
     * @return The negotiationManager
     */
    public LienzoTradeManager getNegotiationManager() {
        return negotiationManager;
    }

    /**
     * Get the occurning manger
     * 
     * @return The occuringManager
     */
    public LienzoOccuringManager getOccuringManager() {
        return occuringManager;
    }

    /**
     * Get the worldobject listing manager
     * 
     * @return The worldObjectListingManager
     */
    public LienzoWorldObjectListingManager getWorldObjectListingManager() {
        return worldObjectListingManager;
    }

    /**
     * Get the battle manager
     * 
     * @return The battleManager
     */
    public LienzoBattleManager getBattleManager() {
        return battleManager;
    }

    /**
     * Get the vice king manager
     * 
     * @return The viceKingManager
     */
    public LienzoViceKingManager getViceKingManager() {
        return viceKingManager;
    }

    /**
     * Get the city upgrading manager
     * 
     * @return The cityUpgradingManager
     */
    public LienzoCityManagerUpgradingManager getCityUpgradingManager() {
        return cityUpgradingManager;
    }

    /**
     * Get the diplomacy manager
     * 
     * @return The diplomacyManager
     */
    public LienzoDiplomacyManager getDiplomacyManager() {
        return diplomacyManager;
    }

    /**
     * Get the lienzopedia manager
     * 
     * @return The lienzopediaManager
     */
    public LienzoNarioManager getLienzopediaManager() {
        return lienzopediaManager;
    }

    /**
     * Get the mergeArmyManger
     * 
     * @return The mergArmyManager
     */
    public LienzoMergeArmyManager getMergArmyManager() {
        return mergArmyManager;
    }

    /**
     * Get the city manager
     * 
     * @return The settlementManager
     */
    public LienzoCityManagerManager getSettlementManager() {
        return settlementManager;
    }

    /**
     * Get the splitArmyManager
     * 
     * @return The splitArmyManager
     */
    public LienzoSplitArmyManager getSplitArmyManager() {
        return splitArmyManager;
    }

    /**
     * Get the current uiID
     * 
     * @return The uiID
     */
    public int getUiID() {
        return uiID;
    }

    /**
     * Close the hud clearing the memory for it
     */
    public void close() {
        // After close the instance cannot be reused. The manager and panel getters return null.
        // Every reload method, updatePlayerGoodsCount and incrementTurn throw NullPointerException
        // on the cleared fields.
        battleManager = null;
        cityUpgradingManager = null;
        diplomacyManager = null;
        lienzopediaManager = null;
        mergArmyManager = null;
        negotiationManager = null;
        occuringManager = null;
        settlementManager = null;
        splitArmyManager = null;
        viceKingManager = null;
        worldObjectListingManager = null;
        hudCommandPanel = null;
        hudActionPanel = null;
    }
}
