/*
 * Models a battle between an army and a settlement as an event that stays open until diplomacy
 * ends it. Construction marks the army's current field as a battle site, puts the army in battle
 * and charges it the battle action points. battleDone records the fight, and diplomacyDone closes
 * the event and releases the army.
 */
package lienzo.game.hud.occurring.data;

import lienzo.game.map.LienzoHexagon;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;

public class LienzoEventBattle extends LienzoEvent {
	private final LienzoArmy army;
	private final LienzoSettlement settlement;
	private final LienzoHexagon battleField;
	private boolean isBattleDone = false;
	private boolean isDiplomacyDone = false;

	public LienzoEventBattle(LienzoArmy army, LienzoSettlement settlement) {
		super(new LienzoEventData(LienzoDataHandler.getBufferedTexture("signWinBattle").getImage(),
				LienzoDataHandler.getUIDescriptionPlain("ui_event_battle_title"),
				LienzoDataHandler.getUIDescriptionPlain("ui_event_battle_description")));
		this.army = army;
		this.settlement = settlement;
		// The field is read once here; later moves of the army do not change it.
		this.battleField = army.getCurrentField();
		this.battleField.setWasBattle(true);
		super.isEventDone = false;
		this.army.setInBattle(true);
		this.army.decreasePointsOfAction(LienzoDataHandler.getPointsOfAction("battle"));

		this.loadBattleParties();
	}

	private void loadBattleParties() {
		// The army comes first, then the settlement.
		super.relatedWorldObjects.add(this.army);
		super.relatedWorldObjects.add(this.settlement);
	}

	public void battleDone() {
		this.isBattleDone = true;
	}

	public boolean isBattleDone() {
		return this.isBattleDone;
	}

	/**
	 * Only this call marks the event done; battleDone alone leaves it open.
	 */
	public void diplomacyDone() {
		this.isDiplomacyDone = true;
		super.isEventDone = true;
		this.army.setInBattle(false);

	}

	public boolean isDiplomacyDone() {
		return this.isDiplomacyDone;
	}

	public LienzoArmy getArmy() {
		return this.army;
	}

	public LienzoSettlement getSettlement() {
		return this.settlement;
	}

	public LienzoHexagon getBattleField() {
		return this.battleField;
	}

}
