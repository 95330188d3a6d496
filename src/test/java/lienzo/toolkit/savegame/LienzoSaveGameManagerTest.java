/*
 * Checks a save round trip: starts a test game, saves its map, then confirms the returned path,
 * that the file appears in the manager's listing, and that loading gives a save-game root with one
 * child per hexagon. It also checks that the last child carries the last hexagon's coordinates and
 * uncovered flag as strings.
 */
package lienzo.toolkit.savegame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.jdom2.Element;
import org.junit.jupiter.api.Test;

import lienzo.LienzoTestGame;
import lienzo.game.map.LienzoHexagon;
import lienzo.game.map.LienzoMap;
import lienzo.main.LienzoDataHandler;

class LienzoSaveGameManagerTest {

	@Test
	void savedMapIsListedAndReadBackWithOneElementPerHexagon() throws InterruptedException {
		LienzoTestGame.startGame(1);
		LienzoMap map = LienzoDataHandler.session.getMap();
		LienzoSaveGameManager manager = new LienzoSaveGameManager();

		// The file is deleted in the finally block, so a failed assertion does not leave it in the
		// save games directory.
		File file = manager.saveGame(map, "test_save");
		try {
			assertEquals(new File("save games", "test_save.xml"), file);
			assertTrue(manager.loadSaveGameList().contains(file));

			manager.loadSaveGame();
			List<Element> hexagons = manager.getSaveGameRoot().getChildren();
			assertEquals(LienzoSaveGameManager.ELEMENT_SAVEGAME, manager.getSaveGameRoot().getName());
			assertEquals(map.getHexagonList().size(), hexagons.size());
			LienzoHexagon hexagon = map.getHexagonList().getLast();
			// Pairing the last child with the last hexagon assumes elements are written in hexagon
			// list order.
			Element element = hexagons.get(hexagons.size() - 1);
			assertEquals(String.valueOf(hexagon.getCenter().getX()), element.getAttributeValue(LienzoSaveGameManager.ATTRIBUTE_X));
			assertEquals(String.valueOf(hexagon.getCenter().getY()), element.getAttributeValue(LienzoSaveGameManager.ATTRIBUTE_Y));
			assertEquals(String.valueOf(hexagon.isUncovered()), element.getAttributeValue(LienzoSaveGameManager.ATTRIBUTE_UNCOVERED));
		} finally {
			file.delete();
		}
	}
}
