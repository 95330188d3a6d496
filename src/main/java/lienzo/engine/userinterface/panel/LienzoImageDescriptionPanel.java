/*
 * Pairs an image with a centered text label in a transparent panel laid out with FormLayout,
 * either side by side or with the image above the text. Each constructor builds the image panel
 * and label, sets the shared tooltip and text, and fixes the image cell size. Only then does it
 * call init, which picks a layout from align and adds both children. The reload methods later swap
 * text, image or tooltip without rebuilding the layout.
 */
package lienzo.engine.userinterface.panel;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.image.BufferedImage;

import javax.swing.SwingConstants;

import lienzo.engine.userinterface.textcomponents.LienzoLabel;

public class LienzoImageDescriptionPanel extends LienzoTransparentPanel {
    
    ///////////////////////////////////////////////////////////////
    // Constants:
    ///////////////////////////////////////////////////////////////
    
    public static final int ALIGN_HORIZONTAL = 1;
    /**
     * init checks only for ALIGN_HORIZONTAL, so any other value, this one included, gives the
     * vertical layout.
     */
    public static final int ALIGN_VERTICAL = 2;
    
    ///////////////////////////////////////////////////////////////
    // Variables:
    ///////////////////////////////////////////////////////////////

    private final LienzoImagePanel imagePanel;
    private final LienzoLabel lImageText;
    
    /**
     * Cell size read by the layout strings; the scale-factor constructors fix it at 40 by 40
     * pixels.
     */
    private final int imageWidth;
    private final int imageHeight;

    ///////////////////////////////////////////////////////////////
    // Constructors:
    ///////////////////////////////////////////////////////////////
    
    /**
     * 
     * @param image
     * @param imageWidth
     * @param imageHeight
     * @param imageText
     * @param toolTippText
     * @param align {@link LienzoImageDescriptionPanel#ALIGN_HORIZONTAL} or {@link LienzoImageDescriptionPanel#ALIGN_VERTICAL}
     */
    public LienzoImageDescriptionPanel(BufferedImage image, int imageWidth, int imageHeight, String imageText, String toolTippText, int align) {
        this.imagePanel = new LienzoImagePanel(image, imageWidth, imageHeight);
        this.lImageText = new LienzoLabel("", SwingConstants.CENTER);

        // Must run after both children exist, because it sets the tooltip on each of them.
        this.reloadToolTippText(toolTippText);
        this.reloadImageText(imageText);

        this.imageHeight = imageHeight;
        this.imageWidth = imageWidth;
        
        // Must stay after the two assignments above: the layout methods read imageWidth and
        // imageHeight, which would still be 0 if init ran first.
        this.init(align);
    }
    
    public LienzoImageDescriptionPanel(BufferedImage image, int scaleFactor, String imageText, String toolTippText, boolean isTextBordered) {
        // Here the border flag goes to both the image panel and the label; the next constructor
        // passes it to the label only.
        this.imagePanel = new LienzoImagePanel(image, scaleFactor, isTextBordered);
        this.lImageText = new LienzoLabel("", SwingConstants.CENTER, isTextBordered);

        this.reloadToolTippText(toolTippText);
        this.reloadImageText(imageText);
        
        this.imageHeight = 40;
        this.imageWidth = 40;
        
        this.init(LienzoImageDescriptionPanel.ALIGN_VERTICAL);
    }
    
    public LienzoImageDescriptionPanel(BufferedImage image, int scaleFactor, String imageText, String toolTippText,
                String name, boolean isTextBordered) {
        this.imagePanel = new LienzoImagePanel(image, scaleFactor);
        this.lImageText = new LienzoLabel("", SwingConstants.CENTER, isTextBordered);
        super.setName(name);

        this.reloadToolTippText(toolTippText);
        this.reloadImageText(imageText);
        
        this.imageHeight = 40;
        this.imageWidth = 40;
        
        this.init(LienzoImageDescriptionPanel.ALIGN_VERTICAL);
    }
    
    /////////////////////////////////////////////////////////////////////
    // initialization:
    /////////////////////////////////////////////////////////////////////

    private void init(int align) {
        if (align == LienzoImageDescriptionPanel.ALIGN_HORIZONTAL)
            this.prepareHorizontalLayout();
        else
            this.prepareVerticalLayout();
        
        super.setOpaque(false);
    }
    
    private void prepareHorizontalLayout() {
        // Example: width 40 and height 40 give columns "40px, 2px, fill:pref:grow" and one 40px
        // row. The label goes in column 3, past the 2-pixel gap, and takes all the leftover width.
        super.setLayout(new FormLayout(imageWidth + "px, 2px, fill:pref:grow", imageHeight + "px"));
        
        super.add(this.imagePanel, CC.xy(1,1));
        super.add(this.lImageText, CC.xy(3,1));
    }
    
    private void prepareVerticalLayout() {
        // One column that grows to the panel width, with rows of imageHeight pixels, a 2-pixel gap
        // and a 20-pixel text row; the label goes in row 3, which leaves the gap empty.
        super.setLayout(new FormLayout("fill:pref:grow", imageHeight + "px, 2px, 20px"));
        
        super.add(this.imagePanel, CC.xy(1,1));
        super.add(this.lImageText, CC.xy(1,3));
    }
    
    /////////////////////////////////////////////////////////////////////
    // setter:
    /////////////////////////////////////////////////////////////////////
    
    public void reloadData(String imageText, BufferedImage image, String toolTippText) {
        // The image panel rescales the new image to its own fixed size and recenters it, so the
        // layout does not change.
        this.imagePanel.reloadImage(image);
        this.reloadImageText(imageText);
        this.reloadToolTippText(toolTippText);
    }
    
    public void reloadImageText(String imageText) {
        this.lImageText.setText(imageText);
    }
    
    public void reloadImage(BufferedImage image) {
        this.imagePanel.reloadImage(image);
    }
    
    public void reloadToolTippText(String toolTippText) {
        // Swing shows the tooltip of the component under the pointer, so the text is set on this
        // panel and both children to appear over the image, the label and the space around them.
        super.setToolTipText(toolTippText);
        this.lImageText.setToolTipText(toolTippText);
        this.imagePanel.setToolTipText(toolTippText);
    }
    
    /////////////////////////////////////////////////////////////////////
    // getter:
    /////////////////////////////////////////////////////////////////////

    public LienzoImagePanel getImagePanel() {
        return imagePanel;
    }

    public LienzoLabel getlImageText() {
        return lImageText;
    }
}
