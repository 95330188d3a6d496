/*
 * Shows one row with a 40x40 image of a world object beside three radio buttons (little, normal,
 * much) in one ButtonGroup. Each panel is bound to one configuration property name. resetModifier
 * loads the stored number into the selection, and saveModifier writes the selection back as "1",
 * "2" or "3". Calling resetModifier first always leaves one button selected, because any
 * unrecognised value falls to normal.
 */
package lienzo.menu.gamepreparation;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.image.BufferedImage;

import javax.swing.ButtonGroup;

import lienzo.engine.userinterface.button.LienzoRadioButton;
import lienzo.engine.userinterface.panel.LienzoImagePanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.main.LienzoDataHandler;

public class LienzoWorldObjectCountSelectionPanel extends LienzoTransparentPanel {

    private final LienzoImagePanel impWorldObjectImage;
    private final LienzoRadioButton rbLittle = new LienzoRadioButton(LienzoDataHandler.getUIDescriptionPlain("ui_gamepreparation_worldobjectcount_little"), false);
    private final LienzoRadioButton rbNormal = new LienzoRadioButton(LienzoDataHandler.getUIDescriptionPlain("ui_gamepreparation_worldobjectcount_normal"), false);
    private final LienzoRadioButton rbMuch = new LienzoRadioButton(LienzoDataHandler.getUIDescriptionPlain("ui_gamepreparation_worldobjectcount_much"), false);
    private final ButtonGroup bgWorldObjectCount = new ButtonGroup();
    /**
     * The configuration key shared by saveModifier and resetModifier, so both read and write the
     * same stored setting.
     */
    private final String modifierName;

    public LienzoWorldObjectCountSelectionPanel(final BufferedImage image, final String modifierName) {
        // The image spans rows 2 to 4 (10 + 20 + 10 = 40px) to match its 40px height, while the
        // buttons sit in the 20px middle row in 90px columns.
        super(new FormLayout("2px, 40px, 2px, 90px, 2px, 90px, 2px, 90px", "2px, 10px, 20px, 10px, 2px"));
        this.impWorldObjectImage = new LienzoImagePanel(image, 40, 40);
        this.modifierName = modifierName;
        initButtonGroup();
        addComponents();
    }

    private void initButtonGroup() {
        bgWorldObjectCount.add(rbLittle);
        bgWorldObjectCount.add(rbNormal);
        bgWorldObjectCount.add(rbMuch);
    }

    private void addComponents() {
        super.add(impWorldObjectImage, CC.xywh(2, 2, 1, 3));
        super.add(rbLittle, CC.xy(4, 3));
        super.add(rbNormal, CC.xy(6, 3));
        super.add(rbMuch, CC.xy(8, 3));
    }

    public void saveModifier() {
        // The mapping is little to "1", normal to "2" and much to "3". If no button is selected,
        // nothing is written and the stored value stays as it was.
        if (rbLittle.isSelected()) {
            LienzoDataHandler.setConfigurationProperty(modifierName, "1");
        } else if (rbNormal.isSelected()) {
            LienzoDataHandler.setConfigurationProperty(modifierName, "2");
        }
        if (rbMuch.isSelected()) {
            LienzoDataHandler.setConfigurationProperty(modifierName, "3");
        }
    }

    public void resetModifier() {
        // For example, a stored "3" parses to 3 and selects much. A stored "2", "0", an unparsable
        // text or a missing value all reach the default branch and select normal.
        int modifierID = getModificationID(LienzoDataHandler.getConfigurationProperty(modifierName));
        switch (modifierID) {
            case 1:
                rbLittle.setSelected(true);
                break;
            case 3:
                rbMuch.setSelected(true);
                break;
            //Else case will also work for the case "2".
            default:
                rbNormal.setSelected(true);
                modifierID = 2;
                break;
        }
    }

    /**
     * Returns the parsed number, or 0 when parsing throws. For example "abc", " 3" with spaces, or
     * null (Integer.valueOf throws NumberFormatException on null) all yield 0.
     */
    private int getModificationID(final String modificationID) {
        int result = 0;
        try {
            result = Integer.valueOf(modificationID);
        } catch (final Exception e) {

        }
        return result;
    }

    public LienzoImagePanel getImpWorldObjectImage() {
        return impWorldObjectImage;
    }

    public LienzoRadioButton getRbLittle() {
        return rbLittle;
    }

    public LienzoRadioButton getRbNormal() {
        return rbNormal;
    }

    public LienzoRadioButton getRbMuch() {
        return rbMuch;
    }

}
