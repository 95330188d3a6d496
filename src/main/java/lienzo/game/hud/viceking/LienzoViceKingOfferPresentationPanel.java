/*
 * Shows the selected offer: its cost next to a gold picture, a remaining turns field and, below
 * them, a list of the requested goods and troops. The manager writes the cost label and fills the
 * list through the getters. reset puts the cost back to "0" and empties the list, but leaves the
 * remaining turns label as it is.
 */
package lienzo.game.hud.viceking;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import lienzo.engine.userinterface.list.LienzoListingPanel;
import lienzo.engine.userinterface.panel.LienzoImagePanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.main.LienzoDataHandler;

@SuppressWarnings("serial")
public class LienzoViceKingOfferPresentationPanel extends LienzoTransparentPanel {

    //gold picture
    private final LienzoImagePanel ipCosts = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("goodsValuables").getImage(), 40, 40);

    private final LienzoLabel lCostTitle = new LienzoLabel(LienzoDataHandler.getUIDescriptionPlain("ui_viceking_cost"));
    
    /**
     * This is written by the manager's loadData and set back to "0" by reset.
     */
    private final LienzoLabel lCosts = new LienzoLabel("0", 0);

    private final LienzoLabel lRemainingTurnsTitle = new LienzoLabel(LienzoDataHandler.getUIDescriptionPlain("ui_viceking_remaining_turns"));
    
    /**
     * Nothing in this class changes this label after it is created; it can be changed only through
     * its getter.
     */
    private final LienzoLabel lRemainingTurns = new LienzoLabel("0");
    
    //List of the goods and troops requested by the selected offer
    private final LienzoListingPanel requestListing;
    
    //Constructor for offer presentation panel
    public LienzoViceKingOfferPresentationPanel() {
        // Row 3 holds the cost and turns panels and row 5 holds the request list across all three
        // columns, while rows 2 and 4 are gaps.
        super(new FormLayout("95px, fill:pref:grow, fill:pref:grow", "20px, 2px, 40px, 5px, fill:257px"));
        // The listing must exist before addComponents adds it, and its 465 by 257 size matches the
        // 465px column of the vice king panel and row 5 here.
        requestListing = new LienzoListingPanel(465, 257,LienzoDataHandler.getUIDescriptionPlain("ui_viceking_request_offer"));
        addComponents();
    }

    //Add components to panel
    private void addComponents() {
        // Column 2 stays empty and grows to separate the cost panel from the turns panel.
        super.add(prepareDataPanel(), CC.xy(1, 3));
        super.add(prepareRemainingTurnsPanel(), CC.xy(3, 3));
        super.add(requestListing, CC.xyw(1, 5, 3));
    }

    //Panel to show the costs of the offer
    private LienzoTransparentPanel prepareDataPanel() {        
    	// The picture spans both rows of the 40px column, and the cost title sits above its value.
    	LienzoTransparentPanel p =  new LienzoTransparentPanel(new FormLayout("40px, 5px, 50px", "20px, 20px"));
    	p.add(ipCosts, CC.xywh(1, 1, 1, 2));
        p.add(lCostTitle, CC.xy(3,1));
        p.add(lCosts, CC.xy(3,2));
        return p;
    }

    //Panel to show information about the remaining turns
    private LienzoTransparentPanel prepareRemainingTurnsPanel() {
    	LienzoTransparentPanel p = new LienzoTransparentPanel(new FormLayout("fill:pref:grow", "20px, 20px"));
    	p.add(lRemainingTurnsTitle, CC.xy(1,1));
        p.add(lRemainingTurns, CC.xy(1,2));
        return p;
    }
    
    public void reset() {
        lCosts.setText("0");
        requestListing.getLmWorldObject().removeAllElements();
    }

    public LienzoImagePanel getIpCosts() {
        return ipCosts;
    }

    public LienzoLabel getlCosts() {
        return lCosts;
    }

    public LienzoListingPanel getRequestListing() {
        return requestListing;
    }

    public LienzoLabel getlRemainingTurns() {
        return lRemainingTurns;
    }
}
