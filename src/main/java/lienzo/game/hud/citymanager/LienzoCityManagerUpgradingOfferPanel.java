/*
 * Shows the price of an upgrade offer as an equipment icon beside a cost caption and amount, above
 * a listing of bonuses. The reset method returns both to their starting state so the panel can be
 * reused for another offer.
 */
package lienzo.game.hud.citymanager;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import lienzo.engine.userinterface.list.LienzoListingPanel;
import lienzo.engine.userinterface.panel.LienzoImagePanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.main.LienzoDataHandler;

public class LienzoCityManagerUpgradingOfferPanel extends LienzoTransparentPanel {

    private final LienzoLabel lCostTitle = new LienzoLabel(LienzoDataHandler.getUIDescriptionPlain("ui_settlement_building_boni_cost"));
    private final LienzoImagePanel ipCosts = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("goodsEquipment").getImage(), 40, 40);
    private final LienzoLabel lCosts = new LienzoLabel("0", 0);
    private final LienzoListingPanel boniList = new LienzoListingPanel(465, 257, LienzoDataHandler.getUIDescriptionPlain("ui_settlement_building_boni_title"));

    public LienzoCityManagerUpgradingOfferPanel() {
        // The 95px first column equals the data panel's 40+5+50px. The first 20px row stays empty,
        // and the rows add up to 20+2+40+5+257 = 324px.
        super(new FormLayout("95px, fill:pref:grow", "20px, 2px, 40px, 5px, fill:257px"));
        addComponents();
    }

    private void addComponents() {
        super.add(prepareDataPanel(), CC.xy(1, 3));
        // Spanning both columns lets the 465px-wide list take the full width of the panel.
        super.add(boniList, CC.xyw(1, 5, 2));

    }

    private LienzoTransparentPanel prepareDataPanel() {
        LienzoTransparentPanel p = new LienzoTransparentPanel(new FormLayout("40px, 5px, 50px", "20px, 20px"));
        p.add(ipCosts, CC.xywh(1, 1, 1, 2));
        p.add(lCostTitle, CC.xy(3, 1));
        p.add(lCosts, CC.xy(3, 2));
        return p;
    }

    public void reset() {
        // This matches the label's initial text, and the list model is emptied so the previous
        // offer's bonuses do not remain on screen.
        lCosts.setText("0");
        boniList.getLmWorldObject().removeAllElements();
    }

    public LienzoImagePanel getIpCosts() {
        return ipCosts;
    }

    public LienzoLabel getlCosts() {
        return lCosts;
    }

    public LienzoListingPanel getRequestListing() {
        return boniList;
    }
}
