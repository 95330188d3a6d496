package lienzo.game.turnmanager;

/**
 * This interface handles all kind of manager classes, which
 * has to be iterated after change of round.
 * 
 *
 */
public interface LienzoTurnManagerInterface {

	public void manageTurn();
	
}
