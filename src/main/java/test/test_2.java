/*
 * Prints twenty random integers, each 1 or 2 with equal chance.
 */
package test;

public class test_2 {
	
	public static void main(String[] args) {
		int countEnd = 20;
		
		for (int count = 0; count < countEnd; count++) {
			// Math.random() * 2 lies in [0,2), so the cast gives 0 or 1 and adding 1 makes it 1 or
			// 2.
			System.out.println((int) (Math.random() * 2) + 1);
		}
	}
	
}
