package lienzo.engine.userinterface.list;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;

import lienzo.engine.LienzoColor;
import lienzo.engine.userinterface.panel.LienzoColoredPanel;
import lienzo.engine.userinterface.panel.LienzoImagePanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.main.LienzoDataHandler;

/**
 * A style panel for displaying worldObjects in a scroll list. 
 *
 */
public class LienzoWorldObjectListPanel extends LienzoColoredPanel{
	//WORLD OBJECT ICON SIZE
	public static final int SIZE_ID_SMALL = 1;
	public static final int SIZE_ID_BIG = 2;
	
	//MAIN COMP
		//left
	protected final LienzoImagePanel ipWorldObjectIcon = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("signQuestionmark").getImage(), 40,40);
		//MIDDLE
	protected final LienzoLabel lWorldObjectName = new LienzoLabel("/missing name/");
	protected final LienzoLabel lWorldObjectInformation = new LienzoLabel("");
	
	protected final LienzoTransparentPanel panel = new LienzoTransparentPanel();
	
	protected final LienzoTransparentPanel innerPanel;
	
	/**
	 * Creates a new LienzoWorldObjectListPanel. 
	 * @param image BufferedImage LienzoWorldObject's image. 
	 * @param worldObjectName String Name of the LienzoWorldObject
	 * @param worldObjectInformation String Information of the LienzoWorldObject
	 */
	public LienzoWorldObjectListPanel(BufferedImage image, String worldObjectName, String worldObjectInformation){
		// A 2px margin around innerPanel.
		super(new FormLayout("2px, fill:pref:grow, 2px", "2px, fill:pref:grow, 2px"), false);
		
		ipWorldObjectIcon.reloadImage(image);
		
		lWorldObjectName.setText(worldObjectName);
		
		lWorldObjectInformation.setText(worldObjectInformation);
		
		// prepareInnerPanel can be overridden, and it runs here, before any subclass field
		// initializers.
		innerPanel = prepareInnerPanel();
		
		addComponents();
	}
	
	/**
	 * Adds the innerPanel to this panel.
	 */
	private void addComponents(){
		super.add(innerPanel, CC.xy(2, 2));
	}
	
	/**
	 * Creates innerPanel with image and text. 
	 * @return LienzoTransparentPanel
	 */
	protected LienzoTransparentPanel prepareInnerPanel(){
		
		// The 50px icon column spans rows 2 to 4 (20 + 2 + 20 = 42px). The name sits in row 2 and
		// the information in row 4.
		LienzoTransparentPanel result = new LienzoTransparentPanel(new FormLayout("2px, 50px, 5px, fill:pref:grow, 5px, fill:pref:grow, 2px", 
				"2px, 20px, 2px, 20px, 2px"));
		
		result.setBorder(BorderFactory.createLineBorder(LienzoColor.UI_BORDER_COLOR));
		
		result.add(ipWorldObjectIcon, CC.xywh(2, 2, 1, 3));
		result.add(lWorldObjectName, CC.xy(4, 2));
		result.add(lWorldObjectInformation, CC.xy(4, 4));
		// panel fills column 6 across the same rows and stays empty here; subclasses put their own
		// content into it.
		result.add(panel, CC.xywh(6, 2, 1, 3));
		
		return result;
	}

	/**
	 * Method can be use to reload the panels information text. 
	 * @param dataSource String, new Text.
	 */
	public void reloadWorldObjectInformationText(String dataSource){
		
		lWorldObjectInformation.setText(dataSource);
	}
	
	/**
	 * Returns the inner panel. 
	 * @return LienzoTransparendPanel
	 */
	public LienzoTransparentPanel getInnerPanel(){
		return innerPanel;
	}
}
