package lienzo.game.playingfieldaction;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;

import javax.swing.JPanel;

import lienzo.game.LienzoPlayingField;
import lienzo.main.LienzoDataHandler;

/**
 * Sends playing-field mouse events to selection, zoom and scrolling, and registers itself on the
 * field.
 */
public class LienzoPlayingFieldMouseManager implements MouseListener,
		MouseMotionListener, MouseWheelListener {

	/*
	 * GLOBAL FIELDS
	 */

	/** the playingField. */
	protected final LienzoPlayingField playingField;

	protected final LienzoMouseSelectionManager mouseSelectionManager;

	protected final LienzoZoomManager zoomManager;

	protected final LienzoScrollPlayingFieldMouseManager scrollManager;

	/**
	 * Set only by mousePressed in debug mode and never cleared, so it holds the last button
	 * pressed inside the field, and 0 until then.
	 */
	private int pressedMouseButton = 0;

	/**
	 * Creates an instance of a MouseManager.
	 * 
	 * @param playingField
	 *            the given gameField.
	 */
	public LienzoPlayingFieldMouseManager(final LienzoPlayingField playingField) {
		this.mouseSelectionManager = new LienzoMouseSelectionManager(playingField);
		this.zoomManager = new LienzoZoomManager(playingField);
		this.scrollManager = new LienzoScrollPlayingFieldMouseManager(playingField);
		this.playingField = playingField;
		initListeners();
	}

	public LienzoPlayingFieldMouseManager(final LienzoPlayingField playingField, int zoomFactorMinimum, int zoomFactorMaximum, double zoomFactorMultiplicator) {
		this.mouseSelectionManager = new LienzoMouseSelectionManager(playingField);
		this.zoomManager = new LienzoZoomManager(playingField, zoomFactorMinimum, zoomFactorMaximum, zoomFactorMultiplicator);
		this.scrollManager = new LienzoScrollPlayingFieldMouseManager(playingField);
		this.playingField = playingField;
		initListeners();
	}

	/**
	 * Initializes all listeners for this mouseManager.
	 */
	private void initListeners() {
		playingField.addMouseListener(this);
		playingField.addMouseMotionListener(this);
		playingField.addMouseWheelListener(this);
	}

	@Override
	public void mouseWheelMoved(final MouseWheelEvent e) {
		// Wheel rotation is negative when the wheel moves away from the user and positive towards
		// them.
		this.zoomManager.zoom(e.getWheelRotation(), e.getPoint());
		LienzoDataHandler.repaintGameView();
	}

	@Override
	public void mouseDragged(final MouseEvent e) {
		// Drag-scrolling with the mouse works only in debug mode.
		if (isDeugMode()) {
			// Skip if mouse is in HUD
			Point p = e.getPoint();
			if (!isMouseInHUD(p)) {
				// Check if mouse moves with left button pressed
				if (pressedMouseButton == MouseEvent.BUTTON1) {
					if (isMouseInPlayingField(e.getPoint(),
							playingField.getCoordTransform())) {
						scrollManager.shiftPlayingField(e.getPoint());
						LienzoDataHandler.repaintGameView();
					}
				}
			}
		}
	}

	@Override
	public void mouseMoved(final MouseEvent e) {
		// Only the action panel suppresses hover and edge scrolling here. The command panel does
		// not.
		if (!isMouseInActionPanel(e.getPoint())) {
			try {
				mouseSelectionManager.hoverHexagon(e);
			} catch (NoninvertibleTransformException e1) {
				e1.printStackTrace();
			}
			// Starts a scroll thread on a mouse move unless one is still running.
			scrollManager.scrollPlayingField(e);
			LienzoDataHandler.repaintGameView();
		}
	}

	@Override
	public void mouseClicked(final MouseEvent e) {
		try {		
			// only if the player is not ending his turn AND the mouse is not in
			// the HUD.
			if (!LienzoDataHandler.isTurnEnding && !isMouseInHUD(e.getPoint())) {
				// Only single left clicks select, so the second click of a double click is
				// ignored. Right clicks are handled at any click count.
				if (e.getButton() == MouseEvent.BUTTON1
						&& e.getClickCount() == 1) {// left click
					mouseSelectionManager.doLeftClick(e);
				} else if (e.getButton() == MouseEvent.BUTTON3) {// right
																	// click
					mouseSelectionManager.doRightClick(e);
				}
			}
		} catch (NoninvertibleTransformException e1) {
			e1.printStackTrace();
		}
		// Repaints even when the click was ignored or the transform failed.
		LienzoDataHandler.repaintGameView();
	}

	@Override
	public void mouseEntered(final MouseEvent e) {
	}

	@Override
	public void mouseExited(final MouseEvent e) {
	}

	@Override
	public void mousePressed(final MouseEvent e) {
		if (isDeugMode()) {
			if (isMouseInPlayingField(e.getPoint(),
					playingField.getCoordTransform())) {
				pressedMouseButton = e.getButton();
				if (!isMouseInHUD(e.getPoint())) {
					scrollManager.reloadDragPositions(e.getPoint());
				}
			}
		}
	}

	@Override
	public void mouseReleased(final MouseEvent e) {
	}

	/**
	 * Transforms the point p1 with the coordinate transformation affine =>
	 * result = inverted(coordTransform)(p1)
	 * 
	 * @param p1
	 *            the point to transform.
	 * @param coordTransform
	 *            the coordinate transformation.
	 * @return the converted point p1 => result = inverted(coordTransform)(p1)
	 * @throws NoninvertibleTransformException
	 */
	public static Point2D.Float transformPoint(final Point p1,
			final AffineTransform coordTransform)
			throws NoninvertibleTransformException {
		// createInverse throws if the transform is singular, for example when a scale factor is 0.
		// Example: with screen = 2*map + (100,50), the screen point (300,250) maps back to
		// (100,100).
		AffineTransform inverse = coordTransform.createInverse();
		Point2D.Float p2 = new Point2D.Float();
		inverse.transform(p1, p2);
		return p2;
	}

	protected boolean isMouseInPlayingField(Point point,
			AffineTransform coordTransform) {
		boolean isMouseInPlayingField = false;
		try {
			Point2D.Float pointInField = transformPoint(point, coordTransform);
			// The bounds are strict, so a point exactly on 0 or on the map width or height counts
			// as outside.
			isMouseInPlayingField = pointInField.getY() < LienzoDataHandler.session.getMap().getHeight()
					&& pointInField.getY() > 0
					&& pointInField.getX() < LienzoDataHandler.session.getMap().getWidth()
					&& pointInField.getX() > 0;
		} catch (NoninvertibleTransformException ex) {
			// If the transform cannot be inverted, the point is treated as outside.
			ex.printStackTrace();
		}

		return isMouseInPlayingField;
	}

	/**
	 * Inquiries if the mouse is in the action panel of the HUD.
	 * 
	 * @param p
	 *            the mouse position.
	 * @return <code>true</code> if the mouse is in the action panel, otherwise
	 *         <code>false</code>.
	 */
	protected boolean isMouseInActionPanel(Point p) {
		if (this.isMouseInPanel(LienzoDataHandler.getHUDActionPanel(), p)) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Inquiries if the mouse is in the HUD.
	 * 
	 * @param p
	 *            the mouse position.
	 * @return <code>true</code> if the mouse is in the HUD, otherwise
	 *         <code>false</code>.
	 */
	protected boolean isMouseInHUD(Point p) {

		// Try if mouse is in CommandPanel or could be in the
		// ActionPanel
		if (this.isMouseInPanel(
				LienzoDataHandler.gameView.getHUD().getCommandPanel(), p)
				|| this.isMouseInPanel(LienzoDataHandler.getHUDActionPanel(), p)) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Inquiries if the mouse is in the given panel.
	 * 
	 * @param p
	 *            the mouse position.
	 * @return <code>true</code> if the mouse is in the panel, otherwise
	 *         <code>false</code>.
	 */
	protected boolean isMouseInPanel(JPanel panel, Point p) {
		// The bounds are relative to the panel's parent and are compared with the event point as
		// they are. Edges are excluded and hidden panels never match.
		int startX = panel.getX();
		int endX = panel.getX() + panel.getWidth();
		int startY = panel.getY();
		int endY = panel.getY() + panel.getHeight();

		// Check if mouse is in panel
		if (panel.isVisible() && p.getX() > startX && p.getX() < endX
				&& p.getY() > startY && p.getY() < endY) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Inquiries if the debugmode is activated.
	 * 
	 * @return <code>true</code> if the debugmode is activated, otherwise
	 *         <code>false</code>.
	 */
	protected boolean isDeugMode() {
		// Only the value "1" enables debug mode, after trimming surrounding whitespace.
		String debugMode = LienzoDataHandler.getConfigurationProperty("debugmode");

		if (debugMode.trim().equals("1")) {
			return true;
		} else {
			return false;
		}
	}

	/*
	 * Getters & Setters
	 */

	/**
	 * Getter for the used playingField
	 * 
	 * @return playingField
	 */
	public LienzoPlayingField getPlayField() {
		return playingField;
	}

}
