/*
 * Builds the thread tutorial row for the session factory: two 60 by 60 texture images followed by
 * an HTML description label. All three are loaded through LienzoDataHandler into final fields
 * before addComponents puts them into the grid.
 */
package lienzo.factory.sessionfactory.panel;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import lienzo.engine.userinterface.panel.LienzoImagePanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.main.LienzoDataHandler;

/**
 *
 * Title: LienzoTutorialThreadPanel
 * Description: The tutorial thread panel for the session factory
 */
public class LienzoTutorialThreadPanel extends LienzoTransparentPanel {

    private final LienzoImagePanel ipTrap;
    private final LienzoImagePanel ipBarrier;
    private final LienzoLabel lDescription;

    /**
     * The constructor for the TutorialThreadPanel
     */
    public LienzoTutorialThreadPanel() {
        // The images take the two 60px columns, the 5px columns are spacers, and the last column
        // grows to hold the description.
        super(new FormLayout("60px, 5px, 60px, 5px, fill:pref:grow", "60px"));
        ipTrap = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("trap").getImage(), 60, 60);
        ipBarrier = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("barrier1").getImage(), 60, 60);
        lDescription = new LienzoLabel(LienzoDataHandler.getUIDescriptionHTML("ui_session_factory_tutorial_thread"));
        addComponents();
    }

    /**
     * Cells 1 and 3 are the image slots and cell 5 is the text. The even columns stay empty as
     * gaps.
     */
    private void addComponents() {
        super.add(ipTrap, CC.xy(1, 1));
        super.add(ipBarrier, CC.xy(3, 1));
        super.add(lDescription, CC.xy(5, 1));
    }

}
