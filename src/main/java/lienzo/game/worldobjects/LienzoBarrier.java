/*
 * Builds a road-block world object whose texture key is "barrier" followed by a value from
 * LienzoMath.getValueBetween(1, 2), so separate barriers can show different images. The
 * constructor fixes the identifier first and then loads the image for it. It then sets the name
 * from the type and builds the list panel from the texture. clone copies the identifier so that
 * the copy keeps the original's image rather than rolling its own.
 */
package lienzo.game.worldobjects;

import lienzo.engine.userinterface.list.LienzoLitstingObjectInterface;
import lienzo.engine.userinterface.list.LienzoWorldObjectListPanel;
import lienzo.main.LienzoDataHandler;
import lienzo.toolkit.LienzoMath;

public class LienzoBarrier extends LienzoWorldObject implements LienzoLitstingObjectInterface {
    
    public static final int BARRIER_TYPE_ROAD_BLOCK = 1;
    
    public LienzoBarrier(int barrierID) {
        super(barrierID);
        // Must run before reloadPlayingfieldPresentation, which looks the texture up by
        // super.identifier and would otherwise find it unset.
        this.prepareIdentifier(barrierID);
        this.reloadPlayingfieldPresentation();
        this.setName();
        this.prepareListPanel();
    }
    
    private void prepareIdentifier(int barrierID) {
        switch (barrierID) {
            case BARRIER_TYPE_ROAD_BLOCK:
                super.baseIdentifier = "barrier" + LienzoMath.getValueBetween(1, 2);
                break;
            
            default:
                super.baseIdentifier = "barrier" + LienzoMath.getValueBetween(1, 2);
                break;
        }
        super.identifier = super.baseIdentifier;
    }
    
    @Override
    public void reloadPlayingfieldPresentation() {
        super.setImage(LienzoDataHandler.getBufferedTexture(super.identifier));
    }
    
    @Override
    protected void prepareListPanel() {
        super.listPanel = new LienzoWorldObjectListPanel(super.texture, "", "");
    }
    
    @Override
    protected void reloadListPanelData() {
        super.listPanel.reloadWorldObjectInformationText("");
    }
    
    @Override
    protected void setName() {
        switch (super.worldObjectTypeID) {
            case BARRIER_TYPE_ROAD_BLOCK:
                super.name = LienzoDataHandler.getUIDescriptionPlain("ui_title_roadblock");
                break;
            
            default:
                // Any type other than BARRIER_TYPE_ROAD_BLOCK gets the literal name "NULL" instead
                // of a UI text lookup.
                super.name = "NULL";
                break;
        }
    }

    @Override
    public LienzoWorldObject clone() {
        // The new barrier rolls its own random identifier in its constructor, so the next lines
        // overwrite it with this one's and reload the image and list panel to match.
        LienzoBarrier copy = new LienzoBarrier(super.worldObjectTypeID);
        copy.baseIdentifier = super.baseIdentifier;
        copy.identifier = super.identifier;
        copy.reloadPlayingfieldPresentation();
        copy.prepareListPanel();
        return copy;
    }
    
}
