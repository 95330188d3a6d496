/*
 * Shows the start window and routes its three button clicks. Exit disposes the window. Start
 * disposes it and runs the load controller on a new thread. Website calls
 * LienzoDataHandler.openProjektHomepage.
 */
package lienzo.dataloader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import lienzo.dataloader.manager.LienzoLoadScreenCorntroller;
import lienzo.main.LienzoDataHandler;

public class LienzoStartScreenController implements ActionListener{

	/**
	 * The view's constructor calls setVisible(true), so the window appears while the controller is
	 * being built, before any listener is attached.
	 */
	private final LienzoStartScreenView view = new LienzoStartScreenView();
	
	public LienzoStartScreenController() {
		addListeners();
	}
	
	private void addListeners() {
		view.getbExit().addActionListener(this);
		view.getbStartGame().addActionListener(this);
		view.getbWebsite().addActionListener(this);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource().equals(view.getbExit())) {
			view.dispose();
		} else if (e.getSource().equals(view.getbStartGame())) {
			view.dispose();
			// The controller is passed to a new Thread, so it runs off the event thread that
			// called actionPerformed; the start window is already disposed by then.
			LienzoLoadScreenCorntroller controllerThread = new LienzoLoadScreenCorntroller();
			Thread thread = new Thread(controllerThread);
			thread.start();
		} else if (e.getSource().equals(view.getbWebsite())) {
			LienzoDataHandler.openProjektHomepage();
		}
	}
	
	public LienzoStartScreenView getView() {
		return view;
	}
	
}
