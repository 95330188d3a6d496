package lienzo.dataloader.data;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import lienzo.engine.userinterface.panel.LienzoColoredPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;

/**
 * Language definition entity
 * 
 * 
 */
public class LienzoEntityLanguage {

    /**
     * Name
     */
    private final String languageName;

    /**
     * Language Key
     */
    private final String languageKey;

    /**
     * Panel presentation for entity
     */
    private LienzoColoredPanel pLanguage = new LienzoColoredPanel(new FormLayout("5px, fill:pref:grow, 5px", "5px, 20px, 5px"), false);

    /**
     * Constructor
     * 
     * @param name
     * @param key
     */
    public LienzoEntityLanguage(String name, String key) {

        // keys
        this.languageKey = key;
        // Both fields must be assigned before preparePanel below runs. That method reads them once
        // to build the label text, so the panel never reflects later state.
        this.languageName = name;

        // prepare view
        this.preparePanel();
    }

    /**
     * Prepare panel for presentating language
     */
    private void preparePanel() {

        // prepare as label
        LienzoLabel label = new LienzoLabel(new StringBuilder(String.valueOf(this.languageName)).append(" (").append(this.languageKey).append(")").toString());

        // transfer
        this.pLanguage.add(label, CC.xy(2, 2));
    }

    /**
     * Get language Key
     * 
     * @return
     */
    public String getLanguageKey() {
        return this.languageKey;
    }

    /**
     * Get Language Name
     * 
     * @return
     */
    public String getLanguageName() {
        return this.languageName;
    }

    /**
     * Get panel presentation
     * 
     * @return
     */
    public LienzoColoredPanel getPresentation() {
        return this.pLanguage;
    }

    /**
     * Get textual representation
     */
    @Override
    public String toString() {

        // create
        StringBuilder sb = new StringBuilder(String.valueOf(this.languageName));
        // Gives the same text as the panel label; for example, name "English" and key "en" give
        // "English (en)". String.valueOf turns a null name into "null".
        sb.append(" (").append(this.languageKey).append(")");

        // return
        return sb.toString();
    }
}
