/*
 * Adds events to the occurring listing model of the shared panel. All discovered hexagons gather
 * in a single discovery event, the first one in the list. Other events are appended and logged to
 * the session.
 */
package lienzo.game.hud.occurring.manager;

import lienzo.game.hud.occurring.LienzoOccuringPanel;
import lienzo.game.hud.occurring.data.LienzoEvent;
import lienzo.game.hud.occurring.data.LienzoEventDiscovery;
import lienzo.game.map.LienzoHexagon;
import lienzo.main.LienzoDataHandler;

public class LienzoOccuringListingManager {

	private final LienzoOccuringPanel occuringPanel;

	public LienzoOccuringListingManager(LienzoOccuringPanel occuringPanel) {
		this.occuringPanel = occuringPanel;
	}

	/**
	 * A hexagon with no world objects is ignored. Otherwise it joins the existing discovery event,
	 * or a new discovery event is appended if none exists.
	 */
	public void addDiscoveryEvent(LienzoHexagon lHexagon) {
		if (!lHexagon.hasHexagonWorldObjects()) {
			return;
		}
		LienzoEventDiscovery eDiscovery = getExistingDiscoveryEvent();
		if (eDiscovery != null) {
			eDiscovery.addRelatedWorldObjects(lHexagon);
		} else {
			occuringPanel.getOccuringListing().getLmWorldObject()
					.addElement(new LienzoEventDiscovery(lHexagon));
		}
		LienzoDataHandler.gameView.getHUD().getCommandPanel().getbEffectView()
				.setEnabled(true);
	}

	/**
	 * Scans the list from the start and returns the first discovery event. Every element is cast
	 * to LienzoEvent, so the model must hold only events.
	 */
	private LienzoEventDiscovery getExistingDiscoveryEvent() {
		LienzoEvent lEvent = null;
		for (int i = 0; i < occuringPanel.getOccuringListing()
				.getLmWorldObject().getSize(); i++) {
			lEvent = (LienzoEvent) occuringPanel.getOccuringListing()
					.getLmWorldObject().getElementAt(i);
			if (lEvent instanceof LienzoEventDiscovery) {
				return (LienzoEventDiscovery) lEvent;
			}
		}
		return null;
	}

	public void addEvent(LienzoEvent lEvent, boolean bEndingTurn) {
		// The effect view button is only set when the list was empty before this add, that is, for
		// the first event. It is enabled unless the turn is ending; later adds leave it as it is.
		if (occuringPanel.getOccuringListing().getLmWorldObject().size() <= 0
				&& LienzoDataHandler.gameView != null) {
			LienzoDataHandler.gameView.getHUD().getCommandPanel()
					.getbEffectView().setEnabled(!bEndingTurn);
		}
		occuringPanel.getOccuringListing().getLmWorldObject().addElement(lEvent);
		// log to session data
		LienzoDataHandler.session.addEvent(lEvent);
	}

}
