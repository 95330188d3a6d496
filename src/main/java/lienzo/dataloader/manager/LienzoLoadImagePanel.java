package lienzo.dataloader.manager;

import lienzo.engine.userinterface.dialog.LienzoBackgroundPanel;

/**
 * Background of the loading screen. The textures are not loaded yet, so it reads its picture file
 * itself, as the start screen does.
 */
public class LienzoLoadImagePanel extends LienzoBackgroundPanel {

	public LienzoLoadImagePanel() {
		super("res/textures/interface/026_Canvas_2.gif");
	}
}
