/*
 * Drives the in-game menu dialog. The constructor builds a printer for the given playing field,
 * registers this controller on every menu button and as the dialog's key listener, and makes the
 * dialog modal. openMenu hides the HUD action panel and then shows the dialog. Each button press
 * is matched by its event source to one of five outcomes: continue, quit the game, return to the
 * main menu, give up, or print and then return to the menu. The game view is repainted after every
 * button action.
 */
package lienzo.game.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import lienzo.engine.engine2D.printer.LienzoPrinter;
import lienzo.game.LienzoPlayingField;
import lienzo.main.LienzoDataHandler;
import lienzo.menu.LienzoGameExitManager;
import lienzo.menu.LienzoMainMenuController;

public class LienzoIngameMenuController implements ActionListener, KeyListener { 

	//Components
	private final LienzoIngameMenuView view = new LienzoIngameMenuView();
	private final LienzoGameExitManager gameExitManager = new LienzoGameExitManager();
	private final LienzoPrinter printer;
	
	public LienzoIngameMenuController(LienzoPlayingField playingField) {
		printer = new LienzoPrinter(playingField);
		addListeners();
		// This is set before the dialog is ever shown, so the first setVisible call in openMenu
		// already opens it as modal.
		view.setModal(true);
		LienzoDataHandler.repaintGameView();
	}

	/*
	 * PUBLIC METHODS
	 */

	public void openMenu() {
		LienzoDataHandler.hideHUDActionPanel();
		view.setVisible(true);
	}
	
	/*
	 * PRIVATE METHODS
	 */

	private void addListeners() {
		view.getbContinue().addActionListener(this);
		view.getbExitToWindows().addActionListener(this);
		view.getbExitToMenu().addActionListener(this);
		view.getbGiveUp().addActionListener(this);
		view.getbPrintLienzo().addActionListener(this);
		view.addKeyListener(this);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource().equals(view.getbContinue())) {
			view.dispose();
		} else if (e.getSource().equals(view.getbExitToWindows())) {
			gameExitManager.exitGame();
		} else if (e.getSource().equals(view.getbExitToMenu())) {
			exitToMenu();
		} else if (e.getSource().equals(view.getbGiveUp())) {
			giveUp();
		} else if (e.getSource().equals(view.getbPrintLienzo())) {
			// Printing always ends in exitToMenu, so the session is closed right after the print.
			printer.printLienzo();
			exitToMenu();
		}
		LienzoDataHandler.repaintGameView();
	}
	
	/*
	 * INNER METHODS
	 */

	/**
	 * Exits game and returns to main menu.
	 */
	private void exitToMenu(){
		LienzoMainMenuController mainMenu = new LienzoMainMenuController();
		LienzoDataHandler.mainFrame.reloadView(mainMenu.getMenuPanel());
		// The main menu panel replaces the game view first, then the session is closed, and the
		// dialog is disposed last.
		LienzoDataHandler.closeSession();
		view.dispose();
	}
	
	/**
	 * Closes the menu and gives up the game.
	 */
	private void giveUp() {
		view.dispose();
		LienzoDataHandler.giveUp();
	}
	
	@Override
	public void keyPressed(KeyEvent e) {
		// Escape does the same as Continue: it only disposes the dialog and leaves the running
		// game untouched.
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			view.dispose();
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {
		
	}

	@Override
	public void keyTyped(KeyEvent e) {
		
	}

	/*
	 * GETTERS
	 */

	public LienzoIngameMenuView getView() {
		return view;
	}
	
}
