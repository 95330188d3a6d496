package lienzo.game;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.geom.AffineTransform;

import javax.swing.JPanel;

import lienzo.engine.engine2D.renderer.LienzoEngine2D;
import lienzo.main.LienzoDataHandler;

/**
 *
 * Title: LienzoPlayingField
 * Description: The playing field panel for the game panel
 */
public class LienzoPlayingField extends JPanel {

    /**
     * These flags are passed to the engine on every paint, so a change shows on the next repaint.
     */
    private boolean isCoveringShown = false;
    private boolean isFogOfWarShown = false;
    private boolean isHexagonGridShown = false;
    private boolean init = true;
    private LienzoEngine2D engine2D;

    /**
     * The constructor for the PlayingField
     *
     * @param isCoveringShown True if the covering is shown, else false
     * @param engine2D the engine that paints this panel
     */
    public LienzoPlayingField(boolean isCoveringShown, LienzoEngine2D engine2D) {
        this.isCoveringShown = isCoveringShown;
        this.engine2D = engine2D;
        init();
    }

    private void init() {
        // The black background is filled by super.paintComponent before the engine draws.
        super.setBackground(Color.BLACK);
        super.setLocation(0, 0);
        // Focusable so the panel can receive keyboard focus.
        super.setFocusable(true);
    }

    /**
     * Calls the 2D engine to paint this panel.
     *
     * @param g the graphics object
     */
    @Override
    protected void paintComponent(Graphics g) {
        // Clears to the background colour first, so the engine draws on a fresh surface.
        super.paintComponent(g);
        engine2D.paint(g, this, isHexagonGridShown, isFogOfWarShown, isCoveringShown);
    }

    public boolean isHexagonGridShown() {
        return isHexagonGridShown;
    }

    public void setHexagonGridShown(boolean isGridShown) {
        isHexagonGridShown = isGridShown;
        // Unlike the other setters, this one also updates the HUD's grid button, so the HUD must
        // already exist when it is called.
        LienzoDataHandler.getHUD().getCommandPanel().reloadHexagonGridButton(isGridShown);
    }

    public boolean isFogOfWarShown() {
        return isFogOfWarShown;
    }

    public void setFogOfWarShown(boolean isFogOfWarShown) {
        this.isFogOfWarShown = isFogOfWarShown;
    }

    public boolean isCoveringShown() {
        return isCoveringShown;
    }

    public void setCoveringShown(boolean isCoveringShown) {
        this.isCoveringShown = isCoveringShown;
    }

    public boolean isInit() {
        return init;
    }

    public void setInit(boolean init) {
        this.init = init;
    }

    /**
     * Returns the coordinate scaler
     *
     * @return the coordinate scaler
     */
    public AffineTransform getCoordTransform() {
        // Delegates to the engine that paints this panel.
        return engine2D.getCoordTransform();
    }

    public LienzoEngine2D getEngine2D() {
        return engine2D;
    }

}
