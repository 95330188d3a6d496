package lienzo.factory.troopfactory;

import lienzo.game.map.LienzoHexagon;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.army.LienzoRegiment;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;
import lienzo.toolkit.LienzoMath;

/**
 *
 * Title: LienzoArmyFactory
 * Description: The factory for all armies on the lienzo playing field
 */
public class LienzoArmyFactory {

    /**
     * This method creates a nahua ambush army
     *
     * @param hexagon the hexagon field host army for the army
     * @return an army for an ambush
     */
    public static LienzoArmy generateNahuaAmbushArmy(LienzoHexagon hexagon) {
        LienzoArmy army = new LienzoArmy(hexagon);
        // Each regiment gets a random size between the two bounds. The third argument selects the
        // regiment type, as the trailing notes show.
        army.addRegiment(new LienzoRegiment(LienzoMath.getValueBetween(300, 500), "Enemy", 5)); //spears
        army.addRegiment(new LienzoRegiment(LienzoMath.getValueBetween(100, 300), "Enemy", 7)); //archers
        // This army is marked as in battle at creation, unlike the settlement armies below.
        army.setInBattle(true);
        return army;
    }

    /**
     * This method creates a revolting army from a settlement
     *
     * @param settlement the settlement host army for the army
     * @return an army that represents a revolt of the settlement
     */
    public static LienzoArmy generateSettlementArmyRevolt(LienzoSettlement settlement) {
        LienzoArmy army = new LienzoArmy(settlement);
        // All inhabitants form one spear regiment, and the settlement then loses the army's troop
        // size.
        army.addRegiment(new LienzoRegiment(settlement.getInhabitantSize(), "Enemy", 5)); //spears
        settlement.setInhabitantCount(settlement.getInhabitantSize() - army.getTroopSize());
        return army;
    }

    /**
     * This method creates a well trained troop from a settlement
     *
     * @param settlement the settlement host army for the army
     * @return an army that represents a well trained troop of the settlement
     */
    public static LienzoArmy generateSettlementArmy(LienzoSettlement settlement) {
        LienzoArmy army = new LienzoArmy(settlement);

        // Each training value is applied to a base that shrinks. Long range uses all inhabitants
        // and melee uses those left after long range: 1000 inhabitants with 200 long range leaves
        // a base of 800 for melee.
        int longRangeCount = LienzoMath.getPercentageOfBaseValue(settlement.getLongrangeTraining(), (int) settlement.getInhabitantSize());
        int meleeCount = LienzoMath.getPercentageOfBaseValue(settlement.getMeleeTraining(), (int) settlement.getInhabitantSize() - longRangeCount);
        int specialCount = LienzoMath.getPercentageOfBaseValue(settlement.getNahuaSpecialTraining(), (int) settlement.getInhabitantSize() - longRangeCount - meleeCount);

        army.addRegiment(new LienzoRegiment(meleeCount, "Enemy", 5)); //spears
        army.addRegiment(new LienzoRegiment(longRangeCount, "Enemy", 7)); //archers
        army.addRegiment(new LienzoRegiment(specialCount, "Enemy", 6)); //macuahuitl

        // The settlement loses as many inhabitants as the three regiments hold together.
        settlement.setInhabitantCount(settlement.getInhabitantSize() - army.getTroopSize());
        return army;
    }

    /**
     * Helper method. This method creates a tribute register list. It spawns a war party on the given tile with the
     * size of the troopCount of the settlement and removes the troops from the inhabitant count. (No animation)
     *
     */
    public static void generateTributeRegimentList(LienzoHexagon field, LienzoSettlement settlement, double troopCount) {
        // A null field creates no army and leaves the settlement's inhabitants unchanged.
        if (field != null) {
            // This army belongs to the session's gamer and holds "Ally" regiments, unlike the
            // enemy armies above.
            LienzoArmy army = new LienzoArmy(field, LienzoDataHandler.session.getGamer());
            settlement.setInhabitantCount(settlement.getInhabitantSize() - troopCount);
            // Each regiment gets half of troopCount, truncated to int: 7 gives 3 and 3.
            army.addRegiment(new LienzoRegiment((int) (troopCount / 2), "Ally", 5)); //spears
            army.addRegiment(new LienzoRegiment((int) (troopCount / 2), "Ally", 7)); //archers
        }
    }

}
