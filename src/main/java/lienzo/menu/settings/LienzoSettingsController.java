/*
 * Connects the settings view to the stored configuration in both directions. reloadData copies
 * configuration properties into the view's radio buttons, sliders and language list, and save
 * writes the view's state back as string properties. Both sides use the same encodings: "1"/"0"
 * for on/off, "1" to "3" for the tool-tip level, and the language key. The controller creates its
 * own view and listens to its save and cancel buttons. After either button it returns through
 * reloadWelcome, and only save writes the configuration first.
 */
package lienzo.menu.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.LinkedList;

import lienzo.dataloader.data.LienzoEntityLanguage;
import lienzo.engine.userinterface.button.LienzoRadioButton;
import lienzo.main.LienzoDataHandler;
import lienzo.menu.LienzoMainMenuController;

/**
 * Main controller for the settings.
 */
public class LienzoSettingsController implements ActionListener {

    private final LienzoSettingsDialogView view;
    private final LienzoMainMenuController menuController;

    /**
     * Full parametrized constructor.
     */
    public LienzoSettingsController(LienzoMainMenuController menuController) {
        this.view = new LienzoSettingsDialogView();
        this.menuController = menuController;
        addListeners();
    }

    private void addListeners() {
        view.getbSave().addActionListener(this);
        view.getbCancel().addActionListener(this);
    }

    /**
     * Reload the settings.
     */
    public void reloadData() {
        // Properties go through valueOff, so a missing or unparsable value reads as 0 and selects
        // the off button.
        reloadRadioButton(view.getRbDebugOn(), view.getRbDebugOff(), valueOff(LienzoDataHandler.getConfigurationProperty("debugmode")));
        reloadRadioButton(view.getRbWindowedOn(), view.getRbWindowedOff(), valueOff(LienzoDataHandler.getConfigurationProperty("windowed")));
        reloadScrollSpeedMouse();
        reloadScrollSpeedKey();
        reloadToolTip();
        reloadLanguages();
    }

    /**
     * Any id other than 1 selects the off button, and the view's button group then deselects the
     * on button.
     */
    private void reloadRadioButton(LienzoRadioButton rbOn, LienzoRadioButton rbOff, int id) {
        if (id == 1) {
            rbOn.setSelected(true);
        } else {
            rbOff.setSelected(true);
        }
    }

    /**
     * Returns the integer in id, or 0 when parsing fails for any reason, such as null or text like
     * "abc". The caught exception is dropped.
     */
    private int valueOff(String id) {
        int result = 0;
        try {
            result = Integer.valueOf(id);
        } catch (Exception e) {
        }
        return result;
    }

    private void reloadScrollSpeedMouse() {
        int scrollValue = valueOff(LienzoDataHandler.getConfigurationProperty("scrollspeedMouse"));
        // Clamps to 0..10 before setting the model, whose own range of 1..10 then raises 0 to 1.
        // So a missing value shows as 1.
        if (scrollValue < 0) scrollValue = 0;
        else if (scrollValue > 10) scrollValue = 10;
        view.getSliderModelMouse().setValue(scrollValue);
    }

    private void reloadScrollSpeedKey() {
        int scrollValue = valueOff(LienzoDataHandler.getConfigurationProperty("scrollspeedKey"));
        if (scrollValue < 0) scrollValue = 0;
        else if (scrollValue > 100) scrollValue = 100;
        view.getSliderModelKey().setValue(scrollValue);
    }

    private void reloadToolTip() {
        int toolTipID = valueOff(LienzoDataHandler.getConfigurationProperty("toolTip"));

        // A stored 2 or 3 selects the middle or minimum button. A 1, the 0 from a missing value,
        // or any other number falls back to the all button.
        switch (toolTipID) {
            case 2:
                view.getRbToolTipMiddle().setSelected(true);
                break;
            case 3:
                view.getRbToolTipMedium().setSelected(true);
                break;
            default:
                view.getRbToolTipAll().setSelected(true);
                break;
        }
    }

    private void reloadLanguages() {
        LinkedList<LienzoEntityLanguage> languages = LienzoDataHandler.dataBuffer.getLanguageBuffer().getLanguageList();
        LienzoEntityLanguage language = null;
        LienzoEntityLanguage selectedLanguage = null;
        String languageKey = LienzoDataHandler.getConfigurationProperty("language");

        // The list model is cleared and rebuilt from the language buffer on every reload, so
        // entries never pile up. The entry whose trimmed key equals the trimmed configured key is
        // remembered, and if keys repeat, the last match wins.
        view.getLmLanguage().removeAllElements();
        Iterator<LienzoEntityLanguage> iterator = languages.iterator();
        while (iterator.hasNext()) {
            language = iterator.next();
            if (language.getLanguageKey().trim().equals(languageKey.trim())) {
                selectedLanguage = language;
            }
            view.getLmLanguage().addElement(language);
        }

        // With no match nothing is selected, and saveLanguage then leaves the stored language
        // unchanged.
        if (selectedLanguage != null) {
            view.getlLanguage().setSelectedValue(selectedLanguage, true);
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource().equals(view.getbSave())) {
            save();
            menuController.reloadWelcome();
        } else if (e.getSource().equals(view.getbCancel())) {
            // Cancel writes nothing. The edited controls keep their state until the next
            // reloadData overwrites them from the configuration.
            menuController.reloadWelcome();
        }
    }

    protected void save() {
        saveOnOff(view.getRbDebugOn(), view.getRbDebugOff(), "debugmode");
        saveOnOff(view.getRbWindowedOn(), view.getRbWindowedOff(), "windowed");
        saveScrollSpeedMouse();
        saveScrollSpeedKey();
        saveToolTip();
        saveLanguage();
    }

    /**
     * Writes "1" or "0", the values reloadRadioButton reads back as on and off.
     */
    private void saveOnOff(LienzoRadioButton rbOn, LienzoRadioButton rbOff, String propertyID) {
        if (rbOn.isSelected()) {
            LienzoDataHandler.setConfigurationProperty(propertyID, "1");
        } else {
            LienzoDataHandler.setConfigurationProperty(propertyID, "0");
        }
    }

    private void saveScrollSpeedMouse() {
        int scrollValue = view.getSliderModelMouse().getValue();
        // Slider values are clamped again before writing, so 0 would become "1" and 12 would
        // become "10".
        if (scrollValue < 1) scrollValue = 1;
        else if (scrollValue > 10) scrollValue = 10;
        LienzoDataHandler.setConfigurationProperty("scrollspeedMouse", "" + scrollValue);
    }

    private void saveScrollSpeedKey() {
        int scrollValue = view.getSliderModelKey().getValue();
        if (scrollValue < 1) scrollValue = 1;
        else if (scrollValue > 100) scrollValue = 100;
        LienzoDataHandler.setConfigurationProperty("scrollspeedKey", "" + scrollValue);
    }

    private void saveToolTip() {

        if (view.getRbToolTipAll().isSelected()) {
            LienzoDataHandler.setConfigurationProperty("toolTip", "1");
        } else if (view.getRbToolTipMiddle().isSelected()) {
            LienzoDataHandler.setConfigurationProperty("toolTip", "2");
        } else {
            // Anything other than all or middle, including no selection, is stored as 3.
            LienzoDataHandler.setConfigurationProperty("toolTip", "3");
        }
    }

    private void saveLanguage() {
        int index = view.getlLanguage().getSelectedIndex();
        // getSelectedIndex returns -1 when nothing is selected, and in that case the language
        // property is left as it was.
        if (index >= 0) {
            LienzoEntityLanguage language = view.getLmLanguage().getElementAt(index);
            LienzoDataHandler.setConfigurationProperty("language", language.getLanguageKey());
        }
    }

    public LienzoSettingsDialogView getView() {
        return view;
    }

}
