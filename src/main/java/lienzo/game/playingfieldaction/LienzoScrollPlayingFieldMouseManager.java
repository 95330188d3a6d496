package lienzo.game.playingfieldaction;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;

import lienzo.game.LienzoPlayingField;

/**
 * This class manages mouse scroll event. So this class just move the view in
 * dependence on the mouse movement and does not consider performative
 * dimensions like mouse acceleration.
 * 
 */
public class LienzoScrollPlayingFieldMouseManager {

	/** The playing field. */
	protected final LienzoPlayingField playingField;

	/** The point where the dragged starts. */
	protected Point dragStartPoint;

	/** The point where the dragging ends. */
	protected Point dragEndPoint;

	/** The running edge scroll thread, if any. */
	private Thread scrollThread = null;
	
	public LienzoScrollPlayingFieldMouseManager(LienzoPlayingField playingField) {
		super();
		this.playingField = playingField;
	}

	/** Reloads the start and the end of the dragging. */
	public void reloadDragPositions(final Point p) {
		// A new drag starts from the pressed point with no end point.
		this.dragStartPoint = p;
		this.dragEndPoint = null;
	}

	/** Shiftes the playing field */
	public void shiftPlayingField(Point p) {
		try {
			this.dragEndPoint = p;

			// Requires dragStartPoint to have been set by reloadDragPositions.
			Point2D.Float dragStart = LienzoPlayingFieldMouseManager.transformPoint(dragStartPoint,
					this.playingField.getCoordTransform());
			Point2D.Float dragEnd = LienzoPlayingFieldMouseManager.transformPoint(dragEndPoint,
					this.playingField.getCoordTransform());

			// The delta is in map units, matching translate(). At zoom 2, moving the mouse 20px
			// gives dx = 10, which shifts the content 20px so it follows the pointer.
			double dx = dragEnd.getX() - dragStart.getX();
			double dy = dragEnd.getY() - dragStart.getY();

			this.playingField.getCoordTransform().translate(dx, dy);

			// The end point becomes the next start point, so each drag event applies only the
			// movement since the previous event.
			this.dragStartPoint = this.dragEndPoint;
			this.dragEndPoint = null;
		} catch (NoninvertibleTransformException ex) {
			ex.printStackTrace();
		}
	}

	public void scrollPlayingField(MouseEvent mouseEvent) {
		// Only one scroll thread runs at a time. It follows the pointer itself until scrolling
		// ends, so a further mouse event meanwhile starts no second one.
		if (this.scrollThread != null && this.scrollThread.isAlive()) {
			return;
		}
		LienzoScrollPlayingFieldThread thread = new LienzoScrollPlayingFieldThread(this.playingField, this.playingField.getCoordTransform(), mouseEvent);

		Thread t = new Thread(thread);
		this.scrollThread = t;
		t.start();
		// The thread is interrupted right after it starts. What happens with that flag depends on
		// LienzoScrollPlayingFieldThread.
		t.interrupt();
	}

	/*
	 * Getters & Setters
	 */

	/**
	 * Getter for the start point.
	 * 
	 * @return the start point.
	 */
	public Point getDragStartPoint() {
		return this.dragStartPoint;
	}

	/**
	 * Getter for the end point.
	 * 
	 * @return the end point.
	 */
	public Point getDragEndPoint() {
		return this.dragEndPoint;
	}

}
