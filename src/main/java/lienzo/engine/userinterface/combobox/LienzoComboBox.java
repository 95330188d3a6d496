package lienzo.engine.userinterface.combobox;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * Object will be a combo box used by the programm. 
 *
 * @param <E>
 */
public class LienzoComboBox<E> extends JComboBox<E>{
	
	/**
	 * Creates a new combo box with the given combo box model. 
	 * @param cbm ComboBoxModel
	 */
	public LienzoComboBox(ComboBoxModel<E> cbm){
		// Adds nothing to JComboBox; the items are read from the given model.
		super(cbm);
	}
}
