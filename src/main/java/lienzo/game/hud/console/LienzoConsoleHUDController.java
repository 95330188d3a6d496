package lienzo.game.hud.console;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Iterator;
import java.util.LinkedList;

import lienzo.game.LienzoPlayingField;
import lienzo.game.map.LienzoHexagon;
import lienzo.game.map.tools.LienzoHexagonSeeker;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;

/**
 * Klasse LienzoConsoleHUDController steuert die Baugruppen der von
 * "LienzoConsoleHUD" dargestellten Konsole.
 */
public class LienzoConsoleHUDController implements KeyListener {

	/* Kommando, um das Spiel zu beenden. */
	public static final String COMMAND_EXIT = "exit";
	/* Kommando, um 'Fog of War' zu (de-)aktivieren. */
	public static final String COMMAND_DELETE_FOG_OF_WAR = "fog";
	/* Kommando, um das Hexagon-Gitter zu (de-)aktivieren. */
	public static final String COMMAND_DEACTIVATE_HEXAGON_GRID = "hexagon grid";
	/* Kommando, um die Kartenabdeckung zu (de-)aktivieren. */
	public static final String COMMAND_DEACTIVATE_COVERING = "covering";
	/* Kommando, um environment zu identifizieren. */
	public static final String COMMAND_IDENTIFY_ALL_ENVIRONMENT = "identify environment";
	/* Kommando, um alle Staedte als identifiziert zu markieren. */
	public static final String COMMAND_EXPLORE_CITIES = "explore cities";
	/* Kommando, um alle Kommandos anzuzeigen. */
	public static final String COMMAND_HELP = "help";

	/* Die Ansicht der Konsole. */
	private LienzoConsoleHUD consoleHUD = new LienzoConsoleHUD();
	/* Das aktuelle Spielfeld. */
	private LienzoPlayingField playingField;
	/* Ob environment identifiziert ist. */
	private boolean isEnvironmentIdentified = false;

	/**
	 * Konstruktor initialisiert die wichten Komponenten und fuegt die Listener
	 * hinzu.
	 * 
	 * @param playingField
	 *            Das aktuelle Spielfeld.
	 */
	public LienzoConsoleHUDController(LienzoPlayingField playingField) {
		this.playingField = playingField;

		// Defaults come before the listeners, so the console starts hidden and read-only.
		loadDefaults();
		addListeners();
	}

	/**
	 * Initialisiert alle wichtigen Komponenten.
	 */
	protected void loadDefaults() {
		// Made focusable so key events such as Escape can reach the panel through the listener
		// added below.
		consoleHUD.getPresentationHUD().setFocusable(true);

		prepareTextArea();

		consoleHUD.setVisible(false);
	}

	/**
	 * Initialisiert die TextArea.
	 */
	private void prepareTextArea() {
		consoleHUD.getPresentationHUD().getTaPromptedCommands().setEditable(
				false);
	}

	/**
	 * Fuegt die KeyListener hinzu.
	 */
	protected void addListeners() {
		// The same listener sits on all four components, so Escape hides the console wherever the
		// focus is.
		consoleHUD.getPresentationHUD().addKeyListener(this);
		consoleHUD.getPresentationHUD().getTaPromptedCommands().addKeyListener(
				this);
		consoleHUD.getCommandHUD().getTfCommandLine().addKeyListener(this);
		consoleHUD.getCommandHUD().addKeyListener(this);
	}

	/**
	 * Interpretiert die Keyboard-Eingabe.
	 * 
	 * @param e
	 *            KeyEvent.
	 */
	public void keyPressed(KeyEvent e) {
		int keyCode = e.getKeyCode();

		/* "Escape"-Taste blendet die Konsole aus. */
		if (keyCode == KeyEvent.VK_ESCAPE) {
			consoleHUD.setVisible(false);
		}

		/* "Enter"-Taste in der Kommandozeile fuehrt das Kommando aus. */
		if (e.getSource().equals(consoleHUD.getCommandHUD().getTfCommandLine())) {
			if (keyCode == KeyEvent.VK_ENTER) {
				promptCommand();
			}
		}

		// The game view is repainted after every key press, even one that changes nothing.
		LienzoDataHandler.repaintGameView();
	}

	/**
	 * Wertet das Kommando in der Eingabezeile aus.
	 */
	protected void promptCommand() {
		// Trimmed, so "  fog " still matches. Inner spaces must match exactly, as in "hexagon
		// grid".
		String commandLineText = consoleHUD.getCommandHUD()
				.getTfCommandLine().getText().trim();
		String textAreaText = consoleHUD.getPresentationHUD()
				.getTaPromptedCommands().getText();

		/*
		 * Befehl in der TextArea ausgeben.
		 */
		textAreaText += commandLineText + "\n";

		// The input is echoed before it runs, so help text or an error appears below it. Empty
		// input is echoed as a blank line and reported as a wrong command.
		consoleHUD.getPresentationHUD().getTaPromptedCommands().setText(
				textAreaText);
		consoleHUD.getCommandHUD().getTfCommandLine().setText("");

		/*
		 * Eventuellen Befehl ausfuehren.
		 */
		doCommand(commandLineText);
	}

	/**
	 * Fuert das Kommando aus.
	 * 
	 * @param command
	 *            Das Kommando.
	 */
	protected void doCommand(String command) {
		/* Wenn 'Fog of War' veraendert werden soll. */
		if (command.equals(COMMAND_DELETE_FOG_OF_WAR)) {
			enableFogOfWar();
		}
		/* Wenn das Hexagon-Grid veraendert werden soll. */
		else if (command.equals(COMMAND_DEACTIVATE_HEXAGON_GRID)) {
			enableHexagonGrid();
		}
		/* Wenn das Covering veraendert werden soll. */
		else if (command.equals(COMMAND_DEACTIVATE_COVERING)) {
			enableCovering();
		}
		/* Wenn das Identifizieren von Environment veraendert werden soll. */
		else if (command.equals(COMMAND_IDENTIFY_ALL_ENVIRONMENT)) {
			identifyEnvironment();
		}
		/* Wenn das Spiel beendet werden soll. */
		else if (command.equals(COMMAND_EXIT)) {
			// Ends the JVM at once, so the repaint below is never reached.
			System.exit(0);
		}
		/* Wenn die Hilfe angezeigt werden soll. */
		else if (command.equals(COMMAND_HELP)) {
			printHelp();
		}
		/* Wenn allle Staedte angezeigt werden sollen. */
		else if (command.equals(COMMAND_EXPLORE_CITIES)) {
			exploreCities();
		}
		/* Ansonnsten wird ein Fehler bekanntgegeben. */
		else {
			// Reached by any unmatched text, including empty input. Matching is case-sensitive.
			printErrorWarning();
		}

		LienzoDataHandler.repaintGameView();
	}

	/**
	 * Erkundet alle Staedte. Steht lediglich fuer die Optik.
	 */
	protected void exploreCities() {
		/* Alle Hexagons vom Typ 3 suchen, die Staedte haben. */
		LinkedList<LienzoHexagon> cityList = LienzoHexagonSeeker
				.seekHexagonList(3);
		LinkedList<LienzoWorldObject> worldObjectList = null;

		/* Alle Staedte auf 'identifizieren' setzen. */
		Iterator<LienzoHexagon> iterator = cityList.iterator();
		while (iterator.hasNext()) {
			// Each returned object is cast to LienzoSettlement, so this call must return only
			// settlements.
			worldObjectList = iterator.next().getSpecificWorldObjects(
					LienzoSettlement.class, 0);

			Iterator<LienzoWorldObject> iterator2 = worldObjectList.iterator();
			while (iterator2.hasNext()) {
				((LienzoSettlement) iterator2.next()).setIdentified(true);
			}
		}
	}

	/**
	 * Schaltet das Covering ein und aus.
	 */
	protected void enableCovering() {
		// Each call inverts the flag, so entering the command twice restores the previous state.
		// The same holds for fog and grid.
		playingField.setCoveringShown(!playingField.isCoveringShown());
	}

	/**
	 * Schaltet Fog Of War an und aus.
	 */
	protected void enableFogOfWar() {
		playingField.setFogOfWarShown(!playingField.isFogOfWarShown());
	}

	/**
	 * Schaltet das Hexagonal Grid ein und aus.
	 */
	public void enableHexagonGrid() {
		playingField.setHexagonGridShown(!playingField.isHexagonGridShown());
	}

	/**
	 * Identifiziert/Entidentifiziert Environment.
	 */
	protected void identifyEnvironment() {
		LinkedList<LienzoHexagon> hexagonList = LienzoDataHandler.session.getMap().getHexagonList();
		LinkedList<LienzoWorldObject> worldObjectList = null;
		LienzoWorldObject worldObject = null;

		/* Alle Umweltobjekte identifizieren. */
		Iterator<LienzoHexagon> iterator = hexagonList.iterator();
		while (iterator.hasNext()) {
			worldObjectList = iterator.next().getWorldObjectList();

			Iterator<LienzoWorldObject> iterator2 = worldObjectList.iterator();
			while (iterator2.hasNext()) {
				worldObject = iterator2.next();

				// Each object's flag is set to the new environment state, so a mixed map becomes
				// uniform.
				worldObject.setIdentified(!isEnvironmentIdentified);
			}
		}

		isEnvironmentIdentified = !isEnvironmentIdentified;
	}

	/**
	 * Praesentiert falsche eingabe.
	 */
	protected void printErrorWarning() {
		String textAreaText = consoleHUD.getPresentationHUD()
				.getTaPromptedCommands().getText();

		textAreaText += "wrong command" + "\n";

		consoleHUD.getPresentationHUD().getTaPromptedCommands().setText(
				textAreaText);
	}

	/**
	 * Zeigt alle Kommandos an.
	 */
	protected void printHelp() {
		String textAreaText = consoleHUD.getPresentationHUD()
				.getTaPromptedCommands().getText();

		// Lists every command except help itself.
		textAreaText += COMMAND_DELETE_FOG_OF_WAR
				+ " = disable or enable fog of war.\n";
		textAreaText += COMMAND_DEACTIVATE_HEXAGON_GRID
				+ " = disable or enable hexagon grid.\n";
		textAreaText += COMMAND_DEACTIVATE_COVERING
				+ " = disable or enable map-covering.\n";
		textAreaText += COMMAND_IDENTIFY_ALL_ENVIRONMENT
				+ " = identify all environment.\n";
		textAreaText += COMMAND_EXPLORE_CITIES
				+ " = show alternative images for cities.\n";
		textAreaText += COMMAND_EXIT + " = exit game.\n";

		consoleHUD.getPresentationHUD().getTaPromptedCommands().setText(
				textAreaText);
	}

	/**
	 * Empty because KeyListener requires it. Only keyPressed is used.
	 */
	public void keyReleased(KeyEvent e) {
	}

	/**
	 * Empty because KeyListener requires it.
	 */
	public void keyTyped(KeyEvent e) {
	}

	/**
	 * Aendert die Sichtbarkeit des HUDs von "Ja" zu "Nein" oder andersherum.
	 */
	public void realoadHUD() {
		// Each call flips visibility, so the same call opens and closes the console.
		consoleHUD.setVisible(!consoleHUD.isVisible());
		consoleHUD.repaint();

		LienzoDataHandler.repaintGameView();
	}

	/**
	 * Returned das die Ansicht repraesentierende Objekt.
	 * 
	 * @return Das die Ansicht repraesentierende Objekt.
	 */
	public LienzoConsoleHUD getView() {
		return consoleHUD;
	}
}
