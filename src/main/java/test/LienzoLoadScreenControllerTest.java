package test;

import lienzo.dataloader.manager.LienzoLoadScreenCorntroller;

public class LienzoLoadScreenControllerTest {
	
	public static void main(String[] args) {
		// Runs the load screen on its own thread, as the start screen's Start button does.
		new Thread(new LienzoLoadScreenCorntroller()).start();
	}
	
}
