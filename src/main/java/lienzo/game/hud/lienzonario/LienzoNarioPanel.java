package lienzo.game.hud.lienzonario;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import lienzo.engine.userinterface.button.LienzoButton;
import lienzo.engine.userinterface.list.LienzoListingPanel;
import lienzo.engine.userinterface.panel.LienzoColoredPanel;
import lienzo.engine.userinterface.textcomponents.LienzoInformationTextArea;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.game.hud.trade.manager.LienzoActionHideActionPanel;
import lienzo.main.LienzoDataHandler;

/**
 * Panel to show the lienzonario texts.
 * 
 * 
 */
public class LienzoNarioPanel extends LienzoColoredPanel {
	/**
	 * The listing with all texts.
	 */
	private final LienzoListingPanel textListing;

	/**
	 * The text area displaying the description of a site.
	 */
	private final LienzoInformationTextArea itaDocumentation;

	/**
	 * The headline of a site.
	 */
	private final LienzoLabel lTitle;

	/**
	 * Button to close the action panel.
	 */
	private final LienzoButton bClose;

	/**
	 * Construct a new lienzopedia panel.
	 */
	public LienzoNarioPanel() {
		// Columns are a 2px margin, the 250px listing, a 5px gap, the 425px text, a 40px button
		// column and a 2px margin. Rows are 2px, the 20px title, 2px, the 302px text, 2px, the
		// 40px buttons and 2px.
		super(new FormLayout("2px, 250px, 5px, 425px, 40px, 2px",
				"2px, 20px, 2px, fill:302px, 2px, 40px, 2px"));

		// The size 250 x 324 matches column 2 and the rows 2 to 4 the listing spans: 20 + 2 + 302
		// = 324.
		textListing = new LienzoListingPanel(250, 324,
				LienzoDataHandler.getUIDescriptionPlain("ui_lienzonario_listing_title"));
		itaDocumentation = new LienzoInformationTextArea();
		// The title starts empty, and the manager sets it to the selected headline.
		lTitle = new LienzoLabel("", 0);

		bClose = new LienzoButton(LienzoDataHandler.getBufferedTexture(
				"buttonCancle").getIcon(), LienzoDataHandler.getToolTipText(
				"buttonClose", null), true,
				new LienzoActionHideActionPanel());

		addComponents();
	}

	/**
	 * Add the components to the panel.
	 */
	private void addComponents() {
		super.add(textListing, CC.xywh(2, 2, 1, 3));
		// Title and text span columns 4 and 5, so they are 425 + 40 = 465px wide, and the close
		// button sits under their right edge.
		super.add(lTitle, CC.xyw(4, 2, 2));
		super.add(itaDocumentation.getScrolledTextArea(false), CC.xyw(4, 4, 2));
		super.add(bClose, CC.xy(5, 6));
	}

	// Getter and Setter -----------------------------------------------------

	/**
	 * Getter for the text listing.
	 * 
	 * @return The listing with all texts.
	 */
	public LienzoListingPanel getTextListing() {
		return this.textListing;
	}

	/**
	 * Getter for the documentation text area.
	 * 
	 * @return The text area displaying the description of a site.
	 */
	public LienzoInformationTextArea getItaDocumentation() {
		return this.itaDocumentation;
	}

	/**
	 * Getter for the close button.
	 * 
	 * @return The button to close the panel.
	 */
	public LienzoButton getbClose() {
		return this.bClose;
	}

	/**
	 * Getter for lTitle.
	 * 
	 * @return the lTitle
	 */
	public LienzoLabel getlTitle() {
		return this.lTitle;
	}
}
