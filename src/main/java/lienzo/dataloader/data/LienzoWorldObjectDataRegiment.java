/*
 * Holds the combat and cost figures for one regiment under an id fixed at construction. Every
 * other field starts at zero and changes only through its setter, with a matching getter to read
 * it. No method derives one value from another or checks a range, so any combining of attack,
 * defense or season values happens in callers.
 */
package lienzo.dataloader.data;

public class LienzoWorldObjectDataRegiment {
    /**
     * This field is final and has no setter, so it identifies the regiment for the object's whole
     * life.
     */
    private final String id;
    private int fightPower = 0;
    /**
     * Attack and defense are stored as separate pairs for each terrain (hill, forest, water) and
     * each season (dry, rainy), so the two values in a pair can differ.
     */
    private int hillAttack = 0;
    private int hillDefense = 0;
    private int forestAttack = 0;
    private int forestDefense = 0;
    private int waterAttack = 0;
    private int waterDefense = 0;
    private int drySeasonAttack = 0;
    private int drySeasonDefense = 0;
    private int rainySeasonAttack = 0;
    private int rainySeasonDefense = 0;
    /**
     * baseMoral and tradeValue are plain ints with no bounds enforced, so a negative value is
     * stored as given.
     */
    private int baseMoral = 0;
    private int tradeValue = 0;
    /**
     * The last two fields are doubles rather than ints, so unlike the others they can hold
     * fractional values; their setters take doubles as well.
     */
    private double equipmentBattle = 0;
    private double suppliesTurn = 0;

    public LienzoWorldObjectDataRegiment(String id) {
        this.id = id;
    }

    public int getFightPower() {
        return fightPower;
    }

    public void setFightPower(int fightPower) {
        this.fightPower = fightPower;
    }

    public int getHillAttack() {
        return hillAttack;
    }

    public void setHillAttack(int hillAttack) {
        this.hillAttack = hillAttack;
    }

    public int getHillDefense() {
        return hillDefense;
    }

    public void setHillDefense(int hillDefense) {
        this.hillDefense = hillDefense;
    }

    public int getForestAttack() {
        return forestAttack;
    }

    public void setForestAttack(int forestAttack) {
        this.forestAttack = forestAttack;
    }

    public int getForestDefense() {
        return forestDefense;
    }

    public void setForestDefense(int forestDefense) {
        this.forestDefense = forestDefense;
    }

    public int getWaterAttack() {
        return waterAttack;
    }

    public void setWaterAttack(int waterAttack) {
        this.waterAttack = waterAttack;
    }

    public int getWaterDefense() {
        return waterDefense;
    }

    public void setWaterDefense(int waterDefense) {
        this.waterDefense = waterDefense;
    }

    public int getDrySeasonAttack() {
        return drySeasonAttack;
    }

    public void setDrySeasonAttack(int drySeasonAttack) {
        this.drySeasonAttack = drySeasonAttack;
    }

    public int getDrySeasonDefense() {
        return drySeasonDefense;
    }

    public void setDrySeasonDefense(int drySeasonDefense) {
        this.drySeasonDefense = drySeasonDefense;
    }

    public int getRainySeasonAttack() {
        return rainySeasonAttack;
    }

    public void setRainySeasonAttack(int rainySeasonAttack) {
        this.rainySeasonAttack = rainySeasonAttack;
    }

    public int getRainySeasonDefense() {
        return rainySeasonDefense;
    }

    public void setRainySeasonDefense(int rainySeasonDefense) {
        this.rainySeasonDefense = rainySeasonDefense;
    }

    public int getBaseMoral() {
        return baseMoral;
    }

    public void setBaseMoral(int baseMoral) {
        this.baseMoral = baseMoral;
    }

    public int getTradeValue() {
        return tradeValue;
    }

    public void setTradeValue(int tradeValue) {
        this.tradeValue = tradeValue;
    }

    public String getId() {
        return id;
    }

    public void setEquipmentBattle(double equipmentBattle) {
        this.equipmentBattle = equipmentBattle;
    }

    public double getEquipmentBattle() {
        return equipmentBattle;
    }

    public void setSuppliesTurn(double suppliesTurn) {
        this.suppliesTurn = suppliesTurn;
    }

    public double getSuppliesTurn() {
        return suppliesTurn;
    }
}
