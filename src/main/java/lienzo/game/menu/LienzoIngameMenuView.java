/*
 * Lays out the in-game menu dialog that the controller shows and listens to. It has a centered
 * bold title above five buttons whose labels come from LienzoDataHandler's UI text lookup. The
 * constructor sizes the dialog, hides the inherited cancel and close buttons, disables the print
 * button and keeps the dialog hidden. The getters let the controller attach listeners and
 * recognise each button as an event source.
 */
package lienzo.game.menu;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Font;
import java.util.LinkedList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import lienzo.engine.userinterface.button.LienzoButton;
import lienzo.engine.userinterface.dialog.LienzoAbstractIngameDialog;
import lienzo.main.LienzoDataHandler;

public class LienzoIngameMenuView extends LienzoAbstractIngameDialog {

	private final JLabel lTitle = new JLabel(LienzoDataHandler.getUIDescriptionPlain("ui_game_menu_title"));
	private final LienzoButton bGiveUp = new LienzoButton(LienzoDataHandler.getUIDescriptionPlain("ui_game_menu_give_up"), true);
	private final LienzoButton bPrintLienzo = new LienzoButton(LienzoDataHandler.getUIDescriptionPlain("ui_game_menu_print_lienzo"), true);
	private final LienzoButton bExitToMenu = new LienzoButton(LienzoDataHandler.getUIDescriptionPlain("ui_game_menu_exit"), true);
	private final LienzoButton bExitToWindows = new LienzoButton(LienzoDataHandler.getUIDescriptionPlain("ui_game_menu_exit_game"), true);
	private final LienzoButton bContinue = new LienzoButton(LienzoDataHandler.getUIDescriptionPlain("ui_game_menu_continue"), true);
	
	public LienzoIngameMenuView() {
		super("");
		super.init(250, 270);
		
		bCancle.setVisible(false);
		bClose.setVisible(false);
		// While this button is disabled, its print branch in the controller cannot be triggered
		// from the dialog.
		bPrintLienzo.setEnabled(false);
		
		// The dialog stays hidden after construction. It only appears when the controller's
		// openMenu makes it visible.
		super.setVisible(false);
		
		initComponents();
	}
	
	private void initComponents() {
		lTitle.setHorizontalAlignment(SwingConstants.CENTER);
		lTitle.setVerticalAlignment(SwingConstants.CENTER);
		lTitle.setFont(new Font("Arial", Font.BOLD, 14));
	}
	
	@Override
	protected FormLayout prepareLayoutManager() {
		// A fixed 200px centre column sits between two growing margins. The rows alternate 25px
		// widget rows with gaps of 2px after the title and 15px between buttons. The title lands
		// in row 2 and the buttons in rows 4, 6, 8, 10 and 12, and the growing first and last rows
		// centre the whole stack vertically.
		return new FormLayout("fill:10px:grow, 200px, fill:10px:grow","fill:10px:grow, 25px, 2px, 25px, 15px, 25px, 15px, 25px, 15px, 25px, 15px, 25px, fill:10px:grow");
	}

	@Override
	protected void addComponents(JPanel workPanel) {
		workPanel.add(lTitle, CC.xy(2, 2));
		workPanel.add(bGiveUp, CC.xy(2, 4));
		workPanel.add(bPrintLienzo, CC.xy(2, 6));
		workPanel.add(bExitToMenu, CC.xy(2, 8));
		workPanel.add(bExitToWindows, CC.xy(2, 10));
		workPanel.add(bContinue, CC.xy(2, 12));
	}

	/**
	 * Left empty, so nothing is added to the button list the base dialog passes in.
	 */
	@Override
	protected void initButtonList(LinkedList<LienzoButton> buttonList) {
		
	}
	
	/*
	 * GETTERS
	 */
	
	public JButton getbExitToMenu() {
		return bExitToMenu;
	}

	public JButton getbExitToWindows() {
		return bExitToWindows;
	}

	public JButton getbContinue() {
		return bContinue;
	}

	public LienzoButton getbGiveUp() {
		return bGiveUp;
	}

	public LienzoButton getbPrintLienzo() {
		return bPrintLienzo;
	}
	
}
