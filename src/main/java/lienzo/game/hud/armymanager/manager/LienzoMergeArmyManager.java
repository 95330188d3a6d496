/*
 * Drives the merge dialog. A caller fills the listing with reloadMergList, which also records the
 * hexagon. Each selection change stores the chosen indices and enables confirm only when two or
 * more armies are selected. Confirm turns those indices into armies, merges them through the
 * shared organise manager, resets the panel and hides the action panel.
 */
package lienzo.game.hud.armymanager.manager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import lienzo.game.hud.armymanager.LienzoMergeArmyPanel;
import lienzo.game.map.LienzoHexagon;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.main.LienzoDataHandler;

public class LienzoMergeArmyManager implements ActionListener, ListSelectionListener {
	private final LienzoMergeArmyPanel mergeArmyPanel = new LienzoMergeArmyPanel();
	private final LienzoArmyManagementOrganiseArmyManager armyOrganiseManger;
	/**
	 * Set by valueChanged. Confirm stays disabled until a selection event enables it, so this
	 * array is filled before actionPerformed reads it.
	 */
	private int[] selectedIndices;
	private LienzoHexagon hexagon = null;
	
	public LienzoMergeArmyManager(LienzoArmyManagementOrganiseArmyManager armyOrganiseManger) {
		this.armyOrganiseManger = armyOrganiseManger;
		this.addListeners();
	}
	
	private void addListeners() {
		this.mergeArmyPanel.getbOkay().addActionListener(this);
		this.mergeArmyPanel.getArmyListing().getlWorldObject().addListSelectionListener(this);
	}
	
	public void reloadMergList(LinkedList<LienzoArmy> armyList, LienzoHexagon hexagon) {
		Iterator<LienzoArmy> iterator = armyList.iterator();
		while (iterator.hasNext()) {
			// Adds to whatever the listing already holds, since nothing is cleared here.
			this.mergeArmyPanel.getArmyListing().getLmWorldObject().addElement(iterator.next());
		}
		this.hexagon = hexagon;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource().equals(this.mergeArmyPanel.getbOkay())) {
			LinkedList<LienzoArmy> mergeList = this.prepareMergList();
			// Without a recorded hexagon the click does nothing and the dialog stays open.
			if (mergeList != null && this.hexagon != null) {
				this.armyOrganiseManger.mergeArmies(mergeList, this.hexagon);
				this.mergeArmyPanel.reset();
				LienzoDataHandler.hideHUDActionPanel();
			}
		} 
	}
	
	private LinkedList<LienzoArmy> prepareMergList() {
		LinkedList<LienzoArmy> mergeList = new LinkedList<LienzoArmy>();
		
		for (int i = 0; i < this.selectedIndices.length; i++) {
			// Selected indices come in ascending order, so with rows 0 and 2 selected, the army at
			// row 0 absorbs the one at row 2.
			mergeList.add((LienzoArmy)this.mergeArmyPanel.getArmyListing().getLmWorldObject().getElementAt(this.selectedIndices[i]));
		}
		
		return mergeList;
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		if (e.getSource().equals(this.mergeArmyPanel.getArmyListing().getlWorldObject())) {
			this.selectedIndices = this.mergeArmyPanel.getArmyListing().getlWorldObject().getSelectedIndices();
			
			// A single army cannot be merged, which is why the threshold is two.
			if (this.selectedIndices.length >= 2) { //Set Okay Button enabled
				this.mergeArmyPanel.getbOkay().setEnabled(true);
			} else {
				this.mergeArmyPanel.getbOkay().setEnabled(false);
			}
		}
	}
	
	/**
	 * @return the mergeArmyPanel
	 */
	public LienzoMergeArmyPanel getMergeArmyPanel() {
		return mergeArmyPanel;
	}
}
