package lienzo.game.worldobjects;

import lienzo.engine.userinterface.list.LienzoWorldObjectListPanel;
import lienzo.toolkit.LienzoStringToolkit;

/**
 * <b>LienzoTradedObject</b> represent at the moment only a possible paid item in a trade.
 * */
public class LienzoTradedObject extends LienzoWorldObject {
  /**related referenced world object*/
  private final LienzoWorldObject relatedWorldObject;

  /**amount of the traded item*/
  private final double amount;

  /**
   * Creates a new traded object with a related object and a given amount. It indicates the real object
   * and it is displayed instead of the real object in the list panel. This is used to illustrate a trade
   * in the market place, for example. It also sign any amount changes. To do this, the information about
   * whether or not this object was paid must be provided.
   * @param tradedObject related world object
   * @param amount amount of the traded object
   * @param isLoss <b>true</b> if the item has been lost<br><b>false</b> if the item has been obtained
   */
  public LienzoTradedObject(LienzoWorldObject tradedObject, final double amount, final boolean isLoss) {
    // Type 0 is passed because this object has no type of its own; its texture and name both come
    // from the related object.
    super(0);
    this.relatedWorldObject = tradedObject;
    if (isLoss) {
      // A loss is stored as a negative amount, so 50 lost becomes -50. The display and clone rely
      // on this sign.
      this.amount = 0.0 - amount;
    } else {
      this.amount = amount;
    }
    // The name must be set before prepareListPanel, which passes getName() to the panel.
    setName();
    prepareListPanel();
  }

  /**
   * Prepares the world object list panel of the world object.
   * */
  @Override
  protected void prepareListPanel() {
    // relatedWorldObject must be non-null here, because its texture is read.
    listPanel = new LienzoWorldObjectListPanel(relatedWorldObject.getTexture(), getName(), "");
  }

  /**
   * Reloads the information text of the object.
   * */
  @Override
  protected void reloadListPanelData () {
    // The signed amount is cast to int before formatting, so -12.7 is shown as -12.
    listPanel.reloadWorldObjectInformationText(LienzoStringToolkit.colorValueHTML((int)amount));
  }

  /**
   * Is necessary to override this method because the object does not have an image directly during the instantiation.
   * The assignment of the image then takes place through the method.
   */
  @Override
  public void reloadPlayingfieldPresentation() {
    // This copies the related object's texture at the time of the call, so later texture changes
    // need another reload.
    texture = relatedWorldObject.getTexture();
  }

  /**
   * Sets the name of the object according to the related object.
   * */
  @Override
  protected void setName () {
    name = relatedWorldObject.getName();
  }

  /**
   * Clones the whole traded object basic information and creates a new one.
   * @return new <b>LienzoTradedObject</b> with the same basic information as the original one
   * */
  @Override
  public LienzoWorldObject clone() {
    // the stored amount is already signed, so pass its magnitude to keep the sign
    return new LienzoTradedObject(relatedWorldObject, Math.abs(amount), amount < 0.0);
  }
}
