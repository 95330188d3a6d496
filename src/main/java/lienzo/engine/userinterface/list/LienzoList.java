package lienzo.engine.userinterface.list;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Displays data in a vertical list. The JList used in this programm has different settings 
 * than the standard JList. 
 *
 * @param <E> Object in the list
 */
public class LienzoList<E> extends JList<E>{
	
	/**
	 * Creates a new JList with a predefined Settings. 
	 * @param dlm DefaultListModel<E> created before this list.
	 */
	public LienzoList(DefaultListModel dlm){
		super(dlm);
		
		init();
	}
	
	/**
	 * List is normaly transparent. List can onle select one entry at a time. 
	 */
	private void init(){
		super.setOpaque(false);
		super.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}
	
	/**
	 * Returns the JList as in slidable pane. All settings for a slidable pane are stored in 
	 * this object. 
	 * @return JScrollPane
	 */
	public JScrollPane getScrolledList(){
		
		// Each call builds a new scroll pane. A component has only one parent, so the list moves
		// into the latest pane.
		JScrollPane sp = new JScrollPane(this, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// A 1x1 preferred size lets the enclosing layout, not the list's contents, decide how big
		// the pane is.
		sp.setPreferredSize(new Dimension(1, 1));
		sp.setOpaque(false);
		sp.getViewport().setOpaque(false);
		
		sp.setBorder(BorderFactory.createLineBorder(Color.BLACK, 1));
		
		return sp;
	}
}
