/*
 * Appends one contributor per contributor element of the contributors XML, built from its text
 * content and task attribute.
 */
package lienzo.dataloader.manager;

import java.util.Iterator;
import java.util.List;

import lienzo.dataloader.data.LienzoDataBuffer;
import lienzo.dataloader.data.LienzoEntityContributor;

import org.jdom2.Element;

public class LienzoLoadContributors extends LienzoAbstractXMLLoader implements LienzoBufferLoaderInterface {

	protected LienzoLoadContributors() {
		super("res/data/contributors.xml", "DE");
	}

	@Override
	public void loadBuffer(LienzoDataBuffer dataBuffer) {
		List<Element> elements = root.getChildren("contributor");
		Element element = null;
		Iterator<Element> iterator = elements.iterator();
		while(iterator.hasNext()){
			element = iterator.next();
			// Adds to the list already held by dataBuffer instead of replacing it, so loading
			// twice duplicates entries; a missing task attribute passes null.
			dataBuffer.getContributors().add(new LienzoEntityContributor(element.getValue(), element.getAttributeValue("task")));
		}
	}

	@Override
	public String getDescription() {
		return "load contributors...";
	}


}
