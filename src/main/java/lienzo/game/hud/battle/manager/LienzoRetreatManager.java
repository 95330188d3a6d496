package lienzo.game.hud.battle.manager;

import java.util.Iterator;
import java.util.LinkedList;

import lienzo.game.hud.occurring.data.LienzoEventBattle;
import lienzo.game.map.LienzoHexagon;
import lienzo.game.map.tools.LienzoHexagonEnvironsAssembler;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.army.LienzoRegiment;
import lienzo.main.LienzoDataHandler;
import lienzo.toolkit.LienzoMath;

/**
 * @category Klasse, die einen Rueckzug beherrscht.
 */
public class LienzoRetreatManager 
{
	/**
	 * Die Armee des Ereignisses zieht sich zurück; Kampf und Diplomatie gelten als abgeschlossen.
	 * @param battleEvent {@link LienzoEventBattle}
	 */
	public void retreat(LienzoEventBattle battleEvent)
	{
		// With a null army the event is left open and nothing moves.
		if(battleEvent.getArmy()!=null)
		{
			retreat(battleEvent.getArmy());
			battleEvent.battleDone();
			battleEvent.diplomacyDone();
		}
	}
	
	/**
	 * Eine Armee zieht sich unter Verlusten auf ein zufaelliges Feld der Umgebung zurück.
	 * @param army {@link LienzoArmy}
	 */
	public void retreat(LienzoArmy army)
	{
		if(army!=null)
		{
			// A retreat costs 5–15% of amount and morale on top of any fight losses.
			double lossValue = LienzoMath.getValueBetween(5, 15);
			manipmulateRegiments(army.getRegimentList(), lossValue);
			
			//Es wird ein zufaelliges Hexagon in der Umgebung gewaehlt.
			LienzoHexagon environ = getRandomHexagon(army.getCurrentField());		
			
			//Die Armee setzt sich auf das gewaehlte Hexagon.
			army.setCurrentField(environ);
			// The new field is uncovered, and the field marker and view follow the army.
			environ.uncover();
			
			LienzoDataHandler.gameView.getFieldMarker().reloadMarkingPosition(environ);
			LienzoDataHandler.repaintGameView();
		}
	}		
	private LienzoHexagon getRandomHexagon(LienzoHexagon hexagon)
	{
		//Ein zufaelliges Hexagon aus der Umgebung wird gezogen.	
		LienzoHexagonEnvironsAssembler environAssambler = new LienzoHexagonEnvironsAssembler(LienzoDataHandler.session.getMap().getHexagonList());
		// Draws from the DIMENSION_TWO surroundings of the current field, so that list must not be
		// empty.
		LinkedList<LienzoHexagon> environs = environAssambler.findChildHexagonList(hexagon.getCenter(), LienzoHexagonEnvironsAssembler.DIMENSION_TWO);
		return environs.get(LienzoMath.getValueBetween(0, environs.size()-1));
	}
	
	/**
	 * Verringert die Werte der Regimenter (Verluste in %) und entfernt leere Regimenter.
	 * @param regimentList
	 * @param lossValue
	 */
	private void manipmulateRegiments(LinkedList<LienzoRegiment> regimentList, double lossValue)
	{
		LienzoRegiment regiment = null;
		
		for(Iterator <LienzoRegiment> iterator = regimentList.iterator();iterator.hasNext();)
		{
			regiment = iterator.next();
			
			
			if(!(regiment.isWorldObjectType(8))&&!(regiment.isWorldObjectType(4)))
			{
				regiment.setAmount((int)(regiment.getAmount()-(regiment.getAmount()*(lossValue/100))));
				regiment.setMoral((regiment.getMoral()-(regiment.getMoral()*(lossValue/100))));
			}
			else if(regiment.isWorldObjectType(4))
			{
				// Type 4 regiments are always lost in a retreat.
				regiment.setAmount(0);	
				regiment.setMoral(0);	
			}
			else if(regiment.isWorldObjectType(8))
			{
				// Type 8 regiments are lost with a 40% chance, since random values from 0.6 up to
				// 1 cover 40% of the range.
				if(Math.random()>=0.6d)
				{
					regiment.setAmount(0);	
					regiment.setMoral(0);
				}
			}
			
			if(regiment.getAmount()<=0)
			{
				iterator.remove();
			}
		}			
	}
}
