/*
 * Wraps one vice king request as a list entry that holds the request, a cost set from outside and
 * a list panel created once. Each time the list asks for the panel, the tooltip and info text are
 * rebuilt from the current cost and request. A cost change therefore shows the next time
 * getListPanel is called.
 */
package lienzo.game.hud.viceking;

import lienzo.dataloader.data.LienzoEntityViceKingRequest;
import lienzo.engine.userinterface.list.LienzoLitstingObjectInterface;
import lienzo.engine.userinterface.list.LienzoWorldObjectListPanel;
import lienzo.engine.userinterface.panel.LienzoColoredPanel;
import lienzo.main.LienzoDataHandler;

/**
 * An offer of help by the vice king, shown as an entry of a list.
 */
public class LienzoViceKingOffer implements LienzoLitstingObjectInterface {

	//Identifier for request
	private final LienzoEntityViceKingRequest request;

	//Panel for UI
	private final LienzoWorldObjectListPanel listPanel;

	//Costs for request
	private int cost;

	/**
	 * Constructor takes over data.
	 *
	 * @param request the request of the vice king
	 */
	public LienzoViceKingOffer(final LienzoEntityViceKingRequest request) {
		// The request must be stored before preparePanel, because the panel title reads its
		// identifier.
		this.request = request;
		listPanel = preparePanel();
	}

	//Creates the list panel
	private LienzoWorldObjectListPanel preparePanel() {
		// The title is fixed at creation, while the cost text is filled in later by reloadValues.
		LienzoWorldObjectListPanel panel = new LienzoWorldObjectListPanel(
				LienzoDataHandler.getBufferedTexture("signContactViceKing").getImage(),
				LienzoDataHandler.getUIDescriptionPlain("ui_viceking_request")+": "+request.getIdentifier(),"");
		return panel;
	}

	@Override
	public LienzoColoredPanel getListPanel() {
		// The values are refreshed on every call, because setCost does not update the panel
		// itself.
		reloadValues(listPanel);
		return listPanel;
	}

	//Puts the values into the list panel
	private void reloadValues(final LienzoWorldObjectListPanel listPanel) {
		// The tooltip starts with a bold heading and a cost line and adds one line per item with
		// an amount of at least 1. For example, cost 120, 5 supplies and 1 missionary give exactly
		// four lines.
		String toolTipText = "<html><body><b>"+(LienzoDataHandler.getUIDescriptionPlain("ui_viceking_request"))+"</b><br>"+LienzoDataHandler.getUIDescriptionPlain("ui_viceking_cost")+": "+cost+"<br>";
		// Only the cost number is shown as the entry's info text.
		String description = "" + cost;
		if( request.getSupplies() >= 1 ) {
			toolTipText = toolTipText +LienzoDataHandler.getUIDescriptionPlain("ui_viceking_supplies")+": "+request.getSupplies()+"<br>";
		}
		if( request.getEquipment() >= 1 ) {
			toolTipText = toolTipText +LienzoDataHandler.getUIDescriptionPlain("ui_viceking_equipment")+": "+request.getEquipment()+"<br>";
		}
		if( request.getSpanishMelee() >= 1 ) {
			toolTipText = toolTipText +LienzoDataHandler.getUIDescriptionPlain("ui_viceking_melee")+": "+request.getSpanishMelee()+"<br>";
		}
		if( request.getSpanishLongRange() >= 1) {
			toolTipText = toolTipText +LienzoDataHandler.getUIDescriptionPlain("ui_viceking_longrange")+": "+request.getSpanishLongRange()+"<br>";
		}
		if( request.getCavalry() >= 1 ) {
			toolTipText = toolTipText +LienzoDataHandler.getUIDescriptionPlain("ui_viceking_cavalry")+": "+request.getCavalry()+"<br>";
		}
		if( request.getArtillery() >= 1 ) {
			toolTipText = toolTipText +LienzoDataHandler.getUIDescriptionPlain("ui_viceking_canon")+": "+request.getArtillery()+"<br>";
		}
		if( request.getMissionary() >= 1 ) {
			toolTipText = toolTipText +LienzoDataHandler.getUIDescriptionPlain("ui_viceking_missionary")+": "+request.getMissionary()+"<br>";
		}
		// The closing tags are appended after all optional lines, so the HTML stays closed
		// whichever items appear.
		toolTipText = toolTipText + "</body></html>";
		listPanel.setToolTipText(toolTipText);
		listPanel.reloadWorldObjectInformationText(description);
	}

	public LienzoEntityViceKingRequest getRequest() {
		return request;
	}

	public int getCost() {
		return cost;
	}

	/**
	 * This is called by the manager's reload, and the cost is 0 until then.
	 */
	public void setCost(int cost) {
		this.cost = cost;
	}
}
