/*
 * Wraps one world object offered in a trade, pairs it with its trade partner and tracks a chosen
 * amount between 0 and the object's available amount. The upper bound and the trade value are read
 * once in the constructor, and then the row panel is built from them. changeAmount and setAmount
 * both clamp the amount and push the new figures to that panel, which listings obtain through
 * getListPanel.
 */
package lienzo.game.hud.trade;

import lienzo.engine.userinterface.list.LienzoLitstingObjectInterface;
import lienzo.engine.userinterface.panel.LienzoColoredPanel;
import lienzo.game.worldobjects.LienzoGoods;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.army.LienzoRegiment;
import lienzo.game.worldobjects.army.LienzoWorldObjectAmountInterface;

public class LienzoTradeWorldObject implements LienzoLitstingObjectInterface {

    // ATTRIBUTES
    // /////////////////
    private final LienzoWorldObject relatedWorldObject, partner;
    /**
     * Fixed at construction. Objects without the amount interface get 0, which pins every later
     * amount to 0.
     */
    private final double maxAmount;
    private final int tradeValue;
    private double amount = 0;

    private LienzoTradeWorldObjectPanel infoPanel;

    // METHODS
    // /////////////////
    public LienzoTradeWorldObject(LienzoWorldObject relatedWorldObject, LienzoWorldObject partner) {
        this.relatedWorldObject = relatedWorldObject;
        this.partner = partner;

        // Both values are computed before initTradePanel because the panel constructor displays
        // the trade value.
        maxAmount = getMaxAmount(this.relatedWorldObject);
        tradeValue = getTradeValue(this.relatedWorldObject);

        initTradePanel();
    }

    private double getMaxAmount(LienzoWorldObject relatedWorldObject) {
        if (relatedWorldObject instanceof LienzoWorldObjectAmountInterface) {
            return ((LienzoWorldObjectAmountInterface) relatedWorldObject).getAmount();
        }

        return 0;
    }

    private int getTradeValue(LienzoWorldObject relatedWorldObject) {
        if (relatedWorldObject instanceof LienzoGoods) {
            return ((LienzoGoods) relatedWorldObject).getGoodsTradeValue();
        } else if (relatedWorldObject instanceof LienzoRegiment) {
            return ((LienzoRegiment) relatedWorldObject).getTradeValue();
        }

        return 0;
    }

    /**
     * Adds a signed delta and then clamps the result. For example, with amount 3 and max 5, +4
     * gives 7, stored as 5; a following -10 gives -5, stored as 0. The label shows the amount cut
     * to an int, so 2.7 appears as 2.
     */
    public void changeAmount(double amount) {
        double newAmount = this.amount + amount;

        if (newAmount > maxAmount) {
            this.amount = maxAmount;
        } else if (newAmount < 0) {
            this.amount = 0;
        } else {
            this.amount = newAmount;
        }

        infoPanel.reloadAmount(((int) this.amount) + "", tradeValue + "");
    }

    /**
     * An absolute setter with the same bounds as changeAmount: a negative input first becomes 0,
     * then the upper bound is applied.
     */
    public void setAmount(int amount) {
        this.amount = amount;

        if (this.amount < 0) {
            this.amount = 0;
        }

        if (this.amount > maxAmount) {
            this.amount = maxAmount;
        }

        infoPanel.reloadAmount(((int) this.amount) + "", tradeValue + "");
    }

    // GETTER AND SETTER
    // /////////////////
    public double getAmount() {
        return amount;
    }

    @Override
    public LienzoColoredPanel getListPanel() {
        return infoPanel;
    }

    /**
     * Public, so calling it again replaces the panel that getListPanel returns; the new panel
     * shows 0 until the next amount change.
     */
    public void initTradePanel() {
        infoPanel = new LienzoTradeWorldObjectPanel(relatedWorldObject.getTexture(),
                relatedWorldObject.getName(), partner.getTexture(), tradeValue);
    }

    public LienzoWorldObject getRelatedWorldObject() {
        return relatedWorldObject;
    }

    public LienzoWorldObject getPartner() {
        return partner;
    }
}
