/*
 * Builds the settings screen as a single fixed-width column of rows: window mode, debug mode, two
 * scroll-speed sliders, tool-tip level, a language list, the key assignment panel, a safety note
 * and the cancel and save buttons. Every control is a field created with localized text and placed
 * once into a small per-row sub-panel. These sub-panels share a 150px title column, so the titles
 * line up. The view holds no settings logic. It exposes its controls and models through getters,
 * and a controller fills them from the configuration and writes them back.
 */
package lienzo.menu.settings;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.ButtonGroup;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.DefaultListModel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;

import lienzo.dataloader.data.LienzoEntityLanguage;
import lienzo.engine.LienzoColor;
import lienzo.engine.userinterface.button.LienzoButton;
import lienzo.engine.userinterface.button.LienzoRadioButton;
import lienzo.engine.userinterface.list.LienzoList;
import lienzo.engine.userinterface.list.LienzoListCellRenderer;
import lienzo.engine.userinterface.panel.LienzoColoredPanel;
import lienzo.engine.userinterface.panel.LienzoScrollPane;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.main.LienzoDataHandler;

/**
 * Settings dialog.
 */
public class LienzoSettingsDialogView extends LienzoColoredPanel {

    private final LienzoLabel lTitle = new LienzoLabel(LienzoDataHandler.getUIDescriptionPlain("ui_settings_title"), SwingConstants.CENTER);
    // Settings: Windowed
    private final LienzoLabel lWindowedTitle = new LienzoLabel(LienzoDataHandler.getUIDescriptionPlain("ui_settings_windowed_title"));
    private final LienzoRadioButton rbWindowedOn = new LienzoRadioButton(LienzoDataHandler.getUIDescriptionPlain("ui_settings_windowed_on"));
    private final LienzoRadioButton rbWindowedOff = new LienzoRadioButton(LienzoDataHandler.getUIDescriptionPlain("ui_settings_windowed_off"));
    /**
     * Each button group makes its radio choice exclusive. The buttons are added to the groups in
     * initButtonGroups.
     */
    private final ButtonGroup bgWindowed = new ButtonGroup();
    // Settings: Debug
    private final LienzoLabel lDegugTitle = new LienzoLabel(LienzoDataHandler.getUIDescriptionPlain("ui_settings_debug_title"));
    private final LienzoRadioButton rbDebugOn = new LienzoRadioButton(LienzoDataHandler.getUIDescriptionPlain("ui_settings_debug_on"));
    private final LienzoRadioButton rbDebugOff = new LienzoRadioButton(LienzoDataHandler.getUIDescriptionPlain("ui_settings_debug_off"));
    private final ButtonGroup bgDebug = new ButtonGroup();
    // Tool tips
    private final LienzoLabel lToolTipTitle = new LienzoLabel(LienzoDataHandler.getUIDescriptionPlain("ui_settings_tooltip_title"));
    private final LienzoRadioButton rbToolTipAll = new LienzoRadioButton(LienzoDataHandler.getUIDescriptionPlain("ui_settings_tooltip_all"));
    private final LienzoRadioButton rbToolTipMiddle = new LienzoRadioButton(LienzoDataHandler.getUIDescriptionPlain("ui_settings_tooltip_middle"));
    /**
     * Shows the "minimum" description and stands for stored tool-tip level 3 in the controller.
     */
    private final LienzoRadioButton rbToolTipMedium = new LienzoRadioButton(LienzoDataHandler.getUIDescriptionPlain("ui_settings_tooltip_minimum"));
    private final ButtonGroup bgToolTip = new ButtonGroup();
    // Scroll Speed
    private final LienzoLabel lScrollSpeedMouse = new LienzoLabel(LienzoDataHandler.getUIDescriptionPlain("ui_settings_scrollspeed_mouse_title"));
    /**
     * Value 1, extent 0, range 1..10. The slider reads and writes through this model, so the
     * controller moves the slider by setting the model's value.
     */
    private final DefaultBoundedRangeModel sliderModelMouse = new DefaultBoundedRangeModel(1, 0, 1, 10);
    private final JSlider sliderScrollSpeedMouse = new JSlider(sliderModelMouse);
    private final LienzoLabel lScrollSpeedKey = new LienzoLabel(LienzoDataHandler.getUIDescriptionPlain("ui_settings_scrollspeed_key_title"));
    /**
     * Same setup as the mouse model, with a range of 1..100.
     */
    private final DefaultBoundedRangeModel sliderModelKey = new DefaultBoundedRangeModel(1, 0, 1, 100);
    private final JSlider sliderScrollSpeedKey = new JSlider(sliderModelKey);
    // Settings: Language
    private final LienzoLabel lLanguageTitle = new LienzoLabel(LienzoDataHandler.getUIDescriptionPlain("ui_settings_language_title"));
    /**
     * Starts empty. The controller refills it with the language entries on each reload, and the
     * list below displays it.
     */
    private final DefaultListModel<LienzoEntityLanguage> lmLanguage = new DefaultListModel<>();
    private final LienzoList<LienzoEntityLanguage> lLanguage = new LienzoList<>(lmLanguage);
    // Settings: Key Assignments
    private final LienzoLabel lKeyAssignmentTitle = new LienzoLabel(LienzoDataHandler.getUIDescriptionPlain("ui_settings_keyassignment_title"));
    /**
     * A separate fixed grid of read-only key labels, placed in the key assignments row.
     */
    private final LienzoKeyAssignmentsPanel keyAssignmentPanel = new LienzoKeyAssignmentsPanel();
    // Data Safty instruction
    private final LienzoLabel lSaftyInstruction = new LienzoLabel(LienzoDataHandler.getUIDescriptionPlain("ui_settings_safty_instructions"), SwingConstants.CENTER);
    // Buttons
    private final LienzoButton bCancel = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonCancle").getIcon(), LienzoDataHandler.getToolTipText("menuBackToMenu", null), true, null);
    /**
     * The controller compares event sources against these two instances to tell save from cancel.
     */
    private final LienzoButton bSave = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonCheck").getIcon(), LienzoDataHandler.getToolTipText("menuSettingsSave", null), true, null);

    /**
     * Creates the settings dialog.
     */
    public LienzoSettingsDialogView() {
        // Column 2, 646px wide, holds all content between 2px borders. Even rows carry content and
        // odd rows are gaps. Rows 2 to 12 are 20px lines (title, windowed, debug, mouse speed, key
        // speed, tool tips). Row 14 is the 100px language block and row 16 the 250px key block.
        // Row 17 grows, row 18 holds the safety note and row 20 the 40px buttons.
        super(new FormLayout("2px, 646px, 2px", "2px, 20px, 5px, 20px, 10px, 20px, 10px, 20px, 10px, 20px, 10px, 20px, 10px, 100px, 10px, 250px, fill:pref:grow, 20px, 5px, 40px, 2px"));
        addComponents();
        initButtonGroups();
        lTitle.setFont(LienzoColor.TITLE_FONT);
        sliderScrollSpeedMouse.setBackground(LienzoColor.UI_BACKGROUND);
        sliderScrollSpeedKey.setBackground(LienzoColor.UI_BACKGROUND);
        lLanguage.setCellRenderer(new LienzoListCellRenderer());
    }

    /**
     * Until the controller selects a button, no button in any group is selected.
     */
    private void initButtonGroups() {
        bgDebug.add(rbDebugOff);
        bgDebug.add(rbDebugOn);
        bgWindowed.add(rbWindowedOn);
        bgWindowed.add(rbWindowedOff);
        bgToolTip.add(rbToolTipAll);
        bgToolTip.add(rbToolTipMiddle);
        bgToolTip.add(rbToolTipMedium);
    }

    private void addComponents() {
        super.add(lTitle, CC.xy(2, 2));

        // Windowed
        super.add(prepareRadioButtonLabel(lWindowedTitle, rbWindowedOn, rbWindowedOff), CC.xy(2, 4));
        // Debug
        super.add(prepareRadioButtonLabel(lDegugTitle, rbDebugOn, rbDebugOff), CC.xy(2, 6));
        // Scroll Speed Mouse
        super.add(prepareScrollSpeed(lScrollSpeedMouse, sliderScrollSpeedMouse), CC.xy(2, 8));
        // Scroll Speed Key
        super.add(prepareScrollSpeed(lScrollSpeedKey, sliderScrollSpeedKey), CC.xy(2, 10));
        // Tool Tips
        super.add(prepareToolTipPanel(), CC.xy(2, 12));
        // Language
        super.add(prepareListPanel(lLanguageTitle, lLanguage, 100), CC.xy(2, 14));
        // Key Assignments
        super.add(prepareKeyAssignments(), CC.xy(2, 16));
        // Data Safty instruction
        super.add(lSaftyInstruction, CC.xy(2, 18));
        // Buttons
        super.add(prepareButtonPanel(), CC.xy(2, 20));
    }

    /**
     * Rows of 20px and 230px add up to the dialog's 250px row 16. The key panel spans both rows in
     * column 3, so it sits beside the title and extends below it.
     */
    private LienzoTransparentPanel prepareKeyAssignments() {
        LienzoTransparentPanel p = new LienzoTransparentPanel(new FormLayout("150px, 5px, fill:pref:grow", "20px, 230px"));
        p.add(lKeyAssignmentTitle, CC.xy(1, 1));
        p.add(keyAssignmentPanel, CC.xywh(3, 1, 1, 2));
        return p;
    }

    private LienzoTransparentPanel prepareRadioButtonLabel(LienzoLabel label, LienzoRadioButton rbOn, LienzoRadioButton rbOff) {
        // The two buttons get fixed 50px columns. The growing last column takes the spare width,
        // so they stay left-aligned after the title.
        LienzoTransparentPanel p = new LienzoTransparentPanel(new FormLayout("150px, 5px, 50px, 5px, 50px, fill:pref:grow", "20px"));
        p.add(label, CC.xy(1, 1));
        p.add(rbOn, CC.xy(3, 1));
        p.add(rbOff, CC.xy(5, 1));

        return p;
    }

    /**
     * The content row is height minus 20, so the block totals height. The language call passes
     * 100, giving rows of 20px and 80px that fill the dialog's 100px row 14. The list is wrapped
     * in a scroll pane spanning both rows, so a long list scrolls instead of growing the block.
     */
    private LienzoTransparentPanel prepareListPanel(LienzoLabel title, LienzoList list, int height) {
        LienzoTransparentPanel p = new LienzoTransparentPanel(new FormLayout("150px, 5px, fill:pref:grow", "20px, " + (height - 20) + "px"));
        p.add(title, CC.xy(1, 1));
        p.add(new LienzoScrollPane(list), CC.xywh(3, 1, 1, 2));

        return p;
    }

    private LienzoTransparentPanel prepareButtonPanel() {
        // The growing first column pushes the two 40px buttons to the right edge, cancel to the
        // left of save with a 2px gap between them.
        LienzoTransparentPanel p = new LienzoTransparentPanel(new FormLayout("fill:pref:grow, 40px, 2px, 40px", "40px"));
        p.add(bCancel, CC.xy(2, 1));
        p.add(bSave, CC.xy(4, 1));

        return p;
    }

    private LienzoTransparentPanel prepareScrollSpeed(LienzoLabel title, JSlider slider) {
        // Sliders get a fixed 200px width after the title column.
        LienzoTransparentPanel p = new LienzoTransparentPanel(new FormLayout("150px, 5px, 200px, fill:pref:grow", "20px"));
        p.add(title, CC.xy(1, 1));
        p.add(slider, CC.xy(3, 1));

        return p;
    }

    private LienzoTransparentPanel prepareToolTipPanel() {
        // Three 90px columns hold the tool-tip options in the order all, middle, minimum.
        LienzoTransparentPanel p = new LienzoTransparentPanel(new FormLayout("150px, 5px, 90px, 5px, 90px, 5px, 90px, fill:pref:grow", "20px"));
        p.add(lToolTipTitle, CC.xy(1, 1));
        p.add(rbToolTipAll, CC.xy(3, 1));
        p.add(rbToolTipMiddle, CC.xy(5, 1));
        p.add(rbToolTipMedium, CC.xy(7, 1));

        return p;
    }

    /**
     * @return the lTitle
     */
    public LienzoLabel getlTitle() {
        return lTitle;
    }

    /**
     * @return the lWindowedTitle
     */
    public LienzoLabel getlWindowedTitle() {
        return lWindowedTitle;
    }

    /**
     * @return the rbWindowedOn
     */
    public LienzoRadioButton getRbWindowedOn() {
        return rbWindowedOn;
    }

    /**
     * @return the rbWindowedOff
     */
    public LienzoRadioButton getRbWindowedOff() {
        return rbWindowedOff;
    }

    /**
     * @return the lDegugTitle
     */
    public LienzoLabel getlDegugTitle() {
        return lDegugTitle;
    }

    /**
     * @return the rbDebugOn
     */
    public LienzoRadioButton getRbDebugOn() {
        return rbDebugOn;
    }

    /**
     * @return the rbDebugOff
     */
    public LienzoRadioButton getRbDebugOff() {
        return rbDebugOff;
    }

    /**
     * @return the lLanguageTitle
     */
    public LienzoLabel getlLanguageTitle() {
        return lLanguageTitle;
    }

    /**
     * @return the lmLanguage
     */
    public DefaultListModel<LienzoEntityLanguage> getLmLanguage() {
        // The controller clears and refills this model on reload and reads from it by the list's
        // selected index on save.
        return lmLanguage;
    }

    /**
     * @return the lLanguage
     */
    public LienzoList<LienzoEntityLanguage> getlLanguage() {
        // Used for setSelectedValue on reload and for the selected index on save.
        return lLanguage;
    }

    /**
     * @return the lKeyAssignmentTitle
     */
    public LienzoLabel getlKeyAssignmentTitle() {
        return lKeyAssignmentTitle;
    }

    /**
     * @return the keyAssignmentPanel
     */
    public LienzoKeyAssignmentsPanel getKeyAssignmentPanel() {
        return keyAssignmentPanel;
    }

    /**
     * @return the bSave
     */
    public LienzoButton getbSave() {
        return bSave;
    }

    /**
     * @return the bCancel
     */
    public LienzoButton getbCancel() {
        return bCancel;
    }

    /**
     * @return the bgWindowed
     */
    public ButtonGroup getBgWindowed() {
        return bgWindowed;
    }

    /**
     * @return the bgDebug
     */
    public ButtonGroup getBgDebug() {
        return bgDebug;
    }

    /**
     * @return the lScrollSpeedMouse
     */
    public LienzoLabel getlScrollSpeedMouse() {
        return lScrollSpeedMouse;
    }

    /**
     * @return the sliderModelMouse
     */
    public DefaultBoundedRangeModel getSliderModelMouse() {
        // The controller sets the stored mouse speed here on reload and reads it back on save, and
        // the slider follows the model.
        return sliderModelMouse;
    }

    /**
     * @return the sliderScrollSpeedMouse
     */
    public JSlider getSliderScrollSpeedMouse() {
        return sliderScrollSpeedMouse;
    }

    /**
     * @return the lScrollSpeedKey
     */
    public LienzoLabel getlScrollSpeedKey() {
        return lScrollSpeedKey;
    }

    /**
     * @return the sliderModelKey
     */
    public DefaultBoundedRangeModel getSliderModelKey() {
        return sliderModelKey;
    }

    /**
     * @return the sliderScrollSpeedKey
     */
    public JSlider getSliderScrollSpeedKey() {
        return sliderScrollSpeedKey;
    }

    /**
     * @return the lToolTipTitle
     */
    public LienzoLabel getlToolTipTitle() {
        return lToolTipTitle;
    }

    /**
     * @return the rbToolTipAll
     */
    public LienzoRadioButton getRbToolTipAll() {
        return rbToolTipAll;
    }

    /**
     * @return the rbToolTipMiddle
     */
    public LienzoRadioButton getRbToolTipMiddle() {
        return rbToolTipMiddle;
    }

    /**
     * @return the rbToolTipMedium
     */
    public LienzoRadioButton getRbToolTipMedium() {
        // Selected on reload when the stored tool-tip level is 3. Saving with it selected writes
        // 3.
        return rbToolTipMedium;
    }

    /**
     * @return the bgToolTip
     */
    public ButtonGroup getBgToolTip() {
        return bgToolTip;
    }

}
