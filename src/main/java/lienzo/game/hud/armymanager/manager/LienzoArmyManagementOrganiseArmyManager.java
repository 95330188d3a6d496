/*
 * Performs the army changes behind the army dialogs: halving an army into a new one on the
 * selected hexagon, and folding several armies into one. Both operations work directly on shared
 * game state reached through LienzoDataHandler: the session gamer's army list, the hexagon's
 * objects and the HUD listing. The class keeps no state of its own.
 */
package lienzo.game.hud.armymanager.manager;

import java.util.Iterator;
import java.util.LinkedList;

import lienzo.game.map.LienzoHexagon;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.army.LienzoRegiment;
import lienzo.main.LienzoDataHandler;

public class LienzoArmyManagementOrganiseArmyManager {

	public LienzoArmyManagementOrganiseArmyManager() {
		
	}
	
	public void spiltArmyHalf(LienzoArmy selectedArmy) {
		// Nothing happens unless a hexagon is selected and an army is given.
		LienzoHexagon selectedHexagon = LienzoDataHandler.getCurrentSeletedHexagon();
		
		if (selectedHexagon != null && selectedArmy != null) {
			// The clone is sized by reloadRegimentSize before it is registered with the gamer and
			// placed on the hexagon.
			LienzoArmy newArmy = selectedArmy.clone();
			this.reloadRegimentSize(selectedArmy, newArmy);
			LienzoDataHandler.session.getGamer().addArmy(newArmy);
			selectedHexagon.addWorldObject(newArmy);
			LienzoDataHandler.repaintGameView();
		}
	}
	
	/**
	 * Split each LienzoRegiment in half in the source Army and set value in the
	 * new Army
	 * 
	 * @param newArmy
	 *            newArmy to reload the LienzoRegiment size
	 */
	private void reloadRegimentSize(LienzoArmy selectedArmy, LienzoArmy newArmy) {
		LienzoRegiment regimentSelectedArmy = null;
		LienzoRegiment regimentNewArmy = null;

		// Regiments are paired by index, so the clone's regiment list must match the source's
		// order and be at least as long.
		for (int index = 0; index < selectedArmy.getRegimentList().size(); index++) {
			regimentSelectedArmy = (LienzoRegiment) selectedArmy
					.getRegimentList().get(index);
			regimentNewArmy = (LienzoRegiment) newArmy.getRegimentList().get(
					index);
			this.splitRegimentSize(regimentSelectedArmy, regimentNewArmy);
		}
	}

	private void splitRegimentSize(LienzoRegiment regimentSelectedArmy,
			LienzoRegiment regimentNewArmy) {
		// Any remainder stays with the source army. For an amount of 7, floor(3.5) is 3 and 7 % 2
		// is 1, so the source keeps 4 and the new army gets 3.
		double regimentSizeHalf = Math.floor(regimentSelectedArmy.getAmount() / 2.0);
		double regimentSizeHalfRest = regimentSelectedArmy.getAmount() % 2.0;
		regimentSelectedArmy.setAmount(regimentSizeHalf + regimentSizeHalfRest);
		regimentNewArmy.setAmount(regimentSizeHalf);
	}
	
	public LienzoArmy mergeArmies(LinkedList<LienzoArmy> armyList, LienzoHexagon currentHexagon) {
		LienzoArmy army = null;
		LienzoArmy mergeArmy = null;
		
		Iterator<LienzoArmy> iterator = armyList.iterator();
		while (iterator.hasNext()) {
			mergeArmy = iterator.next();
			// The first army in list order survives and absorbs the regiments of every later army.
			// An empty list returns null.
			if (army == null) {
				army = mergeArmy;
			} else {
				army.addRegiments(mergeArmy.getRegimentList());
				this.removeMergedArmy(mergeArmy, currentHexagon);
			}
		}
		
		return army;
	}
	
	private void removeMergedArmy(LienzoArmy mergedArmy, LienzoHexagon currentHexagon) {
		// Clears the gamer's current selection when it points at the army being removed, so the
		// selection does not refer to an army that is leaving the map.
		if (LienzoDataHandler.getCurrentSelectedGamerArmy() == mergedArmy) {
			LienzoDataHandler.emptyCurrentSelectedGamerArmy();
		}
		// The absorbed army is dropped from the gamer's list, the hexagon listing's model and the
		// hexagon itself.
		LienzoDataHandler.session.getGamer().getArmyList().remove(mergedArmy);
		LienzoDataHandler.getHUD().getWorldObjectListingManager().getHexagonPresentationPanel().getElementListing().getLmWorldObject().removeElement(mergedArmy);
		currentHexagon.removeWorldObject(mergedArmy);
	}
}
