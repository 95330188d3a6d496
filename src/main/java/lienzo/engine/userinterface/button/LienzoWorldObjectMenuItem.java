/*
 * Menu item that keeps the world object it was built for, so an action listener can fetch it
 * through getWorldObject. It shows the retreat button icon, labelled with the object's name or,
 * for an army, its printed army data.
 */
package lienzo.engine.userinterface.button;

import javax.swing.AbstractAction;

import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.main.LienzoDataHandler;

/**
 * A menu item which carries a <code>LienzoWorldObject</code> as a reference.
 *
 */
public class LienzoWorldObjectMenuItem extends LienzoMenuItem {
	private final LienzoWorldObject worldObject;

	public LienzoWorldObjectMenuItem(LienzoWorldObject worldObject, AbstractAction action) {
		super(worldObject.getName(), LienzoDataHandler.getBufferedTexture("buttonRetreat").getIcon(), action);
		this.worldObject = worldObject;

		if (worldObject instanceof LienzoArmy) {
			super.setText(((LienzoArmy) worldObject).printArmyData());
		}
	}

	public LienzoWorldObject getWorldObject() {
		return worldObject;
	}
}
