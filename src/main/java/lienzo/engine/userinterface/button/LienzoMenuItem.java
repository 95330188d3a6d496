/*
 * Menu item with the UI background colour and an icon, either resized through the image resizer to
 * 20x20 or, when an action is given, scaled to 36x36 and wired to that action.
 */
package lienzo.engine.userinterface.button;

import java.awt.Image;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

import lienzo.engine.LienzoColor;
import lienzo.toolkit.LienzoImageResizer;

public class LienzoMenuItem extends JMenuItem{

	public LienzoMenuItem(String text, ImageIcon icon) {
		super(text, LienzoImageResizer.resizeIcon(icon, 20, 20));
		super.setBackground(LienzoColor.UI_BACKGROUND);
	}
	
	public LienzoMenuItem(String text, ImageIcon icon, AbstractAction action) {
		super(text);
		setImage(icon, 36);
		super.setBackground(LienzoColor.UI_BACKGROUND);
		super.addActionListener(action);
	}
	
	public void addAction(AbstractAction action) {
		super.addActionListener(action);
	}
	
	public void setImage(ImageIcon icon, int size) {
		// Replaces the passed icon's image in place with a scaled copy before setting it.
		icon.setImage(icon.getImage().getScaledInstance(size, size, Image.SCALE_SMOOTH));
		super.setIcon(icon);
	}
	
}
