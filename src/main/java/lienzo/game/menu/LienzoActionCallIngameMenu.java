/*
 * A Swing action that, when fired, opens the shared in-game menu stored in LienzoDataHandler.
 */
package lienzo.game.menu;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import lienzo.main.LienzoDataHandler;

public class LienzoActionCallIngameMenu extends AbstractAction {

	@Override
	public void actionPerformed(ActionEvent e) {		
		LienzoDataHandler.ingameMenu.openMenu();
	}

}
