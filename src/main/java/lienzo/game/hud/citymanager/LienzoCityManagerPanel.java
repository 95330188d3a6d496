/*
 * Builds the settlement management window: a colored panel on a fixed grid with a title row, a
 * middle row holding the settlement picture, an info panel and a buildings listing, and a bottom
 * strip of buttons and status icons. Its parts are final fields created once and handed out
 * through getters, so outside code fills them in and attaches actions. The status icons start
 * hidden and the build button starts disabled until a caller changes them.
 */
package lienzo.game.hud.citymanager;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import lienzo.engine.userinterface.button.LienzoButton;
import lienzo.engine.userinterface.list.LienzoListingPanel;
import lienzo.engine.userinterface.panel.LienzoColoredPanel;
import lienzo.engine.userinterface.panel.LienzoImagePanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.game.hud.trade.manager.LienzoActionHideActionPanel;
import lienzo.main.LienzoDataHandler;

public class LienzoCityManagerPanel extends LienzoColoredPanel {

    private final LienzoLabel lTitle = new LienzoLabel("", 0);
    private final LienzoImagePanel impSettlement = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("signQuestionmark").getImage(), 200, 200);
    /**
     * The 200 by 302 size matches the third content column and the middle row height exactly.
     */
    private final LienzoListingPanel buildingListing = new LienzoListingPanel(200, 302, LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_buildings_title"));
    private final LienzoCityManagerInfoPanel infoPanel = new LienzoCityManagerInfoPanel();

    private final LienzoImagePanel impTroopsStationed = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("spanishArmyAlly").getImage(), 40, 40);
    private final LienzoImagePanel impMissionaryStationed = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("missionaryAlly").getImage(), 40, 40);
    private final LienzoImagePanel impRevolting = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("signWinBattle").getImage(), 40, 40);

    private final LienzoButton bEndStation = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonEndStationArmy").getIcon(), LienzoDataHandler.getToolTipText("buttonEndStation", null), true, null);
    /**
     * This is the only button given an action here; the other three get null and do nothing until
     * a caller attaches an action through their getters.
     */
    private final LienzoButton bClose = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonCancle").getIcon(), LienzoDataHandler.getToolTipText("buttonClose", null), true, new LienzoActionHideActionPanel());
    private final LienzoButton bBuild = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonUpgradeCity").getIcon(), LienzoDataHandler.getToolTipText("buttonBuildBuildings", null), true, null);
    private final LienzoButton bDiplomacy = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonDiplomacy").getIcon(), LienzoDataHandler.getToolTipText("buttonDiplomacy", null), true, null);

    public LienzoCityManagerPanel() {
        // Columns are 2px gutters around 200, 316 and 200px of content, 724px wide in total; rows
        // are gutters around a 20px title, a 302px middle row and a 40px button row, 370px tall in
        // total.
        super(new FormLayout("2px, 200px, 2px, 316px, 2px, 200px, 2px", "2px, 20px, 2px, 302px, 2px, 40px, 2px"));
        addComponents();
        // The troop, missionary and revolt icons stay hidden until the code that fills the panel
        // shows them.
        impTroopsStationed.setVisible(false);
        impMissionaryStationed.setVisible(false);
        impRevolting.setVisible(false);
        bBuild.setEnabled(false);
    }

    private void addComponents() {
        // Columns 2 to 6 cover all three content columns plus the two inner gutters:
        // 200+2+316+2+200 = 720px.
        super.add(lTitle, CC.xyw(2, 2, 5));
        super.add(impSettlement, CC.xy(2, 4));
        super.add(infoPanel, CC.xy(4, 4));
        super.add(buildingListing, CC.xy(6, 4));
        super.add(prepareButtonPanel(), CC.xyw(2, 6, 5));
    }

    private LienzoTransparentPanel prepareButtonPanel() {
        // The fixed columns total 486px, so in the 720px span the remaining 234px goes to the two
        // grow columns at 117px each. This places the status icons in the middle of the strip and
        // the close button at the right edge.
        LienzoTransparentPanel p = new LienzoTransparentPanel(new FormLayout("40px, 2px, 40px, 2px, 40px, 36px, fill:pref:grow, 40px, 2px, 40px, 2px, 40px, fill:pref:grow, 162px, 40px", "40px"));
        p.add(bBuild, CC.xy(1, 1));
        p.add(bEndStation, CC.xy(3, 1));
        p.add(bDiplomacy, CC.xy(5, 1));

        p.add(impTroopsStationed, CC.xy(8, 1));
        p.add(impMissionaryStationed, CC.xy(10, 1));
        p.add(impRevolting, CC.xy(12, 1));

        p.add(bClose, CC.xy(15, 1));
        return p;
    }

    public LienzoLabel getlTitle() {
        return lTitle;
    }

    public LienzoListingPanel getBuildingListing() {
        return buildingListing;
    }

    public LienzoImagePanel getImpSettlement() {
        return impSettlement;
    }

    public LienzoButton getbEndStation() {
        return bEndStation;
    }

    public LienzoButton getbClose() {
        return bClose;
    }

    /**
     * Returns bBuild, the button that the constructor disables.
     */
    public LienzoButton getbUpgrade() {
        return bBuild;
    }

    public LienzoImagePanel getImpTroopsStationed() {
        return impTroopsStationed;
    }

    public LienzoCityManagerInfoPanel getInfoPanel() {
        return infoPanel;
    }

    public LienzoButton getbDiplomacy() {
        return bDiplomacy;
    }

    public LienzoImagePanel getImpMissionaryStationed() {
        return impMissionaryStationed;
    }

    public LienzoImagePanel getImpRevolting() {
        return impRevolting;
    }
}
