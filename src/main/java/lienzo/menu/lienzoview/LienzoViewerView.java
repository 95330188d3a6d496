/*
 * Lays out the viewer screen in one 640px column: a title, a 292px-high list of saved images, a
 * 291px preview below it, and a right-aligned row of three 40px buttons. The buttons open the
 * folder, open the selected image, and go back. The view only builds and exposes these components.
 * LienzoViewerController creates the view, fills the list and wires up the buttons and list
 * selection.
 */
package lienzo.menu.lienzoview;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import lienzo.engine.LienzoColor;
import lienzo.engine.userinterface.button.LienzoButton;
import lienzo.engine.userinterface.list.LienzoListingPanel;
import lienzo.engine.userinterface.panel.LienzoColoredPanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.main.LienzoDataHandler;

public class LienzoViewerView extends LienzoColoredPanel {

    private final LienzoLabel lTitle = new LienzoLabel(LienzoDataHandler.getUIDescriptionPlain("ui_lienzoviewer_title"), 0);
    /**
     * The 640 by 292 size matches the column width and the list row height set in the layout
     * below.
     */
    private final LienzoListingPanel listingPanel = new LienzoListingPanel(640, 292, "");
    private final LienzoViewerPreview preview = new LienzoViewerPreview();
    private final LienzoButton bCancle = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonCancle").getIcon(), LienzoDataHandler.getToolTipText("menuBackToMenu", null), true, null);
    private final LienzoButton bOpenLienzo = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonOpenLienzo").getIcon(), LienzoDataHandler.getToolTipText("menuOpenLienzoBrowser", null), true, null);
    private final LienzoButton bOpenFolder = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonOpenLienzoFolder").getIcon(), LienzoDataHandler.getToolTipText("menuOpenLienzoFolder", null), true, null);

    public LienzoViewerView() {
        // The "fill:" prefix on the list and preview rows stretches those components to the full
        // row height, so the preview paints over its whole 291px row.
        super(new FormLayout("5px, 640px, 5px", "5px, 20px, 5px, fill:292px, 5px, fill:291px, 5px, 40px, 5px"));
        lTitle.setFont(LienzoColor.TITLE_FONT);
        addComponents();
    }

    private void addComponents() {
        super.add(lTitle, CC.xy(2, 2));
        super.add(listingPanel, CC.xy(2, 4));
        super.add(preview, CC.xy(2, 6));
        super.add(prepareButtonList(), CC.xy(2, 8));
    }

    private LienzoTransparentPanel prepareButtonList() {
        // The growing first column pushes the buttons to the right edge, ordered left to right as
        // open folder, open image, back, with 5px gaps.
        final LienzoTransparentPanel p = new LienzoTransparentPanel(new FormLayout("fill:pref:grow, 40px, 5px, 40px, 5px, 40px", "40px"));
        p.add(bOpenFolder, CC.xy(2, 1));
        p.add(bOpenLienzo, CC.xy(4, 1));
        p.add(bCancle, CC.xy(6, 1));
        return p;
    }

    public LienzoLabel getlTitle() {
        return lTitle;
    }

    public LienzoListingPanel getListingPanel() {
        return listingPanel;
    }

    public LienzoButton getbCancle() {
        return bCancle;
    }

    public LienzoButton getbOpenLienzo() {
        return bOpenLienzo;
    }

    public LienzoButton getbOpenFolder() {
        return bOpenFolder;
    }

    public LienzoViewerPreview getPreview() {
        return preview;
    }

}
