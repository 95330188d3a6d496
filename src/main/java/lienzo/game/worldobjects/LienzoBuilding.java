/*
 * Wraps a LienzoEntityBuildingInfo as a world object. The name comes from a UI text looked up by
 * the info's name, and the list panel shows that name and, once reloaded, the info's cost. Every
 * building uses the "signUpgrade" texture whatever its info says.
 */
package lienzo.game.worldobjects;

import lienzo.dataloader.data.LienzoEntityBuildingInfo;
import lienzo.engine.userinterface.list.LienzoWorldObjectListPanel;
import lienzo.main.LienzoDataHandler;

public class LienzoBuilding extends LienzoWorldObject {
    
    private final LienzoEntityBuildingInfo buildingInfo;
    
    public LienzoBuilding(LienzoEntityBuildingInfo buildingInfo) {
        // Every building passes type 1 to the base class; what kind of building it is lives in
        // buildingInfo.
        super(1);
        this.buildingInfo = buildingInfo;
        // setName runs before prepareListPanel because the panel is built with getName().
        this.setName();
        this.reloadPlayingfieldPresentation();
        this.prepareListPanel();
    }
    
    @Override
    public void reloadPlayingfieldPresentation() {
        super.baseIdentifier = "signUpgrade";
        super.identifier = super.baseIdentifier;
        super.setImage(LienzoDataHandler.getBufferedTexture(super.baseIdentifier));
    }
    
    @Override
    protected void prepareListPanel() {
        super.listPanel = new LienzoWorldObjectListPanel(super.texture, this.getName(), "");
    }
    
    @Override
    protected void reloadListPanelData() {
        super.listPanel.reloadWorldObjectInformationText(this.buildingInfo.getCost() + "");
    }
    
    @Override
    protected void setName() {
        super.name = LienzoDataHandler.getUIDescriptionPlain(this.buildingInfo.getName());
    }
    
    @Override
    public LienzoWorldObject clone() {
        // The copy shares the same LienzoEntityBuildingInfo reference and rebuilds its name, image
        // and panel in its own constructor.
        final LienzoBuilding building = new LienzoBuilding(this.buildingInfo);
        return building;
    }
    
    public LienzoEntityBuildingInfo getBuildingInfo() {
        return buildingInfo;
    }
    
}
