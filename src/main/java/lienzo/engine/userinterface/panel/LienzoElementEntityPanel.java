/*
 * Shows a world object's texture as an image panel and keeps a reference to that object. Code that
 * holds this panel, for example in an event handler, can reach the object through
 * getElementEntity.
 */
package lienzo.engine.userinterface.panel;

import lienzo.game.worldobjects.LienzoWorldObject;

public class LienzoElementEntityPanel extends LienzoImagePanel {

    ///////////////////////////////////////////////////////////////
    // Variables:
    ///////////////////////////////////////////////////////////////
    
    private final LienzoWorldObject elementEntity;
    
    ///////////////////////////////////////////////////////////////
    // Constructors:
    ///////////////////////////////////////////////////////////////
    
    public LienzoElementEntityPanel(LienzoWorldObject elementEntity, int scaleFactor) {
        // The texture is fetched only here and this class never reads it again, so a later change
        // to the object's texture is not shown.
        super(elementEntity.getTexture(), scaleFactor);
        this.elementEntity = elementEntity;
    }

    ///////////////////////////////////////////////////////////////
    // getter
    ///////////////////////////////////////////////////////////////
    
    public LienzoWorldObject getElementEntity() {
        return this.elementEntity;
    }
    
}
