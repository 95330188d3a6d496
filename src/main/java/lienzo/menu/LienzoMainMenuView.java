/*
 * Lays out the main menu screen. A 654 by 672 pixel content slot sits on the left and the
 * 200-pixel button column on its right, both centred by growing outer cells, with a background
 * panel spanning the whole grid. reloadMenu swaps a new panel into the content slot and rebuilds
 * the components around it.
 */
package lienzo.menu;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.JPanel;

import lienzo.engine.userinterface.dialog.LienzoBackgroundPanel;
import lienzo.engine.userinterface.panel.LienzoColoredPanel;

/**
 * Contains the start menu to play the game.
 */
public class LienzoMainMenuView extends JPanel {

    private final LienzoMainMenuPanel menuPanel = new LienzoMainMenuPanel();
    private final LienzoBackgroundPanel background = new LienzoBackgroundPanel();
    private LienzoColoredPanel pMenu = new LienzoColoredPanel();
    

    public LienzoMainMenuView() {
        init();
    }

    /**
     * Inits the panel
     */
    private void init() {
        super.setLayout(new FormLayout("fill:10px:grow, fill:654px, 10px, 200px, fill:10px:grow", "fill:pref:grow, fill:672px, fill:pref:grow"));
        addComponents();
    }
    
    private void addComponents(){
        super.add(pMenu, CC.xy(2,2));
        super.add(menuPanel, CC.xy(4, 2));
        // The background is added last, and Swing paints later-added children beneath earlier
        // ones, so it ends up behind the content slot and the buttons.
        super.add(background, CC.xywh(1, 1, 5, 3));
    }

    
    public LienzoMainMenuPanel getMenuPanel(){
        return menuPanel;
    }
    
    public void reloadMenu(LienzoColoredPanel panel){
        super.remove(pMenu);
        pMenu = panel;
        super.repaint();
        super.revalidate();
        // Clearing all children and adding them again in the same order keeps the background at
        // the back while the new pMenu takes cell (2,2).
        super.removeAll();
        addComponents();
    }

}
