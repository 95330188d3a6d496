package lienzo.game.turnmanager;

/**
 * Turn manager for diplomacy; it currently performs no actions per turn.
 * 
 *
 */
public class LienzoTurnManagerDiplomacy implements LienzoTurnManagerInterface{
	
	/**
	 * This constructor creates a new diplomacy turn manager.
	 */
	public LienzoTurnManagerDiplomacy() {
		super();
	}
	
	/**
	 * Does nothing each turn. LienzoTurnManager does not register this manager.
	 */
	@Override
	public void manageTurn() {
	}
	
}
