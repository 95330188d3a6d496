/*
 * Holds what one request asks for under a fixed identifier: a cost, supplies, equipment, four
 * kinds of units and missionaries. LienzoEntityViceKingRequestBuffer looks the request up by that
 * identifier.
 */
package lienzo.dataloader.data;

public class LienzoEntityViceKingRequest {

	private final String identifier;
	/**
	 * Every amount starts at zero and the setters accept any int, so a field that was never set
	 * reads as zero.
	 */
	private int cost = 0;
	private int supplies = 0;
	private int equipment = 0;
	private int spanishMelee = 0;
	private int spanishLongRange = 0;
	private int cavalry = 0;
	private int artillery = 0;
	private int missionary = 0;
	
	/**
	 * The identifier must not be null, because the buffer calls equals on it during lookup.
	 */
	public LienzoEntityViceKingRequest(String pIdentifier) {
		this.identifier = pIdentifier;
	}

	public int getCost() {
		return cost;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	public int getSupplies() {
		return supplies;
	}

	public void setSupplies(int supplies) {
		this.supplies = supplies;
	}

	public int getEquipment() {
		return equipment;
	}

	public void setEquipment(int equipment) {
		this.equipment = equipment;
	}

	public int getSpanishMelee() {
		return spanishMelee;
	}

	public void setSpanishMelee(int spanishMelee) {
		this.spanishMelee = spanishMelee;
	}

	public int getSpanishLongRange() {
		return spanishLongRange;
	}

	public void setSpanishLongRange(int spanishLongRange) {
		this.spanishLongRange = spanishLongRange;
	}

	public int getCavalry() {
		return cavalry;
	}

	public void setCavalry(int cavalry) {
		this.cavalry = cavalry;
	}

	public int getArtillery() {
		return artillery;
	}

	public void setArtillery(int artillery) {
		this.artillery = artillery;
	}

	public int getMissionary() {
		return missionary;
	}

	public void setMissionary(int missionary) {
		this.missionary = missionary;
	}

	/**
	 * Fixed at construction; there is no setter.
	 */
	public String getIdentifier() {
		return identifier;
	}

}
