package lienzo.game.worldobjects;

import lienzo.engine.userinterface.list.LienzoLitstingObjectInterface;
import lienzo.engine.userinterface.list.LienzoWorldObjectListPanel;
import lienzo.game.hud.trade.data.LienzoGoodsStorage;
import lienzo.main.LienzoDataHandler;
import lienzo.toolkit.LienzoMath;

/**
 * <b>LienzoEcologicalObject</b> is a physical game object of the world. It represents the following material ecological
 * types of the world map: trees, mountains, hills, lakes, plants. They have an influence on the player's units in terms of their
 * use as travel aids and can have resources in them.
 * */
public class LienzoEcologicalObject extends LienzoWorldObject implements LienzoLitstingObjectInterface {
  /**type ID of a tree*/
  public static final int ECO_OBJECT_TYPE_ID_TREE = 1;

  /**type ID of a mountain*/
  public static final int ECO_OBJECT_TYPE_ID_MOUNTAIN = 2;

  /**type ID of a volcano*/
  public static final int ECO_OBJECT_TYPE_ID_VOLCANO = 3;

  /**type ID of a hill*/
  public static final int ECO_OBJECT_TYPE_ID_HILL = 4;

  /**type ID of a lake*/
  public static final int ECO_OBJECT_TYPE_ID_LAKE = 5;

  /**type ID of a maguey*/
  public static final int ECO_OBJECT_TYPE_ID_MAGUEY = 6;

  /**type ID of tule grass*/
  public static final int ECO_OBJECT_TYPE_ID_TULE_GRASS = 7;

  /**type ID of camoxtli*/
  public static final int ECO_OBJECT_TYPE_ID_CAMOXTLI = 8;

  /**type ID of xiltotli*/
  public static final int ECO_OBJECT_TYPE_ID_XILTOTLI = 9;

  /**type ID of cotton*/
  public static final int ECO_OBJECT_TYPE_ID_COTTON = 10;

  /**type ID of agave*/
  public static final int ECO_OBJECT_TYPE_ID_AGAVE = 11;

  /**type ID of a plant*/
  public static final int ECO_OBJECT_TYPE_ID_PLANT = 12;

  /**type ID of a river*/
  public static final int ECO_OBJECT_TYPE_ID_RIVER = 13;

  /**start count<br>hard-coded<br>{@value}*/
  protected static final int TREE_SUPPLIES_START_COUNT_MIN = 3000;

  /**start count<br>hard-coded<br>{@value}*/
  protected static final int TREE_SUPPLIES_START_COUNT_MAX = 5000;

  /**start count<br>hard-coded<br>{@value}*/
  protected static final int TREE_EQUIPMENT_START_COUNT_MIN = 2000;

  /**start count<br>hard-coded<br>{@value}*/
  protected static final int TREE_EQUIPMENT_START_COUNT_MAX = 4000;

  /**start count<br>hard-coded<br>{@value}*/
  protected static final int LAKE_SUPPLIES_START_COUNT_MIN = 6000;

  /**start count<br>hard-coded<br>{@value}*/
  protected static final int LAKE_SUPPLIES_START_COUNT_MAX = 7000;

  /**start count<br>hard-coded<br>{@value}*/
  protected static final int LAKE_VALUABLES_START_COUNT_MIN = 500;

  /**start count<br>hard-coded<br>{@value}*/
  protected static final int LAKE_VALUABLES_START_COUNT_MAX = 1000;

  /**start count<br>hard-coded<br>{@value}*/
  protected static final int MAGUEY_SUPPLIES_START_COUNT_MIN = 4000;

  /**start count<br>hard-coded<br>{@value}*/
  protected static final int MAGUEY_SUPPLIES_START_COUNT_MAX = 6000;

  /**start count<br>hard-coded<br>{@value}*/
  protected static final int TULE_GRASS_SUPPLIES_START_COUNT_MIN = 4000;

  /**start count<br>hard-coded<br>{@value}*/
  protected static final int TULE_GRASS_SUPPLIES_START_COUNT_MAX = 6000;

  /**start count<br>hard-coded<br>{@value}*/
  protected static final int CAMOXTLI_SUPPLIES_START_COUNT_MIN = 4000;

  /**start count<br>hard-coded<br>{@value}*/
  protected static final int CAMOXTLI_SUPPLIES_START_COUNT_MAX = 6000;

  /**start count<br>hard-coded<br>{@value}*/
  protected static final int XILTOTLI_SUPPLIES_START_COUNT_MIN = 4000;

  /**start count<br>hard-coded<br>{@value}*/
  protected static final int XILTOTLI_SUPPLIES_START_COUNT_MAX = 6000;

  /**start count<br>hard-coded<br>{@value}*/
  protected static final int COTTON_SUPPLIES_START_COUNT_MIN = 4000;

  /**start count<br>hard-coded<br>{@value}*/
  protected static final int COTTON_SUPPLIES_START_COUNT_MAX = 6000;

  /**start count<br>hard-coded<br>{@value}*/
  protected static final int AGAVE_SUPPLIES_START_COUNT_MIN = 4000;

  /**start count<br>hard-coded<br>{@value}*/
  protected static final int AGAVE_SUPPLIES_START_COUNT_MAX = 6000;

  /**<b>int</b> subtracted rounds when crossing object's hexagon*/
  protected final int speedRoundMinusPoint;

  /**<b>LienzoGoodsStorage</b> of resources of the object*/
  protected final LienzoGoodsStorage resources = new LienzoGoodsStorage();

  /**<b>double</b> available supplies in the object*/
  protected double hiddenSupplies = prepareHiddenSupplies();

  /**<b>double</b> available equipment in the object*/
  protected double hiddenEquipment = prepareHiddenEquipments();

  /**<b>double</b> available valuables in the object*/
  protected double hiddenValuables = prepareHiddenValuables();

/**
 * Creates a new ecological object according to the given world object type ID.
 * @param ecoObjectID {@link #worldObjectTypeID}<br>
 *  {@value #ECO_OBJECT_TYPE_ID_TREE} - tree<br>
 *  {@value #ECO_OBJECT_TYPE_ID_MOUNTAIN} - mountain<br>
 *  {@value #ECO_OBJECT_TYPE_ID_VOLCANO} - volcano<br>
 *  {@value #ECO_OBJECT_TYPE_ID_HILL} - hill<br>
 *  {@value #ECO_OBJECT_TYPE_ID_LAKE} - lake<br>
 *  {@value #ECO_OBJECT_TYPE_ID_MAGUEY} - maguey<br>
 *  {@value #ECO_OBJECT_TYPE_ID_TULE_GRASS} - tule grass<br>
 *  {@value #ECO_OBJECT_TYPE_ID_CAMOXTLI} - camoxtli<br>
 *  {@value #ECO_OBJECT_TYPE_ID_XILTOTLI} - xiltotli<br>
 *  {@value #ECO_OBJECT_TYPE_ID_COTTON} - cotton<br>
 *  {@value #ECO_OBJECT_TYPE_ID_AGAVE} - agave<br>
 *  {@value #ECO_OBJECT_TYPE_ID_PLANT} - plant<br>
 *  {@value #ECO_OBJECT_TYPE_ID_RIVER} - river<br>
 */
  public LienzoEcologicalObject(int ecoObjectID) {
    super(ecoObjectID);
    // By this point super(ecoObjectID) has returned and the field initializers have run, so
    // resources already exists and the three hidden amounts are already drawn.
    this.speedRoundMinusPoint = prepareSpeedRoundMinusPoint(ecoObjectID);
    // This must come before reloadPlayingfieldPresentation, because the texture is looked up by
    // the identifier set here.
    prepareInformation(ecoObjectID);
    reloadPlayingfieldPresentation();
    // The name must be set before prepareListPanel, because the list panel is built from name.
    setName();
    prepareListPanel();
  }

  /**
   * Prepares the initial amount of hidden supplies in the object. Half of the objects get hidden supplies.
   * @return <b>double</b> hidden supplies
   * */
  private double prepareHiddenSupplies () {
    // Math.random() returns a value in [0, 1), so this branch is taken about half the time; the
    // other half keep no hidden supplies.
    if (Math.random() >= 0.5) {
      return LienzoMath.getValueBetween(100, 1000);
    }
    return 0;
  }

  /**
   * Prepares the initial amount of hidden equipment in the object. Half of the objects get hidden equipment.
   * @return <b>double</b> hidden equipment
   * */
  private double prepareHiddenEquipments () {
    // About half of the objects get hidden equipment; the rest start at 0.
    if (Math.random() >= 0.5) {
      return LienzoMath.getValueBetween(20, 300);
    }
    return 0;
  }

  /**
   * Prepares the initial amount of hidden valuables in the object. Half of the objects get hidden valuables.
   * @return <b>double</b> hidden valuables
   * */
  private double prepareHiddenValuables () {
    // About half of the objects get hidden valuables; the rest start at 0.
    if (Math.random() >= 0.5) {
      return LienzoMath.getValueBetween(5, 100);
    }
    return 0;
  }

  /**
   * Prepares the <b>int</b> speedRoundMinusPoint of a new object according to the world objects type ID.
   * @param ecoObjectID related world objects type ID
   * @return <b>int</b> speedRoundMinusPoint
   * */
  private int prepareSpeedRoundMinusPoint (final int ecoObjectID) {
    // Each value is the number of rounds subtracted when a hexagon holding this object is crossed.
    // Mountain and volcano cost 3; hill, lake and river cost 2; tree and every other type cost 1.
    switch (ecoObjectID) {
      case ECO_OBJECT_TYPE_ID_TREE:return 1;
      case ECO_OBJECT_TYPE_ID_MOUNTAIN:return 3;
      case ECO_OBJECT_TYPE_ID_VOLCANO:return 3;
      case ECO_OBJECT_TYPE_ID_HILL:return 2;
      case ECO_OBJECT_TYPE_ID_LAKE:return 2;
      case ECO_OBJECT_TYPE_ID_RIVER:return 2;
      default:return 1;
    }
  }

  /**
   * Prepares all related information and data according to the given world object type ID.
   * @param ecoObjectID related world objects type ID
   * */
  private void prepareInformation (final int ecoObjectID) {
    switch (ecoObjectID) {
      case ECO_OBJECT_TYPE_ID_TREE:
        // A tree holds both supplies and equipment, each drawn from its own MIN..MAX range.
        resources.addGoods(LienzoGoods.GOODS_TYPE_SUPPLIES, LienzoMath.getValueBetween(TREE_SUPPLIES_START_COUNT_MIN, TREE_SUPPLIES_START_COUNT_MAX));
        resources.addGoods(LienzoGoods.GOODS_TYPE_EQUIPMENT, LienzoMath.getValueBetween(TREE_EQUIPMENT_START_COUNT_MIN, TREE_EQUIPMENT_START_COUNT_MAX));
        identifier = "tree" + (LienzoMath.getValueBetween(1, 4));
        hitpointsMaxValue = 1000;
        break;
      // Mountain has no break, so it falls through into the volcano case and ends with the same
      // identifier and hitpoints.
      case ECO_OBJECT_TYPE_ID_MOUNTAIN:identifier = "volcano";hitpointsMaxValue = 1000;
      case ECO_OBJECT_TYPE_ID_VOLCANO:identifier = "volcano";hitpointsMaxValue = 1000;break;
      case ECO_OBJECT_TYPE_ID_HILL:identifier = "hillHorizontal";hitpointsMaxValue = 1000;break;
      case ECO_OBJECT_TYPE_ID_LAKE:
        resources.addGoods(LienzoGoods.GOODS_TYPE_SUPPLIES, LienzoMath.getValueBetween(LAKE_SUPPLIES_START_COUNT_MIN, LAKE_SUPPLIES_START_COUNT_MAX));
        resources.addGoods(LienzoGoods.GOODS_TYPE_VALUABLES, LienzoMath.getValueBetween(LAKE_VALUABLES_START_COUNT_MIN, LAKE_VALUABLES_START_COUNT_MAX));
        identifier = "lake" + (LienzoMath.getValueBetween(1, 2));
        hitpointsMaxValue = 1000;
        break;
      case ECO_OBJECT_TYPE_ID_MAGUEY:
        resources.addGoods(LienzoGoods.GOODS_TYPE_SUPPLIES, LienzoMath.getValueBetween(MAGUEY_SUPPLIES_START_COUNT_MIN, MAGUEY_SUPPLIES_START_COUNT_MAX));
        identifier = "maguey";
        hitpointsMaxValue = 1000;
        break;
      case ECO_OBJECT_TYPE_ID_TULE_GRASS:
        resources.addGoods(LienzoGoods.GOODS_TYPE_SUPPLIES, LienzoMath.getValueBetween(TULE_GRASS_SUPPLIES_START_COUNT_MIN, TULE_GRASS_SUPPLIES_START_COUNT_MAX));
        identifier = "tuleGrass";
        hitpointsMaxValue = 1000;
        break;
      case ECO_OBJECT_TYPE_ID_CAMOXTLI:
        resources.addGoods(LienzoGoods.GOODS_TYPE_SUPPLIES, LienzoMath.getValueBetween(CAMOXTLI_SUPPLIES_START_COUNT_MIN, CAMOXTLI_SUPPLIES_START_COUNT_MAX));
        identifier = "camoxtli";
        hitpointsMaxValue = 1000;
        break;
      case ECO_OBJECT_TYPE_ID_XILTOTLI:
        resources.addGoods(LienzoGoods.GOODS_TYPE_SUPPLIES, LienzoMath.getValueBetween(XILTOTLI_SUPPLIES_START_COUNT_MIN, XILTOTLI_SUPPLIES_START_COUNT_MAX));
        identifier = "xiltotli";
        hitpointsMaxValue = 1000;
        break;
      case ECO_OBJECT_TYPE_ID_COTTON:
        // Cotton stores its amount as equipment but draws it from the cotton start range.
        resources.addGoods(LienzoGoods.GOODS_TYPE_EQUIPMENT, LienzoMath.getValueBetween(COTTON_SUPPLIES_START_COUNT_MIN, COTTON_SUPPLIES_START_COUNT_MAX));
        identifier = "cotton";
        hitpointsMaxValue = 1000;
        break;
      case ECO_OBJECT_TYPE_ID_AGAVE:
        resources.addGoods(LienzoGoods.GOODS_TYPE_SUPPLIES, LienzoMath.getValueBetween(AGAVE_SUPPLIES_START_COUNT_MIN, AGAVE_SUPPLIES_START_COUNT_MAX));
        identifier = "agave";
        hitpointsMaxValue = 1000;
        break;
      // Plant sets neither identifier nor hitpointsMaxValue, so it keeps whatever values it had
      // before this switch, and the two lines after the switch copy them.
      case ECO_OBJECT_TYPE_ID_PLANT:break;
      case ECO_OBJECT_TYPE_ID_RIVER:
        identifier = "riverHorizontal";
        hitpointsMaxValue = 1000;
        break;
    }
    // Every object starts at full hitpoints, so this must stay after the switch that sets the
    // maximum.
    hitpoints = hitpointsMaxValue;
    // The base identifier keeps the drawn texture variant, for example "tree3" or "lake1", so
    // later reloads reuse the same variant.
    baseIdentifier = identifier;
  }

  /**
   * Reloads the presentation texture which are represented on the playing field.
   * */
  @Override
  public void reloadPlayingfieldPresentation () {
    // The texture is looked up by the current identifier, so prepareInformation must run before
    // the first call.
    super.setImage(LienzoDataHandler.getBufferedTexture(identifier));
  }

  /**
   * Prepares an empty {@link #listPanel}.
   * */
  @Override
  protected void prepareListPanel () {
    listPanel = new LienzoWorldObjectListPanel(texture, name, "");
  }

  /**
   * Reloads the information text of the object.
   * */
  @Override
  protected void reloadListPanelData () {
    // The amounts are cast to int for display, which drops the fraction: 523.8 is shown as 523.
    listPanel.reloadWorldObjectInformationText(LienzoDataHandler.getUIDescriptionPlain("ui_ecological_object_hidden_goods") + ": " + (int)hiddenSupplies + " / " + (int)hiddenEquipment + " / " + (int)hiddenValuables);
    listPanel.setToolTipText("<html><body>" + "<b>" + getName() + "</b>" + "<br>" + LienzoDataHandler.getUIDescriptionPlain("ui_market_goods_supplies") + ": " + (int)hiddenSupplies + "<br>" + LienzoDataHandler.getUIDescriptionPlain("ui_market_goods_equipment") + ": " + (int)hiddenEquipment + "<br>" + LienzoDataHandler.getUIDescriptionPlain("ui_market_goods_valuables") + ": " + (int)hiddenValuables + "</body></html>");
  }

  /**
   * Gets a resource count of an ecological object.
   * @param goodsTypeID goods type ID of the resource
   * @return <b>double</b> resource count
   * */
  public double getResourceCount (int goodsTypeID) {
    return resources.getGoodCount(goodsTypeID);
  }

  /**
   * Sets the name of the object according to the given world object type ID.
   * */
  @Override
  protected void setName() {
    // This switches on the type stored by the base class, not on a parameter, so it relies on
    // super(ecoObjectID) having stored it.
    switch (worldObjectTypeID) {
      case ECO_OBJECT_TYPE_ID_TREE:name = LienzoDataHandler.getUIDescriptionPlain("ui_title_tree");break;
      case ECO_OBJECT_TYPE_ID_MOUNTAIN:name = LienzoDataHandler.getUIDescriptionPlain("ui_title_mountain");break;
      case ECO_OBJECT_TYPE_ID_HILL:name = LienzoDataHandler.getUIDescriptionPlain("ui_title_hill");break;
      case ECO_OBJECT_TYPE_ID_LAKE:name = LienzoDataHandler.getUIDescriptionPlain("ui_title_lake");break;
      case ECO_OBJECT_TYPE_ID_MAGUEY:name = LienzoDataHandler.getUIDescriptionPlain("ui_title_maguey");break;
      case ECO_OBJECT_TYPE_ID_TULE_GRASS:name = LienzoDataHandler.getUIDescriptionPlain("ui_title_tule_grass");break;
      case ECO_OBJECT_TYPE_ID_CAMOXTLI:name = LienzoDataHandler.getUIDescriptionPlain("ui_title_camoxtli");break;
      case ECO_OBJECT_TYPE_ID_XILTOTLI:name = LienzoDataHandler.getUIDescriptionPlain("ui_title_xiltotli");break;
      case ECO_OBJECT_TYPE_ID_COTTON:name = LienzoDataHandler.getUIDescriptionPlain("ui_title_cotton");break;
      case ECO_OBJECT_TYPE_ID_AGAVE:name = LienzoDataHandler.getUIDescriptionPlain("ui_title_agave");break;
      case ECO_OBJECT_TYPE_ID_RIVER:name = LienzoDataHandler.getUIDescriptionPlain("ui_title_river");break;
      // Any type without a case here, volcano and plant among them, gets the literal name "NULL".
      default:name = "NULL";
    }
  }

  /**
   * Gets the equipment amount hidden in the object.
   * @return <b>double</b> equipment amount hidden in the object
   * */
  public double getHiddenEquipment () {
    return hiddenEquipment;
  }

  /**
   * Gets the supply amount hidden in the object.
   * @return <b>double</b> supply amount hidden in the object
   * */
  public double getHiddenSupplies () {
    return hiddenSupplies;
  }

  /**
   * Gets the valuable amount hidden in the object.
   * @return <b>double</b> valuable amount hidden in the object
   * */
  public double getHiddenValuables () {
    return hiddenValuables;
  }

  /**
   * Replaces the original clone method.
   * @return <b>null</b> ecological objects are not cloned
   * */
  @Override
  public LienzoWorldObject clone() {
    // Callers must expect null from this clone, because ecological objects are never copied.
    return null;
  }
}
