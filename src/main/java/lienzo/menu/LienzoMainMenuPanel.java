/*
 * Builds the vertical column of six main-menu buttons. Each button sits in a wrapper panel
 * labelled with a UI text and tooltip looked up by key from the data handler. The form layout
 * alternates 35-pixel button rows with 10-pixel gaps and ends in a growing row that takes the
 * leftover height, which keeps the buttons at the top. The getters return the inner buttons rather
 * than the wrappers, so listeners attach to the buttons themselves.
 */
package lienzo.menu;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import lienzo.engine.userinterface.button.LienzoButton;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.main.LienzoDataHandler;

/**
 * Contains the menu items.
 */
public class LienzoMainMenuPanel extends LienzoTransparentPanel{
    

    /**
     * These initialisers run before the constructor body, so LienzoDataHandler must already hold
     * the UI descriptions and tooltips when this panel is created.
     */
    private final LienzoMainMenuButtonPanel bPrepareGame = new LienzoMainMenuButtonPanel(LienzoDataHandler.getUIDescriptionPlain("ui_menu_singleplayer"),LienzoDataHandler.getToolTipText("menuPrepareGame", null));
    private final LienzoMainMenuButtonPanel bSettings = new LienzoMainMenuButtonPanel(LienzoDataHandler.getUIDescriptionPlain("ui_menu_settings"),LienzoDataHandler.getToolTipText("menuSettings", null));
    private final LienzoMainMenuButtonPanel bLienzoViewer = new LienzoMainMenuButtonPanel(LienzoDataHandler.getUIDescriptionPlain("ui_menu_lienzo_viewer"),LienzoDataHandler.getToolTipText("menuLienzoViewer", null));
    private final LienzoMainMenuButtonPanel bContributors = new LienzoMainMenuButtonPanel(LienzoDataHandler.getUIDescriptionPlain("ui_menu_contributors"),LienzoDataHandler.getToolTipText("menuContributors", null));
    private final LienzoMainMenuButtonPanel bProjectHomepage = new LienzoMainMenuButtonPanel(LienzoDataHandler.getUIDescriptionPlain("ui_manu_project_homepage"),LienzoDataHandler.getToolTipText("menuProjectHomepage", null));
    private final LienzoMainMenuButtonPanel bExit = new LienzoMainMenuButtonPanel(LienzoDataHandler.getUIDescriptionPlain("ui_menu_exit"),LienzoDataHandler.getToolTipText("menuExitGame", null));

    public LienzoMainMenuPanel() {
        init();
    }

    /**
     * Inits the panel
     */
    private void init() {
        // A 2-pixel margin sits on each side of a growing centre column. The odd rows 1 to 11 hold
        // buttons, the even rows are 10-pixel gaps, and row 12 absorbs any remaining height.
        super.setLayout(new FormLayout("2px, fill:pref:grow, 2px", "35px, 10px, 35px, 10px, 35px, 10px, 35px, 10px, 35px, 10px, 35px, fill:pref:grow"));
        loadComponents();
    }

    /**
     * Loads all components to the panel
     */
    private void loadComponents(){
        // The row numbers fix the order on screen from top to bottom: prepare game, settings,
        // viewer, contributors, homepage, exit.
        super.add(bPrepareGame, CC.xy(2, 1));
        super.add(bSettings, CC.xy(2, 3));
        super.add(bLienzoViewer, CC.xy(2, 5));
        super.add(bContributors, CC.xy(2, 7));
        super.add(bProjectHomepage, CC.xy(2, 9));
        super.add(bExit, CC.xy(2, 11));
    }
    
    public LienzoButton getbPrepareGame(){
        return bPrepareGame.getButton();
    }

    public LienzoButton getbSettings(){
        return bSettings.getButton();
    }

    public LienzoButton getbExit(){
        return bExit.getButton();
    }
    
    public LienzoButton getbContributors(){
        return bContributors.getButton();
    }
    
    public LienzoButton getbLienzoViewer(){
        return bLienzoViewer.getButton();
    }
    
    public LienzoButton getbProjectHomepage(){
        return bProjectHomepage.getButton();
    }
}
