/*
 * Scrolls the playing field for the arrow keys by translating its coordinate transform by a fixed
 * step. The step comes from the scrollspeedKey property (default 10) and the allowed overshoot
 * past the map edge from the offscreenrange property (default 0), both read once at construction.
 * Each direction maps one corner of the visible rectangle into map coordinates through the
 * inverted transform. It scrolls only while that point lies within the map size plus the
 * overshoot. If the transform cannot be inverted, the point is null and no scroll happens.
 */
package lienzo.game.playingfieldaction;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;

import lienzo.game.LienzoPlayingField;
import lienzo.main.LienzoDataHandler;

public class LienzoScrollPlayingFieldKeyManager {

	/** The playing field. */
	private final LienzoPlayingField playingField;
	
	private final float scrollSpeed;
	
	private final int offscreenRange;
		
	public LienzoScrollPlayingFieldKeyManager(final LienzoPlayingField playingField) {
		this.playingField = playingField;
		offscreenRange = this.getOffScreenRange();
		scrollSpeed = prepareScrollSpeed();
	}
	
	private int getOffScreenRange() {		
		String offScreenRange = LienzoDataHandler.getConfigurationProperty("offscreenrange");
		int range = 0;
		try {
			// Any parse failure, including a missing value, is swallowed and leaves the range at
			// 0, which means no overshoot.
			range = Integer.valueOf(offScreenRange);
		} catch (Exception e) {
			
		}
		
		return range;
	}
	
	private float prepareScrollSpeed() {
		// Load scroll speed from properties
		String scrollSpeed = LienzoDataHandler.getConfigurationProperty("scrollspeedKey");
		// This default applies whenever the property cannot be parsed as a float.
		float result = 10.0f;
		try {
			result = Float.valueOf(scrollSpeed);
		} catch (Exception e) {}

		return result;	
	}
	
	public void scrollUp() {
		Rectangle visibleRect = playingField.getVisibleRect();
		Point p = new Point(visibleRect.x, visibleRect.y);
		Point2D.Float playingFieldPoint = getPointInPlayingField(p);
		
		if(playingFieldPoint != null && playingFieldPoint.y < (LienzoDataHandler.session.getMap().getHeight() + offscreenRange)){
			scroll(0, -scrollSpeed);
		}
	}
	
	public void scrollDown() {
		Rectangle visibleRect = playingField.getVisibleRect();
		Point p = new Point(visibleRect.x, visibleRect.y + visibleRect.height);
		Point2D.Float playingFieldPoint = getPointInPlayingField(p);
		
		// With offscreenRange 50, Down keeps scrolling until the bottom-left corner maps to y of
		// -50 or less.
		if(playingFieldPoint != null && playingFieldPoint.y > (0 - offscreenRange)){
			scroll(0, scrollSpeed);
		}
	}
	
	public void scrollLeft() {
		Rectangle visibleRect = playingField.getVisibleRect();
		Point p = new Point(visibleRect.x, visibleRect.y);
		Point2D.Float playingFieldPoint = getPointInPlayingField(p);
		
		if(playingFieldPoint != null && playingFieldPoint.x > (0 - offscreenRange)){
			scroll(scrollSpeed, 0);
		}
	}
	
	public void scrollRight() {
		Rectangle visibleRect = playingField.getVisibleRect();
		Point p = new Point(visibleRect.x + visibleRect.width, visibleRect.y);
		Point2D.Float playingFieldPoint = getPointInPlayingField(p);
		
		if(playingFieldPoint != null && playingFieldPoint.x < (LienzoDataHandler.session.getMap().getWidth() + offscreenRange)){
			// The translation sign is the opposite of the key: with speed 10, Right translates by
			// (-10, 0), as Up uses -10 in y.
			scroll(-scrollSpeed, 0);
		}
	}
	
	protected Point2D.Float getPointInPlayingField(Point point) {
		Point2D.Float playingFieldPoint = null;
		
		try {
			playingFieldPoint = LienzoPlayingFieldMouseManager.transformPoint(point, playingField.getCoordTransform());
		} catch (NoninvertibleTransformException e) {
			e.printStackTrace();
		}
		
		return playingFieldPoint;
	}
	
	protected void scroll(double x, double y) {
		// AffineTransform.translate concatenates in map space, so the step is measured in map
		// units and looks larger on screen when zoomed in.
		playingField.getCoordTransform().translate(x, y);
		LienzoDataHandler.repaintGameView();
	}

}
