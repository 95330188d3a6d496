package lienzo.game.hud;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Font;
import java.util.LinkedList;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

import lienzo.engine.userinterface.button.LienzoButton;
import lienzo.engine.userinterface.dialog.LienzoAbstractIngameDialog;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.main.LienzoDataHandler;

/**
 * View of the game over
 * 
 * 
 */
public class LienzoGameOverView extends LienzoAbstractIngameDialog {

    private final LienzoLabel lGameOver = new LienzoLabel("GAME OVER",
            SwingConstants.CENTER);
    /**
     * This field hides the inherited bClose of the same name. getbClose returns this one, so the
     * controller listens to this button.
     */
    private final LienzoButton bClose = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonCancle").getIcon(),
			"", true, null);

    /**
     * Create an instance
     */
    public LienzoGameOverView() {
        super("");
        super.init(400, 150);
        
        // The base dialog's cancel and close buttons are hidden. super.bClose reaches the
        // inherited field shadowed above.
        bCancle.setVisible(false);
        super.bClose.setVisible(false);
        // The dialog stays hidden here; the controller makes it modal and shows it.
        super.setVisible(false);
        
        initComponents();
    }

    /**
     * Create and initialise the gui elements of this view
     */
    private void initComponents() {
        lGameOver.setHorizontalAlignment(SwingConstants.CENTER);
        lGameOver.setVerticalAlignment(SwingConstants.CENTER);
        lGameOver.setFont(new Font("Arial", Font.BOLD, 24));
    }

    /**
     * Create and return a layout manager for this view
     * 
     * @return The layout manager for this view
     */
    @Override
    protected FormLayout prepareLayoutManager() {
        // Columns: a fixed 40px middle between growing sides centres the button. Rows: label in
        // row 2, a 10px gap, button in row 4.
        return new FormLayout("fill:pref:grow, 40px, fill:pref:grow", "fill:pref:grow, 40px, 10px, 40px, fill:pref:grow");
    }

    /**
     * Init the button list
     * 
     * @param buttonList
     *            The button list to init
     */
    @Override
    protected void initButtonList(LinkedList<LienzoButton> buttonList) {
    	
    }

    /**
     * Add components to the view
     * 
     * @param workPanel
     *            The panel to add the components to
     */
    @Override
    protected void addComponents(JPanel workPanel) {
        // The label spans columns 1 to 3; the button takes only the 40px middle cell.
        workPanel.add(lGameOver, CC.xyw(1, 2, 3));
        workPanel.add(bClose, CC.xy(2, 4));
    }

    /**
     * Get the label showing the game over text
     * 
     * @return the lGameOver
     */
    public LienzoLabel getlGameOver() {
        return lGameOver;
    }

    /**
     * Get the button to close the dialog
     * 
     * @return The bClose
     */
    @Override
    public LienzoButton getbClose() {
        return bClose;
    }
}
