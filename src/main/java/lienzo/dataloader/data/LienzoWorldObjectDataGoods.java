/*
 * Holds one goods entry: an id fixed at construction and a trade value that starts at zero until
 * setTradeValue changes it.
 */
package lienzo.dataloader.data;

public class LienzoWorldObjectDataGoods {
    private final String id;
    private int tradeValue = 0;


    public LienzoWorldObjectDataGoods(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public int getTradeValue() {
        return tradeValue;
    }

    public void setTradeValue(int tradeValue) {
        this.tradeValue = tradeValue;
    }
}
