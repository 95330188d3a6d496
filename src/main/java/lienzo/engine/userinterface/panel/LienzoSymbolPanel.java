/*
 * Draws a symbol image centered in the panel. The constructor loads and scales the image through
 * prepareSymbol and getScaledImage, and falls back to a data-handler texture when that returns
 * null. paintComponent then draws the stored image at the corner that calculateLeftCorner derives
 * from the current panel size.
 */
package lienzo.engine.userinterface.panel;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

import lienzo.game.map.LienzoVectorI;
import lienzo.main.LienzoDataHandler;

public class LienzoSymbolPanel extends JPanel {
    
    ///////////////////////////////////////////////////////////////
    // Variables:
    ///////////////////////////////////////////////////////////////

    private final BufferedImage symbol;
    
    private final int width = 140;
    private final int height = 140;
    
    ///////////////////////////////////////////////////////////////
    // Constructors:
    ///////////////////////////////////////////////////////////////
    
    public LienzoSymbolPanel(String symbolPath, int scaleFactor) {
        // The image is loaded from symbolPath and scaled; the data handler's texture named "symbol" is used if loading fails.
        BufferedImage image = this.prepareSymbol(symbolPath, scaleFactor);
        this.symbol = image != null ? image : LienzoDataHandler.getBufferedTexture("symbol").getImage();
        this.init();
    }
    
    ///////////////////////////////////////////////////////////////
    // Initialization:
    ///////////////////////////////////////////////////////////////
    
    protected BufferedImage prepareSymbol(String symbolPath, int scaleFactor) {
        File file = new File(symbolPath);
        BufferedImage image = null;
        
        try {
            image = ImageIO.read(file);
            
            image = getScaledImage(image, scaleFactor);
        } catch (IOException e) {
            System.err.println("Image '"+file.toString()+"' not found.");
        }
        
        return image;
    }
    
    protected BufferedImage getScaledImage(BufferedImage srcImg, int scaleFactor) {
        // scaleFactor is a percentage and integer division truncates: a 200 x 90 source at 50
        // gives 100 x 45. A zero result in either dimension makes the BufferedImage constructor
        // throw IllegalArgumentException.
        int width = srcImg.getWidth() * scaleFactor / 100;
        int height = srcImg.getHeight() * scaleFactor / 100;
        
        BufferedImage resizedImg = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB_PRE);
        Graphics2D g2 = resizedImg.createGraphics();
        
        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        // Drawing with a target width and height does the scaling, and the bilinear hint smooths
        // the result.
        g2.drawImage(srcImg, 0, 0, width, height, null);
        g2.dispose();
        
        return resizedImg;
    }
    
    private void init() {
    }
    
    ///////////////////////////////////////////////////////////////
    // Repaint:
    ///////////////////////////////////////////////////////////////
    
    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        super.setOpaque(false);
        
        LienzoVectorI leftCorner = this.calculateLeftCorner();
        g.drawImage(this.symbol, leftCorner.X, leftCorner.Y, null);
    }
    
    protected LienzoVectorI calculateLeftCorner() {
        // Recomputed on each paint, so the symbol stays centered when the panel is resized.
        // Example: a 200 x 100 panel with a 50 x 50 symbol gives (75, 25); a symbol larger than
        // the panel gets negative coordinates and is cropped on both sides.
        int xCenter = super.getWidth() / 2;
        int yCenter = super.getHeight() / 2;
        
        int x = xCenter - (this.symbol.getWidth() / 2);
        int y = yCenter - (this.symbol.getHeight() / 2);
        
        return new LienzoVectorI(x, y);
    }
}
