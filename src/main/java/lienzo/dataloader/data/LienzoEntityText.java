/*
 * Holds one text entry with author, XML path, headline, an ordered list of passages and a list of
 * references. It is stored next to tooltip and property texts in LienzoEntityTextBuffer, whose
 * getBufferedTexts returns only entries of this type.
 */
package lienzo.dataloader.data;

import java.util.LinkedList;

public class LienzoEntityText extends LienzoAbstractBufferedText {

	/**
	 * Author, path and headline stay null until their setters run.
	 */
	private String author = null;
	private String xmlPath = null;
	private String headline = null;
	private final LinkedList<String> passageList = new LinkedList<String>();
	private final LinkedList<LienzoEntityReference> referenceList = new LinkedList<LienzoEntityReference>();
	
	public LienzoEntityText(String pIdentifier) {
		super(pIdentifier);
	}

	/**
	 * Returns the live list, which addPassage fills in call order.
	 */
	public LinkedList<String> getPassageList() {
		return passageList;
	}
	
	public void addPassage(String pPassage) {
		passageList.add(pPassage);
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getXmlPath() {
		return xmlPath;
	}

	public void setXmlPath(String xmlPath) {
		this.xmlPath = xmlPath;
	}

	public String getHeadline() {
		return headline;
	}

	public void setHeadline(String headline) {
		this.headline = headline;
	}

	public LinkedList<LienzoEntityReference> getReferenceList() {
		return referenceList;
	}

	public void addReference(LienzoEntityReference pReference) {
		this.referenceList.add(pReference);
	}
	
	/**
	 * Returns the headline, so it is null until setHeadline has been called.
	 */
	public String toString() {
		return this.headline;
	}

}
