/*
 * Undecorated Swing button for the game UI, built from either an icon scaled to a 36-pixel square
 * or a text. Each constructor runs initLienzoButton, which makes the button transparent and
 * non-focusable and, for unbordered buttons, removes the border; paintComponent then shows the UI
 * border while the mouse hovers. reloadImage later replaces icon and tooltip, rescaling only
 * buttons built from an icon.
 */
package lienzo.engine.userinterface.button;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;

import lienzo.engine.LienzoColor;

public class LienzoButton extends JButton {
	private final boolean isBordered;
	/**
	 * 36 for the icon constructors and 0 for the text ones; reloadImage scales to this size when it is above 0.
	 */
	private int scaleFactor = 0;

	public LienzoButton(ImageIcon icon) {
		super("");
		scaleFactor = 36;
		this.isBordered = false;
		initLienzoButton("");
		setImage(icon, scaleFactor);
	}

	public LienzoButton(ImageIcon icon, String tooltip, boolean isVisible, AbstractAction action) {
		super("");
		scaleFactor = 36;
		this.isBordered = false;
		initLienzoButton("");
		setImage(icon, scaleFactor);
		super.setToolTipText(tooltip);
		super.setVisible(isVisible);
		if(action != null) {
			super.addActionListener(action);
		}
	}

	public LienzoButton(String text, boolean isBordered) {
		super(text);
		this.isBordered = isBordered;
		initLienzoButton("");
	}

	public LienzoButton(String text, String tooltip, boolean isBordered) {
		super(text);
		this.isBordered = isBordered;
		initLienzoButton(tooltip);
	}

	private void initLienzoButton(String tooltip) {
		super.setBackground(Color.white);
		super.setOpaque(false);

		// A blank tooltip sets nothing here; the full icon constructor sets its own tooltip after
		// this call.
		if (!tooltip.trim().equals(""))
			super.setToolTipText(tooltip);

		if (!isBordered)
			super.setBorder(BorderFactory.createEmptyBorder());

		super.setFocusPainted(false);
		// Clicks leave the keyboard focus where it is, so the key listeners keep getting keys.
		super.setFocusable(false);
	}

	@Override
	protected void paintComponent(Graphics g) {
		// Bordered buttons keep the border they were given; for the others the border is reset on
		// every paint, so only hovering shows the UI border.
		if (!isBordered) {
			if (super.getModel().isRollover()) {
				super.setBorder(LienzoColor.UI_BORDER);
			} else {
				super.setBorder(BorderFactory.createEmptyBorder());
			}
		}
		super.paintComponent(g);
	}

	public void reloadImage(ImageIcon icon, String toolTip) {
		if (scaleFactor > 0)
			setImage(icon, scaleFactor);
		else
			super.setIcon(icon);
		super.setToolTipText(toolTip);
		super.repaint();
		super.revalidate();
	}

	public void setImage(ImageIcon icon, int size) {
		// Scales the icon's own image, so the ImageIcon passed in is changed in place.
		icon.setImage(icon.getImage().getScaledInstance(size, size, Image.SCALE_SMOOTH));
		super.setIcon(icon);
	}	
}
