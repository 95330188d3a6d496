/*
 * Judges whether an offered trade is acceptable by valuing every entry in the panel's offered
 * listing. Each entry is worth its trade value times its amount and counts for the side it was
 * offered from. The totals from the last validation, truncated to int, give the difference the
 * manager shows.
 */
package lienzo.game.hud.trade.manager;

import lienzo.game.hud.trade.LienzoTradePanel;
import lienzo.game.hud.trade.LienzoTradeWorldObject;
import lienzo.game.worldobjects.LienzoGoods;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.army.LienzoRegiment;

public class LienzoTradeValidator {
  private final LienzoTradePanel negotiationPanel;
  /**
   * Hold the totals from the latest validation; reset sets both to 0.
   */
  protected int currentGamerNegotiationValue = 0, currentOtherNegotiationValue = 0;

  public LienzoTradeValidator(LienzoTradePanel negotiationPanel) {
    this.negotiationPanel = negotiationPanel;
  }

  public boolean validateNegotiation(LienzoWorldObject gamer, LienzoWorldObject opponent) {
    return validateTrade(gamer, opponent);
  }

  /**
   * An empty listing gives two zero totals and passes.
   */
  private boolean validateTrade(LienzoWorldObject gamersProperty, LienzoWorldObject otherProperty) {
    int j = 0;
    double tmpChange = 0;
    double gamerTotal = 0, otherTotal = 0;

    LienzoTradeWorldObject listingObject = null;

    while (j < negotiationPanel.getOfferedGoodsListing().getLmWorldObject().size()) {
      listingObject = (LienzoTradeWorldObject) negotiationPanel.getOfferedGoodsListing().getLmWorldObject().getElementAt(j);
      tmpChange = getNegotiationValue(listingObject.getRelatedWorldObject(), listingObject.getAmount());
      if (listingObject.getPartner().equals(gamersProperty)) {
        // Entries are summed as double, so values 2.5 and 2.5 total 5.
        gamerTotal += tmpChange;
      } else {
        otherTotal += tmpChange;
      }
      j++;
    }
    // Truncation drops fractions, so a total of 12.9 is stored as 12.
    currentGamerNegotiationValue = (int) gamerTotal;
    currentOtherNegotiationValue = (int) otherTotal;

    // Equal totals pass, so offering 3 goods worth 4 each (12) against 2 goods worth 6 each (12)
    // is accepted.
    if (gamerTotal >= otherTotal) {
      return true;
    } else {
      return false;
    }
  }

  private double getNegotiationValue(LienzoWorldObject offeredWorldObject, double amount) {
    if (offeredWorldObject instanceof LienzoGoods) {
      return ((LienzoGoods) offeredWorldObject).getGoodsTradeValue() * amount;
    } else if (offeredWorldObject instanceof LienzoRegiment) {
      return ((LienzoRegiment) offeredWorldObject).getTradeValue() * amount;
    }
    // Objects other than goods and regiments add nothing to either total.
    return 0;
  }

  public void reset() {
    currentGamerNegotiationValue = 0;
    currentOtherNegotiationValue = 0;
  }

  /**
   * Positive when the gamer's side offers more; a total of 12 against 10 gives 2.
   */
  public int getTradeValueDifference() {
    return currentGamerNegotiationValue - currentOtherNegotiationValue;
  }
}
