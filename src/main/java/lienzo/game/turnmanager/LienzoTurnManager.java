package lienzo.game.turnmanager;

import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.SwingWorker;

import lienzo.game.map.LienzoHexagon;
import lienzo.game.map.tools.LienzoHexagonSeeker;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;

/**
 * This class is responsible for calling all needed methods in all needed classes
 * of the game when finished turning.
 * 
 *
 */
public class LienzoTurnManager extends SwingWorker<Void,Void>{

	/**
	 * Managers run in the order they are added. The vice king manager is also kept in a field, so
	 * offers are sent to the same instance that later delivers them.
	 */
	private final LinkedList<LienzoTurnManagerInterface> turnManagerList = new LinkedList<LienzoTurnManagerInterface>();
	private final LienzoTurnManagerViceKingOffer viceKing = new LienzoTurnManagerViceKingOffer();
	
	/**
	 * This construcot creates a turn manager, in which every class is
	 * storead that has an effect to the game progress.
	 */
	public LienzoTurnManager() {
		addTurnManagers();
	}
	
	/**
	 * This method contains the turn managers for all game mechanisms.
	 */
	protected void addTurnManagers(){
		turnManagerList.add(new LienzoTurnManagerEvent());
		turnManagerList.add(new LienzoTurnManagerHexagon());
		turnManagerList.add(new LienzoTurnManagerWeather());
		turnManagerList.add(this.viceKing);
	}
	
	@Override
	protected Void doInBackground() throws Exception {
		// Buttons are disabled and dialogs closed while the turn resolves. This class re-enables
		// the buttons only inside manageNextTurn, once every event is done.
		LienzoDataHandler.enableHUDCommandLineButtons(false);
		LienzoDataHandler.closeAllDialogs();
		LienzoDataHandler.isTurnEnding=true;
		
		/* 
		 * If every army is disbanded or every settlement subdued, game is over.
		 */
		if(LienzoDataHandler.session.getGamer().getArmiesCount()>=1 && !this.isAllSubduedAllied()){
			this.manageNextTurn();
			
			if(LienzoDataHandler.session.getGamer().getArmiesCount()<=0){
				LienzoDataHandler.giveUp();
			}
		}else{
			LienzoDataHandler.giveUp();
		}
		
		// The flag reset and the marking reload run on every path, including after giveUp.
		LienzoDataHandler.isTurnEnding=false;
		this.reloadMarking();
		return null;
	}

	private void reloadMarking() {
		// The selected army may have moved during the turn, so its marker is placed again.
		if(LienzoDataHandler.getCurrentSelectedGamerArmy() != null){
			LienzoDataHandler.gameView.getFieldMarker().reloadMarkingPosition(
					LienzoDataHandler.getCurrentSelectedGamerArmy().getCurrentField());
		}
		LienzoDataHandler.repaintGameView();
	}
	
	@Override
	protected void done() {
		super.done();
	}

	/**
	 * This method checks whether every settlement has been pacified.
	 * 
     * @return True, if the game is done and all settlements are allied, subdued settlements included, otherwise False. 
     */
	public boolean isAllSubduedAllied(){
		// Only hexagons from seek type 5 are scanned, and objects of world-object type 4 are
		// skipped. Destroyed, allied or subject settlements do not block the result. An empty list
		// yields true.
		final LinkedList<LienzoHexagon> settlmentHexagon = LienzoHexagonSeeker.seekHexagonList(5);
		LinkedList<LienzoWorldObject> worldObjectList = null;
		LienzoWorldObject worldObject = null;
		
		for(LienzoHexagon currentHexagon : settlmentHexagon){
			worldObjectList = currentHexagon.getWorldObjectList();
			for(LienzoWorldObject currentObject : worldObjectList){
				worldObject=currentObject;
				if(currentObject instanceof LienzoSettlement && !currentObject.isWorldObjectType(4)){
					if(((LienzoSettlement) worldObject).isDestroyed() == false){
						if(!LienzoDataHandler.session.getGamer().isAlly((LienzoSettlement) worldObject)){
							if(!LienzoDataHandler.session.getGamer().isSubjectSettlement((LienzoSettlement)worldObject)){
								return false;
							}
						}
					}
				}
			}
		}
		
		return true;
	}
	
	/**
	 * This method will call all turn managers for all
	 * turns in the local game.
	 */
	private void manageNextTurn(){
		// While events are pending, only the listing is reloaded. The turn does not advance and
		// the buttons stay disabled.
		if(LienzoDataHandler.isEveryEventDone()){
			// Gamer data is updated before the managers run. The next memory is prepared only
			// afterwards, so the panel shows the new round ID.
			this.updateGamerData();
			this.iterateTurnManagerList();
			LienzoDataHandler.updateGamerGoodsPresentation();
			LienzoDataHandler.repaintGameView();
			this.showEvents();
			LienzoDataHandler.session.prepareNextMemory();
			LienzoDataHandler.gameView.getTurnInformationPanel().show(LienzoDataHandler.session.getCurrentMemory().getRoundID());
			LienzoDataHandler.enableHUDCommandLineButtons(true);
		}else{
			LienzoDataHandler.getHUD().reloadOccuringListing();
		}
	}
	
	/**
	 * This method will update all gamer related data.
	 */
	private void updateGamerData(){
		LienzoDataHandler.session.getGamer().updatePlayerData();
	}
	
	/**
	 * This method will iterate through every manager, that has been
	 * declared above.
	 */
	private void iterateTurnManagerList(){
		LienzoTurnManagerInterface turnManager = null;
		for (Iterator<LienzoTurnManagerInterface> iterator = this.turnManagerList.iterator(); iterator.hasNext();) {
			turnManager = iterator.next();
			System.out.println("next manager: " + turnManager);
			turnManager.manageTurn();
		}
	}
	
	/**
	 * This method will reload the listing of currently occuring events,
	 * if there are any.
	 */
	private void showEvents(){
		// The listing is reloaded only when at least one event is listed.
		if(LienzoDataHandler.getHUD().getOccuringManager()
				.getOccuringPanel().getOccuringListing().getLmWorldObject().size() >= 1){
			LienzoDataHandler.getHUD().reloadOccuringListing();
		}
	}

	public LienzoTurnManagerViceKingOffer getViceKing() {
		return this.viceKing;
	}
	
}
