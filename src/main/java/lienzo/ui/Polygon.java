/*
 * A 200 by 200 frame that draws a six-point outline on white. The points span 0 to 300 in x and 0
 * to 200 in y, so the outline is drawn past the frame's width.
 */
package lienzo.ui;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JFrame;

public class Polygon extends JFrame {
	
	public Polygon() {
		init();
	}
	
	private void init() {
		super.setSize(200, 200);
		super.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		super.setResizable(true);
		
		super.setVisible(true);
		super.repaint();
	}
	
	@Override
	public void paint(Graphics g) {
		super.setBackground(Color.WHITE);
		int[] xPoints = { 100, 200, 300, 200, 100, 0 };
		int[] yPoints = { 0, 0, 100, 200, 200, 100 };
		g.setColor(Color.black);
		g.drawPolygon(xPoints, yPoints, 6);
		
	}
	
}
