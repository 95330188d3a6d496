package lienzo.game.map;

/**
 * Integer point, e.g. the centre of a hexagon. Two vectors are equal when both coordinates are
 * equal, so centres can be compared with equals.
 */
public class LienzoVectorI {

	public int X;
	public int Y;

	public LienzoVectorI() {
	}

	public LienzoVectorI(int x, int y) {
		this.X = x;
		this.Y = y;
	}

	public int getX() {
		return X;
	}

	public void setX(int x) {
		X = x;
	}

	public int getY() {
		return Y;
	}

	public void setY(int y) {
		Y = y;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof LienzoVectorI)) return false;
		LienzoVectorI other = (LienzoVectorI) obj;
		return X == other.X && Y == other.Y;
	}

	@Override
	public int hashCode() {
		return 31 * X + Y;
	}

}
