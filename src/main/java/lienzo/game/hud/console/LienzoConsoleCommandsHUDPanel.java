package lienzo.game.hud.console;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.JPanel;

import lienzo.engine.LienzoColor;
import lienzo.engine.userinterface.textcomponents.LienzoTextField;

/**
 * Klasse LienzoConsoleCommandsHUDPanel dient der visuellen Praesentation der
 * Kommandozeile der Konsole.
 */
public class LienzoConsoleCommandsHUDPanel extends JPanel {
	
	/*
	 * Container fuer die Eingabe von Kommandos.
	 */
	private final LienzoTextField tfCommand = new LienzoTextField();
	
	
	/**
	 * Konstruktor initialisiert die Baugruppen.
	 */
	public LienzoConsoleCommandsHUDPanel() {
		init();
	}
	
	
	/**
	 * Initialisiert alle Baugruppen.
	 */
	private void init() {
		// One column that starts at 10px and grows to the panel width, and one row fixed at 20px
		// for the input field.
		super.setLayout(new FormLayout(
				"fill:10px:grow", 
				"20px"));
		super.setBackground(LienzoColor.UI_BACKGROUND);
		super.setBorder(LienzoColor.UI_BORDER);
		
		// The only cell of the layout.
		super.add(tfCommand, CC.xy(1, 1));
	}
	
	/**
	 * Returned das Kommandozeilen-Eingabefeld.
	 * @return Das Kommandozeilen-Eingabefeld.
	 */
	public LienzoTextField getTfCommandLine() {
		return tfCommand;
	}
}
