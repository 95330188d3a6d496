package lienzo.game.hud.occurring.data;

import java.util.LinkedList;

import lienzo.engine.userinterface.list.LienzoLitstingObjectInterface;
import lienzo.engine.userinterface.list.LienzoWorldObjectListPanel;
import lienzo.engine.userinterface.panel.LienzoColoredPanel;
import lienzo.game.worldobjects.LienzoWorldObject;

/**
 * The class represents an occurring Event
 */
public class LienzoEvent implements LienzoLitstingObjectInterface {
	protected final LienzoEventData eventData;
	protected final LinkedList<LienzoWorldObject> relatedWorldObjects = new LinkedList<LienzoWorldObject>();
	protected final LienzoEventPanel eventPanel;
	/**
	 * Starts true; decisions and subclasses that wait for the player set it to false.
	 */
	protected boolean isEventDone = true;

	/**
	 * The Constructor
	 * 
	 * @param eventData
	 *            event data.
	 */
	public LienzoEvent(LienzoEventData eventData) {
		this.eventData = eventData;
		// The panel receives the flag's value at this point, which is true. Later changes reach
		// the panel only through setEventDone or updateEvent.
		this.eventPanel = new LienzoEventPanel(this.isEventDone);
	}

	/**
	 * The Constructor
	 * 
	 * @param eventData
	 *            event data.
	 * @param worldObject
	 *            the related world object of the event.
	 */
	public LienzoEvent(LienzoEventData eventData, LienzoWorldObject worldObject) {
		this.eventData = eventData;
		// A decision waits for the player's choice.
		this.isEventDone = !(eventData instanceof LienzoDecisionData);
		this.eventPanel = new LienzoEventPanel(this.isEventDone);
		this.relatedWorldObjects.add(worldObject);
	}

	/**
	 * Returns the event data.
	 * 
	 * @return Returns the event data.
	 */
	public LienzoEventData getEventData() {
		return this.eventData;
	}

	/**
	 * Adds a related world object.
	 * 
	 * @param relatedWorldObject
	 *            related world object.
	 */
	public void addRelatedWorldObject(LienzoWorldObject relatedWorldObject) {
		this.relatedWorldObjects.add(relatedWorldObject);
	}

	/**
	 * Returns all related world objects.
	 * 
	 * @return Returns all related world objects.
	 */
	public LinkedList<LienzoWorldObject> getRelatedWorldObjects() {
		// Returns the live list, so changes made by callers alter this event's related objects.
		return this.relatedWorldObjects;
	}

	@Override
	public LienzoColoredPanel getListPanel() {
		// Builds a new list panel on every call from the event data's texture and name.
		return new LienzoWorldObjectListPanel(this.eventData.getTexture(), this.eventData.getName(), "");
	}

	/**
	 * Returns if this event is done.
	 * 
	 * @return Returns if this event is done.
	 */
	public boolean isEventDone() {
		return this.isEventDone;
	}

	/**
	 * Sets this event done.
	 */
	public void setEventDone() {
		this.isEventDone = true;
		this.eventPanel.setEventDone(true);
	}

	/**
	 * Updates the status of this event.
	 */
	public void updateEvent() {
		// Marks the event done whatever its current state, exactly as setEventDone does.
		this.isEventDone = true;
		this.eventPanel.setEventDone(true);
	}
}
