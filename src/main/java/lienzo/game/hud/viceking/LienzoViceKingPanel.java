package lienzo.game.hud.viceking;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import lienzo.engine.userinterface.button.LienzoButton;
import lienzo.engine.userinterface.list.LienzoListingPanel;
import lienzo.engine.userinterface.panel.LienzoColoredPanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.game.hud.trade.manager.LienzoActionHideActionPanel;
import lienzo.main.LienzoDataHandler;

/**
 * Panel to select an offer of the vice king and to contact him.
 */
@SuppressWarnings("serial")
public class LienzoViceKingPanel extends LienzoColoredPanel {

    //Panel to show contacts selection of vice king
    private final LienzoListingPanel helpListing;
    
    //Panel to present the selected offer
    private final LienzoViceKingOfferPresentationPanel offerPresentationPanel;
    
    //Button to close the panel
    private final LienzoButton bCancle = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonCancle").getIcon(),LienzoDataHandler.getToolTipText("buttonClose", null), true, new LienzoActionHideActionPanel());
    
    //Button to accept selection of contact to vice king
    private final LienzoButton bContactViceKing = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonCheck").getIcon(),"ttt", true, null);

    //Creates the vice king panel
    public LienzoViceKingPanel() {
        // The 250px and 465px columns and the 324px row match the sizes of the listing panel and
        // the offer presentation panel. Changing one requires changing the other.
        super(new FormLayout("2px, 250px, 5px, 465px, 2px",
        					 "2px, 324px, 2px, 40px, 2px"));
        helpListing = new LienzoListingPanel(250, 324,LienzoDataHandler.getUIDescriptionPlain("ui_viceking_title"));
        offerPresentationPanel = new LienzoViceKingOfferPresentationPanel();
        addComponents();
    }

    //Adds the components to the viceking panel
    private void addComponents() {
        super.add(helpListing, CC.xy(2, 2));
        super.add(offerPresentationPanel, CC.xy(4, 2));
        // Spans columns 2 to 4, so the buttons sit below both the list and the presentation panel.
        super.add(prepareButtonPanel(), CC.xyw(2, 4, 3));

    }

    //Contains the accept and cancel button
    private LienzoTransparentPanel prepareButtonPanel() {
        // The growing first column pushes both 40px buttons to the right edge.
        LienzoTransparentPanel p = new LienzoTransparentPanel(new FormLayout("fill:pref:grow, 40px, 2px, 40px", "40px"));
        p.add(bContactViceKing, CC.xy(2, 1));
        p.add(bCancle, CC.xy(4, 1));
        return p;
    }
    
    public LienzoViceKingOfferPresentationPanel getOfferPresentationPanel() {
        return offerPresentationPanel;
    }

    public LienzoListingPanel getHelpListing() {
        return helpListing;
    }

    public LienzoButton getbCancle() {
        return bCancle;
    }

    /**
     * The manager registers itself as listener on this button and enables it only for an
     * affordable selected offer.
     */
    public LienzoButton getbContactViceKing() {
        return bContactViceKing;
    }
}
