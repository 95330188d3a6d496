package lienzo.game.hud.console;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.JPanel;

/**
 * Klasse LienzoConsoleHUD dient der visuellen Praesentation der Konsole.
 */
public class LienzoConsoleHUD extends JPanel {

	/* Das Praesentations-HUD. */
	private final LienzoConsolePresentationHUDPanel presentationHUD = new LienzoConsolePresentationHUDPanel();

	/* Das Befehls-HUD. */
	private final LienzoConsoleCommandsHUDPanel commandHUD = new LienzoConsoleCommandsHUDPanel();

	/**
	 * Konstruktor initialisiert diie Baugruppen.
	 */
	public LienzoConsoleHUD() {
		init();
	}

	/**
	 * Initialisiert alle Baugruppen.
	 */
	private void init() {
		// Fixed 400px width. Row 1 is the output, at least 200px high and growing. Row 2 is a 5px
		// gap. Row 3 is the command line at its preferred height.
		super.setLayout(new FormLayout("400px", "fill:200px:grow, 5px, pref"));
		// Not opaque, so the game view shows through the gap between the two panels.
		super.setOpaque(false);

		addComponents();
	}

	/**
	 * Fuegt die Baugruppen hinzu.
	 */
	private void addComponents() {
		super.add(presentationHUD, CC.xy(1, 1));
		// Row 3, below the gap row.
		super.add(commandHUD, CC.xy(1, 3));
	}

	/**
	 * Returned das Praesentations-HUD.
	 * 
	 * @return Das Praesentations-HUD.
	 */
	public LienzoConsolePresentationHUDPanel getPresentationHUD() {
		return presentationHUD;
	}

	/**
	 * Returned das Kommando-HUD.
	 * 
	 * @return Das Kommando-HUD.
	 */
	public LienzoConsoleCommandsHUDPanel getCommandHUD() {
		return commandHUD;
	}
}
