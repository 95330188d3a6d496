/*
 * Swing action that uncovers the hexagons around a player's army. It picks an army with
 * loadGamerArmy and requires that the army stands on a field and has at least the scout cost in
 * action points. The environs assembler then returns the hexagons within DIMENSION_TWO of the
 * field's centre. Each of those hexagons is uncovered, the scout cost is charged, and the view is
 * repainted.
 */
package lienzo.game.hud.worldobjectselection.manager;

import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.AbstractAction;

import lienzo.game.map.LienzoHexagon;
import lienzo.game.map.tools.LienzoHexagonEnvironsAssembler;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.main.LienzoDataHandler;

public class LienzoActionScout extends AbstractAction {

	private final LienzoHexagonEnvironsAssembler hexagonEnvironsAssembler = new LienzoHexagonEnvironsAssembler();
	
	@Override
	public void actionPerformed(ActionEvent e) {
		LienzoHexagon selectedHexagon = LienzoDataHandler.getCurrentSeletedHexagon();
		LienzoArmy selectedGamerArmy = loadGamerArmy(selectedHexagon);
		if(selectedGamerArmy != null && selectedGamerArmy.getCurrentField() != null
				&& selectedGamerArmy.getPointsOfAction() >= LienzoDataHandler.getPointsOfAction("scout")) {
			LinkedList<LienzoHexagon> hexagonEnvironsList = this.hexagonEnvironsAssembler.findChildHexagonList(
					LienzoDataHandler.session.getMap().getHexagonList(),
					selectedGamerArmy.getCurrentField().getCenter(),
					LienzoHexagonEnvironsAssembler.DIMENSION_TWO);
			Iterator<LienzoHexagon> iterator = hexagonEnvironsList.iterator();
			while(iterator.hasNext()) {
				iterator.next().uncover();
			}
			// Points are charged only after every hexagon is uncovered; an army that cannot pay
			// gets neither the uncovering nor the charge.
			selectedGamerArmy.decreasePointsOfAction(LienzoDataHandler.getPointsOfAction("scout"));
			LienzoDataHandler.repaintGameView();
		}
	}
	
	/**
	 * Returns the selected gamer army if one is set. Otherwise it scans the selected hexagon's
	 * objects and returns the first army that the gamer owns with at least 2 action points. It
	 * returns null when no army matches or no hexagon is selected.
	 */
	private LienzoArmy loadGamerArmy(LienzoHexagon currentSelectedHexagon) {
		LienzoWorldObject worldObject = null;
		LienzoArmy army = LienzoDataHandler.getCurrentSelectedGamerArmy();
		if(army == null && currentSelectedHexagon != null) {
			Iterator<LienzoWorldObject> iterator = currentSelectedHexagon.getWorldObjectList().iterator();
			while(iterator.hasNext()) {
				worldObject = iterator.next();
				if(worldObject instanceof LienzoArmy) {
					army = (LienzoArmy)worldObject;
					if(LienzoDataHandler.session.getGamer().isArmyBelongingToPlayer(army)
							&& army.getPointsOfAction() >= 2) {
						return army;
					}
				}
			}
			return null;
		}
		return army;
	}
}
