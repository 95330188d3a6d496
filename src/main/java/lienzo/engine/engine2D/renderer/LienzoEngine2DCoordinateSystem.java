/*
 * Draws debug axes through the origin of the current transform: a blue line from (0,0) to (0,300)
 * and a red line from (0,0) to (300,0), each ending in a filled triangular arrowhead. Nothing is
 * drawn unless debug mode is passed in.
 */
package lienzo.engine.engine2D.renderer;

import java.awt.Color;
import java.awt.Graphics2D;

public class LienzoEngine2DCoordinateSystem
{
	/**
	 * Row 0 holds x values and row 1 holds y values, so the triangle's tip is at (0,300).
	 */
	public static final int[][] X_ACHSIS_ARROW_POINTS={{-10,0,10},{280,300,280}};
	public static final int[][] Y_ACHSIS_ARROW_PIONTS={{280,300,280},{-10,0,10}};
	public static final Color X_ACHSIS_COLOR=Color.BLUE;
	public static final Color Y_ACHSIS_COLOR=Color.RED;
	
	public void drawCoordinateSystem(final Graphics2D g, final boolean isDebugMode)
	{
		if(isDebugMode)
		{
			this.drawXAchsis(g);
			this.drawYAchsis(g);
		}
		
	}

	protected void drawXAchsis(final Graphics2D g)
	{	
		g.setColor(X_ACHSIS_COLOR);
		g.drawLine(0, 0, 0, 300);
		g.fillPolygon(X_ACHSIS_ARROW_POINTS[0],X_ACHSIS_ARROW_POINTS[1],3);

	}

	protected void drawYAchsis(final Graphics2D g)
	{
		g.setColor(Y_ACHSIS_COLOR);
		g.drawLine(0, 0, 300, 0);
		g.fillPolygon(Y_ACHSIS_ARROW_PIONTS[0],Y_ACHSIS_ARROW_PIONTS[1],3);
		
	}

}
