package lienzo.game.hud.lienzonario;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import lienzo.dataloader.data.LienzoEntityText;
import lienzo.main.LienzoDataHandler;

/**
 * Manages the lienzo encyclopedia.
 * 
 * 
 */
public class LienzoNarioManager implements ListSelectionListener {
	/**
	 * The main panel.
	 * 
	 */
	private final LienzoNarioPanel lienzopediaPanel;

	/**
	 * Comparator to compare two lienzopedia elements by their headline.
	 * 
	 * 
	 */
	public class LienzoPediaComparator implements
			Comparator<LienzoEntityText> {
		/**
		 * @see java.util.Comparator#compare(java.lang.Object,
		 *      java.lang.Object)
		 */
		public int compare(LienzoEntityText char1,
				LienzoEntityText char2) {
			// The default-locale Collator orders headlines by language rules rather than by raw
			// character codes.
			return Collator.getInstance().compare(char1.getHeadline(),
					char2.getHeadline());
		}
	}

	/**
	 * Construct a new lienzopedia.
	 */
	public LienzoNarioManager() {
		// The panel must exist first, because both following steps go through its listing.
		lienzopediaPanel = new LienzoNarioPanel();
		loadDefaults();
		addListeners();
	}

	/**
	 * Load the default informations into the lines of the lienzopedia.
	 */
	private void loadDefaults() {
		LinkedList<LienzoEntityText> documentatinoTextList = LienzoDataHandler.dataBuffer
				.getTextBuffer().getBufferedTexts();
		// Collections.sort reorders the returned list itself, so the listing shows the texts in
		// headline order.
		Collections.sort(documentatinoTextList, new LienzoPediaComparator());
		Iterator<LienzoEntityText> iterator = documentatinoTextList.iterator();
		while (iterator.hasNext()) {
			lienzopediaPanel.getTextListing().getLmWorldObject()
					.addElement(new LienzoNarioText(iterator.next()));
		}
	}

	/**
	 * Register this manager as selection listener of the text listing.
	 */
	private void addListeners() {
		lienzopediaPanel.getTextListing().getlWorldObject()
				.addListSelectionListener(this);
	}

	// Listeners methods ------------------------------------------------------

	public void valueChanged(ListSelectionEvent e) {
		// Only selections in the text listing update the documentation view.
		if (e.getSource().equals(
				lienzopediaPanel.getTextListing().getlWorldObject())) {
			int index = lienzopediaPanel.getTextListing().getlWorldObject()
					.getSelectedIndex();
			// A negative index means nothing is selected, and the shown text and title then stay
			// as they were.
			if (index >= 0) {
				// loadDefaults adds only LienzoNarioText elements, and this cast relies on that.
				LienzoNarioText text = (LienzoNarioText) lienzopediaPanel
						.getTextListing().getLmWorldObject().getElementAt(index);
				lienzopediaPanel.getItaDocumentation().reloadText(
						text.getText());
				lienzopediaPanel.getlTitle().setText(
						text.getText().getHeadline());
			}
		}
	}

	// Getter and Setter ------------------------------------------------------

	/**
	 * Getter for lienzopediaPanel.
	 * 
	 * @return the lienzopediaPanel
	 */
	public LienzoNarioPanel getLienzopediaPanel() {
		return this.lienzopediaPanel;
	}
}
