/*
 * Undecorated, always-on-top 540×400 splash dialog with a status label and progress bar placed
 * over a full-size image panel. It becomes visible during construction. Callers change progress
 * either through the shared DefaultBoundedRangeModel or in relative steps through updateProgress.
 */
package lienzo.dataloader.manager;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

import lienzo.engine.LienzoColor;

public class LienzoLoadScreenView extends JDialog {
	private final LienzoLoadImagePanel				imagePanel	= new LienzoLoadImagePanel();

	private final JLabel							lProgress	= new JLabel("", SwingConstants.CENTER);

	private final DefaultBoundedRangeModel			pbmProgress	= new DefaultBoundedRangeModel();

	private final JProgressBar						pbProgress	= new JProgressBar(this.pbmProgress);

	public LienzoLoadScreenView() {
		super();

		this.init();

		this.pbProgress.setBackground(LienzoColor.UI_BACKGROUND);
		this.pbProgress.setForeground(LienzoColor.UI_BORDER_COLOR);
	}

	private void init() {
		super.setAlwaysOnTop(true);

		super.setUndecorated(true);
		super.setResizable(false);
		// The size has to be set before setPosition, which centres the dialog using getSize.
		super.setSize(540, 400);

		this.setPosition();

		// Columns are a 10px margin, a growing middle and a 10px margin. Rows are a growing area,
		// 20px for the label, 15px for the bar and a 10px margin.
		super.setLayout(new FormLayout("10px, fill:pref:grow, 10px", "fill:pref:grow, 20px, 15px, 10px"));

		this.addComponents();

		super.setVisible(true);
	}

	private void addComponents() {
		super.add(this.lProgress, CC.xy(2, 2));
		super.add(this.pbProgress, CC.xy(2, 3));

		// The image panel spans all 3×4 cells and is added after the label and bar.
		super.add(this.imagePanel, CC.xywh(1, 1, 3, 4));
	}

	private void setPosition() {
		final Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();

		// Example: on a 1920×1080 screen the dialog is placed at (960-270, 540-200) = (690, 340).
		this.setLocation(dimension.width / 2 - this.getSize().width / 2, dimension.height / 2 - this.getSize().height / 2);
	}

	public void updateProgress(final int value) {
		// Adds to the current value rather than setting it. The model clamps the result to its
		// maximum.
		this.pbmProgress.setValue(this.pbmProgress.getValue() + value);
	}

	public void writeInformation(final String information) {
		this.lProgress.setText(information);
	}

	public DefaultBoundedRangeModel getPbmProgress() {
		return this.pbmProgress;
	}

	public JProgressBar getPbProgress() {
		return this.pbProgress;
	}

	public LienzoLoadImagePanel getImagePanel() {
		return this.imagePanel;
	}
}
