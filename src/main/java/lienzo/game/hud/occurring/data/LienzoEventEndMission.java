/*
 * Builds an event for a settlement whose mission has ended. The description gets ": " and the
 * settlement name appended, and the settlement is the only related object.
 */
package lienzo.game.hud.occurring.data;

import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;

public class LienzoEventEndMission extends LienzoEvent {

	public LienzoEventEndMission(LienzoSettlement settlement) {
		super(new LienzoEventData(LienzoDataHandler.getBufferedTexture("signMissionedCity").getImage(),
				LienzoDataHandler.getUIDescriptionPlain("ui_event_mission_end_title"),
				LienzoDataHandler.getUIDescriptionPlain("ui_event_mission_end_description") + ": "
						+ settlement.getName()));
		super.addRelatedWorldObject(settlement);
	}

}
