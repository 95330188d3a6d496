package lienzo.engine.userinterface.combobox;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.image.BufferedImage;

import lienzo.engine.userinterface.panel.LienzoColoredPanel;
import lienzo.engine.userinterface.panel.LienzoImagePanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;

/**
 * Panel will displaye a given image and a text next to the image. 
 *
 */
public class LienzoComboBoxPanel extends LienzoColoredPanel{
	private final LienzoImagePanel ip;
	private final LienzoLabel label;
	
	/**
	 * Creates a new LienzoComboBoxPanel. This is a special panel used by combo boxes. 
	 * @param image Img to be displayed
	 * @param text Text right next to the image.
	 */
	public LienzoComboBoxPanel(BufferedImage image, String text){
		// One 20px row inside a 2px margin. The image gets a fixed 20px column and the text column
		// takes all remaining width.
		super(new FormLayout("2px, 20px, 2px, fill:pref:grow, 2px", "2px, 20px, 2px"));
		
		ip = new LienzoImagePanel(image, 5);
		label = new LienzoLabel(text, 0);
		
		addComponents();
	}
	
	/**
	 * Adds components to the panels.
	 */
	private void addComponents(){
		// The cells skip the odd-numbered margin columns.
		super.add(ip, CC.xy(2, 2));
		super.add(label, CC.xy(4, 2));
	}
}
