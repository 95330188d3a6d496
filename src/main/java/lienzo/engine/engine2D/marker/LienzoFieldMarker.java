package lienzo.engine.engine2D.marker;

import java.awt.Color;
import java.awt.Graphics2D;

import lienzo.game.map.LienzoHexagon;
import lienzo.game.map.LienzoVectorI;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.main.LienzoDataHandler;

/**
 * Die Klasse verwaltet das markierte Hexagon sowie das Hexagon unter der Maus und ist für das Malen der Markierungen verantwortlich.
 *
 */
public class LienzoFieldMarker
{
	/**
	 * Vertices of the marker hexagon, filled by calculateMarkerData; they stay null until the
	 * first marking.
	 */
	protected int[] xPoints=null;
	protected int[] yPoints=null;	
	private boolean isMarked=false;	
	protected Color color=null;
	protected LienzoHexagon currentSelectedHexagon=null;
	protected LienzoHexagon currentMouseOverHexagon=null;
	protected LienzoArmy currentSelectedArmy=null;
	
	public LienzoFieldMarker()
	{
		this.color=Color.RED;
	}
	
	/**
	 * Die Methode markiert das übergebene Sechseck.
	 * @param hexagon Das zu markierende Hexagon.
	 */
	public void reloadMarkingPosition(final LienzoHexagon hexagon)
	{
		// Ignored while a turn is ending or for a null hexagon; the selected army is left
		// unchanged here.
		if(!LienzoDataHandler.isTurnEnding && hexagon != null)
		{
			this.isMarked=true;
			this.calculateMarkerData( hexagon.getCenter() );
			this.currentSelectedHexagon=hexagon;
			LienzoDataHandler.repaintGameView();
			LienzoDataHandler.gameView.getHUD().getCommandPanel().reloadButtons();
		}
	}
    
	/**
	 * Die Methode rechnet anhand des übergebenen Objektes die X- und Y-Koordinaten aus, um das Hexagon zu markieren.
	 * @param center Der Punkt, auf dem zentriert wird.
	 */
	protected void calculateMarkerData(final LienzoVectorI center)
	{
		this.xPoints=this.calculateXPoints(center);
		this.yPoints=this.calculateYPoints(center);
	}
	
	/**
	 * Die Methode ermittelt die X-Koordinaten, um das Hexagon zu markieren.
	 * @param center Der Punkt, auf dem zentriert wird.
	 * @return Die Liste aller Punkt auf der X-Achse.
	 */
	private int[] calculateXPoints(final LienzoVectorI center)
	{
		// Vertex order runs round the outline, as drawPolygon needs. Centre (0,0) gives (-100,0),
		// (-50,-100), (50,-100), (100,0), (50,100), (-50,100), a shape 200 wide and 200 high.
		final int[] xPoints=new int[6];
		
		xPoints[0]=center.X-100;
		xPoints[1]=center.X-50;
		xPoints[2]=center.X+50;
		xPoints[3]=center.X+100;
		xPoints[4]=center.X+50;
		xPoints[5]=center.X-50;
		
		return xPoints;
	}

	/**
	 * Die Methode ermittelt die Y-Koordinaten, um das Hexagon zu markieren.
	 * @param center Der Punkt, auf dem zentriert wird.
	 * @return Die Liste aller Punkt auf der Y-Achse.
	 */
	private int[] calculateYPoints(final LienzoVectorI center)
	{
		// Paired index by index with calculateXPoints; vertices 0 and 3 lie on the centre's Y.
		final int[] yPoints=new int[6];
		
		yPoints[0]=center.Y;
		yPoints[1]=center.Y-100;
		yPoints[2]=yPoints[1];
		yPoints[3]=yPoints[0];
		yPoints[4]=center.Y+100;
		yPoints[5]=yPoints[4];
		
		return yPoints;
	}
	
	/**
	 * Die Methode zeichnet die Hexagon-Markierung.
	 * @param g2D Das Graphiks-Objekt der GameView.
	 */
	public void renderMarker(final Graphics2D g2D)
	{
		final Color savedColor=g2D.getColor();
		
		// Guards drawPolygon, because the point arrays stay null until reloadMarkingPosition has
		// run.
		if(this.isMarked)
		{
			g2D.setColor(this.color);
			this.paintMarker(g2D);
			g2D.setColor(savedColor);
		}
	}
	
	/**
	 * Die Methode malt die Hexagon-Markierung.
	 * @param g2d Das Graphiks-Objekt der GameView.
	 */
	protected void paintMarker(final Graphics2D g2d)
	{
		g2d.drawPolygon(this.xPoints, this.yPoints, 6);
	}
	
	/**
	 * Durch diese Methode wird die aktuelle Markierung aufgehoben.
	 */
	public void unmark()
	{
		// The marking is kept while a turn is ending. Only the flag is cleared, not the point
		// arrays, and no repaint is started, so the marker vanishes at the next paint.
		if(!LienzoDataHandler.isTurnEnding)
		{
			this.isMarked=false;
			this.currentSelectedArmy=null;
			this.currentSelectedHexagon=null;
			LienzoDataHandler.gameView.getHUD().getCommandPanel().reloadButtons();
		}
	}
	
	public void setMouseOverHexagon(final LienzoHexagon hexagon)
	{
		this.currentMouseOverHexagon=hexagon;
	}
	
	public LienzoHexagon getCurrentMouseOverHexagon()
	{
		return this.currentMouseOverHexagon;
	}
	
	public boolean isMarked()
	{
		return this.isMarked;
	}
	
	public LienzoArmy getCurrentSelectedArmy()
	{
		return this.currentSelectedArmy;
	}
	
	public LienzoHexagon getCurrentSelectedHexagon()
	{
		return this.currentSelectedHexagon;
	}
	
}
