/*
 * Builds a static welcome screen: a colored panel on a JGoodies FormLayout grid holding a large
 * title, two description columns, a link line, a credits row and a row of three supporter logos.
 * All labels and image panels are field initializers, so their texts and textures are fetched from
 * LienzoDataHandler after the super constructor runs but before the rest of the constructor body.
 * The constructor then sets fonts and adds the components to their grid cells.
 */
package lienzo.menu.welcome;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Font;

import javax.swing.SwingConstants;

import lienzo.engine.LienzoColor;
import lienzo.engine.userinterface.panel.LienzoColoredPanel;
import lienzo.engine.userinterface.panel.LienzoImagePanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.main.LienzoDataHandler;

@SuppressWarnings("serial")
public class LienzoWelcomeView extends LienzoColoredPanel {

	//texts
	private final LienzoLabel lWelcome												= new LienzoLabel("Lienzo", SwingConstants.CENTER);
	/**
	 * Each text is looked up by key through LienzoDataHandler while the view is being constructed.
	 */
	private final LienzoLabel lGameDescriptionTitle									= new LienzoLabel(LienzoDataHandler.getUIDescriptionHTML("ui_welcome_gamedescription_title"));
	private final LienzoLabel lGameDescription										= new LienzoLabel(LienzoDataHandler.getUIDescriptionHTML("ui_welcome_gamedescription"));
	private final LienzoLabel lProjectDescriptionTitle								= new LienzoLabel(LienzoDataHandler.getUIDescriptionHTML("ui_welcome_projectdescription_title"));
	private final LienzoLabel lProjectDescription									= new LienzoLabel(LienzoDataHandler.getUIDescriptionHTML("ui_welcome_projectdescription"));
	private final LienzoLabel lLink													= new LienzoLabel(LienzoDataHandler.getUIDescriptionHTML("ui_welcome_link"));
	
	//texts for leads panel
	private final LienzoLabel lWinnerlingTitle										= new LienzoLabel("Jordan Placeholder", SwingConstants.CENTER);
	private final LienzoLabel lWinnerlingTasks										= new LienzoLabel("Idea, Project Lead & Art", SwingConstants.CENTER);
	private final LienzoLabel lSollmannTitle										= new LienzoLabel("Morgan Sample", SwingConstants.CENTER);
	private final LienzoLabel lSollmannTasks										= new LienzoLabel("Lead Game Design & Programming", SwingConstants.CENTER);
		
	//logos for supportors
	private final LienzoImagePanel impEarlyModernity								= new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("earlyModernity").getImage(), 100, 100);
	/**
	 * The 100, 100 arguments match the 100px logo columns and the single 100px row of the
	 * supporters panel.
	 */
	private final LienzoImagePanel impELFF											= new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("elff").getImage(), 100, 100);
	private final LienzoImagePanel impNILS											= new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("nils").getImage(), 100, 100);
	
	public LienzoWelcomeView() {
		// Columns 2 and 4 are the 310px content columns, separated by a 20px gap with 5px margins
		// outside. Rows 2, 4, 6, 8, 10 and 12 hold content, and only rows 9 and 11 grow to absorb
		// extra height.
		super(new FormLayout("5px, fill:310px, 20px, fill:310px, 5px", "5px, 60px, 20px, 27px, 10px, 200px, 10px, 40px, fill:pref:grow, 50px, fill:pref:grow, 100px, 10px"));
		this.initFont();
		this.addComponents();
	}

	/**Initializes font for labels.
	 * 
	 */
	private void initFont() {
		// The title gets its own larger font, while both section titles share
		// LienzoColor.TITLE_FONT.
		lWelcome.setFont(new Font("Arial", Font.BOLD, 40));
		lGameDescriptionTitle.setFont(LienzoColor.TITLE_FONT);
		lProjectDescriptionTitle.setFont(LienzoColor.TITLE_FONT);
		lWinnerlingTitle.setFont(new Font("Arial", Font.BOLD, 16));
		lWinnerlingTasks.setFont(new Font("Arial", Font.PLAIN, 14));
		lSollmannTitle.setFont(new Font("Arial", Font.BOLD, 16));
		lSollmannTasks.setFont(new Font("Arial", Font.PLAIN, 14));
		
	}

	/**Add all components to this panel graphic view.
	 * 
	 */
	private void addComponents() {
		// A span of 3 covers columns 2 to 4, so the title and link are centered across 310 + 20 +
		// 310 = 640px.
		super.add(lWelcome, CC.xyw(2, 2, 3));
		// Game texts sit in the left column 2 and project texts in the right column 4, with titles
		// on row 4 and bodies on row 6.
		super.add(lGameDescriptionTitle, CC.xy(2, 4));
		super.add(lGameDescription, CC.xy(2, 6));
		super.add(lProjectDescriptionTitle, CC.xy(4, 4));
		super.add(lProjectDescription, CC.xy(4, 6));
		super.add(lLink, CC.xyw(2, 8, 3));
		// The leads panel's rows are 30px + 20px = 50px, which exactly fills row 10.
		super.add(prepareLeadPanel(), CC.xyw(2, 10, 3));
		super.add(prepareSupportesPanel(), CC.xyw(2, 12, 3));
		
	}

	/**Prepares panel for leads information.
	 * 
	 * @return Panel with creditation information for project 
	 */
	private LienzoTransparentPanel prepareLeadPanel() {
		// The three growing columns share the spare width equally, keeping both credit columns
		// centered with equal spacing.
		LienzoTransparentPanel panel = new LienzoTransparentPanel(new FormLayout("fill:pref:grow, fill:pref, fill:pref:grow, fill:pref, fill:pref:grow", "30px, 20px"));
		panel.add(lWinnerlingTitle, CC.xy(2, 1));
		panel.add(lWinnerlingTasks, CC.xy(2, 2));
		panel.add(lSollmannTitle, CC.xy(4, 1));
		panel.add(lSollmannTasks, CC.xy(4, 2));
		
		return panel;
	}
	
	/**Prepares panel for view of supporters.
	 * 
	 * @return panel for supporters 
	 */
	private LienzoTransparentPanel prepareSupportesPanel() {
		// The logos take 3 × 100px plus 2 × 50px = 400px, so the two growing outer columns split
		// about 240px of the 640px span to center them.
		LienzoTransparentPanel panel = new LienzoTransparentPanel(new FormLayout("fill:pref:grow, 100px, 50px, 100px, 50px, 100px, fill:pref:grow", "100px"));
		panel.add(impEarlyModernity, CC.xy(2, 1));
		panel.add(impELFF, CC.xy(4, 1));
		panel.add(impNILS, CC.xy(6, 1));

		return panel;
	}
}
