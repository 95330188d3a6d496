/*
 * Drives a full trade through the trade panel's buttons. The gamer's first army pays with its
 * first goods and buys men from the army of a settlement. The offer is built up in the panel's
 * offered list, and the regiment entry is scaled up five steps. After the trade is carried out,
 * exactly five men must have moved from the settlement's regiment to the army.
 */
package lienzo.game.hud.trade.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lienzo.LienzoTestGame;
import lienzo.game.hud.trade.LienzoTradePanel;
import lienzo.game.hud.trade.LienzoTradeWorldObject;
import lienzo.game.map.LienzoHexagon;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.army.LienzoRegiment;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;

class LienzoTradeManagerTest {

	@BeforeAll
	static void startGame() throws InterruptedException {
		LienzoTestGame.startGame(0);
	}

	@Test
	void buyingFiveMenOfARegimentMovesExactlyFiveMen() {
		LienzoArmy army = LienzoDataHandler.session.getGamer().getArmyList().getFirst();
		LienzoSettlement settlement = findSettlementWithArmy();
		LienzoRegiment regiment = settlement.getArmy().getRegimentList().getFirst();
		double marketSize = regiment.getAmount();
		int armySize = army.getSize();
		LienzoTradeManager tradeManager = new LienzoTradeManager();
		LienzoTradePanel tradePanel = tradeManager.getNegotiationPanel();
		tradeManager.reloadTrade(army, settlement);
		// The army pays with all of its first goods.
		tradePanel.getbLoadGoodsGamer().doClick();
		tradePanel.getTradePartnerGoodsListing().getlWorldObject().setSelectedIndex(0);
		tradePanel.getbOfferGoods().doClick();
		((LienzoTradeWorldObject) tradePanel.getOfferedGoodsListing().getLmWorldObject().get(0)).setAmount(Integer.MAX_VALUE);
		tradePanel.getbLoadGoodsOpponent().doClick();
		tradePanel.getTradePartnerGoodsListing().getlWorldObject().setSelectedValue(regiment, false);
		tradePanel.getbOfferGoods().doClick();
		// Index 1 is the regiment, offered after the goods at index 0; five scale-up clicks must
		// add up to five men, as the checks below show.
		tradePanel.getOfferedGoodsListing().getlWorldObject().setSelectedIndex(1);
		for (int step = 0; step < 5; step++) {
			tradePanel.getbScaleUp().doClick();
		}

		tradePanel.getbDoTrade().doClick();

		assertEquals(armySize + 5, army.getSize());
		assertEquals(marketSize - 5, settlement.getArmy().getRegimentList().getFirst().getAmount());
	}

	private static LienzoSettlement findSettlementWithArmy() {
		for (LienzoHexagon hexagon : LienzoDataHandler.session.getMap().getHexagonList()) {
			for (Object worldObject : hexagon.getSpecificWorldObjects(LienzoSettlement.class)) {
				LienzoSettlement settlement = (LienzoSettlement) worldObject;
				// More than five men are required, so buying five still leaves a positive amount
				// in that regiment.
				if (settlement.getArmy() != null && settlement.getArmy().getRegimentList().getFirst().getAmount() > 5) {
					return settlement;
				}
			}
		}
		throw new AssertionError("no settlement with an army on the map");
	}
}
