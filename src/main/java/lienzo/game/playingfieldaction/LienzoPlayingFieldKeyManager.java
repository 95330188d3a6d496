/*
 * Turns key presses on the playing field into actions. Arrow keys are passed on to a
 * LienzoScrollPlayingFieldKeyManager, and F12 goes to the console controller. No key does anything
 * until setPlayingField has attached a field. That call also builds a scroll manager bound to the
 * same field, so the two are always set together or cleared together.
 */
package lienzo.game.playingfieldaction;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import lienzo.game.LienzoPlayingField;
import lienzo.main.LienzoDataHandler;

public class LienzoPlayingFieldKeyManager implements KeyListener {

	private LienzoPlayingField playingField = null;

	private LienzoScrollPlayingFieldKeyManager scrollPlayingFieldKeyManager = null;

	@Override
	public void keyPressed(KeyEvent e) {
		// Both fields stay null until setPlayingField receives a non-null field, and they become
		// null again after it receives null.
		if (playingField != null && scrollPlayingFieldKeyManager != null) {
			if (e.getKeyCode() == KeyEvent.VK_UP) {
				scrollPlayingFieldKeyManager.scrollUp();
			} else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
				scrollPlayingFieldKeyManager.scrollDown();
			} else if (e.getKeyCode() == KeyEvent.VK_LEFT) {
				scrollPlayingFieldKeyManager.scrollLeft();
			} else if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
				scrollPlayingFieldKeyManager.scrollRight();
			} else if (e.getKeyCode() == KeyEvent.VK_F12) {
				// F12 opens and closes the console.
				LienzoDataHandler.gameView.getConsoleController().realoadHUD();
			}
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {

	}

	@Override
	public void keyTyped(KeyEvent e) {

	}

	// SETTERS //

	public void setPlayingField(LienzoPlayingField playingField) {
		// Detaching from the old field first stops it from sending keys to this listener after a
		// switch.
		if (this.playingField != null) {
			this.playingField.removeKeyListener(this);
		}
		this.playingField = playingField;
		if (playingField != null) {
			// The listener was removed from the previous field above, so it is registered
			// only once.
			this.playingField.addKeyListener(this);
			// A new scroll manager is built for each field, so its configured speed and range are
			// read again on every switch.
			scrollPlayingFieldKeyManager = new LienzoScrollPlayingFieldKeyManager(playingField);
		} else {
			scrollPlayingFieldKeyManager = null;
		}
	}

}
