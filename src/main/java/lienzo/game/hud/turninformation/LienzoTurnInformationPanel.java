package lienzo.game.hud.turninformation;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import lienzo.engine.userinterface.panel.LienzoColoredPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.main.LienzoDataHandler;

/**
 * Dialog that displays the transition from one turn to the next.
 */
@SuppressWarnings("serial")
public class LienzoTurnInformationPanel extends LienzoColoredPanel {

    //Title
    private final LienzoLabel lTitle = new LienzoLabel(LienzoDataHandler.getUIDescriptionPlain("ui_turninformation_title") + ": ");

    //Number of turns
    private final LienzoLabel lTurnID = new LienzoLabel("0", 0);

    /**
     * Creates this dialog.
     */
    public LienzoTurnInformationPanel() {
        // Columns are 10px gaps around a 100px title and a 50px turn number; one 20px row sits
        // between 2px gaps.
        super(new FormLayout("10px, 100px, 10px, 50px, 10px", "2px, 20px, 2px"));
        addComponents();
        // Starts hidden until show() is called.
        super.setVisible(false);
    }

    //Adds all components to panel
    private void addComponents() {
        super.add(lTitle, CC.xy(2, 2));
        super.add(lTurnID, CC.xy(4, 2));
    }

    /**
     * Set values into components and switch dialog to visible.
     */
    public void show(final int turnID) {
        // Hidden first, then made visible by the close thread. Every call starts a new thread, and
        // only the latest call's thread hides the panel, three seconds after its start.
        super.setVisible(false);
        lTurnID.setText("" + turnID);
        LienzoTurnInformationCloseThread closeThread = new LienzoTurnInformationCloseThread(this);
        Thread thread = new Thread(closeThread);
        thread.start();
    }
}
