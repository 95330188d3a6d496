/*
 * Draws a small event tile: a 40 by 40 image beside a title inside a one-pixel bordered box,
 * framed by a 2px margin in the outer panel. The border colour shows the status, red while the
 * event is open and the standard UI border colour once it is done. reloadData swaps the title and
 * the image.
 */
package lienzo.game.hud.occurring.data;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;

import lienzo.engine.LienzoColor;
import lienzo.engine.userinterface.panel.LienzoColoredPanel;
import lienzo.engine.userinterface.panel.LienzoImagePanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.main.LienzoDataHandler;

public class LienzoEventPanel extends LienzoColoredPanel {
	private final LienzoLabel lTitle = new LienzoLabel("/missingEventTitle/", 0);
	private final LienzoImagePanel ipEvent = new LienzoImagePanel(
			LienzoDataHandler.getBufferedTexture("signQuestionmark").getImage(), 40, 40);
	private final LienzoTransparentPanel innerPanel;
	private boolean isEventDone = true;

	public LienzoEventPanel(boolean isEventDone) {
		super(new FormLayout("2px, fill:pref:grow, 2px", "2px, fill:pref, 2px"), false);
		// The inner panel must exist before setEventDone runs, because that method sets its
		// border.
		this.innerPanel = this.prepareInnerPanel();
		this.addComponents();
		this.setEventDone(isEventDone);
	}

	private void addComponents() {
		super.add(this.innerPanel, CC.xy(2, 2));
	}

	private LienzoTransparentPanel prepareInnerPanel() {
		LienzoTransparentPanel p = new LienzoTransparentPanel(
				new FormLayout("2px, 40px, 2px, fill:pref:grow, 2px", "2px, 20px, 2px, 20px, 2px"));
		p.setBorder(BorderFactory.createLineBorder(LienzoColor.UI_BORDER_COLOR, 1));

		// The image spans rows 2 to 4, which is 20+2+20 = 42px, next to a title in row 2; row 4
		// stays empty.
		p.add(this.ipEvent, CC.xywh(2, 2, 1, 3));
		p.add(this.lTitle, CC.xy(4, 2));

		return p;
	}

	public void reloadData(String title, BufferedImage image) {
		this.lTitle.setText(title);
		this.ipEvent.reloadImage(image);
	}

	public boolean isEventDone() {
		return this.isEventDone;
	}

	public void setEventDone(boolean isEventDone) {
		this.isEventDone = isEventDone;
		if (this.isEventDone) {
			this.innerPanel.setBorder(BorderFactory.createLineBorder(LienzoColor.UI_BORDER_COLOR, 1));
		} else {
			this.innerPanel.setBorder(BorderFactory.createLineBorder(Color.red, 1));
		}
		// Repaint and revalidate so the new border shows at once.
		this.innerPanel.repaint();
		this.innerPanel.revalidate();
	}
}
