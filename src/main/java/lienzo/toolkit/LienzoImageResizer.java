package lienzo.toolkit;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * Scales and mirrors images. The given image is never changed; every method returns a new one.
 */
public class LienzoImageResizer {

	/**
	 * Scales the image to the given width and height, whatever its aspect ratio.
	 */
	public static BufferedImage resizeImage(BufferedImage image, int width, int height) {
		BufferedImage resizedImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2 = resizedImage.createGraphics();
		g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g2.drawImage(image, 0, 0, width, height, null);
		g2.dispose();
		return resizedImage;
	}

	/**
	 * Scales both sides of the image by the given percentage: 10 makes a 1000x1000 image 100x100.
	 */
	public static BufferedImage resizeImage(BufferedImage image, int percent) {
		return resizeImage(image, image.getWidth() * percent / 100, image.getHeight() * percent / 100);
	}

	/**
	 * Returns a copy of the image in its own size.
	 */
	public static BufferedImage resizeImage(BufferedImage image) {
		return resizeImage(image, 100);
	}

	/**
	 * Returns a new icon of the given size; the given icon stays as it is.
	 */
	public static ImageIcon resizeIcon(ImageIcon icon, int width, int height) {
		return new ImageIcon(icon.getImage().getScaledInstance(width, height, Image.SCALE_SMOOTH));
	}

	/**
	 * Mirrors the image vertically, so that it stands upright when drawn with a flipped y axis.
	 */
	public static BufferedImage reverseImage(BufferedImage image) {
		BufferedImage reversedImage = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2 = reversedImage.createGraphics();
		g2.drawImage(image, 0, image.getHeight(), image.getWidth(), -image.getHeight(), null);
		g2.dispose();
		return reversedImage;
	}
}
