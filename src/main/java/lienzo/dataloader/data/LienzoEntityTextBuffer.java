/*
 * Holds every buffered text of any LienzoAbstractBufferedText subtype in one list and finds
 * entries by identifier. The typed getters cast the result of getText, so asking for an identifier
 * that belongs to another subtype throws ClassCastException. A missing identifier yields null,
 * because casting null succeeds.
 */
package lienzo.dataloader.data;

import java.util.Iterator;
import java.util.LinkedList;

public class LienzoEntityTextBuffer {

	private final LinkedList<LienzoAbstractBufferedText> bufferedTexts = new LinkedList<LienzoAbstractBufferedText>();
	
	public LienzoEntityToolTipText getBufferedToolTipText(String pIdentifier) {
		return (LienzoEntityToolTipText) getText(pIdentifier);
	}
	
	public LienzoEntityProperty getBufferedUIText(String pIdentifier) {
		return (LienzoEntityProperty) getText(pIdentifier);
	}

	public LienzoEntityText getBufferedText(String pIdentifier) {
		return (LienzoEntityText) getText(pIdentifier);
	}

	/**
	 * Scans in insertion order and returns the first entry whose identifier equals pIdentifier, or
	 * null if none does.
	 */
	public LienzoAbstractBufferedText getText(String pIdentifier) {
		LienzoAbstractBufferedText result = null;
		Iterator<LienzoAbstractBufferedText> iter = bufferedTexts.iterator();
		while(iter.hasNext()) {
			result = iter.next();
			if (result.getIdentifier().equals(pIdentifier)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Builds a new list holding only LienzoEntityText entries in stored order, so changing it does
	 * not touch the buffer.
	 */
	public LinkedList<LienzoEntityText> getBufferedTexts() {
		LinkedList<LienzoEntityText> result = new LinkedList<LienzoEntityText>();
		LienzoAbstractBufferedText text = null;
		Iterator<LienzoAbstractBufferedText> iter = bufferedTexts.iterator();
		while(iter.hasNext()) {
			text = iter.next();
			if (text instanceof LienzoEntityText) {
				result.add((LienzoEntityText) text);
			}
		}
		return result;
	}

	public void addBufferedText(LienzoAbstractBufferedText pBufferedText) {
		bufferedTexts.add(pBufferedText);
	}

	/**
	 * Appends each entry in list order and keeps duplicates, so getText then returns the earlier
	 * one.
	 */
	public void addBufferedTextList(LinkedList<LienzoAbstractBufferedText> pTextList) {
		Iterator<LienzoAbstractBufferedText> iter = pTextList.iterator();
		while(iter.hasNext()) {
			bufferedTexts.add(iter.next());
		}
	}
	
}
