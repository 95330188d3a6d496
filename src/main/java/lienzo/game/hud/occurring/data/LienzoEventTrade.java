/*
 * Builds a trade event whose related objects are the traded goods.
 */
package lienzo.game.hud.occurring.data;

import java.util.Iterator;
import java.util.LinkedList;

import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.main.LienzoDataHandler;

public class LienzoEventTrade extends LienzoEvent {

	public LienzoEventTrade(LinkedList<LienzoWorldObject> tradedGoods) {
		super(new LienzoEventData(LienzoDataHandler.getBufferedTexture("signTrade").getImage(),
				LienzoDataHandler.getUIDescriptionPlain("ui_event_trade_title"),
				LienzoDataHandler.getUIDescriptionPlain("ui_event_trade_description")));
		this.prepareGoods(tradedGoods);
	}

	/**
	 * Copies each element in order instead of keeping the list, so later changes to the caller's
	 * list do not reach the event. An empty list leaves no related objects.
	 */
	private void prepareGoods(LinkedList<LienzoWorldObject> tradedGoods) {
		Iterator<LienzoWorldObject> iterator = tradedGoods.iterator();

		while (iterator.hasNext()) {
			super.relatedWorldObjects.add(iterator.next());
		}
	}

}
