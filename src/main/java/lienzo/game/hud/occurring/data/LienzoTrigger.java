package lienzo.game.hud.occurring.data;

import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.toolkit.LienzoMath;

/**
 * This trigger defines whether an event is called. To each setting of this
 * class a trigger criterion is added. If at least one criterion is set and all
 * criteria are fulfilled, the event will start.<br>
 * <br>
 * Criterion: percentage<br>
 * % value of trigger<br>
 * values between 1 and 100 are used as chance, other values set 50<br>
 * + 1 after each failed check<br>
 * reset once the criterion is fulfilled<br>
 * <br>
 * Criterion: year<br>
 * 0 equals no year<br>
 * <br>
 * Criteria of army (supplies, equipment, valuables, moral, fight power)<br>
 * a value above 0 activates the criterion<br>
 * less: the army value has to be lower than the given value<br>
 * more: the army value has to be higher than the given value<br>
 * both less and more can be set for one criterion<br>
 * only moral and fight power are checked<br>
 */
public class LienzoTrigger {

	// possibility as %
	private int percentageBaseValue = 0;
	/**
	 * Added to the base chance after each failed roll and reset to 0 on success. No setter changes
	 * it.
	 */
	private int percentageIncreasingValue = 0;

	/**
	 * A year above 0 counts as a set criterion in checkValuesSet, but checkYear does not compare
	 * it.
	 */
	private int year = 0;

	// army criteria: 0 means unused
	private int armySuppliesLess = 0;
	private int armySuppliesMore = 0;
	private int armyEquipmentLess = 0;
	private int armyEquipmentMore = 0;
	private int armyValuablesLess = 0;
	private int armyValuablesMore = 0;
	private int armyMoralLess = 0;
	private int armyMoralMore = 0;
	private int armyFightPowerLess = 0;
	private int armyFightPowerMore = 0;

	private int opinionSettlementToPlayerLess = 0;
	private int opinionSettlementToPlayerMore = 0;

	/**
	 * Any value outside 1..100, including 0 and negatives, becomes 50. After this call the
	 * percentage criterion is therefore always active.
	 */
	public void setPercentage(int percent) {
		if (percent >= 1 && percent <= 100) {
			percentageBaseValue = percent;
		} else {
			percentageBaseValue = 50;
		}
	}

	public void setYear(int year) {
		this.year = year;
	}

	/**
	 * isLess selects which bound is set. A value of 0 or below switches that bound off again.
	 */
	public void setArmySupplies(int supplies, boolean isLess) {
		if (isLess) {
			this.armySuppliesLess = supplies;
		} else {
			this.armySuppliesMore = supplies;
		}
	}

	public void setArmyEquipment(int supplies, boolean isLess) {
		if (isLess) {
			this.armyEquipmentLess = supplies;
		} else {
			this.armyEquipmentMore = supplies;
		}
	}

	public void setArmyValuables(int supplies, boolean isLess) {
		if (isLess) {
			this.armyValuablesLess = supplies;
		} else {
			this.armyValuablesMore = supplies;
		}
	}

	public void setArmyMoral(int supplies, boolean isLess) {
		if (isLess) {
			this.armyMoralLess = supplies;
		} else {
			this.armyMoralMore = supplies;
		}
	}

	public void setArmyFightPower(int supplies, boolean isLess) {
		if (isLess) {
			this.armyFightPowerLess = supplies;
		} else {
			this.armyFightPowerMore = supplies;
		}
	}

	/**
	 * These bounds count as set in checkValuesSet, but checkSettlement does not compare them.
	 */
	public void setOpinionSettlementToPlayer(int supplies, boolean isLess) {
		if (isLess) {
			this.opinionSettlementToPlayerLess = supplies;
		} else {
			this.opinionSettlementToPlayerMore = supplies;
		}
	}

	/**
	 * If at least one criterion is set and every trigger criterion is
	 * fulfilled true will be returned, else false.
	 * 
	 * @return true, if every trigger criterion is fulfilled
	 */
	public boolean isTriggered(LienzoWorldObject lWorldObject) {
		// With no criterion set the trigger never fires, even though every check would pass.
		if (!checkValuesSet()) {
			return false;
		}
		// boolean values
		boolean b1, b2, b3, b4;
		// All four checks run before the results are combined. checkPossibility therefore rolls
		// and updates its counter on every call, even when the army check fails.
		b1 = checkPossibility();
		b2 = checkYear();
		b3 = checkArmy(lWorldObject);
		b4 = checkSettlement(lWorldObject);
		if (b1 && b2 && b3 && b4) {
			return true;
		}
		return false;
	}

	/**
	 * A criterion counts as set only if its value is above 0.
	 */
	private boolean checkValuesSet() {
		// no value set?
		if ((armyEquipmentLess <= 0)
				&& (armyEquipmentMore <= 0)
				&& (armyFightPowerLess <= 0)
				&& (armyFightPowerMore <= 0)
				&& (armySuppliesLess <= 0)
				&& (armySuppliesMore <= 0)
				&& (armyValuablesLess <= 0)
				&& (armyValuablesMore <= 0)
				&& (armyMoralLess <= 0)
				&& (armyMoralMore <= 0)
				&& (year <= 0)
				&& (opinionSettlementToPlayerLess <= 0)
				&& (opinionSettlementToPlayerMore <= 0)
				&& percentageBaseValue <= 0) {
			return false;
		}
		// at least one criterion is given
		return true;
	}

	/**
	 * 
	 * @return true - if no % criterion is set or the random value lies within
	 *         the chance
	 */
	private boolean checkPossibility() {
		if (percentageBaseValue > 0) {
			int percentage = LienzoMath.getValueBetween(1, 100);
			// For example, base 30 after 5 failed rolls gives 35. A roll of 36 fails and raises
			// the chance to 36.
			int possibility = percentageBaseValue + percentageIncreasingValue;
			if (percentage > possibility) {
				// raise possibility (percentage + plus value)
				percentageIncreasingValue++;
				return false;
			}
			// reset to normal base value
			percentageIncreasingValue = 0;
			return true;
		}
		return true;
	}

	/**
	 * The year criterion is not evaluated.
	 * 
	 * @return always true
	 */
	private boolean checkYear() {
		return true;
	}

	/**
	 * 
	 * @return true - if the object is no army or the army fulfils the moral
	 *         and fight power criteria
	 */
	private boolean checkArmy(LienzoWorldObject lWorldObject) {
		// Objects that are not armies pass every army criterion.
		if (lWorldObject instanceof LienzoArmy) {
			LienzoArmy lArmy = (LienzoArmy) lWorldObject;
			boolean b1, b2;
			b1 = checkSupplies(armyMoralLess, armyMoralMore,
					lArmy.getAverageArmyMoral());
			b2 = checkSupplies(armyFightPowerLess, armyFightPowerMore,
					lArmy.getAverageFightPower());
			if (b1 && b2) {
				return true;
			}
			return false;
		}
		// no army - army criteria are fulfilled
		return true;
	}

	/**
	 * The settlement criteria are not evaluated.
	 * 
	 * @return always true
	 */
	private boolean checkSettlement(LienzoWorldObject lWorldObject) {
		if (lWorldObject instanceof LienzoSettlement) {
			// no settlement criterion is checked
		}
		return true;
	}

	/**
	 * Check given value with desired values for triggered.<br>
	 * A bound above 0 is active: less = value has to be lower, more = value
	 * has to be higher<br>
	 */
	private boolean checkSupplies(int less, int more, int value) {
		// if less is set: is the actual value lower? Else true
		boolean b1 = true;
		// if more is set: is the actual value higher? Else true
		boolean b2 = true;
		// Both bounds are strict, so a value equal to a bound fails. With less 10 and more 5, only
		// values 6 to 9 pass.
		if (less > 0) {
			if (value < less) {
				b1 = true;
			} else {
				b1 = false;
			}
		}
		if (more > 0) {
			if (value > more) {
				b2 = true;
			} else {
				b2 = false;
			}
		}
		if (b1 && b2) {
			return true;
		}
		return false;
	}

}
