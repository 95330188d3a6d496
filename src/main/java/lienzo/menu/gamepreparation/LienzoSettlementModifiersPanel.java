/*
 * Groups three count selectors, for cities, villages and markets, under one title. Each selector
 * is built from the map-factory image of its settlement type and the configuration key its choice
 * is stored under. The layout has two 318px columns: city and village share the first row, and the
 * market selector sits alone in the left column of the second row.
 */
package lienzo.menu.gamepreparation;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.main.LienzoDataHandler;

public class LienzoSettlementModifiersPanel extends LienzoTransparentPanel {

    private final LienzoLabel lTitleSettlement = new LienzoLabel(LienzoDataHandler.getUIDescriptionPlain("ui_gamepreparation_settlementmodifiers_title"));
    /**
     * The second argument is the configuration property name that
     * LienzoWorldObjectCountSelectionPanel reads in resetModifier and writes in saveModifier, so
     * each selector keeps its own stored value.
     */
    private final LienzoWorldObjectCountSelectionPanel cityCountSelectionPanel
            = new LienzoWorldObjectCountSelectionPanel(LienzoDataHandler.getMapFactoryData("city").getImage(), "cityModifier");
    private final LienzoWorldObjectCountSelectionPanel villageCountSelectionPanel
            = new LienzoWorldObjectCountSelectionPanel(LienzoDataHandler.getMapFactoryData("village").getImage(), "villageModifier");
    private final LienzoWorldObjectCountSelectionPanel marketCountSelectionPanel
            = new LienzoWorldObjectCountSelectionPanel(LienzoDataHandler.getMapFactoryData("market").getImage(), "marketModifier");

    public LienzoSettlementModifiersPanel() {
        super(new FormLayout("318px, 10px, 318px", "20px, 2px, 44px, 2px, 44px"));
        addComponents();
    }

    private void addComponents() {
        // A span of 3 columns stretches the title across both 318px columns and the 10px gap
        // between them.
        super.add(lTitleSettlement, CC.xyw(1, 1, 3));
        super.add(cityCountSelectionPanel, CC.xy(1, 3));
        super.add(villageCountSelectionPanel, CC.xy(3, 3));
        super.add(marketCountSelectionPanel, CC.xy(1, 5));
    }

    public LienzoLabel getlTitleSettlement() {
        return lTitleSettlement;
    }

    public LienzoWorldObjectCountSelectionPanel getCityCountSelectionPanel() {
        return cityCountSelectionPanel;
    }

    public LienzoWorldObjectCountSelectionPanel getVillageCountSelectionPanel() {
        return villageCountSelectionPanel;
    }

    public LienzoWorldObjectCountSelectionPanel getMarketCountSelectionPanel() {
        return marketCountSelectionPanel;
    }

}
