package lienzo.engine.userinterface.list;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JPanel;

import lienzo.dataloader.data.LienzoEntityLanguage;
import lienzo.engine.LienzoColor;
import lienzo.engine.userinterface.combobox.LienzoComboBoxCallInterface;
import lienzo.engine.userinterface.panel.LienzoColoredPanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;

/**
 * CellRenderer Object which will try to decode all Panels and Display them properly. 
 *
 */
public class LienzoListCellRenderer extends DefaultListCellRenderer{
	
	public LienzoListCellRenderer(){
		super();
	}

	@Override
	public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, 
			boolean cellHasFocus){

		// Shows the value's own panel instead of the default label and recolors its background to
		// mark selection; cellHasFocus is not used.
		JPanel result = getPanel(value, list);
		
		// Values with no known panel render as an empty JPanel.
		if(result != null){
			
			if(isSelected) result.setBackground(LienzoColor.UI_BORDER_COLOR);
			else result.setBackground(LienzoColor.UI_BACKGROUND);
		}
		else result = new JPanel();
		
		return result;
	}
	
	/**
	 * Try to get a panel from the given value. 
	 * @param value Object to get a panel from.
	 * @param list JList the panel will be displayed
	 * @return JPanel or null if no panel was found
	 */
	private JPanel getPanel(Object value, JList<?> list){
		
		// The checks run in this order, so a value matching several types uses the first match.
		// The combo box panel is used only when the list is not a LienzoList, such as a combo box
		// popup.
		if(value instanceof LienzoLitstingObjectInterface) return getListingObjectPanel(value, list);
		
		else if(value instanceof LienzoComboBoxCallInterface && !(list instanceof LienzoList)) return ((LienzoComboBoxCallInterface)value).presentPanel();
		
		else if(value instanceof LienzoEntityLanguage) return ((LienzoEntityLanguage)value).getPresentation();
		
		else if(value instanceof LienzoTransparentPanel || value instanceof LienzoColoredPanel) return (JPanel)value;
		else return null;
	}
	
	/**
	 * Returns the LienzoListingObjectPanel of the given object. 
	 * @param value Object to create the panel from. Object has to implement the LienzoListingObjectPanel.
	 * @param list JList the panel will be displayed
	 * @return LienzoColoredPanel if created
	 */
	private JPanel getListingObjectPanel(Object value, JList<?> list){
		
		return ((LienzoLitstingObjectInterface)value).getListPanel();
	}
}
