package lienzo;

import lienzo.dataloader.manager.LienzoLoadScreenCorntroller;
import lienzo.factory.sessionfactory.LienzoEntitySessionFactoryPresetting;
import lienzo.factory.sessionfactory.panel.LienzoSessionFactoryController;
import lienzo.factory.sessionfactory.panel.LienzoSessionFactoryView;
import lienzo.ui.LienzoStartGame;

/**
 * Starts the game for the tests the way the program does: the real loading of the shipped data,
 * then the map generation and its Start button.
 */
public final class LienzoTestGame {

	private static boolean isLoaded = false;

	private LienzoTestGame() {
	}

	public static synchronized void loadData() {
		if (!isLoaded) {
			new LienzoLoadScreenCorntroller().loadData();
			isLoaded = true;
		}
	}

	/**
	 * Generates a new session with normal counts and enters the game.
	 */
	public static void startGame(int terraIncognita) throws InterruptedException {
		loadData();
		LienzoEntitySessionFactoryPresetting presetting = new LienzoEntitySessionFactoryPresetting();
		LienzoStartGame.prepareTerrainPanel(presetting);
		presetting.setTerraIncognistaShown(terraIncognita);
		startGame(presetting);
	}

	public static void startGame(LienzoEntitySessionFactoryPresetting presetting) throws InterruptedException {
		enterGame(new LienzoSessionFactoryController(presetting).getView());
	}

	/**
	 * Waits for the map generation shown in the view and presses its Start button.
	 */
	public static void enterGame(LienzoSessionFactoryView view) throws InterruptedException {
		// The progress thread enables the Start button once the map generation has finished.
		for (int wait = 0; wait < 600 && !view.getbStartGame().isEnabled(); wait++) {
			Thread.sleep(100);
		}
		view.getbStartGame().doClick();
	}
}
