package lienzo.game.hud.citymanager.manager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import lienzo.dataloader.data.LienzoEntityBuildingInfo;
import lienzo.game.hud.citymanager.LienzoCityManagerUpgradingPanel;
import lienzo.game.hud.occurring.data.LienzoEventUpgrading;
import lienzo.game.worldobjects.LienzoBuilding;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;

/**
 * Klasse LienzoCityManagerUpgradingManager ist der Manager zum managen der
 * Event-Reaktionen eines Gamers und der aktuellen Verwaltung.
 */
public class LienzoCityManagerUpgradingManager implements ListSelectionListener,
		ActionListener {

	/* Oberflaeche des Managers. */
	private final LienzoCityManagerUpgradingPanel panel = new LienzoCityManagerUpgradingPanel();

	/* Liste aller ermoeglichten Gebaeude. */
	private final LinkedList<LienzoBuilding> buildingList;

	/* Die aktuelle Stadt. */
	private LienzoSettlement settlement = null;
	/* Die aktuelle Armee. */
	private LienzoArmy gamerArmy = null;
	/* Das aktuell ausgewaehlte Gebaeude. */
	private LienzoBuilding selectedBuilding = null;

	/**
	 * Konstruktor verbindet Oberflaeche und ActionListener, bereitet Gebaeude
	 * vor.
	 */
	public LienzoCityManagerUpgradingManager() {
		// The building templates are read once, when this manager is built, so the building buffer
		// must already be loaded by then. Later changes to the buffer do not reach this list.
		buildingList = prepareBuildings();

		// The panel is created by its field initializer, so its buttons and list already exist
		// when the listeners are added here.
		addListeners();
	}

	/**
	 * Bereitet die Gebaeude aus dem Buffer vor.
	 * 
	 * @return Liste der Gebaeude.
	 */
	private LinkedList<LienzoBuilding> prepareBuildings() {
		LinkedList<LienzoBuilding> result = new LinkedList<LienzoBuilding>();
		LinkedList<LienzoEntityBuildingInfo> buildingInfos = LienzoDataHandler.dataBuffer
				.getBuildingBuffer().getBuildingInfoList();

		Iterator<LienzoEntityBuildingInfo> iterator = buildingInfos.iterator();
		while (iterator.hasNext()) {
			result.add(new LienzoBuilding(iterator.next()));
		}

		return result;
	}

	/**
	 * Fueg dei Listener hinzu.
	 */
	private void addListeners() {
		panel.getbUpgrade().addActionListener(this);
		panel.getbCancle().addActionListener(this);

		panel.getBuildingsListing().getlWorldObject().addListSelectionListener(
				this);
	}

	/**
	 * Laed die Daten und die dazugehoerige Oberflaeche.
	 * 
	 * @param settlement
	 *            Die aktuelle Stadt.
	 * @param gamerArmy
	 *            Die aktuelle Armee.
	 */
	public void loadCityUpgradingData(LienzoSettlement settlement,
			LienzoArmy gamerArmy) {
		this.settlement = settlement;
		this.gamerArmy = gamerArmy;
		// The selection is cleared and the upgrade button disabled before the list is refilled.
		// Nothing picked for a previous city can be upgraded until a building of the new list is
		// selected.
		this.selectedBuilding = null;

		panel.getbUpgrade().setEnabled(false);
		panel.getBuildingsListing().reset();

		// With a null settlement the list stays empty, so nothing can be selected or upgraded.
		// Cancel still passes the null settlement on.
		if (settlement != null) {
			loadPossibleBuildings(settlement.getUpgradedBuildingList());
		}
	}

	/**
	 * Laed alle ermoeglichten Gebaeuden.
	 * 
	 * @param upgradedBuildingList
	 *            Gebaeude, die bereits gebaut wurden.
	 */
	private void loadPossibleBuildings(
			LinkedList<LienzoBuilding> upgradedBuildingList) {
		LienzoBuilding building = null;

		Iterator<LienzoBuilding> iterator = buildingList.iterator();
		while (iterator.hasNext()) {
			building = iterator.next();

			/* Wenn das Gebaeude noch nicht gebaut wurde. */
			if (!isBuild(building.getBuildingInfo().getIdentifier(),
					upgradedBuildingList)) {
				panel.getBuildingsListing().getLmWorldObject().addElement(
						building);
			}
		}
	}

	/**
	 * Prueft ob das Gebaue bereits gebaut wurde.
	 * 
	 * @param buildingInfoID
	 *            ID des Gebaeudes.
	 * @param upgradedBuildingList
	 *            Liste der gebaeuden.
	 * @return True wenn das Gebaeude bereits gabaut wurde, sonnst false.
	 */
	private boolean isBuild(String buildingInfoID,
			LinkedList<LienzoBuilding> upgradedBuildingList) {
		Iterator<LienzoBuilding> iterator = upgradedBuildingList.iterator();

		while (iterator.hasNext()) {
			// The identifier of every upgraded building must be non-null, since equals is called
			// on it. Each template scans the whole list, so the cost is templates times upgraded
			// buildings.
			if (iterator.next().getBuildingInfo().getIdentifier().equals(
					buildingInfoID)) {

				return true;
			}
		}

		return false;
	}

	/**
	 * Interpretiert die Button-Action.
	 * 
	 * @param e
	 *            ActionEvent.
	 */
	public void actionPerformed(ActionEvent e) {
		// Both buttons share this listener, so the event source decides the action. Other sources
		// are ignored.
		if (e.getSource().equals(panel.getbCancle())) {
			LienzoDataHandler.getHUD().reloadSettlementManagement(settlement,
					gamerArmy);
		} else if (e.getSource().equals(panel.getbUpgrade())) {
			upgradeSettlement();
		}
	}

	/**
	 * Wird aufgerufen, wenn der Button "bUpgrade" gedrueckt wird.
	 */
	protected void upgradeSettlement() {
		// Only a selected building is upgraded. The list is filled only when a settlement is set,
		// so settlement is non-null here. The settlement gets a clone, so the template in
		// buildingList stays unchanged and can still be offered to other cities.
		if (selectedBuilding != null) {
			/* Stadt upgraden mit Kopie des Gebaeudes. */
			settlement.upgradeSettlement((LienzoBuilding) selectedBuilding.clone());

			// The event receives the template, not the clone handed to the settlement.
			LienzoDataHandler.addEvent(
					new LienzoEventUpgrading(selectedBuilding), false);
			// Reloading the settlement management leaves this view the same way cancel does.
			LienzoDataHandler.getHUD().reloadSettlementManagement(settlement,
					gamerArmy);
			LienzoDataHandler.updateGamerGoodsPresentation();
		}
	}

	/**
	 * Interpretiert die ListSelection-Action.
	 * 
	 * @param e
	 *            ListSelectionEvent.
	 */
	public void valueChanged(ListSelectionEvent e) {
		// Only the buildings list is registered, but the source is still checked before reacting.
		if (e.getSource().equals(
				panel.getBuildingsListing().getlWorldObject())) {
			reloadSelectedBuilding();
		}

	}

	/**
	 * Wird aufgerufen bei der Auswahl oder Abwaehlung eines Gebaeudes in der
	 * Liste.
	 */
	protected void reloadSelectedBuilding() {
		// A negative index means nothing is selected.
		int index = panel.getBuildingsListing().getlWorldObject()
				.getSelectedIndex();

		if (index >= 0) {
			/* Gebaeude merken. */
			selectedBuilding = (LienzoBuilding) panel.getBuildingsListing()
					.getLmWorldObject().getElementAt(index);

			/* Button ein- und ausstellen. */
			if (selectedBuilding != null
					&& selectedBuilding.getBuildingInfo().getCost() <= LienzoDataHandler.session
							.getGamer().getGoodsStorage().getGoodCount(2)) {
				panel.getbUpgrade().setEnabled(true);
			} else {
				panel.getbUpgrade().setEnabled(false);
			}
		} else {
			selectedBuilding = null;
			panel.getbUpgrade().setEnabled(false);
		}

		// Runs in both branches, so clearing the selection also clears the shown bonuses.
		reloadBuildingData();
	}

	/**
	 * Laed die Daten des ausgewaehlten/aktuellen Gebaeudes.
	 */
	private void reloadBuildingData() {
		// Reset first, so the bonuses of the previous building do not pile up in the list.
		panel.getUpgradingBoniPanel().reset();

		// If moral, inhabitants or revolt modifier carry a fraction, the int cast drops it: 1.7 is
		// shown as "+ 1" and 0.7 is not shown at all.
		if (selectedBuilding != null) {
			/* Kosten. */
			panel.getUpgradingBoniPanel().getlCosts().setText(
					"" + selectedBuilding.getBuildingInfo().getCost());

			/*
			 * Boni-Liste ausfuellen.
			 * 
			 * Moral
			 */
			addBoni(LienzoDataHandler.getBufferedTexture("signMoral")
					.getImage(), LienzoDataHandler
					.getUIDescriptionPlain("ui_settlement_management_moral"),
					(int) selectedBuilding.getBuildingInfo().getMoral());
			/* Supplies. */
			addBoni(LienzoDataHandler.getBufferedTexture("goodsSupplies")
					.getImage(), LienzoDataHandler
					.getUIDescriptionPlain("ui_settlement_management_supplies_change"),
					selectedBuilding.getBuildingInfo().getSuppliesProduction());
			/* Equipment. */
			addBoni(LienzoDataHandler.getBufferedTexture("goodsEquipment")
					.getImage(),
					LienzoDataHandler
							.getUIDescriptionPlain("ui_settlement_management_equipment_change"),
					selectedBuilding.getBuildingInfo()
							.getEquipmentProduction());
			/* Valuables. */
			addBoni(LienzoDataHandler.getBufferedTexture("goodsValuables")
					.getImage(),
					LienzoDataHandler
							.getUIDescriptionPlain("ui_settlement_management_valuables_change"),
					selectedBuilding.getBuildingInfo()
							.getValuablesProduction());
			/* Cacao. */
			addBoni(LienzoDataHandler.getBufferedTexture("goodsCacao")
					.getImage(), LienzoDataHandler
					.getUIDescriptionPlain("ui_settlement_management_cacao_change"),
					selectedBuilding.getBuildingInfo().getCacaoProduction());
			/* Quetzal. */
			addBoni(LienzoDataHandler.getBufferedTexture("goodsQuetzal")
					.getImage(), LienzoDataHandler
					.getUIDescriptionPlain("ui_settlement_management_quetzal_change"),
					selectedBuilding.getBuildingInfo().getQuetzalProduction());

			/* Inhabitants. */
			addBoni(LienzoDataHandler.getBufferedTexture("signInhabitants")
					.getImage(),
					LienzoDataHandler
							.getUIDescriptionPlain("ui_settlement_management_inhabitants"),
					(int) selectedBuilding.getBuildingInfo().getInhabitants());

			/* Revolt Modifier. */
			addBoni(LienzoDataHandler.getBufferedTexture("signWinBattle")
					.getImage(), LienzoDataHandler
					.getUIDescriptionPlain("ui_settlement_management_revoltrisk_modifier"),
					(int) selectedBuilding.getBuildingInfo()
							.getRevoltModifier());
			/* Mission Modifier. */
			addBoni(LienzoDataHandler.getBufferedTexture("signMissionedCity")
					.getImage(), LienzoDataHandler
					.getUIDescriptionPlain("ui_settlement_management_mission"),
					selectedBuilding.getBuildingInfo().getMissionModifier());
			/* Opinion Modifier. */
			addBoni(LienzoDataHandler.getBufferedTexture("signOpinion")
					.getImage(), LienzoDataHandler
					.getUIDescriptionPlain("ui_settlement_management_opinion"),
					selectedBuilding.getBuildingInfo().getOpinionModifier());

			/* Nahua melee training. */
			addBoniPercentage(LienzoDataHandler.getBufferedTexture(
					"nahuaMeleeAlly").getImage(), LienzoDataHandler
					.getUIDescriptionPlain("ui_settlement_management_training_melee"),
					selectedBuilding.getBuildingInfo().getMeleeTraining());
			/* Nahua longRange training. */
			addBoniPercentage(LienzoDataHandler.getBufferedTexture(
					"nahuaLongrangeAlly").getImage(), LienzoDataHandler
					.getUIDescriptionPlain("ui_settlement_management_training_longrange"),
					selectedBuilding.getBuildingInfo().getLongrangeTraining());
			/* Nahua special training. */
			addBoniPercentage(LienzoDataHandler.getBufferedTexture(
					"nahuaMeleeSpecialAlly").getImage(), LienzoDataHandler
					.getUIDescriptionPlain("ui_settlement_management_training_special"),
					selectedBuilding.getBuildingInfo()
							.getNahuaSpecialTraining());
		}
	}

	/**
	 * Speichert den Bonus in der Liste.
	 * 
	 * @param image
	 *            Symbolbild.
	 * @param worldObjectName
	 *            Name des Bonus.
	 * @param value
	 *            Wert des Bonus.
	 */
	private void addBoni(BufferedImage image, String worldObjectName, int value) {
		// Only values of 1 or more are listed. Zero and negative values never appear, so a
		// building with 3 moral and -2 supplies shows only the moral line.
		if (value >= 1) {
			LienzoCityManagerUpgradingBoni boni = new LienzoCityManagerUpgradingBoni(
					image, worldObjectName, "+ " + value
							+ " "
							+ LienzoDataHandler
									.getUIDescriptionPlain("ui_settlement_building_per_turn"));

			panel.getUpgradingBoniPanel().getRequestListing()
					.getLmWorldObject().addElement(boni);
		}
	}

	/**
	 * Speichert den Bonus in der Liste.
	 * 
	 * @param image
	 *            Symbolbild.
	 * @param worldObjectName
	 *            Name des Bonus.
	 * @param value
	 *            Wert des Bonus.
	 */
	private void addBoniPercentage(BufferedImage image,
			String worldObjectName, int value) {
		// Same rule as addBoni, but with a percent suffix: 15 becomes "+ 15 %", while 0 or less is
		// hidden.
		if (value >= 1) {
			LienzoCityManagerUpgradingBoni boni = new LienzoCityManagerUpgradingBoni(
					image, worldObjectName, "+ " + value + " %");

			panel.getUpgradingBoniPanel().getRequestListing()
					.getLmWorldObject().addElement(boni);
		}
	}

	/**
	 * Returned die Oberflaeche des Managers.
	 * 
	 * @return Oberflaeche des Managers.
	 */
	public LienzoCityManagerUpgradingPanel getPanel() {
		return panel;
	}

}
