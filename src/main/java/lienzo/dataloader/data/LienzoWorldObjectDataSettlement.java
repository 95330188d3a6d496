/*
 * Holds the tuning values for settlements under one id fixed at construction. Every other field is
 * an int that starts at zero and changes only through its setter. Three training kinds (melee,
 * long range, special) each keep a minimum and a maximum. Each kind has a getPercentageTraining
 * method that passes the current pair to LienzoMath.getValueBetween when called, so a later setter
 * changes the next draw. The remaining values, including the inhabitant loss range, are only
 * stored and read back; nothing here combines them or checks that a minimum stays below its
 * maximum.
 */
package lienzo.dataloader.data;

import lienzo.toolkit.LienzoMath;

public class LienzoWorldObjectDataSettlement {
    /**
     * This field is final and has no setter; it is the only value that cannot change after
     * construction.
     */
    private final String id;
    /**
     * The opinion bounds and startOpinion are stored independently, and nothing keeps startOpinion
     * between opinionMinValue and opinionMaxValue, so callers that need that must check it.
     */
    private int opinionMinValue = 0;
    private int opinionMaxValue = 0;
    private int startOpinion = 0;
    /**
     * suppliesUsage and suppliesUsageGarnision are separate figures, and which one applies is
     * decided outside this class.
     */
    private int suppliesUsage = 0;
    private int suppliesUsageGarnision = 0;
    private int moralIncreaseValue = 0;
    /**
     * Base moral is kept for each settlement kind (city, village and Quahuquechollan), each read
     * by its own getter rather than looked up by kind.
     */
    private int baseMoralCity = 0;
    private int baseMoralVillage = 0;
    private int baseMoralQuahuquechollan = 0;
    /**
     * Upgrading has a start value and a progress value, both plain ints with no relation between
     * them enforced here.
     */
    private int upgradingStartValue = 0;
    private int upgradingProgress = 0;
    private int moralGrowthMissioned = 0;
    /**
     * Each training min and max pair feeds one getPercentageTraining method below; the pairs are
     * not validated when set.
     */
    private int meleeTrainingPercentageMin = 0;
    private int meleeTrainingPercentageMax = 0;
    private int longrangeTrainingPercentageMin = 0;
    private int longrangeTrainingPercentageMax = 0;
    private int specialTrainingPercentageMin = 0;
    private int specialTrainingPercentageMax = 0;
    /**
     * These eight revolt chance figures are stored separately; this class does not add or weight
     * them, so any combined chance is computed by the caller.
     */
    private int revoltChanceOpinionStart = 0;
    private int revoltChanceAverrageOpinionStart = 0;
    private int revoltChanceGoodsStationedArmy = 0;
    private int revoltChanceGamerArmyMoral = 0;
    private int revoltChanceInhabitantSize = 0;
    private int revoltChanceDuringMission = 0;
    private int revoltChanceMissioned = 0;
    private int revoltChanceBase = 0;
    /**
     * Unlike the training ranges, this min and max pair has no method that draws a value between
     * them, so callers receive both bounds and must choose within them.
     */
    private int inhabitantsLossMissingSuppliesMin = 0;
    private int inhabitantsLossMissingSuppliesMax = 0;

    public LienzoWorldObjectDataSettlement(String id) {
        this.id = id;
    }

    public int getOpinionMinValue() {
        return opinionMinValue;
    }

    public void setOpinionMinValue(int opinionMinValue) {
        this.opinionMinValue = opinionMinValue;
    }

    public int getOpinionMaxValue() {
        return opinionMaxValue;
    }

    public void setOpinionMaxValue(int opinionMaxValue) {
        this.opinionMaxValue = opinionMaxValue;
    }

    public int getBaseMoralCity() {
        return baseMoralCity;
    }

    public void setBaseMoralCity(int baseMoralCity) {
        this.baseMoralCity = baseMoralCity;
    }

    public int getBaseMoralVillage() {
        return baseMoralVillage;
    }

    public void setBaseMoralVillage(int baseMoralVillage) {
        this.baseMoralVillage = baseMoralVillage;
    }

    public int getBaseMoralQuahuquechollan() {
        return baseMoralQuahuquechollan;
    }

    public void setBaseMoralQuahuquechollan(int baseMoralQuahuquechollan) {
        this.baseMoralQuahuquechollan = baseMoralQuahuquechollan;
    }

    public int getUpgradingStartValue() {
        return upgradingStartValue;
    }

    public void setUpgradingStartValue(int upgradingStartValue) {
        this.upgradingStartValue = upgradingStartValue;
    }

    public int getUpgradingProgress() {
        return upgradingProgress;
    }

    public void setUpgradingProgress(int upgradingProgress) {
        this.upgradingProgress = upgradingProgress;
    }

    public String getId() {
        return id;
    }

    public int getSuppliesUsage() {
        return suppliesUsage;
    }

    public void setSuppliesUsage(int suppliesUsage) {
        this.suppliesUsage = suppliesUsage;
    }

    public int getSuppliesUsageGarnision() {
        return suppliesUsageGarnision;
    }

    public void setSuppliesUsageGarnision(int suppliesUsageGarnision) {
        this.suppliesUsageGarnision = suppliesUsageGarnision;
    }

    public int getMoralIncreaseValue() {
        return moralIncreaseValue;
    }

    public void setMoralIncreaseValue(int moralIncreaseValue) {
        this.moralIncreaseValue = moralIncreaseValue;
    }

    public int getMoralGrowthMissioned() {
        return moralGrowthMissioned;
    }

    public void setMoralGrowthMissioned(int moralGrowthMissioned) {
        this.moralGrowthMissioned = moralGrowthMissioned;
    }

    public int getMeleeTrainingPercentageMin() {
        return meleeTrainingPercentageMin;
    }

    public void setMeleeTrainingPercentageMin(int meleeTrainingPercentageMin) {
        this.meleeTrainingPercentageMin = meleeTrainingPercentageMin;
    }

    public int getMeleeTrainingPercentageMax() {
        return meleeTrainingPercentageMax;
    }

    public void setMeleeTrainingPercentageMax(int meleeTrainingPercentageMax) {
        this.meleeTrainingPercentageMax = meleeTrainingPercentageMax;
    }

    /**
     * Reads both melee fields on every call and passes min, then max, to
     * LienzoMath.getValueBetween; if neither setter has been called, both arguments are zero.
     */
    public int getPercentageTrainingMelee() {
        return LienzoMath.getValueBetween(meleeTrainingPercentageMin, meleeTrainingPercentageMax);
    }

    public int getLongrangeTrainingPercentageMin() {
        return longrangeTrainingPercentageMin;
    }

    public void setLongrangeTrainingPercentageMin(int longrangeTrainingPercentageMin) {
        this.longrangeTrainingPercentageMin = longrangeTrainingPercentageMin;
    }

    public int getLongrangeTrainingPercentageMax() {
        return longrangeTrainingPercentageMax;
    }

    public void setLongrangeTrainingPercentageMax(int longrangeTrainingPercentageMax) {
        this.longrangeTrainingPercentageMax = longrangeTrainingPercentageMax;
    }

    /**
     * Follows the melee pattern but uses the long-range pair.
     */
    public int getPercentageTrainingLongrange() {
        return LienzoMath.getValueBetween(longrangeTrainingPercentageMin, longrangeTrainingPercentageMax);
    }

    public int getSpecialTrainingPercentageMin() {
        return specialTrainingPercentageMin;
    }

    public void setSpecialTrainingPercentageMin(int specialTrainingPercentageMin) {
        this.specialTrainingPercentageMin = specialTrainingPercentageMin;
    }

    public int getSpecialTrainingPercentageMax() {
        return specialTrainingPercentageMax;
    }

    public void setSpecialTrainingPercentageMax(int specialTrainingPercentageMax) {
        this.specialTrainingPercentageMax = specialTrainingPercentageMax;
    }

    /**
     * Follows the same pattern with the special pair, the last of the three drawn values.
     */
    public int getPercentageTrainingSpecial() {
        return LienzoMath.getValueBetween(specialTrainingPercentageMin, specialTrainingPercentageMax);
    }

    public int getStartOpinion() {
        return startOpinion;
    }

    public void setStartOpinion(int startOpinion) {
        this.startOpinion = startOpinion;
    }

    public int getRevoltChanceOpinionStart() {
        return revoltChanceOpinionStart;
    }

    public void setRevoltChanceOpinionStart(int revoltChanceOpinionStart) {
        this.revoltChanceOpinionStart = revoltChanceOpinionStart;
    }

    public int getRevoltChanceAverrageOpinionStart() {
        return revoltChanceAverrageOpinionStart;
    }

    public void setRevoltChanceAverrageOpinionStart(int revoltChanceAverrageOpinionStart) {
        this.revoltChanceAverrageOpinionStart = revoltChanceAverrageOpinionStart;
    }

    public int getRevoltChanceGoodsStationedArmy() {
        return revoltChanceGoodsStationedArmy;
    }

    public void setRevoltChanceGoodsStationedArmy(int revoltChanceGoodsStationedArmy) {
        this.revoltChanceGoodsStationedArmy = revoltChanceGoodsStationedArmy;
    }

    public int getRevoltChanceGamerArmyMoral() {
        return revoltChanceGamerArmyMoral;
    }

    public void setRevoltChanceGamerArmyMoral(int revoltChanceGamerArmyMoral) {
        this.revoltChanceGamerArmyMoral = revoltChanceGamerArmyMoral;
    }

    public int getRevoltChanceInhabitantSize() {
        return revoltChanceInhabitantSize;
    }

    public void setRevoltChanceInhabitantSize(int revoltChanceInhabitantSize) {
        this.revoltChanceInhabitantSize = revoltChanceInhabitantSize;
    }

    public int getRevoltChanceDuringMission() {
        return revoltChanceDuringMission;
    }

    public void setRevoltChanceDuringMission(int revoltChanceDuringMission) {
        this.revoltChanceDuringMission = revoltChanceDuringMission;
    }

    public int getRevoltChanceMissioned() {
        return revoltChanceMissioned;
    }

    public void setRevoltChanceMissioned(int revoltChanceMissioned) {
        this.revoltChanceMissioned = revoltChanceMissioned;
    }

    /**
     * Here the setter comes before the getter, unlike the other pairs, but it behaves the same
     * way: it overwrites the stored base chance with no bounds check.
     */
    public void setRevoltChanceBase(int revoltChanceBase) {
        this.revoltChanceBase = revoltChanceBase;
    }

    public int getRevoltChanceBase() {
        return revoltChanceBase;
    }

    public int getInhabitantsLossMissingSuppliesMin() {
        return inhabitantsLossMissingSuppliesMin;
    }

    public void setInhabitantsLossMissingSuppliesMin(int inhabitantsLossMissingSuppliesMin) {
        this.inhabitantsLossMissingSuppliesMin = inhabitantsLossMissingSuppliesMin;
    }

    public int getInhabitantsLossMissingSuppliesMax() {
        return inhabitantsLossMissingSuppliesMax;
    }

    public void setInhabitantsLossMissingSuppliesMax(int inhabitantsLossMissingSuppliesMax) {
        this.inhabitantsLossMissingSuppliesMax = inhabitantsLossMissingSuppliesMax;
    }
}
