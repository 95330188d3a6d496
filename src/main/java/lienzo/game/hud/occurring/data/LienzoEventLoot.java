/*
 * Builds a loot event for a settlement. The description ends with ": " and the settlement's name,
 * and the settlement is the only related object.
 */
package lienzo.game.hud.occurring.data;

import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;

public class LienzoEventLoot extends LienzoEvent {

	public LienzoEventLoot(LienzoSettlement settlement) {
		super(new LienzoEventData(LienzoDataHandler.getBufferedTexture("cityNeutralDestroyed").getImage(),
				LienzoDataHandler.getUIDescriptionPlain("ui_event_loot_title"),
				LienzoDataHandler.getUIDescriptionPlain("ui_event_loot_description") + ": " + settlement.getName()));
		super.addRelatedWorldObject(settlement);
	}

}
