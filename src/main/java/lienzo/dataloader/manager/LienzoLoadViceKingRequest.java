/*
 * Reads viceroy requests from res/data/viceking.xml through the root supplied by
 * LienzoAbstractXMLLoader. Each "request" element becomes a LienzoEntityViceKingRequest keyed by
 * its identifier, and its known child elements set integer amounts. The requests are collected
 * into a buffer that replaces the request buffer held by the LienzoDataBuffer.
 */
package lienzo.dataloader.manager;

import java.util.Iterator;
import java.util.List;

import lienzo.dataloader.data.LienzoDataBuffer;
import lienzo.dataloader.data.LienzoEntityViceKingRequest;
import lienzo.dataloader.data.LienzoEntityViceKingRequestBuffer;

import org.jdom2.Element;

public class LienzoLoadViceKingRequest extends LienzoAbstractXMLLoader implements LienzoBufferLoaderInterface {

	@Override
	public String getDescription() {
		return "load Viceking-Requests...";
	}

	/**
	 * Protected, so it can only be built from this package or a subclass, as the load-screen
	 * controller does.
	 */
	protected LienzoLoadViceKingRequest() {
		super("res/data/viceking.xml", "DE");
	}

	@Override
	public void loadBuffer(final LienzoDataBuffer buffer) {
		final LienzoEntityViceKingRequestBuffer requestBuffer = new LienzoEntityViceKingRequestBuffer();

		final List<Element> requestElements = this.root.getChildren("request");
		Element requestElement = null;
		for (final Iterator<Element> iterator = requestElements.iterator(); iterator.hasNext();) {
			requestElement = iterator.next();
			requestBuffer.addRequest(this.iterateChildren(requestElement));
		}

		buffer.setRequestBuffer(requestBuffer);
	}

	private LienzoEntityViceKingRequest iterateChildren(final Element requestElement) {
		// Every request needs an "identifier" attribute. Without one, getAttribute returns null
		// and this line throws NullPointerException.
		final LienzoEntityViceKingRequest result = new LienzoEntityViceKingRequest(requestElement.getAttribute("identifier").getValue());

		final List<Element> children = requestElement.getChildren();
		Element child = null;

		for (final Iterator<Element> iterator = children.iterator(); iterator.hasNext();) {
			child = iterator.next();

			// Children are matched by exact element name. Unknown names are skipped, and the order
			// of children does not matter.
			if (child.getName().equals("cost")) {
				result.setCost(this.valueOf(child.getValue()));
			} else if (child.getName().equals("supplies")) {
				result.setSupplies(this.valueOf(child.getValue()));
			} else if (child.getName().equals("equipment")) {
				result.setEquipment(this.valueOf(child.getValue()));
			} else if (child.getName().equals("melee")) {
				// "melee" and "longrange" set the Spanish melee and long-range values.
				result.setSpanishMelee(this.valueOf(child.getValue()));
			} else if (child.getName().equals("longrange")) {
				result.setSpanishLongRange(this.valueOf(child.getValue()));
			} else if (child.getName().equals("cavalry")) {
				result.setCavalry(this.valueOf(child.getValue()));
			} else if (child.getName().equals("canon")) {
				// "canon" maps to the artillery amount.
				result.setArtillery(this.valueOf(child.getValue()));
			} else if (child.getName().equals("missionary")) {
				result.setMissionary(this.valueOf(child.getValue()));
			}
		}

		return result;
	}

	/**
	 * A non-numeric or empty value yields 0. Example: "250" gives 250 and "2.5" gives 0.
	 */
	private int valueOf(final String value) {
		int result = 0;

		try {
			result = Integer.valueOf(value).intValue();
		} catch (final Exception e) {
		}

		return result;
	}
}
