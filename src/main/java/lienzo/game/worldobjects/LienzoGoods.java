package lienzo.game.worldobjects;

import lienzo.engine.userinterface.list.LienzoLitstingObjectInterface;
import lienzo.engine.userinterface.list.LienzoWorldObjectListPanel;
import lienzo.game.worldobjects.army.LienzoWorldObjectAmountInterface;
import lienzo.main.LienzoDataHandler;

/**
 * <b>LienzoGoods</b> is a physical game object of the world. It represents the following specials world objects types:
 * supplies, equipment, valuables, cacao, quetzal. They can be split into different amounts and used as payment in the
 * game.
 * */
public class LienzoGoods extends LienzoWorldObject implements LienzoLitstingObjectInterface, LienzoWorldObjectAmountInterface {
  /**type ID of a supplies*/
  public static final int GOODS_TYPE_SUPPLIES = 1;

  /**type ID of a equipment*/
  public static final int GOODS_TYPE_EQUIPMENT = 2;

  /**type ID of a valuables*/
  public static final int GOODS_TYPE_VALUABLES = 3;

  /**type ID of a cacao*/
  public static final int GOODS_TYPE_CACAO = 4;

  /**type ID of a quetzal*/
  public static final int GOODS_TYPE_QUETZAL = 5;

  /**amount count of the goods<br>default the value is 0*/
  private double goodsCount = 0.0;

  /**<b>int</b> basic trade value of the goods*/
  private final int goodsBaseTradeValue;

  /**
   * Creates a new goods object according to the given world object type ID without count.
   * @param goodsTypeID {@link #worldObjectTypeID}<br>
   *  {@value #GOODS_TYPE_SUPPLIES} - supplies<br>
   *  {@value #GOODS_TYPE_EQUIPMENT} - equipment<br>
   *  {@value #GOODS_TYPE_VALUABLES} - valuables<br>
   *  {@value #GOODS_TYPE_CACAO} - cacao<br>
   *  {@value #GOODS_TYPE_QUETZAL} - quetzal<br>
   */
  public LienzoGoods (int goodsTypeID) {
    super(goodsTypeID);
    loadIdentifier(goodsTypeID);
    reloadPlayingfieldPresentation();
    setName();
    prepareListPanel();
    // This is a final field, so each constructor assigns it exactly once. It is looked up by type
    // name from the loaded goods data.
    goodsBaseTradeValue = loadGoodsBaseTradeValue(goodsTypeID);
  }

  /**
   * Creates a new goods object according to the given world object type ID with count.
   * @param goodsTypeID {@link #worldObjectTypeID}<br>
   *  {@value #GOODS_TYPE_SUPPLIES} - supplies<br>
   *  {@value #GOODS_TYPE_EQUIPMENT} - equipment<br>
   *  {@value #GOODS_TYPE_VALUABLES} - valuables<br>
   *  {@value #GOODS_TYPE_CACAO} - cacao<br>
   *  {@value #GOODS_TYPE_QUETZAL} - quetzal<br>
   * @param goodCount goods count of the object
   */
  public LienzoGoods (double goodCount, int goodsTypeID) {
    super(goodsTypeID);
    loadIdentifier(goodsTypeID);
    // The count is set before the list panel is prepared. This constructor otherwise matches the
    // one without a count.
    this.goodsCount = goodCount;
    reloadPlayingfieldPresentation();
    setName();
    prepareListPanel();
    goodsBaseTradeValue = loadGoodsBaseTradeValue(goodsTypeID);
  }

  /**
   * Loads all necessary identifier information according to the given world object type ID.
   * @param goodsTypeID {@link #worldObjectTypeID}<br>
   *  {@value #GOODS_TYPE_SUPPLIES} - supplies<br>
   *  {@value #GOODS_TYPE_EQUIPMENT} - equipment<br>
   *  {@value #GOODS_TYPE_VALUABLES} - valuables<br>
   *  {@value #GOODS_TYPE_CACAO} - cacao<br>
   *  {@value #GOODS_TYPE_QUETZAL} - quetzal<br>
   * */
  private void loadIdentifier (final int goodsTypeID) {
    switch (goodsTypeID) {
      case LienzoGoods.GOODS_TYPE_SUPPLIES:baseIdentifier = "goodsSupplies";break;
      case LienzoGoods.GOODS_TYPE_EQUIPMENT:baseIdentifier = "goodsEquipment";break;
      case LienzoGoods.GOODS_TYPE_VALUABLES:baseIdentifier = "goodsValuables";break;
      case LienzoGoods.GOODS_TYPE_CACAO:baseIdentifier = "goodsCacao";break;
      case LienzoGoods.GOODS_TYPE_QUETZAL:baseIdentifier = "goodsQuetzal";break;
    }
    // For an unknown type ID, baseIdentifier is not changed by the switch, and identifier copies
    // whatever value it already had.
    identifier = baseIdentifier;
  }

  /**
   * Loads the {@link #goodsBaseTradeValue} according to the given world object type ID.
   * @param goodsTypeID {@link #worldObjectTypeID}<br>
   *  {@value #GOODS_TYPE_SUPPLIES} - supplies<br>
   *  {@value #GOODS_TYPE_EQUIPMENT} - equipment<br>
   *  {@value #GOODS_TYPE_VALUABLES} - valuables<br>
   *  {@value #GOODS_TYPE_CACAO} - cacao<br>
   *  {@value #GOODS_TYPE_QUETZAL} - quetzal<br>
   * @return <b>int</b> trade value of the goods
   * */
  private int loadGoodsBaseTradeValue (final int goodsTypeID) {
    switch (goodsTypeID) {
      case LienzoGoods.GOODS_TYPE_SUPPLIES:return LienzoDataHandler.getGoodsData("supplies").getTradeValue();
      case LienzoGoods.GOODS_TYPE_EQUIPMENT:return LienzoDataHandler.getGoodsData("equipment").getTradeValue();
      case LienzoGoods.GOODS_TYPE_VALUABLES:return LienzoDataHandler.getGoodsData("valuables").getTradeValue();
      case LienzoGoods.GOODS_TYPE_CACAO:return LienzoDataHandler.getGoodsData("cacao").getTradeValue();
      case LienzoGoods.GOODS_TYPE_QUETZAL:return LienzoDataHandler.getGoodsData("quetzal").getTradeValue();
      // An unknown type ID falls back to the trade value of supplies.
      default:return LienzoDataHandler.getGoodsData("supplies").getTradeValue();
    }
  }

  /**
   * Reloads the presentation texture which are represented on the playing field according to the given world object type ID.
   * */
  @Override
  public void reloadPlayingfieldPresentation () {
    // An unknown type ID sets no image.
    switch (worldObjectTypeID) {
      case GOODS_TYPE_SUPPLIES:super.setImage(LienzoDataHandler.getBufferedTexture("goodsSupplies"));break;
      case GOODS_TYPE_EQUIPMENT:super.setImage(LienzoDataHandler.getBufferedTexture("goodsEquipment"));break;
      case GOODS_TYPE_VALUABLES:super.setImage(LienzoDataHandler.getBufferedTexture("goodsValuables"));break;
      case GOODS_TYPE_CACAO:super.setImage(LienzoDataHandler.getBufferedTexture("goodsCacao"));break;
      case GOODS_TYPE_QUETZAL:super.setImage(LienzoDataHandler.getBufferedTexture("goodsQuetzal"));break;
    }
  }

  /**
   * Prepares an empty {@link #listPanel}.
   * */
  @Override
  protected void prepareListPanel () {
    listPanel = new LienzoWorldObjectListPanel(texture, getName(), "");
  }

  /**
   * Reloads the information text of the object.
   * */
  @Override
  protected void reloadListPanelData () {
    // The amount is cast to int for display, so 12.9 is shown as 12. The trade value shown is the
    // base value, not the amount multiplied by it.
    listPanel.reloadWorldObjectInformationText((int)getAmount() + " / " + goodsBaseTradeValue);
    listPanel.setToolTipText("<html><body>" + "<b>" + getName() + "</b>" + "<br>" + LienzoDataHandler.getUIDescriptionPlain("ui_market_amount") + ": " + ((int)getAmount()) + "<br>" + LienzoDataHandler.getUIDescriptionPlain("ui_market_tradevalue") + ": " + goodsBaseTradeValue + "</body></html>");
  }

  /**
   * Gets the basic trade value of the goods.
   * @return <b>int</b> base trade value
   * */
  public int getGoodsTradeValue () {
    return goodsBaseTradeValue;
  }

  /**
   * Gets the current amount count of the goods.
   * @return <b>double</b> current goods amount
   * */
  @Override
  public double getAmount () {
    return goodsCount;
  }

  /**
   * Increases the goods amount by given value.
   * @param addedGoodCount value of <b>double</b>
   * */
  @Override
  public void increaseAmount (double addedGoodCount) {
    // No bound is applied, so a negative argument lowers the count and can take it below 0.
    this.goodsCount += addedGoodCount;
  }

  /**
   * Decreases the goods amount by given value.
   * @param removedGoodCount value of <b>double</b>
   * */
  @Override
  public void decreaseAmount (double removedGoodCount) {
    double goods = this.goodsCount - removedGoodCount;
    // Results at or above 0 are stored as they are, and results below 0 are reset to 0.
    // For example, 10 - 10.5 leaves 0, and 10 - 12 leaves 0.
    if (goods < 0.0) {
      this.goodsCount = 0.0;
    } else {
      this.goodsCount = goods;
    }
  }

  /**
   * Sets the goods amount to the given goods count.
   * @param goodCount value of <b>double</b>
   * */
  @Override
  public void setAmount (double goodCount) {
    // The count is stored without any check, so negative values are kept.
    this.goodsCount = goodCount;
  }

  /**
   * Replaces the original toString method to get the identifier and the current amount.
   * @return identifier name and current goods amount
   * */
  @Override
  public String toString () {
    // This shows the raw double count, for example "goodsSupplies: 12.5".
    return identifier + ": " + goodsCount;
  }

  /**
   * Sets the name of the object according to the given world object type ID.
   * */
  @Override
  protected void setName() {
    switch (worldObjectTypeID) {
      case GOODS_TYPE_SUPPLIES:name = LienzoDataHandler.getUIDescriptionPlain("ui_market_goods_supplies");break;
      case GOODS_TYPE_EQUIPMENT:name = LienzoDataHandler.getUIDescriptionPlain("ui_market_goods_equipment");break;
      case GOODS_TYPE_VALUABLES:name = LienzoDataHandler.getUIDescriptionPlain("ui_market_goods_valuables");break;
      case GOODS_TYPE_CACAO:name = LienzoDataHandler.getUIDescriptionPlain("ui_market_goods_cacao");break;
      case GOODS_TYPE_QUETZAL:name = LienzoDataHandler.getUIDescriptionPlain("ui_market_goods_quetzal");break;
      // An unknown type gets a visible placeholder name instead of a UI text.
      default:name = "/missing_name:goods/";
    }
  }

  /**
   * Clones the whole goods basic information and creates a new one.
   * @return new <b>LienzoGoods</b> with the same basic information as the original one
   * */
  @Override
  public LienzoGoods clone() {
    // Only the type and the count are copied; the new object builds its own identifier, texture,
    // name and list panel.
    LienzoGoods goods = new LienzoGoods(super.getWorldObjectType());
    goods.goodsCount = this.goodsCount;
    return goods;
  }
}
