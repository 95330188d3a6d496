/*
 * Holds one texture, keyed by an identifier fixed at construction. Its image and icon are set
 * separately and stay null until set.
 */
package lienzo.dataloader.data;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class LienzoBufferedTexture {
    private final String imageIdentifier;
    private BufferedImage imageDefault;
    private ImageIcon icon;
    /**
     * Defaults to 60 when never set; the setter stores any value unchecked.
     */
    private int pictureSize = 60;

    public LienzoBufferedTexture(String imageIdentifier) {
        this.imageIdentifier = imageIdentifier;
    }

    public BufferedImage getImage() {
        return this.imageDefault;
    }

    public void setImageDefault(BufferedImage imageDefault) {
        this.imageDefault = imageDefault;
    }

    /**
     * Not derived from the image, so the icon and the image can differ.
     */
    public void setIcon(ImageIcon icon) {
        this.icon = icon;
    }

    public ImageIcon getIcon() {
        return this.icon;
    }

    public String getImageIdentifier() {
        return this.imageIdentifier;
    }

    public void setPictureSize(int pictureSize) {
        this.pictureSize = pictureSize;
    }

    public int getPictureSize() {
        return this.pictureSize;
    }
}
