/*
 * Holds the growth ranges for one market under an id fixed at construction. Each of seven
 * categories has an int minimum and maximum that start at zero and are filled in through setters.
 * Each category also has a getRandom method that passes its current pair to
 * LienzoMath.getValueBetween. Because the pair is read on every call, a setter run later changes
 * the next draw. No method checks that a minimum stays at or below its maximum.
 */
package lienzo.dataloader.data;

import lienzo.toolkit.LienzoMath;

public class LienzoWorldObjectDataMarket {
    /**
     * This is the only final field and has no setter, so a market keeps the id it was constructed
     * with.
     */
    private final String id;
    private int suppilesGrowthMin = 0;
    private int suppilesGrowthMax = 0;
    private int equipmentGrowthMin = 0;
    private int equipmentGrowthMax = 0;
    private int valuablesGrowthMin = 0;
    private int valuablesGrowthMax = 0;
    private int cacaoGrowthMin = 0;
    private int cacaoGrowthMax = 0;
    private int quetzalGrowthMin = 0;
    private int quetzalGrowthMax = 0;
    /**
     * The two nahua pairs have setters but no plain getters; their values are read back only
     * through getRandomMeleeGrowth and getRandomLongRangeGrowth.
     */
    private int nahuaLongRangeGrowthMin = 0;
    private int nahuaLongRangeGrowthMax = 0;
    private int nahuaMeleeGrowthMin = 0;
    private int nahuaMeleeGrowthMax = 0;


    public LienzoWorldObjectDataMarket(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public int getSuppilesGrowthMin() {
        return suppilesGrowthMin;
    }

    public void setSuppilesGrowthMin(int suppilesGrowthMin) {
        this.suppilesGrowthMin = suppilesGrowthMin;
    }

    public int getSuppilesGrowthMax() {
        return suppilesGrowthMax;
    }

    public void setSuppilesGrowthMax(int suppilesGrowthMax) {
        this.suppilesGrowthMax = suppilesGrowthMax;
    }

    /**
     * Reads the suppiles pair when called and passes min first, then max; if neither setter has
     * run, both arguments are zero.
     */
    public int getRandomSuppliesGrowth() {
        return LienzoMath.getValueBetween(suppilesGrowthMin, suppilesGrowthMax);
    }

    public int getEquipmentGrowthMin() {
        return equipmentGrowthMin;
    }

    public void setEquipmentGrowthMin(int equipmentGrowthMin) {
        this.equipmentGrowthMin = equipmentGrowthMin;
    }

    public int getEquipmentGrowthMax() {
        return equipmentGrowthMax;
    }

    public void setEquipmentGrowthMax(int equipmentGrowthMax) {
        this.equipmentGrowthMax = equipmentGrowthMax;
    }

    /**
     * This and the following getRandom methods use the same pattern, each reading only its own
     * category's pair.
     */
    public int getRandomEquipmentGrowth() {
        return LienzoMath.getValueBetween(equipmentGrowthMin, equipmentGrowthMax);
    }

    public int getValuablesGrowthMin() {
        return valuablesGrowthMin;
    }

    public void setValuablesGrowthMin(int valuablesGrowthMin) {
        this.valuablesGrowthMin = valuablesGrowthMin;
    }

    public int getValuablesGrowthMax() {
        return valuablesGrowthMax;
    }

    public void setValuablesGrowthMax(int valuablesGrowthMax) {
        this.valuablesGrowthMax = valuablesGrowthMax;
    }

    public int getRandomValuablesGrowth() {
        return LienzoMath.getValueBetween(valuablesGrowthMin, valuablesGrowthMax);
    }

    public int getCacaoGrowthMin() {
        return cacaoGrowthMin;
    }

    public void setCacaoGrowthMin(int cacaoGrowthMin) {
        this.cacaoGrowthMin = cacaoGrowthMin;
    }

    public int getCacaoGrowthMax() {
        return cacaoGrowthMax;
    }

    public void setCacaoGrowthMax(int cacaoGrowthMax) {
        this.cacaoGrowthMax = cacaoGrowthMax;
    }

    public int getRandomCacaoGrowth() {
        return LienzoMath.getValueBetween(cacaoGrowthMin, cacaoGrowthMax);
    }

    public int getQuetzalGrowthMin() {
        return quetzalGrowthMin;
    }

    public void setQuetzalGrowthMin(int quetzalGrowthMin) {
        this.quetzalGrowthMin = quetzalGrowthMin;
    }

    public int getQuetzalGrowthMax() {
        return quetzalGrowthMax;
    }

    public void setQuetzalGrowthMax(int quetzalGrowthMax) {
        this.quetzalGrowthMax = quetzalGrowthMax;
    }

    public int getRandomQuetzalGrowth() {
        return LienzoMath.getValueBetween(quetzalGrowthMin, quetzalGrowthMax);
    }

    public void setNahuaMeleeGrowthMax(int nahuaMeleeGrowthMax) {
        this.nahuaMeleeGrowthMax = nahuaMeleeGrowthMax;
    }

    public void setNahuaMeleeGrowthMin(int nahuaMeleeGrowthMin) {
        this.nahuaMeleeGrowthMin = nahuaMeleeGrowthMin;
    }

    /**
     * Draws from the nahua melee pair; this is the only place the values stored by its two setters
     * are read.
     */
    public int getRandomMeleeGrowth() {
        return LienzoMath.getValueBetween(nahuaMeleeGrowthMin, nahuaMeleeGrowthMax);
    }

    public void setNahuaLongRangeGrowthMax(int nahuaLongRangeGrowthMax) {
        this.nahuaLongRangeGrowthMax = nahuaLongRangeGrowthMax;
    }

    public void setNahuaLongRangeGrowthMin(int nahuaLongRangeGrowthMin) {
        this.nahuaLongRangeGrowthMin = nahuaLongRangeGrowthMin;
    }

    /**
     * Works like the melee draw but uses the nahua long-range pair.
     */
    public int getRandomLongRangeGrowth() {
        return LienzoMath.getValueBetween(nahuaLongRangeGrowthMin, nahuaLongRangeGrowthMax);
    }
}
