/*
 * Lays out an army summary: a supplies pair and an equipment pair, each an icon with a title and a
 * value label, above a wide regiment listing. Both value labels start at "0". Callers set the
 * values and fill the listing through the getters. reset() empties the listing and puts both
 * values back to "0".
 */
package lienzo.game.hud.worldobjectselection;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import lienzo.engine.userinterface.list.LienzoListingPanel;
import lienzo.engine.userinterface.panel.LienzoImagePanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.main.LienzoDataHandler;

public class LienzoArmyListingPanel extends LienzoTransparentPanel {

    private final LienzoImagePanel impSuppliesUsage = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("goodsSupplies").getImage(), 40, 40);
    private final LienzoLabel lSuppliesUsage = new LienzoLabel("0", 0);
    private final LienzoLabel lSuppliesUsageTitle = new LienzoLabel(LienzoDataHandler.getUIDescriptionPlain("ui_session_info_regimentlist_suppliesusage_title"));

    private final LienzoImagePanel impEquipmentUsage = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("goodsEquipment").getImage(), 40, 40);
    private final LienzoLabel lEquipmentUsage = new LienzoLabel("0", 0);
    private final LienzoLabel lEquipmentUsageTitle = new LienzoLabel(LienzoDataHandler.getUIDescriptionPlain("ui_session_info_regimentlist_equipmentusage_title"));

    private final LienzoListingPanel worldObjectInfoListing;

    public LienzoArmyListingPanel() {
        // The column widths add up to the 465px given to the listing: 40+5+150+10+40+5+150+65 =
        // 465. Row 1 is an empty 20px spacer, rows 2 and 3 hold the titles and values, row 4 is a
        // 5px gap, and row 5 holds the 259px listing.
        super(new FormLayout("40px, 5px, 150px, 10px, 40px, 5px, 150px, fill:65px",
                "20px, 20px, 20px, 5px, fill:259px"));
        worldObjectInfoListing = new LienzoListingPanel(465, 259, LienzoDataHandler.getUIDescriptionPlain("ui_session_info_regimentlist_title"));
        addComponents();
    }

    private void addComponents() {
        // The icon spans rows 2 and 3, so it sits beside both the title and the value label.
        super.add(impSuppliesUsage, CC.xywh(1, 2, 1, 2));
        // The title spans columns 3 and 4, so a long title can run into the 10px gap. The value
        // stays in column 3 alone.
        super.add(lSuppliesUsageTitle, CC.xyw(3, 2, 2));
        super.add(lSuppliesUsage, CC.xy(3, 3));

        super.add(impEquipmentUsage, CC.xywh(5, 2, 1, 2));
        super.add(lEquipmentUsageTitle, CC.xyw(7, 2, 2));
        super.add(lEquipmentUsage, CC.xy(7, 3));

        // The listing spans all eight columns, the full 465px.
        super.add(worldObjectInfoListing, CC.xyw(1, 5, 8));
    }

    /**
     * Only the list model and the two numbers are cleared. Icons and titles are left unchanged.
     */
    public void reset() {
        worldObjectInfoListing.getLmWorldObject().removeAllElements();
        lSuppliesUsage.setText("0");
        lEquipmentUsage.setText("0");
    }

    public LienzoListingPanel getWorldObjectInfoListing() {
        return worldObjectInfoListing;
    }

    public LienzoImagePanel getImpSuppliesUsage() {
        return impSuppliesUsage;
    }

    public LienzoLabel getlSuppliesUsage() {
        return lSuppliesUsage;
    }

    public LienzoLabel getlSuppliesUsageTitle() {
        return lSuppliesUsageTitle;
    }

    public LienzoImagePanel getImpEquipmentUsage() {
        return impEquipmentUsage;
    }

    public LienzoLabel getlEquipmentUsage() {
        return lEquipmentUsage;
    }

    public LienzoLabel getlEquipmentUsageTitle() {
        return lEquipmentUsageTitle;
    }

}
