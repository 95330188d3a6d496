/*
 * Builds the merge-army dialog: a multi-selection army listing above a strip with a confirm and a
 * cancel button. The panel holds no merge logic. A controller reads the listing and the confirm
 * button through the getters, and reset returns the panel to its starting state with confirm
 * disabled.
 */
package lienzo.game.hud.armymanager;

import javax.swing.ListSelectionModel;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import lienzo.engine.userinterface.button.LienzoButton;
import lienzo.engine.userinterface.list.LienzoListingPanel;
import lienzo.engine.userinterface.panel.LienzoColoredPanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.game.hud.trade.manager.LienzoActionHideActionPanel;
import lienzo.main.LienzoDataHandler;

public class LienzoMergeArmyPanel extends LienzoColoredPanel {
	/**
	 * The 250 by 324 size matches the 250px column and 324px row of the outer layout.
	 */
	private final LienzoListingPanel armyListing = new LienzoListingPanel(250, 324, LienzoDataHandler.getUIDescriptionPlain("ui_mergearmy_title"));
	private final LienzoButton bCancel = new LienzoButton(LienzoDataHandler
			.getBufferedTexture("buttonCancle")
			.getIcon(), "/missingTTT:closeView/", true, new LienzoActionHideActionPanel());
	/**
	 * Built with no action, so its click handling must be attached from outside through getbOkay.
	 */
	private final LienzoButton bOkay = new LienzoButton(LienzoDataHandler
			.getBufferedTexture("buttonCheck")
			.getIcon(), "/missingTTT:mergeSelectedAmries/", true, null);
	
	public LienzoMergeArmyPanel() {
		super(new FormLayout(
				"fill:pref:grow, 250px, fill:pref:grow",
				"2px, 324px, 2px, 40px, 2px"));
		this.addComponents();
		// Multiple-interval selection lets the user pick several armies at once, which a merge
		// needs.
		this.armyListing.getlWorldObject().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		// Confirm starts disabled and is left to a selection listener to enable once enough armies
		// are chosen.
		this.bOkay.setEnabled(false);
	}

	private void addComponents() {
		super.add(this.armyListing, CC.xy(2, 2));
		// The strip spans all three columns, and its own growing first column pushes both 40px
		// buttons to the right edge.
		super.add(this.prepareButtonPanel(), CC.xyw(1, 4, 3));
	}

	private LienzoTransparentPanel prepareButtonPanel() {
		LienzoTransparentPanel p = new LienzoTransparentPanel(new FormLayout(
				"fill:pref:grow, 40px, 2px, 40px",
				"40px"));
		p.add(this.bOkay, CC.xy(2, 1));
		p.add(this.bCancel, CC.xy(4, 1));
		
		return p;
	}
	
	public void reset() {
		this.armyListing.reset();
		// Disabling again after resetting the listing keeps confirm unavailable until a new
		// selection is made.
		this.bOkay.setEnabled(false);
	}

	/**
	 * @return the bCancel
	 */
	public LienzoButton getbCancel() {
		return bCancel;
	}

	/**
	 * @return the bOkay
	 */
	public LienzoButton getbOkay() {
		return bOkay;
	}

	/**
	 * @return the armyListing
	 */
	public LienzoListingPanel getArmyListing() {
		return armyListing;
	}
}
