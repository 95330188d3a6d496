package lienzo.game.hud.trade.manager;

import java.util.Iterator;

import lienzo.game.hud.trade.LienzoTradePanel;
import lienzo.game.hud.trade.LienzoTradeWorldObject;
import lienzo.game.hud.trade.data.LienzoGoodsStorage;
import lienzo.game.worldobjects.LienzoGoods;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.LienzoWorldObjectGoodsStorageInterface;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.army.LienzoRegiment;
import lienzo.game.worldobjects.settlement.LienzoSettlement;

/**
 * Fills the trade partner listing from one side's goods and, for a settlement, its army's
 * regiments.
 */
public class LienzoTradeDataLoader {
  private final LienzoTradePanel tradePanel;
  
  public LienzoTradeDataLoader(LienzoTradePanel tradePanel) {
    this.tradePanel = tradePanel;
  }
  
  /**
   * The partner listing is cleared first so repeated loads do not stack entries; the offered
   * listing is left as is.
   */
  public void loadTrade(LienzoWorldObject worldObject) {
    tradePanel.getTradePartnerGoodsListing().reset();
    loadGoods(worldObject);
    if (worldObject instanceof LienzoSettlement) {
      loadMercenaries(((LienzoSettlement) worldObject).getArmy());
    }
  }

  public void loadGoods(LienzoWorldObject worldObject) {
    if (worldObject instanceof LienzoWorldObjectGoodsStorageInterface) {
      LienzoGoodsStorage storage = ((LienzoWorldObjectGoodsStorageInterface) worldObject).getGoodStorage();
      LienzoGoods goods = null;

      Iterator it = storage.getGoodsList().iterator();

      while (it.hasNext()) {
        goods = (LienzoGoods) it.next();
        // Amounts under 1 are hidden, and goods already offered are skipped so the same object
        // cannot be listed twice.
        if (goods.getAmount() >= 1 && !isGoodsInOfferList(goods)) {
          tradePanel.getTradePartnerGoodsListing().getLmWorldObject().addElement(goods);
        }
      }
    } else {
      return;
    }
  }

  private boolean isGoodsInOfferList(LienzoWorldObject worldObject) {
    LienzoTradeWorldObject tmp = null;

    for (int i = 0; i < tradePanel.getOfferedGoodsListing().getLmWorldObject().size(); i++) {
      tmp = (LienzoTradeWorldObject) tradePanel.getOfferedGoodsListing().getLmWorldObject().getElementAt(i);
      // Compares by identity with the wrapped object, not by goods type.
      if (tmp.getRelatedWorldObject() == worldObject) {
        return true;
      }
    }

    return false;
  }

  private void loadMercenaries(LienzoArmy mercenaries) {
    // A settlement without an army adds no regiments.
    if (mercenaries != null) {
      Iterator<LienzoRegiment> it = mercenaries.getRegimentList().iterator();
      while (it.hasNext()) {
        tradePanel.getTradePartnerGoodsListing().getLmWorldObject().addElement(it.next());
      }
    } else {
      return;
    }
  }
}
