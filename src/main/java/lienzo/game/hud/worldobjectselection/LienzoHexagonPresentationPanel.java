/*
 * Shows a hexagon's world objects in a list on the left, a swappable info area on the right, and a
 * row of nine action buttons below. The info area holds one of four panels built once in the
 * fields (army listing, settlement panel inside a centering border panel, market listing, or a
 * question-mark placeholder) or a fresh empty panel. reloadSessioInfoPanel removes the shown
 * panel, records the chosen PANEL_ID and adds the new panel to the same cell. reset() clears the
 * object list, clears the army listing if it was shown, and falls back to the empty panel.
 */
package lienzo.game.hud.worldobjectselection;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import lienzo.engine.userinterface.button.LienzoButton;
import lienzo.engine.userinterface.list.LienzoListingPanel;
import lienzo.engine.userinterface.panel.LienzoColoredPanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.game.hud.battle.manager.LienzoActionCallBatte;
import lienzo.game.hud.citymanager.LienzoCityManagerInfoPanel;
import lienzo.game.hud.trade.manager.LienzoActionHideActionPanel;
import lienzo.game.hud.trade.manager.LienzoCallTrade;
import lienzo.game.hud.worldobjectselection.manager.LienzoActionScout;
import lienzo.main.LienzoDataHandler;

/**
 * shows the world objects of a hexagon, an exchangeable info panel and the action buttons
 */
public class LienzoHexagonPresentationPanel extends LienzoColoredPanel {

    /**
     * These IDs choose the panel in reloadSessioInfoPanel. Any value other than 1 to 4 takes the
     * default branch and is stored as PANEL_ID_NONE.
     */
    public static final int PANEL_ID_ARMAYLISTING = 1;
    public static final int PANEL_ID_SETTLEMENT = 2;
    public static final int PANEL_ID_MARKET = 3;
    public static final int PANEL_ID_BLANC = 4;
    public static final int PANEL_ID_NONE = 5;

    private final LienzoListingPanel elementListing = new LienzoListingPanel(250, 324, LienzoDataHandler.getUIDescriptionPlain("ui_session_info_list_title"));
    private final LienzoButton bClose = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonCancle").getIcon(),
            LienzoDataHandler.getToolTipText("buttonClose", null), true, new LienzoActionHideActionPanel());

    /**
     * Close, trade, scout and attack get their actions when created. Diplomacy, settlement
     * management, divide, merge and station are created with a null action.
     */
    private final LienzoButton bTrade = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonTrade").getIcon(), LienzoDataHandler.getToolTipText("buttonTrade", null), true, new LienzoCallTrade());
    private final LienzoButton bDiplomacy = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonDiplomacy").getIcon(), LienzoDataHandler.getToolTipText("buttonDiplomacy", null), true, null);
    private final LienzoButton bSettlementManagement = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonSettlement").getIcon(), LienzoDataHandler.getToolTipText("buttonUpgradeCity", null), true, null);
    private final LienzoButton bScout = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonScout").getIcon(), LienzoDataHandler.getToolTipText("buttonScout", null), true, new LienzoActionScout());
    private final LienzoButton bDevideArmy = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonSplitEqually").getIcon(), LienzoDataHandler.getToolTipText("buttonSplitArmy", null), true, null);
    private final LienzoButton bMergeArmy = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonSplitUnequally").getIcon(), LienzoDataHandler.getToolTipText("buttonMergeArmy", null), true, null);
    private final LienzoButton bAttack = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonAttack").getIcon(), LienzoDataHandler.getToolTipText("buttonAttack", null), true, new LienzoActionCallBatte());
    private final LienzoButton bStationArmy = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonStationArmy").getIcon(), LienzoDataHandler.getToolTipText("buttonStationArmy", null), true, null);

    private final LienzoWorldObjectBlancPanel worldObjectBlancPanel = new LienzoWorldObjectBlancPanel();
    private final LienzoArmyListingPanel worldObjectInfoPanel = new LienzoArmyListingPanel();
    private final LienzoCityManagerInfoPanel settlementPanel = new LienzoCityManagerInfoPanel();
    private final LienzoMarketListingPanel marketListing = new LienzoMarketListingPanel();
    /**
     * Growing rows and columns around the middle cell (2,2) center the settlement panel inside the
     * 465px info cell.
     */
    private final LienzoTransparentPanel settlementBorderPanel = new LienzoTransparentPanel(new FormLayout("fill:pref:grow, fill:pref, fill:pref:grow", "fill:pref:grow, fill:pref, fill:pref:grow"));
    /**
     * Starts as an empty panel so addInfoPanel has something to place before any ID is chosen.
     * panelID starts as PANEL_ID_NONE to match it.
     */
    private LienzoTransparentPanel currentPanel = new LienzoTransparentPanel();
    private int panelID = PANEL_ID_NONE;

    public LienzoHexagonPresentationPanel() {
        // Columns are a 2px margin, the 250px list (matching elementListing's width), a 5px gap,
        // the 465px info cell and a 2px margin. Rows are a 324px content row and a 40px button
        // row, each framed by 2px margins.
        super(new FormLayout("2px, 250px, 5px, fill:465px, 2px", "2px, fill:324px, 2px, 40px, 2px"));
        init();
    }

    /**
     * init the panel and its child
     */
    private void init() {
        // The settlement panel is put into its border panel once. Later swaps move only the border
        // panel.
        settlementBorderPanel.add(settlementPanel, CC.xy(2, 2));
        addComponents();
    }

    private void addComponents() {
        super.add(elementListing, CC.xy(2, 2));
        // The button row spans columns 2 to 4, so it runs under both the list and the info area.
        super.add(prepareButtonPanel(), CC.xyw(2, 4, 3));
        addInfoPanel();
    }

    private void addInfoPanel() {
        // Always uses cell (4,2). Callers must remove the previous currentPanel first, as
        // reloadSessioInfoPanel does, or two panels would share the cell.
        super.add(currentPanel, CC.xy(4, 2));
    }

    private LienzoTransparentPanel prepareButtonPanel() {
        // Nine 40px cells with 2px gaps fill the odd columns 1 to 15. A growing filler in column
        // 16 pushes the close button in column 17 to the right edge.
        LienzoTransparentPanel p = new LienzoTransparentPanel(new FormLayout("40px, 2px, 40px, 2px, 40px, 2px, 40px, 2px, 40px, 2px, 40px, 2px, 40px, 2px, 40px, fill:pref:grow, 40px", "40px"));

        p.add(bTrade, CC.xy(1, 1));
        p.add(bDiplomacy, CC.xy(3, 1));
        p.add(bAttack, CC.xy(5, 1));
        p.add(bSettlementManagement, CC.xy(7, 1));
        p.add(bStationArmy, CC.xy(9, 1));
        p.add(bScout, CC.xy(11, 1));
        p.add(bDevideArmy, CC.xy(13, 1));
        p.add(bMergeArmy, CC.xy(15, 1));
        p.add(bClose, CC.xy(17, 1));
        return p;
    }

    /**
     * reload the information panel
     *
     * @param panelID  {@link LienzoHexagonPresentationPanel}[PANEL_ID...]
     */
    public void reloadSessioInfoPanel(int panelID) {
        // The old panel is removed before currentPanel is reassigned. Done the other way round,
        // the old reference would be lost while its panel stayed in the layout.
        super.remove(currentPanel);
        this.panelID = panelID;
        switch (panelID) {
            case PANEL_ID_ARMAYLISTING:
                currentPanel = worldObjectInfoPanel;
                break;
            case PANEL_ID_SETTLEMENT:
                currentPanel = settlementBorderPanel;
                break;
            case PANEL_ID_MARKET:
                currentPanel = marketListing;
                break;
            case PANEL_ID_BLANC:
                currentPanel = worldObjectBlancPanel;
                break;
            // Unknown IDs get a new empty panel each time, and panelID is overwritten. For
            // example, reloadSessioInfoPanel(7) stores 5, so getCurrentPanelID never returns an
            // unsupported value.
            default:
                currentPanel = new LienzoTransparentPanel();
                this.panelID = PANEL_ID_NONE;
                break;
        }

        addInfoPanel();
        // Repaint and revalidate so Swing lays out and redraws the swapped child.
        super.repaint();
        super.revalidate();
    }

    /**
     * reset the list
     */
    public void reset() {
        elementListing.getLmWorldObject().removeAllElements();
        // Only the army listing is cleared here. The market listing and settlement panel keep
        // their contents if they were showing when reset runs.
        if (panelID == PANEL_ID_ARMAYLISTING) {
            worldObjectInfoPanel.reset();
        }
        // After reset, the info area shows a fresh empty panel and getCurrentPanelID returns
        // PANEL_ID_NONE.
        reloadSessioInfoPanel(PANEL_ID_NONE);
    }

    public LienzoWorldObjectBlancPanel getWorldObjectBlancPanel() {
        return worldObjectBlancPanel;
    }

    /**
     * The returned panel may be a throwaway empty panel rather than one of the fields.
     */
    public LienzoTransparentPanel getCurrentPanel() {
        return currentPanel;
    }

    public int getCurrentPanelID() {
        return panelID;
    }

    public LienzoListingPanel getElementListing() {
        return elementListing;
    }

    public LienzoButton getbClose() {
        return bClose;
    }

    public LienzoArmyListingPanel getArmyListingPanel() {
        return worldObjectInfoPanel;
    }

    public LienzoCityManagerInfoPanel getSettlementPanel() {
        return settlementPanel;
    }

    public LienzoButton getbTrade() {
        return bTrade;
    }

    public LienzoButton getbDiplomacy() {
        return bDiplomacy;
    }

    public LienzoButton getbSettlementManagement() {
        return bSettlementManagement;
    }

    public LienzoButton getbScout() {
        return bScout;
    }

    public LienzoButton getbDevideArmy() {
        return bDevideArmy;
    }

    public LienzoButton getbMergeArmy() {
        return bMergeArmy;
    }

    public LienzoButton getbStationArmy() {
        return bStationArmy;
    }

    public LienzoButton getbAttack() {
        return bAttack;
    }

    public LienzoMarketListingPanel getMarketListing() {
        return marketListing;
    }
}
