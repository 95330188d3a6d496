/*
 * Holds one pathfinding step in final fields: the hexagon reached, the hexagon it was reached
 * from, and the accumulated distance score. LienzoPathfinder creates these steps and compares
 * their distances to choose each next hexagon.
 */
package lienzo.toolkit.pathfinder;

import lienzo.game.map.LienzoHexagon;

public class LienzoPathfinderHexagon {
	
	private final LienzoHexagon child;
	private final LienzoHexagon parentHexagon;
	private final double 		distance;
	
	public LienzoPathfinderHexagon(final LienzoHexagon hexagon, final LienzoHexagon ancestorHexagon, final double distance) {
		this.child = hexagon;
		this.parentHexagon = ancestorHexagon;
		this.distance = distance;
	}
	
	public double getDistance() {
		return this.distance;
	}

	public LienzoHexagon getChild() {
		return this.child;
	}

	public LienzoHexagon getParent() {
		return this.parentHexagon;
	}

}
