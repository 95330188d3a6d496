package lienzo.engine.engine2D.renderer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Iterator;
import java.util.LinkedList;

import lienzo.dataloader.data.LienzoBufferedTexture;
import lienzo.game.map.LienzoHexagon;
import lienzo.game.map.LienzoVectorI;
import lienzo.game.worldobjects.LienzoEcologicalObject;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;
import lienzo.toolkit.LienzoImageResizer;
import lienzo.toolkit.LienzoMath;

/**
 * Class which handles all rendering activities for a hexagon: the hexagon
 * itself and the world objects placed on it.
 */
public class LienzoHexagonRenderer2D {
	/**
	 * One of these IDs is picked at random for each renderer when it is built;
	 * getRandomBattleImage indexes this array, so entries must stay valid texture IDs.
	 */
	protected final static String[] troopIDs = new String[] { "spanishCavalryAlly", "spanishMeleeAlly",
			"spanishLongrangeAlly", "nahuaMeleeAlly", "nahuaMeleeSpecialAlly", "nahuaLongrangeAlly" };

	protected final LienzoHexagon hexagon;

	protected final LinkedList<Object[][]> positionList = new LinkedList<Object[][]>();
	/**
	 * Six slots, one per entry in worldObjectFields. Slot [i][0] holds a LienzoWorldObject or
	 * null, [i][1] an Integer index into worldObjectFields; a filled slot with a null index fails
	 * when unboxed.
	 */
	protected final Object[][] worldObjectPosition = new Object[6][2];

	/**
	 * Pixel offsets from the hexagon centre, one per slot; e.g. index 2 places an object at
	 * (centre.X + 75, centre.Y).
	 */
	protected final static int[][] worldObjectFields = new int[][] {
			{-25, 75},
			{25, 75},
			{75, 0},
			{25, -75},
			{-25, -75},
			{-75, 0} };

	/**
	 * These textures are loaded as the renderer is built, so they must already be available
	 * through LienzoDataHandler at that point.
	 */
	protected BufferedImage subdueImage = getImage("signSubdueAction");
	protected BufferedImage formAlliance = getImage("signFormAlliance");
	protected BufferedImage foughtBattle = getImage("signBattle");
	protected BufferedImage troops = getRandomBattleImage();

	public LienzoHexagonRenderer2D(LienzoHexagon hexagon) {
		this.hexagon = hexagon;
	}

	private BufferedImage getImage(String id) {
		LienzoBufferedTexture texture = LienzoDataHandler.getBufferedTexture(id);
		BufferedImage image = (LienzoImageResizer.resizeImage(texture.getImage(), texture.getPictureSize(), texture.getPictureSize()));
		return LienzoImageResizer.reverseImage(image);
	}

	/**
	 * Picks one of the troop images at random.
	 */
	private BufferedImage getRandomBattleImage() {
		int index = LienzoMath.getValueBetween(0, troopIDs.length - 1);
		return getImage(troopIDs[index]);
	}

	/**
	 * The caller's colour is restored at the end. Content is drawn when the hexagon is uncovered
	 * or battlefield mode is off; otherwise a covered, non-closed hexagon is filled white.
	 */
	public void render(Graphics2D g2D, boolean renderGrid, boolean renderFogOfWar, boolean renderBattlefield, boolean debugModeActive) {
		Color previousColor = g2D.getColor();

		// Real playing field
		if (hexagon.isUncovered() || !renderBattlefield) {
			renderHexagonContent(g2D, renderBattlefield);
		} else {
			// Covered hexagon
			if (!hexagon.isHexagonClosed()) {
				g2D.setColor(Color.WHITE);
				g2D.fillPolygon(hexagon);
			}
		}


		g2D.setColor(Color.BLACK);
		renderHexagonBorders(g2D, renderGrid);

		if (debugModeActive) {
			renderContentForDebuging(g2D);
		}
		g2D.setColor(previousColor);
	}

	private void renderHexagonBorders(Graphics2D g2D, boolean renderGrid) {
		if (renderGrid) {
			g2D.setColor(Color.BLACK);
			g2D.drawPolygon(hexagon);
		}
	}

	private void renderHexagonContent(Graphics2D g2D, boolean renderBattleField) {

		// Same test as in render, repeated so a covered hexagon never shows content when this
		// method is called from elsewhere.
		if (!hexagon.isUncovered() && renderBattleField) {
			return;
		}

		LinkedList<LienzoArmy> armyList = new LinkedList<LienzoArmy>();
		LienzoWorldObject currentWorldObject = null;

		Iterator<LienzoWorldObject> iterator = hexagon.getWorldObjectList().iterator();
		while (iterator.hasNext()) {
			currentWorldObject = iterator.next();
			// Armies are held back and drawn after the other objects and the position slots, so
			// they end up on top or are replaced by the map mode 3 signs.
			if (currentWorldObject instanceof LienzoArmy) {
				armyList.add((LienzoArmy) currentWorldObject);
				continue;
			}

			currentWorldObject.render(g2D, hexagon.getCenter());
		}

		iterateWorldObjectPositionArray(g2D);
		renderLienzoPrintContent(g2D, armyList);

	}

	private void renderLienzoPrintContent(Graphics2D g2D, LinkedList<LienzoArmy> armyList) {
		// Signs replace armies only in map mode 3, and only if an alliance, subjugation or battle
		// happened here; in every other case armies are drawn.
		if (LienzoDataHandler.getHUD().getCommandPanel().getCurrentMapMode() != 3) {
			renderArmy(g2D, armyList);
			return;
		}

		if (!hexagon.wasAllieanceBuild() && !hexagon.wasSubdued() && !hexagon.wasBattleFought()) {
			renderArmy(g2D, armyList);
			return;
		}

		// Every image is centred on its anchor by subtracting half its width and height. The
		// alliance sign wins over the subdue sign; both sit at (centre.X - 50, centre.Y - 50).
		int x = hexagon.getCenter().X - 50;

		if (hexagon.wasAllieanceBuild()) {
			g2D.drawImage(formAlliance, x - (formAlliance.getWidth() / 2),
					hexagon.getCenter().Y - 50 - (formAlliance.getHeight() / 2), null);
		} else {
			if (hexagon.wasSubdued()) {
				g2D.drawImage(subdueImage, x - (subdueImage.getWidth() / 2),
						hexagon.getCenter().Y - 50 - (subdueImage.getHeight() / 2), null);
			}
		}


		// The battle sign sits on the centre and the troop image at (centre.X - 50, centre.Y +
		// 50).
		if (hexagon.wasBattleFought()) {
			g2D.drawImage(foughtBattle, hexagon.getCenter().X - (foughtBattle.getWidth() / 2),
					hexagon.getCenter().Y - (foughtBattle.getHeight() / 2), null);

			g2D.drawImage(troops, x - (troops.getWidth() / 2),
					hexagon.getCenter().Y + 50 - (troops.getHeight() / 2), null);
		}


	}

	private void renderArmy(Graphics2D g2D, LinkedList<LienzoArmy> armyList) {
		Iterator<LienzoArmy> iterator = armyList.iterator();
		while (iterator.hasNext()) {
			iterator.next().render(g2D, hexagon.getCenter());
		}
	}

	/**
	 * Iterates through the position array which was filled with world objects.
	 * Checks for every position, if it has a world object, and renders it.
	 *
	 * @param g2D
	 */
	private final void iterateWorldObjectPositionArray(Graphics2D g2D) {
		LienzoWorldObject worldObject = null;
		int ID = 0;

		for (int i = 0; i < worldObjectPosition.length; i++) {
			if (worldObjectPosition[i][0] != null) {
				worldObject = (LienzoWorldObject) worldObjectPosition[i][0];
				ID = (Integer) worldObjectPosition[i][1];

				renderBigWorldObject(worldObject, ID, g2D);
			}
		}
	}

	/**
	 * Renders a world object which has a big image at the field offset given
	 * by the ID.
	 * 
	 * @param worldObject
	 * @param ID
	 *            index into the world object fields.
	 * @param g2D
	 */
	private final void renderBigWorldObject(LienzoWorldObject worldObject, int ID, Graphics2D g2D) {
		// ID must be 0 to 5, or the array lookup throws.
		int x = hexagon.getCenter().X + worldObjectFields[ID][0];
		int y = hexagon.getCenter().Y + worldObjectFields[ID][1];

		worldObject.render(g2D, new LienzoVectorI(x, y));
	}

	/**
	 * Each marker is a 10x10 square: road just right of the centre, river just left of it, hill
	 * below, between the two.
	 */
	private void renderContentForDebuging(Graphics2D g2D) {
		// Rendering red squares if there is a road on the hexagon.
		if (hexagon.hasRoad()) {
			g2D.setColor(Color.RED);
			g2D.fillRect(hexagon.getCenter().X + 1, hexagon.getCenter().Y, 10, 10);
		}

		// Rendering blue squares if there is a river on the hexagon.
		if (hexagon.hasRiver()) {
			g2D.setColor(Color.BLUE);
			g2D.fillRect(hexagon.getCenter().X - 11, hexagon.getCenter().Y, 10, 10);
		}

		// Rendering green squares if there is a hill on the hexagon.
		if (hexagon.hasHill()) {
			g2D.setColor(Color.GREEN);
			g2D.fillRect(hexagon.getCenter().X - 5, hexagon.getCenter().Y + 10, 10, 10);
		}

		g2D.setColor(Color.BLACK);
	}

	/**
	 * Returns true, if the <code>LienzoEcologicalObject</code> is of type 2 or
	 * the <code>LienzoSettlement</code> is of type 0, 3 or 4. For any other
	 * <code>LienzoWorldObject</code>, false is being returned.
	 * 
	 * @param worldObject
	 */
	protected boolean isBigWorldObject(LienzoWorldObject worldObject) {
		if (worldObject instanceof LienzoEcologicalObject) {
			if (worldObject.isWorldObjectType(2)) {
				return true;
			}
		} else if (worldObject instanceof LienzoSettlement) {
			if (worldObject.isWorldObjectType(0)
					|| worldObject.isWorldObjectType(3)
					|| worldObject.isWorldObjectType(4)) {
				return true;
			}
		}

		return false;
	}
}
