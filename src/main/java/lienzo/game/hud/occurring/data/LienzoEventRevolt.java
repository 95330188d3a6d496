/*
 * Builds a revolt event for a settlement. The description ends with ": " and the settlement's
 * name, and the settlement is the only related object.
 */
package lienzo.game.hud.occurring.data;

import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;

public class LienzoEventRevolt extends LienzoEvent {

	public LienzoEventRevolt(LienzoSettlement settlement) {
		super(new LienzoEventData(LienzoDataHandler.getBufferedTexture("village1Burning").getImage(),
				LienzoDataHandler.getUIDescriptionPlain("ui_event_revolt_title"),
				LienzoDataHandler.getUIDescriptionPlain("ui_event_revolt_description") + ": " + settlement.getName()));
		super.addRelatedWorldObject(settlement);
	}

}
