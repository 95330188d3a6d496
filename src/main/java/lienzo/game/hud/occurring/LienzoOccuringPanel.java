package lienzo.game.hud.occurring;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import lienzo.engine.userinterface.button.LienzoButton;
import lienzo.engine.userinterface.list.LienzoListingPanel;
import lienzo.engine.userinterface.panel.LienzoColoredPanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.game.hud.trade.manager.LienzoActionHideActionPanel;
import lienzo.main.LienzoDataHandler;

/**
 * The panel to show general information about occurrings.
 * 
 * 
 */
public class LienzoOccuringPanel extends LienzoColoredPanel {
	/**
	 * The listing showing all known events.
	 */
	private final LienzoListingPanel occuringListing;

	/**
	 * The panel containing information about the active occuring.
	 */
	private final LienzoOccuringDescriptionPanel occuringInfoPanel;

	/**
	 * The event info panel.
	 */
	private LienzoTransparentPanel currentOccuringInfo;

	/**
	 * Button to open the diplomacy panel.
	 */
	private final LienzoButton bDiplomacy;

	/**
	 * Button to attack.
	 */
	private final LienzoButton bAttack;

	/**
	 * Panel offering the choices of a decision.
	 */
	private final LienzoTransparentPanel decisionPanel = new LienzoTransparentPanel();

	/**
	 * Button to close the action panel.
	 */
	private final LienzoButton bClose;

	/**
	 * Construct a new LienzoOccuring panel.
	 */
	public LienzoOccuringPanel() {
		// Columns are 2 + 250 + 5 + 465 + 2 px. The 465px column and the 324px row match the
		// description panel's own 465 x 324 layout.
		super(new FormLayout("2px, 250px, 5px, 465px, 2px",
				"2px, fill:324px, 2px, 40px, 2px"));

		// The size 250 x 324 fills column 2 and row 2.
		occuringListing = new LienzoListingPanel(250, 324,
				LienzoDataHandler
						.getUIDescriptionPlain("ui_event_title"));
		occuringInfoPanel = new LienzoOccuringDescriptionPanel();

		bClose = new LienzoButton(LienzoDataHandler.getBufferedTexture(
				"buttonCancle").getIcon(), LienzoDataHandler.getToolTipText(
				"buttonClose", null), true,
				new LienzoActionHideActionPanel());

		bDiplomacy = new LienzoButton(LienzoDataHandler.getBufferedTexture(
				"buttonDiplomacy").getIcon(), LienzoDataHandler
				.getToolTipText("buttonDiplomacy", null), true, null);
		bAttack = new LienzoButton(LienzoDataHandler.getBufferedTexture(
				"buttonAttack").getIcon(), LienzoDataHandler.getToolTipText(
				"buttonAttack", null), true, null);

		currentOccuringInfo = new LienzoTransparentPanel();
		addComponents();
	}

	/**
	 * Add the components to the central panel.
	 */
	private void addComponents() {
		super.add(occuringListing, CC.xy(2, 2));
		super.add(occuringInfoPanel, CC.xy(4, 2));
		// The button bar spans columns 2 to 4, so it is 250 + 5 + 465 = 720px wide.
		super.add(prepareButtonPanel(), CC.xyw(2, 4, 3));
	}

	/**
	 * Prepare the button panel containing the action buttons.
	 * 
	 * @return The ready initialized button panel.
	 */
	private LienzoTransparentPanel prepareButtonPanel() {
		// The growing middle column pushes the close button to the right edge, apart from the
		// attack and diplomacy buttons on the left.
		LienzoTransparentPanel p = new LienzoTransparentPanel(new FormLayout(
				"40px, 5px, 40px, fill:pref:grow, 40px", "40px"));

		p.add(bAttack, CC.xy(1, 1));
		p.add(bDiplomacy, CC.xy(3, 1));
		p.add(decisionPanel, CC.xy(4, 1));
		p.add(bClose, CC.xy(5, 1));

		return p;
	}

	/**
	 * Reset the panel for the case the view has to be changed to another.
	 */
	public void reset() {
		// This only hides the description panel. Nothing in this class shows it again, so whatever
		// displays an event must set it visible.
		this.occuringInfoPanel.setVisible(false);
	}

	// Getter and Setter ------------------------------------------------------

	/**
	 * @return the occuringInfoPanel
	 */
	public LienzoOccuringDescriptionPanel getOccuringInfoPanel() {
		return this.occuringInfoPanel;
	}

	/**
	 * Getter for occuringListing.
	 * 
	 * @return the occuringListing
	 */
	public LienzoListingPanel getOccuringListing() {
		return this.occuringListing;
	}

	/**
	 * Getter for currentOccuringInfo.
	 * 
	 * @return the currentOccuringInfo
	 */
	public LienzoTransparentPanel getCurrentOccuringInfo() {
		return this.currentOccuringInfo;
	}

	/**
	 * Getter for decisionPanel.
	 * 
	 * @return the decisionPanel
	 */
	public LienzoTransparentPanel getDecisionPanel() {
		return this.decisionPanel;
	}

	/**
	 * Getter for bAttack.
	 * 
	 * @return the bAttack
	 */
	public LienzoButton getbAttack() {
		return this.bAttack;
	}

	/**
	 * Getter for bDiplomacy.
	 * 
	 * @return the bDiplomacy
	 */
	public LienzoButton getbDiplomacy() {
		return this.bDiplomacy;
	}
}
