package lienzo.game.playingfieldaction;

import java.awt.Point;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;

import lienzo.game.LienzoPlayingField;

/** 
 * The zoomer controls the zoom behaviour of LZNZ.<br>
 * It uses the provided mouse point to recognize the mouse coordinate and 
 * changes the factor of the <code>coordTransform</code> matrix to make a Zoom-In or a Zoom-Out
 * action.
 */
public class LienzoZoomManager
{
	// attribute
	protected final LienzoPlayingField playingField; 

	// controls current zoom "stage"
	protected int zoomLevel = 0;
	// zoom border &  multiplicator possibilities (configurable) 
	protected final int zoomLevelMaximum;
	/**
	 * zoomLevel counts steps from the start scale: positive means zoomed out, negative means
	 * zoomed in. Both limits are inclusive.
	 */
	protected final int zoomLevelMinimum;
	protected final double zoomMultiplicator; 

	protected final float factor = 0.1f; 



	/** 
	 * Spawns a <code>LienzoZoomManager</code>-Instance with default zoom border 
	 * (-2 to 2) and a zoom multiplicator of 1.2.
	 * The zoom border & zoom multiplicator can further be adjusted by the second constructor.
	 * 
	 * @param playingField
	 * 		provide data/access to the view
	 * @see
	 * 		<code>LienzoZoomManager(LienzoPlayingField, int, int, double)</code>
	 */
	public LienzoZoomManager(LienzoPlayingField playingField)
	{
		// The defaults allow five stages, -2 to 2. Each stage scales by 1.2 or by its inverse.
		this.playingField = playingField; 
		zoomLevelMaximum = 2;
		zoomLevelMinimum = -2;
		zoomMultiplicator = 1.2d;
	}	
	
	/**
	 * The limits are stored as given, with no check that the minimum is not above the maximum.
	 */
	public LienzoZoomManager(LienzoPlayingField playingField, int zoomFactorMinimum, int zoomFactorMaximum, double zoomFactorMultiplicator)
	{
		this.playingField = playingField; 
		// register zoom border & zoom factor multiplicator values
		zoomLevelMaximum = zoomFactorMaximum;
		zoomLevelMinimum = zoomFactorMinimum; 
		zoomMultiplicator = zoomFactorMultiplicator;
	}

	
	/**
	 * Any positive rotation zooms out one step, and zero or negative zooms in one step. The size
	 * of the rotation is ignored.
	 */
	public void zoom(int wheelrotation, Point p)
    {
        try 
        {
			if (wheelrotation > 0)
			{
				zoomOut(p); 
			}
			else
			{
				zoomIn(p); 
			}
		}
        catch (NoninvertibleTransformException ex) 
        {
			ex.printStackTrace();
		}
    }




	/**
	 *  If the maximum zoom-out is not yet reached, this method executes the zoom-out action 
	 * and increases the zoomLevel variable
	 * 
	 * @param p The mouse point which is the source, from wich the zoomaction gets applied
	 * 
	 * @throws NoninvertibleTransformException
	 */
	protected void zoomOut(Point p) throws NoninvertibleTransformException 
	{
		if (zoomLevel < zoomLevelMaximum)
		{
			// coordinate before zoom from mouseevent
			Point2D p1 = LienzoPlayingFieldMouseManager.transformPoint(p, playingField.getCoordTransform()); 
			// Zooming out scales by the inverse multiplicator. With 1.2 that is about 0.833 per
			// step.
			playingField.getCoordTransform().scale((1f / zoomMultiplicator) , (1f / zoomMultiplicator));
			// coordinate after zoom from mouseevent
			Point2D p2 = LienzoPlayingFieldMouseManager.transformPoint(p, playingField.getCoordTransform());
			// Translating by the shift of the mouse point keeps the map point under the cursor
			// fixed while the scale changes.
			playingField.getCoordTransform().translate(p2.getX() -p1.getX(), p2.getY() -p1.getY());
			
			zoomLevel++;
		}
	}



	/**
	 *  If the maximum zoom-in is not yet reached, this method executes the zoom-in action 
	 * and decrease the zoomLevel variable
	 * 
	 * @param p The mouse point which is the source, from wich the zoomaction gets applied
	 * @throws NoninvertibleTransformException
	 */
	protected void zoomIn(Point p) throws NoninvertibleTransformException 
	{
		if (zoomLevel > zoomLevelMinimum)
		{
			Point2D p1 = LienzoPlayingFieldMouseManager.transformPoint(p, playingField.getCoordTransform()); 
			// Zooming in is the exact inverse of a zoom-out step, so one out followed by one in
			// restores the scale.
			playingField.getCoordTransform().scale(zoomMultiplicator , zoomMultiplicator);
			Point2D p2 = LienzoPlayingFieldMouseManager.transformPoint(p, playingField.getCoordTransform());
			playingField.getCoordTransform().translate(p2.getX() -p1.getX(), p2.getY() -p1.getY());
			
			zoomLevel--;
		}
	}


}
