/*
 * Copies a settlement's state into the city manager panel and its info panel, setting button
 * enablement, icon visibility, progress bars, labels, the upgraded-building listing and tooltips.
 * loadCityData is the entry point and calls the private loaders in a fixed order. reloadInfoPanel
 * is public, so callers can refresh the info panel on its own. The class keeps no state of its
 * own. Every relation to the player is read afresh from LienzoDataHandler.session's gamer, so the
 * result depends on which settlement and gamer are current at call time.
 */
package lienzo.game.hud.citymanager.manager;

import java.util.Iterator;
import java.util.LinkedList;

import lienzo.dataloader.data.LienzoEntitySettlementBehavior;
import lienzo.game.hud.citymanager.LienzoCityManagerInfoPanel;
import lienzo.game.hud.citymanager.LienzoCityManagerPanel;
import lienzo.game.map.LienzoHexagon;
import lienzo.game.worldobjects.LienzoBuilding;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;
import lienzo.toolkit.LienzoStringToolkit;

/**
 * This class loads the basic city data into the corresponding city panel
 * and is, as the manager, called from the outside.
 */
public class LienzoCityManagerDataLoader {
    
    /**
     * This method loads the city data for the city management into the
     * city manager panel.
     * @param settlement as the complete settlement from which should be loaded.
     * @param cityManagerPanel as the complete ui panel filled with the loaded data
     *                         and changed according to the loaded data.
     */
    public void loadCityData(LienzoSettlement settlement, LienzoCityManagerPanel cityManagerPanel) {
        // Besides setting whether the upgrade button is enabled, this also clears and refills the
        // panel's building listing from the settlement's upgraded buildings.
        loadCityUpgradingButton(settlement, cityManagerPanel) ;
        loadRevolt(settlement.getRevoltManager().isRevolting(), cityManagerPanel);

        // The info panel belongs to the city manager panel, so the same refresh path serves a full
        // load and a partial reload.
        reloadInfoPanel(settlement, cityManagerPanel.getInfoPanel());

        loadStationedTroops(settlement, cityManagerPanel);
        // This repeats the stationed-army check on its own, so it can run independently of
        // loadStationedTroops.
        loadStationedMissionary(settlement, cityManagerPanel);

        loadDiplomacy(settlement, cityManagerPanel);
    }


    /**
     * Short-circuit order matters: the hexagon scan in hasGamerArmy runs only when diplomacy is
     * possible. The button stays disabled while the settlement revolts, even with a gamer army
     * present.
     */
    private void loadDiplomacy(LienzoSettlement settlement, LienzoCityManagerPanel cityManagerPanel) {
        cityManagerPanel.getbDiplomacy().setEnabled(settlement.isDiplomacyPossible()
                                                    && hasGamerArmy(settlement)
                                                    && !settlement.getRevoltManager().isRevolting());



    }

    /**
     * Finds the map hexagon holding the settlement and scans its world objects, returning true at
     * the first army the current gamer owns. If there is no hexagon, or it holds only buildings
     * and foreign armies, the result is false.
     */
    private boolean hasGamerArmy(LienzoSettlement settlement) {
        LienzoHexagon hexagon = LienzoDataHandler.session.getMap().getHexagon(settlement);

        if(hexagon != null) {
            LienzoWorldObject worldObject = null;
            Iterator<LienzoWorldObject> iterator = hexagon.getWorldObjectList().iterator();
            while(iterator.hasNext()) {
                worldObject = iterator.next();
                if(worldObject instanceof LienzoArmy && LienzoDataHandler.session.getGamer().isArmyBelongingToPlayer((LienzoArmy) worldObject))
                    return true;
            }
            return false;
        }

        return false;
    }

    private void loadStationedTroops(LienzoSettlement settlement, LienzoCityManagerPanel cityManagerPanel) {
        // Both branches set the button and the icon explicitly, so a panel reused for another
        // settlement never keeps the previous settlement's stationed state.
        if(settlement.hasStationedArmy()) {
            cityManagerPanel.getbEndStation().setEnabled(true);
            cityManagerPanel.getImpTroopsStationed().setVisible(true);
        }
        else {
            cityManagerPanel.getbEndStation().setEnabled(false);
            cityManagerPanel.getImpTroopsStationed().setVisible(false);
        }
    }

    private void loadStationedMissionary(LienzoSettlement settlement, LienzoCityManagerPanel cityManagerPanel) {
        // getStationedArmy is called only after hasStationedArmy is true; the icon shows only when
        // that army contains regiment type 8.
        if(settlement.hasStationedArmy() && settlement.getStationedArmy().hasRegimentType(8))
            cityManagerPanel.getImpMissionaryStationed().setVisible(true);
        else
            cityManagerPanel.getImpMissionaryStationed().setVisible(false);
    }


    public void reloadInfoPanel(LienzoSettlement settlement, LienzoCityManagerInfoPanel infoPanel) {
        // This must run before loadMission and loadCityUpgrading. It hides the mission check and
        // upgrade-possible icons for non-subjects, but those later calls set the same icons'
        // visibility again from progress alone.
        loadSubjectModifier(settlement, infoPanel);
        loadMission(settlement.getCurrentMissionState(), settlement.getMissionMaximum(), infoPanel);
        loadBehavior(settlement.getBehavior(), infoPanel);
        loadRelationToPlayer(settlement, infoPanel);
        loadCityUpgrading(settlement.getCurrentUpgradingState(), settlement.getUpgradingMaxValue(), settlement.getUpgradedBuildingList(), infoPanel);

        loadGoods(settlement, infoPanel);

        loadOpinion(settlement, infoPanel);
        loadInhabitants((int)settlement.getInhabitantSize(), infoPanel);
        loadMoral((int)settlement.getMoral(), infoPanel);
        loadRevoltChance(settlement.getRevoltManager().getRevoltChance(), infoPanel);
        loadRevoltChanceModifier(settlement, infoPanel);

        loadToolTipTexts(settlement, infoPanel);
    }



    /**
     * One flag drives every mission, upgrading and goods widget. Settlements that are not subjects
     * of the current gamer hide all of them together.
     */
    private void loadSubjectModifier(LienzoSettlement settlement, LienzoCityManagerInfoPanel infoPanel) {
        boolean showSubjectModifier = false;
        if(LienzoDataHandler.session.getGamer().isSubjectSettlement(settlement))
            showSubjectModifier = true;

        infoPanel.getImpMissionedCity().setVisible(showSubjectModifier);
        infoPanel.getPbMissionedCity().setVisible(showSubjectModifier);
        infoPanel.getImpMissionCityCheck().setVisible(showSubjectModifier);
        infoPanel.getImpUpgrading().setVisible(showSubjectModifier);
        infoPanel.getPbUpgrading().setVisible(showSubjectModifier);
        infoPanel.getImpUpgradingPossible().setVisible(showSubjectModifier);
        infoPanel.getImpGoods().setVisible(showSubjectModifier);
        infoPanel.getlEquipment().setVisible(showSubjectModifier);
        infoPanel.getlEquipmentChange().setVisible(showSubjectModifier);
        infoPanel.getImpEquipment().setVisible(showSubjectModifier);
        infoPanel.getlSupplies().setVisible(showSubjectModifier);
        infoPanel.getlSuppliesChange().setVisible(showSubjectModifier);
        infoPanel.getImpSupplies().setVisible(showSubjectModifier);
        infoPanel.getlCacao().setVisible(showSubjectModifier);
        infoPanel.getlCacaoChange().setVisible(showSubjectModifier);
        infoPanel.getImpCacao().setVisible(showSubjectModifier);
        infoPanel.getlQuetzal().setVisible(showSubjectModifier);
        infoPanel.getlQuetzalChange().setVisible(showSubjectModifier);
        infoPanel.getImpQuetzal().setVisible(showSubjectModifier);
        infoPanel.getlValuables().setVisible(showSubjectModifier);
        infoPanel.getlValuablesChange().setVisible(showSubjectModifier);
        infoPanel.getImpValuables().setVisible(showSubjectModifier);
    }


    /**
     * The check icon appears once the state reaches the maximum. For example, 10 of 10 shows it, 9
     * of 10 hides it, and a maximum of 0 with state 0 also shows it.
     */
    private void loadMission(int currentMissionState, int missionMaximum, LienzoCityManagerInfoPanel infoPanel) {
        infoPanel.getPbmMissionedCity().setMaximum(missionMaximum);
        infoPanel.getPbmMissionedCity().setValue(currentMissionState);
        infoPanel.getImpMissionCityCheck().setVisible(currentMissionState >= missionMaximum);
    }



    /**
     * The behavior's image identifier selects a buffered texture whose image replaces the icon.
     */
    private void loadBehavior(LienzoEntitySettlementBehavior behavior, LienzoCityManagerInfoPanel infoPanel) {
        infoPanel.getImpCityBehaviorType().reloadImage(LienzoDataHandler.getBufferedTexture(behavior.getImageIdentifier()).getImage());
    }

    /**
     * Alliance is tested before subject status, so a settlement matching both gets the ally sign.
     * When neither matches, the icon is only hidden and keeps whatever image it last had.
     */
    private void loadRelationToPlayer(LienzoSettlement settlement, LienzoCityManagerInfoPanel infoPanel) {
        boolean relationVisiblity = true;

        if(LienzoDataHandler.session.getGamer().isAlly(settlement))
            infoPanel.getImpDiplomaticRelationToPlayerType().reloadImage(LienzoDataHandler.getBufferedTexture("signOK").getImage());
        else if(LienzoDataHandler.session.getGamer().isSubjectSettlement(settlement))
            infoPanel.getImpDiplomaticRelationToPlayerType().reloadImage(LienzoDataHandler.getBufferedTexture("signSubdue").getImage());
        else
            relationVisiblity=false;

        infoPanel.getImpDiplomaticRelationToPlayerType().setVisible(relationVisiblity);
    }

    /**
     * This uses the same rule as loadMission: the upgrade-possible icon shows when the current
     * value is at least the maximum, such as 5 of 5.
     */
    private void loadCityUpgrading(int currentUpgradingValue, int maxUpgradingValue, LinkedList<LienzoBuilding> upgradedBuildingList, LienzoCityManagerInfoPanel infoPanel) {
        infoPanel.getPbmUpgrading().setMaximum(maxUpgradingValue);
        infoPanel.getPbmUpgrading().setValue(currentUpgradingValue);
        infoPanel.getImpUpgradingPossible().setVisible(currentUpgradingValue >= maxUpgradingValue);

    }

    /**
     * All three conditions must hold: upgrading has reached its maximum, there is no revolt, and
     * the settlement is a subject of the current gamer. The same threshold drives the
     * upgrade-possible icon in the info panel.
     */
    private void loadCityUpgradingButton(LienzoSettlement settlement, LienzoCityManagerPanel cityManagerPanel) {
        cityManagerPanel.getbUpgrade().setEnabled(settlement.getCurrentUpgradingState() >= settlement.getUpgradingMaxValue()
                                                  && !settlement.getRevoltManager().isRevolting()
                                                  && LienzoDataHandler.session.getGamer().isSubjectSettlement(settlement));
        loadUpgradedBuildings(settlement.getUpgradedBuildingList(), cityManagerPanel);
    }

    /**
     * The listing model is emptied first, so repeated loads do not pile up entries. Buildings are
     * then appended in list order, and an empty list leaves the listing empty.
     */
    private void loadUpgradedBuildings(LinkedList<LienzoBuilding> upgradedBuildingList, LienzoCityManagerPanel cityManagerPanel) {
        cityManagerPanel.getBuildingListing().getLmWorldObject().removeAllElements();

        Iterator<LienzoBuilding> iterator = upgradedBuildingList.iterator();
        while(iterator.hasNext()) {
            cityManagerPanel.getBuildingListing().getLmWorldObject().addElement(iterator.next());
        }
    }



    /**
     * Each stock count from the good storage is truncated to int before display; a stored 12.9,
     * for example, shows as "12". Supplies show a calculated production as the change value. The
     * other four goods show their absolute production modifier, cast to int and colored through
     * colorValueHTML.
     */
    private void loadGoods(LienzoSettlement settlement, LienzoCityManagerInfoPanel infoPanel) {
        infoPanel.getlSupplies().setText(((int)settlement.getGoodStorage().getGoodCount(1)) + "");
        infoPanel.getlSuppliesChange().setText(LienzoStringToolkit.colorValueHTML(settlement.calculateSuppliesProduction()));

        infoPanel.getlEquipment().setText(((int)settlement.getGoodStorage().getGoodCount(2)) + "");
        infoPanel.getlEquipmentChange().setText(LienzoStringToolkit.colorValueHTML((int) settlement.getEquipmentProductionAbsoluteModifier()));

        infoPanel.getlValuables().setText(((int)settlement.getGoodStorage().getGoodCount(3)) + "");
        infoPanel.getlValuablesChange().setText(LienzoStringToolkit.colorValueHTML((int) settlement.getValuablesProductionAbsoluteModifier()));


        infoPanel.getlCacao().setText(((int)settlement.getGoodStorage().getGoodCount(4)) + "");
        infoPanel.getlCacaoChange().setText(LienzoStringToolkit.colorValueHTML((int) settlement.getCacaoProductionAbsoluteModifier()));

        infoPanel.getlQuetzal().setText(((int)settlement.getGoodStorage().getGoodCount(5)) + "");
        infoPanel.getlQuetzalChange().setText(LienzoStringToolkit.colorValueHTML((int) settlement.getQuetzalProductionAbsoluteModifier()));
    }

    /**
     * The opinion toward the current gamer is always shown. The possessor modifier is shown only
     * for subjects; otherwise its text is reset to "0" and hidden.
     */
    private void loadOpinion(LienzoSettlement settlement, LienzoCityManagerInfoPanel infoPanel) {
        infoPanel.getlCityOpinionCount().setText(LienzoStringToolkit.colorValueHTML(settlement.getOpinionToGamer(LienzoDataHandler.session.getGamer())));

        if(LienzoDataHandler.session.getGamer().isSubjectSettlement(settlement)) {
            infoPanel.getlCityOpinionModifier().setText(LienzoStringToolkit.colorValueHTML(settlement.getOpinionPossessorModifier()));
            infoPanel.getlCityOpinionModifier().setVisible(true);
        }
        else {
            infoPanel.getlCityOpinionModifier().setText("0");
            infoPanel.getlCityOpinionModifier().setVisible(false);
        }
    }





    /**
     * The revolting icon follows the revolt flag directly in both directions.
     */
    private void loadRevolt(boolean isRevolting, LienzoCityManagerPanel cityManagerPanel) {
        cityManagerPanel.getImpRevolting().setVisible(isRevolting);
    }

    /**
     * The cast truncates toward zero, so a chance of 12.7 is shown as "12".
     */
    private void loadRevoltChance(double revoltChance, LienzoCityManagerInfoPanel infoPanel) {
        infoPanel.getlRevoltChanceCounter().setText(((int) revoltChance) + "");
    }

    /**
     * For non-subjects only visibility changes, so the hidden label keeps the last text written to
     * it.
     */
    private void loadRevoltChanceModifier(LienzoSettlement settlement, LienzoCityManagerInfoPanel infoPanel) {
        if(LienzoDataHandler.session.getGamer().isSubjectSettlement(settlement)) {
            infoPanel.getlRevoltChanceModifier().setVisible(true);
            infoPanel.getlRevoltChanceModifier().setText(LienzoStringToolkit.colorValueHTML((int) settlement.getRevoltManager().getRevoltModifier()));
        }
        else infoPanel.getlRevoltChanceModifier().setVisible(false);

    }

    /**
     * The caller truncates the inhabitant size to int before passing it here.
     */
    private void loadInhabitants(int inhabitantSize, LienzoCityManagerInfoPanel infoPanel) {
        infoPanel.getlInhabitantsCount().setText(inhabitantSize + "");
    }

    /**
     * The caller truncates morale to int, for example 7.9 becomes "7".
     */
    private void loadMoral(int moral, LienzoCityManagerInfoPanel infoPanel) {
        infoPanel.getlMoralCount().setText(moral + "");
    }


    /**
     * The tooltips repeat the panel values using the same truncation. Only supplies get a computed
     * change text; equipment, valuables, cacao and quetzal pass the fixed text "0" as their
     * change.
     */
    private void loadToolTipTexts(LienzoSettlement settlement, LienzoCityManagerInfoPanel infoPanel) {
        infoPanel.changeToolTipTextBehavior(LienzoDataHandler.getUIDescriptionPlain(settlement.getBehavior().getNameIdentifier()));
        infoPanel.changeToolTipTextRelation(getAllyType(settlement));

        // The revolt chance is read from the revolt manager again here instead of being reused
        // from loadRevoltChance, so the tooltip holds the value current at this call.
        infoPanel.prepareTooTipTextRevolt(((int)settlement.getRevoltManager().getRevoltChance()) + "");
        infoPanel.prepareTooTipTextMoral(((int)settlement.getMoral()) + "");
        infoPanel.prepareTooTipTextOpinion(settlement.getOpinionToGamer(LienzoDataHandler.session.getGamer()) + "", LienzoStringToolkit.colorValueHTML(settlement.getOpinionPossessorModifier()));
        infoPanel.prepareTooTipTextInhabitants(((int)settlement.getInhabitantSize() )+ "");
        infoPanel.prepareTooTipTextSupplies(((int)settlement.getGoodStorage().getGoodCount(1)) + "", LienzoStringToolkit.colorValueHTML(settlement.calculateSuppliesProduction()));
        infoPanel.prepareTooTipTextEquipment(((int)settlement.getGoodStorage().getGoodCount(2))+"", "0");
        infoPanel.prepareTooTipTextValuables(((int)settlement.getGoodStorage().getGoodCount(3)) + "", "0");
        infoPanel.prepareTooTipTextCacao(((int)settlement.getGoodStorage().getGoodCount(4))+"", "0");
        infoPanel.prepareTooTipTextQuetzal(((int)settlement.getGoodStorage().getGoodCount(5)) + "", "0");
        infoPanel.prepareTooTipTextUpgrading(settlement.getCurrentUpgradingState()  + "");
        infoPanel.prepareTooTipTextMission(settlement.getCurrentMissionState() + "");
    }

    /**
     * Uses the same precedence as loadRelationToPlayer, ally before subject, and falls back to the
     * "none" description. So even when no relation icon is shown, the tooltip still gets a text.
     */
    private String getAllyType(LienzoSettlement settlement) {
        if(LienzoDataHandler.session.getGamer().isAlly(settlement)) {
            return LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_relation_type_ally");
        }
        else if(LienzoDataHandler.session.getGamer().isSubjectSettlement(settlement)) {
            return LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_relation_type_subject");
        }
        else return LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_relation_type_none");
    }


}
