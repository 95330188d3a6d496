package lienzo.dataloader.data;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Bufferd language data
 * 
 * 
 */
public class LienzoEntityLanguageBuffer {

    /**
     * Languages list
     */
    private final LinkedList<LienzoEntityLanguage> languageList;

    /**
     * Constructor
     */
    public LienzoEntityLanguageBuffer() {
        this.languageList = new LinkedList<LienzoEntityLanguage>();
    }

    /**
     * Add language to buffer
     * 
     * @param languageData
     */
    public void addLanguage(LienzoEntityLanguage languageData) {
        // Entries are appended, so key lookup returns the earliest added language when keys
        // repeat.
        this.languageList.addLast(languageData);
    }

    /**
     * Return buffered language
     * 
     * @return
     */
    public LienzoEntityLanguage geBufferedLanguage(String languageKey) {

        // create data object
        LienzoEntityLanguage language = null;

        // iterate through all data
        Iterator<LienzoEntityLanguage> iterator = this.languageList.iterator();
        while (iterator.hasNext()) {

            // get language
            language = iterator.next();

            // Only the stored key is trimmed, so an argument with surrounding spaces never
            // matches. Returns null when nothing matches.
            if (language.getLanguageKey().trim().equals(languageKey)) {
                return language;
            }
        }

        // nothing
        return null;
    }

    /**
     * Return list of laguages
     * 
     * @return
     */
    public LinkedList<LienzoEntityLanguage> getLanguageList() {
        // Returns the live list, not a copy.
        return this.languageList;
    }
}
