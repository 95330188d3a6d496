package lienzo.game.worldobjects.army;

/**
 * Interface which defines standard methods to modify and read amount values of
 * a world object.
 * 
 */
public interface LienzoWorldObjectAmountInterface {
	/**
	 * Returns the amount as double value.
	 * 
	 * @return The amount as a double value.
	 */
	public double getAmount();

	/**
	 * Sets the value of the amount.
	 * 
	 * @param amount Amount value.
	 */
	public void setAmount(double amount);

	/**
	 * Increases the amount of the value.
	 * 
	 * @param increaseValue
	 *            : Value to increase the amount.
	 */
	public void increaseAmount(double increaseValue);
	
	/**
	 * Decreases the amount of the value.
	 * 
	 * @param decreaseValue Value that should be decreased of the amount.
	 */
	public void decreaseAmount(double decreaseValue);
}
