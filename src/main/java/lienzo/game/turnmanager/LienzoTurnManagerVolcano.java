package lienzo.game.turnmanager;

/**
 * Turn manager for volcano activities; it currently performs no actions per turn.
 * 
 *
 */
public class LienzoTurnManagerVolcano implements LienzoTurnManagerInterface{

	/**
	 * manageTurn does nothing with this value.
	 */
	public final int VOLCANIC_ERUPTION_ROUNDS_MAX = 6;
	
	/**
	 * This constructor creates a new volcano turn manager.
	 */
	public LienzoTurnManagerVolcano(){
		super();

	}

	/**
	 * Does nothing each turn. LienzoTurnManager does not register this manager.
	 */
	@Override
	public void manageTurn() {
	}

}
