/*
 * Walks the menu path into a game once for each terra incognita choice. It clicks the radio button
 * and presses the panel's Start button. It then waits on the session factory view that now fills
 * the main frame, and finally checks whether the playing field shows its covering.
 */
package lienzo.menu.gamepreparation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import lienzo.LienzoTestGame;
import lienzo.engine.userinterface.button.LienzoRadioButton;
import lienzo.factory.sessionfactory.panel.LienzoSessionFactoryView;
import lienzo.main.LienzoDataHandler;
import lienzo.menu.LienzoMainMenuController;

class LienzoPrepareGamePanelControllerTest {

	@ParameterizedTest
	@ValueSource(booleans = { true, false })
	void terraIncognitaYesStartsWithACoveredMap(boolean isTerraIncognita) throws InterruptedException {
		LienzoTestGame.loadData();
		LienzoPrepareGamePanelController controller = new LienzoPrepareGamePanelController(new LienzoMainMenuController());
		controller.reloadValues();
		LienzoTerraIncognitaPanel terraIncognitaPanel = controller.getPanel().getTerraIncognitaPanel();
		LienzoRadioButton choice = isTerraIncognita ? terraIncognitaPanel.getRbTrue() : terraIncognitaPanel.getRbFalse();
		choice.doClick();

		controller.getPanel().getbStartGame().doClick();
		// The view is taken as the first component of the content pane, so the Start button must
		// already have put the factory view in place.
		LienzoTestGame.enterGame((LienzoSessionFactoryView) LienzoDataHandler.mainFrame.getContentPane().getComponent(0));

		assertEquals(isTerraIncognita, LienzoDataHandler.gameView.getPlayingField().isCoveringShown());
	}
}
