/*
 * Draws a fixed 300 by 300 minimap panel: each repaint fills the UI background colour, tiles a
 * shrunken land texture over it, and then lets every hexagon of the current session map paint its
 * own minimap shape on top, using the same Graphics2D.
 */
package lienzo.game.hud;

import com.jgoodies.forms.layout.FormLayout;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JPanel;

import lienzo.engine.LienzoColor;
import lienzo.game.map.LienzoHexagon;
import lienzo.main.LienzoDataHandler;
import lienzo.toolkit.LienzoImageResizer;

public class LienzoHUDMinimap extends JPanel {
	public static final int WIDTH = 300;
	public static final int HEIGHT = 300;
	/**
	 * Starts true and is cleared by the init overload that shifts and flips the graphics
	 * transform.
	 */
	private boolean init = true;
	
	public LienzoHUDMinimap() {
		init();
	}
	
	////////////////////////////////////////////////////////////////////////////
	//
	//	Init
	//
	////////////////////////////////////////////////////////////////////////////
	
	private void init() {
		super.setLayout(new FormLayout("300px", "fill:300px:grow"));
		super.setBackground(LienzoColor.UI_BACKGROUND);
		super.setBorder(LienzoColor.UI_BORDER);
	}
	
	////////////////////////////////////////////////////////////////////////////
	//
	//	Paint
	//
	////////////////////////////////////////////////////////////////////////////
	
	@Override
	protected void paintComponent(Graphics g) {
		// The layers go background colour, then tiles, then hexagons, so each later layer covers
		// the earlier ones.
		super.paintComponent(g);
		Graphics2D g2D = (Graphics2D) g;
		drawBackground(g2D);
		drawHexagonGrid(g2D);
	}

	/**
	 * For a 300 by 300 area the origin moves to (150, 150) and y grows upward afterward; the
	 * transform stays on g2D for every later draw made with it.
	 */
	private void init(Graphics2D g2D, int height, int width) {
		init = false;
		
		// Move origin of graphics to the center of the given area
		int xc = width / 2;
		int yc = height / 2;
		g2D.translate(xc, yc);
		
		// flip y-Axis of graphics
		g2D.scale(1, -1);
	}
	
	private void drawBackground(Graphics2D g2D) {
		BufferedImage backgroundImage = LienzoImageResizer.resizeImage(LienzoDataHandler.getBufferedTexture("backgroundLand").getImage(), 10);
		
		int x = 0;
		int y = 0;
		
		// tile the background column by column, three columns wide
		int rowCounter = 1;
		// Each column draws at y = 0, h, 2h and so on, and y is only checked after drawing. With a
		// 300px panel and 100px tiles it draws at 0, 100, 200 and 300 before x moves right by one
		// tile width.
		while(rowCounter <= 3) {
			g2D.drawImage(backgroundImage, x, y, backgroundImage.getWidth(), backgroundImage.getHeight(), null);
			
			if(y >= super.getHeight()) {
				y = 0;
				x += backgroundImage.getWidth();
				rowCounter++;
			}
			else y += backgroundImage.getHeight();
		}
	}

	private void drawHexagonGrid(Graphics2D g2D) {
		LinkedList<LienzoHexagon> hexagonList = LienzoDataHandler.session.getMap().getHexagonList();
		LienzoHexagon hexagon = null;
		for(Iterator<LienzoHexagon> iterator = hexagonList.iterator(); iterator.hasNext();) {
			hexagon = iterator.next();
			// Each hexagon draws itself from the session map's full list, so
			// LienzoDataHandler.session must hold a map before this panel is painted.
			hexagon.renderMinimapHexagon(g2D);
		}
	}
}
