package lienzo.factory.sessionfactory.panel;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import lienzo.engine.userinterface.panel.LienzoImagePanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.main.LienzoDataHandler;

/**
 * Text panel, which describes the most ecological objects.
 * <p>
 * These are located in {@link LienzoDataHandler} under <i>getBufferedTexture()</i>.
 *
 */
public class LienzoTutorialEcologyPanel extends LienzoTransparentPanel {

    /**
     * Ecological info panel for tree icon.
     */
    private final LienzoImagePanel ipTree = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("tree1").getImage(), 60, 60);
    /**
     * Ecological info panel for volcano icon.
     */
    private final LienzoImagePanel ipVolcano = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("volcano").getImage(), 60, 60);

    /**
     * Description text for ecological objects.
     */
    private final LienzoLabel lDescription = new LienzoLabel(LienzoDataHandler.getUIDescriptionHTML("ui_session_factory_tutorial_ecology"));

    /**
     * Creates an instance of the text panel, with explanation of ecological objects.
     */
    public LienzoTutorialEcologyPanel() {
        // The icons sit in fixed 60px columns with 5px gaps, and the text column grows. The 60px
        // row fits the 60x60 images and the slot height used by LienzoTutorialPanel.
        super(new FormLayout("60px, 5px, 60px, 5px, fill:pref:grow", "60px"));
        this.addComponents();
    }

    /**
     * Adds UI components to this panel.
     */
    private void addComponents() {
        // Columns 2 and 4 stay empty as gaps, so the cells used are 1, 3 and 5.
        super.add(this.ipTree, CC.xy(1, 1));
        super.add(this.ipVolcano, CC.xy(3, 1));
        super.add(this.lDescription, CC.xy(5, 1));
    }
}
