package lienzo.engine.userinterface.panel;

import com.jgoodies.forms.layout.FormLayout;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;

import lienzo.engine.LienzoColor;
import lienzo.toolkit.LienzoImageResizer;

/**
 * Transparent panel that draws one image resized to width x height. The image is offset so it is
 * centered along its shorter side.
 */
public class LienzoImagePanel extends LienzoTransparentPanel {

    private BufferedImage image = null;

    private boolean isBordered = false;

    ////////////////////////////////////////////////////////
    // image atributes
    ////////////////////////////////////////////////////////

    private int width = 20;
    /**
     * Constructors that take no size use these 20 x 20 defaults.
     */
    private int height = 20;

    ////////////////////////////////////////////////////////
    // index atributes
    ////////////////////////////////////////////////////////

    private int x = 0;
    private int y = 0;

    /**
     * @param image
     * @param width
     * @param height
     * @param toolTipText
     */
    public LienzoImagePanel(BufferedImage image, int width, int height, String toolTipText) {
        super(new FormLayout(width + "px", height + "px"));
        
        this.width = width;
        this.height = height;
        this.init(image, 0);
        super.setToolTipText(toolTipText);
    }
    
    /**
     * @param image
     * @param width
     * @param height
     */
    public LienzoImagePanel(BufferedImage image, int width, int height) {
        super(new FormLayout(width + "px", height + "px"));
        
        this.width = width;
        this.height = height;
        this.init(image, 0);
    }

    /**
     * @param image
     * @param scaleFactor
     */
    public LienzoImagePanel(BufferedImage image, int scaleFactor) {
        this.init(image, scaleFactor);
    }
    
    /**
     * @param image
     * @param isBordered
     * @param scaleFactor
     */
    public LienzoImagePanel(BufferedImage image, int scaleFactor, boolean isBordered) {
        this.isBordered = isBordered;
        this.init(image, scaleFactor);
    }

    /**
     * Call this only after width, height and isBordered are set. reloadImage resizes to the size,
     * and init() reads the flag.
     */
    private void init(BufferedImage image, int scaleFactor) {
        super.repaint();

        // reload the image to scale it to the correct dimension
        this.reloadImage(image);

        // apply the border if needed
        this.init();
    }

    /**
     * initialize the panel
     */
    private void init() {

        if (this.isBordered) {
            super.setBorder(BorderFactory.createLineBorder(LienzoColor.UI_BORDER_COLOR));
        }
    }

    /**
     * 
     * @param image
     */
    public void reloadImage(BufferedImage image) {
        
        // The image is resized to the current width and height. modifyXY reads the size of the
        // result.
        this.image = LienzoImageResizer.resizeImage(image, width, height);
        
        // calculate the new position of the image
        this.modifyXY();

        // redraw
        super.repaint();
    }

    /**
     * Centers the image along its shorter side.
     */
    private void modifyXY() {

        // Both offsets start at zero. For example, a 20 x 10 result in a 20 x 20
        // panel gets y = 10 - 5 = 5.
        this.x = 0;
        this.y = 0;
        if (this.image.getWidth() > this.image.getHeight()) {

            this.y = (height/2) - (this.image.getHeight()/2);
            
        } else if (this.image.getHeight() > this.image.getWidth()) {

            this.x = (width/2) - (this.image.getWidth()/2);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
     */
    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // The image is drawn at its stored size at the offset. The null observer fits because the
        // image is already in memory.
        g.drawImage(this.image, this.x, this.y, null);
    }

    /**
     * @return the isBordered
     */
    public boolean isBordered() {
        return this.isBordered;
    }

    /**
     * @param isBordered
     *            the isBordered to set
     */
    public void setBordered(boolean isBordered) {
        // The border is only applied during construction, so changing the flag afterwards neither
        // adds nor removes it.
        this.isBordered = isBordered;
    }
    
}
