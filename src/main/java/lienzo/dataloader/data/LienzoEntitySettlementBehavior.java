/*
 * Stores one settlement's settings as plain numbers: tribute and gift amounts per resource,
 * integer values for alliance, loot, subdue and requerimiento actions, a supplies loss for a
 * stationed army and a fractional attrition loss. The three identifiers are fixed at construction.
 * Every numeric field starts at zero and changes only through its setter. Instances are collected
 * in LienzoEntitySettlementBehaviorBuffer and found there by identifier.
 */
package lienzo.dataloader.data;

public class LienzoEntitySettlementBehavior {

	/**
	 * Lookup key for LienzoEntitySettlementBehaviorBuffer, which calls equals on it, so it must
	 * not be null.
	 */
	private final String identifier;
	/**
	 * Kept only as a key; nothing in this class resolves it to an image or a name.
	 */
	private final String imageIdentifier;
	private final String nameIdentifier;
	
	//tribute
	private int tributeTroops = 0;
	/**
	 * Tribute covers troops as well as the five resources, while the gift block below has no
	 * troops field.
	 */
	private int tributeSupplies = 0;
	private int tributeEquipment = 0;
	private int tributeValuables = 0;
	private int tributeCacao = 0;
	private int tributeQuetzal = 0;
	
	//gift
	private int giftSupplies = 0;
	/**
	 * Gift amounts cover the same resources as tribute minus troops, so code that maps tribute
	 * onto gift fields must skip troops.
	 */
	private int giftEquipment = 0;
	private int giftValuables = 0;
	private int giftCacao = 0;
	private int giftQuetzal = 0;
	
	//build alliance
	private int buildAlliance = 0;
	
	//build alliance other
	private int buildAllianceOther = 0;
	
	//cancel alliance
	private int cancleAlliance = 0;
	
	//loot other
	private int lootOther = 0;
	
	//subdue
	private int subdue = 0;
	
	//subdue other
	private int subdueOther = 0;
	
	//read requerimiento
	private int readRequerimiento = 0;
	
	//read requerimiento other
	private int readRequerimientoOther = 0;
	
	//supplies stationed army loss
	private int stationedArmySuppliesLoss = 0;
	
	//attrition loss value
	private double attritionLossValue = 0.0;
	
	/**
	 * Only the identifiers are set here, so a freshly built behavior reports zero for every amount
	 * until its setters run.
	 */
	public LienzoEntitySettlementBehavior(String pIdentifier,String pImageIdentifier,String pNameIdentifier) {
		this.identifier = pIdentifier;
		this.imageIdentifier = pImageIdentifier;
		this.nameIdentifier = pNameIdentifier;
	}

	public String getIdentifier() {
		return this.identifier;
	}
	
	public String getNameIdentifier() {
		return this.nameIdentifier;
	}
	
	public String getImageIdentifier() {
		return this.imageIdentifier;
	}
	
	public int getTributeSupplies() {
		return tributeSupplies;
	}

	/**
	 * Setters store the value exactly as given with no range check, so zero and negative amounts
	 * pass through unchanged.
	 */
	public void setTributeSupplies(int tributeSupplies) {
		this.tributeSupplies = tributeSupplies;
	}

	public int getTributeEquipment() {
		return tributeEquipment;
	}

	public void setTributeEquipment(int tributeEquipment) {
		this.tributeEquipment = tributeEquipment;
	}

	public int getTributeValuables() {
		return tributeValuables;
	}

	public void setTributeValuables(int tributeValuables) {
		this.tributeValuables = tributeValuables;
	}

	public int getTributeCacao() {
		return tributeCacao;
	}

	public void setTributeCacao(int tributeCacao) {
		this.tributeCacao = tributeCacao;
	}

	public int getTributeQuetzal() {
		return tributeQuetzal;
	}

	public void setTributeQuetzal(int tributeQuetzal) {
		this.tributeQuetzal = tributeQuetzal;
	}

	public int getGiftSupplies() {
		return giftSupplies;
	}

	public void setGiftSupplies(int giftSupplies) {
		this.giftSupplies = giftSupplies;
	}

	public int getGiftEquipment() {
		return giftEquipment;
	}

	public void setGiftEquipment(int giftEquipment) {
		this.giftEquipment = giftEquipment;
	}

	public int getGiftValuables() {
		return giftValuables;
	}

	public void setGiftValuables(int giftValuables) {
		this.giftValuables = giftValuables;
	}

	public int getGiftCacao() {
		return giftCacao;
	}

	public void setGiftCacao(int giftCacao) {
		this.giftCacao = giftCacao;
	}

	public int getGiftQuetzal() {
		return giftQuetzal;
	}

	public void setGiftQuetzal(int giftQuetzal) {
		this.giftQuetzal = giftQuetzal;
	}

	/**
	 * Alliance, loot, subdue and requerimiento settings are plain ints like the resource amounts,
	 * each with its own getter and setter.
	 */
	public int getBuildAlliance() {
		return buildAlliance;
	}

	public void setBuildAlliance(int buildAlliance) {
		this.buildAlliance = buildAlliance;
	}
	
	public int getBuildAllianceOther() {
		return buildAllianceOther;
	}

	public void setBuildAllianceOther(int buildAllianceOther) {
		this.buildAllianceOther = buildAllianceOther;
	}
	
	public int getCancleAlliance() {
		return cancleAlliance;
	}

	public void setCancleAlliance(int cancleAlliance) {
		this.cancleAlliance = cancleAlliance;
	}

	public int getLootOther() {
		return lootOther;
	}

	public void setLootOther(int lootOther) {
		this.lootOther = lootOther;
	}

	public int getSubdue() {
		return subdue;
	}

	public void setSubdue(int subdue) {
		this.subdue = subdue;
	}

	public int getSubdueOther() {
		return subdueOther;
	}

	public void setSubdueOther(int subdueOther) {
		this.subdueOther = subdueOther;
	}
	
	public int getReadRequerimiento() {
		return readRequerimiento;
	}

	public void setReadRequerimiento(int readRequerimiento) {
		this.readRequerimiento = readRequerimiento;
	}

	/**
	 * The only fractional setting, kept as a double so a value such as 0.25 is not truncated the
	 * way the int fields would truncate it.
	 */
	public double getAttritionLossValue() {
		return attritionLossValue;
	}

	public void setAttritionLossValue(double attritionLossValue) {
		this.attritionLossValue = attritionLossValue;
	}

	/**
	 * Troop tribute accessors sit apart from the other tribute accessors but work on the first
	 * tribute field declared above.
	 */
	public int getTributeTroops() {
		return tributeTroops;
	}

	public void setTributeTroops(int tributeTroops) {
		this.tributeTroops = tributeTroops;
	}

	/**
	 * Stationed-army supplies loss is an int count, unlike the double attrition value.
	 */
	public int getStationedArmySuppliesLoss() {
		return stationedArmySuppliesLoss;
	}

	public void setStationedArmySuppliesLoss(int stationedArmySuppliesLoss) {
		this.stationedArmySuppliesLoss = stationedArmySuppliesLoss;
	}

	/**
	 * Counterpart of the readRequerimiento accessors above, stored in a separate field.
	 */
	public int getReadRequerimientoOther() {
		return readRequerimientoOther;
	}

	public void setReadRequerimientoOther(int readRequerimientoOther) {
		this.readRequerimientoOther = readRequerimientoOther;
	}
	
}
