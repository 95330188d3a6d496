/*
 * Shows a Polygon frame; its constructor makes the window visible.
 */
package lienzo.ui;

public class PoligonTest {
	
	public static void main(String[] args) {
		new Polygon();
	}
	
}
