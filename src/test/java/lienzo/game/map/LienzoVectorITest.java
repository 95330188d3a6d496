package lienzo.game.map;

import static org.junit.jupiter.api.Assertions.assertEquals;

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
		hexagonList.add(new LienzoHexagon(new LienzoVectorI(600, 600), new LienzoVectorD(5, 5), 2, 1, 1));

		LinkedList<LienzoHexagon> environs = new LienzoHexagonEnvironsAssembler(hexagonList)
				.findChildHexagonList(new LienzoVectorI(0, 0), LienzoHexagonEnvironsAssembler.DIMENSION_TWO);

		assertEquals(6, environs.size());
		assertEquals(new LienzoVectorI(-150, -100), environs.getFirst().getCenter());
	}
}
