package lienzo.engine.userinterface.dialog;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

/**
 * Manager which closes its dialog when a component it was added to is clicked.
 *
 */
public class LienzoDialogCloseManager extends MouseAdapter {

	private final LienzoAbstractIngameDialog dialog;

	/**
	 * Creates a new LienzoDialogCloseManager for the given dialog.
	 * @param dialog LienzoAbstractIngameDialog the dialog to close
	 */
	public LienzoDialogCloseManager(LienzoAbstractIngameDialog dialog) {

		this.dialog = dialog;
	}

	/**
	 * A click on the given component will close the dialog.
	 * @param comp JComponent
	 */
	public void addCloseManagerToComponent(JComponent comp) {

		comp.addMouseListener(this);
	}

	@Override
	public void mouseClicked(MouseEvent e) {

		dialog.setVisible(false);
	}
}
