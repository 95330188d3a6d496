package lienzo.engine.userinterface.list;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.image.BufferedImage;

import lienzo.engine.userinterface.panel.LienzoImagePanel;
import lienzo.main.LienzoDataHandler;

/**
 * Panel object which will represent a settlement in a scroll list.
 *
 */
public class LienzoSettlementListPanel extends LienzoWorldObjectListPanel{
	
	private final LienzoImagePanel ipDiplomaticState = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("signQuestionmark").getImage(), 40,40);
	
	/**
	 * Creates a new LienzoSettlementListPanel.
	 * @param image BufferedImage
	 * @param worldObjectName String
	 * @param worldObjectInformation String
	 */
	public LienzoSettlementListPanel(BufferedImage image, String worldObjectName, String worldObjectInformation) {
		super(image, worldObjectName, worldObjectInformation);
		
		// Runs after the superclass constructor has placed panel in the inner panel's right-hand
		// column, so this only fills that slot.
		preparePanel();
	}

	private void preparePanel(){
		
		// A grow column keeps the 40x40 sign at the right edge, and the 42px row matches the inner
		// panel's image rows.
		panel.setLayout(new FormLayout("fill:pref:grow, 40px", "42px"));
		panel.add(ipDiplomaticState, CC.xy(2, 1));
	}
	
	@Override
	public void reloadWorldObjectInformationText(String dataSource){
		
		// Without an image, the diplomatic sign is hidden.
		reloadWorldObjectInformationText(dataSource, null);
	}
	
	/**
	 * Panel can be reloaded with this method. New text and image can be set. Please notice 
	 * that the image is the sign of the diplomatic state which with the settlement belongs to. 
	 * @param dataSource String
	 * @param image BufferedImage
	 */
	public void reloadWorldObjectInformationText(String dataSource, BufferedImage image){
		
		super.reloadWorldObjectInformationText(dataSource);
		
		if(image!=null){
			ipDiplomaticState.reloadImage(image);
			ipDiplomaticState.setVisible(true);
		}
		else{
			ipDiplomaticState.setVisible(false);
		}
	}
}
