package lienzo.game.worldobjects.army;

import java.util.Iterator;
import java.util.LinkedList;

import lienzo.game.map.LienzoHexagon;
import lienzo.game.worldobjects.LienzoThread;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.main.LienzoDataHandler;
import lienzo.toolkit.pathfinder.LienzoPathfinderHexagon;

/**
 * Runnable which moves an army step by step along its path until it reached
 * the end of the path or it has no more action points.
 * 
 */
public class LienzoArmyMovingThread implements Runnable {
	/**
	 * Army that should moved.
	 */
	private final LienzoArmy army;

	/**
	 * Constructor of the class.
	 * 
	 * @param army
	 *          a LienzoArmy object
	 */
	public LienzoArmyMovingThread(final LienzoArmy army) {
		this.army = army;
	}

	@Override
	public void run() {
		LienzoPathfinderHexagon pathfinderHexagon = null;
		// The flag is set before the loop and cleared only after the final repaint, so it stays
		// true for the whole walk.
		army.setMoving(true);
		LienzoDataHandler.gameView.getFieldMarker().unmark(); // Deletes the
																													// marking of the
																													// current field

		// Closes the HUD action panel if the HUD shows the UI with id 3
		if (LienzoDataHandler.getHUD().getUiID() == 3)
			LienzoDataHandler.hideHUDActionPanel();

		// All conditions are rechecked before every step. A battle, stationing or shortage of
		// points caused by entering a field therefore stops the march on that field.
		while (army.getCurrentField() != null && army.getPath() != null && army.getPath().size() >= 1 && !army.isStationed()
				&& !army.isInBattle() && army.enoughPointsOfAction("moving")) {
			// The first pass only takes the path entry whose parent is the current field. It
			// neither moves the army nor costs action points.
			if (pathfinderHexagon != null) {
				pathfinderHexagon = getNextHexagon(pathfinderHexagon.getChild());
				// The points are paid before the move is applied.
				army.decreasePointsOfAction(LienzoDataHandler.getPointsOfAction("moving"));
				doMoving(pathfinderHexagon);
			} else
				// Loading the first part of the path, which is the current field of
				// the army
				pathfinderHexagon = getNextHexagon(army.getCurrentField());
		}

		// Marking the new field
		if (LienzoDataHandler.getCurrentSelectedGamerArmy() == army)
			LienzoDataHandler.gameView.getFieldMarker().reloadMarkingPosition(army.getCurrentField());

		LienzoDataHandler.repaintGameView();
		army.setMoving(false);
	}

	/**
	 * Returns the object from the children of a field and deletes the field
	 * content from the path of the army.
	 * 
	 * @param currentHexagon
	 *          A Lienzo Hexagon, which is on the path of the army.
	 * @return A LienzoPathfinderHexagon, which is the child of the given field.
	 */
	private LienzoPathfinderHexagon getNextHexagon(final LienzoHexagon currentHexagon) {
		LienzoPathfinderHexagon pathfinderHexagon = null;
		// Entries are matched by reference, not by equals. The first match is removed, so the same
		// entry cannot be followed twice. Returns null when no entry has the given parent.
		final Iterator<LienzoPathfinderHexagon> iterator = army.getPath().iterator();

		while (iterator.hasNext()) {
			pathfinderHexagon = iterator.next();

			if (pathfinderHexagon.getParent() == currentHexagon) {
				// Deleting the field from the path of the army
				iterator.remove();
				return pathfinderHexagon;
			}
		}

		return null;
	}

	/**
	 * Moves the army and updates the field content and the position
	 * in the field graph. 
	 * 
	 * @param pathfinderHexagon
	 *          A LienzoPathfinderHexagon object.
	 * 
	 */
	protected void doMoving(final LienzoPathfinderHexagon pathfinderHexagon) {
		// World objects on the target field are told of the army while its current field is still
		// the old one.
		iterateWorldObjects(pathfinderHexagon.getChild());
		pathfinderHexagon.getChild().uncover();
		pathfinderHexagon.getChild().setWasArmyInside(true);
		army.setCurrentField(pathfinderHexagon.getChild()); // Set the child field
																												// as the new current field of the
																												// army
	}

	/**
	 * Iterates the world objects on the lined field and give them the info about
	 * the new army on their field.
	 * 
	 * @param currentHexagon
	 *          A LienzoHexagon, which is the current field of the army and lined to
	 *          the world objects.
	 */
	protected void iterateWorldObjects(final LienzoHexagon currentHexagon) {
		// A null field does nothing.
		if (currentHexagon != null) {
			// Access all world objects on the current field of the army
			final LinkedList<LienzoWorldObject> worldObjects = currentHexagon.getWorldObjectList();
			LienzoWorldObject worldObject = null;

			final Iterator<LienzoWorldObject> iterator = worldObjects.iterator();
			// releaseThread must not add or remove entries of this list during the loop, or the
			// LinkedList iterator throws ConcurrentModificationException.
			while (iterator.hasNext()) {
				worldObject = iterator.next();

				if (worldObject instanceof LienzoThread)
					((LienzoThread) worldObject).releaseThread(army, currentHexagon);
			}
		}
	}
}
