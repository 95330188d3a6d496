/*
 * Generates full sessions through LienzoTestGame and then inspects the static session in
 * LienzoDataHandler. The checks are that the gamer's first army stands on a hexagon of the map,
 * that settlements and non-plain terrain exist, and that the game view sits in the main frame. A
 * second test takes a copy of the buffered historical cities that the player can't select and
 * checks that generating a map leaves that list as it was.
 */
package lienzo.factory.sessionfactory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedList;

import org.junit.jupiter.api.Test;

import lienzo.LienzoTestGame;
import lienzo.dataloader.data.LienzoEntityHistoricalCity;
import lienzo.game.map.LienzoHexagon;
import lienzo.game.session.LienzoPlayer;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;

class LienzoSessionFactoryTest {

	@Test
	void generatedMapHoldsThePlayersArmyAndSettlements() throws InterruptedException {
		LienzoTestGame.startGame(1);

		LienzoPlayer gamer = LienzoDataHandler.session.getGamer();
		assertFalse(gamer.getArmyList().isEmpty());
		LienzoArmy army = gamer.getArmyList().getFirst();
		assertTrue(army.getSize() > 0);
		// The army must be registered in its own hexagon, not merely point to it.
		assertTrue(army.getCurrentField().isWorldObjectInHexagon(army));
		assertTrue(LienzoDataHandler.session.getMap().getHexagonList().contains(army.getCurrentField()));

		int settlements = 0;
		int plains = 0;
		for (LienzoHexagon hexagon : LienzoDataHandler.session.getMap().getHexagonList()) {
			settlements += hexagon.getSpecificWorldObjects(LienzoSettlement.class).size();
			if (hexagon.getTerrainID() == LienzoHexagon.TERRAIN_ID_PLAIN) {
				plains++;
			}
		}
		// More than one settlement is required, not just at least one.
		assertTrue(settlements > 1);
		// Forests, hills and rivers give their hexagons another terrain than plain.
		assertTrue(plains < LienzoDataHandler.session.getMap().getHexagonList().size());
		assertTrue(LienzoDataHandler.mainFrame.getContentPane().isAncestorOf(LienzoDataHandler.gameView));
	}

	@Test
	void generatingAMapLeavesTheBufferedHistoricalCities() throws InterruptedException {
		LienzoTestGame.loadData();
		LinkedList<LienzoEntityHistoricalCity> cities = LienzoDataHandler.dataBuffer.getHistoricalCityBuffer().getHistoricalCitiesNotSelectableByPlayer();
		// A copy is needed because cities is the live buffer list; comparing it with itself after
		// the generation would always pass.
		LinkedList<LienzoEntityHistoricalCity> before = new LinkedList<>(cities);

		LienzoTestGame.startGame(0);

		assertEquals(before, cities);
	}
}
