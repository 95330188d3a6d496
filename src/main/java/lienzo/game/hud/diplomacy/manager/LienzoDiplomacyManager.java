/*
 * Runs the diplomacy dialog. It builds the panel and its helper managers, listens to the two
 * buttons and the action list, and applies the chosen diplomatic action to the game state. One of
 * the reloadDiplomacy overloads prepares a dialog by storing the opponent settlement, the gamer's
 * army and, after a battle, the battle event. Selecting an action in the list stores it, refreshes
 * the opinion and influence previews and may enable the do-diplomacy button. That button runs
 * manageDiplomacy, which changes relations, moves goods and troops, adjusts opinions, spends
 * action points, records an event and closes dialogs; the end button marks any battle event
 * finished and closes dialogs.
 */
package lienzo.game.hud.diplomacy.manager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import lienzo.game.hud.diplomacy.LienzoDiplomacyPanel;
import lienzo.game.hud.occurring.data.LienzoEventBattle;
import lienzo.game.hud.occurring.data.LienzoEventDiplomacy;
import lienzo.game.hud.occurring.data.LienzoEventLoot;
import lienzo.game.map.LienzoHexagon;
import lienzo.game.worldobjects.LienzoDiplomaticAction;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.army.LienzoRegiment;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;

public class LienzoDiplomacyManager implements ActionListener, ListSelectionListener {

    /**
     * The loader and both managers are built from this one panel or its listings, so they fill and
     * read the same widgets that addListeners attaches to.
     */
    private final LienzoDiplomacyPanel diplomacyPanel = new LienzoDiplomacyPanel();
    private final LienzoDiplomacyDataLoader dataLoader = new LienzoDiplomacyDataLoader(diplomacyPanel);
    private final LienzoDiplomaticInfluenceManager influenceManager = new LienzoDiplomaticInfluenceManager(diplomacyPanel.getInfluenceListing());
    private final LienzoDiplomacyOpinionChangeManager opinionChangManger = new LienzoDiplomacyOpinionChangeManager(diplomacyPanel);

    /**
     * Context stored by reloadDiplomacy. manageDiplomacy leaves the game state untouched while
     * opponent, gamerArmy or the selected action is null.
     */
    private LienzoSettlement opponent = null;
    private LienzoArmy gamerArmy = null;
    private LienzoDiplomaticAction selectedDiplomaticAction = null;

    /**
     * Non-null only when the dialog was opened through the battle overload; the settlement
     * overload clears it. subdueSettlement and loot call it directly, so those actions expect a
     * battle context, and valueChanged treats its presence as allowing diplomacy regardless of
     * action points.
     */
    private LienzoEventBattle battleEvent = null;

    /**
     * Field initializers have already created the panel when this runs, so its buttons and list
     * exist to take the listeners.
     */
    public LienzoDiplomacyManager() {
        addListeners();
    }

    private void addListeners() {
        diplomacyPanel.getbDoDiplomacy().addActionListener(this);
        diplomacyPanel.getbEndDiplomacy().addActionListener(this);
        diplomacyPanel.getDiplomacyListing().getlWorldObject().addListSelectionListener(this);
    }

    /**
     * The panel is always reset, but options load only when the battle is over, its diplomacy has
     * not yet been done and the event has a settlement; otherwise the panel stays empty.
     */
    public void reloadDiplomacy(LienzoEventBattle battleEvent) {
        this.battleEvent = battleEvent;

        // Clearing the selection keeps an action picked in an earlier dialog from being applied to
        // this opponent.
        selectedDiplomaticAction = null;

        opponent = battleEvent.getSettlement();
        gamerArmy = battleEvent.getArmy();

        diplomacyPanel.reset();

        if (battleEvent.isBattleDone() && !battleEvent.isDiplomacyDone() && opponent!=null) {
            dataLoader.reloadDiplomacy(battleEvent);
        }
    }

    /**
     * Non-battle entry: battleEvent is cleared so later checks see no battle. Options load only
     * while the settlement still allows diplomacy, a flag that manageDiplomacy clears after one
     * action.
     */
    public void reloadDiplomacy(LienzoSettlement settlement, LienzoArmy gamerArmy) {
        selectedDiplomaticAction = null;
        battleEvent = null;

        opponent = settlement;
        this.gamerArmy = gamerArmy;

        diplomacyPanel.reset();

        if (settlement!=null && settlement.isDiplomacyPossible()) {
            dataLoader.reloadDiplomacy(settlement);
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The end button finishes the battle event before closing dialogs, so a battle left
        // without diplomacy is still marked done.
        if (e.getSource().equals(diplomacyPanel.getbDoDiplomacy())) {
            manageDiplomacy();
        } else if (e.getSource().equals(diplomacyPanel.getbEndDiplomacy())) {
            finishBattle();
            LienzoDataHandler.closeAllDialogs();
        }
    }

    /**
     * Effects apply in order: relation change, goods, troops, opinions of other settlements, the
     * opponent's own gift or tribute reaction, then the action-point cost. The goods display is
     * refreshed even when the guard fails and nothing was applied.
     */
    private void manageDiplomacy() {
        if (selectedDiplomaticAction!=null && opponent!=null && gamerArmy!=null) {
            reloadDiplomticRelation();
            reloadResources();
            reloadTroops();

            opinionChangManger.reloadOpinionSettlements(selectedDiplomaticAction.getWorldObjectType(), opponent);
            opinionChangManger.reloadTributeGiftOpinon(selectedDiplomaticAction.getWorldObjectType(), opponent);

            // The cost is read under the same "diplomacy" key that valueChanged passes to
            // enoughPointsOfAction.
            gamerArmy.decreasePointsOfAction(LienzoDataHandler.getPointsOfAction("" + "diplomacy"));

            // Blocks a second action with this settlement; the settlement overload of
            // reloadDiplomacy checks this flag before loading options.
            opponent.setDiplomacyPossible(false);

            LienzoDataHandler.addEvent(new LienzoEventDiplomacy(selectedDiplomaticAction, opponent), false);

            LienzoDataHandler.closeAllDialogs();
        }

        LienzoDataHandler.updateGamerGoodsPresentation();
    }

    /**
     * Only the first true flag counts, in the order alliance, subjugation, requerimiento,
     * destruction. An action with none of them changes no relation and only moves goods, troops
     * and opinions.
     */
    private void reloadDiplomticRelation() {
        if (selectedDiplomaticAction.isAlly()) {
            implementAlliance();
        } else if (selectedDiplomaticAction.isSubject()) {
            subdueSettlement();
        } else if (selectedDiplomaticAction.isFightPossible()) {
            opponent.readRequerimiento(LienzoDataHandler.session.getGamer());
        } else if (selectedDiplomaticAction.isDestroySettlement()) {
            loot();
        }
    }

    /**
     * Records the alliance on both sides and marks the settlement's hexagon when the map finds
     * one.
     */
    private void implementAlliance() {
        opponent.addAlliedPlayer(LienzoDataHandler.session.getGamer());
        LienzoDataHandler.session.getGamer().addAlly(opponent);

        LienzoHexagon hexagon = LienzoDataHandler.session.getMap().getHexagon(opponent);
        if (hexagon!=null) {
            hexagon.setWasAllieanceBuild(true);
        }
    }

    /**
     * The revolt is interrupted before the owner changes, and the battle event is closed so the
     * dialog cannot be reopened for it.
     */
    private void subdueSettlement() {
        if (opponent!=null) {
            opponent.getRevoltManager().interruptRevolt();
            opponent.changePossessor(LienzoDataHandler.session.getGamer());
            battleEvent.battleDone();
            battleEvent.diplomacyDone();

            LienzoHexagon hexagon = LienzoDataHandler.session.getMap().getHexagon(opponent);
            if (hexagon!=null) {
                hexagon.setWasSubdued(true);
            }
        }
    }

    /**
     * Uses the battle event's army rather than gamerArmy. Goods types 1 and 5 are read from the
     * opponent before it is destroyed; with 30 of type 1 and 4 of type 5, the army gains 30 and 4.
     * Together with the diplomacy event manageDiplomacy adds afterwards, looting records two
     * events.
     */
    private void loot() {
        LienzoArmy army = battleEvent.getArmy();

        if (army!=null && opponent!=null) {
            army.getGoodStorage().addGoods(1, opponent.getGoodStorage().getGoodCount(1));
            army.getGoodStorage().addGoods(5, opponent.getGoodStorage().getGoodCount(5));
            army.setLooting(true);

            opponent.getRevoltManager().interruptRevolt();
            opponent.setDuringLooting(true);
            opponent.destroy();

            battleEvent.battleDone();
            battleEvent.diplomacyDone();

            LienzoDataHandler.addEvent(new LienzoEventLoot(opponent), false);
        }
    }

    /**
     * Goods type IDs 1 to 5 pair with supplies, equipment, valuables, cacao and quetzal, first for
     * gifts, then for tributes.
     */
    private void reloadResources() {
        reloadGiftData(1, selectedDiplomaticAction.getGiftSupplies());
        reloadGiftData(2, selectedDiplomaticAction.getGiftEquipment());
        reloadGiftData(3, selectedDiplomaticAction.getGiftValuables());
        reloadGiftData(4, selectedDiplomaticAction.getGiftCacao());
        reloadGiftData(5, selectedDiplomaticAction.getGiftQuetzal());

        reloadTributeData(1, selectedDiplomaticAction.getTributeSupplies());
        reloadTributeData(2, selectedDiplomaticAction.getTributeEquipment());
        reloadTributeData(3, selectedDiplomaticAction.getTributeValuables());
        reloadTributeData(4, selectedDiplomaticAction.getTributeCacao());
        reloadTributeData(5, selectedDiplomaticAction.getTributeQuetzal());
    }

    /**
     * The value is negated first, so a stored gift of -20 becomes 20: the gamer's count drops by
     * 20 and the opponent's rises by 20. A value of 0 moves nothing.
     */
    private void reloadGiftData(int goodsTypeID, int value) {
        int changedValue = value * -1;

        LienzoDataHandler.session.getGamer().getGoodsStorage().decreaseGoodsCount(goodsTypeID, changedValue);
        opponent.getGoodStorage().incrementGoodsCount(goodsTypeID, changedValue);
    }

    /**
     * Moves the value from the opponent to the gamer as given; a tribute of 15 adds 15 to the
     * gamer and takes 15 from the opponent.
     */
    private void reloadTributeData(int goodsTypeID, int value) {
        LienzoDataHandler.session.getGamer().getGoodsStorage().incrementGoodsCount(goodsTypeID, value);
        opponent.getGoodStorage().decreaseGoodsCount(goodsTypeID, value);
    }

    /**
     * Troops come only from action type 19. The settlement is marked as having provided an army,
     * and a new gamer army is placed on its hexagon with up to three ally regiments.
     */
    private void reloadTroops() {
        if (selectedDiplomaticAction.isWorldObjectType(19)) {
            opponent.setArmyBought();

            LienzoArmy army = new LienzoArmy(LienzoDataHandler.session.getMap().getHexagon(opponent), LienzoDataHandler.session.getGamer());

            addRegiment(army, selectedDiplomaticAction.getTributeMelee(), "Ally", 5);
            addRegiment(army, selectedDiplomaticAction.getTributeLongrange(), "Ally", 7);
            addRegiment(army, selectedDiplomaticAction.getTributeSpecial(), "Ally", 6);
        }
    }

    /**
     * Sizes below 1.0 are skipped, so 0.6 adds nothing. Otherwise the size leaves the settlement's
     * population; 120 inhabitants and a 30.0 regiment leave 90.
     */
    private void addRegiment(LienzoArmy army, double regimentSize, String regimenSite, int regimentTypeID) {
        if (regimentSize >= 1.0) {
            army.addRegiment(new LienzoRegiment(regimentSize, regimenSite, regimentTypeID));
            opponent.setInhabitantCount(opponent.getInhabitantSize()-regimentSize);
        }
    }

    /**
     * Does nothing when the dialog was opened without a battle.
     */
    private void finishBattle() {
        if (battleEvent!=null) {
            battleEvent.battleDone();
            battleEvent.diplomacyDone();
        }
    }

    /**
     * Only selections in the action list are handled. The do button is enabled when an action is
     * chosen and either the army has enough points or a battle event exists; this method only ever
     * enables it.
     */
    @Override
    public void valueChanged(ListSelectionEvent e) {
        if (e.getSource().equals(diplomacyPanel.getDiplomacyListing().getlWorldObject())) {
            selectedDiplomaticAction = dataLoader.getSelectedDiplomaticAction();
            reloadOpinions();
            influenceManager.reloadInfluencePresentation(selectedDiplomaticAction);
            if (selectedDiplomaticAction!=null && (gamerArmy.enoughPointsOfAction("" + "diplomacy") || battleEvent!=null)) {
                diplomacyPanel.getbDoDiplomacy().setEnabled(true);
            }
        }
    }

    /**
     * Preview only: it updates the numbers shown in the opinion list and leaves settlement
     * opinions unchanged.
     */
    private void reloadOpinions() {
        if (selectedDiplomaticAction!=null && opponent!=null) {
            opinionChangManger.reloadOpinionChange(selectedDiplomaticAction.getWorldObjectType(), opponent);
        }
    }

    public LienzoDiplomacyPanel getDiplomacyPanel() {
        return diplomacyPanel;
    }
}
