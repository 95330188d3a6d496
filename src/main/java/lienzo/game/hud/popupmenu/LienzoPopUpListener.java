package lienzo.game.hud.popupmenu;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import lienzo.main.LienzoDataHandler;

/**
 * Read the JavaDoc on the implemented Class.
 * <p>
 * PopUp Listener.<br>
 *
 * @see PopupMenuListener
 */
public class LienzoPopUpListener implements PopupMenuListener {

	/**
	 * Repaints the game view when the popup menu is canceled.
	 */
	public void popupMenuCanceled(PopupMenuEvent e) {
		// All three callbacks repaint, so the map under the menu is redrawn on opening, on closing
		// and on dismissal.
		LienzoDataHandler.repaintGameView();
	}// end of popupMenuCanceled method

	/**
	 * Repaints the game view when the popup menu becomes invisible.
	 */
	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
		// A cancel may also lead to this callback, so one dismissal can repaint twice.
		LienzoDataHandler.repaintGameView();
	}// end of popupMenuWillBecomeInvisible method

	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		LienzoDataHandler.repaintGameView();
	}// end of popupMenuWillBecomeVisible method

}// end of the class
