/*
 * Works out how a diplomatic action shifts settlements' opinion of the player, both as a preview
 * and as applied changes. getOpinionChange maps an action type ID to a value from a settlement's
 * behaviour, giving zero for every ID it does not list. reloadOpinionChange writes those values
 * into the dialog's opinion rows, and reloadOpinionSettlements applies them to settlements found
 * on the map. reloadTributeGiftOpinon applies the opponent's own reaction to gift, tribute and
 * troop actions.
 */
package lienzo.game.hud.diplomacy.manager;

import java.util.Iterator;
import java.util.LinkedList;

import lienzo.game.hud.diplomacy.LienzoDiplomacyPanel;
import lienzo.game.hud.diplomacy.LienzoDiplomacySettlementOpinionListPanel;
import lienzo.game.map.LienzoHexagon;
import lienzo.game.map.tools.LienzoHexagonSeeker;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;

public class LienzoDiplomacyOpinionChangeManager {

    private final LienzoDiplomacyPanel diplomacyPanel;

    public LienzoDiplomacyOpinionChangeManager(LienzoDiplomacyPanel diplomacyPanel) {
        this.diplomacyPanel = diplomacyPanel;
    }

    /**
     * IDs 9 to 13 read the gift values and 14 to 18 the tribute values, each in the order
     * supplies, equipment, valuables, cacao, quetzal. ID 19 uses the troop tribute value for a
     * subject settlement and the valuables gift value for an ally, and leaves opinion unchanged
     * otherwise. Any other ID has no effect.
     */
    public void reloadTributeGiftOpinon(int diplomaticActionID, LienzoSettlement settlement) {
        switch (diplomaticActionID) {
            case 9:
                settlement.changeOpinionToPlayer(settlement.getBehavior().getGiftSupplies());
                break;
            case 10:
                settlement.changeOpinionToPlayer(settlement.getBehavior().getGiftEquipment());
                break;
            case 11:
                settlement.changeOpinionToPlayer(settlement.getBehavior().getGiftValuables());
                break;
            case 12:
                settlement.changeOpinionToPlayer(settlement.getBehavior().getGiftCacao());
                break;
            case 13:
                settlement.changeOpinionToPlayer(settlement.getBehavior().getGiftQuetzal());
                break;
            case 14:
                settlement.changeOpinionToPlayer(settlement.getBehavior().getTributeSupplies());
                break;
            case 15:
                settlement.changeOpinionToPlayer(settlement.getBehavior().getTributeEquipment());
                break;
            case 16:
                settlement.changeOpinionToPlayer(settlement.getBehavior().getTributeValuables());
                break;
            case 17:
                settlement.changeOpinionToPlayer(settlement.getBehavior().getTributeCacao());
                break;
            case 18:
                settlement.changeOpinionToPlayer(settlement.getBehavior().getTributeQuetzal());
                break;
            case 19:
                if (LienzoDataHandler.session.getGamer().isSubjectSettlement(settlement)) {
                    settlement.changeOpinionToPlayer(settlement.getBehavior().getTributeTroops());
                } else if (LienzoDataHandler.session.getGamer().isAlly(settlement)) {
                    settlement.changeOpinionToPlayer(settlement.getBehavior().getGiftValuables());
                }
                break;
        }
    }

    /**
     * Each opinion row gets the change its own settlement would see, computed from that
     * settlement's behaviour.
     */
    public void reloadOpinionChange(int diplomaticActionID, LienzoSettlement relatedSettlement) {
        LienzoDiplomacySettlementOpinionListPanel opinionPanel = null;
        int opinionChange = 0;

        for (int index = 0; index<diplomacyPanel.getOpinionListing().getLmWorldObject().getSize(); index++) {
            // The cast expects every element of the opinion list model to be a settlement opinion
            // row.
            opinionPanel = (LienzoDiplomacySettlementOpinionListPanel) diplomacyPanel.getOpinionListing().getLmWorldObject().getElementAt(index);

            opinionChange = getOpinionChange(diplomaticActionID, opinionPanel.getSettlement());

            opinionPanel.reloadOpinionChange(opinionChange);
        }

        // Repaint and revalidate make the list show the new values at once.
        diplomacyPanel.getOpinionListing().getlWorldObject().repaint();
        diplomacyPanel.getOpinionListing().getlWorldObject().revalidate();
    }

    /**
     * Applies the same per-settlement values as the preview to every settlement on the hexagons
     * returned by seekHexagonList(5). The opponent is left out here; manageDiplomacy gives it its
     * own reaction through reloadTributeGiftOpinon.
     */
    public void reloadOpinionSettlements(int diplomaticActionID, LienzoSettlement relatedSettlement) {
        LinkedList<LienzoHexagon> settlementHexagonList = LienzoHexagonSeeker.seekHexagonList(5);
        LinkedList<LienzoWorldObject> worldObjectList = null;
        LienzoWorldObject worldObject = null;
        LienzoSettlement settlement = null;

        int opinionChange = 0;

        for (LienzoHexagon hexagon: settlementHexagonList) {
            worldObjectList = hexagon.getWorldObjectList();

            for (Iterator<LienzoWorldObject> iteratorWorldObject = worldObjectList.iterator(); iteratorWorldObject.hasNext();) {
                worldObject = iteratorWorldObject.next();

                if (worldObject instanceof LienzoSettlement) {
                    settlement = (LienzoSettlement) worldObject;

                    // Destroyed settlements and types 4 and 2 are skipped; the opponent is
                    // excluded by reference, not by equality.
                    if (!settlement.isDestroyed() && settlement!=relatedSettlement && !settlement.isWorldObjectType(4) && !settlement.isWorldObjectType(2)) {

                        opinionChange = getOpinionChange(diplomaticActionID, settlement);
                        settlement.changeOpinionToPlayer(opinionChange);
                    }
                }
            }
        }
    }

    /**
     * IDs 3, 2, 1 and 5 select the loot, subdue, alliance and requerimiento reactions. A subdue
     * action (2) seen by a settlement whose subdueOther is -10 yields -10. Every other ID,
     * including 9 to 19, gives 0, so those actions change no onlooker's opinion.
     */
    protected int getOpinionChange(int diplomaticActionID, LienzoSettlement settlement) {
        int opinionChange = 0;

        if (diplomaticActionID==3) {
            opinionChange = settlement.getBehavior().getLootOther();
        } else if (diplomaticActionID==2) {
            opinionChange = settlement.getBehavior().getSubdueOther();
        } else if (diplomaticActionID==1) {
            opinionChange = settlement.getBehavior().getBuildAllianceOther();
        } else if (diplomaticActionID==5) {
            opinionChange = settlement.getBehavior().getReadRequerimientoOther();
        } else {
            opinionChange = 0;
        }

        return opinionChange;
    }
}
