/*
 * Starts one game for the whole class and then drives the game view directly. It counts the mouse
 * managers on the playing field and feeds synthetic key events to the main frame and the console
 * controller, which open the console, run commands and hide it again. It also paints the minimap
 * into an offscreen image. All tests share one session, so state that one test changes, such as
 * the fog and grid flags, carries over to the next.
 */
package lienzo.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lienzo.LienzoTestGame;
import lienzo.game.hud.LienzoHUDMinimap;
import lienzo.game.hud.console.LienzoConsoleHUDController;
import lienzo.game.playingfieldaction.LienzoPlayingFieldMouseManager;
import lienzo.main.LienzoDataHandler;

class LienzoGameViewTest {

	@BeforeAll
	static void startGame() throws InterruptedException {
		LienzoTestGame.startGame(0);
	}

	@Test
	void playingFieldHandsEachMouseEventToOneManager() {
		LienzoPlayingField playingField = LienzoDataHandler.gameView.getPlayingField();
		// Exactly one of each kind is expected, because a second registration would handle every
		// mouse event twice.
		assertEquals(1, Arrays.stream(playingField.getMouseListeners()).filter(l -> l instanceof LienzoPlayingFieldMouseManager).count());
		assertEquals(1, Arrays.stream(playingField.getMouseMotionListeners()).filter(l -> l instanceof LienzoPlayingFieldMouseManager).count());
		assertEquals(1, Arrays.stream(playingField.getMouseWheelListeners()).filter(l -> l instanceof LienzoPlayingFieldMouseManager).count());
	}

	@Test
	void f12OpensTheConsoleWhoseCommandsChangeTheMapAndEscapeHidesIt() {
		LienzoGameView gameView = LienzoDataHandler.gameView;
		LienzoConsoleHUDController console = gameView.getConsoleController();
		assertTrue(SwingUtilities.isDescendingFrom(console.getView(), gameView));
		assertFalse(console.getView().isVisible());

		// The key goes straight to the frame's first key listener, so this relies on the game's
		// key handler being registered first.
		pressKey(LienzoDataHandler.mainFrame.getKeyListeners()[0], LienzoDataHandler.mainFrame, KeyEvent.VK_F12);
		assertTrue(console.getView().isVisible());

		// The flags are read first because the commands toggle them; the checks compare against
		// the negation, not a fixed value.
		boolean isFogShown = gameView.getPlayingField().isFogOfWarShown();
		boolean isGridShown = gameView.getPlayingField().isHexagonGridShown();
		runCommand(console, "fog");
		runCommand(console, "hexagon grid");
		runCommand(console, "help");
		assertEquals(!isFogShown, gameView.getPlayingField().isFogOfWarShown());
		assertEquals(!isGridShown, gameView.getPlayingField().isHexagonGridShown());
		// The help command writes its listing into the prompted commands area, and one known entry
		// is looked for there.
		assertTrue(console.getView().getPresentationHUD().getTaPromptedCommands().getText().contains("explore cities = "));

		pressKey(console, console.getView().getCommandHUD().getTfCommandLine(), KeyEvent.VK_ESCAPE);
		assertFalse(console.getView().isVisible());
	}

	@Test
	void minimapIsPartOfTheGameViewAndPaintsTheMap() {
		Component minimap = Arrays.stream(LienzoDataHandler.gameView.getComponents()).filter(c -> c instanceof LienzoHUDMinimap).findFirst().orElseThrow();
		minimap.setSize(LienzoHUDMinimap.WIDTH, LienzoHUDMinimap.HEIGHT);
		BufferedImage image = new BufferedImage(LienzoHUDMinimap.WIDTH, LienzoHUDMinimap.HEIGHT, BufferedImage.TYPE_INT_ARGB);
		// No assertion follows, so the test passes as long as painting the whole map throws no
		// exception.
		minimap.paint(image.getGraphics());
	}

	private static void runCommand(LienzoConsoleHUDController console, String command) {
		JTextField commandLine = console.getView().getCommandHUD().getTfCommandLine();
		commandLine.setText(command);
		pressKey(console, commandLine, KeyEvent.VK_ENTER);
	}

	private static void pressKey(KeyListener listener, Component source, int keyCode) {
		// keyPressed is called directly instead of going through the event queue, so the handler
		// runs at once on the test thread.
		listener.keyPressed(new KeyEvent(source, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, keyCode, KeyEvent.CHAR_UNDEFINED));
	}
}
