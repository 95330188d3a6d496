/*
 * Holds one army's loss settings under a fixed identifier: a starting morale loss and minimum and
 * maximum percentages for morale loss and supplies loss. All of them are ints that default to
 * zero.
 */
package lienzo.dataloader.data;

public class LienzoWorldObjectDataArmy {

	private final String identifier;
	
	private int moralArmyLossStart = 0;
	/**
	 * The minimum and maximum are set independently, and nothing here enforces min <= max.
	 */
	private int moralArmyLossPercentageMin = 0;
	private int moralArmyLossPercentageMax = 0;
	private int suppliesLossPercentageMin = 0;
	private int suppliesLossPercentageMax = 0;
	
	/**
	 * The identifier must not be null, because LienzoWorldObjectDataBuffer.getArmyData calls
	 * equals on it.
	 */
	public LienzoWorldObjectDataArmy(String pIdentifier) {
		this.identifier = pIdentifier;
	}

	public int getMoralArmyLossStart() {
		return moralArmyLossStart;
	}

	public void setMoralArmyLossStart(int moralArmyLossStart) {
		this.moralArmyLossStart = moralArmyLossStart;
	}

	public int getMoralArmyLossPercentageMin() {
		return moralArmyLossPercentageMin;
	}

	public void setMoralArmyLossPercentageMin(int moralArmyLossPercentageMin) {
		this.moralArmyLossPercentageMin = moralArmyLossPercentageMin;
	}

	public int getMoralArmyLossPercentageMax() {
		return moralArmyLossPercentageMax;
	}

	public void setMoralArmyLossPercentageMax(int moralArmyLossPercentageMax) {
		this.moralArmyLossPercentageMax = moralArmyLossPercentageMax;
	}

	/**
	 * Supplies loss bounds follow the same min and max pattern as the morale bounds, also with no
	 * ordering check.
	 */
	public int getSuppliesLossPercentageMin() {
		return suppliesLossPercentageMin;
	}

	public void setSuppliesLossPercentageMin(int suppliesLossPercentageMin) {
		this.suppliesLossPercentageMin = suppliesLossPercentageMin;
	}

	public int getSuppliesLossPercentageMax() {
		return suppliesLossPercentageMax;
	}

	public void setSuppliesLossPercentageMax(int suppliesLossPercentageMax) {
		this.suppliesLossPercentageMax = suppliesLossPercentageMax;
	}

	/**
	 * Fixed at construction; there is no setter.
	 */
	public String getIdentifier() {
		return identifier;
	}
	
}
