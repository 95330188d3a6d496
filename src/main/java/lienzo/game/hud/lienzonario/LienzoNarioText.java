package lienzo.game.hud.lienzonario;

import lienzo.dataloader.data.LienzoEntityText;
import lienzo.engine.userinterface.list.LienzoLitstingObjectInterface;
import lienzo.engine.userinterface.list.LienzoWorldObjectListPanel;
import lienzo.engine.userinterface.panel.LienzoColoredPanel;
import lienzo.main.LienzoDataHandler;

/**
 * A lienzo documentation text.
 * 
 */
public class LienzoNarioText implements LienzoLitstingObjectInterface {

	/**
	 * The wrapped text.
	 */
	private final LienzoEntityText text;

	/**
	 * The wrapper panel.
	 */
	private final LienzoColoredPanel panel;

	/**
	 * Construct a new lienzo documentation text element.
	 * 
	 * @param text The wrapped text.
	 */
	public LienzoNarioText(LienzoEntityText text) {
		// text must not be null, because its headline and author are read on the next line.
		this.text = text;
		// The row panel is built once here, and getListPanel returns this same instance every
		// time.
		this.panel = new LienzoWorldObjectListPanel(LienzoDataHandler
				.getBufferedTexture("signEye").getImage(),
				this.text.getHeadline(), this.text.getAuthor());
	}


	/**
	 * @see lienzo.engine.userinterface.list.LienzoLitstingObjectInterface#getListPanel()
	 */
	@Override
	public LienzoColoredPanel getListPanel() {
		return this.panel;
	}


	/**
	 * Getter for text.
	 * 
	 * @return the text
	 */
	public LienzoEntityText getText() {
		return this.text;
	}
}
