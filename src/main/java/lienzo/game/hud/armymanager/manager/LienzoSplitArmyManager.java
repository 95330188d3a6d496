/*
 * Drives a dialog that splits one army into two. It lists each regiment of the army being split on
 * the left, lets the player move soldiers between the left and right listings, and on confirm
 * turns the two listings into two new armies that replace the original on its field.
 * prepareArmySplitting sets the army that reset, halving, undo and splitting read. armyRegiment
 * and newArmyRegiment pair the panels with the same regiment ID on each side, and splitAmount, set
 * by modifier keys, decides how many soldiers each move transfers.
 */
package lienzo.game.hud.armymanager.manager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.DefaultListModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import lienzo.engine.userinterface.list.LienzoListingPanel;
import lienzo.engine.userinterface.list.LienzoLitstingObjectInterface;
import lienzo.game.hud.armymanager.LienzoSplitArmyPanel;
import lienzo.game.hud.armymanager.LienzoSplitArmyRegimentPanel;
import lienzo.game.map.LienzoHexagon;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.army.LienzoRegiment;
import lienzo.main.LienzoDataHandler;

public class LienzoSplitArmyManager implements ActionListener, KeyListener, ListSelectionListener
{
	private final LienzoSplitArmyPanel			splitArmyPanel	= new LienzoSplitArmyPanel();
	private LienzoArmy							splittingArmy	= null;
	/**
	 * Soldiers moved per left or right click: 1 by default, 10 while Shift is held and 100 while
	 * Control is held.
	 */
	private int									splitAmount		= 1;
	/**
	 * Selected left-side panel of the current pair; null when that regiment has no panel on the
	 * left, including after the panel was emptied and removed.
	 */
	private LienzoSplitArmyRegimentPanel		armyRegiment	= null;
	/**
	 * Right-side counterpart of armyRegiment, null under the same conditions for the right
	 * listing.
	 */
	private LienzoSplitArmyRegimentPanel		newArmyRegiment	= null;
	
	public LienzoSplitArmyManager()
	{
		addListeners();
	}
	
	private void addListeners()
	{
		splitArmyPanel.getbLeft().addActionListener( this );
		// Only the two move buttons get the key listener, so modifier keys change splitAmount only
		// while one of them has focus.
		splitArmyPanel.getbLeft().addKeyListener( this );
		splitArmyPanel.getbRight().addActionListener( this );
		splitArmyPanel.getbRight().addKeyListener( this );
		
		splitArmyPanel.getbSplit().addActionListener( this );
		splitArmyPanel.getbSplitHalf().addActionListener( this );
		splitArmyPanel.getbUndo().addActionListener( this );
		splitArmyPanel.getArmyListing().getlWorldObject().addListSelectionListener( this );
		splitArmyPanel.getNewArmyListing().getlWorldObject().addListSelectionListener( this );
		
	}
	
	/**
	 * Verwaltet die zu spaltende Armee
	 * 
	 * @param splittingArmy die zu spaltende Armee; null wird ignoriert
	 */
	public void prepareArmySplitting( LienzoArmy splittingArmy )
	{
		// A null argument keeps the previous army and leaves the listings untouched.
		if ( splittingArmy != null )
		{
			this.splittingArmy = splittingArmy;
			resetLists();
		}
		
	}
	
	protected void resetLists()
	{
		emptyLists();
		// Buttons are evaluated before the left listing is refilled, so split and undo start
		// disabled while the right listing is empty.
		enableButtons();
		iterateRegiments( splittingArmy.getRegimentList() );
	}
	
	protected void emptyLists()
	{
		splitArmyPanel.getArmyListing().reset();
		splitArmyPanel.getNewArmyListing().reset();
	}
	
	private void iterateRegiments( LinkedList<LienzoRegiment> regimentList )
	{
		LienzoRegiment regiment = null;
		Iterator<LienzoRegiment> it = regimentList.iterator();
		while ( it.hasNext() )
		{
			regiment = it.next();
			// The regiment's world object type is passed where the panel expects a regiment ID,
			// and that ID is what getRegiment uses to pair panels across the two sides.
			splitArmyPanel.getArmyListing().getLmWorldObject()
					.addElement(
							new LienzoSplitArmyRegimentPanel( regiment.getTexture(), regiment.getName(), regiment.getWorldObjectType(), regiment.getAmount(), regiment.getMoral(), regiment.getFightPower() ) );
		}
	}
	
	@Override
	public void valueChanged( ListSelectionEvent e )
	{
		if ( e.getSource().equals( splitArmyPanel.getArmyListing().getlWorldObject() ) )
		{
			markRegiments( splitArmyPanel.getArmyListing(), splitArmyPanel.getNewArmyListing() );
		}
		
		else if ( e.getSource().equals( splitArmyPanel.getNewArmyListing().getlWorldObject() ) )
		{
			markRegiments( splitArmyPanel.getNewArmyListing(), splitArmyPanel.getArmyListing() );
		}
	}
	
	protected void markRegiments( LienzoListingPanel clickedListing, LienzoListingPanel otherListing )
	{
		// When the selection was cleared the index is -1, so the current pair stays unchanged and
		// only the reload runs.
		int index = clickedListing.getlWorldObject().getSelectedIndex();
		if ( index >= 0 )
		{
			LienzoSplitArmyRegimentPanel clickedRegimentPanel = (LienzoSplitArmyRegimentPanel) clickedListing.getLmWorldObject().getElementAt( index );
			// If the regiment has no panel on the other side, the lookup yields null, and that
			// null is stored as that side's half of the pair.
			LienzoSplitArmyRegimentPanel otherRegimentPanel = getRegiment( otherListing.getLmWorldObject(), clickedRegimentPanel.getRegimentID() );
			otherListing.getlWorldObject().setSelectedValue( otherRegimentPanel, true );
			
			if ( clickedListing.equals( splitArmyPanel.getArmyListing() ) )
			{
				armyRegiment = clickedRegimentPanel;
				newArmyRegiment = otherRegimentPanel;
			}
			else
			{
				armyRegiment = otherRegimentPanel;
				newArmyRegiment = clickedRegimentPanel;
			}
		}
		
		reloadLists();
		
	}
	
	/**
	 * A selection is cleared only on the side whose pair field is null, so a regiment missing on
	 * one side shows nothing selected there.
	 */
	private void reloadLists()
	{
		if ( armyRegiment == null )
		{
			splitArmyPanel.getArmyListing().getlWorldObject().clearSelection();
		}
		
		if ( newArmyRegiment == null )
		{
			splitArmyPanel.getNewArmyListing().getlWorldObject().clearSelection();
		}
		
		repaintLists();
		enableButtons();
		
	}
	
	protected void enableButtons()
	{
		// Split and undo need at least one panel on each side. Left needs a selection in the right
		// listing, and right needs one in the left listing.
		boolean buttonsEnabled = ( splitArmyPanel.getArmyListing().getLmWorldObject().getSize() >= 1 && splitArmyPanel.getNewArmyListing().getLmWorldObject()
				.getSize() >= 1 );
		splitArmyPanel.getbSplit().setEnabled( buttonsEnabled );
		splitArmyPanel.getbUndo().setEnabled( buttonsEnabled );
		splitArmyPanel.getbLeft().setEnabled( splitArmyPanel.getNewArmyListing().getlWorldObject().getSelectedIndex() >= 0 );
		splitArmyPanel.getbRight().setEnabled( splitArmyPanel.getArmyListing().getlWorldObject().getSelectedIndex() >= 0 );
	}
	
	private LienzoSplitArmyRegimentPanel getRegiment( DefaultListModel<LienzoLitstingObjectInterface> listingModel, int regimentID )
	{
		LienzoSplitArmyRegimentPanel regimentPanel = null;
		
		// Linear search that returns the first panel with a matching ID, or null if none matches.
		for ( int index = 0; index <= listingModel.size() - 1; index++ )
		{
			regimentPanel = (LienzoSplitArmyRegimentPanel) listingModel.getElementAt( index );
			if ( regimentPanel.getRegimentID() == regimentID )
			{
				return regimentPanel;
			}
			
		}
		
		return null;
	}
	
	@Override
	public void actionPerformed( ActionEvent e )
	{
		if ( e.getSource().equals( splitArmyPanel.getbLeft() ) )
		{
			// Left moves soldiers from the new army back to the original. Right moves them the
			// opposite way.
			moveSplitAmount( newArmyRegiment, armyRegiment );
		}
		else if ( e.getSource().equals( splitArmyPanel.getbRight() ) )
		{
			moveSplitAmount( armyRegiment, newArmyRegiment );
		}
		
		else if ( e.getSource().equals( splitArmyPanel.getbSplitHalf() ) )
		{
			halfArmy();
		}
		
		else if ( e.getSource().equals( splitArmyPanel.getbSplit() ) )
		{
			splitArmy();
		}
		
		else if ( e.getSource().equals( splitArmyPanel.getbUndo() ) && splittingArmy != null )
		{
			// Undo rebuilds both listings from the army's regiments, which the moves never
			// changed, discarding all moves.
			resetLists();
		}
		
	}
	
	protected void moveSplitAmount( LienzoSplitArmyRegimentPanel from, LienzoSplitArmyRegimentPanel to )
	{
		// Nothing moves when the source panel is missing or holds fewer than one soldier.
		if ( from != null && from.getRegimentCount() >= 1d )
		{
			if ( to == null )
			{
				// The first move of a regiment into a side where it is absent creates an empty
				// panel there.
				to = prepareRegimentPanel( from );
				
			}
			
			double changeAmount = getChangeAmount( from.getRegimentCount() );
			to.setRegimentCount( to.getRegimentCount() + changeAmount );
			
			// The target is credited before the source is debited, so the source panel can be
			// removed safely once it reaches zero.
			reloadFromRegimentPanel( from, changeAmount );
			repaintLists();
			enableButtons();
			
		}
	}
	
	private LienzoSplitArmyRegimentPanel prepareRegimentPanel( LienzoSplitArmyRegimentPanel from )
	{
		// The new panel copies the name, ID, moral and fight power, with a count of 0.
		LienzoSplitArmyRegimentPanel result = new LienzoSplitArmyRegimentPanel( from.getImage(), from.getRegimentName(), from.getRegimentID(), 0d, from.getMoral(),
				from.getAverrageFightPower() );
		
		// The side is chosen by whether the source is the left-side selection. The new panel
		// becomes the other side's half of the pair.
		if ( from.equals( armyRegiment ) )
		{
			newArmyRegiment = result;
			addElement( splitArmyPanel.getNewArmyListing(), newArmyRegiment );
		}
		
		else
		{
			armyRegiment = result;
			addElement( splitArmyPanel.getArmyListing(), armyRegiment );
		}
		
		return result;
	}
	
	private void addElement( LienzoListingPanel listingPanel, LienzoSplitArmyRegimentPanel regimentPanel )
	{
		listingPanel.getLmWorldObject().addElement( regimentPanel );
		// Selecting the new panel also scrolls it into view.
		listingPanel.getlWorldObject().setSelectedValue( regimentPanel, true );
		
	}
	
	private double getChangeAmount( double regimentCount )
	{
		// Example: count 7 with splitAmount 10 gives -3, so all 7 move. Count 25 gives 15, so 10
		// move.
		double newAmount = regimentCount - splitAmount;
		
		if ( newAmount < 0 )
		{
			return regimentCount;
		}
		
		else
		{
			return splitAmount;
		}
		
	}
	
	private void reloadFromRegimentPanel( LienzoSplitArmyRegimentPanel from, double changeAmount )
	{
		from.setRegimentCount( from.getRegimentCount() - changeAmount );
		
		// An emptied panel is removed and its pair field nulled, so the next move back into that
		// side creates a fresh panel.
		if ( from.getRegimentCount() <= 0 )
		{
			if ( from.equals( armyRegiment ) )
			{
				splitArmyPanel.getArmyListing().getLmWorldObject().removeElement( from );
				armyRegiment = null;
			}
			
			else
			{
				splitArmyPanel.getNewArmyListing().getLmWorldObject().removeElement( from );
				newArmyRegiment = null;
			}
			
		}
		
	}
	
	private void repaintLists()
	{
		splitArmyPanel.getArmyListing().getlWorldObject().repaint();
		splitArmyPanel.getNewArmyListing().getlWorldObject().repaint();
	}
	
	protected void splitArmy()
	{
		if ( splittingArmy != null )
		{
			LienzoHexagon hexagon = splittingArmy.getCurrentField();
			// Splitting requires an army, a field, and panels on both sides. Otherwise nothing
			// changes, but the action panel is still hidden.
			if ( hexagon != null && splitArmyPanel.getArmyListing().getLmWorldObject().size() >= 1 && splitArmyPanel.getNewArmyListing().getLmWorldObject().size() >= 1 )
			{
				// Both new armies are placed on the same hexagon before the original is removed
				// from the gamer's list and from that field.
				generateArmy( splitArmyPanel.getArmyListing().getLmWorldObject(), hexagon );
				generateArmy( splitArmyPanel.getNewArmyListing().getLmWorldObject(), hexagon );
				
				LienzoDataHandler.session.getGamer().getArmyList().remove( splittingArmy );
				hexagon.getWorldObjectList().remove( splittingArmy );
				
				LienzoDataHandler.repaintGameView();
			}
			
		}
		
		LienzoDataHandler.hideHUDActionPanel();
	}
	
	private void generateArmy( DefaultListModel<LienzoLitstingObjectInterface> listModel, LienzoHexagon selectedHexagon )
	{
		// The clone serves as a template for the army's other properties. Its regiment list is
		// emptied and then refilled from the listing.
		LienzoArmy army = splittingArmy.clone();
		int index = 0;
		LienzoSplitArmyRegimentPanel regimentPanel = null;
		
		army.getRegimentList().clear();
		
		for ( ; index < listModel.getSize(); index++ )
		{
			regimentPanel = (LienzoSplitArmyRegimentPanel) listModel.getElementAt( index );
			// Panels holding fewer than one soldier are skipped, so an army may end up with fewer
			// regiments than its listing shows.
			if ( regimentPanel.getRegimentCount() >= 1d )
			{
				// Only the count and ID are passed, so a panel's moral and fight power do not
				// reach the new regiment through this constructor.
				army.addRegiment( new LienzoRegiment( regimentPanel.getRegimentCount(), "Ally", regimentPanel.getRegimentID() ) );
			}
		}
		
		LienzoDataHandler.session.getGamer().addArmy( army );
		selectedHexagon.addWorldObject( army );
	}
	
	protected void halfArmy()
	{
		LienzoRegiment regiment = null;
		
		// Halving discards any moves made so far and recomputes both listings from the army's
		// current regiments.
		emptyLists();
		
		Iterator<LienzoRegiment> it = splittingArmy.getRegimentList().iterator();
		
		while ( it.hasNext() )
		{
			regiment = it.next();
			splitRegiment( regiment.getTexture(), regiment.getName(), regiment.getWorldObjectType(), regiment.getAmount(), regiment.getMoral(), regiment.getFightPower() );
		}
		
		enableButtons();
	}
	
	private void splitRegiment( BufferedImage image, String regimentName, int regimentID, double regimentCount, double moral, double averrageFightPower )
	{
		
		// Abgerundete Hälfte bleibt, der Rest geht an die neue Armee
		double regimentCountArmy = Math.floor( regimentCount / 2 );
		// Example: 7 soldiers gives 3 staying and 4 moving. A single soldier gives 0 staying, so
		// only the right listing gets a panel.
		double regimentCountNewArmy = regimentCount - regimentCountArmy;
		
		if ( regimentCountArmy >= 1d )
		{
			splitArmyPanel.getArmyListing().getLmWorldObject()
					.addElement( new LienzoSplitArmyRegimentPanel( image, regimentName, regimentID, regimentCountArmy, moral, averrageFightPower ) );
		}
		
		if ( regimentCountNewArmy >= 1d )
		{
			splitArmyPanel.getNewArmyListing().getLmWorldObject()
					.addElement( new LienzoSplitArmyRegimentPanel( image, regimentName, regimentID, regimentCountNewArmy, moral, averrageFightPower ) );
		}
		
	}
	
	// Key Listener
	
	@Override
	public void keyPressed( KeyEvent e )
	{
		// Any other key pressed resets the amount to 1.
		if ( e.getKeyCode() == KeyEvent.VK_CONTROL )
		{
			splitAmount = 100;
		}
		else if ( e.getKeyCode() == KeyEvent.VK_SHIFT )
		{
			splitAmount = 10;
		}
		else
		{
			splitAmount = 1;
		}
		
	}
	
	@Override
	public void keyReleased( KeyEvent e )
	{
		// Releasing any key restores 1, so a larger amount applies only while the modifier is
		// held.
		splitAmount = 1;
		
	}
	
	@Override
	public void keyTyped( KeyEvent e )
	{
		splitAmount = 1;
	}
	
	public LienzoSplitArmyPanel getSplitArmyPanel()
	{
		// The single panel instance built at construction is returned, already wired to this
		// manager.
		return splitArmyPanel;
	}
}
