/*
 * Builds the diplomacy window: a tall action list on the left, the influence and
 * settlement-reaction lists stacked on the right, and a bottom row with the confirm and close
 * buttons. LienzoDiplomacyDataLoader fills the action and opinion listings through the getters.
 * reset empties those two listings and disables confirm between uses.
 */
package lienzo.game.hud.diplomacy;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import lienzo.engine.userinterface.button.LienzoButton;
import lienzo.engine.userinterface.list.LienzoListingPanel;
import lienzo.engine.userinterface.panel.LienzoColoredPanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.main.LienzoDataHandler;

public class LienzoDiplomacyPanel
		extends LienzoColoredPanel {
	
	/**
	 * Its height of 324 equals the three rows it spans in the form layout (160 + 5 + 159).
	 */
	private LienzoListingPanel diplomacyListing = new LienzoListingPanel(250, 324, LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_action_list"));
	
	/**
	 * Sits in the 160px top-right cell, and its width matches the 463px column.
	 */
	private LienzoListingPanel influenceListing = new LienzoListingPanel(463, 159, LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_influence"));
	
	private LienzoListingPanel opinionListing = new LienzoListingPanel(463, 159, LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_reaktion_settlements"));
	
	private LienzoButton bEndDiplomacy;
	
	private LienzoButton bDoDiplomacy;
	
	public LienzoDiplomacyPanel() {
		// Columns are padding, the 250px action list, a 5px gap, the 463px right column and
		// padding. Rows hold the two right-hand listings around a 5px gap, then a 40px button row.
		super(new FormLayout("2px, 250px, 5px, 463px, 2px", "2px, 160px, 5px, 159px, 2px, 40px, 2px"));
		this.bEndDiplomacy = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonCancle").getIcon(), LienzoDataHandler.getToolTipText("buttonClose", null), true, null);
		this.bDoDiplomacy = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonCheck").getIcon(), LienzoDataHandler.getToolTipText("buttonDoDiplomacy", null), true, null);
		// The buttons must be assigned before this call because loadButtons places them. The
		// listings are already set by the field initializers.
		this.addComponents();
	}
	
	private void addComponents() {
		super.add(this.diplomacyListing, CC.xywh(2, 2, 1, 3));
		super.add(this.influenceListing, CC.xy(4, 2));
		super.add(this.opinionListing, CC.xy(4, 4));
		// The button strip spans all five columns, edge to edge.
		super.add(this.loadButtons(), CC.xyw(1, 6 , 5));
	}

	private LienzoTransparentPanel loadButtons() {
		// The growing first column takes the spare width, so both 40px buttons sit at the right
		// edge, with confirm to the left of close.
		LienzoTransparentPanel p = new LienzoTransparentPanel(new FormLayout("fill:pref:grow, 40px, 2px, 40px", "40px"));
		p.add(this.bDoDiplomacy, CC.xy(2, 1));
		p.add(this.bEndDiplomacy, CC.xy(4, 1));
		return p;
	}
	
	/**
	 * Disables confirm and empties the action and opinion listings, so the next reload starts from
	 * empty lists.
	 */
	public void reset() {
		this.bDoDiplomacy.setEnabled(false);
		this.diplomacyListing.getLmWorldObject().removeAllElements();
		this.opinionListing.getLmWorldObject().removeAllElements();
	}

	public LienzoListingPanel getDiplomacyListing() {
		return this.diplomacyListing;
	}

	public void setDiplomacyListing(LienzoListingPanel diplomacyListing) {
		this.diplomacyListing = diplomacyListing;
	}

	public LienzoListingPanel getOpinionListing() {
		return this.opinionListing;
	}

	public void setOpinionListing(LienzoListingPanel opinionListing) {
		this.opinionListing = opinionListing;
	}

	public LienzoButton getbEndDiplomacy() {
		return this.bEndDiplomacy;
	}

	public void setbEndDiplomacy(LienzoButton bEndDiplomacy) {
		this.bEndDiplomacy = bEndDiplomacy;
	}

	public LienzoButton getbDoDiplomacy() {
		return this.bDoDiplomacy;
	}

	public void setbDoDiplomacy(LienzoButton bDoDiplomacy) {
		this.bDoDiplomacy = bDoDiplomacy;
	}

	public LienzoListingPanel getInfluenceListing() {
		return this.influenceListing;
	}
	
}
