/*
 * Builds a colored panel with a title across the top, two fixed-size listings side by side (the
 * gamer's world objects on the left, the opponent's on the right) and a start and a cancel button
 * centered below them. The panel only lays out its components and attaches no listeners, so
 * callers fill the lists and react to clicks through the getters. Both buttons are created with a
 * null action.
 */
package lienzo.game.hud.worldobjectchooser;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import lienzo.engine.userinterface.button.LienzoButton;
import lienzo.engine.userinterface.list.LienzoListingPanel;
import lienzo.engine.userinterface.panel.LienzoColoredPanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.main.LienzoDataHandler;

public class LienzoWorldObjectOpponentChoosingPanel extends LienzoColoredPanel {

    private final LienzoListingPanel gamerListing = new LienzoListingPanel(228, 302, LienzoDataHandler.getUIDescriptionPlain("ui_battle_chooser_gamer_title"));
    private final LienzoListingPanel opponentListing = new LienzoListingPanel(228, 302, LienzoDataHandler.getUIDescriptionPlain("ui_battle_chooser_opponent_title"));

    private final LienzoLabel lTitle = new LienzoLabel(LienzoDataHandler.getUIDescriptionPlain("ui_battle_chooser_title"), 0);

    private final LienzoButton bStartFight = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonAttack").getIcon(), LienzoDataHandler.getToolTipText("buttonAttackBattle", null), true, null);
    private final LienzoButton bCancle = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonCancle").getIcon(), LienzoDataHandler.getToolTipText("buttonClose", null), true, null);

    public LienzoWorldObjectOpponentChoosingPanel() {
        // Columns put two growing fillers around the 228px listing columns with a 5px gap between
        // them, which keeps the pair centered. Rows give 2px margins around a 20px title row, the
        // 302px listing row and a 40px button row. The 228 and 302 repeat the sizes given to the
        // listings in the fields.
        super(new FormLayout("fill:pref:grow, fill:228px, 5px, fill:228px, fill:pref:grow", "2px, 20px, 2px, fill:302px, 2px, 40px, 2px"));
        addComponents();
    }

    private void addComponents() {
        // The title and the button row span all five columns, so they center across the full width
        // instead of sitting above one listing.
        super.add(lTitle, CC.xyw(1, 2, 5));
        super.add(gamerListing, CC.xy(2, 4));
        super.add(opponentListing, CC.xy(4, 4));
        super.add(prepareButtonPanel(), CC.xyw(1, 6, 5));
    }

    private LienzoTransparentPanel prepareButtonPanel() {
        // Two 40px cells with a 2px gap sit between growing fillers, so the buttons stay centered
        // however wide the panel gets.
        LienzoTransparentPanel panel = new LienzoTransparentPanel(new FormLayout("fill:pref:grow, 40px, 2px, 40px, fill:pref:grow", "40px"));
        panel.add(bStartFight, CC.xy(2, 1));
        panel.add(bCancle, CC.xy(4, 1));
        return panel;
    }

    public LienzoListingPanel getGamerListing() {
        return gamerListing;
    }

    public LienzoListingPanel getOpponentListing() {
        return opponentListing;
    }

    public LienzoButton getbStartFight() {
        return bStartFight;
    }

    public LienzoButton getbCancle() {
        return bCancle;
    }

}
