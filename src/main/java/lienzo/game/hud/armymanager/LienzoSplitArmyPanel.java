/*
 * Lays out the split-army dialog: the current army's regiments on the left, the new army's
 * regiments on the right, a column of move, split-half and undo buttons between them, and a
 * confirm and close strip below. Every button except close is created with no action, so the split
 * behaviour is attached by another object through the getters. The panel keeps no state beyond its
 * components. Both listings are 250 by 299 to fit the matching column and row of the outer form
 * layout.
 */
package lienzo.game.hud.armymanager;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import lienzo.engine.userinterface.button.LienzoButton;
import lienzo.engine.userinterface.list.LienzoListingPanel;
import lienzo.engine.userinterface.panel.LienzoColoredPanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.game.hud.trade.manager.LienzoActionHideActionPanel;
import lienzo.main.LienzoDataHandler;

public class LienzoSplitArmyPanel extends LienzoColoredPanel {
	private final LienzoListingPanel armyListing = new LienzoListingPanel(250, 299, LienzoDataHandler.getUIDescriptionPlain("ui_devidearmy_old"));
	private final LienzoListingPanel newArmyListing = new LienzoListingPanel(250, 299, LienzoDataHandler.getUIDescriptionPlain("ui_devidearmy_new"));
	/**
	 * Right and left use the same tooltip key, so only the icon shows the direction.
	 */
	private final LienzoButton bRight = new LienzoButton(LienzoDataHandler
			.getBufferedTexture("buttonRight")
			.getIcon(), 
			LienzoDataHandler.getToolTipText("buttonSwitchRegiment", null), true, null);
	private final LienzoButton bLeft = new LienzoButton(LienzoDataHandler
			.getBufferedTexture("buttonLeft")
			.getIcon(), 
			LienzoDataHandler.getToolTipText("buttonSwitchRegiment", null), true, null);
	private final LienzoButton bSplitHalf = new LienzoButton(LienzoDataHandler
			.getBufferedTexture("buttonSplitEqually")
			.getIcon(),
			LienzoDataHandler.getToolTipText("buttonDevideHalf", null), true, null);
	private final LienzoButton bSplit = new LienzoButton(LienzoDataHandler
			.getBufferedTexture("buttonCheck")
			.getIcon(), LienzoDataHandler.getToolTipText("buttonDevideArmy", null), true, null);
	private final LienzoButton bUndo = new LienzoButton(LienzoDataHandler
			.getBufferedTexture("buttonRemoveGoodsAll")
			.getIcon(), LienzoDataHandler.getToolTipText("buttonUndoDevide", null), true, null);
	/**
	 * This is the only button given an action here, and that action hides the action panel.
	 */
	private final LienzoButton bClose = new LienzoButton(LienzoDataHandler
			.getBufferedTexture("buttonCancle")
			.getIcon(), LienzoDataHandler.getToolTipText("buttonClose", null), true, new LienzoActionHideActionPanel());
	
	public LienzoSplitArmyPanel() {
		// The columns are two growing margins, the two 250px listings and a 40px button column
		// with 10px gaps. The rows hold a 20px title, the 299px listings and a 40px button strip.
		super(new FormLayout(
				"fill:pref:grow, 250px, 10px, 40px, 10px, 250px, fill:pref:grow",
				"2px, 20px, 2px, 299px, 5px, 40px, 2px"));
		this.addComponents();
	}

	private void addComponents() {
		// The title spans columns 2 to 6, so it covers both listings and the button column.
		super.add(new LienzoLabel(LienzoDataHandler.getUIDescriptionPlain("ui_devidearmy_title"), 0), CC.xyw(2, 2, 5));
		super.add(this.armyListing, CC.xy(2, 4));
		super.add(this.prepareMiddleButtonsPanel(), CC.xy(4, 4));
		super.add(this.newArmyListing, CC.xy(6, 4));
		// The strip spans all seven columns, so its growing first column pushes split and close to
		// the right edge.
		super.add(this.prepareButtonPanel(), CC.xyw(1, 6, 7));
	}

	private LienzoTransparentPanel prepareMiddleButtonsPanel() {
		LienzoTransparentPanel p = new LienzoTransparentPanel(new FormLayout(
				"40px",
				"fill:pref:grow, 40px, 15px, 40px, 5px, 40px, 15px, 40px, fill:pref:grow"));
		p.add(this.bRight, CC.xy(1, 2));
		p.add(this.bSplitHalf, CC.xy(1, 4));
		p.add(this.bUndo, CC.xy(1, 6));
		p.add(this.bLeft, CC.xy(1, 8));
		return (p);
	}
	
	private LienzoTransparentPanel prepareButtonPanel() {
		LienzoTransparentPanel p = new LienzoTransparentPanel(new FormLayout(
				"fill:pref:grow, 40px, 2px, 40px",
				"40px"));
		p.add(this.bSplit, CC.xy(2, 1));
		p.add(this.bClose, CC.xy(4, 1));
		
		return (p);
	}

	/**
	 * @return the armyListing
	 */
	public LienzoListingPanel getArmyListing() {
		return armyListing;
	}

	/**
	 * @return the newArmyListing
	 */
	public LienzoListingPanel getNewArmyListing() {
		return newArmyListing;
	}

	/**
	 * @return the bRight
	 */
	public LienzoButton getbRight() {
		return bRight;
	}

	/**
	 * @return the bLeft
	 */
	public LienzoButton getbLeft() {
		return bLeft;
	}

	/**
	 * @return the bSplitHalf
	 */
	public LienzoButton getbSplitHalf() {
		return bSplitHalf;
	}

	/**
	 * @return the bSplit
	 */
	public LienzoButton getbSplit() {
		return bSplit;
	}

	/**
	 * @return the bClose
	 */
	public LienzoButton getbClose() {
		return bClose;
	}

	/**
	 * @return the bUndo
	 */
	public LienzoButton getbUndo() {
		return bUndo;
	}
}
