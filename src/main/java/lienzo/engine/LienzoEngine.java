package lienzo.engine;

import java.awt.Graphics;

import lienzo.game.map.LienzoMap;

/**
 * The engine that paints the map on the canvas.
 *
 */
public interface LienzoEngine {

    /**
     * Lets the engine draw the map in the graphics.
     * @param graphics
     * @param map
     */
    public void paint(Graphics graphics, LienzoMap map);

}
