/*
 * Builds the game-preparation screen: a titled column holding the environment, settlement,
 * conquistador-name, player-colour and terra-incognita sub-panels above a row with a back button
 * and a start button. The view only lays out its parts and hands them out through getters. Code
 * outside this class can then attach listeners to the two buttons and read or reset the choices in
 * the sub-panels.
 */
package lienzo.menu.gamepreparation;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import lienzo.engine.LienzoColor;
import lienzo.engine.userinterface.button.LienzoButton;
import lienzo.engine.userinterface.panel.LienzoColoredPanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.main.LienzoDataHandler;

public class LienzoPrepareGamePanelView extends LienzoColoredPanel {


    private final LienzoLabel lTitle = new LienzoLabel(LienzoDataHandler.getUIDescriptionPlain("ui_gamepreparation_title"), 0);
    private final LienzoEnvironmentModifiersPanel environmentModifiersPanel = new LienzoEnvironmentModifiersPanel();
    private final LienzoSettlementModifiersPanel settlementModifiersPanel = new LienzoSettlementModifiersPanel();
    private final LienzoConquistadorNamePanel conquistadorPanel = new LienzoConquistadorNamePanel();
    private final LienzoPlayerColorPanel playerColorPanel = new LienzoPlayerColorPanel();
    private final LienzoTerraIncognitaPanel terraIncognitaPanel = new LienzoTerraIncognitaPanel();
    private final LienzoButton bCancel = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonCancle").getIcon(), LienzoDataHandler.getToolTipText("menuBackToMenu", null), true, null);    

    private final LienzoButton bStartGame = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonCheck").getIcon(), LienzoDataHandler.getToolTipText("menuPrepareGameStartGame", null), true, null);

    public LienzoPrepareGamePanelView() {
        // The outer layout is a single 646px column framed by 2px margins. Content rows (24px
        // title, then 204, 112, 69, 69, 42 and 40px) alternate with 5px or 20px gaps, so
        // components belong only in the even rows 2 to 14.
        super(new FormLayout("2px, 646px, 2px", "2px, 24px, 5px, 204px, 20px, 112px, 20px, 69px, 20px, 69px, 20px, 42px, 20px, 40px, 2px"));
        addComponents();
        lTitle.setFont(LienzoColor.TITLE_FONT);
    }

    private void addComponents() {
        // Every component goes into column 2, the only column that is not a margin, and each takes
        // its own even row from the layout above.
        super.add(lTitle, CC.xy(2, 2));
        super.add(environmentModifiersPanel, CC.xy(2, 4));
        super.add(settlementModifiersPanel, CC.xy(2, 6));
        super.add(conquistadorPanel, CC.xy(2, 8));
        super.add(playerColorPanel, CC.xy(2, 10));
        super.add(terraIncognitaPanel, CC.xy(2, 12));
        super.add(prepareButtonPanel(), CC.xy(2, 14));
    }

    private LienzoTransparentPanel prepareButtonPanel() {
        // The first column grows to take all leftover width, which pushes the two 40px buttons
        // against the right edge with 2px between them; cancel sits left of start.
        LienzoTransparentPanel p = new LienzoTransparentPanel(new FormLayout("fill:pref:grow,40px, 2px, 40px", "40px"));
        p.add(bCancel, CC.xy(2, 1));
        p.add(bStartGame, CC.xy(4, 1));
        return p;
    }

    public LienzoEnvironmentModifiersPanel getEnvironmentModifiersPanel() {
        return environmentModifiersPanel;
    }

    public LienzoSettlementModifiersPanel getSettlementModifiersPanel() {
        return settlementModifiersPanel;
    }

    public LienzoPlayerColorPanel getPlayerColorPanel() {
        return playerColorPanel;
    }

    public LienzoButton getbStartGame() {
        return bStartGame;
    }

    public LienzoConquistadorNamePanel getConquistadorPanel() {
        return conquistadorPanel;
    }

    public LienzoTerraIncognitaPanel getTerraIncognitaPanel() {
        return terraIncognitaPanel;
    }

    public LienzoButton getbCancel() {
        return bCancel;
    }

}
