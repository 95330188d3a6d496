/*
 * Wraps one main-menu button in a colored panel whose single-cell form layout stretches the button
 * over the whole panel, with a bold 18-point font.
 */
package lienzo.menu;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Font;

import lienzo.engine.userinterface.button.LienzoButton;
import lienzo.engine.userinterface.panel.LienzoColoredPanel;

/**
 * Contains a button for the main menu.
 */
public class LienzoMainMenuButtonPanel extends LienzoColoredPanel {
 
    private final LienzoButton button;
    
    public LienzoMainMenuButtonPanel(String buttonText, String toolTippText){
        super(new FormLayout("fill:pref:grow", "fill:pref:grow"));
       button = new LienzoButton(buttonText, toolTippText, false);
        button.setFont(new Font("Aial", Font.BOLD, 18));
        super.add(button, CC.xy(1,1));
    }
    
    /**
     * Hands out the inner button so that a controller can register listeners on it directly, as
     * the main menu controller does through the menu panel's getters.
     */
    public LienzoButton getButton(){
        return button;
    }
    
}
