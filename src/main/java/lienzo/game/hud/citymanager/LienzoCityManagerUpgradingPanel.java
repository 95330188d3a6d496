/*
 * Builds the upgrade window, with a buildings listing on the left, the offer panel with cost and
 * bonuses on the right, and a confirm and a cancel button underneath. Neither button gets an
 * action here; callers attach actions and fill the lists through the getters.
 */
package lienzo.game.hud.citymanager;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import lienzo.engine.userinterface.button.LienzoButton;
import lienzo.engine.userinterface.list.LienzoListingPanel;
import lienzo.engine.userinterface.panel.LienzoColoredPanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.main.LienzoDataHandler;

public class LienzoCityManagerUpgradingPanel extends LienzoColoredPanel {

    private final LienzoListingPanel buildingsListing = new LienzoListingPanel(250, 324, LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_buildings_title"));
    private final LienzoCityManagerUpgradingOfferPanel upgradingBoniPanel = new LienzoCityManagerUpgradingOfferPanel();

    private final LienzoButton bCancle = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonCancle").getIcon(), LienzoDataHandler.getToolTipText("buttonClose", null), true, null);
    private final LienzoButton bUpgrade = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonCheck").getIcon(), "ttt", true, null);

    public LienzoCityManagerUpgradingPanel() {
        // The window is 2+250+5+465+2 = 724px wide and 2+324+2+40+2 = 370px tall, the same outer
        // size as the management panel. The 324px row exactly fits the offer panel's own rows.
        super(new FormLayout("2px, 250px, 5px, 465px, 2px", "2px, 324px, 2px, 40px, 2px"));
        addComponents();
    }

    private void addComponents() {
        super.add(buildingsListing, CC.xy(2, 2));
        super.add(upgradingBoniPanel, CC.xy(4, 2));
        super.add(prepareButtonPanel(), CC.xyw(2, 4, 3));
    }

    private LienzoTransparentPanel prepareButtonPanel() {
        // The leading grow column takes all spare width, pushing both 40px buttons to the right
        // edge.
        LienzoTransparentPanel p = new LienzoTransparentPanel(new FormLayout("fill:pref:grow, 40px, 2px, 40px", "40px"));
        p.add(bUpgrade, CC.xy(2, 1));
        p.add(bCancle, CC.xy(4, 1));
        return p;
    }

    public LienzoButton getbCancle() {
        return bCancle;
    }

    public LienzoButton getbUpgrade() {
        return bUpgrade;
    }

    public LienzoListingPanel getBuildingsListing() {
        return buildingsListing;
    }

    public LienzoCityManagerUpgradingOfferPanel getUpgradingBoniPanel() {
        return upgradingBoniPanel;
    }

}
