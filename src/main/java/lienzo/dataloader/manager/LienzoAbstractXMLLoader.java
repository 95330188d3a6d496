package lienzo.dataloader.manager;

import java.io.IOException;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;

/**
 * Base of the XML loaders: parses the given file, relative to the working directory, and keeps its
 * root element and the language the loader reads.
 */
public abstract class LienzoAbstractXMLLoader {

	protected final Element root;

	protected final String language;

	protected LienzoAbstractXMLLoader(final String fileName, final String language) {
		this.language = language;
		this.root = this.loadRoot(fileName);
	}

	/**
	 * Prints the stack trace and returns null when the file can't be read or parsed.
	 */
	private Element loadRoot(final String fileName) {
		Element root = null;
		try {
			final Document doc = new SAXBuilder().build(fileName);
			root = doc.getRootElement();
		} catch (final JDOMException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
		return root;
	}
}
