/*
 * Builds one tutorial row for the session factory: two 60 by 60 texture images followed by an HTML
 * description label. The constructor loads both textures and the description text from
 * LienzoDataHandler into the final fields first, then addComponents places them in the grid.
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
 * Title: LienzoTutorialSettlementPanel
 * Description: The tutorial settlement panel for the session factory
 */
public class LienzoTutorialSettlementPanel extends LienzoTransparentPanel {

    private final LienzoImagePanel ipCity;
    private final LienzoImagePanel ipVillage;
    private final LienzoLabel lDescription;

    /**
     * The constructor for the TutorialSettlementPanel
     */
    public LienzoTutorialSettlementPanel() {
        // Columns 1 and 3 are 60px image slots and columns 2 and 4 are 5px gaps. Column 5 grows to
        // fill the remaining width for the text, and the single 60px row matches the image height.
        super(new FormLayout("60px, 5px, 60px, 5px, fill:pref:grow", "60px"));
        ipCity = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("city").getImage(), 60, 60);
        ipVillage = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("village1").getImage(), 60, 60);
        lDescription = new LienzoLabel(LienzoDataHandler.getUIDescriptionHTML("ui_session_factory_tutorial_settlement"));
        // This call must come after all three fields are assigned, or the panel would receive null
        // components.
        addComponents();
    }

    private void addComponents() {
        super.add(ipCity, CC.xy(1, 1));
        super.add(ipVillage, CC.xy(3, 1));
        super.add(lDescription, CC.xy(5, 1));
    }

}
