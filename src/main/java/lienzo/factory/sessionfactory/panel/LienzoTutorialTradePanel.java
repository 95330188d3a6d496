/*
 * Builds the trade tutorial row for the session factory: two 60 by 60 texture images and an HTML
 * description label. The constructor fills the final fields from LienzoDataHandler first, then
 * addComponents lays them out, so the fields are set before they are added.
 */
package lienzo.factory.sessionfactory.panel;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import lienzo.engine.userinterface.panel.LienzoImagePanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.main.LienzoDataHandler;

/**
 *
 * Title: LienzoTutorialTradePanel
 * Description: The tutorial trade panel for the session factory
 */
public class LienzoTutorialTradePanel extends LienzoTransparentPanel {

    private final LienzoImagePanel ipMarket;
    private final LienzoImagePanel ipTrade;
    private final LienzoLabel lDescription;

    /**
     * The constructor for the TutorialTradePanel
     */
    public LienzoTutorialTradePanel() {
        // This uses the same grid as the other tutorial rows: 60px image columns separated by 5px
        // gaps, and a growing text column in a 60px-high row.
        super(new FormLayout("60px, 5px, 60px, 5px, fill:pref:grow", "60px"));
        ipMarket = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("market1").getImage(), 60, 60);
        ipTrade = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("signTrade").getImage(), 60, 60);
        lDescription = new LienzoLabel(LienzoDataHandler.getUIDescriptionHTML("ui_session_factory_tutorial_market"));
        addComponents();
    }

    /**
     * The column indices skip 2 and 4, which are the gap columns of the layout.
     */
    private void addComponents() {
        super.add(ipMarket, CC.xy(1, 1));
        super.add(ipTrade, CC.xy(3, 1));
        super.add(lDescription, CC.xy(5, 1));
    }

}
