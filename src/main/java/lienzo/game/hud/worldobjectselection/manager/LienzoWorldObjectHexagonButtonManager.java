/*
 * Decides which action buttons of the hexagon presentation panel are enabled for a selected world
 * object. enableButtons turns all of them off when nothing is selected, when the selection is a
 * disabled army, or when the game is not running. Otherwise each button gets its own test. Most
 * tests ask isGamerArmyInFieldForAction how many of the gamer's armies on the object's hexagon can
 * pay a named action, then combine that count with ownership, alliance, revolt and destruction
 * checks. The diplomacy and station tests are static and need no instance.
 */
package lienzo.game.hud.worldobjectselection.manager;

import java.util.Iterator;
import java.util.LinkedList;

import lienzo.game.hud.worldobjectselection.LienzoHexagonPresentationPanel;
import lienzo.game.map.LienzoHexagon;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;

public class LienzoWorldObjectHexagonButtonManager {

	private final LienzoHexagonPresentationPanel hexagonPresentationPanel;
	
	public LienzoWorldObjectHexagonButtonManager(LienzoHexagonPresentationPanel hexagonPresentationPanel) {
		this.hexagonPresentationPanel = hexagonPresentationPanel;
	}
	
	public void enableButtons(LienzoWorldObject selectedWorldObject) {
		// Operator precedence groups the inner test as (army not enabled) or (game not running),
		// so a stopped game disables every button for any object.
		if(selectedWorldObject == null || (selectedWorldObject instanceof LienzoArmy
				&& !((LienzoArmy)selectedWorldObject).isArmyEnable() || !LienzoDataHandler.isGameRunning)) {
			this.disableButtons();
		}else {
			this.hexagonPresentationPanel.getbTrade().setEnabled(isTradeEnabled(selectedWorldObject));
			this.hexagonPresentationPanel.getbDiplomacy().setEnabled(isDiplomacyEnabled(selectedWorldObject));
			// Scout and divide both require an army the gamer owns; divide also requires points
			// for devideArmy.
			this.hexagonPresentationPanel.getbScout().setEnabled(selectedWorldObject instanceof LienzoArmy && LienzoDataHandler.session.getGamer().isArmyBelongingToPlayer((LienzoArmy)selectedWorldObject));
			this.hexagonPresentationPanel.getbAttack().setEnabled(isFightEnabled(selectedWorldObject));
			this.hexagonPresentationPanel.getbDevideArmy().setEnabled(selectedWorldObject instanceof LienzoArmy && LienzoDataHandler.session.getGamer().isArmyBelongingToPlayer((LienzoArmy)selectedWorldObject) && ((LienzoArmy)selectedWorldObject).enoughPointsOfAction("devideArmy"));
			this.hexagonPresentationPanel.getbMergeArmy().setEnabled(isMergeEnabled(selectedWorldObject));
			// Management is enabled only for a non-destroyed settlement that is neither of type 4
			// nor of type 2.
			this.hexagonPresentationPanel.getbSettlementManagement().setEnabled(selectedWorldObject instanceof LienzoSettlement && !(selectedWorldObject.isWorldObjectType(4)) && !(selectedWorldObject.isWorldObjectType(2)) && !((LienzoSettlement)selectedWorldObject).isDestroyed());
			this.hexagonPresentationPanel.getbStationArmy().setEnabled(isArmyStationEnabled(selectedWorldObject));
		}
	}
	
	/**
	 * True only for a settlement of type 4 with at least one gamer army on its hexagon that can
	 * pay the trade cost.
	 */
	protected boolean isTradeEnabled(LienzoWorldObject selectedWorldObject) {
		if(selectedWorldObject instanceof LienzoSettlement) {
			boolean isMarket = selectedWorldObject.isWorldObjectType(4);
			boolean isGamerArmyInField = isGamerArmyInFieldForAction(LienzoDataHandler.session.getMap().getHexagon(selectedWorldObject), "trade") >= 1;
			if(isMarket && isGamerArmyInField) {
				return true;
			}else {
				return false;
			}
		}else {
			return false;
		}
	}
	
	/**
	 * Requires an army the gamer owns and at least two qualifying armies on its current field; the
	 * selected army can count as one of the two.
	 */
	protected boolean isMergeEnabled(LienzoWorldObject selectedWorldObject) {
		if(selectedWorldObject instanceof LienzoArmy) {
			LienzoArmy army = (LienzoArmy)selectedWorldObject;
			boolean isGamerArmy = LienzoDataHandler.session.getGamer().isArmyBelongingToPlayer(army);
			boolean isMergePossible = isGamerArmyInFieldForAction(army.getCurrentField(), "mergeArmy") >= 2;
			if(isGamerArmy && isMergePossible) {
				return true;
			}else {
				return false;
			}
		}else {
			return false;
		}
	}
	
	/**
	 * Requires a settlement of type 0, 1 or 3 that is not destroyed, is not revolting and allows
	 * diplomacy, with at least one gamer army on its hexagon that can pay the diplomacy cost.
	 */
	public static boolean isDiplomacyEnabled(LienzoWorldObject selectedWorldObject) {
		if(selectedWorldObject instanceof LienzoSettlement) {
			LienzoSettlement settlement = (LienzoSettlement)selectedWorldObject;
			boolean isSettlement = (selectedWorldObject.isWorldObjectType(0) || selectedWorldObject.isWorldObjectType(1)) || selectedWorldObject.isWorldObjectType(3);
			boolean isGamerArmyInField = isGamerArmyInFieldForAction(LienzoDataHandler.session.getMap().getHexagon(selectedWorldObject), "diplomacy") >= 1;
			boolean isRevolting = settlement.getRevoltManager().isRevolting();
			if(!isRevolting && isGamerArmyInField && isSettlement && !settlement.isDestroyed() && !settlement.getRevoltManager().isRevolting() && settlement.isDiplomacyPossible()) {
				return true;
			}else {
				return false;
			}
		}else {
			return false;
		}
	}
	
	/**
	 * A fight needs a settlement that is not an ally, not destroyed, whose requerimiento has been
	 * read, and a gamer army on its hexagon that can pay the battle cost. A subject settlement
	 * qualifies only while it revolts: for example, a revolting subject with one such army gives
	 * true, and a calm subject gives false.
	 */
	protected boolean isFightEnabled(LienzoWorldObject selectedWorldObject) {
		if(selectedWorldObject instanceof LienzoSettlement) {
			LienzoSettlement settlement = (LienzoSettlement)selectedWorldObject;
			boolean isAlly = LienzoDataHandler.session.getGamer().isAlly(settlement);
			boolean isSubject = LienzoDataHandler.session.getGamer().isSubjectSettlement(settlement);
			boolean isGamerArmyInField = isGamerArmyInFieldForAction(LienzoDataHandler.session.getMap().getHexagon(settlement), "battle") >= 1;
			if(isGamerArmyInField && !isAlly && (!isSubject || (isSubject && settlement.getRevoltManager().isRevolting())) && !settlement.isDestroyed() && settlement.isRequerimientoRead()) {
				return true;
			}else {
				return false;
			}
		}else {
			return false;
		}
	}
	
	/**
	 * Requires a subject settlement that is not revolting, with at least one gamer army on its
	 * hexagon that can pay the stationArmy cost.
	 */
	public static boolean isArmyStationEnabled(LienzoWorldObject selectedWorldObject) {
		if(selectedWorldObject instanceof LienzoSettlement) {
			LienzoSettlement settlement = (LienzoSettlement)selectedWorldObject;
			LienzoHexagon settlementHexagon = LienzoDataHandler.session.getMap().getHexagon(settlement);
			boolean isSubject = LienzoDataHandler.session.getGamer().isSubjectSettlement(settlement);
			boolean isRevolting = settlement.getRevoltManager().isRevolting();
			if((isSubject) && (isGamerArmyInFieldForAction(settlementHexagon, "stationArmy") >= 1) && !isRevolting) {
				return true;
			}else {
				return false;
			}
		}else {
			return false;
		}
	}
	
	/**
	 * Switches off the same eight buttons that enableButtons sets.
	 */
	public void disableButtons() {
		this.hexagonPresentationPanel.getbTrade().setEnabled(false);
		this.hexagonPresentationPanel.getbDiplomacy().setEnabled(false);
		this.hexagonPresentationPanel.getbSettlementManagement().setEnabled(false);
		this.hexagonPresentationPanel.getbScout().setEnabled(false);
		this.hexagonPresentationPanel.getbAttack().setEnabled(false);
		this.hexagonPresentationPanel.getbDevideArmy().setEnabled(false);
		this.hexagonPresentationPanel.getbMergeArmy().setEnabled(false);
		this.hexagonPresentationPanel.getbStationArmy().setEnabled(false);
	}
	
	// Counts the gamer's enabled armies on the hexagon that have enough action points for the given action.
	public static int isGamerArmyInFieldForAction(LienzoHexagon hexagon, String actionIdentifier) {
		// The hexagon must not be null. Ownership is compared by reference against the session
		// gamer. Armies listed on the hexagon whose current field is another hexagon are not
		// counted. For example, two enabled gamer armies where only one has enough points return
		// 1.
		LinkedList<LienzoWorldObject> armyList = hexagon.getSpecificWorldObjects(LienzoArmy.class);
		LienzoArmy army = null; int armyCounter = 0;
		Iterator<LienzoWorldObject> iterator = armyList.iterator();
		while(iterator.hasNext()) {
			army = (LienzoArmy)iterator.next();
			if(army.getPossessorPlayer() == LienzoDataHandler.session.getGamer() && army.getCurrentField() == hexagon
					&& army.isArmyEnable() && army.enoughPointsOfAction(actionIdentifier)) {
				armyCounter++;
			}
		}
		return armyCounter;
	}
}
