/*
 * Holds a single wide goods listing below an empty 20px spacer row. Callers fill the listing
 * through the getter, and reset() empties its model.
 */
package lienzo.game.hud.worldobjectselection;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import lienzo.engine.userinterface.list.LienzoListingPanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.main.LienzoDataHandler;

public class LienzoMarketListingPanel extends LienzoTransparentPanel {

    private final LienzoListingPanel worldObjectInfoListing = new LienzoListingPanel(465, 304, LienzoDataHandler.getUIDescriptionPlain("ui_session_info_goodslisting_title"));

    public LienzoMarketListingPanel() {
        // The single 465px column matches the listing's own 465px width. The 20px first row stays
        // empty, so the listing sits lower in the panel.
        super(new FormLayout("fill:465px", "20px, fill:304px"));
        addComponents();
    }

    private void addComponents() {
        super.add(worldObjectInfoListing, CC.xy(1, 2));
    }

    public void reset() {
        worldObjectInfoListing.getLmWorldObject().removeAllElements();
    }

    public LienzoListingPanel getWorldObjectInfoListing() {
        return worldObjectInfoListing;
    }
}
