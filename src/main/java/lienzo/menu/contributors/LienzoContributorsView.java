/*
 * Builds the contributors screen: a centred title, a fixed-size listing and a close button in the
 * bottom-right corner. The view only creates and lays out its components. Filling the listing and
 * reacting to the close button are left to the controller, which reaches them through the two
 * getters.
 */
package lienzo.menu.contributors;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.SwingConstants;

import lienzo.engine.LienzoColor;
import lienzo.engine.userinterface.button.LienzoButton;
import lienzo.engine.userinterface.list.LienzoListingPanel;
import lienzo.engine.userinterface.panel.LienzoColoredPanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.main.LienzoDataHandler;

public class LienzoContributorsView extends LienzoColoredPanel{
    
    private final LienzoLabel lTitle;
    private final LienzoListingPanel listing;
    private final LienzoButton bClose;
    
    public LienzoContributorsView(){
        // The total size is 2+646+2 = 650 pixels wide and 2+20+5+594+5+40+2 = 668 pixels tall,
        // which fits inside the main view's 654 by 672 content slot.
        super(new FormLayout("2px, 646px, 2px", "2px, 20px, 5px, 594px, 5px, 40px, 2px"));
        lTitle = new LienzoLabel(LienzoDataHandler.getUIDescriptionPlain("ui_contributors_title"), SwingConstants.CENTER);
        // The 646 by 594 size matches the layout cell it is placed in.
        listing = new LienzoListingPanel(646, 594, "");
        // The close button shows a buffered texture icon instead of text.
        bClose = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonCancle").getIcon(), LienzoDataHandler.getToolTipText("menuBackToMenu", null), true, null);
        lTitle.setFont(LienzoColor.TITLE_FONT);
        addComponents();
    }
    
    private void addComponents(){
        super.add(lTitle, CC.xy(2,2));
        super.add(listing, CC.xy(2, 4));
        super.add(prepareButtonPanel(), CC.xy(2, 6));
    }
    
    private LienzoTransparentPanel prepareButtonPanel(){
        // The growing first column takes up the spare width, which pushes the 40-pixel close
        // button against the right edge.
        LienzoTransparentPanel p = new LienzoTransparentPanel(new FormLayout("fill:pref:grow, 40px", "40px"));
        p.add(bClose, CC.xy(2, 1));
        return p;
    }
    
    public LienzoButton getbClose(){
        return bClose;
    }
    
    public LienzoListingPanel getListing(){
        return listing;
    }
}
