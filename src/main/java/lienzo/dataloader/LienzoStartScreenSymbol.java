/*
 * Draws one fixed image centered in a transparent panel. The constructor reads the image from a
 * file once and scales it to 140 by 140 pixels. If reading fails, the image stays null and paint
 * draws only the standard panel painting.
 */
package lienzo.dataloader;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

import lienzo.game.map.LienzoVectorI;

public class LienzoStartScreenSymbol extends JPanel {

	private final BufferedImage symbol;
	
	/**
	 * calculateLeftCorner centers the scaled image, so it works from the image's real size, which
	 * is these values.
	 */
	private final int width = 140;
	private final int height = 140;
	
	public LienzoStartScreenSymbol() {
		symbol = prepareSymbol();
		init();
	}
	
	protected BufferedImage prepareSymbol() {		
		File file = new File("res/textures/settlement/base/027_Eingangsszene.gif");
		BufferedImage image = null;
		try {
			image = ImageIO.read(file);
			image = getScaledImage(image);			
		} catch (IOException e) {
			// On a read failure, one line goes to standard error and null is returned instead of
			// an exception being thrown.
			System.err.println(new StringBuilder("Image '").append(file.toString()).append("' not found.").toString());	
		}
		
		return image;
	}
	
	private BufferedImage getScaledImage(Image srcImg) {
		// An alpha image type lets transparent source pixels stay transparent when drawn over the
		// non-opaque panel.
		BufferedImage resizedImg = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB_PRE);
		Graphics2D g2 = resizedImg.createGraphics();
	    g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
	    		RenderingHints.VALUE_INTERPOLATION_BILINEAR
	        );
	    g2.drawImage(srcImg, 0, 0, width, height, null);
	    g2.dispose();
	    return resizedImg;
	}
	
	private void init() {
		// Not opaque, so the parent's background panel shows around the image.
		super.setOpaque(false);
	}
	
	@Override
	public void paint(Graphics g) {
		super.paint(g);
		// the symbol is missing when the image could not be loaded
		if (symbol == null) {
			return;
		}
		LienzoVectorI leftCorner = calculateLeftCorner();
		g.drawImage(symbol, leftCorner.X, leftCorner.Y, null);
	}
	
	protected LienzoVectorI calculateLeftCorner() {
		int xCenter = super.getWidth()/2;
		int yCenter = super.getHeight()/2;
		
		// Example: in the view's 200 by 150 cell, x is 100 - 70 = 30 and y is 75 - 70 = 5. A panel
		// smaller than the image gives negative offsets, and the image's edges are clipped.
		int x = xCenter - symbol.getWidth()/2;
		int y = yCenter - symbol.getHeight()/2;
		return new LienzoVectorI(x, y);
	}
	
}
