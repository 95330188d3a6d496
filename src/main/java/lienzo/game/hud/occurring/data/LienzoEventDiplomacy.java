/*
 * Builds an event for a diplomatic action on a settlement, with both listed as related objects. It
 * starts done, as does every event built through the data-only constructor.
 */
package lienzo.game.hud.occurring.data;

import lienzo.game.worldobjects.LienzoDiplomaticAction;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;

public class LienzoEventDiplomacy extends LienzoEvent {
	private final LienzoDiplomaticAction diplomaticAction;
	private final LienzoSettlement settlement;

	public LienzoEventDiplomacy(LienzoDiplomaticAction diplomaticAction, LienzoSettlement settlement) {
		super(new LienzoEventData(LienzoDataHandler.getBufferedTexture("signDiplomacy").getImage(),
				LienzoDataHandler.getUIDescriptionPlain("ui_event_diplomacy_title"),
				LienzoDataHandler.getUIDescriptionPlain("ui_event_diplomacy_description")));
		this.diplomaticAction = diplomaticAction;
		this.settlement = settlement;
		this.parepareRelatedObjects();
	}

	private void parepareRelatedObjects() {
		// The action comes first, then the settlement.
		super.relatedWorldObjects.add(this.diplomaticAction);
		super.relatedWorldObjects.add(this.settlement);
	}

}
