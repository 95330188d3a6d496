package lienzo.factory.sessionfactory.panel;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import lienzo.engine.userinterface.panel.LienzoImagePanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.main.LienzoDataHandler;

/**
 * Text panel, which describes the most ressources.
 * These are located in {@link LienzoDataHandler} under <i>getBufferedTexture()</i>.
 *
 */
public class LienzoTutorialRessourcePanel extends LienzoTransparentPanel {

    /**
     * Ressources info panel for supplies icon.
     */
    private final LienzoImagePanel ipSupplies = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("goodsSupplies").getImage(), 60, 60);
    /**
     * Ressources info panel for equipment icon.
     */
    private final LienzoImagePanel ipEquipment = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("goodsEquipment").getImage(), 60, 60);

    /**
     * Description text for ressources.
     */
    private final LienzoLabel lDescription = new LienzoLabel(LienzoDataHandler.getUIDescriptionHTML("ui_session_factory_tutorial_ressource"));

    /**
     * Creates an instance of the text panel, with explanation of ressources.
     */
    public LienzoTutorialRessourcePanel() {
        // Icon columns are fixed at 60px with 5px gaps, and the description column takes the rest.
        // One 60px row fits the 60x60 icons and the parent's 60px slot.
        super(new FormLayout("60px, 5px, 60px, 5px, fill:pref:grow", "60px"));
        this.addComponents();
    }

    /**
     * Adds UI components to this panel.
     */
    private void addComponents() {
        // Only the odd columns 1, 3 and 5 receive components, and the even ones act as gaps.
        super.add(this.ipSupplies, CC.xy(1, 1));
        super.add(this.ipEquipment, CC.xy(3, 1));
        super.add(this.lDescription, CC.xy(5, 1));
    }
}
