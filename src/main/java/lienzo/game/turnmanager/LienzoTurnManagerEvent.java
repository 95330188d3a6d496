package lienzo.game.turnmanager;

import java.util.Iterator;
import java.util.LinkedList;

import lienzo.game.hud.occurring.LienzoOccuringPanel;
import lienzo.game.hud.occurring.data.LienzoDecisionData;
import lienzo.game.hud.occurring.data.LienzoEvent;
import lienzo.game.hud.occurring.data.LienzoEventData;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.main.LienzoDataHandler;

/**
 * This class is responsible for updating the listing of occuring events
 * in the HUD after every finished round.
 * 
 *
 */
public class LienzoTurnManagerEvent implements LienzoTurnManagerInterface{

	/**
	 * Both fields are read at construction, so the data buffer and game view must already exist.
	 */
	private final LinkedList<LienzoEventData> eventList = LienzoDataHandler.dataBuffer.getEventBuffer().getEventList();
	private final LienzoOccuringPanel occuringPanel = LienzoDataHandler.gameView.getHUD().getOccuringManager().getOccuringPanel();
	
	/**
	 * This constructor creates a new instance of an Event Manager.
	 */
	public LienzoTurnManagerEvent() {
		super();
	}
	
	@Override
	public void manageTurn() {
		// The panel is reset before the listing is rebuilt each turn.
		this.occuringPanel.reset();
		this.reloadOccuringListing();
		this.releaseNewEvents();
	}
	
	/**
	 * This method updates all listed events and removes them
	 * from the occuring listing.
	 */
	private void reloadOccuringListing(){
		// Events are collected first and removed afterwards. Removing while indexing the list
		// model would shift indices and skip elements.
		final LinkedList<LienzoEvent> removeList = this.prepareRemoveList();
		
		for(Iterator<LienzoEvent> iterator=removeList.iterator();iterator.hasNext();){
			this.occuringPanel.getOccuringListing().getLmWorldObject().removeElement(iterator.next());
		}
	}
	
	/**
	 * This method adds all listed events to the remove list
	 * and updates each of them.
	 * 
     * @return The list of events to remove.
     */
	private LinkedList<LienzoEvent> prepareRemoveList(){
		final LinkedList<LienzoEvent> removeList = new LinkedList<LienzoEvent>();
		LienzoEvent event = null;
		
		for (int index = 0; index < this.occuringPanel.getOccuringListing().getLmWorldObject().getSize(); index++) {
			event = (LienzoEvent) this.occuringPanel.getOccuringListing().getLmWorldObject().getElementAt(index);
			removeList.add(event);
			// Every listed event is updated once, and the caller then removes all of them, so none
			// stays listed past the turn.
			event.updateEvent();
		}
		
		return removeList;
	}
	
	/**
	 * This method releases events if by moving to a specific point the
	 * requirements are fulfilled.
	 */
	protected void releaseNewEvents(){
		LienzoEventData event = null;
		
		for (Iterator<LienzoEventData> iterator=this.eventList.iterator();iterator.hasNext();){
			event = iterator.next();
			
			// Only events of type 1 are checked against armies. One LienzoEvent is listed for each
			// triggering army. The effect of decision data is not run here, but the data is still
			// listed.
			if (event.checkEventType(1)){
				for (Iterator<LienzoArmy> iteratorArmies=LienzoDataHandler.session.getGamer().getArmyList().iterator();iteratorArmies.hasNext();){
					final LienzoArmy army = iteratorArmies.next();
					if (event.isTriggered(army)){
						if (!(event instanceof LienzoDecisionData)){
							event.getEffect().executeEffect(army);
						}
						this.occuringPanel.getOccuringListing().getLmWorldObject().addElement(new LienzoEvent(event, army));
					}
				}
			}
			event.checkEventType(2);
		}
	}
	
}
