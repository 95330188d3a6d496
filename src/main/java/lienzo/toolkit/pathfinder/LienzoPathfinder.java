package lienzo.toolkit.pathfinder;

import java.util.Iterator;
import java.util.LinkedList;

import lienzo.game.map.LienzoHexagon;
import lienzo.game.map.LienzoVectorI;
import lienzo.game.map.tools.LienzoHexagonEnvironsAssembler;

/**
 * This is a greedy search. Each step keeps exactly one neighbour: the one with the lowest cost so
 * far plus step length plus straight-line distance to the target.
 */
public class LienzoPathfinder {

	private final LienzoHexagonEnvironsAssembler seeker;
	/**
	 * Every hexagon already offered as a candidate is stored here, so no hexagon is offered twice.
	 */
	private LinkedList<LienzoHexagon> openList = new LinkedList<>();
	private LinkedList<LienzoPathfinderHexagon> closedList = new LinkedList<>();
	private LienzoHexagon target = null;
	
	public LienzoPathfinder(final LinkedList<LienzoHexagon> hexagonList) {
		this.seeker = new LienzoHexagonEnvironsAssembler(hexagonList);
	}
	
	/**Finds path between the given hexagons.
	 * 
	 * @param startHexagon
	 * @param targetHexagon
	 * @param hexagonList
	 * @return	path from the start hexagon to the target hexagon
	 */
	public LinkedList<LienzoPathfinderHexagon> findPath(final LienzoHexagon startHexagon, final LienzoHexagon targetHexagon, final LinkedList<LienzoHexagon> hexagonList) {
		// This replaces the hexagon list of the shared seeker, which also affects later findPaht
		// calls.
		this.seeker.setHexagonList(hexagonList);
		
		return findPaht(startHexagon, targetHexagon);
	}
	
	/**Finds path between the given hexagons.
	 * 
	 * @param startHexagon
	 * @param targetHexagon
	 * @return	path from the start hexagon to the target hexagon
	 */
	public LinkedList<LienzoPathfinderHexagon> findPaht(final LienzoHexagon startHexagon, final LienzoHexagon targetHexagon) {
		this.resetValues(startHexagon, targetHexagon);
		// The start entry uses the start hexagon as both child and parent, with distance 0.
		LienzoPathfinderHexagon currentHexagon = new LienzoPathfinderHexagon(startHexagon, startHexagon, 0);
		closedList.add(currentHexagon);
		
		// The loop ends when no new candidate remains, or when the chosen hexagon's center has the
		// target's coordinates. In that case the target is the last list entry.
		do {
			//get next hex
			currentHexagon = getNextHexagon(currentHexagon);
			
			//add new hex to closed list
			if(currentHexagon != null) {
				closedList.add(currentHexagon);
			}
		} while(currentHexagon != null && targetHexagon != null && 
				(currentHexagon.getChild() != null &&  (currentHexagon.getChild().getCenter().X != targetHexagon.getCenter().X || 
				currentHexagon.getChild().getCenter().Y != targetHexagon.getCenter().Y)));
				
		// The returned list includes the start entry. The next search assigns a new list and
		// leaves this one untouched.
		return closedList;
	}
	
	private void resetValues(final LienzoHexagon startHexagon, final LienzoHexagon targetHexagon) {
		this.openList = new LinkedList<>();
		this.closedList = new LinkedList<>();
		this.target = targetHexagon;
		this.openList.add(startHexagon);
	}


	/**Return the next neighbor for finding path.
	 * 
	 * @param currentHexagon 	
	 * @return		the neighbor has the lowest distance from start to target through neighbor hexagon
	 * @example distance from a -> g is <i>self.distance</i> + distance b -> g. distance a -> b is <i>self.distance</i>
	 */
	protected LienzoPathfinderHexagon getNextHexagon(final LienzoPathfinderHexagon currentHexagon) {
		final LinkedList<LienzoHexagon> surroundingsList = loadSurroundings(currentHexagon);
		
		double distance				= 0;
		LienzoPathfinderHexagon nextHexagon		= null;
		LienzoHexagon surroundingHex	= null;
		
		for(Iterator<LienzoHexagon> iterator = surroundingsList.iterator(); iterator.hasNext();) {
			surroundingHex = iterator.next();
			distance = this.calculateDistance(currentHexagon.getDistance(), surroundingHex, currentHexagon.getChild());
			
			// Using <= lets later neighbours win ties, so among equal costs the last one iterated
			// is chosen.
			if(nextHexagon == null || distance <= nextHexagon.getDistance()) {
				// The parent is the hexagon stepped from. The stored distance includes the
				// straight-line remainder to the target, and the next step adds to it as cost so
				// far.
				nextHexagon = new LienzoPathfinderHexagon(surroundingHex, currentHexagon.getChild(), distance);
			}
			
			// Neighbours that are not chosen are still marked here, so they are never
			// reconsidered. Once none remain, the search returns null.
			openList.add(surroundingHex);
		}
		
		return nextHexagon;
		
	}

	/**Loads the hexagon in the second environment of entered hexagon.
	 * 
	 * @param currentHexagon	the hexagon of which the second hexagon environment has be loaded
	 * @return list of first and second environment hexagon that are not yet in the open list
	 */
	private LinkedList<LienzoHexagon> loadSurroundings(final LienzoPathfinderHexagon currentHexagon) {
		// This covers the first and second environment of the hexagon last stepped to.
		LinkedList<LienzoHexagon> surroundings = this.seeker.findChildHexagonList(currentHexagon.getChild().getCenter(), LienzoHexagonEnvironsAssembler.DIMENSION_TWO);
		LinkedList<LienzoHexagon> result = new LinkedList<>();
		LienzoHexagon hexagon = null;
		
		for(Iterator<LienzoHexagon> iterator = surroundings.iterator(); iterator.hasNext();) {
			hexagon = iterator.next(); 
			if(!isInOpenList(hexagon)) {
				result.add(hexagon);
			}
		}
		
		
		return result;
	}

	/**Returns true if the hexagon was visited.
	 * 
	 * @param hexagon	the hexagon
	 * @return true	if the hexagon was visited
	 */
	private boolean isInOpenList(final LienzoHexagon hexagon) {
		for(Iterator<LienzoHexagon> iterator = openList.iterator(); iterator.hasNext();) {
			// This is a linear scan using equals, so each check costs time proportional to the
			// open list size.
			if(hexagon.equals(iterator.next())) {
				return true;
			}
		}
		
		return false;
	}

	
	
	/**Calculates the distance from start to target through the given hexagon.
	 * 
	 * @param distanceCurrentHexToStartHex
	 * @param surrounding
	 * @param currentHexagon
	 * @return distance from start to target through the given hexagon
	 */
	private double calculateDistance(final double distanceCurrentHexToStartHex, final LienzoHexagon surrounding, final LienzoHexagon currentHexagon) {
		// For example, a cost so far of 10, a step of 2 and a remaining 5 give 17.
		return distanceCurrentHexToStartHex + 	
				calculateDistance(surrounding.getCenter(), currentHexagon.getCenter()) +
				calculateDistance(surrounding.getCenter(), target.getCenter()); 
	}
	
	/**Returns the distance between the two given vectors.
	 * 
	 * @param first the first vector 
	 * @param second	the second vector
	 * @return the distance between both vectors
	 */
	private double calculateDistance(final LienzoVectorI first, final LienzoVectorI second) {
		final int distanceX = first.X - second.X;
		final int distanceY = first.Y - second.Y;
		final int summXY	= distanceX * distanceX + distanceY * distanceY;
		
		return Math.sqrt(summXY);
	}
	
}
