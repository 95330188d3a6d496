package lienzo.factory.sessionfactory.panel;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import lienzo.engine.userinterface.panel.LienzoImagePanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.main.LienzoDataHandler;

/**
 * Text panel, which describes the most plants.
 * These are located in {@link LienzoDataHandler} under <i>getBufferedTexture()</i>.
 *
 */
public class LienzoTutorialPlantsPanel extends LienzoTransparentPanel {

    /**
     * Plants info panel for maguey icon.
     */
    private final LienzoImagePanel ipMaguey = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("maguey").getImage(), 60, 60);
    /**
     * Plants info panel for cotton icon.
     */
    private final LienzoImagePanel ipCotton = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("cotton").getImage(), 60, 60);

    /**
     * Description text for plants.
     */
    private final LienzoLabel lDescription = new LienzoLabel(LienzoDataHandler.getUIDescriptionHTML("ui_session_factory_tutorial_plants"));

    /**
     * Creates an instance of the text panel, with explanation of plants.
     */
    public LienzoTutorialPlantsPanel() {
        // Two fixed 60px icon columns separated by 5px, followed by a growing text column. The row
        // height of 60px matches the 60x60 images and the parent's slot.
        super(new FormLayout("60px, 5px, 60px, 5px, fill:pref:grow", "60px"));
        this.addComponents();
    }

    /**
     * Adds UI components to this panel.
     */
    private void addComponents() {
        // Column 2 and column 4 are left empty as spacing between icons and text.
        super.add(this.ipMaguey, CC.xy(1, 1));
        super.add(this.ipCotton, CC.xy(3, 1));
        super.add(this.lDescription, CC.xy(5, 1));
    }
}
