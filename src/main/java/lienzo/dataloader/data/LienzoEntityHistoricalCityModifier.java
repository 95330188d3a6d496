package lienzo.dataloader.data;

/**
 * Modifiers for historical information
 * 
 * 
 */
public class LienzoEntityHistoricalCityModifier {

    /**
     * Increment of supplies in city
     */
    private int suppliesIncrease = 0;

    /**
     * Increment of valuables in city
     */
    private int valuablesIncrease = 0;

    /**
     * Increment of equipment in city
     */
    private int equipmentIncrease = 0;

    /**
     * Increasment of merchant unit in city
     */
    private int inhabitantIncreaseMerchant = 0;

    /**
     * Increasment of inhabitants in city
     */
    private int inhabitantIncreaseTroop = 0;

    /**
     * Morale of troops
     */
    private int moralTroop = 0;

    /**
     * Increasment of rich man unit in city
     */
    private int inhabitantIncreaseRich = 0;

    /**
     * Constructor
     */
    public LienzoEntityHistoricalCityModifier() {
    }

    /**
     * Get supplies increase
     * 
     * @return
     */
    public int getSuppliesIncrease() {
        // Every modifier starts at 0, so an instance that is never configured holds only zeros. No
        // setter here validates or clamps, so negative values are stored as given.
        return this.suppliesIncrease;
    }

    /**
     * Set supplies increase
     * 
     * @param suppliesIncrease
     */
    public void setSuppliesIncrease(int suppliesIncrease) {
        this.suppliesIncrease = suppliesIncrease;
    }

    /**
     * Get valuables increase
     * 
     * @return
     */
    public int getValuablesIncrease() {
        return this.valuablesIncrease;
    }

    /**
     * Set valuables increase
     * 
     * @param valuablesIncrease
     */
    public void setValuablesIncrease(int valuablesIncrease) {
        this.valuablesIncrease = valuablesIncrease;
    }

    /**
     * Get equipment increase
     * 
     * @return
     */
    public int getEquipmentIncrease() {
        return this.equipmentIncrease;
    }

    /**
     * Set equipment increase
     * 
     * @param equipmentIncrease
     */
    public void setEquipmentIncrease(int equipmentIncrease) {
        this.equipmentIncrease = equipmentIncrease;
    }

    /**
     * Get increase of inhabitant increase for merchants
     * 
     * @return
     */
    public int getInhabitantIncreaseMerchant() {
        return this.inhabitantIncreaseMerchant;
    }

    /**
     * Set inhabitant increase for merchants
     * 
     * @param inhabitantIncrease
     */
    public void setInhabitantIncreaseMerchant(int inhabitantIncrease) {
        // Merchant, troop and rich increases are separate fields. Setting one never changes the
        // others.
        this.inhabitantIncreaseMerchant = inhabitantIncrease;
    }

    /**
     * Get inhabitant increase for troops
     * 
     * @return
     */
    public int getInhabitantIncreaseTroop() {
        return this.inhabitantIncreaseTroop;
    }

    /**
     * Set inhabitant increase
     * 
     * @param inhabitantIncrease2
     */
    public void setInhabitantIncreaseTroop(int inhabitantIncrease2) {
        // Whatever the parameter name suggests, this stores only the troop increase.
        this.inhabitantIncreaseTroop = inhabitantIncrease2;
    }

    /**
     * Get Moral for troops
     * 
     * @return
     */
    public int getMoralTroop() {
        return this.moralTroop;
    }

    /**
     * Set moral for troops
     * 
     * @param moral
     */
    public void setMoralTroop(int moral) {
        // Troop morale is kept here on its own. Nothing in this class combines it with a city's
        // base morale.
        this.moralTroop = moral;
    }

    /**
     * Increase of rich people units
     * 
     * @return
     */
    public int getInhabitantIncreaseRich() {
        return this.inhabitantIncreaseRich;
    }

    /**
     * Set increase of rich units
     * 
     * @param inhabitantIncreaseRich
     */
    public void setInhabitantIncreaseRich(int inhabitantIncreaseRich) {
        // Like the other setters, this overwrites the previous value rather than adding to it.
        this.inhabitantIncreaseRich = inhabitantIncreaseRich;
    }
}
