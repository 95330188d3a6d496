/*
 * Shows one image centered in a 200px-square cell, starting with the question-mark texture.
 * Growing rows and columns on all sides keep the image in the middle of any larger area.
 */
package lienzo.game.hud.worldobjectselection;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.image.BufferedImage;

import lienzo.engine.userinterface.panel.LienzoImagePanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.main.LienzoDataHandler;

public class LienzoWorldObjectBlancPanel extends LienzoTransparentPanel {

    private final LienzoImagePanel ipWorldObject = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("signQuestionmark").getImage(), 200, 200);

    public LienzoWorldObjectBlancPanel() {
        super(new FormLayout("fill:pref:grow, 200px, fill:pref:grow", "fill:pref:grow, 200px, fill:pref:grow"));
        super.add(ipWorldObject, CC.xy(2, 2));
    }

    /**
     * Hands the image to the inner image panel. The layout cell stays 200px square whatever the
     * image's size.
     */
    public void reloadImage(BufferedImage image){
        ipWorldObject.reloadImage(image);
    }

    public LienzoImagePanel getIpWorldObject() {
        return ipWorldObject;
    }

}
