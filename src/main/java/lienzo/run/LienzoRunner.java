/*
 * Starts the program by constructing the start screen controller.
 */
package lienzo.run;

import lienzo.dataloader.LienzoStartScreenController;

public class LienzoRunner {

	public static void main(String[] args) {
		new LienzoStartScreenController();

	}

}
