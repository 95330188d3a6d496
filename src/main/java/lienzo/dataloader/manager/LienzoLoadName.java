/*
 * Reads conquistador name data from an XML file into a LienzoEntityConquistadorNameBuffer and
 * stores it in the shared LienzoDataBuffer. The constructor parses the file at once and keeps only
 * its root element, so the file is read once, when the loader is built. loadBuffer then fills a
 * fresh name buffer in three steps. It adds the first names, then the second names, then the
 * forbidden first/second name pairings, all taken from that root.
 */
package lienzo.dataloader.manager;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import lienzo.dataloader.data.LienzoDataBuffer;
import lienzo.dataloader.data.LienzoEntityConquistadorNameBuffer;
import lienzo.dataloader.data.LienzoEntityConquistadorNameCollocation;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;

public class LienzoLoadName implements LienzoBufferLoaderInterface {

	public static final String		CONQUISTADOR_NAMES_CHILD_NAME							= "name";
	public static final String		CONQUISTADOR_NAMES_CHILD_FIRSTNAME						= "first_name";
	public static final String		CONQUISTADOR_NAMES_CHILD_SECONDNAME						= "second_name";
	public static final String		CONQUISTADOR_NAMES_CHILD_FORBIDDEN_COLLOCATION			= "forbidden_connection";
	public static final String		CONQUISTADOR_NAMES_CHILD_FORBIDDEN_COLLOCATION_NAME		= "name";

	/**
	 * Parsed document root. It is null when parsing failed, and every later read goes through it.
	 */
	private final Element			root;

	private final String			startString;

	/**
	 * startString is a path prefix placed before "res/data/". It must be set before loadRoot runs,
	 * because loadRoot reads it.
	 */
	public LienzoLoadName(final String fileName, final String startString) {
		this.startString = startString;

		this.root = this.loadRoot(fileName);
	}

	/**
	 * Returns null instead of throwing when the file is missing or malformed. The stack trace is
	 * only printed.
	 */
	private Element loadRoot(final String fileName) {
		Element root = null;
		try {
			// Example: startString "" and fileName "conquistadors" give
			// "res/data/conquistadors.xml", relative to the working directory.
			final Document doc = new SAXBuilder().build(this.startString + "res/data/" + fileName + ".xml");
			root = doc.getRootElement();
		} catch (final JDOMException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
		return root;
	}

	@Override
	public void loadBuffer(final LienzoDataBuffer buffer) {
		// Each call builds a new name buffer, which replaces whatever name buffer the data buffer
		// held before.
		final LienzoEntityConquistadorNameBuffer conquistadorNameBuffer = this.loadConquistadorNames();

		buffer.setConquistadorNameBuffer(conquistadorNameBuffer);
	}

	/**
	 * Requires a non-null root that has both a first_name and a second_name child. Otherwise
	 * getChild returns null and the chained call throws NullPointerException.
	 */
	private LienzoEntityConquistadorNameBuffer loadConquistadorNames() {
		final LienzoEntityConquistadorNameBuffer conquistadorNameBuffer = new LienzoEntityConquistadorNameBuffer();

		// Only the direct "name" children of each section are read, in document order. Other
		// elements in the section are ignored.
		final List firstNameChildren = this.root.getChild(LienzoLoadName.CONQUISTADOR_NAMES_CHILD_FIRSTNAME).getChildren(LienzoLoadName.CONQUISTADOR_NAMES_CHILD_NAME);
		final List secondNameChildren = this.root.getChild(LienzoLoadName.CONQUISTADOR_NAMES_CHILD_SECONDNAME).getChildren(LienzoLoadName.CONQUISTADOR_NAMES_CHILD_NAME);

		this.loadNames(conquistadorNameBuffer.getConquistadorFirstNamelist(), firstNameChildren);
		this.loadNames(conquistadorNameBuffer.getConquistadorSecondNamelist(), secondNameChildren);

		this.loadForbiddenCollocations(conquistadorNameBuffer);

		return conquistadorNameBuffer;
	}

	/**
	 * The raw source list is treated as a list of Element. Each element's text is appended in
	 * order, and duplicate names are kept as they are.
	 */
	private void loadNames(final LinkedList<String> nameList, final List sourceList) {
		for (final Iterator<Element> iterator = sourceList.iterator(); iterator.hasNext();) {
			nameList.add(iterator.next().getText());
		}
	}

	/**
	 * Each "name" entry under forbidden_connection becomes one collocation. It is keyed by the
	 * text of its first first_name child and can hold any number of second_name values. An entry
	 * with no second_name children still produces a collocation, with no second names in it.
	 */
	private void loadForbiddenCollocations(final LienzoEntityConquistadorNameBuffer conquistadorNameBuffer) {
		final List forbiddenCollocationChildren = this.root.getChild(LienzoLoadName.CONQUISTADOR_NAMES_CHILD_FORBIDDEN_COLLOCATION).getChildren(LienzoLoadName.CONQUISTADOR_NAMES_CHILD_NAME);

		LienzoEntityConquistadorNameCollocation forbiddenCollocation = null;
		Element name = null;
		List secondNameList = null;

		for (final Iterator<Element> iterator = forbiddenCollocationChildren.iterator(); iterator.hasNext();) {
			name = iterator.next();

			// An entry without a first_name child makes getChild return null, and this line throws
			// NullPointerException.
			forbiddenCollocation = new LienzoEntityConquistadorNameCollocation(name.getChild(LienzoLoadName.CONQUISTADOR_NAMES_CHILD_FIRSTNAME).getText());

			secondNameList = name.getChildren(LienzoLoadName.CONQUISTADOR_NAMES_CHILD_SECONDNAME);

			for (final Iterator<Element> iterator2 = secondNameList.iterator(); iterator2.hasNext();) {
				forbiddenCollocation.addSecondName(iterator2.next().getText());
			}

			conquistadorNameBuffer.addConquistadorNameCollocation(forbiddenCollocation);
		}
	}

	@Override
	public String getDescription() {
		return "Load Conquistadors";
	}
}
