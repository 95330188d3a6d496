package lienzo.game.playingfieldaction;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;

import lienzo.game.LienzoPlayingField;
import lienzo.game.hud.popupmenu.LienzoCommandPopUpMenu;
import lienzo.game.hud.popupmenu.LienzoWorldObjectPopUpMenu;
import lienzo.game.map.LienzoHexagon;
import lienzo.main.LienzoDataHandler;

/**
 * This class is responsible for creating and show the popUps automatically when
 * the user clicks on an WorldObject.
 * 
 */
public class LienzoMouseSelectionManager {

	/** playing field. */
	private final LienzoPlayingField playingField;

	/** command popup to handle order like move and attack. */
	private final LienzoCommandPopUpMenu commandPopUp = new LienzoCommandPopUpMenu();

	/** popup to show more detailed informations about a worldobject. */
	private final LienzoWorldObjectPopUpMenu worldObjectPopUp = new LienzoWorldObjectPopUpMenu();

	/**
	 * Creates a new instance of <code>LienzoMouseSelectionManager</code> and connects it with the
	 * given playing field.
	 * @param playingField the playing field to get mouse events from
	 */
	public LienzoMouseSelectionManager(final LienzoPlayingField playingField) {
		this.playingField = playingField;
	}

	/**
	 * Reloads the world object popup for the clicked hexagon and updates the selection.
	 * @param e the mouse event 
	 * @throws NoninvertibleTransformException
	 */
	public void doLeftClick(final MouseEvent e)
			throws NoninvertibleTransformException {
		// The hexagon can be null, for example when the click falls outside the map.
		LienzoHexagon currentSelectedHexagon = loadHexagonByPoint(e.getPoint());
		// Open dialogs are closed first so that only the reloaded popup remains visible.
		LienzoDataHandler.closeAllDialogs();
		// The popup is reloaded even when no hexagon was hit.
		worldObjectPopUp.reloadPopUpMenu(currentSelectedHexagon, e);
		// The current army selection is kept only if the clicked hexagon contains that army. Any
		// other left click clears the selection.
		if ((LienzoDataHandler.getCurrentSelectedGamerArmy() != null)
				&& (currentSelectedHexagon != null)
				&& (currentSelectedHexagon.isWorldObjectInHexagon(LienzoDataHandler
						.getCurrentSelectedGamerArmy()))) {
			LienzoDataHandler.selectWorldObject(LienzoDataHandler
					.getCurrentSelectedGamerArmy());
		} else {
			LienzoDataHandler.selectWorldObject(null);
		}
		LienzoDataHandler.repaintGameView();
	}

	/**
	 * Show the command popup for the clicked hexagon.
	 * @param e the mouse event
	 * @throws NoninvertibleTransformException
	 */
	public void doRightClick(final MouseEvent e)
			throws NoninvertibleTransformException {
		LienzoHexagon clickedHexagon = loadHexagonByPoint(e.getPoint());
		LienzoDataHandler.closeAllDialogs();
		// Called even when the hexagon is null, so the popup must accept a null hexagon.
		commandPopUp.show(clickedHexagon, e);
	}

	/**
	 * Notifies LienzoDataHandler to hover the hexagon.
	 * @param e the mouse event
	 * @throws NoninvertibleTransformException
	 */
	public void hoverHexagon(final MouseEvent e) throws NoninvertibleTransformException {
		LienzoHexagon hoveredHexagon = this.loadHexagonByPoint(e.getPoint());
		LienzoDataHandler.hoverHexagon(hoveredHexagon);		
	}
	
	/*
	 * INNER METHODS
	 */

	/**
	 * Method to load a hexagon by point form the playing field. This point will
	 * be transformed with the coordinate transformation.
	 * @param p
	 *            the point in the playing field.
	 * @return the hexagon at the given point.
	 * @throws NoninvertibleTransformException 
	 *          Thrown by LienzoPlayingFieldMouseManager in method transformPoint()
	 */
	protected LienzoHexagon loadHexagonByPoint(final Point p) throws NoninvertibleTransformException {
		// The screen point is mapped through the inverse of the view transform, so the current
		// zoom and scroll are already taken into account.
		Point2D.Float point = LienzoPlayingFieldMouseManager.transformPoint(p, playingField.getCoordTransform());
		return LienzoDataHandler.session.getMap().getHexagonFieldAtPoint(point);
	}	
}
