package lienzo.dataloader;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Debug window listing process information lines. It shows itself as soon as it is constructed,
 * and only close() removes it.
 */
public class LienzoDebugModeView extends JFrame {

	private final DefaultListModel<String> lmProcess = new DefaultListModel<String>();
	private final JList<String> lProcess = new JList<String>(lmProcess);	
	
	public LienzoDebugModeView() {
		init();
	}
	
	private void init() {
		super.setTitle("Debug Mode enabled - load Game Data");
		super.setSize(500, 400);
		setPosition();
		// The window ignores the close button, so it stays up until close() is called.
		super.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		super.setLayout(new FormLayout("2px, fill:pref:grow, 2px", "2px, fill:pref:grow, 2px"));
		super.add(new JScrollPane(lProcess), CC.xy(2, 2));
		super.setResizable(false);
		super.setAlwaysOnTop(true);
		super.setVisible(true);
	}
	
	private void setPosition() {
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres using the size set just before, e.g. a 1920x1080 screen and 500x400 window give
		// (710, 340).
		setLocation(dim.width/2-this.getSize().width/2, dim.height/2-this.getSize().height/2);
	}
	
	/**
	 * Add some text information line to the view text list. 
	 * @param infoText text information line
	 */
	public void addProcessInformation(String infoText) {			
		// Inserting at index 0 keeps the newest line at the top of the list. The loader thread
		// calls this, so the list changes on the event thread.
		SwingUtilities.invokeLater(() -> lmProcess.add(0, infoText));
	}

	public void close() {
		super.dispose();
	}
	
}
