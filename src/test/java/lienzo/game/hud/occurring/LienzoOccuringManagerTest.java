/*
 * Exercises the occurrence HUD and event effects in a started game. The first test takes a
 * decision event from the buffered event list and raises it against a fresh two-regiment army. It
 * selects the event in the occurrence listing and clicks its first choice. Then it checks that
 * each regiment's morale fell by that choice's amount, that the head count stayed the same and
 * that the event is done. The second test applies a hand-built effect straight to an army's goods
 * store.
 */
package lienzo.game.hud.occurring;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lienzo.LienzoTestGame;
import lienzo.game.hud.occurring.data.LienzoDecisionData;
import lienzo.game.hud.occurring.data.LienzoEffect;
import lienzo.game.hud.occurring.data.LienzoEvent;
import lienzo.game.hud.occurring.data.LienzoEventData;
import lienzo.game.worldobjects.LienzoGoods;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.army.LienzoRegiment;
import lienzo.main.LienzoDataHandler;

class LienzoOccuringManagerTest {

	@BeforeAll
	static void startGame() throws InterruptedException {
		LienzoTestGame.startGame(0);
	}

	@Test
	void pickingTheFirstChoiceOfADecisionAppliesItOnceToTheArmy() {
		LienzoDecisionData decision = null;
		// The loop keeps overwriting, so it ends on the last decision event in the list, not the
		// first.
		for (LienzoEventData eventData : LienzoDataHandler.dataBuffer.getEventBuffer().getEventList()) {
			if (eventData instanceof LienzoDecisionData) {
				decision = (LienzoDecisionData) eventData;
			}
		}
		LienzoArmy army = new LienzoArmy(LienzoDataHandler.session.getMap().getHexagonList().get(0), LienzoDataHandler.session.getGamer());
		army.addRegiment(new LienzoRegiment(50, "Ally", 2));
		army.addRegiment(new LienzoRegiment(20, "Ally", 1));
		// The first regiment gets a known morale of 40 so that its expected value can be written
		// directly; the second regiment's morale is read back instead.
		army.getRegimentList().getFirst().setMoral(40);
		double secondMoral = army.getRegimentList().getLast().getMoral();
		// The size is recorded so the test can show that the choice changes morale but not the
		// number of men.
		int size = army.getSize();
		LienzoEvent event = new LienzoEvent(decision, army);
		LienzoDataHandler.addEvent(event, false);
		LienzoOccuringPanel occuringPanel = LienzoDataHandler.getHUD().getOccuringManager().getOccuringPanel();
		// Selecting the event in the listing is what fills the decision panel, which must then
		// hold one component per choice.
		occuringPanel.getOccuringListing().getlWorldObject().setSelectedValue(event, false);
		assertFalse(LienzoDataHandler.isEveryEventDone());
		assertEquals(decision.getDecisionList().size(), occuringPanel.getDecisionPanel().getComponentCount());

		((AbstractButton) occuringPanel.getDecisionPanel().getComponent(0)).doClick();

		LienzoEffect first = decision.getDecisionList().getFirst();
		assertEquals(40 - first.getArmyMoralDecrease(), army.getRegimentList().getFirst().getMoral());
		assertEquals(secondMoral - first.getArmyMoralDecrease(), army.getRegimentList().getLast().getMoral());
		assertEquals(size, army.getSize());
		assertEquals(0, occuringPanel.getDecisionPanel().getComponentCount());
		assertTrue(event.isEventDone());
	}

	@Test
	void anEffectChangesTheArmysSuppliesAndValuables() {
		LienzoArmy army = new LienzoArmy(LienzoDataHandler.session.getMap().getHexagonList().get(0), LienzoDataHandler.session.getGamer());
		// The store is emptied and then given 40 valuables, so both expected counts start from
		// known amounts.
		army.getGoodStorage().empty();
		army.getGoodStorage().addGoods(LienzoGoods.GOODS_TYPE_VALUABLES, 40);
		LienzoEffect effect = new LienzoEffect();
		effect.setArmySupplies(10, true, false);
		effect.setArmyValuables(25, false, true);

		effect.executeEffect(army);

		assertEquals(10, army.getGoodStorage().getGoodCount(LienzoGoods.GOODS_TYPE_SUPPLIES));
		assertEquals(30, army.getGoodStorage().getGoodCount(LienzoGoods.GOODS_TYPE_VALUABLES));
	}
}
