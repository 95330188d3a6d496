/*
 * Fills the HUD's hexagon presentation panel with session data. loadSessionInformation appends the
 * gamer's armies, then the uncovered and non-destroyed settlements, to the panel's world-object
 * list model, and reselects the current army or settlement. loadArmyData, loadMarket and
 * loadSettlement each fill a detail panel for one chosen object. All shared state lives in the
 * panel and in LienzoDataHandler; the loader keeps only the panel and a city-manager loader.
 */
package lienzo.game.hud.worldobjectselection.manager;

import java.util.Iterator;
import java.util.LinkedList;

import lienzo.game.hud.citymanager.manager.LienzoCityManagerDataLoader;
import lienzo.game.hud.worldobjectselection.LienzoHexagonPresentationPanel;
import lienzo.game.map.LienzoHexagon;
import lienzo.game.map.tools.LienzoHexagonSeeker;
import lienzo.game.session.LienzoPlayer;
import lienzo.game.worldobjects.LienzoGoods;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.army.LienzoRegiment;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;

public class LienzoSessionInfoDataLoader {

	private final LienzoCityManagerDataLoader cityManagerDataLoader = new LienzoCityManagerDataLoader();
	private final LienzoHexagonPresentationPanel sessionInfoPanel;
	
	public LienzoSessionInfoDataLoader(LienzoHexagonPresentationPanel sessionInfoPanel) {
		this.sessionInfoPanel = sessionInfoPanel;
	}
	
	/**
	 * Nothing here clears the list model; each load only adds elements, so the caller decides when
	 * the listing starts empty.
	 */
	public void loadSessionInformation() {
		loadArmies();
		loadSettlements();
		// Selection happens after loading so the value is already in the model. The army takes
		// priority over the settlement when both are set, and the true argument scrolls the
		// selected entry into view.
		if(LienzoDataHandler.getCurrentSelectedGamerArmy() != null) {
			this.sessionInfoPanel.getElementListing().getlWorldObject().setSelectedValue(LienzoDataHandler.getCurrentSelectedGamerArmy(), true);
		}else if(LienzoDataHandler.getCurrentSelectedSettlement() != null) {
			this.sessionInfoPanel.getElementListing().getlWorldObject().setSelectedValue(LienzoDataHandler.getCurrentSelectedSettlement(), true);
		}
	}
	
	private void loadArmies() {
		Iterator<LienzoArmy> iterator = LienzoDataHandler.session.getGamer().getArmyList().iterator();
		while(iterator.hasNext()) {
			this.sessionInfoPanel.getElementListing().getLmWorldObject().addElement(iterator.next());
		}
	}
	
	private void loadSettlements() {
		// Hexagons come from the seeker with argument 5. Only uncovered hexagons are read, so
		// settlements on covered hexagons stay out of the listing.
		LinkedList<LienzoHexagon> settlementList = LienzoHexagonSeeker.seekHexagonList(5);
		LinkedList<LienzoSettlement> subjectList = new LinkedList<LienzoSettlement>();
		LinkedList<LienzoSettlement> allianceList = new LinkedList<LienzoSettlement>();
		LinkedList<LienzoSettlement> otherList = new LinkedList<LienzoSettlement>();
		LinkedList<LienzoSettlement> marketList = new LinkedList<LienzoSettlement>();
		
		LienzoHexagon hexagon = null; LinkedList<LienzoWorldObject> hexagonObjects = null;
		Iterator<LienzoHexagon> iterator = settlementList.iterator();
		while(iterator.hasNext()) {
			hexagon = iterator.next();
			if(hexagon.isUncovered()) {
				hexagonObjects = hexagon.getWorldObjectList();
				iterateHexagonObjects(hexagonObjects, subjectList, allianceList, otherList, marketList);
			}
		}
		// The listing order is allies, subjects, others, then markets, whatever the order on the
		// map.
		fillSessionInfoListing(allianceList);
		fillSessionInfoListing(subjectList);
		fillSessionInfoListing(otherList);
		fillSessionInfoListing(marketList);
	}
	
	/**
	 * Sorts each non-destroyed settlement into at most one list. The ally test comes first, so a
	 * settlement that is both ally and subject ends up in the ally list.
	 */
	private void iterateHexagonObjects(LinkedList<LienzoWorldObject> hexagonObjects,
			LinkedList<LienzoSettlement> subjectList, LinkedList<LienzoSettlement> allianceList,
			LinkedList<LienzoSettlement> otherList, LinkedList<LienzoSettlement> marketList) {
		LienzoPlayer gamer = LienzoDataHandler.session.getGamer();
		LienzoWorldObject worldObject = null; LienzoSettlement settlement = null;
		Iterator<LienzoWorldObject> iterator = hexagonObjects.iterator();
		while(iterator.hasNext()) {
			worldObject = iterator.next();
			if(worldObject instanceof LienzoSettlement) {
				settlement = (LienzoSettlement)worldObject;
				if(!settlement.isDestroyed()) {
					if(gamer.isAlly(settlement)) {
						allianceList.add(settlement);
					}else if(gamer.isSubjectSettlement(settlement)){
						subjectList.add(settlement);
					}else if(!gamer.isAlly(settlement) && !gamer.isSubjectSettlement(settlement)) {
						otherList.add(settlement);
					}else if(settlement.isWorldObjectType(4)) {
						marketList.add(settlement);
					}
				}
			}
		}
	}
	
	private void fillSessionInfoListing(LinkedList<LienzoSettlement> settlementList) {
		Iterator<LienzoSettlement> iterator = settlementList.iterator();
		while(iterator.hasNext()) {
			this.sessionInfoPanel.getElementListing().getLmWorldObject().addElement(iterator.next());
		}		
	}
			
	/**
	 * Resets the army panel and shows the supply use per turn and equipment use per fight, each
	 * rounded up with Math.ceil. For example, 2.1 becomes the text "3.0". It then lists every
	 * regiment of the army, which must not be null.
	 */
	public void loadArmyData(LienzoArmy seletedArmy) {
		this.sessionInfoPanel.getArmyListingPanel().reset();
		this.sessionInfoPanel.getArmyListingPanel().getlSuppliesUsage().setText(""+Math.ceil(seletedArmy.getSuppliesUsagePerTurn()));
		this.sessionInfoPanel.getArmyListingPanel().getlEquipmentUsage().setText(""+Math.ceil(seletedArmy.getEquipmentUsagePerFight()));
		Iterator<LienzoRegiment> iterator = seletedArmy.getRegimentList().iterator();
		while(iterator.hasNext()) {
			this.sessionInfoPanel.getArmyListingPanel().getWorldObjectInfoListing().getLmWorldObject().addElement(iterator.next());
		}
	}
	
	/**
	 * Resets the market listing, then lists the goods from the settlement's storage in their
	 * stored order.
	 */
	public void loadMarket(LienzoSettlement market) {
		this.sessionInfoPanel.getMarketListing().reset();
		LinkedList<LienzoGoods> storedGoods = market.getGoodStorage().getGoodsList();
		Iterator<LienzoGoods> iterator = storedGoods.iterator();
		while(iterator.hasNext()) {
			this.sessionInfoPanel.getMarketListing().getWorldObjectInfoListing().getLmWorldObject().addElement(iterator.next());
		}
	}
	
	/**
	 * Hands the settlement and the panel's settlement sub-panel to the city-manager loader, which
	 * fills it.
	 */
	public void loadSettlement(LienzoSettlement settlement) {
		this.cityManagerDataLoader.reloadInfoPanel(settlement, this.sessionInfoPanel.getSettlementPanel());
	}
	
}
