/*
 * Drives the vice king panel. At construction it builds one offer per request in the data buffer
 * and wires its listeners, but the help list stays empty until reloadViceKingContact fills it and
 * prices each offer. Choosing an entry sets selectedOffer, enables the contact button only if the
 * gamer can pay, and shows the offer's cost and requested items. Pressing the button sends
 * selectedOffer to the vice king. offerCounter is shared between sending and reloading, so each
 * sent offer raises the prices shown at the next reload.
 */
package lienzo.game.hud.viceking;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import lienzo.dataloader.data.LienzoEntityViceKingRequest;
import lienzo.game.worldobjects.LienzoGoods;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.army.LienzoRegiment;
import lienzo.game.worldobjects.army.LienzoWorldObjectAmountInterface;
import lienzo.main.LienzoDataHandler;

public class LienzoViceKingManager implements ActionListener, ListSelectionListener {

	//View for vice king
	private final LienzoViceKingPanel viceKingPanel = new LienzoViceKingPanel();

	//Help offer
	private final LinkedList<LienzoViceKingOffer> offerList;

	//Supplies
	private final LienzoGoods supplies = new LienzoGoods(1);

	//Equipment
	private final LienzoGoods equipment = new LienzoGoods(2);

	//Spanish melee troops
	private final LienzoRegiment melee = new LienzoRegiment(0.0, "Ally", 2);

	//Spanish long-range troops
	private final LienzoRegiment longRange = new LienzoRegiment(0.0, "Ally", 3);

	//Spanish cavalry
	private final LienzoRegiment cavalry = new LienzoRegiment(0.0, "Ally", 1);

	//Spanish artillery
	private final LienzoRegiment canon = new LienzoRegiment(0.0, "Ally", 4);

	//Missionary
	private final LienzoRegiment missionary = new LienzoRegiment(0.0, "Ally", 8);

	//number of contact request LienzoViceKingOffer to vice king
	private int offerCounter = 1;

	/**
	 * Stays null while nothing is selected, and actionPerformed then sends nothing.
	 */
	private LienzoViceKingOffer selectedOffer = null;

	/**
	 * The offer list is built only here, so requests added to the buffer later never reach the
	 * list.
	 */
	public LienzoViceKingManager() {
		offerList = prepareRequest();
		addListeners();
	}

	//Changes LienzoEntityViceKingRequest to LienzoViceKingOffer
	private LinkedList<LienzoViceKingOffer> prepareRequest() {
		LinkedList<LienzoViceKingOffer> result = new LinkedList<>();
		// Offers keep the buffer's order, and each cost stays 0 until reloadViceKingContact sets
		// it.
		for( LienzoEntityViceKingRequest request : LienzoDataHandler.dataBuffer.getRequestBuffer().getRequestList() ) {
			result.add(new LienzoViceKingOffer(request));
		}
		return result;
	}

	//Adds listener to GUI components 
	private void addListeners() {
		viceKingPanel.getbContactViceKing().addActionListener(this);
		viceKingPanel.getHelpListing().getlWorldObject().addListSelectionListener(this);
	}

	//Reloads the offers into the list, the costs grow with the number of contacts
	public void reloadViceKingContact() {
		// Clearing the selection and disabling the button before the list is rebuilt keeps an
		// offer from the old list from being sent.
		selectedOffer = null;
		LienzoViceKingOffer offer = null;
		viceKingPanel.getHelpListing().reset();
		viceKingPanel.getbContactViceKing().setEnabled(false);
		Iterator<LienzoViceKingOffer> iterator = offerList.iterator();
		while( iterator.hasNext() ) {
			offer = iterator.next();
			// The cost is always taken from the request's base cost, so it does not compound
			// across reloads; for example, base 40 with offerCounter 3 gives 120.
			offer.setCost(offer.getRequest().getCost()*offerCounter);
			viceKingPanel.getHelpListing().getLmWorldObject().addElement(offer);
		}
		// Resetting here leaves the detail area empty until the user picks an entry from the new
		// list.
		viceKingPanel.getOfferPresentationPanel().reset();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// offerCounter grows only after a successful send, and the prices already listed keep
		// their values until the next reload.
		if( e.getSource().equals(viceKingPanel.getbContactViceKing()) && selectedOffer != null ) {
			LienzoDataHandler.turnManager.getViceKing().sendOffer(selectedOffer);
			offerCounter++;
			LienzoDataHandler.hideHUDActionPanel();
		}
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		if( e.getSource().equals(viceKingPanel.getHelpListing().getlWorldObject()) ) {
			// A negative index means nothing is selected and is handled by the else branch.
			int index = viceKingPanel.getHelpListing().getlWorldObject().getSelectedIndex();
			if( index >= 0 ) {
				selectedOffer = (LienzoViceKingOffer) viceKingPanel.getHelpListing().getLmWorldObject().getElementAt(index);
				// The cost is checked against the stored count of good 3 only when the selection
				// changes, and an equal amount is enough: a cost of 120 with 120 stored enables
				// the button.
				if( selectedOffer.getCost() <= LienzoDataHandler.session.getGamer().getGoodsStorage().getGoodCount(3) ) {
					viceKingPanel.getbContactViceKing().setEnabled(true);	
				} else {
					viceKingPanel.getbContactViceKing().setEnabled(false);
				}
				// loadData reads selectedOffer, so it must run after the assignment above.
				loadData();
			} else {
				selectedOffer = null;
				viceKingPanel.getbContactViceKing().setEnabled(false);
				viceKingPanel.getOfferPresentationPanel().reset();
			}
		}
	}

	//Writes the LienzoViceKingOffer to panel
	private void loadData() {
		// The reset empties the request list first, so entries from a previously selected offer do
		// not remain.
		viceKingPanel.getOfferPresentationPanel().reset();
		viceKingPanel.getOfferPresentationPanel().getlCosts().setText("" + selectedOffer.getCost());
		// Each category reuses one shared object, and its amount is overwritten on every
		// selection.
		loadRequest(supplies, selectedOffer.getRequest().getSupplies());
		loadRequest(equipment, selectedOffer.getRequest().getEquipment());
		loadRequest(melee, selectedOffer.getRequest().getSpanishMelee());
		loadRequest(longRange, selectedOffer.getRequest().getSpanishLongRange());
		loadRequest(cavalry, selectedOffer.getRequest().getCavalry());
		loadRequest(canon, selectedOffer.getRequest().getArtillery());
		loadRequest(missionary, selectedOffer.getRequest().getMissionary());
	}

	//Loads data into list
	private void loadRequest(final LienzoWorldObjectAmountInterface goods, final int value) {
		// Amounts below 1 are skipped, so an offer of 5 supplies and 0 cavalry lists only the
		// supplies.
		if( value >= 1 ) {
			goods.setAmount(value);
			viceKingPanel.getOfferPresentationPanel().getRequestListing().getLmWorldObject().addElement((LienzoWorldObject)goods);
		}
	}

	public LienzoViceKingPanel getViceKingPanel() {
		return viceKingPanel;
	}
}
