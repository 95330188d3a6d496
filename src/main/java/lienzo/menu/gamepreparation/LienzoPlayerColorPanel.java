/*
 * Offers four player flag colours, red, green, gold and blue, as radio buttons, each beside a
 * 40x40 flag image. The buttons share one ButtonGroup, so only one can be selected at a time.
 * saveModifier writes the current choice to the configuration property "flagModifier" as "1" to
 * "4". resetModifier reads that property back and selects the matching button, falling back to red
 * when the value is unusable.
 */
package lienzo.menu.gamepreparation;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.ButtonGroup;

import lienzo.engine.userinterface.button.LienzoRadioButton;
import lienzo.engine.userinterface.panel.LienzoImagePanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.main.LienzoDataHandler;

public class LienzoPlayerColorPanel extends LienzoTransparentPanel {

	private final LienzoLabel lTitle = new LienzoLabel(LienzoDataHandler
			.getUIDescriptionPlain("ui_gamepreparation_playercolor_title"));
	private final LienzoImagePanel impRed = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("flagRed")
			.getImage(), 40, 40);
	private final LienzoRadioButton rbRed = new LienzoRadioButton(LienzoDataHandler
			.getUIDescriptionPlain("ui_gamepreparation_playercolor_red"), false);

	private final LienzoImagePanel impGreen = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("flagGreen")
			.getImage(), 40, 40);
	private final LienzoRadioButton rbGreen = new LienzoRadioButton(LienzoDataHandler
			.getUIDescriptionPlain("ui_gamepreparation_playercolor_green"), false);

	private final LienzoImagePanel impGold = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("flagGold")
			.getImage(), 40, 40);
	private final LienzoRadioButton rbGold = new LienzoRadioButton(LienzoDataHandler
			.getUIDescriptionPlain("ui_gamepreparation_playercolor_gold"), false);

	private final LienzoImagePanel impBlue = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("flagBlue")
			.getImage(), 40, 40);
	private final LienzoRadioButton rbBlue = new LienzoRadioButton(LienzoDataHandler
			.getUIDescriptionPlain("ui_gamepreparation_playercolor_blue"), false);

	/**
	 * Grouping makes the four colour buttons mutually exclusive; all of them are created
	 * unselected, so no colour is chosen until resetModifier or a click selects one.
	 */
	private final ButtonGroup bgColor = new ButtonGroup();

	/**
	 * Only getModiferID reads this field; saveModifier and resetModifier spell "flagModifier" as
	 * literals, so changing the key means editing all three places.
	 */
	private final String modiferType = "flagModifier";

	public LienzoPlayerColorPanel() {
		// Four repeats of a 2px gap, 40px flag, 2px gap and 70px button fill columns 1 to 16, and
		// the last column grows to take any spare width; the rows match the name panel, so rows 4
		// to 6 give each flag 40px.
		super(new FormLayout("2px, 40px, 2px, 70px, 2px, 40px, 2px, 70px, 2px, 40px, 2px, 70px, 2px, 40px, 2px, 70px, fill:pref:grow" , //$NON-NLS-1$
				"2px, 20px, 5px, 10px, 20px, 10px, 2px")); //$NON-NLS-1$
		initButtonGroup();
		addComponents();

	}

	private void initButtonGroup() {
		bgColor.add(rbBlue);
		bgColor.add(rbGold);
		bgColor.add(rbGreen);
		bgColor.add(rbRed);
	}

	

	private void addComponents() {
		// A width of 15 runs the title from column 2 through 16, across all four flag-and-button
		// pairs.
		super.add(lTitle, CC.xyw(2, 2, 15));

		super.add(impRed, CC.xywh(2, 4, 1, 3));
		super.add(rbRed, CC.xy(4, 5));

		super.add(impGreen, CC.xywh(6, 4, 1, 3));
		super.add(rbGreen, CC.xy(8, 5));

		super.add(impGold, CC.xywh(10, 4, 1, 3));
		super.add(rbGold, CC.xy(12, 5));

		super.add(impBlue, CC.xywh(14, 4, 1, 3));
		super.add(rbBlue, CC.xy(16, 5));
	}

	/**
	 * Stores red as "1", green as "2" and gold as "3"; the final else writes "4" both for blue and
	 * for the case where no button is selected at all. These stored numbers are separate from the
	 * controller's colour ids, where green is 4 and blue is 2.
	 */
	public void saveModifier() {
		if (rbRed.isSelected()) {
			LienzoDataHandler.setConfigurationProperty("flagModifier", "1");
		} else if (rbGreen.isSelected()) {
			LienzoDataHandler.setConfigurationProperty("flagModifier", "2");
		} else if (rbGold.isSelected()) {
			LienzoDataHandler.setConfigurationProperty("flagModifier", "3");
		} else {
			LienzoDataHandler.setConfigurationProperty("flagModifier", "4");
		}
	}

	/**
	 * Example: a stored "3" selects gold; a missing, non-numeric or out-of-range value such as "7"
	 * reaches the default branch and selects red.
	 */
	public void resetModifier() {
		int modifierID = getValue(LienzoDataHandler.getConfigurationProperty("flagModifier"));
		switch (modifierID) {
		case 1:
			rbRed.setSelected(true);
			break;
		case 2:
			rbGreen.setSelected(true);
			break;
		case 3:
			rbGold.setSelected(true);
			break;
		case 4:
			rbBlue.setSelected(true);
			break;
		default:
			rbRed.setSelected(true);
			break;
		}
	}

	/**
	 * Integer.valueOf throws NumberFormatException for null or non-numeric text; the catch leaves
	 * result at 0, which resetModifier's default branch turns into red.
	 */
	private int getValue(String modifierID) {
		int result = 0;
		try {
			result = Integer.valueOf(modifierID);
		} catch (Exception e) {
		}
		return result;
	}

	public LienzoLabel getlTitle() {
		return lTitle;
	}

	public LienzoImagePanel getImpRed() {
		return impRed;
	}

	public LienzoRadioButton getRbRed() {
		return rbRed;
	}

	public LienzoImagePanel getImpGreen() {
		return impGreen;
	}

	public LienzoRadioButton getRbGreen() {
		return rbGreen;
	}

	public LienzoImagePanel getImpGold() {
		return impGold;
	}

	public LienzoRadioButton getRbGold() {
		return rbGold;
	}

	public LienzoImagePanel getImpBlue() {
		return impBlue;
	}

	public LienzoRadioButton getRbBlue() {
		return rbBlue;
	}

	public ButtonGroup getBgColor() {
		return bgColor;
	}

	public String getModiferID() {
		return modiferType;
	}

}
