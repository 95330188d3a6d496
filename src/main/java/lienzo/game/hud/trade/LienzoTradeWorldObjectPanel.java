/*
 * Renders one trade row: the object's icon, its name, an "amount / trade value" line and the
 * partner's icon, all inside a bordered inner grid. reloadAmount rewrites that line and sets an
 * HTML tooltip that repeats the name, amount and trade value with localized captions. The
 * constructor calls it once with amount 0.
 */
package lienzo.game.hud.trade;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;

import lienzo.engine.LienzoColor;
import lienzo.engine.userinterface.panel.LienzoColoredPanel;
import lienzo.engine.userinterface.panel.LienzoImagePanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.main.LienzoDataHandler;

public class LienzoTradeWorldObjectPanel extends LienzoColoredPanel {

    // ATTRIBUTES
    // /////////////////
    // Constants
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = 2;

    // Components
    private final LienzoImagePanel ipWorldObjectIcon, ipPartnerIcon;
    private final LienzoLabel lWorldObjectName, lAmount;

    // METHODS
    // /////////////////
    public LienzoTradeWorldObjectPanel(BufferedImage image, String worldObjectName, BufferedImage partnerImage, int tradeValue) {
        super(new FormLayout("2px, fill:pref:grow, 2px", "2px, fill:pref:grow, 2px"), false);

        lAmount = new LienzoLabel();

        ipWorldObjectIcon = new LienzoImagePanel(image, 40, 40);
        ipPartnerIcon = new LienzoImagePanel(partnerImage, 40, 40);
        lWorldObjectName = new LienzoLabel(worldObjectName);

        // Must follow the creation of lWorldObjectName because the tooltip reads its text; a trade
        // value of 12 gives the initial text "0 / 12".
        reloadAmount("0", tradeValue + "");

        addComponents();
    }

    private void addComponents() {
        super.add(prepareInnerPanel(), CC.xy(2, 2));
    }

    private LienzoTransparentPanel prepareInnerPanel() {
        // Both icons span rows 2 to 4 (20+2+20 = 42px), in a 50px and a 40px column. The name
        // spans the 92px column plus the growing one, while the amount stays within 92px.
        LienzoTransparentPanel p = new LienzoTransparentPanel(new FormLayout("2px, 50px, 5px, 92px, fill:pref:grow, 40px, 2px", "2px, 20px, 2px, 20px, 2px"));

        p.setBorder(BorderFactory.createLineBorder(LienzoColor.UI_BORDER_COLOR));

        p.add(ipWorldObjectIcon, CC.xywh(2, 2, 1, 3));

        p.add(lWorldObjectName, CC.xyw(4, 2, 2));
        p.add(lAmount, CC.xy(4, 4));
        
        p.add(ipPartnerIcon, CC.xywh(6, 2, 1, 3));

        return p;
    }

    /**
     * Takes preformatted strings, so amount "3" and value "12" display "3 / 12"; the tooltip
     * inserts the current name label text unchanged between bold tags.
     */
    public void reloadAmount(String amount, String tradeValue) {
        lAmount.setText(amount + " / " + tradeValue);
        
        super.setToolTipText("<html><body><b>"
                + lWorldObjectName.getText() + "</b><br>" + LienzoDataHandler.getUIDescriptionPlain("ui_market_amount")
                + ": " + amount + "<br>" + LienzoDataHandler.getUIDescriptionPlain("ui_market_tradevalue")
                + ": " + tradeValue + "</body></html>");
    }
}
