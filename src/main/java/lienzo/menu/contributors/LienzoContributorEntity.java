/*
 * Renders one contributor as a list row. The name appears in bold 18-point Arial above the task
 * text, inside a bordered inner panel with 5-pixel padding, which in turn sits 2 pixels inside a
 * colored panel. getListPanel returns the entity itself, so a listing shows it directly.
 */
package lienzo.menu.contributors;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Font;

import javax.swing.BorderFactory;

import lienzo.engine.LienzoColor;
import lienzo.engine.userinterface.list.LienzoLitstingObjectInterface;
import lienzo.engine.userinterface.panel.LienzoColoredPanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;

public class LienzoContributorEntity extends LienzoColoredPanel implements LienzoLitstingObjectInterface{

    private final LienzoLabel lName;
    private final LienzoLabel lTask;
    
    public LienzoContributorEntity(String name, String task){
        super(new FormLayout("2px, fill:pref:grow, 2px", "2px, fill:pref:grow, 2px"), false);
        lName = new LienzoLabel(name);
        lName.setFont(new Font("Arial", Font.BOLD, 18));
        lTask = new LienzoLabel(task);
        // Both labels have to exist before prepareInnerPanel runs, since it places them.
        super.add(prepareInnerPanel(), CC.xy(2, 2));
    }
    
    
    private LienzoTransparentPanel prepareInnerPanel(){
        // The 25-pixel name row and the 15-pixel task row are separated by 5 pixels, with 5-pixel
        // padding all around.
        LienzoTransparentPanel p = new LienzoTransparentPanel(new FormLayout("5px, fill:pref:grow, 5px", "5px, 25px, 5px, 15px, 5px"));
        p.setBorder(BorderFactory.createLineBorder(LienzoColor.UI_BORDER_COLOR));
        p.add(lName, CC.xy(2,2));
        p.add(lTask, CC.xy(2, 4));
        return p;
    }

    @Override
    public LienzoColoredPanel getListPanel() {
        return this;
    }
    
    
}
