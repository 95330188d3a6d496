package lienzo.toolkit;

/** Let's this class calculate the increase of the memory from one call on.
 *
 */
public class LienzoMemoryObserver {
	/**
	 * These stay 0 until reloadData is called. Until then the getLast methods return 0, and the
	 * increase equals the whole current usage.
	 */
	private long lastTotal			= 0;
	private long lastFree			= 0;

	/**
	 * Starts new calculation of memory increase.
	 */
	public void reloadData() {
		lastTotal = Runtime.getRuntime().totalMemory();
		lastFree = Runtime.getRuntime().freeMemory();
	}


	/**
	 * Used memory is the heap currently allocated minus the free part of it.
	 */
	protected long getUsedMomoryB(final long totalMemory, final long freeMemory) {
		return totalMemory - freeMemory;
	}


	/**Used. Mem total without 'free'
	 * @return the current used memory in bytes
	 */

	public long getCurrentUsedMemoryB() {
		return getUsedMomoryB(Runtime.getRuntime().totalMemory(), Runtime.getRuntime().freeMemory());
	}

	/**
	 * @return the current used memory in kilo bytes
	 */
	public long getCurrentUsedMemoryKB() {
		return getCurrentUsedMemoryB() / 1024;
	}

	/**
	 * @return the current used memory in mega bytes
	 */
	public long getCurrentUsedMemoryMB() {
		return getCurrentUsedMemoryKB() / 1024;
	}

	/**
	 * @return the used memory of the last calculation in bytes
	 */
	public long getLastUsedMemoryB() {
		return getUsedMomoryB(lastTotal, lastFree);
	}

	/**
	 * @return the used memory of the last calculation in kilo bytes
	 */
	public long getLastUsedMemoryKB() {
		return getLastUsedMemoryB() / 1024;
	}

	/**
	 * @return the used memory of the last calculation in mega bytes
	 */
	public long getLastUsedMemoryMB() {
		return getLastUsedMemoryKB() / 1024;
	}

	/**
	 * Formula: <i>currentMemory - lastMemory</i>
	 * @return the increase of the memory in mega bytes from the call of <code>reloadData</code>
	 */
	public long getMemoryIncreaseValue() {
		// Both values are truncated to whole MB before subtracting. For example, 10.9 MB then 11.1
		// MB gives 11 - 10 = 1. The result is negative if usage has dropped.
		return getCurrentUsedMemoryMB() - getLastUsedMemoryMB();
	}
}
