/*
 * Tiles the playing field with a land texture framed by a water strip along its top and left
 * edges, sized from the map's hexagon column and row counts. The constructor loads both textures
 * and derives the field size; renderBackground then calls renderRow, which steps across x in
 * strides of imageSize and hands each x to renderColumn, which steps down y the same way and draws
 * one tile per step.
 */
package lienzo.engine.engine2D.renderer;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import lienzo.main.LienzoDataHandler;
import lienzo.toolkit.LienzoImageResizer;

public class LienzoPlayfieldBackground {
	protected final BufferedImage backgroundImageLand;
	protected final BufferedImage backgroundImageWater;
	protected final int playingFieldHeight;
	protected final int playingFieldWidth;

	protected final int imageSize = 50;

	/**
	 * Reads the height and width of the map, to render the land and water on
	 * there. Furthermore, it loads two textures for the background, resized to
	 * 55x55 pixels.
	 */
	public LienzoPlayfieldBackground() {
		backgroundImageLand = resizeBackgroundImage("backgroundLand");
		backgroundImageWater = resizeBackgroundImage("backgroundWater");

		// With 10 hexagon columns the width is 150 * 10 + 50 = 1550; with 8 rows the height is 8 *
		// 200 + 100 = 1700.
		playingFieldWidth = ((imageSize * 3) * LienzoDataHandler.getMapdata().getHexagonColumns() + imageSize);
		playingFieldHeight = LienzoDataHandler.getMapdata().getHexagonRows() * 200
				+ 100;
	}

	private BufferedImage resizeBackgroundImage(String identifier) {
		BufferedImage image = LienzoDataHandler.getBufferedTexture(identifier).getImage();

		image = LienzoImageResizer.resizeImage(image, imageSize + 5, imageSize + 5);
		return image;
	}

	public void renderBackground(Graphics2D g2D) {
		int waterImageXCoordinate = 2 * imageSize;

		// Land covers x from 100 up to width + 100 and y from 0 to the height; the next strip lays
		// water at y -100 and -50 above it, and the last fills x 0 and 50 from the top down the
		// full height.
		renderRow(g2D, 100, 0, backgroundImageLand, playingFieldWidth + 100, playingFieldHeight);
		renderRow(g2D, waterImageXCoordinate, -100, backgroundImageWater, playingFieldWidth + 100, 0);

		renderRow(g2D, 0, -100, backgroundImageWater, 100, playingFieldHeight);
	}

	protected void renderRow(Graphics2D g2D, int x, int y, BufferedImage image, int maxWidth, int maxHeight) {
		for (int i = x; i < maxWidth; i += imageSize) {
			renderColumn(g2D, i, y, image, maxHeight);
		}
	}

	protected void renderColumn(Graphics2D g2D, int x, int y, BufferedImage image, int maxHeight) {
		for (int i = y; i < maxHeight; i += imageSize) {
			g2D.drawImage(image, x, i, null);
		}
	}

	public int getPlayingFieldHeight() {
		return (playingFieldHeight + 100);
	}

	public int getPlayingFieldWidth() {
		return (playingFieldWidth + 100);
	}
}
