package lienzo.engine.userinterface.list;

import lienzo.engine.userinterface.panel.LienzoColoredPanel;

/**
 * Object which can create a list panel for LienzoList. 
 *
 */
public interface LienzoLitstingObjectInterface {
	
	/**
	 * Created the LienzoColoredPanel with all essential fields, needed by LienzoList. 
	 * @return LienzoColoredPanel
	 */
	public LienzoColoredPanel getListPanel();
}
