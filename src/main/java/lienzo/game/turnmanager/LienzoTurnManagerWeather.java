package lienzo.game.turnmanager;

import lienzo.main.LienzoDataHandler;
import lienzo.toolkit.LienzoMath;

/**
 * This class updates the curren wheather in every turn.
 * 
 *
 */
public class LienzoTurnManagerWeather implements LienzoTurnManagerInterface{

	/**
	 * This constructor creates the instance of the weather turn manager.
	 */
	public LienzoTurnManagerWeather(){
		super();
	}

	/**
	 * This method switches the weather season once its remaining turns
	 * are used up and draws a new random duration; otherwise it counts
	 * the remaining turns down.
     */
	@Override
	public void manageTurn() {
		// The season switches between 1 and 2; any other value becomes 1. The freshly drawn
		// duration is not counted down on the turn it is drawn. A drawn value n therefore keeps
		// the season for n + 1 turns.
		if(LienzoDataHandler.remainingWeatherTurn <= 0){
			if(LienzoDataHandler.session.getMap().getCurrentWeatherSeason() == 1){
				LienzoDataHandler.session.getMap().setCurrentWeatherSeason(2);
			}else{
				LienzoDataHandler.session.getMap().setCurrentWeatherSeason(1);
			}
			LienzoDataHandler.updateWeatherSeasonPresentation();
			this.reloadWeatherSeasonRestTurnCount();
		}else{
			LienzoDataHandler.remainingWeatherTurn--;
		}
	}

	private void reloadWeatherSeasonRestTurnCount(){
		LienzoDataHandler.remainingWeatherTurn = LienzoMath.getValueBetween(LienzoDataHandler.getMapdata().getWeatherSeasonMin(), 
				LienzoDataHandler.getMapdata().getWeatherSeasonMax());
	}

}
