/*
 * Offers a yes/no choice for terra incognita as two radio buttons in one ButtonGroup, so selecting
 * one clears the other. resetModifier sets the selection from the "terraIncognita" configuration
 * property. Callers read the choice back through the two button getters.
 */
package lienzo.menu.gamepreparation;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.ButtonGroup;

import lienzo.engine.userinterface.button.LienzoRadioButton;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.main.LienzoDataHandler;

public class LienzoTerraIncognitaPanel extends LienzoTransparentPanel {

    private final LienzoLabel lTitle = new LienzoLabel(LienzoDataHandler.getUIDescriptionPlain("ui_gamepreparation_terraincognita_title"));
    private final LienzoRadioButton rbTrue = new LienzoRadioButton(LienzoDataHandler.getUIDescriptionPlain("ui_gamepreparation_terraincognita_yes"));
    private final LienzoRadioButton rbFalse = new LienzoRadioButton(LienzoDataHandler.getUIDescriptionPlain("ui_gamepreparation_terraincognita_no"));
    private final ButtonGroup bgTerraIncognista = new ButtonGroup();

    public LienzoTerraIncognitaPanel() {
        // Two 50px columns with a 5px gap hold the buttons, and a final growing column gives the
        // title, which spans all four columns, room to be wider than the buttons.
        super(new FormLayout("50px, 5px, 50px, fill:pref:grow", "20px, 2px, 20px"));
        init();
    }

    private void init() {
        bgTerraIncognista.add(rbFalse);
        bgTerraIncognista.add(rbTrue);
        addComponents();
    }

    private void addComponents() {
        super.add(lTitle, CC.xyw(1, 1, 4));
        super.add(rbTrue, CC.xy(1, 3));
        super.add(rbFalse, CC.xy(3, 3));
    }

    public void resetModifier() {
        // Only the exact text "1", ignoring surrounding spaces, selects yes; any other stored
        // value, such as "0" or "true", selects no.
        if (LienzoDataHandler.getConfigurationProperty("terraIncognita").trim().equals("1")) {
            rbTrue.setSelected(true);
        } else {
            rbFalse.setSelected(true);
        }
    }

    public LienzoRadioButton getRbTrue() {
        return rbTrue;
    }

    public LienzoRadioButton getRbFalse() {
        return rbFalse;
    }

}
