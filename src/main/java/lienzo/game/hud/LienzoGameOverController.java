package lienzo.game.hud;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import lienzo.main.LienzoDataHandler;

/**
 * The controller for the game over dialog,
 * manages the events for the dialog
 * 
 * 
 */
public class LienzoGameOverController implements ActionListener {

	private final LienzoGameOverView view;

	/**
	 * Create an instance
	 */
	public LienzoGameOverController() {
		super();		
		view = new LienzoGameOverView();
		// The listener is added before the dialog is shown, so the close button works from the
		// start.
		view.getbClose().addActionListener(this);
		view.setModal(true);
		view.setVisible(true);
        // This repaint runs only after setVisible has returned.
        LienzoDataHandler.repaintGameView();
	}

	/**
	 * Manage action and call the right method
	 * 
	 * 
	 * @param e
	 * 	The action
	 */
	@Override
	public void actionPerformed(final ActionEvent e) {
		// Only the close button disposes the dialog; other sources are ignored.
		if (e.getSource().equals(view.getbClose())) {
			view.dispose();
		}
	}
}
