/*
 * Opens the trade panel for the currently selected hexagon and picks the two trading sides from
 * the objects on it. The player's own armies form one side and the qualifying settlements the
 * other. A single candidate on each side starts the negotiation directly; otherwise both lists go
 * to the HUD's choosing step.
 */
package lienzo.game.hud.trade.manager;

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

public class LienzoCallTrade extends AbstractAction {

  @Override
  public void actionPerformed(ActionEvent e) {
    LienzoDataHandler.showHUDActionPanel(1);
    loadDefaultNegotiation();
  }

  private void loadDefaultNegotiation() {
    LienzoHexagon tmp = LienzoDataHandler.getCurrentSeletedHexagon();
    LinkedList<LienzoWorldObject> tmpOtherProps = loadTradeList(tmp.getWorldObjectList(), false);
    LinkedList<LienzoWorldObject> tmpMyProps = loadTradeList(tmp.getWorldObjectList(), true);
    // Two armies against one settlement, or an empty side, falls through to the choosing step.
    if (tmpOtherProps.size() == 1 && tmpMyProps.size() == 1) {
      LienzoDataHandler.getHUD().reloadTrade(tmpMyProps.getFirst(), tmpOtherProps.getFirst());
    } else {
      LienzoDataHandler.getHUD().reloadChoosingManger(tmpMyProps, tmpOtherProps, 2);
    }
  }

  /**
   * Filters the hexagon's objects and keeps their order. The flag picks which test applies, since
   * && binds tighter than ||.
   */
  private LinkedList<LienzoWorldObject> loadTradeList(LinkedList<LienzoWorldObject> toBeAdded, boolean addSubjectsOfPlayer) {
    LinkedList<LienzoWorldObject> result = new LinkedList<LienzoWorldObject>();
    LienzoPlayer player = LienzoDataHandler.session.getGamer();
    LienzoWorldObject tmp = null;

    Iterator<LienzoWorldObject> it = toBeAdded.iterator();

    while (it.hasNext()) {
      tmp = it.next();
      if (addSubjectsOfPlayer && isGamer(tmp, player) || !addSubjectsOfPlayer && isOpponent(tmp, player)) {
        result.add(tmp);
      }
    }
    return result;
  }

  private boolean isGamer(LienzoWorldObject worldObject, LienzoPlayer gamer) {
    // Only armies the player owns qualify; settlements and other objects never count for the
    // player's side.
    if (worldObject instanceof LienzoArmy && gamer.isArmyBelongingToPlayer((LienzoArmy) worldObject)) {
      return true;
    } else {
      return false;
    }
  }

  private boolean isOpponent(LienzoWorldObject worldObject, LienzoPlayer gamer) {
    // A settlement counts if it fails both ownership checks or is a market. One that
    // passes either check counts only as a market.
    if (worldObject instanceof LienzoSettlement && (!gamer.isSubjectSettlement((LienzoSettlement) worldObject) && !gamer.isOwnSettlement((LienzoSettlement) worldObject) || worldObject.isWorldObjectType(LienzoSettlement.SETTLEMENT_TYPE_ID_MARKET))) {
      return true;
    } else {
      return false;
    }
  }
}
