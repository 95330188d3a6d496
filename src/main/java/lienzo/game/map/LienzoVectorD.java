package lienzo.game.map;

/**
 * Point with double coordinates, e.g. the centre of a hexagon on the minimap.
 */
public class LienzoVectorD {

	public double X;
	public double Y;

	public LienzoVectorD(double x, double y) {
		this.X = x;
		this.Y = y;
	}
}
