package lienzo.game.hud.console;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.JPanel;
import javax.swing.JTextArea;

import lienzo.engine.LienzoColor;
import lienzo.engine.userinterface.textcomponents.LienzoTextArea;

/**
 * Klasse LienzoConsolePresentationHUDPanel dient der visuellen Praesentation der
 * Konsole.
 */
public class LienzoConsolePresentationHUDPanel extends JPanel {
	
	/* LienzoTextArea fuer getaetigte Eingaben. */
	private final LienzoTextArea taPromptedCommands = new LienzoTextArea();
	
	
	/**
	 * Konstruktor buendelt die Baugruppen.
	 */
	public LienzoConsolePresentationHUDPanel() {
		init();
	}

	
	/**
	 * Initialisiert alle Baugruppen.
	 */
	private void init() {
		// A single cell growing in both directions, so the text area fills the whole panel.
		super.setLayout(new FormLayout(
						"fill:10px:grow", 
						"fill:10px:grow"));
		super.setBackground(LienzoColor.UI_BACKGROUND);
		super.setBorder(LienzoColor.UI_BORDER);
		
		// The scroll wrapper is added instead of the area itself, so long output scrolls. The
		// getter still returns the inner text area.
		super.add(taPromptedCommands.getScrolledTextArea(), CC.xy(1, 1));
	}


	/**
	 * Returned die TextArea.
	 * @return Die TextArea.
	 */
	public JTextArea getTaPromptedCommands() {
		return taPromptedCommands;
	}
}
