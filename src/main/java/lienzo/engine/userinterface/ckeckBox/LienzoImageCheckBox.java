/*
 * Builds a fixed row with a 20x20 image in the first column and a checkbox in the third, separated
 * by a 2px gap. The checkbox starts checked. The integer identifier is stored unchanged and only
 * read back through its getter.
 */
package lienzo.engine.userinterface.ckeckBox;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.image.BufferedImage;

import javax.swing.JCheckBox;

import lienzo.engine.userinterface.panel.LienzoImagePanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;

/**
 * Panel will display the checkbox and a picture plotted in parallel. 
 *
 */
public class LienzoImageCheckBox extends LienzoTransparentPanel{
	private final LienzoImagePanel ipCheck;
	private final JCheckBox cbCheck = new JCheckBox("", true);
	private final int identifier;
	
	public LienzoImageCheckBox(BufferedImage sign, int identifier){
		super(new FormLayout("20px, 2px, 20px", "20px"));
		
		this.identifier = identifier;
		
		ipCheck = new LienzoImagePanel(sign, 20,20);
		
		addComponents();
	}
	
	private void addComponents(){
		// Columns 1 and 3 are the two 20px columns of the layout; column 2 is the 2px spacer.
		super.add(ipCheck, CC.xy(1, 1));
		super.add(cbCheck, CC.xy(3, 1));
	}

	/**
	 * @return the ipCheck
	 */
	public LienzoImagePanel getIpCheck() {
		return ipCheck;
	}

	/**
	 * @return the cbCheck
	 */
	public JCheckBox getCbCheck() {
		return cbCheck;
	}

	/**
	 * @return the identifier
	 */
	public int getIdentifier() {
		return identifier;
	}
	
}
