package lienzo.game.playingfieldaction;

import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;

import javax.swing.SwingUtilities;

import lienzo.game.LienzoPlayingField;
import lienzo.main.LienzoDataHandler;

/**
 * Thread for controlling the scrolling feature of LZNZ program.
 * Scrolling action will be made when mouse cursor leaves the 
 * <code>LienzoPlayingField</code> or comes near to the border.
 * Scrolling is also possible if no mouse event occurs, if cursor stays at 
 * this critical area.
 */
public class LienzoScrollPlayingFieldThread implements Runnable
{
	// attribute
	private final int offscreenRange;
	/**
	 * Also serves as the loop flag for run(). doMovement sets it to null when no edge applies, and
	 * prepareMouseEvent returns null when no event can be built; either one ends scrolling.
	 */
	private MouseEvent mouseEvent = null;

	private final LienzoPlayingField playingField; 
	private final AffineTransform coordTransform; 

	// informs about factor of scroll action (need for drawing operations)
	private final float factor;

	/**
	 * Scroll speed and off-screen margin are read from configuration once here and stay fixed for
	 * the whole life of the thread.
	 */
	public LienzoScrollPlayingFieldThread(LienzoPlayingField playingField, AffineTransform coordTransform, MouseEvent triggerMouseEvent)
	{
		this.playingField = playingField;
		this.coordTransform = coordTransform;
		mouseEvent = triggerMouseEvent;
		factor = getScrollFactor();
		offscreenRange = getOffScreenRange();
	}



	/**
	 * Reads out mouse-depended scrollspeed from the configuration file.
	 * Returns 0.05 (float) if value could not found.
	 * 
	 * @return 
	 * 		scroll factor as float (scroll speed)
	 */
	private float getScrollFactor()
	{
		// The configured value is a percentage. A missing or unparsable value gives 0, which is
		// out of range and falls back to 5. Example: "5" becomes 0.05; "12" falls back to 5 and
		// also gives 0.05.
		float scrollValue = valueOff(LienzoDataHandler.getConfigurationProperty("scrollspeedMouse")); 

		// value is out of range
		if (scrollValue <= 0 || scrollValue >= 11)
		{
			scrollValue = 5; 
		}
		
		return scrollValue/100f;
	}


	/**
	 * Any parse failure, including a missing property, yields 0 so that the caller's range check
	 * replaces it.
	 */
	private float valueOff(String id)
	{
		float result = 0;
		try 
		{
			result = Float.valueOf(id); 
		}
		catch(Exception e)
		{
			
		}
		return result;
	}

	
	
	/**
	 * Reads out the offscreenrange integer-value from the configuration file and returns it.
	 * 
	 * @return
	 * 		int value of offscreen range
	 */
	private int getOffScreenRange()
	{
		// A missing or unparsable value leaves the range at 0, so scrolling stops exactly at the
		// map edges with no extra margin.
		String offScreenRange =LienzoDataHandler.getConfigurationProperty("offscreenrange"); 
		int range = 0;
		try 
		{
			range = Integer.valueOf(offScreenRange); 
		}
		catch(Exception e)
		{ }
		
		return range;
	}


	@Override
	public void run() 
	{
		// Each pass moves one factor-sized step and repaints. The loop only ends when doMovement
		// clears mouseEvent.
		while(mouseEvent != null)
		{

			try 
			{
				doMovement();
				LienzoDataHandler.repaintGameView();
			} 
			catch (NoninvertibleTransformException e) 
			{
				// A non-invertible transform is only printed. mouseEvent stays unchanged, so the
				// loop runs the same check again.
				e.printStackTrace();
			}
		} 
	}


	/** 
	 * Scrolls into the edge scrolling direction (if necessary).
	 * @throws NoninvertibleTransformException
	 */
	private void doMovement() throws NoninvertibleTransformException
	{
		// mouseEvent point is (mostly) not informed in "real coordinates", but we 
		// need exactly these to define the scroll direction. 
		// We need also to informed it to remove the event for loop. 

		// for e.g. at LEFT side
		if (isXLeftRange())
		{
			// Only one direction moves per pass. Left is tested before right, up and down, so at a
			// corner the horizontal direction wins.
			coordTransform.translate(factor, 0);  
			// adjust point
			mouseEvent = prepareMouseEvent(); 
 
		} 
		else
			// at RIGHT side
			if (isXRightRange())
			{
				coordTransform.translate((0-factor), 0);  
				mouseEvent = prepareMouseEvent();
			}
			else
				// at UP side
				if (isYUpRange())
				{
					coordTransform.translate(0, (0-factor));	
					mouseEvent = prepareMouseEvent();
				}
				else
					// at DOWN side
					if (isYBottomRange())
					{
						coordTransform.translate(0, factor);	 
						mouseEvent = prepareMouseEvent();
					}
					else 
						// not any known pane outside the view or scroll not necessary
						mouseEvent = null;

	}



	/**
	 * Returns <code>true</code> if mouse cursor is in the range of the left side of the playingfield. 
	 * 
	 * @return
	 * 		<code>true</code> if cursor is on left side, in range of PLAYINGFIELD border AND NOT to critical
	 * 		<br> or <code>false</code> if mouse cursor is not in any range ahead
	 * 
	 * @throws NoninvertibleTransformException
	 * 		during lienzo-coordinate transformation by <code>coordTransform</code>
	 */
	private boolean isXLeftRange() throws NoninvertibleTransformException
	{
		// check for every possibility to leave the view

		// LEFT side of the view 				
		boolean xLeftRange = mouseEvent.getPoint().x <= playingField.getBounds().x;
		// boundary check
		boolean xUnderBorder = LienzoPlayingFieldMouseManager.transformPoint(mouseEvent.getPoint(), coordTransform).x >= 0-offscreenRange; 

		// The on-screen test uses the raw event point. The limit test uses the point converted to
		// map coordinates, so scrolling stops once that point is more than offscreenRange past the
		// left map edge.
		if (xLeftRange && xUnderBorder)
		{
			return true;
		}

		return false;
	}



	/**
	 * Returns <code>true</code> if mouse cursor is in the range of the right side of the playingfield. 
	 * 
	 * @return
	 * 		<code>true</code> if cursor is on right side, in range of PLAYINGFIELD border AND NOT to critical
	 * 		<br> or <code>false</code> if mouse cursor is not in any range ahead
	 * 
	 * @throws NoninvertibleTransformException
	 * 		during lienzo-coordinate transformation by <code>coordTransform</code>
	 */
	private boolean isXRightRange() throws NoninvertibleTransformException
	{
		// RIGHT side of the view 		
		boolean xRightRange = mouseEvent.getPoint().x >= playingField.getBounds().x + playingField.getBounds().width -1;
		// boundary check
		boolean xUnderBorder = LienzoPlayingFieldMouseManager.transformPoint(mouseEvent.getPoint(), coordTransform).x <= LienzoDataHandler.session.getMap().getWidth()+offscreenRange; 

		// The right limit is the map width plus offscreenRange, in map coordinates.
		if (xRightRange && xUnderBorder)
		{
			return true;
		}

		return false;
	}



	/**
	 * Returns <code>true</code> if mouse cursor is in the range of the upper side of the playingfield. 
	 * 
	 * @return
	 * 		<code>true</code> if cursor is on upper side, in range of PLAYINGFIELD border AND NOT to critical
	 * 		<br> or <code>false</code> if mouse cursor is not in any range ahead
	 * 
	 * @throws NoninvertibleTransformException
	 * 		during lienzo-coordinate transformation by <code>coordTransform</code>
	 */
	private boolean isYUpRange() throws NoninvertibleTransformException
	{
		// UP side of the view
		boolean yUpRange = mouseEvent.getPoint().y <= playingField.getBounds().y;
		// boundary check
		boolean yUnderBorder = LienzoPlayingFieldMouseManager.transformPoint(mouseEvent.getPoint(), coordTransform).y <= (LienzoDataHandler.session.getMap().getHeight() +LienzoDataHandler.getHUD().getCommandPanel().getHeight() + offscreenRange);

		// The upper limit adds the command panel height to the map height before adding
		// offscreenRange.
		if (yUpRange && yUnderBorder)
		{
			return true; 
		}

		return false;
	}



	/**
	 * Returns <code>true</code> if mouse cursor is in the range of the bottom side of the playingfield. 
	 * 
	 * @return
	 * 		<code>true</code> if cursor is on bottom side, in range of PLAYINGFIELD border AND NOT to critical
	 * 		<br> or <code>false</code> if mouse cursor is not in any range ahead
	 * 
	 * @throws NoninvertibleTransformException
	 * 		during lienzo-coordinate transformation by <code>coordTransform</code>
	 */
	private boolean isYBottomRange() throws NoninvertibleTransformException
	{
		// DOWN side of the view
		boolean yBottomRange = mouseEvent.getPoint().y >= playingField.getBounds().y + playingField.getBounds().height -1;
		// boundary check
		boolean yUnderBorder = LienzoPlayingFieldMouseManager.transformPoint(mouseEvent.getPoint(), coordTransform).y >= 0-offscreenRange; 

		// The lower test reuses the zero-based limit minus offscreenRange, in the same way as the
		// left side.
		if (yBottomRange && yUnderBorder)
		{
			return true;
		}

		return false;
	}



	/**
	 * Creates a <code>MouseEvent</code> from the current position of the OS-mouse cursor.
	 * 
	 * @return
	 * 		new <code>MouseEvent</code> if (OS) mouse cursor is still accessible (not outside the display)
	 * 		<br> or <code>null</code> if action is not possible
	 */
	private MouseEvent prepareMouseEvent()
	{	
		// get new value
		Point mousePosition = MouseInfo.getPointerInfo().getLocation();
		// same coordinate space as playingField.getBounds()
		SwingUtilities.convertPointFromScreen(mousePosition, playingField.getParent());
		// Remains null if building the event throws a NullPointerException, and that null ends the
		// scroll loop in run().
		MouseEvent event = null;

		// Only NullPointerException is caught here; any other exception propagates to run().
		try
		{
			// newer event with new position
			event = new MouseEvent(LienzoDataHandler.mainFrame, 0, 0, 0, mousePosition.x, mousePosition.y, 1, false); 
		}
		catch (NullPointerException ex)
		{ // catch that NPe

		}
		// will be "null" if the event could not be created

		return event;
	}

}
