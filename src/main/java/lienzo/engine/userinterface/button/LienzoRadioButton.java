/*
 * Radio button made transparent in both constructors so the panel behind it shows through.
 */
package lienzo.engine.userinterface.button;

import javax.swing.JRadioButton;

public class LienzoRadioButton extends JRadioButton {

	public LienzoRadioButton(String text, boolean status) {
		super(text, status);
		initButton();
	}	
	
	public LienzoRadioButton(String text) {
		super(text);
		initButton();
	}

	private void initButton() {
		super.setOpaque(false);
	}
}
