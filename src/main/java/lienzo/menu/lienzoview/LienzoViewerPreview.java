/*
 * A panel that draws a one-pixel border and, when an image is loaded, scales that image to fill
 * the area inside the border. reloadThumbnail and removeThumbnail change the stored image and
 * request a repaint. paintComponent draws whatever image is stored when painting happens.
 */
package lienzo.menu.lienzoview;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

import lienzo.engine.LienzoColor;

public class LienzoViewerPreview extends JPanel {

    private BufferedImage thumbnail = null;

    public void reloadThumbnail(final File imageFile) {
        try {
            // ImageIO.read returns null for a format it cannot decode; that null simply means
            // nothing is drawn inside the border.
            thumbnail = ImageIO.read(imageFile);
        } catch (final IOException e) {
            thumbnail = null;
            e.printStackTrace();
        }
        super.repaint();
    }

    public void removeThumbnail() {
        thumbnail = null;
        super.repaint();
    }

    @Override
    protected void paintComponent(final Graphics g) {
        super.paintComponent(g);
        final Graphics2D g2D = (Graphics2D) g;
        g2D.setColor(LienzoColor.UI_BORDER_COLOR);
        // Width and height are reduced by 1 because drawRect outlines an area one pixel wider and
        // taller than its arguments.
        g2D.drawRect(0, 0, super.getWidth() - 1, super.getHeight() - 1);

        if (thumbnail != null) {
            // The image is stretched to the inner area (the panel size minus 2 in each direction)
            // without keeping its aspect ratio.
            g2D.drawImage(thumbnail, 1, 1, super.getWidth() - 2, super.getHeight() - 2, null);
        }
    }

}
