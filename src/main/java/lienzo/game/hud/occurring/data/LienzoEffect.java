/*
 * Describes changes to an army's fight power, moral, size and three goods stocks, and applies them
 * to a world object. Each attribute has an increase amount, a decrease amount and one shared flag
 * saying whether both are absolute or percentages of the army's current value. Setters fill these
 * fields, executeEffect turns them into calls on the army or its goods storage, and getEffectCount
 * and the event data's type check read them back.
 */
package lienzo.game.hud.occurring.data;

import lienzo.game.worldobjects.LienzoGoods;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.toolkit.LienzoMath;

public class LienzoEffect {
	/**
	 * Every amount starts at zero, so a fresh effect changes nothing and counts as 0.
	 */
	private int armySuppliesIncrease = 0;
	private int armySuppliesDecrease = 0;
	private boolean armySuppliesPercent = false;
	private int armyEquipmentIncrease = 0;
	private int armyEquipmentDecrease = 0;
	private boolean armyEquipmentPercent = false;
	private int armyValuablesIncrease = 0;
	private int armyValuablesDecrease = 0;
	private boolean armyValuablesPercent = false;
	private int armyMoralIncrease = 0;
	private int armyMoralDecrease = 0;
	private boolean armyMoralPercent = false;
	private int armyFightPowerIncrease = 0;
	private int armyFightPowerDecrease = 0;
	private boolean armyFightPowerPercent = false;
	private int armySizeIncrease = 0;
	private int armySizeDecrease = 0;
	private boolean armySizePercent = false;

	/**
	 * The value goes into the increase or the decrease slot, but the percent flag is shared and
	 * overwritten on each call: setArmySupplies(10, true, true) followed by setArmySupplies(5,
	 * false, false) makes both the 10 and the 5 absolute.
	 */
	public void setArmySupplies(int value, boolean isIncrease, boolean isPercent) {
		if (isIncrease) {
			this.armySuppliesIncrease = value;
		} else {
			this.armySuppliesDecrease = value;
		}
		this.armySuppliesPercent = isPercent;
	}

	public int getArmySuppliesDecrease() {
		return this.armySuppliesDecrease;
	}

	public int getArmySuppliesIncrease() {
		return this.armySuppliesIncrease;
	}

	public boolean isArmySuppliesPercent() {
		return this.armySuppliesPercent;
	}

	public void setArmyEquipment(int value, boolean isIncrease, boolean isPercent) {
		if (isIncrease) {
			this.armyEquipmentIncrease = value;
		} else {
			this.armyEquipmentDecrease = value;
		}
		this.armyEquipmentPercent = isPercent;
	}

	public int getArmyEquipmentDecrease() {
		return this.armyEquipmentDecrease;
	}

	public int getArmyEquipmentIncrease() {
		return this.armyEquipmentIncrease;
	}

	public boolean isArmyEquipmentPercent() {
		return this.armyEquipmentPercent;
	}

	public void setArmyValuables(int value, boolean isIncrease, boolean isPercent) {
		if (isIncrease) {
			this.armyValuablesIncrease = value;
		} else {
			this.armyValuablesDecrease = value;
		}
		this.armyValuablesPercent = isPercent;
	}

	public int getArmyValuablesDecrease() {
		return this.armyValuablesDecrease;
	}

	public int getArmyValuablesIncrease() {
		return this.armyValuablesIncrease;
	}

	public boolean isArmyValuablesPercent() {
		return this.armyValuablesPercent;
	}

	public void setArmyMoral(int value, boolean isIncrease, boolean isPercent) {
		if (isIncrease) {
			this.armyMoralIncrease = value;
		} else {
			this.armyMoralDecrease = value;
		}
		this.armyMoralPercent = isPercent;
	}

	public int getArmyMoralDecrease() {
		return this.armyMoralDecrease;
	}

	public int getArmyMoralIncrease() {
		return this.armyMoralIncrease;
	}

	public boolean isArmyMoralPercent() {
		return this.armyMoralPercent;
	}

	public void setArmyFightPower(int value, boolean isIncrease, boolean isPercent) {
		if (isIncrease) {
			this.armyFightPowerIncrease = value;
		} else {
			this.armyFightPowerDecrease = value;
		}
		this.armyFightPowerPercent = isPercent;
	}

	public int getArmyFightPowerDecrease() {
		return this.armyFightPowerDecrease;
	}

	public int getArmyFightPowerIncrease() {
		return this.armyFightPowerIncrease;
	}

	public boolean isArmyFightPowerPercent() {
		return this.armyFightPowerPercent;
	}

	public void setArmySize(int value, boolean isIncrease, boolean isPercent) {
		if (isIncrease) {
			this.armySizeIncrease = value;
		} else {
			this.armySizeDecrease = value;
		}
		this.armySizePercent = isPercent;
	}

	public int getArmySizeDecrease() {
		return this.armySizeDecrease;
	}

	public int getArmySizeIncrease() {
		return this.armySizeIncrease;
	}

	public boolean isArmySizePercent() {
		return this.armySizePercent;
	}

	/**
	 * Only armies are changed; null and any other kind of world object are ignored.
	 */
	public void executeEffect(LienzoWorldObject worldObject) {
		if (worldObject != null) {
			if (worldObject instanceof LienzoArmy) {
				this.executeEffect((LienzoArmy) worldObject);
			}
		}
	}

	/**
	 * Amounts of zero or below are skipped. For fight power, moral and size a percentage is taken
	 * of the army's average value, and within each attribute the increase runs before the
	 * decrease, which reads the average again afterwards.
	 */
	private void executeEffect(LienzoArmy army) {
		if (this.armyFightPowerIncrease > 0) {
			army.increaseFightPower(
					this.getValue(army.getAverageFightPower(), this.armyFightPowerIncrease, this.armyFightPowerPercent));
		}
		if (this.armyFightPowerDecrease > 0) {
			army.decreaseFightPower(
					this.getValue(army.getAverageFightPower(), this.armyFightPowerDecrease, this.armyFightPowerPercent));
		}

		if (this.armyMoralIncrease > 0) {
			army.increaseMoral(
					this.getValue(army.getAverageArmyMoral(), this.armyMoralIncrease, this.armyMoralPercent));
		}
		if (this.armyMoralDecrease > 0) {
			army.decreaseMoral(
					this.getValue(army.getAverageArmyMoral(), this.armyMoralDecrease, this.armyMoralPercent));
		}

		if (this.armySizeIncrease > 0) {
			army.increaseSize(
					this.getValue(army.getAverageRegimentSize(), this.armySizeIncrease, this.armySizePercent));
		}
		if (this.armySizeDecrease > 0) {
			army.decreaseSize(
					this.getValue(army.getAverageRegimentSize(), this.armySizeDecrease, this.armySizePercent));
		}

		// Goods are handled after the army stats, in the order supplies, equipment, valuables.
		this.executeGoodsEffect(army, LienzoGoods.GOODS_TYPE_SUPPLIES, this.armySuppliesIncrease, this.armySuppliesDecrease, this.armySuppliesPercent);
		this.executeGoodsEffect(army, LienzoGoods.GOODS_TYPE_EQUIPMENT, this.armyEquipmentIncrease, this.armyEquipmentDecrease, this.armyEquipmentPercent);
		this.executeGoodsEffect(army, LienzoGoods.GOODS_TYPE_VALUABLES, this.armyValuablesIncrease, this.armyValuablesDecrease, this.armyValuablesPercent);
	}

	/**
	 * Changes the army's stock of one goods type in the same way: increase before decrease, and a
	 * percent amount is taken of the current stock.
	 */
	private void executeGoodsEffect(LienzoArmy army, int goodsTypeID, int increase, int decrease, boolean isPercent) {
		if (increase > 0) {
			// The stock count is narrowed to int before it serves as the percent base.
			army.getGoodStorage().addGoods(goodsTypeID,
					this.getValue((int) army.getGoodStorage().getGoodCount(goodsTypeID), increase, isPercent));
		}
		// The base for the decrease is read after the increase call, not before it.
		if (decrease > 0) {
			army.getGoodStorage().decreaseGoodsCount(goodsTypeID,
					this.getValue((int) army.getGoodStorage().getGoodCount(goodsTypeID), decrease, isPercent));
		}
	}

	/**
	 * Returns value unchanged when isPercent is false, so 15 stays 15 whatever the current value.
	 * Otherwise value is passed as the percentage and currentValue as the base.
	 */
	protected int getValue(int currentValue, int value, boolean isPercent) {
		if (isPercent) {
			return LienzoMath.getPercentageOfBaseValue(value, currentValue);
		} else {
			return value;
		}
	}

	/**
	 * Counts attributes, not amounts: each of the six adds one if its increase or its decrease is
	 * at least 1, so the result is 0 to 6. A moral increase of 5 and a moral decrease of 3, plus a
	 * supplies decrease of 10, give 2. Percent flags play no part.
	 */
	public int getEffectCount() {
		int count = 0;

		if (this.armyEquipmentDecrease >= 1 || this.armyEquipmentIncrease >= 1) {
			count++;
		}
		if (this.armySuppliesDecrease >= 1 || this.armySuppliesIncrease >= 1) {
			count++;
		}
		if (this.armyValuablesDecrease >= 1 || this.armyValuablesIncrease >= 1) {
			count++;
		}
		if (this.armyMoralDecrease >= 1 || this.armyMoralIncrease >= 1) {
			count++;
		}
		if (this.armyFightPowerDecrease >= 1 || this.armyFightPowerIncrease >= 1) {
			count++;
		}
		if (this.armySizeDecrease >= 1 || this.armySizeIncrease >= 1) {
			count++;
		}

		return count;
	}
}
