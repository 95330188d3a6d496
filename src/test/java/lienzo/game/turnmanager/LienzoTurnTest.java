/*
 * Runs turn and battle logic in one started game whose map all tests share. Helpers pick a
 * settlement that is neither the gamer's subject nor owned by any player, and they create gamer
 * armies on its hexagon. The tests close a won battle through the diplomacy panel and fire
 * artillery from the battle panel. They also run the event turn manager until an event is listed,
 * run the hexagon turn manager over an empty army, and check the station button on a subject
 * settlement. Armies created here stay in their hexagons for later tests.
 */
package lienzo.game.turnmanager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.DefaultListModel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lienzo.LienzoTestGame;
import lienzo.engine.userinterface.list.LienzoLitstingObjectInterface;
import lienzo.game.hud.occurring.data.LienzoEvent;
import lienzo.game.hud.occurring.data.LienzoEventBattle;
import lienzo.game.hud.worldobjectselection.manager.LienzoWorldObjectHexagonButtonManager;
import lienzo.game.map.LienzoHexagon;
import lienzo.game.session.LienzoPlayer;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.army.LienzoRegiment;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;

class LienzoTurnTest {

	@BeforeAll
	static void startGame() throws InterruptedException {
		LienzoTestGame.startGame(0);
	}

	@Test
	void endingTheNegotiationAfterAWonBattleClosesTheBattleEvent() {
		LienzoSettlement settlement = findSettlement();
		LienzoArmy army = newGamerArmy(LienzoDataHandler.session.getMap().getHexagon(settlement), 50);
		LienzoEventBattle battle = new LienzoEventBattle(army, settlement);
		LienzoDataHandler.addEvent(battle, false);
		battle.battleDone();
		LienzoDataHandler.getHUD().reloadDiplomacy(battle);

		LienzoDataHandler.getHUD().getDiplomacyManager().getDiplomacyPanel().getbEndDiplomacy().doClick();

		// Ending the diplomacy must close the whole battle event, not just the diplomacy step, and
		// the army must no longer be in battle.
		assertTrue(battle.isDiplomacyDone());
		assertFalse(army.isInBattle());
		assertTrue(battle.isEventDone());
	}

	@Test
	void artilleryLowersTheDefendersMoraleByItsShotsPercent() {
		LienzoSettlement settlement = findSettlement();
		LienzoArmy army = newGamerArmy(LienzoDataHandler.session.getMap().getHexagon(settlement), 50);
		// Two pieces on the first of four shots give 2 x 4 = 8 percent.
		army.addRegiment(new LienzoRegiment(2, "Ally", 4));
		LienzoDataHandler.getHUD().reloadBattle(army, settlement);
		LienzoRegiment defender = settlement.getArmy().getRegimentList().getFirst();
		double moral = defender.getMoral();

		LienzoDataHandler.getHUD().getBattleManager().getBattlePanel().getbArtillery().doClick();

		// Worked example: a defender at morale 50 falls to 50 x 0.92 = 46; Math.max keeps the
		// expected value at 1 or above.
		assertEquals(Math.max(1, moral * 0.92), defender.getMoral(), 0.001);
	}

	@Test
	void endOfTurnListsTheTriggeredEventsOfTheDataFile() {
		LienzoTurnManagerEvent eventManager = new LienzoTurnManagerEvent();
		DefaultListModel<LienzoLitstingObjectInterface> listing = LienzoDataHandler.gameView.getHUD().getOccuringManager().getOccuringPanel().getOccuringListing().getLmWorldObject();
		// Each turn clears the listing first. The chance of an event grows by one percent with
		// every turn it does not happen.
		eventManager.manageTurn();
		// After the first call, up to 100 more turns run, each one raising the chance by another
		// percent, and the loop stops at the first turn that lists an event.
		for (int turn = 0; turn < 100 && listing.isEmpty(); turn++) {
			eventManager.manageTurn();
		}
		assertFalse(listing.isEmpty());
		// The listed event must come from the loaded data file, which is checked through its event
		// data.
		assertTrue(LienzoDataHandler.dataBuffer.getEventBuffer().getEventList().contains(((LienzoEvent) listing.get(0)).getEventData()));
	}

	@Test
	void endOfTurnGoesOnWhenAnArmyIsWipedOut() {
		LienzoHexagon hexagon = LienzoDataHandler.session.getMap().getHexagon(findSettlement());
		// Gamer armies go to the front of the list, so the empty army comes before the other two.
		LienzoArmy army = newGamerArmy(hexagon, 50);
		LienzoArmy emptyArmy = newGamerArmy(hexagon, 0);

		// The hexagon turn has to remove the army with no regiment and still carry on to the army
		// behind it.
		new LienzoTurnManagerHexagon().manageTurn();

		assertFalse(hexagon.isWorldObjectInHexagon(emptyArmy));
		assertTrue(hexagon.isWorldObjectInHexagon(army));
	}

	@Test
	void stationButtonIsEnabledOnASubjectSettlementWithAnArmy() {
		LienzoSettlement settlement = findSettlement();
		// Handing the settlement to the gamer makes it a subject settlement, and the army added
		// next supplies the second condition in the test's name.
		settlement.changePossessor(LienzoDataHandler.session.getGamer());
		newGamerArmy(LienzoDataHandler.session.getMap().getHexagon(settlement), 50);

		assertTrue(LienzoWorldObjectHexagonButtonManager.isArmyStationEnabled(settlement));
	}

	private static LienzoSettlement findSettlement() {
		for (LienzoHexagon hexagon : LienzoDataHandler.session.getMap().getHexagonList()) {
			for (Object worldObject : hexagon.getSpecificWorldObjects(LienzoSettlement.class)) {
				LienzoSettlement settlement = (LienzoSettlement) worldObject;
				// The scan runs over the hexagons in list order, so calls made after the
				// stationing test, which hands its pick to the gamer, return a different
				// settlement.
				if (!LienzoDataHandler.session.getGamer().isSubjectSettlement(settlement) && settlement.getPossessorPlayer() == null) {
					return settlement;
				}
			}
		}
		throw new AssertionError("no free settlement on the map");
	}

	private static LienzoArmy newGamerArmy(LienzoHexagon hexagon, double size) {
		LienzoPlayer gamer = LienzoDataHandler.session.getGamer();
		LienzoArmy army = new LienzoArmy(hexagon, gamer);
		// A size of 0 adds no regiment, which leaves an army without men for the wipe-out test.
		if (size > 0) {
			army.addRegiment(new LienzoRegiment(size, "Ally", 2));
		}
		return army;
	}
}
