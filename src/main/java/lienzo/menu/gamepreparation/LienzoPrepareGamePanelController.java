/*
 * Drives the game-preparation screen. It owns its view and registers itself as the one
 * ActionListener on every radio button and button, then routes each event by comparing its source.
 * A modifier click is saved to configuration at once through the owning panel; the terra incognita
 * radios write "terraIncognita" directly; cancel returns to the welcome screen; start builds a
 * session presetting from the current selections and swaps the main frame to the session factory
 * view. reloadValues goes the other way, pulling stored configuration back into the view.
 */
package lienzo.menu.gamepreparation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import lienzo.dataloader.data.LienzoEntityConquistadorName;
import lienzo.factory.sessionfactory.LienzoConquistadorNameFactory;
import lienzo.factory.sessionfactory.LienzoEntitySessionFactoryPresetting;
import lienzo.factory.sessionfactory.panel.LienzoSessionFactoryController;
import lienzo.game.session.LienzoPlayer;
import lienzo.game.session.LienzoPlayerIdenfication;
import lienzo.main.LienzoDataHandler;
import lienzo.menu.LienzoMainMenuController;

public class LienzoPrepareGamePanelController implements ActionListener {

	/**
	 * The view is created together with the controller, and the constructor attaches listeners to
	 * its components, so every later call works on these same panel instances.
	 */
	private final LienzoPrepareGamePanelView view = new LienzoPrepareGamePanelView();

	private final LienzoMainMenuController menuController;

	public LienzoPrepareGamePanelController(LienzoMainMenuController menuController) {
		this.menuController = menuController;
		addListeners();
	}

	/**
	 * The same listener object goes onto every control, so actionPerformed must recognize each
	 * source; a control added here without a matching branch there has its events ignored.
	 */
	private void addListeners() {
		addListeners(view.getEnvironmentModifiersPanel().getMountainCountSelectionPanel());
		addListeners(view.getEnvironmentModifiersPanel().getHillCountSelectionPanel());
		addListeners(view.getEnvironmentModifiersPanel().getLakeCountSelectionPanel());
		addListeners(view.getEnvironmentModifiersPanel().getRiverCountSelectionPanel());
		addListeners(view.getEnvironmentModifiersPanel().getForestCountSelectionPanel());
		addListeners(view.getEnvironmentModifiersPanel().getPlantsCountSelectionPanel());
		addListeners(view.getEnvironmentModifiersPanel().getTrapCountSelectionPanel());

		addListeners(view.getSettlementModifiersPanel().getCityCountSelectionPanel());
		addListeners(view.getSettlementModifiersPanel().getVillageCountSelectionPanel());
		addListeners(view.getSettlementModifiersPanel().getMarketCountSelectionPanel());

		addListenersFlag();

		view.getConquistadorPanel().getbGenerateName().addActionListener(this);

		view.getbStartGame().addActionListener(this);
		view.getbCancel().addActionListener(this);

		view.getTerraIncognitaPanel().getRbFalse().addActionListener(this);
		view.getTerraIncognitaPanel().getRbTrue().addActionListener(this);
	}

	/**
	 * Each count selector exposes three radio buttons, little, normal and much, and all three are
	 * registered so any change in the selection is seen.
	 */
	private void addListeners(LienzoWorldObjectCountSelectionPanel worldObjectCountSelectionPanel) {
		worldObjectCountSelectionPanel.getRbLittle().addActionListener(this);
		worldObjectCountSelectionPanel.getRbNormal().addActionListener(this);
		worldObjectCountSelectionPanel.getRbMuch().addActionListener(this);
	}

	private void addListenersFlag() {
		view.getPlayerColorPanel().getRbRed().addActionListener(this);
		view.getPlayerColorPanel().getRbGreen().addActionListener(this);
		view.getPlayerColorPanel().getRbGold().addActionListener(this);
		view.getPlayerColorPanel().getRbBlue().addActionListener(this);
	}

	/**
	 * Restores every selector, the flag panel and the terra incognita panel from stored
	 * configuration, then also replaces the displayed conquistador name with a newly generated
	 * one.
	 */
	public void reloadValues() {
		view.getEnvironmentModifiersPanel().getMountainCountSelectionPanel().resetModifier();
		view.getEnvironmentModifiersPanel().getHillCountSelectionPanel().resetModifier();
		view.getEnvironmentModifiersPanel().getLakeCountSelectionPanel().resetModifier();
		view.getEnvironmentModifiersPanel().getRiverCountSelectionPanel().resetModifier();
		view.getEnvironmentModifiersPanel().getForestCountSelectionPanel().resetModifier();
		view.getEnvironmentModifiersPanel().getPlantsCountSelectionPanel().resetModifier();
		view.getEnvironmentModifiersPanel().getTrapCountSelectionPanel().resetModifier();

		view.getSettlementModifiersPanel().getCityCountSelectionPanel().resetModifier();
		view.getSettlementModifiersPanel().getVillageCountSelectionPanel().resetModifier();
		view.getSettlementModifiersPanel().getMarketCountSelectionPanel().resetModifier();
		
		view.getPlayerColorPanel().resetModifier();
		view.getTerraIncognitaPanel().resetModifier();
		generateName();
	}

	/**
	 * The label text is the first name, one space and the second name; loadPlayer later reads this
	 * text back as the player's name.
	 */
	protected void generateName() {
		LienzoEntityConquistadorName conquistadorName = LienzoConquistadorNameFactory.generateConquistadorName();
		view.getConquistadorPanel().getlName().setText(
				new StringBuilder(String.valueOf(conquistadorName.getFirstName())).append(" ").append(
						conquistadorName.getSecondName()).toString());
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Sources are tested in a fixed chain and the first match handles the event; a source that
		// matches no branch does nothing.
		if (isModifierSelected(e.getSource(), view.getEnvironmentModifiersPanel().getMountainCountSelectionPanel())) {
			view.getEnvironmentModifiersPanel().getMountainCountSelectionPanel().saveModifier();
		} else if (isModifierSelected(e.getSource(), view.getEnvironmentModifiersPanel().getHillCountSelectionPanel())) {
			view.getEnvironmentModifiersPanel().getHillCountSelectionPanel().saveModifier();
		} else if (isModifierSelected(e.getSource(), view.getEnvironmentModifiersPanel().getLakeCountSelectionPanel())) {
			view.getEnvironmentModifiersPanel().getLakeCountSelectionPanel().saveModifier();
		} else if (isModifierSelected(e.getSource(), view.getEnvironmentModifiersPanel().getRiverCountSelectionPanel())) {
			view.getEnvironmentModifiersPanel().getRiverCountSelectionPanel().saveModifier();
		} else if (isModifierSelected(e.getSource(), view.getEnvironmentModifiersPanel().getForestCountSelectionPanel())) {
			view.getEnvironmentModifiersPanel().getForestCountSelectionPanel().saveModifier();
		} else if (isModifierSelected(e.getSource(), view.getEnvironmentModifiersPanel().getPlantsCountSelectionPanel())) {
			view.getEnvironmentModifiersPanel().getPlantsCountSelectionPanel().saveModifier();
		} else if (isModifierSelected(e.getSource(), view.getEnvironmentModifiersPanel().getTrapCountSelectionPanel())) {
			view.getEnvironmentModifiersPanel().getTrapCountSelectionPanel().saveModifier();
		} else if (isModifierSelected(e.getSource(), view.getSettlementModifiersPanel().getCityCountSelectionPanel())) {
			view.getSettlementModifiersPanel().getCityCountSelectionPanel().saveModifier();
		} else if (isModifierSelected(e.getSource(), view.getSettlementModifiersPanel().getVillageCountSelectionPanel())) {
			view.getSettlementModifiersPanel().getVillageCountSelectionPanel().saveModifier();
		} else if (isModifierSelected(e.getSource(), view.getSettlementModifiersPanel().getMarketCountSelectionPanel())) {
			view.getSettlementModifiersPanel().getMarketCountSelectionPanel().saveModifier();
		} else if (isFlagModifierIsSelected(e.getSource())) {
			view.getPlayerColorPanel().saveModifier();
		} else if (e.getSource().equals(view.getbStartGame())) {
			startGame();
		} else if (e.getSource().equals(view.getConquistadorPanel().getbGenerateName())) {
			generateName();
		} else if (e.getSource().equals(view.getbCancel())) {
			// Cancel neither saves nor clears anything here, since each modifier click has already
			// been written to configuration.
			menuController.reloadWelcome();
		} else if (e.getSource().equals(view.getTerraIncognitaPanel().getRbFalse())) {
			// The terra incognita radios are saved inline as "0" or "1" instead of through a
			// panel's saveModifier method.
			LienzoDataHandler.setConfigurationProperty("terraIncognita", "0");
		} else if (e.getSource().equals(view.getTerraIncognitaPanel().getRbTrue())) {
			LienzoDataHandler.setConfigurationProperty("terraIncognita", "1");
		}
	}

	private boolean isModifierSelected(Object source,
			LienzoWorldObjectCountSelectionPanel worldObjectCountSelectionPanel) {
		if (source.equals(worldObjectCountSelectionPanel.getRbLittle())
				|| source.equals(worldObjectCountSelectionPanel.getRbNormal())
				|| source.equals(worldObjectCountSelectionPanel.getRbMuch())) {
			return true;
		}
		return false;
	}

	private boolean isFlagModifierIsSelected(Object source) {
		if (source.equals(view.getPlayerColorPanel().getRbRed())
				|| source.equals(view.getPlayerColorPanel().getRbGreen())
				|| source.equals(view.getPlayerColorPanel().getRbGold())
				|| source.equals(view.getPlayerColorPanel().getRbBlue())) {
			return true;
		}
		return false;
	}

	/**
	 * The presetting is built from the radio buttons selected at the moment of the click, not
	 * re-read from configuration.
	 */
	protected void startGame() {
		LienzoEntitySessionFactoryPresetting presetting = preparePresetting();
		LienzoSessionFactoryController con = new LienzoSessionFactoryController(presetting);
		LienzoDataHandler.mainFrame.reloadView(con.getView());
	}

	/**
	 * Copies each of the ten count selectors into its own setter through getSelectedCountID, then
	 * adds the player and the terra incognita flag.
	 */
	private LienzoEntitySessionFactoryPresetting preparePresetting() {
		LienzoEntitySessionFactoryPresetting presetting = new LienzoEntitySessionFactoryPresetting();
		presetting
				.setForestCountID(getSelectedCountID(view.getEnvironmentModifiersPanel()
						.getForestCountSelectionPanel()));
		presetting.setMountainCountID(getSelectedCountID(view.getEnvironmentModifiersPanel()
				.getMountainCountSelectionPanel()));
		presetting.setPlantsCountID(getSelectedCountID(view.getEnvironmentModifiersPanel()
				.getPlantsCountSelectionPanel()));
		presetting.setRiverCountID(getSelectedCountID(view.getEnvironmentModifiersPanel()
				.getRiverCountSelectionPanel()));
		presetting.setLakeCountID(getSelectedCountID(view.getEnvironmentModifiersPanel().getLakeCountSelectionPanel()));
		presetting.setHillCountID(getSelectedCountID(view.getEnvironmentModifiersPanel().getHillCountSelectionPanel()));
		presetting.setTrapCountID(getSelectedCountID(view.getEnvironmentModifiersPanel().getTrapCountSelectionPanel()));

		presetting.setMarketCountID(getSelectedCountID(view.getSettlementModifiersPanel()
				.getMarketCountSelectionPanel()));
		presetting.setCitiesCountID(getSelectedCountID(view.getSettlementModifiersPanel().getCityCountSelectionPanel()));
		presetting.setVillageCountID(getSelectedCountID(view.getSettlementModifiersPanel()
				.getVillageCountSelectionPanel()));

		presetting.setGamer(loadPlayer());

		presetting.setTerraIncognistaShown(getTerraIncognita());

		return presetting;
	}

	// 1 = little, 2 = normal, 3 = much
	private int getSelectedCountID(LienzoWorldObjectCountSelectionPanel countPanel) {
		// Little gives 1 and much gives 3; normal, and also no selection at all, fall through to
		// 2. Example: a selector with "much" checked yields 3.
		if (countPanel.getRbLittle().isSelected()) {
			return 1;
		} else if (countPanel.getRbMuch().isSelected()) {
			return 3;
		}
		return 2;
	}

	private LienzoPlayer loadPlayer() {
		// The player's name is the label text with leading and trailing spaces removed.
		LienzoPlayerIdenfication identification = new LienzoPlayerIdenfication(1);
		identification.setPlayerColor(getColorID());
		identification.setPlayerName(view.getConquistadorPanel().getlName().getText().trim());
		return new LienzoPlayer(identification);
	}

	// player color ids: red = 1, blue = 2, gold = 3, green = 4
	private int getColorID() {
		// Example: with green selected this returns 4, although the colour panel stores green as
		// "2"; gold gives 3, and blue or no selection gives 2.
		if (view.getPlayerColorPanel().getRbRed().isSelected()) {
			return 1;
		} else if (view.getPlayerColorPanel().getRbGreen().isSelected()) {
			return 4;
		} else if (view.getPlayerColorPanel().getRbGold().isSelected()) {
			return 3;
		}
		return 2;
	}

	/**
	 * Only a selected "true" button gives 1; the "false" button or no selection gives 0, read from
	 * the buttons rather than from the "terraIncognita" property.
	 */
	private int getTerraIncognita() {
		if (view.getTerraIncognitaPanel().getRbTrue().isSelected()) {
			return 1;
		}
		return 0;
	}

	public LienzoPrepareGamePanelView getPanel() {
		return view;
	}

}
