/*
 * Builds the borderless start window: a fixed 250 by 340 frame, centered on screen, with the
 * background panel as content pane. A title, a subtitle, the image panel and three buttons are
 * stacked in one 200 pixel column. The window becomes visible during construction, and the
 * controller reaches the buttons through the getters.
 */
package lienzo.dataloader;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JLabel;

import lienzo.engine.cursor.LienzoCursor;
import lienzo.engine.userinterface.button.LienzoButton;
import lienzo.engine.userinterface.dialog.LienzoBackgroundPanel;

public class LienzoStartScreenView extends JFrame {

	private final JLabel lHeader = new JLabel("Lienzo");
	private final JLabel lSecondHeader = new JLabel("¡Conquista América Central!");
	
	private final LienzoButton bStartGame = new LienzoButton("Start", true);
	private final LienzoButton bExit = new LienzoButton("Exit", true);
	private final LienzoButton bWebsite = new LienzoButton("Website", true);
	
	private final LienzoStartScreenSymbol symbol = new LienzoStartScreenSymbol();
	
	private final LienzoBackgroundPanel background = new LienzoBackgroundPanel("res/textures/interface/026_Canvas_2.gif");
	
	public LienzoStartScreenView() {
		init();
		initLables();
	}
	
	private void init() {	
		LienzoCursor.loadLienzoCursorByPath(this); 
		
		super.setUndecorated(true);
		super.setResizable(false);
		super.setSize(250, 340);
		// The content pane must be set first. JFrame forwards setLayout and add to the content
		// pane, so the form layout and every component land on the background panel.
		super.setContentPane(background);
		// The two growing side columns share the 50 pixels left of the 250 pixel width, 25 each.
		// The short rows between the buttons only add spacing.
		super.setLayout(new FormLayout("fill:pref:grow, 200px, fill:pref:grow", "5px, 25px, 25px, fill:150px, 15px, 25, 15px, 25, 15px, 25"));
		addComponents();
		// Must follow setSize, because centering reads getSize. On a 1920 by 1080 screen this
		// gives 960 - 125 = 835 and 540 - 170 = 370.
		setPosition();
		super.setVisible(true);
	}
	
	private void initLables() {
		lHeader.setHorizontalAlignment(JLabel.CENTER);
		lHeader.setVerticalAlignment(JLabel.CENTER);
		lHeader.setFont(new Font("Arial", Font.BOLD, 24));
		
		lSecondHeader.setHorizontalAlignment(JLabel.CENTER);
		lSecondHeader.setVerticalAlignment(JLabel.CENTER);
		lSecondHeader.setFont(new Font("Arial", Font.BOLD, 14));
	}
	
	private void addComponents() {
		super.add(lHeader, CC.xy(2, 2));
		super.add(lSecondHeader, CC.xy(2, 3));
		super.add(symbol, CC.xy(2, 4));
		super.add(bStartGame, CC.xy(2, 6));
		super.add(bWebsite, CC.xy(2, 8));
		super.add(bExit, CC.xy(2, 10));
	}
	
	private void setPosition() {
		Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
		setLocation(dimension.width/2-this.getSize().width/2, dimension.height/2-this.getSize().height/2);	
	}
	
	
	@Override
	public void paint(Graphics g) {
		super.paint(g);
		// drawRect covers width + 1 pixels, so subtracting 1 keeps the one-pixel border inside the
		// frame.
		g.drawRect(0, 0, this.getWidth()-1, this.getHeight()-1);
	}
	
	public LienzoButton getbStartGame() {
		return bStartGame;
	}
	
	public LienzoButton getbExit() {
		return bExit;
	}
	
	public LienzoButton getbWebsite() {
		return bWebsite;
	}
	
}
