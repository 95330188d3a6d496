package lienzo.engine.userinterface.dialog;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

import lienzo.main.LienzoDataHandler;

/**
 * Panel which will display a background image fill the whole area of the panel. 
 *
 */
public class LienzoBackgroundPanel extends JPanel{
	
	private final BufferedImage background;
	
	/**
	 * Creates a new LienzoBackgroundPanel, which will display the classic background texture. 
	 */
	public LienzoBackgroundPanel(){
		
		background = LienzoDataHandler.getBufferedTexture("backgroundLand").getImage();
	}
	
	/**
	 * Creates new LienzoBackgroundPanel if a texture with given path exits. Otherwise panel will display 
	 * no background image. 
	 * @param background Path of the texture
	 */
	public LienzoBackgroundPanel(String background){
		
		// A missing or unreadable file leaves background null, and the panel then paints no image.
		this.background = prepareBackgoundImage(background);
	}

	/**
	 * Load the image if a path is given. 
	 * @param path Given Path
	 * @return BufferedImage
	 */
	protected BufferedImage prepareBackgoundImage(String path){
		
		File file = new File(path);
		BufferedImage image = null;
		
		try {
			
			// ImageIO.read returns null for a format it cannot decode; that case prints no
			// message.
			image = ImageIO.read(file);
		} catch (IOException e) {
			System.err.println(new StringBuilder("Image '").append(file.toString()).append("' not found.").toString());
		}
		
		return image;
	}
	
	@Override
	protected void paintComponent(Graphics g){

		super.paintComponent(g);
		
		paintBackground(g);
	}
	
	/**
	 * Displays the background image. 
	 * @param g Graphics
	 */
	protected void paintBackground(Graphics g){
		
		if(background == null) return;
		
		final int width = super.getWidth();
		final int height = super.getHeight();
		
		final int bWidth = background.getWidth();
		final int bHeight = background.getHeight();
		
		int x = 0;
		int y = 0;
		
		// Tiles column by column from the origin, and the last tile in each row and column may
		// overhang and be clipped. For a 100x50 panel with a 40x40 tile, the tiles land at x 0,
		// 40, 80 and y 0, 40, 80.
		while(x <= width){
			
			g.drawImage(background, x, y, null);
			
			if(y < height) y = y + bHeight;
			else{
				y = 0;
				x = x + bWidth;
			}
		}
	}
}
