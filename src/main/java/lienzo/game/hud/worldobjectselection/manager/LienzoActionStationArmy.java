/*
 * Swing action that stations the gamer's armies in a settlement on the selected hexagon. It takes
 * the first settlement found there and requires that the gamer rules it. It then collects every
 * army on the hexagon that the gamer owns and merges them into one army through the organise
 * manager. If that army has enough points for stationArmy, it is stationed in the settlement and
 * the settlement management HUD is reloaded for both.
 */
package lienzo.game.hud.worldobjectselection.manager;

import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.AbstractAction;

import lienzo.game.hud.armymanager.manager.LienzoArmyManagementOrganiseArmyManager;
import lienzo.game.map.LienzoHexagon;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;

public class LienzoActionStationArmy extends AbstractAction {

	private final LienzoArmyManagementOrganiseArmyManager organiseArmyManager = new LienzoArmyManagementOrganiseArmyManager();
	
	@Override
	public void actionPerformed(ActionEvent e) {
		LienzoHexagon selectedHexagon = LienzoDataHandler.getCurrentSeletedHexagon();
		if(selectedHexagon != null) {
			LienzoSettlement settlement = getSettlementInHexagon(selectedHexagon);
			if(settlement != null && LienzoDataHandler.session.getGamer().isSubjectSettlement(settlement)) {
				LinkedList<LienzoArmy> armyList = getGamerArmies(selectedHexagon);
				// The owned list may be empty or hold a single army; a null result from the merge
				// skips stationing.
				LienzoArmy army = this.organiseArmyManager.mergeArmies(armyList, selectedHexagon);
				if(army != null && army.enoughPointsOfAction("stationArmy")) {
					army.station();
					settlement.stationArmy(army);
					LienzoDataHandler.getHUD().reloadSettlementManagement(settlement, army);
				}
				// Repaints whenever the settlement belongs to the gamer, whether or not stationing
				// took place.
				LienzoDataHandler.repaintGameView();
			}
		}
	}
	
	/**
	 * Returns the first settlement in the hexagon's object list, or null if there is none.
	 */
	private LienzoSettlement getSettlementInHexagon(LienzoHexagon hexagon) {
		LienzoWorldObject worldObject = null;
		Iterator<LienzoWorldObject> iterator = hexagon.getWorldObjectList().iterator();
		while(iterator.hasNext()) {
			worldObject = iterator.next();
			if(worldObject instanceof LienzoSettlement) {
				return (LienzoSettlement)worldObject;
			}
		}
		return null;
	}
	
	/**
	 * Keeps the owned armies in the order of the hexagon's object list; the result is empty, not
	 * null, when none match.
	 */
	private LinkedList<LienzoArmy> getGamerArmies(LienzoHexagon hexagon) {
		LinkedList<LienzoArmy> result = new LinkedList<LienzoArmy>();
		LienzoWorldObject worldObject = null; LienzoArmy army = null;
		Iterator<LienzoWorldObject> iterator = hexagon.getWorldObjectList().iterator();
		while(iterator.hasNext()) {
			worldObject = iterator.next();
			if(worldObject instanceof LienzoArmy) {
				army = (LienzoArmy)worldObject;
				if(LienzoDataHandler.session.getGamer().isArmyBelongingToPlayer(army)) {
					result.add(army);
				}
			}
		}
		return result;
	}
}
