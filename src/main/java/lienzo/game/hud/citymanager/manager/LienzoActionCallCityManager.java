/*
 * Opens settlement management for the currently selected map hexagon. When fired, it scans the
 * hexagon's world objects for the first settlement and, in a separate scan, for the first army
 * owned by the current player. It then hands both to the HUD's reloadSettlementManagement, and
 * does nothing when no hexagon is selected or the hexagon holds no settlement.
 */
package lienzo.game.hud.citymanager.manager;

import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.AbstractAction;

import lienzo.game.map.LienzoHexagon;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;

public class LienzoActionCallCityManager extends AbstractAction {

    @Override
    public void actionPerformed(ActionEvent e) {

        LienzoSettlement settlement = getPossibleSettlement();

        // The army is looked up even when there is no settlement; it is passed on as null when the
        // player has no army on this hexagon.
        LienzoArmy gamerArmy = getPossibleGamerArmy();

        if (settlement != null) {
            LienzoDataHandler.getHUD().reloadSettlementManagement(settlement, gamerArmy);
        }
    }

    private LienzoSettlement getPossibleSettlement() {
        LienzoHexagon selectedHexagon = LienzoDataHandler.getCurrentSeletedHexagon();
        if (selectedHexagon != null) {
            LinkedList<LienzoWorldObject> hexagonWorldObjectList = selectedHexagon.getWorldObjectList();
            LienzoWorldObject worldObject = null;
            Iterator<LienzoWorldObject> iterator = hexagonWorldObjectList.iterator();
            // Returns the first settlement in list order, so later ones on the same hexagon are
            // ignored; an empty list falls through to null.
            while (iterator.hasNext()) {
                worldObject = iterator.next();
                if (worldObject instanceof LienzoSettlement) {
                    return (LienzoSettlement) worldObject;
                }
            }
            return null;
        } else {
            return null;
        }
    }

    private LienzoArmy getPossibleGamerArmy() {
        LienzoHexagon selectedHexagon = LienzoDataHandler.getCurrentSeletedHexagon();
        if (selectedHexagon != null) {
            LinkedList<LienzoWorldObject> hexagonWorldObjectList = selectedHexagon.getWorldObjectList();
            LienzoWorldObject worldObject = null;
            Iterator<LienzoWorldObject> iterator = hexagonWorldObjectList.iterator();
            while (iterator.hasNext()) {
                worldObject = iterator.next();
                // The instanceof test runs first, so the cast and the ownership check only ever
                // see armies. Armies of other players are skipped, so one listed before the
                // player's own army does not hide it.
                if (worldObject instanceof LienzoArmy && LienzoDataHandler.session.getGamer().isArmyBelongingToPlayer((LienzoArmy) worldObject)) {
                    return (LienzoArmy) worldObject;
                }
            }
            return null;
        } else {
            return null;
        }

    }
}
