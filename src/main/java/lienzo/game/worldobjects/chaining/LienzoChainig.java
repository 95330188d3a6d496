/*
 * Builds the four-cornered band drawn between a path hexagon (child) and the hexagon it was
 * reached from (parent). The corners come from the two hexagon centers, shifted 5 units to either
 * side. The same corners then become an AWT Polygon, so area and extremePoints always describe one
 * shape. Everything is computed once in the constructor and only read afterwards.
 */
package lienzo.game.worldobjects.chaining;

import java.awt.Polygon;

import lienzo.game.map.LienzoHexagon;
import lienzo.game.map.LienzoVectorI;
import lienzo.toolkit.pathfinder.LienzoPathfinderHexagon;

public class LienzoChainig{
	
	private final LienzoHexagon child;
	private final LienzoHexagon parent;
	private final Polygon area;
	private final LienzoVectorI[] extremePoints;

	public LienzoChainig(
			final LienzoPathfinderHexagon pathFinderHexagon){
		this.child = pathFinderHexagon.getChild();
		this.parent = pathFinderHexagon.getParent();
		// The corners must exist before the polygon is built, because calculateArea reads them.
		this.extremePoints = this.calculateExtremePoints(pathFinderHexagon);
		this.area = this.calculateArea(this.extremePoints);
	}

	/**
	 * corner points of the band between child and parent center
	 * 
	 * @param pathfinderHexagon
	 */
	private LienzoVectorI[] calculateExtremePoints(
			final LienzoPathfinderHexagon pathfinderHexagon){
		final LienzoVectorI[] result = new LienzoVectorI[4];

		final int hexagonX = pathfinderHexagon.getChild().getCenter().getX();
		final int hexagonY = pathfinderHexagon.getChild().getCenter().getY();
		final int ancestorX = pathfinderHexagon.getParent().getCenter().getX();
		final int ancestorY = pathfinderHexagon.getParent().getCenter().getY();
		// Half the band width: corners sit 5 units on each side of the center line, so the band is
		// 10 units wide.
		final int roadVaule = 5;

		// Equal X means a vertical line, so the offset goes sideways in X. For example, child
		// (100,50) and parent (100,80) give (95,50), (95,80), (105,80), (105,50).
		if(hexagonX == ancestorX){ // same column, vertical connection

			result[0] = new LienzoVectorI(hexagonX-roadVaule, hexagonY);
			result[1] = new LienzoVectorI(hexagonX-roadVaule, ancestorY);
			result[2] = new LienzoVectorI(hexagonX+roadVaule, ancestorY);
			result[3] = new LienzoVectorI(hexagonX+roadVaule, hexagonY);

		}else{ // any other direction

			// Every other direction is offset in Y. For example, child (100,50) and parent
			// (130,65) give (100,55), (130,70), (130,60), (100,45), listed in order around the
			// band.
			result[0] = new LienzoVectorI(hexagonX, hexagonY+roadVaule);
			result[1] = new LienzoVectorI(ancestorX, ancestorY+roadVaule);
			result[2] = new LienzoVectorI(ancestorX, ancestorY-roadVaule);
			result[3] = new LienzoVectorI(hexagonX, hexagonY-roadVaule);

		}

		return result;
	}

	private Polygon calculateArea(
			final LienzoVectorI[] extremePoints){
		final Polygon result = new Polygon(this.readCoordinateValues(true, extremePoints), this.readCoordinateValues(false, extremePoints), extremePoints.length);
		return result;
	}

	private int[] readCoordinateValues(
			final boolean isXValue,
			final LienzoVectorI[] extremeValues){
		final int[] values = new int[extremeValues.length];
		for(int i=0;i<extremeValues.length;i++){
			if(isXValue){
				values[i] = extremeValues[i].X;
			}else{
				values[i] = extremeValues[i].Y;
			}
		}
		return values;
	}

	public LienzoHexagon getChild() {
		return this.child;
	}

	public LienzoHexagon getParent() {
		return this.parent;
	}

	public Polygon getArea() {
		return this.area;
	}

	public LienzoVectorI[] getExtremePoints() {
		// Returns the stored array itself, not a copy.
		return this.extremePoints;
	}
	

}
