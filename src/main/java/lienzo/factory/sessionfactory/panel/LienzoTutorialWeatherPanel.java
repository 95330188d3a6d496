/*
 * Builds the weather tutorial row for the session factory: two 60 by 60 season textures followed
 * by an HTML description label. All three components are created from LienzoDataHandler data
 * before addComponents adds them, because the add calls read the fields.
 */
package lienzo.factory.sessionfactory.panel;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import lienzo.engine.userinterface.panel.LienzoImagePanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.main.LienzoDataHandler;

/**
 *
 * Title: LienzoTutorialWeatherPanel
 * Description: The tutorial weather panel for the session factory
 */
public class LienzoTutorialWeatherPanel extends LienzoTransparentPanel {

    private final LienzoImagePanel ipRain;
    private final LienzoImagePanel ipSun;
    private final LienzoLabel lDescription;

    /**
     * The constructor for the TutorialWeatherPanel
     */
    public LienzoTutorialWeatherPanel() {
        // Each 60px column holds one image, the 5px columns separate them, and the fifth column
        // stretches for the description text.
        super(new FormLayout("60px, 5px, 60px, 5px, fill:pref:grow", "60px"));
        ipRain = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("weatherRainySeason").getImage(), 60, 60);
        ipSun = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("weatherDrySeason").getImage(), 60, 60);
        lDescription = new LienzoLabel(LienzoDataHandler.getUIDescriptionHTML("ui_session_factory_tutorial_weather"));
        addComponents();
    }

    /**
     * The rain image goes in cell 1, the sun image in cell 3, and the text in cell 5.
     */
    private void addComponents() {
        super.add(ipRain, CC.xy(1, 1));
        super.add(ipSun, CC.xy(3, 1));
        super.add(lDescription, CC.xy(5, 1));
    }

}
