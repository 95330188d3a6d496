package lienzo.dataloader.data;

/**
 * Player starting data
 * 
 * 
 */
public class LienzoEntityMapFactoryPlayerStartingData {

    /**
     * Cavalry count for player in first turn
     */
    private int cavalryCount = 0;

    /**
     * Longrange count fo spainsh
     */
    private int spanishLongrangeCount = 0;

    /**
     * Spanish melee count
     */
    private int spanishMeleeCount = 0;

    /**
     * Nahua long ranged units
     */
    private int nahuaLongrangeCount = 0;

    /**
     * Units based on melee of nahua
     */
    private int nahuaMeleeCount = 0;

    /**
     * Number of artillery units
     */
    private int artilleryCount = 0;

    /**
     * Status of missionary count at beginiing
     */
    private int missionaryCount = 0;

    /**
     * Supplies count
     */
    private int suppliesCount = 0;

    /**
     * Count for equipment at beginning
     */
    private int equipmentCount = 0;

    /**
     * Count for valuables at beginning
     */
    private int valuablesCount = 0;

    /**
     * Cacao count for player
     */
    private int cacaoCount = 0;

    /**
     * Quetzal count
     */
    private int quetzalCount = 0;

    /**
     * Get cavalry count
     * 
     * @return
     */
    public int getCavalryCount() {
        // Every starting count is 0 until set. No setter validates its value, so negatives are
        // stored as given.
        return this.cavalryCount;
    }

    /**
     * Set cavalry count
     * 
     * @param cavalryCount
     */
    public void setCavalryCount(int cavalryCount) {
        // Cavalry, artillery and missionaries are single counts. Long range and melee units, by
        // contrast, are split into Spanish and Nahua fields.
        this.cavalryCount = cavalryCount;
    }

    /**
     * Get spanish longrange count
     * 
     * @return
     */
    public int getSpanishLongrangeCount() {
        return this.spanishLongrangeCount;
    }

    /**
     * Set Spanishlong range
     * 
     * @param spanishLongrangeCount
     */
    public void setSpanishLongrangeCount(int spanishLongrangeCount) {
        // Spanish and Nahua long range counts are independent fields. Setting one leaves the other
        // unchanged.
        this.spanishLongrangeCount = spanishLongrangeCount;
    }

    /**
     * Get spanish melee count value
     * 
     * @return
     */
    public int getSpanishMeleeCount() {
        return this.spanishMeleeCount;
    }

    /**
     * Set spanish melee count
     * 
     * @param spanishMeleeCount
     */
    public void setSpanishMeleeCount(int spanishMeleeCount) {
        // Spanish and Nahua melee counts are independent fields. Setting one leaves the other
        // unchanged.
        this.spanishMeleeCount = spanishMeleeCount;
    }

    /**
     * Get count of players number fo long ranged nahua units
     * 
     * @return
     */
    public int getNahuaLongrangeCount() {
        return this.nahuaLongrangeCount;
    }

    /**
     * Set longrange value
     * 
     * @param nahuaLongrangeCount
     */
    public void setNahuaLongrangeCount(int nahuaLongrangeCount) {
        this.nahuaLongrangeCount = nahuaLongrangeCount;
    }

    /**
     * Get melee number of nahua
     * 
     * @return
     */
    public int getNahuaMeleeCount() {
        return this.nahuaMeleeCount;
    }

    /**
     * Set count for melee
     * 
     * @param nahuaMeleeCount
     */
    public void setNahuaMeleeCount(int nahuaMeleeCount) {
        this.nahuaMeleeCount = nahuaMeleeCount;
    }

    /**
     * Get count for artillery
     * 
     * @return
     */
    public int getArtilleryCount() {
        return this.artilleryCount;
    }

    /**
     * Set artillery pieces
     * 
     * @param artilleryCount
     */
    public void setArtilleryCount(int artilleryCount) {
        this.artilleryCount = artilleryCount;
    }

    /**
     * Get missionary count for player
     * 
     * @return
     */
    public int getMissionaryCount() {
        return this.missionaryCount;
    }

    /**
     * Set missionary count
     * 
     * @param missionaryCount
     */
    public void setMissionaryCount(int missionaryCount) {
        this.missionaryCount = missionaryCount;
    }

    /**
     * Get count of player for supplies
     * 
     * @return
     */
    public int getSuppliesCount() {
        return this.suppliesCount;
    }

    /**
     * Set supplies count
     * 
     * @param suppliesCount
     */
    public void setSuppliesCount(int suppliesCount) {
        // Supplies, equipment, valuables, cacao and quetzal are fixed starting amounts here. The
        // map data, by contrast, holds min and max ranges for markets.
        this.suppliesCount = suppliesCount;
    }

    /**
     * Count of equipment for player
     * 
     * @return
     */
    public int getEquipmentCount() {
        return this.equipmentCount;
    }

    /**
     * Set eqipment count for player
     * 
     * @param equipmentCount
     */
    public void setEquipmentCount(int equipmentCount) {
        this.equipmentCount = equipmentCount;
    }

    /**
     * Count of valuables
     * 
     * @return
     */
    public int getValuablesCount() {
        return this.valuablesCount;
    }

    /**
     * Set value for counting
     * 
     * @param valuablesCount
     */
    public void setValuablesCount(int valuablesCount) {
        this.valuablesCount = valuablesCount;
    }

    /**
     * Number of cacao for player
     * 
     * @return
     */
    public int getCacaoCount() {
        return this.cacaoCount;
    }

    /**
     * Set cacao count
     * 
     * @param cacaoCount
     */
    public void setCacaoCount(int cacaoCount) {
        // Each setter overwrites the stored value rather than adding to it.
        this.cacaoCount = cacaoCount;
    }

    /**
     * Count for player resource quetzal
     * 
     * @return
     */
    public int getQuetzalCount() {
        return this.quetzalCount;
    }

    /**
     * Set quetzal count
     * 
     * @param quetzalCount
     */
    public void setQuetzalCount(int quetzalCount) {
        this.quetzalCount = quetzalCount;
    }
}
