/*
 * Swing action for world-object menu items: it reads the object from the LienzoWorldObjectMenuItem
 * that fired the event and, if that object is an army, makes it the current selected gamer army.
 */
package lienzo.game.hud.worldobjectselection.manager;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import lienzo.engine.userinterface.button.LienzoWorldObjectMenuItem;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.main.LienzoDataHandler;

public class LienzoActionUseWorldObject extends AbstractAction {

	@Override
	public void actionPerformed(ActionEvent e) {
		LienzoWorldObject worldObject = ((LienzoWorldObjectMenuItem)e.getSource()).getWorldObject();
		if(worldObject instanceof LienzoArmy) {
			LienzoArmy army = (LienzoArmy)worldObject;
			LienzoDataHandler.reloadCurrentSelectedGamerArmy(army);
		}
	}		
}
