/*
 * Builds the environment section of game preparation: seven count selectors for forest, plants,
 * mountain, hill, lake, river and trap, each made from its map-factory image and a modifier key
 * string. They sit in two 318px columns under a title that spans both, four on the left and three
 * on the right. The panel holds no logic; its getters let the controller attach listeners and save
 * or reset each selector's value.
 */
package lienzo.menu.gamepreparation;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.main.LienzoDataHandler;

public class LienzoEnvironmentModifiersPanel extends LienzoTransparentPanel {

    private final LienzoLabel lTitleEnvironment = new LienzoLabel(LienzoDataHandler.getUIDescriptionPlain("ui_gamepreparation_environmentmodifiers_title"));

    /**
     * Each selector gets the image of its map-factory entry and a key string that follows the
     * pattern "<feature>Modifier".
     */
    private final LienzoWorldObjectCountSelectionPanel forestCountSelectionPanel = new LienzoWorldObjectCountSelectionPanel(LienzoDataHandler.getMapFactoryData("forest").getImage(), "forestModifier");
    private final LienzoWorldObjectCountSelectionPanel plantsCountSelectionPanel = new LienzoWorldObjectCountSelectionPanel(LienzoDataHandler.getMapFactoryData("plants").getImage(), "plantsModifier");
    private final LienzoWorldObjectCountSelectionPanel mountainCountSelectionPanel = new LienzoWorldObjectCountSelectionPanel(LienzoDataHandler.getMapFactoryData("mountain").getImage(), "mountainModifier");
    private final LienzoWorldObjectCountSelectionPanel hillCountSelectionPanel = new LienzoWorldObjectCountSelectionPanel(LienzoDataHandler.getMapFactoryData("hill").getImage(),
            "hillModifier");
    private final LienzoWorldObjectCountSelectionPanel lakeCountSelectionPanel = new LienzoWorldObjectCountSelectionPanel(LienzoDataHandler.getMapFactoryData("lake").getImage(), "lakeModifier");
    private final LienzoWorldObjectCountSelectionPanel riverCountSelectionPanel = new LienzoWorldObjectCountSelectionPanel(LienzoDataHandler.getMapFactoryData("river").getImage(),
            "riverModifier");
    private final LienzoWorldObjectCountSelectionPanel trapCountSelectionPanel = new LienzoWorldObjectCountSelectionPanel(LienzoDataHandler.getMapFactoryData("trap").getImage(), "trapModifier");

    public LienzoEnvironmentModifiersPanel() {
        // Column 2 is a 10px gutter between the two selector columns; rows alternate 44px content
        // rows with 2px gaps, so components go only into odd rows 1, 3, 5, 7 and 9.
        super(new FormLayout("318px, 10px, 318px", "20px, 2px, 44px, 2px, 44px, 2px, 44px, 2px, 44px"));
        addComponents();
    }

    private void addComponents() {
        // A width of 3 makes the title span both selector columns and the gutter between them.
        super.add(lTitleEnvironment, CC.xyw(1, 1, 3));

        // The on-screen order set here differs from the order of the fields, so reordering the
        // selectors means changing these row numbers.
        super.add(mountainCountSelectionPanel, CC.xy(1, 3));
        super.add(lakeCountSelectionPanel, CC.xy(1, 5));
        super.add(forestCountSelectionPanel, CC.xy(1, 7));
        super.add(trapCountSelectionPanel, CC.xy(1, 9));

        // The right column holds only three selectors, in rows 3, 5 and 7, so the cell beside the
        // trap selector in row 9 stays empty.
        super.add(hillCountSelectionPanel, CC.xy(3, 3));
        super.add(riverCountSelectionPanel, CC.xy(3, 5));
        super.add(plantsCountSelectionPanel, CC.xy(3, 7));
    }

    public LienzoLabel getlTitleEnvironment() {
        return lTitleEnvironment;
    }

    public LienzoWorldObjectCountSelectionPanel getForestCountSelectionPanel() {
        return forestCountSelectionPanel;
    }

    public LienzoWorldObjectCountSelectionPanel getPlantsCountSelectionPanel() {
        return plantsCountSelectionPanel;
    }

    public LienzoWorldObjectCountSelectionPanel getMountainCountSelectionPanel() {
        return mountainCountSelectionPanel;
    }

    public LienzoWorldObjectCountSelectionPanel getHillCountSelectionPanel() {
        return hillCountSelectionPanel;
    }

    public LienzoWorldObjectCountSelectionPanel getLakeCountSelectionPanel() {
        return lakeCountSelectionPanel;
    }

    public LienzoWorldObjectCountSelectionPanel getRiverCountSelectionPanel() {
        return riverCountSelectionPanel;
    }

    public LienzoWorldObjectCountSelectionPanel getTrapCountSelectionPanel() {
        return trapCountSelectionPanel;
    }
}
