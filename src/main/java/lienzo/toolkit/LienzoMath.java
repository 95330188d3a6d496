package lienzo.toolkit;

import java.util.Random;

import lienzo.game.map.LienzoVectorI;

public class LienzoMath {

	/**Selects random value between the given limits (inclusive)
	 * 
	 * @param min the smallest value that can be selected
	 * @param max the biggest value that can be selected
	 * 
	 * @return the selected value within the limits
	 */
	public static int getValueBetween(final int min, final int max) {
		// A new Random is created on every call.
		return LienzoMath.getValueBetween(min, max, new Random());
	}
	
	/**Selects random value between the given limits (inclusive)
	 * 
	 * @param min the smallest value that can be selected
	 * @param max the biggest value that can be selected
	 * @param random	random variable for getting value
	 * 
	 * @return the selected value within the limits
	 */
	public static int getValueBetween(final int min, final int max, final Random random) {
		// nextInt excludes its bound, so the +1 makes max inclusive. For example, min 3 and max 5
		// gives nextInt(3), which returns 0..2, so the result is 3..5. If max < min the bound is
		// not positive, and nextInt throws IllegalArgumentException.
		return random.nextInt(max-min+1)+min;
	}
	
	/**Returns the percentage value of a given base value.
	 * Attention: The result is truncated to Integer!
	 * 
	 * 
	 * @param percentage 	the percentage quantity in %
	 * @param baseValue		the base value
	 * @return The percentage value of base value 
	 */
	public static int getPercentageOfBaseValue(final int percentage, final int baseValue) {
		// Multiplying first keeps precision: 33% of 50 is 1650 / 100 = 16, while dividing first
		// would give 0. Integer division truncates toward zero.
		return baseValue * percentage / 100;
	}

	/**Returns the distance between the two given nodes.
	 * 
	 * @param first the first node 
	 * @param second	the second node
	 * @return the distance between both nodes
	 */
	public static double calculateDistance(final LienzoVectorI first, final LienzoVectorI second) {
		final int distanceX = first.X - second.X;
		final int distanceY = first.Y - second.Y;
		// This is the Euclidean distance. For example, (0,0) to (3,4) gives sqrt(25) = 5.
		final int summXY	= distanceX * distanceX + distanceY * distanceY;
		
		return Math.sqrt(summXY);
	}
}
