/*
 * Builds a subdue event. The settlement only adds its name after ": " in the description and is
 * not listed as a related object.
 */
package lienzo.game.hud.occurring.data;

import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;

public class LienzoEventSubdued extends LienzoEvent {

	public LienzoEventSubdued(LienzoSettlement settlement) {
		super(new LienzoEventData(LienzoDataHandler.getBufferedTexture("signSubdue").getImage(),
				LienzoDataHandler.getUIDescriptionPlain("ui_event_subdue_title"),
				LienzoDataHandler.getUIDescriptionPlain("ui_event_subdue_description") + ": " + settlement.getName()));
	}

}
