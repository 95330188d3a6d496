/*
 * Lays out the conquistador-name section: a localized title across the top, a 40x40 captain image
 * on the left, a name label in the middle and an icon button on the right, all on a JGoodies
 * FormLayout grid. The panel has no behaviour of its own; its getters let a controller write the
 * name text and listen for clicks on the button.
 */
package lienzo.menu.gamepreparation;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import lienzo.engine.userinterface.button.LienzoButton;
import lienzo.engine.userinterface.panel.LienzoImagePanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.main.LienzoDataHandler;

public class LienzoConquistadorNamePanel extends LienzoTransparentPanel {

	private final LienzoLabel lTitle = new LienzoLabel(LienzoDataHandler
			.getUIDescriptionPlain("ui_gamepreparation_playername_title"));
	private final LienzoImagePanel impConquistador = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture(
			"signCaptain").getImage(), 40, 40);
	private final LienzoLabel lName = new LienzoLabel("", 0);
	private final LienzoButton bGenerateName = new LienzoButton(LienzoDataHandler.getBufferedTexture(
			"buttonChangeName").getIcon(), LienzoDataHandler.getToolTipText("menuPrepareGameChangeName", null), true,
			null);

	public LienzoConquistadorNamePanel() {
		// Rows 4 to 6 add up to 10+20+10 = 40px, so the image and button, which each span those
		// three rows, get exactly their 40px height while the name label sits in the 20px middle
		// row.
		super(new FormLayout("2px, 40px, 2px, 300px, 2px, 40px, fill:pref:grow", //$NON-NLS-1$
				"2px, 20px, 5px, 10px, 20px, 10px, 2px")); //$NON-NLS-1$
		 addComponents();
	}

	private void addComponents() {
		super.add(lTitle, CC.xyw(2, 2, 5));
		super.add(impConquistador, CC.xywh(2, 4, 1, 3));
		super.add(lName, CC.xy(4, 5));
		super.add(bGenerateName, CC.xywh(6, 4, 1, 3));

	}

	public LienzoLabel getlTitle() {
		return lTitle;
	}

	public LienzoImagePanel getImpConquistador() {
		return impConquistador;
	}

	public LienzoLabel getlName() {
		return lName;
	}

	public LienzoButton getbGenerateName() {
		return bGenerateName;
	}

}
