/*
 * Keeps fractional amounts of goods keyed by type id, as a list of LienzoGoods entries. Every
 * count and change method first finds the entry through getExistingGoods, then creates, adjusts or
 * removes it, and the two counting changes report the new count through getGoodCount.
 */
package lienzo.game.hud.trade.data;

import java.util.Iterator;
import java.util.LinkedList;

import lienzo.game.worldobjects.LienzoGoods;

public class LienzoGoodsStorage {
  private final LinkedList<LienzoGoods> lienzoGoodsList = new LinkedList<LienzoGoods>();
  private int maxAmount = 0;

  /**
   * Lowers the entry's amount and drops the entry once it reaches zero or below, so decreasing 5
   * from 5 removes it and returns 0; an unknown type changes nothing and returns 0.
   */
  public double decreaseGoodsCount(int goodsTypeID, double countToBeDecreased) {
    LienzoGoods tmp = getExistingGoods(goodsTypeID);

    if (tmp != null) {
      tmp.decreaseAmount(countToBeDecreased);

      if (tmp.getAmount() <= 0) {
        lienzoGoodsList.remove(tmp);
      }
    }
    
    return getGoodCount(goodsTypeID);
  }

  /**
   * Unlike addGoods, any amount creates or raises the entry, including zero or negatives.
   */
  public double incrementGoodsCount(int goodsTypeID, double countToBeIncreased) {
    LienzoGoods tmp = getExistingGoods(goodsTypeID);
    if (tmp != null) {
      tmp.increaseAmount(countToBeIncreased);
    } else {
      lienzoGoodsList.add(new LienzoGoods(countToBeIncreased, goodsTypeID));
    }
    return getGoodCount(goodsTypeID);
  }

  public void addGoods(int goodsTypeID, double adding) {
    LienzoGoods tmp = null;
    // Amounts below 1 are ignored, so adding 0.5 leaves the storage unchanged.
    if (adding >= 1) {
      tmp = this.getExistingGoods(goodsTypeID);

      if (tmp == null) {
        lienzoGoodsList.add(new LienzoGoods(adding, goodsTypeID));
      } else {
        tmp.increaseAmount(adding);
      }
    }
  }

  public double getGoodCountAll() {
    double allGoodsCount = 0;
    Iterator it = lienzoGoodsList.iterator();
    while (it.hasNext()) {
      allGoodsCount += ((LienzoGoods) it.next()).getAmount();
    }
    return allGoodsCount;
  }

  public double getGoodCount(int type) {
    LienzoGoods tmp = getExistingGoods(type);
    if (tmp != null) {
      return tmp.getAmount();
    } else {
      return 0;
    }
  }

  /**
   * Scans the whole list and keeps the last entry whose type matches; returns null when none does.
   */
  public LienzoGoods getExistingGoods(int type) {
    LienzoGoods result = null, tmp = null;
    Iterator it = lienzoGoodsList.iterator();

    while (it.hasNext()) {
      tmp = (LienzoGoods) it.next();
      if (tmp.getWorldObjectType() == type) {
        result = tmp;
      }
    }

    return result;
  }

  /**
   * Entries stay in the list with amount 0, so every count reads 0 until goods are added again.
   */
  public void empty() {
    Iterator it = lienzoGoodsList.iterator();

    while (it.hasNext()) {
      ((LienzoGoods) it.next()).setAmount(0);
    }
  }

  public LinkedList<LienzoGoods> getGoodsList() {
    return lienzoGoodsList;
  }

  public int getMaxAmount() {
    return maxAmount;
  }

  public void setMaxAmount(int maxAmount) {
    this.maxAmount = maxAmount;
  }
}
