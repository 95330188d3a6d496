/*
 * Keeps requests in insertion order and finds them by identifier.
 */
package lienzo.dataloader.data;

import java.util.Iterator;
import java.util.LinkedList;

public class LienzoEntityViceKingRequestBuffer {

	private final LinkedList<LienzoEntityViceKingRequest> requestList = new LinkedList<LienzoEntityViceKingRequest>();
	
	/**
	 * Linear scan that returns the first match, so with duplicate identifiers only the earliest
	 * added is ever found; returns null otherwise.
	 */
	public LienzoEntityViceKingRequest getBufferedRequest(String pIdentifier) {
		LienzoEntityViceKingRequest result = null;
		Iterator<LienzoEntityViceKingRequest> iter = requestList.iterator();
		while(iter.hasNext()) {
			result = iter.next();
			if (result.getIdentifier().equals(pIdentifier)) {
				return result;
			}
		}
		return null;
	}
	
	public void addRequest(LienzoEntityViceKingRequest pRequest) {
		requestList.add(pRequest);
	}

	/**
	 * Returns the live list rather than a copy.
	 */
	public LinkedList<LienzoEntityViceKingRequest> getRequestList() {
		return requestList;
	}
	
}
