/*
 * Builds a hidden HUD strip that shows one selected army: its texture, a text summary, its action
 * points, and a button that fires the deselect action. showArmy stores the army, refreshes the
 * icon and labels, and makes the strip visible, or hides it when given null. reloadData refreshes
 * only the two labels from the stored army, so it can be called again after that army changes.
 * hideArmy drops the stored army, after which reloadData does nothing. Both show and hide request
 * a repaint of the game view.
 */
package lienzo.game.hud.regimentselection;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import lienzo.engine.userinterface.button.LienzoButton;
import lienzo.engine.userinterface.panel.LienzoColoredPanel;
import lienzo.engine.userinterface.panel.LienzoImagePanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.main.LienzoDataHandler;

public class LienzoArmySelectionPanel extends LienzoTransparentPanel {

    // ATTRIBUTES
    // /////////////////
    // Components
    protected final LienzoImagePanel impArmy;
    protected final LienzoLabel lArmyInfo;
    protected final LienzoImagePanel impActionPoints;
    protected final LienzoLabel lActionPoints;
    protected final LienzoButton bDeselect;

    protected final LienzoColoredPanel armyPanel;

    // Attributes
    protected LienzoArmy army = null;

    // METHODS
    // /////////////////
    public LienzoArmySelectionPanel() {
        // The fixed 294px middle column holds the army strip, and the two growing columns on
        // either side split any leftover width, which centres it.
        super(new FormLayout("fill:pref:grow, 294px, fill:pref:grow", "50px"));

        // Both image panels start with the question-mark texture; showArmy replaces the army icon,
        // while nothing in this class changes the action-points icon.
        impArmy = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("signQuestionmark").getImage(), 40, 40);
        lArmyInfo = new LienzoLabel("", 0);
        impActionPoints = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("signQuestionmark").getImage(), 40, 40);
        lActionPoints = new LienzoLabel("", 0);
        bDeselect = new LienzoButton(
            LienzoDataHandler.getBufferedTexture("buttonCancle").getIcon(),
            LienzoDataHandler.getToolTipText("buttonCloseArmyPresentation", null), true,
            new LienzoActionDeselectArmy());
        // Must run after all five components exist, since prepareArmyPanel places those fields
        // into its grid.
        armyPanel = prepareArmyPanel();

        addComponents();

        // Hide as default!
        super.setVisible(false);
    }

    private LienzoColoredPanel prepareArmyPanel() {
        // Fixed widths sum to 292px (4+40+2+100+10+40+2+40+10+40+4), which fits the 294px outer
        // column, and the rows give 4+40+4 = 48px inside the 50px outer row; even columns hold
        // content and odd ones are gaps.
        LienzoColoredPanel p = new LienzoColoredPanel(
                new FormLayout("4px, 40px, 2px, 100px, 10px, 40px, 2px, 40px, 10px, 40px, 4px", "4px, 40px, 4px"));

        p.add(impArmy, CC.xy(2, 2));
        p.add(prepareLabel(lArmyInfo), CC.xy(4, 2));
        p.add(impActionPoints, CC.xy(6, 2));
        p.add(prepareLabel(lActionPoints), CC.xy(8, 2));
        p.add(bDeselect, CC.xy(10, 2));

        return p;
    }

    private LienzoTransparentPanel prepareLabel(LienzoLabel label) {
        // Rows of 10, 20 and 10px put the label in the middle 20px of a 40px cell, so it lines up
        // vertically with the 40px icons beside it.
        LienzoTransparentPanel p = new LienzoTransparentPanel(new FormLayout("pref", "10px, 20px, 10px"));

        p.add(label, CC.xy(1, 2));

        return p;
    }

    private void addComponents() {
        super.add(armyPanel, CC.xy(2, 1));
    }

    /**
     * A null argument hides the strip. Otherwise the icon and labels are reloaded before
     * setVisible, so the strip appears with current content. The repaint runs in both branches.
     */
    public void showArmy(LienzoArmy army) {
        this.army = army;

        if (this.army != null) {
            impArmy.reloadImage(this.army.getTexture());
            reloadData();
            super.setVisible(true);
        } else {
            super.setVisible(false);
        }

        LienzoDataHandler.repaintGameView();
    }

    /**
     * Does nothing while no army is held; the action points become text by string concatenation.
     */
    public void reloadData() {
        if (army != null) {
            lArmyInfo.setText(army.printArmyData());
            lActionPoints.setText(army.getPointsOfAction() + "");
        }
    }

    public void hideArmy() {
        army = null;
        super.setVisible(false);

        LienzoDataHandler.repaintGameView();
    }

    // GETTER AND SETTER
    // /////////////////
    public LienzoArmy getArmy() {
        return army;
    }
}
