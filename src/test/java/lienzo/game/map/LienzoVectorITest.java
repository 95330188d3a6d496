/*
 * Checks two geometric parts of the map. The first is the neighbour search of
 * LienzoHexagonEnvironsAssembler, which must find hexagons by the value of their centres. The
 * second is the hit test of a single hexagon against its drawn outline. Each hexagon gets a new
 * LienzoVectorI, so the search depends on LienzoVectorI.equals rather than on identity.
 */
package lienzo.game.map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.geom.Point2D;

import java.util.LinkedList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lienzo.LienzoTestGame;
import lienzo.game.map.tools.LienzoHexagonEnvironsAssembler;

class LienzoVectorITest {

	@BeforeAll
	static void loadData() {
		// Each hexagon's renderer looks its textures up.
		LienzoTestGame.loadData();
	}

	@Test
	void neighbourSearchFindsHexagonsByTheValueOfTheirCentre() {
		LinkedList<LienzoHexagon> hexagonList = new LinkedList<>();
		hexagonList.add(new LienzoHexagon(new LienzoVectorI(0, 0), new LienzoVectorD(5, 5), 2, 1, 1));
		for (int[] offset : LienzoHexagonEnvironsAssembler.DIMENSION_TWO) {
			hexagonList.add(new LienzoHexagon(new LienzoVectorI(offset[0], offset[1]), new LienzoVectorD(5, 5), 2, 1, 1));
		}
		// The hexagon far away at 600,600 is a decoy that the search must not return.
		hexagonList.add(new LienzoHexagon(new LienzoVectorI(600, 600), new LienzoVectorD(5, 5), 2, 1, 1));

		LinkedList<LienzoHexagon> environs = new LienzoHexagonEnvironsAssembler(hexagonList)
				.findChildHexagonList(new LienzoVectorI(0, 0), LienzoHexagonEnvironsAssembler.DIMENSION_TWO);

		assertEquals(6, environs.size());
		assertEquals(new LienzoVectorI(-150, -100), environs.getFirst().getCenter());
	}

	@Test
	void clickTestMatchesTheDrawnHexagonNearItsTopAndSlantedSides() {
		LienzoHexagon hexagon = new LienzoHexagon(new LienzoVectorI(0, 0), new LienzoVectorD(5, 5), 2, 1, 1);
		// The drawn outline is 200 pixels high, so both points lie inside it.
		assertTrue(hexagon.contains(0, -95) && hexagon.contains(78, -40));
		assertTrue(hexagon.isInsideHexagon(new Point2D.Float(0, -95)));
		assertTrue(hexagon.isInsideHexagon(new Point2D.Float(78, -40)));
		// At x 90, on the same height, the point lies past the slanted side, so both tests must
		// reject it.
		assertFalse(hexagon.contains(90, -40) || hexagon.isInsideHexagon(new Point2D.Float(90, -40)));
	}
}
