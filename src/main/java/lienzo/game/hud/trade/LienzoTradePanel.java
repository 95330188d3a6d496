/*
 * Lays out the market trade window. Two listing panels sit on top, one for the trade partner's
 * goods and one for goods placed in the offer. Below them are button groups for scaling an amount,
 * removing entries, showing the offer status, trading and closing, plus player and opponent icons
 * with load buttons. Every component is built once in the constructor and exposed through getters.
 * Only the close button gets an action here, so other code reaches the remaining buttons and
 * labels through those getters. reset disables the offer-editing buttons and clears both listings.
 */
package lienzo.game.hud.trade;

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

public class LienzoTradePanel extends LienzoColoredPanel {

    // ATTRIBUTES
    // /////////////////
    // Components
    private final LienzoListingPanel tradePartnerGoodsListing;
    private final LienzoListingPanel offeredGoodsListing;
    private final LienzoButton bScaleDown, bScaleUp, bRemoveSelected, bResetList;
    private final LienzoLabel lAmount, lTradeValue;
    private final LienzoButton bCancle, bDoTrade;
    private final LienzoImagePanel ipOfferStatus;

    // TradePartner
    private final LienzoImagePanel ipGamer, ipOpponent;
    private final LienzoButton bLoadGoodsGamer, bLoadGoodsOpponent, bOfferGoods;

    // METHODS
    // /////////////////
    public LienzoTradePanel() {
        // Column widths 228 and 487 and the 282px row match the sizes passed to the two listings.
        // Rows 4 and 6 are the 40px control rows, separated by 2px gaps. The total is
        // 2+228+5+487+2 = 724px wide and 2+282+2+40+2+40+2 = 370px high.
        super(new FormLayout("2px, fill:228, 5px, fill:487, 2px", "2px, fill:282, 2px, 40px, 2px, 40px, 2px"));

        // The description keys supply the listing headings, and each listing's width and height
        // equal the grid cell it is placed in.
        tradePartnerGoodsListing = new LienzoListingPanel(228, 282,
                LienzoDataHandler
                        .getUIDescriptionPlain("ui_market_tradepartner_goods"));
        offeredGoodsListing = new LienzoListingPanel(487, 282,
                LienzoDataHandler
                        .getUIDescriptionPlain("ui_market_offered_goods"));
        // No action is passed to the scale buttons here; they are reachable through getbScaleDown
        // and getbScaleUp.
        bScaleDown = new LienzoButton(
                LienzoDataHandler.getBufferedTexture("buttonLeft")
                        .getIcon(), LienzoDataHandler.getToolTipText("buttonScaleGoodsAmount", null),
                true, null);
        bScaleUp = new LienzoButton(
                LienzoDataHandler.getBufferedTexture("buttonRight")
                        .getIcon(), LienzoDataHandler.getToolTipText("buttonScaleGoodsAmount", null),
                true, null);
        bRemoveSelected = new LienzoButton(
                LienzoDataHandler
                        .getBufferedTexture("buttonRemoveGoods").getIcon(),
                LienzoDataHandler.getToolTipText("buttonDeleteGood", null), true, null);
        bResetList = new LienzoButton(
                LienzoDataHandler
                        .getBufferedTexture("buttonRemoveGoodsAll")
                        .getIcon(), LienzoDataHandler.getToolTipText("buttonDeleteAllGoods", null),
                true, null);
        // Both labels start empty, and nothing in this class writes to them, so their text comes
        // through getlAmount and getlTradeValue.
        lAmount = new LienzoLabel("", 0);
        lTradeValue = new LienzoLabel("", 0);

        ipGamer = new LienzoImagePanel(
                LienzoDataHandler.getBufferedTexture("signCaptain").getImage(),
                40, 40, LienzoDataHandler.getToolTipText("tradePartnerGamer", null));
        bLoadGoodsGamer = new LienzoButton(
                LienzoDataHandler
                        .getBufferedTexture("buttonManagement")
                        .getIcon(), LienzoDataHandler.getToolTipText("buttonShowGoods", null), true, null);
        // The opponent icon starts with the question-mark texture, while the player side uses the
        // captain texture.
        ipOpponent = new LienzoImagePanel(
                LienzoDataHandler.getBufferedTexture("signQuestionmark")
                        .getImage(),
                40, 40, LienzoDataHandler.getToolTipText("tradePartnerOpponent", null));
        bLoadGoodsOpponent = new LienzoButton(
                LienzoDataHandler
                        .getBufferedTexture("buttonManagement")
                        .getIcon(), LienzoDataHandler.getToolTipText("buttonShowGoods", null), true, null);

        // The only button given an action in this class; it fires LienzoActionHideActionPanel.
        bCancle = new LienzoButton(
                LienzoDataHandler.getBufferedTexture("buttonCancle")
                        .getIcon(), LienzoDataHandler.getToolTipText("buttonClose", null), true,
                new LienzoActionHideActionPanel());
        bDoTrade = new LienzoButton(
                LienzoDataHandler.getBufferedTexture("buttonCheck")
                        .getIcon(),
                LienzoDataHandler.getToolTipText("buttonDoTrade", null), true, null);

        bOfferGoods = new LienzoButton(
                LienzoDataHandler
                        .getBufferedTexture("buttonTributeEquipment")
                        .getIcon(), LienzoDataHandler.getToolTipText("buttonOfferGoods", null), true, null);
        // The offer status starts with the signNO texture and the trade validation tooltip;
        // getIpOfferStatus exposes it.
        ipOfferStatus = new LienzoImagePanel(
                LienzoDataHandler.getBufferedTexture("signNO").getImage(),
                40, 40, LienzoDataHandler.getToolTipText("tradeValidation", null));

        // Runs last because the prepare methods place the already built final fields.
        addComponents();
    }

    private void addComponents() {
        super.add(tradePartnerGoodsListing, CC.xy(2, 2));
        super.add(offeredGoodsListing, CC.xy(4, 2));

        // Spans rows 4 to 6 (40+2+40 = 82px), matching the partner panel's own 40px, 2px, 40px
        // rows, so the player and opponent controls sit under the partner listing.
        super.add(prepareTradePartnerPanel(), CC.xywh(2, 4, 1, 3));

        super.add(prepareScalePanel(), CC.xy(4, 4));
        super.add(prepareRemovePanel(), CC.xy(4, 6));
    }

    /**
     * Rows of 10, 20 and 10px make a 40px strip. The buttons span all three rows, while the amount
     * label takes only the middle 20px. The 50px first column indents the group, and the last
     * column absorbs the leftover width.
     */
    private LienzoTransparentPanel prepareScalePanel() {
        LienzoTransparentPanel p = new LienzoTransparentPanel(
                new FormLayout("50px, 40px, 2px, 50px, 2px, 40px, fill:pref:grow", "10px, 20px, 10px"));

        p.add(bScaleDown, CC.xywh(2, 1, 1, 3));
        p.add(lAmount, CC.xy(4, 2));
        p.add(bScaleUp, CC.xywh(6, 1, 1, 3));

        return p;
    }

    /**
     * The remove and clear-all buttons follow a 76px indent. The 50px trade value column sits
     * between two growing columns, so it stays centred between those buttons and the right-hand
     * group of status icon, trade button and close button, which are 2px apart.
     */
    private LienzoTransparentPanel prepareRemovePanel() {
        LienzoTransparentPanel p = new LienzoTransparentPanel(new FormLayout(
                "76px, 40px, 2px, 40px, fill:pref:grow, 50px, fill:pref:grow, 40px, 2px, 40px, 2px, 40px",
                "10px, 20px, 10px"));

        p.add(bRemoveSelected, CC.xywh(2, 1, 1, 3));
        p.add(bResetList, CC.xywh(4, 1, 1, 3));

        p.add(lTradeValue, CC.xy(6, 2));

        p.add(ipOfferStatus, CC.xywh(8, 1, 1, 3));
        p.add(bDoTrade, CC.xywh(10, 1, 1, 3));
        p.add(bCancle, CC.xywh(12, 1, 1, 3));

        return p;
    }

    /**
     * Four growing columns spread the three 40px columns across the 228px cell. The player and
     * opponent columns each stack an icon over a load button, and the offer button between them
     * fills only the top row.
     */
    private LienzoTransparentPanel prepareTradePartnerPanel() {
        LienzoTransparentPanel p = new LienzoTransparentPanel(new FormLayout(
                "fill:pref:grow, 40px, fill:pref:grow, 40px, fill:pref:grow, 40px, fill:pref:grow",
                "40px, 2px, 40px"));

        p.add(ipGamer, CC.xy(2, 1));
        p.add(bLoadGoodsGamer, CC.xy(2, 3));

        p.add(bOfferGoods, CC.xy(4, 1));

        p.add(ipOpponent, CC.xy(6, 1));
        p.add(bLoadGoodsOpponent, CC.xy(6, 3));

        return p;
    }

    /**
     * Leaves the close and load buttons, labels and icons in their current state, so any text or
     * image set earlier stays until overwritten.
     */
    public void reset() {
        bDoTrade.setEnabled(false);

        bRemoveSelected.setEnabled(false);
        bResetList.setEnabled(false);

        bScaleUp.setEnabled(false);
        bScaleDown.setEnabled(false);

        bOfferGoods.setEnabled(false);

        offeredGoodsListing.reset();
        tradePartnerGoodsListing.reset();
    }

    // GETTER AND SETTER
    // /////////////////
    public LienzoListingPanel getTradePartnerGoodsListing() {
        return tradePartnerGoodsListing;
    }

    public LienzoListingPanel getOfferedGoodsListing() {
        return offeredGoodsListing;
    }

    public LienzoButton getbScaleDown() {
        return bScaleDown;
    }

    public LienzoButton getbScaleUp() {
        return bScaleUp;
    }

    public LienzoButton getbRemoveSelected() {
        return bRemoveSelected;
    }

    public LienzoButton getbResetList() {
        return bResetList;
    }

    public LienzoLabel getlAmount() {
        return lAmount;
    }

    public LienzoButton getbCancle() {
        return bCancle;
    }

    public LienzoButton getbDoTrade() {
        return bDoTrade;
    }

    public LienzoImagePanel getIpOfferStatus() {
        return ipOfferStatus;
    }

    public LienzoImagePanel getIpGamer() {
        return ipGamer;
    }

    public LienzoButton getbLoadGoodsGamer() {
        return bLoadGoodsGamer;
    }

    public LienzoImagePanel getIpOpponent() {
        return ipOpponent;
    }

    public LienzoButton getbLoadGoodsOpponent() {
        return bLoadGoodsOpponent;
    }

    public LienzoButton getbOfferGoods() {
        return bOfferGoods;
    }

    public LienzoLabel getlTradeValue() {
        return lTradeValue;
    }
}
