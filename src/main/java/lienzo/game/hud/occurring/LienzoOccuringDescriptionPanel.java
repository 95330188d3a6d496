package lienzo.game.hud.occurring;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import lienzo.engine.userinterface.list.LienzoListingPanel;
import lienzo.engine.userinterface.panel.LienzoImagePanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.game.hud.occurring.data.LienzoEvent;
import lienzo.main.LienzoDataHandler;

/**
 * Panel showing the description of the active event.
 * 
 */
public class LienzoOccuringDescriptionPanel extends
		LienzoTransparentPanel {
	/**
	 * No effect panel.
	 */
	public static final int EFFECT_PANEL_ID_NONE = 0;

	/**
	 * Lienzo event listing panel.
	 */
	public static final int EFFECT_PANEL_ID_LISTING = 1;

	/**
	 * Lienzo event action panel.
	 */
	public static final int EFFECT_PANEL_ID_ACTION = 2;

	/**
	 * The image.
	 */
	private final LienzoImagePanel ipImage;

	/**
	 * The listing containing the event data.
	 */
	private final LienzoListingPanel eventDataListing;

	/**
	 * The description label.
	 */
	private final LienzoLabel lDescription;

	/**
	 * Construct a new event description panel.
	 */
	public LienzoOccuringDescriptionPanel() {
		// Columns are 60 + 5 + 400 = 465px and rows are 20 + 2 + 60 + 5 + 237 = 324px, which is
		// the size of the cell LienzoOccuringPanel gives this panel.
		super(new FormLayout("60px, 5px, fill:400px",
				"20px, 2px, 60px, 5px, fill:237px"));

		// The question-mark image stays until reloadContent loads the event's texture, and the 40
		// x 40 image sits in a 60px cell.
		this.ipImage = new LienzoImagePanel(LienzoDataHandler
				.getBufferedTexture("signQuestionmark").getImage(), 40, 40);
		// The size 465 x 237 matches all three columns and row 5, which the listing spans.
		this.eventDataListing = new LienzoListingPanel(465, 237,
				LienzoDataHandler
						.getUIDescriptionPlain("ui_event_relatedobjects_title"));
		this.lDescription = new LienzoLabel();

		addComponents();
	}

	/**
	 * Add the common components to the content panel.
	 */
	private void addComponents() {
		super.add(ipImage, CC.xy(1, 3));
		super.add(lDescription, CC.xy(3, 3));
		super.add(eventDataListing, CC.xyw(1, 5, 3));
	}

	/**
	 * Reload the description data of the given event.
	 * 
	 * @param event The event to extract the data from.
	 */
	public void reloadContent(LienzoEvent event) {
		// event and its event data must not be null.
		lDescription.setText(prepareDescriptionText(event.getEventData()
				.getDescription()));
		ipImage.reloadImage(event.getEventData().getTexture());
	}

	/**
	 * Prepare the description text to be shown in a label.
	 * 
	 * @param description The description text to prepare.
	 * @return A string representing the prepared text.
	 */
	private String prepareDescriptionText(String description) {
		// Example: "Storm" becomes <html><body><p><font
		// align="justify">Storm</font></p></body></html>. The description is inserted unescaped,
		// so any markup in it is rendered, and a null description shows as the text "null".
		String result = "<html><body>";

		result = result + "<p><font align=\"justify\">" + description
				+ "</font></p>";

		result = result + "</body></html>";

		return result;
	}

	// Getter and Setter ------------------------------------------------------

	/**
	 * Getter for event image.
	 * 
	 * @return event image
	 */
	public LienzoImagePanel getIpImage() {
		return this.ipImage;
	}

	/**
	 * Getter for event related objects listing.
	 * 
	 * @return event related objects listing
	 */
	public LienzoListingPanel getEventDataListing() {
		return this.eventDataListing;
	}

	/**
	 * Getter for description label.
	 * 
	 * @return description label
	 */
	public LienzoLabel getlDescription() {
		return this.lDescription;
	}
}
