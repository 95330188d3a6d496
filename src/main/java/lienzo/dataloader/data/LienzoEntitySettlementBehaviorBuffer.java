/*
 * Keeps settlement behaviors in insertion order and finds them by identifier with a linear scan.
 */
package lienzo.dataloader.data;

import java.util.Iterator;
import java.util.LinkedList;

public class LienzoEntitySettlementBehaviorBuffer {

	private final LinkedList<LienzoEntitySettlementBehavior> behaviorList = new LinkedList<LienzoEntitySettlementBehavior>();
	
	/**
	 * Returns the first behavior whose identifier equals pIdentifier, so a later duplicate is
	 * never found; returns null when nothing matches.
	 */
	public LienzoEntitySettlementBehavior getBufferedBehavior(String pIdentifier) {
		LienzoEntitySettlementBehavior result = null;
		Iterator<LienzoEntitySettlementBehavior> iter = behaviorList.iterator();
		while(iter.hasNext()) {
			result = iter.next();
			if (result.getIdentifier().equals(pIdentifier)) {
				return result;
			}
		}
		return null;
	}
	
	public void addBehavior(LienzoEntitySettlementBehavior pBehavior) {
		behaviorList.add(pBehavior);
	}

	/**
	 * Hands out the live list itself, so changes made by callers affect later lookups.
	 */
	public LinkedList<LienzoEntitySettlementBehavior> getBehaviorList() {
		return behaviorList;
	}
	
}
