/*
 * Fills a LienzoDiplomacyPanel with the diplomatic actions on offer and with the nearby
 * settlements whose reactions the player should see. There are two entry points. reloadDiplomacy
 * for a settlement picks a negotiation by the gamer's relation to it. reloadDiplomacy for a battle
 * offers subdue and looting of the beaten settlement. Both append to the panel's listings without
 * clearing them, so the panel's reset must run first for empty lists. getSelectedDiplomaticAction
 * later reads the player's choice back from the same action listing.
 */
package lienzo.game.hud.diplomacy.manager;

import java.util.Iterator;
import java.util.LinkedList;

import lienzo.game.hud.diplomacy.LienzoDiplomacyPanel;
import lienzo.game.hud.diplomacy.LienzoDiplomacySettlementOpinionListPanel;
import lienzo.game.hud.occurring.data.LienzoEventBattle;
import lienzo.game.map.LienzoHexagon;
import lienzo.game.map.tools.LienzoHexagonSeeker;
import lienzo.game.worldobjects.LienzoDiplomaticAction;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;
import lienzo.toolkit.LienzoMath;

public class LienzoDiplomacyDataLoader {
	
	/**
	 * Every method writes into or reads from this panel's listings, and the loader keeps no state
	 * of its own.
	 */
	private final LienzoDiplomacyPanel diplomacyPanel;
	
	public LienzoDiplomacyDataLoader(LienzoDiplomacyPanel diplomacyPanel) {
		this.diplomacyPanel = diplomacyPanel;
	}
	
	/**
	 * Ally is tested before subject, so a settlement that is both gets the ally offers. Any other
	 * settlement is treated as neutral.
	 */
	public void reloadDiplomacy(LienzoSettlement settlement) {
		if (LienzoDataHandler.session.getGamer().isAlly(settlement)) {
			this.reloadAllyNegotiation(settlement);
		} else if (LienzoDataHandler.session.getGamer().isSubjectSettlement(settlement)) {
			this.reloadSubjectNegotiation(settlement);
		} else {
			this.reloadNeutralNegotiation(settlement);
		}
	}
	
	protected void reloadAllyNegotiation(LienzoSettlement settlement) {
		// Each gift is listed only if the gamer holds enough of its goods; this first one needs at
		// least 100 of goods type 3.
		this.addGiftOffer(11, 3, 100, settlement.getBehavior().getGiftValuables());
		this.addGiftOffer(13, 5, 5, settlement.getBehavior().getGiftQuetzal());
		this.addGiftOffer(12, 4, 1000, settlement.getBehavior().getGiftCacao());
		this.addGiftOffer(9, 1, 800, settlement.getBehavior().getGiftSupplies());
		this.addGiftOffer(10, 2, 400, settlement.getBehavior().getGiftEquipment());
		this.addTributeTroops(settlement);
	}
	
	protected void reloadSubjectNegotiation(LienzoSettlement settlement) {
		// A tribute demand asks for the settlement's whole stock of that goods type and is listed
		// only when the stock is above zero.
		this.addTributeDemand(16, 3, settlement, settlement.getBehavior().getTributeValuables());
		this.addTributeDemand(18, 5, settlement, settlement.getBehavior().getTributeQuetzal());
		this.addTributeDemand(17, 4, settlement, settlement.getBehavior().getTributeCacao());
		this.addTributeDemand(14, 1, settlement, settlement.getBehavior().getTributeSupplies());
		this.addTributeDemand(15, 2, settlement, settlement.getBehavior().getTributeEquipment());
		this.addTributeTroops(settlement);
	}
	
	private void addTributeDemand(int tributeDemandType, int goodsType, LienzoSettlement settlement, int opinionChange) {
		// The stock count is cast to int, dropping any fraction.
		int goodsAmount = (int) settlement.getGoodStorage().getGoodCount(goodsType);
		if (goodsAmount > 0) {
			LienzoDiplomaticAction diplomaticAction = new LienzoDiplomaticAction(tributeDemandType, goodsAmount, opinionChange);
			this.diplomacyPanel.getDiplomacyListing().getLmWorldObject().addElement(diplomaticAction);
		}
	}
	
	private void addTributeTroops(LienzoSettlement settlement) {
		int meleeCount = 0;
		int longrangeCount = 0;
		int specialCount = 0;
		int valuableCost = 0;
		int opinionChange = 0;
		// Troops are offered only while the settlement's army is not marked bought, and never for
		// world object type 4.
		if (!settlement.isArmyBought() &&  !settlement.isWorldObjectType(4)) {
			if (LienzoDataHandler.session.getGamer().isAlly(settlement)) {
				// Allies give half of each trained share of their inhabitants, rounded down. If
				// the percentages yield 20 melee, 10 longrange and 6 special, the offer is 10, 5
				// and 3, costing (10 + 5 + 3) * 2 = 36 valuables.
				meleeCount = LienzoMath.getPercentageOfBaseValue(settlement.getMeleeTraining(), (int) settlement.getInhabitantSize()) / 2;
				longrangeCount = LienzoMath.getPercentageOfBaseValue(settlement.getLongrangeTraining(), (int) settlement.getInhabitantSize()) / 2;
				specialCount = LienzoMath.getPercentageOfBaseValue(settlement.getNahuaSpecialTraining(), (int) settlement.getInhabitantSize()) / 2;
				valuableCost = (meleeCount + longrangeCount + specialCount) * 2;
				opinionChange = settlement.getBehavior().getGiftValuables();
			} else if (LienzoDataHandler.session.getGamer().isSubjectSettlement(settlement)) {
				// Subjects hand over the full trained shares and charge nothing, so valuableCost
				// stays 0.
				meleeCount = LienzoMath.getPercentageOfBaseValue(settlement.getMeleeTraining(), (int) settlement.getInhabitantSize());
				longrangeCount = LienzoMath.getPercentageOfBaseValue(settlement.getLongrangeTraining(), (int) settlement.getInhabitantSize());
				specialCount = LienzoMath.getPercentageOfBaseValue(settlement.getNahuaSpecialTraining(), (int) settlement.getInhabitantSize());
				opinionChange = settlement.getBehavior().getTributeTroops();
			}
			// allied troops are paid for with valuables (goods type 3)
			if (LienzoDataHandler.session.getGamer().getGoodsStorage().getGoodCount(3) >= valuableCost) {
				LienzoDiplomaticAction diplomaticAction = new LienzoDiplomaticAction(meleeCount, longrangeCount, specialCount, valuableCost, opinionChange);
				this.diplomacyPanel.getDiplomacyListing().getLmWorldObject().addElement(diplomaticAction);
			}
		}
	}
	
	protected void reloadNeutralNegotiation(LienzoSettlement settlement) {
		// The requerimiento is offered only until it has been read.
		if (!settlement.isRequerimientoRead()) {
			this.addRequerimientoOffer(settlement.getBehavior().getReadRequerimiento());
		}
		// An alliance needs the requerimiento unread and an opinion of at least half the maximum,
		// using integer division. With a maximum of 100 the threshold is 50; with 99 it is 49.
		if (!settlement.isRequerimientoRead() &&
				settlement.getOpinionToGamer(LienzoDataHandler.session.getGamer()) >= (LienzoDataHandler.getSettlementData().getOpinionMaxValue() / 2)) {
			this.diplomacyPanel.getDiplomacyListing().getLmWorldObject().addElement(new LienzoDiplomaticAction(1, settlement.getBehavior().getBuildAlliance()));
		}
		this.addGiftOffer(11, 3, 100, settlement.getBehavior().getGiftValuables());
		this.addGiftOffer(13, 5, 5, settlement.getBehavior().getGiftQuetzal());
		this.addGiftOffer(12, 4, 1000, settlement.getBehavior().getGiftCacao());
		this.addGiftOffer(9, 1, 800, settlement.getBehavior().getGiftSupplies());
		this.addGiftOffer(10, 2, 400, settlement.getBehavior().getGiftEquipment());
		// Neutral and battle negotiations list the surrounding settlements' reactions, while ally
		// and subject negotiations do not.
		this.loadSettlements(settlement);
	}
	
	private void addRequerimientoOffer(int opinionChange) {
		LienzoDiplomaticAction action = new LienzoDiplomaticAction(5, opinionChange);
		this.diplomacyPanel.getDiplomacyListing().getLmWorldObject().addElement(action);
	}
	
	private void addGiftOffer(int diplomaticGiftType, int goodsType, int amount, int opinionInfluenceValue) {
		// The required amount only gates whether the gift is listed; the action itself stores just
		// the gift type and the opinion value.
		if (LienzoDataHandler.session.getGamer().getGoodsStorage().getGoodCount(goodsType) >= amount) {
			LienzoDiplomaticAction diplomaticAction = new LienzoDiplomaticAction(diplomaticGiftType, opinionInfluenceValue);
			this.diplomacyPanel.getDiplomacyListing().getLmWorldObject().addElement(diplomaticAction);
		}
	}
	
	public void reloadDiplomacy(LienzoEventBattle battle) {
		// A destroyed settlement cannot be subdued, but looting is offered either way.
		if (!battle.getSettlement().isDestroyed()) {
			this.diplomacyPanel.getDiplomacyListing().getLmWorldObject().addElement(this.prepareSubdue(battle.getSettlement()));
		}
		this.diplomacyPanel.getDiplomacyListing().getLmWorldObject().addElement(this.prepareLooting(battle.getSettlement()));
		this.loadSettlements(battle.getSettlement());
	}

	/**
	 * Takes the settlement's entire stock of each goods type, cast to int. The constructor
	 * receives them in goods-type order 1, 2, 3, 4, 5, followed by 0.
	 */
	private LienzoDiplomaticAction prepareLooting(LienzoSettlement settlement) {
		int supplies =  (int) settlement.getGoodStorage().getGoodCount(1);
		int equipment =  (int) settlement.getGoodStorage().getGoodCount(2);
		int valuables =  (int) settlement.getGoodStorage().getGoodCount(3);
		int quetzal =  (int) settlement.getGoodStorage().getGoodCount(5);
		int cacao =  (int) settlement.getGoodStorage().getGoodCount(4);
		LienzoDiplomaticAction action = 
				new LienzoDiplomaticAction(supplies, equipment, valuables, cacao, quetzal, 0);
		return action;
	}

	private LienzoDiplomaticAction prepareSubdue(LienzoSettlement settlement) {
		LienzoDiplomaticAction action =
				new LienzoDiplomaticAction(2, settlement.getBehavior().getSubdue());
		return action;
	}
	
	public void loadSettlements(LienzoSettlement relatedSettlement) {
		// Scans the hexagons returned by the seeker for argument 5, looking only at uncovered
		// ones.
		LinkedList<LienzoHexagon> settlementHexagons = LienzoHexagonSeeker.seekHexagonList(5);
		LinkedList<LienzoWorldObject> settlements = null;
		LienzoSettlement settlement = null;
		LienzoHexagon hexagon = null;
		for (Iterator<LienzoHexagon> hexagonIterator = settlementHexagons.iterator(); hexagonIterator.hasNext();) {
			hexagon = hexagonIterator.next();
			if (hexagon.isUncovered()) {
				settlements = hexagon.getSpecificWorldObjects(LienzoSettlement.class);
				for (Iterator<LienzoWorldObject> settlementIterator = settlements.iterator(); settlementIterator.hasNext();) {
					settlement = (LienzoSettlement) settlementIterator.next();
					// Leaves out the settlement under negotiation (compared by reference), world
					// object types 2 and 4, and destroyed settlements. Each remaining settlement
					// gets a fresh opinion row.
					if (settlement != relatedSettlement && !settlement.isWorldObjectType(2) &&
							!settlement.isWorldObjectType(4) &&
							!settlement.isDestroyed()) {
						this.diplomacyPanel.getOpinionListing().getLmWorldObject().addElement(new LienzoDiplomacySettlementOpinionListPanel(settlement));
					}
				}
			}
		}
	}

	public LienzoDiplomaticAction getSelectedDiplomaticAction() {
		// The index comes from the list component and the element from its model, so both must
		// belong to the same listing. An index of -1 means nothing is selected and yields null.
		int index = this.diplomacyPanel.getDiplomacyListing().getlWorldObject().getSelectedIndex();
		if (index >= 0) {
			return (LienzoDiplomaticAction) this.diplomacyPanel.getDiplomacyListing().getLmWorldObject().getElementAt(index);
		}
		return null;
	}

}
