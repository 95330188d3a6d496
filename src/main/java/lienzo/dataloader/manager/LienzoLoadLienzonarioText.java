/*
 * Loads the documentation texts for one language into a text buffer. loadTextBuffer parses a
 * listing file in the language folder, where each text entry gives an identifier and, as its text,
 * a file name in that folder. For every entry that file is parsed into textRoot, and the author,
 * headline, passages and footer references are read from it before the text is added to the
 * buffer. textRoot is shared state replaced for each entry, so fillBufferedText must run before
 * loadReferences for the same text.
 */
package lienzo.dataloader.manager;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import lienzo.dataloader.data.LienzoEntityReference;
import lienzo.dataloader.data.LienzoEntityText;
import lienzo.dataloader.data.LienzoEntityTextBuffer;
import lienzo.main.LienzoDataHandler;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;

public class LienzoLoadLienzonarioText implements LienzoTextBufferLoaderInterface {

    private final String language;
    private final String path;
    /**
     * Set by loadTextBuffer; when the listing cannot be parsed it is null and nothing is loaded.
     */
    private Element mappingRoot;
    /**
     * Root of the text file currently being read, replaced per listing entry and read by
     * loadAuthor, loadContent and loadReferences.
     */
    private Element textRoot;

    private static final String TEXT_MAPPING_XML_CHILDREN = "text";

    public LienzoLoadLienzonarioText(final String language) {
        this.language = language;
        // For "de" this gives res/languages/lienzonario_de/. File names from the listing are
        // appended directly.
        this.path = "res/languages/lienzonario_" + this.language + "/";
        LienzoDataHandler.addDebugText("Load Texts for Liezonario...");
    }

    @Override
    public void loadTextBuffer(final LienzoEntityTextBuffer buffer) {
        this.mappingRoot = this.loadRoot(this.path + "text_listing.xml");
        if (this.mappingRoot != null) {
            this.loadBuffer(buffer);
        }
    }

    /**
     * Prints parse or read errors and returns null instead of throwing.
     */
    private Element loadRoot(final String path) {
        Document doc;
        Element root = null;
        try {
            doc = new SAXBuilder().build(path);
            root = doc.getRootElement(); // root element of xml
        } catch (JDOMException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return root;
    }

    protected void loadBuffer(final LienzoEntityTextBuffer buffer) {
        final List<Element> children = this.mappingRoot.getChildren(TEXT_MAPPING_XML_CHILDREN);
        Element child = null;
        LienzoEntityText bufferedText = null;
        final Iterator<Element> iterator = children.iterator();
        while (iterator.hasNext()) {
            child = iterator.next();
            bufferedText = new LienzoEntityText(child.getAttributeValue("identifier"));
            // The element text is a file name relative to path: for de, an entry with text
            // intro.xml is read from res/languages/lienzonario_de/intro.xml.
            bufferedText.setXmlPath(child.getText());
            this.fillBufferedText(bufferedText);
            // Must follow fillBufferedText, which loads the textRoot this call reads.
            loadReferences(bufferedText);
            buffer.addBufferedText(bufferedText);
            LienzoDataHandler.addDebugText("docu-text: "+bufferedText.getHeadline());
        }
    }

    private void fillBufferedText(final LienzoEntityText bufferedText) {
        this.textRoot = this.loadRoot(this.path + bufferedText.getXmlPath());
        bufferedText.setAuthor(this.loadAuthor());
        loadContent(bufferedText);
    }

    private String loadAuthor() {
        // The information element is required; only a missing author is tolerated, giving an empty
        // string.
        final Element author = this.textRoot.getChild("information").getChild("author");
        if (author != null) {
            return author.getText();
        }
        return "";
    }

    private void loadContent(final LienzoEntityText bufferedText) {
        // content is required; headline is optional, and passages are appended in document order,
        // none at all giving no passages.
        final Element content = this.textRoot.getChild("content");
        final Element headline = content.getChild("headline");
        final List<Element> passages = content.getChildren("passage");
        if (headline != null) {
            bufferedText.setHeadline(headline.getText());
        }
        final Iterator<Element> iterator = passages.iterator();
        while (iterator.hasNext()) {
            bufferedText.addPassage(iterator.next().getText());
        }
    }

    private void loadReferences(final LienzoEntityText bufferedText) {
        // footer is required; each reference keeps its number attribute as text, null when absent,
        // together with its text content.
        final List<Element> referenceList = this.textRoot.getChild("footer").getChildren("reference");
        Element reference = null;
        LienzoEntityReference bufferedReference = null;
        final Iterator<Element> iterator = referenceList.iterator();
        while (iterator.hasNext()) {
            reference = iterator.next();
            bufferedReference = new LienzoEntityReference();
            bufferedReference.setNumber(reference.getAttributeValue("number"));
            bufferedReference.setReferenceText(reference.getText());
            bufferedText.addReference(bufferedReference);
        }
    }
}
