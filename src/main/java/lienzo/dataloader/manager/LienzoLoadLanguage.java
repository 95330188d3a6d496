/*
 * Builds the language buffer from the file handed to the superclass. Each language element under
 * the root becomes one entry holding its text content and its key attribute, and the finished
 * buffer replaces the language buffer in the shared data buffer.
 */
package lienzo.dataloader.manager;

import java.util.Iterator;
import java.util.List;

import lienzo.dataloader.data.LienzoDataBuffer;
import lienzo.dataloader.data.LienzoEntityLanguage;
import lienzo.dataloader.data.LienzoEntityLanguageBuffer;

import org.jdom2.Element;

/**
 * Loads the language elements.
 *
 */
public class LienzoLoadLanguage extends LienzoAbstractXMLLoader implements LienzoBufferLoaderInterface {

    protected LienzoLoadLanguage() {
        // The root read in loadBuffer comes from the superclass, built from this path and DE.
        super("res/languages/language.xml", "DE");
    }

    /* (non-Javadoc)
     * @see lienzo.dataloader.manager.LienzoBufferLoaderInterface#loadBuffer(lienzo.dataloader.data.LienzoDataBuffer)
     */
    @Override
    public void loadBuffer(final LienzoDataBuffer buffer) {
        // Created anew on each call, so loading again replaces the earlier languages instead of
        // adding to them.
        final LienzoEntityLanguageBuffer languageBuffer = new LienzoEntityLanguageBuffer();
        final List<Element> languages = this.root.getChildren("language");
        Element language = null;
        LienzoEntityLanguage languageEntity = null;
        final Iterator<Element> iterator = languages.iterator();
        while (iterator.hasNext()) {
            language = iterator.next();
            // Text content goes first and the key second; a language element without a key
            // attribute gets null as its key.
            languageEntity = new LienzoEntityLanguage(language.getValue(), language.getAttributeValue("key"));
            languageBuffer.addLanguage(languageEntity);
        }
        buffer.setLanguageBuffer(languageBuffer);
    }

    /* (non-Javadoc)
     * @see lienzo.dataloader.manager.LienzoBufferLoaderInterface#getDescription()
     */
    @Override
    public String getDescription() {
        return "load Languages";
    }

}
