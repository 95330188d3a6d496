/*
 * Base for framed info and command panels: a content panel sits inside a LienzoBackgroundPanel
 * with a 2-pixel margin, and that background fills this panel under a 2-pixel black line border.
 * Subclasses add their widgets to the panel returned by getContentPanel.
 */
package lienzo.engine.userinterface;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import lienzo.engine.userinterface.dialog.LienzoBackgroundPanel;

public abstract class LienzoAbstracktInfoAndCommandPanel extends JPanel {
	private final LienzoBackgroundPanel background;	
	protected final JPanel contentPanel;

	public LienzoAbstracktInfoAndCommandPanel() {
		this.background = new LienzoBackgroundPanel();		
		this.contentPanel = new JPanel();
		init();
	}

	private void init() {
		// Left transparent so the background panel behind it shows through.
		contentPanel.setOpaque(false);
		background.setLayout(new FormLayout("2px, fill:pref:grow, 2px", "2px, fill:pref:grow, 2px"));
		background.add(contentPanel, CC.xy(2, 2));

		super.setLayout(new FormLayout("fill:pref:grow", "fill:pref:grow"));
		super.add(background, CC.xy(1, 1));
		super.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
	}

	protected abstract void initConentpanel();
	
	public JPanel getContentPanel() {
		return contentPanel;
	}	
}
