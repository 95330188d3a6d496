package lienzo.engine.userinterface.combobox;

/**
 * Object can be used to generate a LienzoComboBoxPanel.
 *
 */
public interface LienzoComboBoxCallInterface {
	/**
	 * LienzoListCellRenderer uses this only for lists that are not a LienzoList.
	 */
	public LienzoComboBoxPanel presentPanel();
}
