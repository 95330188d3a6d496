/*
 * Shows a read-only grid of the four map-movement keys: a centered heading over four rows, each
 * pairing a localized action name with the fixed name of its arrow key. All labels are built as
 * fields and placed once by the constructor. Nothing here reads or changes key bindings.
 */
package lienzo.menu.settings;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.SwingConstants;

import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.main.LienzoDataHandler;

/**
 * Panel for display a view about the key assignments.
 */
public class LienzoKeyAssignmentsPanel extends LienzoTransparentPanel {

    private final LienzoLabel lMapMovementTitle = new LienzoLabel(LienzoDataHandler.getUIDescriptionPlain("ui_settings_keyassignment_movement_title"), SwingConstants.CENTER);
    /**
     * Each action title is looked up by its UI description key, gets a colon appended and is
     * right-aligned so it ends just before the gap. The key names beside them are fixed text, not
     * looked up.
     */
    private final LienzoLabel lMoveUpTitle = new LienzoLabel(LienzoDataHandler.getUIDescriptionPlain("ui_settings_keyassignment_movement_up")+":", SwingConstants.RIGHT);
    private final LienzoLabel lMoveUp = new LienzoLabel("Arrow Up");
    private final LienzoLabel lMoveDownTitle = new LienzoLabel(LienzoDataHandler.getUIDescriptionPlain("ui_settings_keyassignment_movement_down")+":", SwingConstants.RIGHT);
    private final LienzoLabel lMoveDown = new LienzoLabel("Arrow Down");
    private final LienzoLabel lMoveLeftTitle = new LienzoLabel(LienzoDataHandler.getUIDescriptionPlain("ui_settings_keyassignment_movement_left")+":", SwingConstants.RIGHT);
    private final LienzoLabel lMoveLeft = new LienzoLabel("Arrow Left");
    private final LienzoLabel lMoveRightTitle = new LienzoLabel(LienzoDataHandler.getUIDescriptionPlain("ui_settings_keyassignment_movement_right")+":", SwingConstants.RIGHT);
    private final LienzoLabel lMoveRight = new LienzoLabel("Arrow Right");

    /**
     * Creates the key assignments panel.
     */
    public LienzoKeyAssignmentsPanel() {
        // Columns 2 and 4 are 150px with a 20px gap between them, and the two growing outer
        // columns share the leftover width, so the grid stays centered. Rows 1, 3, 5, 7 and 9 are
        // 20px with 5px gaps, and the last row takes any extra height.
        super(new FormLayout("fill:pref:grow, 150px, 20px, 150px, fill:pref:grow", "20px, 5px, 20px, 5px, 20px, 5px, 20px, 5px, 20px, fill:pref:grow"));
        addComponents();
    }

    private void addComponents() {
        // Map Movement
        super.add(lMapMovementTitle, CC.xyw(2, 1, 3));
        // Rows 3 to 9 hold one action each, with the title in column 2 and the key in column 4,
        // under the heading that spans columns 2 to 4.
        super.add(lMoveUpTitle, CC.xy(2, 3));
        super.add(lMoveUp, CC.xy(4, 3));
        super.add(lMoveDownTitle, CC.xy(2, 5));
        super.add(lMoveDown, CC.xy(4, 5));
        super.add(lMoveLeftTitle, CC.xy(2, 7));
        super.add(lMoveLeft, CC.xy(4, 7));
        super.add(lMoveRightTitle, CC.xy(2, 9));
        super.add(lMoveRight, CC.xy(4, 9));
    }

}
