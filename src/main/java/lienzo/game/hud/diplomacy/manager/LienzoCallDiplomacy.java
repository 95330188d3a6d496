/*
 * Opens diplomacy for the currently selected hexagon. The action splits that hexagon's world
 * objects into the gamer's armies and the settlements that can be negotiated with. It then either
 * opens the negotiation directly or hands both lists to a chooser.
 */
package lienzo.game.hud.diplomacy.manager;

import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.AbstractAction;

import lienzo.game.map.LienzoHexagon;
import lienzo.game.session.LienzoPlayer;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;

public class LienzoCallDiplomacy
		extends AbstractAction {
	
	@Override
    public void actionPerformed(ActionEvent e) {
		LienzoHexagon selectedHexagon = LienzoDataHandler.getCurrentSeletedHexagon();
		LinkedList<LienzoWorldObject> diplomacyPartnerListList = loadDiplomacyList(selectedHexagon.getWorldObjectList(), false);
		LinkedList<LienzoWorldObject> gamerList = loadDiplomacyList(selectedHexagon.getWorldObjectList(), true);
		// Only the exact pairing of one partner settlement with one gamer army skips the chooser.
		// The filters admit only settlements and armies, so the casts below hold. Any other count,
		// including zero on either side, sends both lists to the choosing manager.
		if (diplomacyPartnerListList.size() == 1 && (diplomacyPartnerListList.getFirst() instanceof LienzoSettlement) &&
				gamerList.size() == 1 && (gamerList.getFirst() instanceof LienzoArmy)) {
			LienzoDataHandler.getHUD().reloadDiplomacy((LienzoSettlement) diplomacyPartnerListList.getFirst(), (LienzoArmy) gamerList.getFirst());
		} else {
			LienzoDataHandler.getHUD().reloadChoosingManger(gamerList, diplomacyPartnerListList, 3);
		}
	}
	
	/**
	 * Keeps the order of the hexagon's list. isGamer picks which of the two tests each object must
	 * pass.
	 */
	private LinkedList<LienzoWorldObject> loadDiplomacyList(LinkedList<LienzoWorldObject> worldObjectList, boolean isGamer) {
		LinkedList<LienzoWorldObject> result = new LinkedList<>();
		LienzoPlayer gamer = LienzoDataHandler.session.getGamer();
		LienzoWorldObject worldObject = null;
		for (Iterator<LienzoWorldObject> iterator = worldObjectList.iterator(); iterator.hasNext();) {
			worldObject = iterator.next();
			if ((isGamer && isGamer(worldObject, gamer)) || (!isGamer && isOpponent(worldObject, gamer))) {
				result.add(worldObject);
			}
		}
		return result;
	}
	
	private boolean isGamer(LienzoWorldObject worldObject, LienzoPlayer gamer) {
		// Only armies count for the gamer side. The gamer's own settlements fall into neither
		// list.
		if (worldObject instanceof LienzoArmy &&  gamer.isArmyBelongingToPlayer((LienzoArmy) worldObject)) {
			return true;
		}
		return false;
	}
	
	private boolean isOpponent(LienzoWorldObject worldObject, LienzoPlayer gamer) {
		// Every settlement but the gamer's own is a partner; subjects are listed for their tribute.
		if (worldObject instanceof LienzoSettlement && !(gamer.isOwnSettlement((LienzoSettlement) worldObject))) {
			return true;
		}
		return false;
	}

}
