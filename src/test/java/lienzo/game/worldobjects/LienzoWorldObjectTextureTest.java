/*
 * Checks how a world object turns its texture into the playing field picture. The picture is
 * scaled to the texture's picture size and mirrored vertically, while getTexture still returns the
 * plain image. A 2x2 image with a red top row and a blue bottom row makes the flip visible at
 * opposite corners.
 */
package lienzo.game.worldobjects;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import lienzo.LienzoTestGame;
import lienzo.dataloader.data.LienzoBufferedTexture;
import lienzo.game.hud.citymanager.manager.LienzoCityManagerUpgradingBoni;
import lienzo.toolkit.LienzoImageResizer;

class LienzoWorldObjectTextureTest {

	@Test
	void playingFieldTextureIsScaledToThePictureSizeAndMirroredForTheFlippedAxis() {
		BufferedImage image = new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB);
		image.setRGB(0, 0, Color.RED.getRGB());
		image.setRGB(1, 0, Color.RED.getRGB());
		image.setRGB(0, 1, Color.BLUE.getRGB());
		image.setRGB(1, 1, Color.BLUE.getRGB());
		LienzoBufferedTexture texture = new LienzoBufferedTexture("test");
		texture.setImageDefault(image);
		texture.setPictureSize(8);

		// The list panel of the world object looks its textures up.
		LienzoTestGame.loadData();
		LienzoWorldObject worldObject = new LienzoCityManagerUpgradingBoni(image, "", "");
		worldObject.setImage(texture);

		BufferedImage fieldTexture = worldObject.getPlayingFieldTexture();
		assertEquals(8, fieldTexture.getWidth());
		assertEquals(8, fieldTexture.getHeight());
		// After the flip the blue bottom row is on top, so pixel 0,0 is blue and pixel 7,7 is red.
		assertEquals(Color.BLUE.getRGB(), fieldTexture.getRGB(0, 0));
		assertEquals(Color.RED.getRGB(), fieldTexture.getRGB(7, 7));
		assertEquals(image, worldObject.getTexture());

		// The one-size form scales by a percentage, as the minimap background uses it.
		assertEquals(1, LienzoImageResizer.resizeImage(fieldTexture, 15).getWidth());
	}
}
