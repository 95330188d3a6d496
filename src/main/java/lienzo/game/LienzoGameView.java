package lienzo.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Graphics;

import javax.swing.JPanel;

import lienzo.engine.engine2D.marker.LienzoFieldMarker;
import lienzo.game.hud.LienzoHUD;
import lienzo.game.hud.LienzoHUDMinimap;
import lienzo.game.hud.console.LienzoConsoleHUDController;
import lienzo.game.hud.regimentselection.LienzoArmySelectionPanel;
import lienzo.game.hud.turninformation.LienzoTurnInformationPanel;

/**
 *
 * Title: LienzoGameView
 * Description: The game panel (hud + playing field + field marker)
 * The gameView holds all panels. Each panel calls the repaint- and the revalidate method.
 */
public class LienzoGameView extends JPanel {

    private final LienzoHUD hud;
    private final LienzoPlayingField playingField;
    private final LienzoFieldMarker fieldMarker;
    private final LienzoArmySelectionPanel armySelectionPanel;
    private final LienzoTurnInformationPanel turnInformationPanel;
    private final LienzoHUDMinimap minimap;
    private final LienzoConsoleHUDController consoleController;

    /**
     * The constructor for the GamePanel
     *
     * @param playingField the playing field
     * @param consoleController the controller of the console shown over the playing field
     */
    public LienzoGameView(LienzoPlayingField playingField, LienzoConsoleHUDController consoleController) {
        armySelectionPanel = new LienzoArmySelectionPanel();
        turnInformationPanel = new LienzoTurnInformationPanel();
        fieldMarker = new LienzoFieldMarker();
        minimap = new LienzoHUDMinimap();
        this.playingField = playingField;
        this.consoleController = consoleController;
        hud = new LienzoHUD();
        init();
    }

    private void init() {
        // Columns are a 2px margin, a 728px action area, a growing middle, a 180px right strip and
        // a 2px margin. Rows are a 52px top bar, a 2px gap, the 40px and 334px HUD rows, a growing
        // middle, a 52px bottom bar and a 2px margin.
        super.setLayout(new FormLayout("2px, 728px, fill:pref:grow, fill:180px, 2px", "52px, 2px, 40px, 334px, fill:pref:grow, 52px, 2px,"));
        addComponents();
    }

    private void addComponents() {
        // The action panel spans rows 3 and 4 of column 2, beside the turn information in column
        // 4, row 3.
        super.add(hud.getHUDActionPanel(), CC.xywh(2, 3, 1, 2));
        // The command panel and the army selection span all five columns, at the top and bottom
        // rows.
        super.add(hud.getCommandPanel(), CC.xyw(1, 1, 5));
        super.add(turnInformationPanel, CC.xy(4, 3));
        super.add(armySelectionPanel, CC.xyw(1, 6, 5));
        // The console sits at the bottom left and the minimap at the bottom right of the middle
        // row.
        super.add(consoleController.getView(), CC.xy(2, 5, "left, bottom"));
        super.add(minimap, CC.xyw(3, 5, 2, "right, bottom"));
        // Added last and covering the whole 5x7 grid, so the playing field has the lowest Swing
        // z-order and is painted beneath the HUD panels.
        super.add(playingField, CC.xywh(1, 1, 5, 7));
    }

    /**
     * Overrides the paint method
     */
    @Override
    protected void paintComponent(Graphics g) {
        // Every paint of the view also asks the playing field to repaint and revalidate.
        playingField.repaint();
        playingField.revalidate();
        super.repaint();
        super.revalidate();
        super.paintComponent(g);
    }

    @Override
    public void paint(Graphics g) {
        super.paint(g);
    }

    public LienzoPlayingField getPlayingField() {
        return playingField;
    }

    public LienzoHUD getHUD() {
        return hud;
    }

    public LienzoFieldMarker getFieldMarker() {
        return fieldMarker;
    }

    public LienzoArmySelectionPanel getArmySelectionPanel() {
        return armySelectionPanel;
    }

    public LienzoTurnInformationPanel getTurnInformationPanel() {
        return turnInformationPanel;
    }

    public LienzoConsoleHUDController getConsoleController() {
        return consoleController;
    }

    /**
     * Closes the HUD.
     */
    public void close() {
        hud.close();
    }

}
