package lienzo.engine.userinterface.dialog;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.util.LinkedList;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lienzo.engine.LienzoColor;
import lienzo.engine.cursor.LienzoCursor;
import lienzo.engine.userinterface.button.LienzoButton;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.main.LienzoDataHandler;

/**
 * The abstract class for handling all the in-game dialogs of the programm. This class adds some default functions
 * which can be used to create dialogs.
 * <br><br>
 * Before creating a new dialog, please check if the help of your problem can be found here.  
 *
 */
public abstract class LienzoAbstractIngameDialog extends JDialog{
	
	private final LienzoDialogCloseManager closeManager;
	
	protected final JPanel workPanel = new JPanel();
	protected final JLabel lTitle = new JLabel("", JLabel.CENTER);
	
	protected final LienzoButton bClose;
	protected final LienzoButton bCancle;
	protected final LinkedList<LienzoButton> buttonList = new LinkedList<>();
	
	/**
	 * Creates a new LienzoAbstractIngameDialog. 
	 * @param title String, title of the dialog
	 */
	public LienzoAbstractIngameDialog(String title){
		
		// The constructor only builds the title and the fixed buttons. Nothing is laid out or
		// shown until a subclass calls init.
		lTitle.setText(title);
		
		closeManager = new LienzoDialogCloseManager(this);
		new LienzoDialogDragAndDropManager(this);
		
		bClose = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonCheck").getIcon(), "/CCC/", true, null);
		bCancle = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonCancle").getIcon(), "/missing_ttt: cancle/", true, null);
	}
	
	/**
	 * Initiate the dialog, make it open and do all the loading and creating.
	 * @param width int
	 * @param height int
	 */
	protected void init(int width, int height){
		init(width, height, true);
	}
	
	/**
	 * Initiate the dialog, make it open and do all the loading and creating.
	 * @param width int
	 * @param height int
	 * @param isVisible boolean
	 */
	protected void init(int width, int height, boolean isVisible){
		LienzoCursor.loadLienzoCursor(this);
		
		super.setTitle("DIALOG");
		super.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// Must run before the dialog is first shown, because Swing rejects setUndecorated on a
		// displayable window.
		super.setUndecorated(true);
		super.setResizable(false);
		
		// Rows are a 20px title, the growing work panel and a 40px button bar, all inside a 3px
		// margin.
		setLayout(new FormLayout("3px, fill:pref:grow, 3px", "3px, 20px, 3px, fill:pref:grow, 3px, 40px, 3px"));
		
		// The subclass must fill buttonList here, before addDialogComponents, because the button
		// bar takes its column count from the list's size.
		initButtonList(buttonList);
		
		preparePanel();
		
		addDialogComponents();
		addComponents(workPanel);
		
		super.setAlwaysOnTop(true);
		super.setSize(width, height);
		// Centering reads getSize, so it has to follow setSize.
		setPosition();
		super.getContentPane().setBackground(LienzoColor.UI_BACKGROUND);
		super.setVisible(isVisible);
	}
	
	/**
	 * Adds the dialog components to this dialog. 
	 */
	private void addDialogComponents(){
		super.add(lTitle, CC.xy(2, 2));
		super.add(workPanel, CC.xy(2, 4));
		super.add(prepareButtonPanel(), CC.xy(2, 6));
	}
	
	/**
	 * Creates the bottom button panel. 
	 * @return JPanel bottom button panel
	 */
	private LienzoTransparentPanel prepareButtonPanel(){
		LienzoTransparentPanel panel = new LienzoTransparentPanel(new FormLayout(loadButtonPanelColumns(), "40px"));
		
		// Extra buttons take the even columns from 2, and Cancel and Close follow them. With two
		// buttons: columns 2 and 4, Cancel at 6, Close at 8.
		int column = 2;
		for(LienzoButton b: buttonList){
			panel.add(b, CC.xy(column, 1));
			column = column + 2;
		}
		
		panel.add(bCancle, CC.xy(column, 1));
		panel.add(bClose, CC.xy(column+2, 1));
		
		return panel;
	}
	
	/**
	 * Creates the first line of the column FormLayout string.
	 * @return String string with 40px per additional column
	 */
	private String loadButtonPanelColumns(){
		// The grow column pushes every button to the right edge. The two 40px columns for Cancel
		// and Close are always present.
		String columns = "fill:pref:grow, 40px, 2px, 40px";
		
		for(int count = 0; count < buttonList.size(); count++){
			columns = new StringBuilder(columns).append(", 2px, 40px").toString();
		}
		
		return columns;
	}
	
	/**
	 * Setup the panel.
	 */
	protected void preparePanel(){
		workPanel.setLayout(prepareLayoutManager());
		workPanel.setOpaque(false);
	}
	/**
	 * This method is used to prepare the layout manager of the work panel.
	 * @return FormLayout layout manager
	 */
	protected abstract FormLayout prepareLayoutManager();
	
	/**
	 * Method which creates the button list for this dialog. 
	 * @param btns LinkedList<LienzoButton>
	 */
	protected abstract void initButtonList(LinkedList<LienzoButton> btns);
	
	/**
	 * Method creates the components for the panels and adds them to the panel.
	 * @param panel JPanel
	 */
	protected abstract void addComponents(JPanel panel);
	
	/**
	 * Sets the dialogs position in the middle of the screen. 
	 */
	protected void setPosition(){
		// Centers on the default screen size, so a 400x300 dialog on a 1920x1080 screen lands at
		// 760, 390.
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
	    setLocation(dim.width / 2 - getSize().width / 2, dim.height / 2
	        - getSize().height / 2);
	}
	
	@Override
	public void paint(Graphics g){
		super.paint(g);
		// Drawn after super.paint so the 2px frame lies over the children. The -1 and -3 keep each
		// rectangle inside the window edge.
		g.setColor(LienzoColor.UI_BORDER_COLOR);
		g.drawRect(0, 0, super.getWidth()-1, super.getHeight()-1);
		g.drawRect(1, 1, super.getWidth()-3, super.getHeight()-3);
	}
	
	/**
	 * Adds close management to the given component. 
	 * @param comp JComponent
	 */
	public void addCloseManagerToComponent(JComponent comp){
		closeManager.addCloseManagerToComponent(comp);
	}

	/**
	 * @return the workPanel
	 */
	public JPanel getWorkPanel() {
		return workPanel;
	}
	
	/**
	 * @return the bClose
	 */
	public LienzoButton getbClose() {
		return bClose;
	}

	/**
	 * @return the bCancle
	 */
	public LienzoButton getbCancle() {
		return bCancle;
	}
	
	/**
	 * @return the lTitle
	 */
	public JLabel getlTitle() {
		return lTitle;
	}

	@Override
	public void setVisible(boolean b){
		
		// Every show or hide repaints the game view, including the one at the end of init.
		super.setVisible(b);
		
		LienzoDataHandler.repaintGameView();
	}
}
