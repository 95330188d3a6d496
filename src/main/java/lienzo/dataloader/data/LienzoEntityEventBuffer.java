/*
 * Keeps loaded events in insertion order, with lookup by identifier.
 */
package lienzo.dataloader.data;

import java.util.Iterator;
import java.util.LinkedList;

import lienzo.game.hud.occurring.data.LienzoEventData;

public class LienzoEntityEventBuffer {

	private final LinkedList<LienzoEventData> eventList = new LinkedList<LienzoEventData>();


	public LienzoEventData getEvent(String identifier) {
		LienzoEventData event = null;
		Iterator<LienzoEventData> iterator = eventList.iterator();
		while (iterator.hasNext()) {
			event = iterator.next();
			// Only the stored identifier is trimmed. A stored " E1 " matches "E1", but an argument
			// with leading or trailing spaces never matches. The first match wins, and a miss
			// returns null.
			if (event.getIdentifier().trim().equals(identifier)) {
				return event;
			}
		}
		return null;
	}

	public void addEvent(LienzoEventData event) {
		eventList.add(event);
	}

	public LinkedList<LienzoEventData> getEventList() {
		return eventList;
	}
}
