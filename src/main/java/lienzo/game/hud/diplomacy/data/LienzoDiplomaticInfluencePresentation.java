/*
 * Wraps an image, a name and an informational text in a LienzoWorldObjectListPanel so the entry
 * can be shown in a listing, and getListPanel hands that panel over.
 */
package lienzo.game.hud.diplomacy.data;

import java.awt.image.BufferedImage;

import lienzo.engine.userinterface.list.LienzoLitstingObjectInterface;
import lienzo.engine.userinterface.list.LienzoWorldObjectListPanel;
import lienzo.engine.userinterface.panel.LienzoColoredPanel;
import lienzo.toolkit.LienzoStringToolkit;

public class LienzoDiplomaticInfluencePresentation
		implements LienzoLitstingObjectInterface {
	
	private final LienzoWorldObjectListPanel listPanel;
	
	/**
	 * A numeric value is turned into colored HTML by LienzoStringToolkit.colorValueHTML before
	 * display. The String constructor shows its text as given.
	 */
	public LienzoDiplomaticInfluencePresentation(BufferedImage image, String name, int value) {
		this.listPanel = new LienzoWorldObjectListPanel(image, name, LienzoStringToolkit.colorValueHTML(value));
	}
	
	public LienzoDiplomaticInfluencePresentation(BufferedImage image, String name, String information) {
		this.listPanel = new LienzoWorldObjectListPanel(image, name, information);
	}
	
	@Override
	public LienzoColoredPanel getListPanel() {
		return this.listPanel;
	}

}
