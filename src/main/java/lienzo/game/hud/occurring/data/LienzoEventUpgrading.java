/*
 * Announces an upgraded building as an event and lists what the building now gives. The
 * constructor builds the event's image, title and a description ending in ": " and the building
 * name. It then calls prepareBoni, which turns each building value into one row in the inherited
 * relatedWorldObjects. Rows are added in the order of the calls, and a value below 1 adds no row.
 */
package lienzo.game.hud.occurring.data;

import java.awt.image.BufferedImage;

import lienzo.game.hud.citymanager.manager.LienzoCityManagerUpgradingBoni;
import lienzo.game.worldobjects.LienzoBuilding;
import lienzo.main.LienzoDataHandler;

/**
 * This event is created for an upgraded building and lists the boni of the
 * building.
 */
public class LienzoEventUpgrading extends LienzoEvent {

	public LienzoEventUpgrading(LienzoBuilding lBuilding) {
		super(new LienzoEventData(
				LienzoDataHandler.getBufferedTexture("signUpgrade").getImage(),
				LienzoDataHandler
						.getUIDescriptionPlain("ui_event_upgrading_title"),
				LienzoDataHandler
						.getUIDescriptionPlain("ui_event_upgrading_description")
						+ ": " + lBuilding.getName()));
		// The event data must exist before the rows are added, so the super call has to come
		// first.
		prepareBoni(lBuilding);
	}

	/**
	 * Each call pairs a texture and a UI label with one value from the building info. Ten calls
	 * use addBoni and show a per-turn gain. The last three use addBoniPercentage and show a
	 * percent.
	 */
	private void prepareBoni(LienzoBuilding lBuilding) {
		// Moral, inhabitants and revolt modifier are cast to int before addBoni's below-1 check.
		// If their getters return a fractional type, the fraction is dropped: 1.8 shows as "+ 1",
		// and 0.9 adds no row.
		addBoni(LienzoDataHandler.getBufferedTexture("signMoral").getImage(),
				LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_moral"), (int) lBuilding.getBuildingInfo()
						.getMoral());
		addBoni(LienzoDataHandler
				.getBufferedTexture("goodsSupplies").getImage(),
				LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_supplies_change"), lBuilding
						.getBuildingInfo().getSuppliesProduction());
		addBoni(LienzoDataHandler.getBufferedTexture("goodsEquipment")
				.getImage(), LienzoDataHandler
				.getUIDescriptionPlain("ui_settlement_management_equipment_change"),
				lBuilding.getBuildingInfo().getEquipmentProduction());
		addBoni(LienzoDataHandler.getBufferedTexture("goodsValuables")
				.getImage(), LienzoDataHandler
				.getUIDescriptionPlain("ui_settlement_management_valuables_change"),
				lBuilding.getBuildingInfo().getValuablesProduction());
		addBoni(LienzoDataHandler.getBufferedTexture("goodsCacao").getImage(), LienzoDataHandler
				.getUIDescriptionPlain("ui_settlement_management_cacao_change"),
				lBuilding.getBuildingInfo().getCacaoProduction());
		addBoni(LienzoDataHandler.getBufferedTexture("goodsQuetzal").getImage(), LienzoDataHandler
				.getUIDescriptionPlain("ui_settlement_management_quetzal_change"),
				lBuilding.getBuildingInfo().getQuetzalProduction());
		addBoni(LienzoDataHandler.getBufferedTexture("signInhabitants").getImage(), LienzoDataHandler
				.getUIDescriptionPlain("ui_settlement_management_inhabitants"), (int) lBuilding.getBuildingInfo()
				.getInhabitants());
		addBoni(LienzoDataHandler.getBufferedTexture("signWinBattle").getImage(), LienzoDataHandler
				.getUIDescriptionPlain("ui_settlement_management_revoltrisk_modifier"), (int) lBuilding.getBuildingInfo()
				.getRevoltModifier());
		addBoni(LienzoDataHandler.getBufferedTexture("signMissionedCity").getImage(), LienzoDataHandler
				.getUIDescriptionPlain("ui_settlement_management_mission"), lBuilding.getBuildingInfo()
				.getMissionModifier());
		addBoni(LienzoDataHandler.getBufferedTexture("signOpinion").getImage(), LienzoDataHandler
				.getUIDescriptionPlain("ui_settlement_management_opinion"), lBuilding.getBuildingInfo()
				.getOpinionModifier());
		addBoniPercentage(LienzoDataHandler.getBufferedTexture("nahuaMeleeAlly").getImage(),
				LienzoDataHandler
						.getUIDescriptionPlain("ui_settlement_management_training_melee"),
				lBuilding.getBuildingInfo().getMeleeTraining());
		addBoniPercentage(LienzoDataHandler.getBufferedTexture("nahuaLongrangeAlly")
				.getImage(), LienzoDataHandler
				.getUIDescriptionPlain("ui_settlement_management_training_longrange"),
				lBuilding.getBuildingInfo().getLongrangeTraining());
		addBoniPercentage(LienzoDataHandler.getBufferedTexture("nahuaMeleeSpecialAlly")
				.getImage(), LienzoDataHandler
				.getUIDescriptionPlain("ui_settlement_management_training_special"),
				lBuilding.getBuildingInfo().getNahuaSpecialTraining());
	}

	/**
	 * Builds a row whose value text is "+ ", the number, a space and the localized per-turn label.
	 * For example, 3 supplies reads "+ 3 " followed by that label.
	 */
	private void addBoni(BufferedImage bImage, String sDescription,
			int iValue) {
		// Zero and negative values are skipped, so a building value that lowers a stat never
		// appears in the list.
		if (iValue < 1)
			return;
		LienzoCityManagerUpgradingBoni boni = new LienzoCityManagerUpgradingBoni(
				bImage, sDescription, "+ " + iValue + " "
						+ LienzoDataHandler.getUIDescriptionPlain("ui_settlement_building_per_turn"));
		relatedWorldObjects.add(boni);
	}

	/**
	 * Same rule as addBoni, but the text is "+ N %" with no per-turn label, for example "+ 15 %"
	 * for melee training.
	 */
	private void addBoniPercentage(BufferedImage bImage, String sDescription,
			int iValue) {
		if (iValue < 1)
			return;
		LienzoCityManagerUpgradingBoni boni = new LienzoCityManagerUpgradingBoni(
				bImage, sDescription, "+ " + iValue + " %");
		relatedWorldObjects.add(boni);
	}

}
