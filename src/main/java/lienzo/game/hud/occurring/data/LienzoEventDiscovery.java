/*
 * Builds a discovery event for a map hexagon whose related objects are the non-army world objects
 * found on it.
 */
package lienzo.game.hud.occurring.data;

import java.util.Iterator;

import lienzo.game.map.LienzoHexagon;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.main.LienzoDataHandler;

public class LienzoEventDiscovery extends LienzoEvent {

	public LienzoEventDiscovery(LienzoHexagon hexagon) {
		super(new LienzoEventData(LienzoDataHandler.getBufferedTexture("signEvent").getImage(),
				LienzoDataHandler.getUIDescriptionPlain("ui_event_discovery_title"),
				LienzoDataHandler.getUIDescriptionPlain("ui_event_discovery_descriptin")));
		this.addRelatedWorldObjects(hexagon);
	}

	/**
	 * Armies are skipped and the hexagon itself is not added. Objects are appended in list order,
	 * so calling this again with the same hexagon adds them a second time.
	 */
	public void addRelatedWorldObjects(LienzoHexagon hexagon) {
		Iterator<LienzoWorldObject> iterator = null;
		LienzoWorldObject worldObject = null;

		iterator = hexagon.getWorldObjectList().iterator();

		while (iterator.hasNext()) {
			worldObject = iterator.next();
			if (!(worldObject instanceof LienzoArmy)) {
				super.addRelatedWorldObject(worldObject);
			}
		}
	}
}
