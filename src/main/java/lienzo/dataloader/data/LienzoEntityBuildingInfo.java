/*
 * Holds the figures of one building type, keyed by an identifier fixed at construction. Every
 * other field has a default and a plain setter with no range check. A loader can set only the
 * values its data supplies, and the rest keep their defaults.
 */
package lienzo.dataloader.data;

public class LienzoEntityBuildingInfo {

	/**
	 * LienzoEntityBuildingInfoBuffer finds this entry by comparing this value with equals, so the
	 * match is case-sensitive.
	 */
	private final String identifier; 
	/**
	 * Defaults to the four-letter text NULL, not a null reference, so getName returns null only if
	 * null is set.
	 */
	private String name = "NULL";
	private int cost = 0;
	/**
	 * Moral, inhabitants and revoltModifier are doubles while the other figures are ints, so only
	 * these three keep fractional values.
	 */
	private double moral = 0;
	/**
	 * Each production figure defaults to 0 and stays 0 unless its setter is called.
	 */
	private int equipmentProduction = 0;
	private int suppliesProduction = 0;
	private int quetzalProduction = 0;
	private int valuablesProduction = 0;
	private int cacaoProduction = 0;
	private double inhabitants = 0;
	private double revoltModifier = 0;
	/**
	 * The modifiers and training values are stored as given; nothing here clamps negative or large
	 * values.
	 */
	private int missionModifier = 0;
	private int opinionModifier = 0;
	private int meleeTraining = 0;
	private int longrangeTraining = 0;
	private int nahuaSpecialTraining = 0;
	
	public LienzoEntityBuildingInfo(String identifier) {
		this.identifier = identifier;
	}
	
	public int getCost() {
		return cost;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getMoral() {
		return moral;
	}

	public void setMoral(double moral) {
		this.moral = moral;
	}

	public int getEquipmentProduction() {
		return equipmentProduction;
	}

	public void setEquipmentProduction(int equipmentProduction) {
		this.equipmentProduction = equipmentProduction;
	}

	public int getSuppliesProduction() {
		return suppliesProduction;
	}

	public void setSuppliesProduction(int suppliesProduction) {
		this.suppliesProduction = suppliesProduction;
	}

	public int getQuetzalProduction() {
		return quetzalProduction;
	}

	public void setQuetzalProduction(int quetzalProduction) {
		this.quetzalProduction = quetzalProduction;
	}

	public int getValuablesProduction() {
		return valuablesProduction;
	}

	public void setValuablesProduction(int valuablesProduction) {
		this.valuablesProduction = valuablesProduction;
	}

	public int getCacaoProduction() {
		return cacaoProduction;
	}

	public void setCacaoProduction(int cacaoProduction) {
		this.cacaoProduction = cacaoProduction;
	}

	public double getInhabitants() {
		return inhabitants;
	}

	public void setInhabitants(double inhabitants) {
		this.inhabitants = inhabitants;
	}

	public double getRevoltModifier() {
		return revoltModifier;
	}

	public void setRevoltModifier(double revoltModifier) {
		this.revoltModifier = revoltModifier;
	}

	public int getMissionModifier() {
		return missionModifier;
	}

	public void setMissionModifier(int missionModifier) {
		this.missionModifier = missionModifier;
	}

	public int getOpinionModifier() {
		return opinionModifier;
	}

	public void setOpinionModifier(int opinionModifier) {
		this.opinionModifier = opinionModifier;
	}

	public int getMeleeTraining() {
		return meleeTraining;
	}

	public void setMeleeTraining(int meleeTraining) {
		this.meleeTraining = meleeTraining;
	}

	public int getLongrangeTraining() {
		return longrangeTraining;
	}

	public void setLongrangeTraining(int longrangeTraining) {
		this.longrangeTraining = longrangeTraining;
	}

	public int getNahuaSpecialTraining() {
		return nahuaSpecialTraining;
	}

	public void setNahuaSpecialTraining(int nahuaSpecialTraining) {
		this.nahuaSpecialTraining = nahuaSpecialTraining;
	}

	public String getIdentifier() {
		return identifier;
	}
	
}
