package lienzo.factory.sessionfactory.panel;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import lienzo.engine.userinterface.panel.LienzoImagePanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.main.LienzoDataHandler;

/**
 * Text panel, which describes the most important signs in the game.
 * These signs are located in <code>{@link LienzoDataHandler}</code>
 * under <i>signX</i>.
 *
 */
public class LienzoTutorialDiplomacyPanel extends LienzoTransparentPanel {

    /**
     * Diplomacy sign reference and icon.
     */
    private final LienzoImagePanel ipDiplomacy = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("signDiplomacy").getImage(), 60, 60);
    /**
     * Battle sign reference and icon.
     */
    private final LienzoImagePanel ipAttack = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("signWinBattle").getImage(), 60, 60);

    /**
     * Description text for diplomacy and war.
     */
    private final LienzoLabel lDescription = new LienzoLabel(LienzoDataHandler.getUIDescriptionHTML("ui_session_factory_tutorial_diplomacy_and_war"));

    /**
     * Creates an instance of the text panel, with explanation of signs.
     */
    public LienzoTutorialDiplomacyPanel() {
        // Two 60px icon columns with 5px gaps, then the text takes the remaining width. The single
        // 60px row matches the 60x60 icons and the 60px slots in LienzoTutorialPanel.
        super(new FormLayout("60px, 5px, 60px, 5px, fill:pref:grow", "60px"));
        this.addComponents();
    }

    /**
     * Adds UI components to this panel.
     */
    private void addComponents() {
        // Only columns 1, 3 and 5 are filled, so columns 2 and 4 serve as spacing.
        super.add(this.ipDiplomacy, CC.xy(1, 1));
        super.add(this.ipAttack, CC.xy(3, 1));
        super.add(this.lDescription, CC.xy(5, 1));
    }
}
