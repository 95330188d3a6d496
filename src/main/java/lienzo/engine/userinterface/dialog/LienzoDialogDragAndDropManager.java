/*
 * Makes a dialog movable by dragging it. A press records the cursor position inside the dialog,
 * and each drag shifts the dialog by how far the cursor has moved from that point. Every mouse
 * event except release asks the game view to repaint.
 */
package lienzo.engine.userinterface.dialog;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JDialog;

import lienzo.main.LienzoDataHandler;

/**
 * Manager to control drag-and-drop for a dialog. 
 *
 */
public class LienzoDialogDragAndDropManager implements MouseMotionListener, MouseListener {
	
	private final JDialog dialog;
	/**
	 * Holds the press position in dialog coordinates; it changes only on presses without the meta
	 * modifier.
	 */
	private Point point = new Point();
	
	/**
	 * Creates a new LienzoDialogDragAndDropManager for the given dialog. The dialog will 
	 * get drag-and-drop function. 
	 * @param dialog JDialog the object which will have drag-and-drop.
	 */
	public LienzoDialogDragAndDropManager(JDialog dialog){
		
		this.dialog = dialog;
		this.dialog.addMouseListener(this);
		this.dialog.addMouseMotionListener(this);
	}
	
	@Override
	public void mouseClicked(MouseEvent e) {
		
		LienzoDataHandler.repaintGameView();
	}
	
	@Override
	public void mouseEntered(MouseEvent e) {
		
		LienzoDataHandler.repaintGameView();
	}
	
	@Override
	public void mouseExited(MouseEvent e) {
		
		LienzoDataHandler.repaintGameView();
	}
	
	@Override
	public void mousePressed(MouseEvent e) {
		
		if(!e.isMetaDown()){
			point.x = e.getX();
			point.y = e.getY();
		}
		
		LienzoDataHandler.repaintGameView();
	}
	
	@Override
	public void mouseReleased(MouseEvent e) {
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		
		if(!e.isMetaDown()){
			final Point location = dialog.getLocation();
			// Example: a dialog at (100,50), pressed at (10,10) and dragged to (15,12), moves to
			// (105,52), so the grab point stays under the cursor.
			dialog.setLocation(location.x + e.getX() - point.x, location.y + e.getY() - point.y);
		}
		
		LienzoDataHandler.repaintGameView();
	}
	
	@Override
	public void mouseMoved(MouseEvent e) {
		
		LienzoDataHandler.repaintGameView();
	}
}
