package lienzo.game.hud.lienzonario;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.BorderFactory;

import lienzo.engine.LienzoColor;
import lienzo.engine.userinterface.panel.LienzoColoredPanel;
import lienzo.engine.userinterface.panel.LienzoImagePanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.main.LienzoDataHandler;

/**
 * A element to display a lienzo text in a list.
 * 
 */
public class LienzoNarioTextElement extends LienzoColoredPanel {
	/**
	 * The image to show the lienzopedia symbol.
	 */
	private final LienzoImagePanel impEye;

	/**
	 * The headline of the text.
	 */
	private final LienzoLabel lTitle;

	/**
	 * The author of the text.
	 */
	private final LienzoLabel lAuthor;

	/**
	 * Construct the new lienzonario text element object.
	 * 
	 * @param title The title to show.
	 * @param author The author to show.
	 */
	public LienzoNarioTextElement(String title, String author) {
		// A 2px margin surrounds one growing cell, which holds the bordered inner panel.
		super(new FormLayout("2px, fill:pref:grow, 2px",
				"2px, fill:pref:grow, 2px"), false);

		// The 40 x 40 size matches the 40px image column of the inner layout.
		this.impEye = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture(
				"signEye").getImage(), 40, 40);
		this.lTitle = new LienzoLabel(title);
		this.lAuthor = new LienzoLabel(author);

		super.add(prepareInnerPanel(), CC.xy(2, 2));
	}

	/**
	 * Prepare the inner panel of the text element with a line border.
	 * 
	 * @return The inner panel.
	 */
	private LienzoTransparentPanel prepareInnerPanel() {
		// The image spans rows 2 to 4, which are 20 + 2 + 20 = 42px tall, beside a title row and
		// an author row in the preferred-width column.
		LienzoTransparentPanel p = new LienzoTransparentPanel(new FormLayout(
				"2px, 40px, 5px, fill:pref, 2px", "2px, 20px, 2px, 20px, 2px"));

		// The 1px border is drawn inside the outer 2px margin.
		p.setBorder(BorderFactory.createLineBorder(LienzoColor.UI_BORDER_COLOR,
				1));

		p.add(this.impEye, CC.xywh(2, 2, 1, 3));
		p.add(this.lTitle, CC.xy(4, 2));
		p.add(this.lAuthor, CC.xy(4, 4));

		return p;
	}

}
