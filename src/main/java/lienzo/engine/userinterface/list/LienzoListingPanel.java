package lienzo.engine.userinterface.list;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.DefaultListModel;

import lienzo.engine.userinterface.panel.LienzoScrollPane;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;

/**
 * Panel displays a list used below. 
 *
 */
public class LienzoListingPanel extends LienzoTransparentPanel{
	//SITE
	public static final int SITE_LEFT = 1;
	public static final int SITE_RIGHT = 2;
	
	//MAIN COMPs
	private final LienzoLabel lTitle = new LienzoLabel("", 0);
	
	private final DefaultListModel<LienzoLitstingObjectInterface> lmWorldObject = new DefaultListModel<>();
	/**
	 * The renderer set in the constructor draws each entry from its getListPanel.
	 */
	private final LienzoList<LienzoLitstingObjectInterface> lWorldObject = new LienzoList<>(lmWorldObject);
	
	/**
	 * Creates a new LienzoListingPanel which will display the data of a list.
	 * @param width int
	 * @param height int 
	 * @param title String
	 */
	public LienzoListingPanel(int width, int height, String title){
		// A single column of the given width. The rows add up to height, so height 200 gives a
		// 20px title, a 2px gap and a 178px list.
		super(new FormLayout(new StringBuilder().append(width).append("px").toString(), 
				new StringBuilder().append("20px, 2px, fill:").append(height-22).append("px").toString()));
		
		lTitle.setText(title);
		
		lWorldObject.setCellRenderer(new LienzoListCellRenderer());
		
		addComponents();
	}
	
	/**
	 * Add a label and a list to the panel. 
	 */
	private void addComponents(){
		super.add(lTitle, CC.xy(1, 1));
		super.add(prepareList(), CC.xy(1, 3));
	}
	
	/**
	 * Create the slidable pane and adds the list to this pane.
	 * @return LienzoScrollPane
	 */
	private LienzoScrollPane prepareList(){
		LienzoScrollPane result = new LienzoScrollPane(lWorldObject);
		// No horizontal scrolling, so entries are laid out at the panel's width.
		result.setHorizontalScrollBarPolicy(LienzoScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		result.setVerticalScrollBarPolicy(LienzoScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		return result;
	}
	
	/**
	 * @return the lWorldObject
	 */
	public LienzoList<LienzoLitstingObjectInterface> getlWorldObject() {
		return lWorldObject;
	}
	
	/**
	 * @return the lmWorldObject
	 */
	public DefaultListModel<LienzoLitstingObjectInterface> getLmWorldObject() {
		return lmWorldObject;
	}
	
	/**
	 * Resets the list model and clear the list. 
	 */
	public void reset(){
		
		// Removes every entry from the model, and the list shows the change at once; the title
		// stays.
		lmWorldObject.removeAllElements();
	}

	/**
	 * @return the lTitle
	 */
	public LienzoLabel getlTitle() {
		return lTitle;
	}
}
