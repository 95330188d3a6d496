/*
 * Swing action that gives the currently selected gamer army the hovered hexagon as its target
 * field, with a pathfinder built over the session map's hexagons; it does nothing unless both are
 * set.
 */
package lienzo.game.hud.worldobjectselection.manager;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import lienzo.main.LienzoDataHandler;
import lienzo.toolkit.pathfinder.LienzoPathfinder;

public class LienzoActionMoveArmy extends AbstractAction {

	/**
	 * Built when the action is constructed, so a session with a map must already exist at that
	 * moment.
	 */
	private final LienzoPathfinder pathFinder = new LienzoPathfinder(LienzoDataHandler.session.getMap().getHexagonList());
	
	@Override
	public void actionPerformed(ActionEvent e) {
		if(LienzoDataHandler.getCurrentSelectedGamerArmy() != null && LienzoDataHandler.getCurrendHoveredHexagon() != null) {
			LienzoDataHandler.getCurrentSelectedGamerArmy().setTargetField(
					LienzoDataHandler.getCurrendHoveredHexagon(), this.pathFinder);
		}
	}		
}
