/*
 * Opens a 600 by 600 frame whose content panel holds a 400 by 400 child panel at (100,100) with no
 * layout manager. A click in the child stores its point for a blue plus sign and passes the event
 * through the frame to the content panel. The content panel keeps the raw point and the point
 * converted to its own coordinates, prints both, and draws them as crosses: red for the raw point
 * and black for the converted one.
 */
package test;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.HeadlessException;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.LineBorder;

public class TestMouseClickPoint extends JFrame {
	
	private ContentPane content;
	
	public static void main(String[] args) {
		try {
			// If the system look and feel can't be set, the exception is ignored and the default
			// look stays.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException
				| UnsupportedLookAndFeelException exp) {
		}
		new TestMouseClickPoint().setVisible(true);
	}
	
	public TestMouseClickPoint() throws HeadlessException {
		setSize(600, 600);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setLocationRelativeTo(null);
		setLayout(new BorderLayout());
		content = new ContentPane();
		add(content);
	}
	
	/**
	 * MousePane is an inner class of this frame, so its listener reaches the content panel through
	 * this method.
	 */
	protected void updateClickPoint(MouseEvent evt) {
		content.updateClickPoint(evt);
	}
	
	protected class MousePane extends JPanel {
		
		private Point clickPoint;
		
		public MousePane() {
			addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					// The point is in MousePane's own coordinates.
					clickPoint = e.getPoint();
					updateClickPoint(e);
					repaint();
				}
			});
			setBorder(new LineBorder(Color.RED));
		}
		
		@Override
		protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			Graphics2D g2d = (Graphics2D) g;
			g2d.setColor(Color.BLUE);
			if (clickPoint != null) {
				// Plus sign reaching 5 pixels each way from the click.
				g2d.drawLine(clickPoint.x, clickPoint.y - 5, clickPoint.x, clickPoint.y + 5);
				g2d.drawLine(clickPoint.x - 5, clickPoint.y, clickPoint.x + 5, clickPoint.y);
			}
		}
		
	}
	
	protected class ContentPane extends JPanel {
		
		private Point relativePoint;
		private Point absolutePoint;
		
		public ContentPane() {
			setPreferredSize(new Dimension(600, 600));
			// The null layout lets the setBounds call below place the child exactly.
			setLayout(null);
			
			MousePane mousePane = new MousePane();
			mousePane.setBounds(100, 100, 400, 400);
			add(mousePane);
		}
		
		protected void updateClickPoint(MouseEvent evt) {
			// A click at (50,50) in the child gives an absolute point of (50,50) and, after
			// conversion, a relative point of (150,150), because the child sits at (100,100).
			absolutePoint = new Point(evt.getPoint());
			evt = SwingUtilities.convertMouseEvent(evt.getComponent(), evt, this);
			relativePoint = new Point(evt.getPoint());
			System.out.println(absolutePoint);
			System.out.println(relativePoint);
			repaint();
		}
		
		protected void paintCross(Graphics2D g2d, Point p) {
			// Diagonal cross, 10 pixels across, centred on p.
			g2d.drawLine(p.x - 5, p.y - 5, p.x + 5, p.y + 5);
			g2d.drawLine(p.x - 5, p.y + 5, p.x + 5, p.y - 5);
		}
		
		@Override
		public void paint(Graphics g) {
			// paint is overridden, not paintComponent, so the crosses are drawn after the children
			// and appear on top of the child panel.
			super.paint(g);
			Graphics2D g2d = (Graphics2D) g;
			if (relativePoint != null) {
				g2d.setColor(Color.BLACK);
				paintCross(g2d, relativePoint);
			}
			if (absolutePoint != null) {
				g2d.setColor(Color.RED);
				paintCross(g2d, absolutePoint);
			}
		}
		
	}
}
