package lienzo.game.hud.citymanager.manager;

import java.awt.image.BufferedImage;

import lienzo.engine.userinterface.list.LienzoWorldObjectListPanel;
import lienzo.game.worldobjects.LienzoWorldObject;

/**
 * This world object extends the standard world object for fast reloading.
 * This reloading is example for the following:
 * <p>
 *     The world object, label panel and given information is just the same.
 *     The only change is, that the whole list is reloaded with a clean set
 *     of new data. so this object is for a fast return of a new created world
 *     object.
 * </p>
 */
public class LienzoCityManagerUpgradingBoni extends LienzoWorldObject {

    /**
     * The standard constructor, which creates the world object with the given
     * label panel data set.
     * @param image as the image displayed on the label panel
     * @param worldObjectName as the name of the world object
     * @param worldObjectInformation as the information represented by the label panel
     */
    public LienzoCityManagerUpgradingBoni(BufferedImage image, String worldObjectName, String worldObjectInformation) {
        super(1);

        setName();
        // The list panel is built directly from the arguments, which is why the preparation and
        // reload overrides below are empty.
        this.listPanel = new LienzoWorldObjectListPanel(image, worldObjectName, worldObjectInformation);
    }

    @Override
    protected void prepareListPanel() {

    }

    @Override
    protected void reloadListPanelData() {

    }

    @Override
    public void reloadPlayingfieldPresentation() {

    }

    @Override
    protected void setName() {
        // This is the literal text "NULL", not a null reference.
        this.name = "NULL";
    }

    @Override
    public LienzoWorldObject clone() {
        // Returns this same instance, so every caller of clone shares one object.
        return this;
    }

}
