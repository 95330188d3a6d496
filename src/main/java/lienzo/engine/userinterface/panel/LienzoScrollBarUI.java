/*
 * Restyles Swing's basic scroll bar in the interface colours. The base UI calls
 * configureScrollBarColors while it installs its defaults, and that call replaces the thumb and
 * track colours with the LienzoColor palette. Both arrow-button factories return a button whose
 * preferred size is 0x0, so the arrows take no room in the layout.
 */
package lienzo.engine.userinterface.panel;

import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.plaf.basic.BasicScrollBarUI;

import lienzo.engine.LienzoColor;

/**
 * Scroll bar look in the colours of the user interface: a border-coloured thumb on the background
 * colour, without arrow buttons.
 */
public class LienzoScrollBarUI extends BasicScrollBarUI {

	@Override
	protected void configureScrollBarColors() {
		// The super call sets every default first, and the lines below then overwrite only the
		// colours.
		super.configureScrollBarColors();
		thumbColor = LienzoColor.UI_BORDER_COLOR;
		thumbDarkShadowColor = LienzoColor.UI_BORDER_COLOR;
		thumbHighlightColor = LienzoColor.UI_BORDER_COLOR;
		thumbLightShadowColor = LienzoColor.UI_BORDER_COLOR;
		trackColor = LienzoColor.UI_BACKGROUND;
		trackHighlightColor = LienzoColor.UI_BACKGROUND;
	}

	@Override
	protected JButton createDecreaseButton(int orientation) {
		return createZeroButton();
	}

	@Override
	protected JButton createIncreaseButton(int orientation) {
		return createZeroButton();
	}

	private JButton createZeroButton() {
		JButton button = new JButton();
		button.setPreferredSize(new Dimension(0, 0));
		return button;
	}
}
