package lienzo.game.hud.citymanager;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import lienzo.engine.LienzoColor;
import lienzo.engine.userinterface.panel.LienzoImagePanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.main.LienzoDataHandler;
import lienzo.toolkit.LienzoStringToolkit;

/**
 * In diesem Panel werden die Informationen der Stadt dargestellt,
 * z. B. Bevölkerung, Güter wie die Verpflegung, Ausbau und Beauftragung.
 */
@SuppressWarnings("serial")
public class LienzoCityManagerInfoPanel extends LienzoTransparentPanel {
    /* Stadt -- City */
    /**
     * Bildpanel, auf welchem das Bild der Stadt angezeigt wird.
     */
    private final LienzoImagePanel impCity = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("city").getImage(), 40, 40);
    /**
     * Bildpanel, auf welchem das Bild des Stadtverhaltens dargestellt wird.
     */
    private final LienzoImagePanel impCityBehavior = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("signBehavior").getImage(), 40, 40);
    /**
     * Bildpanel für die Art des Stadtverhaltens, anfangs mit einem Fragezeichen.
     */
    private final LienzoImagePanel impCityBehaviorType = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("signQuestionmark").getImage(), 40, 40);
    /**
     * Bildpanel, auf welchem das Meinungsbild der Stadt gegenüber des Spielers angezeigt wird.
     */
    private final LienzoImagePanel impPlayerOpinion = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("signOpinion").getImage(), 40, 40);
    /**
     * Anzeigefeld für die Höhe der Meinung in der Stadt gegenüber des Spielers.
     */
    private final LienzoLabel lCityOpinionCount = new LienzoLabel("0");
    /**
     * Anzeigefeld für die Änderung der Meinung in der Stadt gegenüber des Spielers.
     */
    private final LienzoLabel lCityOpinionModifier = new LienzoLabel("0");
    /**
     * Bildpanel, auf welchem das Beziehungsbild der Stadt gegenüber des Spielers angezeigt wird.
     */
    private final LienzoImagePanel impDiplomaticalRelationPlayer = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("signDiplomacy").getImage(), 40, 40);
    /**
     * Bildpanel für die Art der Beziehung der Stadt gegenüber des Spielers, anfangs mit einem Fragezeichen.
     */
    private final LienzoImagePanel impDiplomaticRelationToPlayerType = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("signQuestionmark").getImage(), 40, 40);
    /** 
     * Bildpanel, auf welchem das Bild der Stadtbevölkerung angezeigt wird.
     */
    private final LienzoImagePanel impInhabitants = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("signInhabitants").getImage(), 40, 40);
    /**
     * Zählerfeld für die Anzahl an Stadtbewohnern.
     */
    private final LienzoLabel lInhabitantsCount = new LienzoLabel("0");
    /**
     * Bildpanel, auf welchem das Bild der Moral der Stadtbevölkerung gezeigt wird.
     */
    private final LienzoImagePanel impMoral = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("signMoral").getImage(), 40, 40);
    /**
     * Anzeigefeld für die Höhe des Moralwertes der Stadtbewohner.
     */
    private final LienzoLabel lMoralCount = new LienzoLabel("0");
    /**
     * Bildpanel, auf welchem das Bild für das Aufruhrrisiko der Stadtbevölkerung angezeigt wird.
     */
    private final LienzoImagePanel impRevoltChance = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("signWinBattle").getImage(), 40, 40);
    /**
     * Anzeigefeld für die Chance, dass die Stadtbevölkerung einen Aufruhr startet.
     */
    private final LienzoLabel lRevoltChanceCounter = new LienzoLabel("0");
    /**
     * Anzeigefeld für die Änderung des Aufruhrwertes.
     */
    private final LienzoLabel lRevoltChanceModifier = new LienzoLabel("0");
    
    /* Güter -- Goods */
    /**
     * Bildpanel vor der Reihe der Güter.
     */
    private final LienzoImagePanel impGoods = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("signQuestionmark").getImage(), 40, 40);
    /**
     * Bildpanel, welches das Bild für die Verpflegung anzeigt.
     */
    private final LienzoImagePanel impSupplies = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("goodsSupplies").getImage(), 40, 40);
    /**
     * Anzeigefeld für die Höhe der Verpflegung der Stadt.
     */
    private final LienzoLabel lSupplies = new LienzoLabel("0");
    /**
     * Anzeigefeld für die Veränderung an Verpflegung.
     */
    private final LienzoLabel lSuppliesChange = new LienzoLabel(LienzoStringToolkit.colorValueHTML(0));
    /**
     * Bildpanel, welches das Bild für die Ausrüstung anzeigt.
     */
    private final LienzoImagePanel impEquipment = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("goodsEquipment").getImage(), 40, 40);
    /**
     * Anzeigefeld für die Höhe der Ausrüstung der Stadt.
     */
    private final LienzoLabel lEquipment = new LienzoLabel("0");
    /**
     * Anzeigefeld für die Veränderung an Ausrüstung.
     */
    private final LienzoLabel lEquipmentChange = new LienzoLabel(LienzoStringToolkit.colorValueHTML(0));
    /**
     * Bildpanel, welches das Bild für die Wertgegenstände anzeigt.
     */
    private final LienzoImagePanel impValuables = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("goodsValuables").getImage(), 40, 40);
    /**
     * Anzeigefeld für die Höhe der Wertgegenstände der Stadt.
     */
    private final LienzoLabel lValuables = new LienzoLabel("0");
    /**
     * Anzeigefeld für die Veränderung der Wertgegenstände.
     */
    private final LienzoLabel lValuablesChange = new LienzoLabel(LienzoStringToolkit.colorValueHTML(0));
    
    /**
     * Bildpanel, welches das Bild für das Cacao anzeigt.
     */
    private final LienzoImagePanel impCacao = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("goodsCacao").getImage(), 40, 40);
    /**
     * Anzeigefeld für die Höhe des Cacaos in der Stadt.
     */
    private final LienzoLabel lCacao = new LienzoLabel("0");
    /**
     * Anzeigefeld für die Änderung an Cacao.
     */
    private final LienzoLabel lCacaoChange = new LienzoLabel(LienzoStringToolkit.colorValueHTML(0));
    /**
     * Bildpanel, welches das Bild für den Quetzal anzeigt.
     */
    private final LienzoImagePanel impQuetzal = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("goodsQuetzal").getImage(), 40, 40);
    /**
     * Anzeigefeld für die Höhe des Quetzals in der Stadt.
     */
    private final LienzoLabel lQuetzal = new LienzoLabel("0");
    /**
     * Anzeigefeld für die Veränderung an Quetzal.
     */
    private final LienzoLabel lQuetzalChange = new LienzoLabel(LienzoStringToolkit.colorValueHTML(0));
    
    /**
     * Bildpanel, auf welchem die Verbesserung angezeigt wird.
     */
    private final LienzoImagePanel impUpgrading = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("signUpgrade").getImage(), 40, 40);
    /**
     * Fortschrittsanzeige für die derzeitige Verbesserung der Stadt.
     */
    private final DefaultBoundedRangeModel pbmUpgrading = new DefaultBoundedRangeModel();
    /**
     * The bar is built on the model held in pbmUpgrading. Values set through getPbmUpgrading()
     * show up on this bar directly. A no-argument DefaultBoundedRangeModel starts at value 0
     * within the range 0 to 100.
     */
    private final JProgressBar pbUpgrading = new JProgressBar(pbmUpgrading);
    /**
     * Häkchen neben der Fortschrittsanzeige der Verbesserung, anfangs ausgeblendet.
     */
    private final LienzoImagePanel impUpgradingPossible = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("signCheck").getImage(), 40, 40);
    /**
     * Bildpanel, auf welchem die Beauftragung der Stadt angezeigt wird.
     */
    private final LienzoImagePanel impMissionedCity = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("signMissionedCity").getImage(), 40, 40);
    /**
     * Fortschrittsanzeige für die Beauftragung der Stadt.
     */
    private final DefaultBoundedRangeModel pbmMissionedCity = new DefaultBoundedRangeModel();
    /**
     * This bar shares pbmMissionedCity the same way, so mission progress is driven through
     * getPbmMissionedCity().
     */
    private final JProgressBar pbMissionedCity = new JProgressBar(pbmMissionedCity);
    /**
     * Häkchen neben der Fortschrittsanzeige der Beauftragung, anfangs ausgeblendet.
     */
    private final LienzoImagePanel impMissionCityCheck = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("signCheck").getImage(), 40, 40);    
    
    /**
     * Standard-Konstruktor.
     */
    public LienzoCityManagerInfoPanel() {
        // The outer grid is two 156px columns split by a 4px gap (316px wide), and every section
        // spans all three with xyw(…, 3). The eleven rows hold six 40px content rows at the odd
        // indices 1 to 11, with 5, 10, 5, 10 and 2px gaps between them. That makes 240 + 32 =
        // 272px in all. A new section needs a new gap row and a new content row here, or its xyw
        // row index will point past the grid.
        super(new FormLayout("156px, 4px, 156px", 
                "40px, 5px, 40px, 10px, 40px, 5px, 40px, 10px, 40px, 2px, 40px"));
        // init() runs in the constructor body and not earlier because the field initializers only
        // run after super(...) returns. Before that, every panel and label would still be null.
        init();
    }
    
    /**
     * Initialisiert die Elemente des Panels.
     */
    private void init() {
        // Häkchen sind zunächst ausgeblendet.
        this.impUpgradingPossible.setVisible(false);
        // The check marks start hidden, but their cells are still created in prepareDefaultPanel.
        // Making them visible later fills the reserved 40px column without moving the progress
        // bars.
        this.impMissionCityCheck.setVisible(false);

        // Fortschrittsanzeige bei der Mission der Stadt.
        this.pbMissionedCity.setBackground(LienzoColor.UI_BACKGROUND);
        // On a JProgressBar the foreground is the colour of the filled part. Using the border
        // colour makes the fill match the 1px outline set below.
        this.pbMissionedCity.setForeground(LienzoColor.UI_BORDER_COLOR);
        this.pbMissionedCity.setBorder(BorderFactory.createLineBorder(LienzoColor.UI_BORDER_COLOR, 1));
        
        // Fortschrittsanzeige bei dem Ausbau der Stadt.
        this.pbUpgrading.setBackground(LienzoColor.UI_BACKGROUND);
        // The upgrade bar gets the same colours and border as the mission bar, so both progress
        // rows look alike.
        this.pbUpgrading.setForeground(LienzoColor.UI_BORDER_COLOR);
        this.pbUpgrading.setBorder(BorderFactory.createLineBorder(LienzoColor.UI_BORDER_COLOR, 1));
        
        // Components are added only after the check marks are hidden and the bars are styled, so
        // each component is configured before it enters the layout.
        addComponents();
    }
    
    /**
     * Fügt die Darstellungskomponenten zu diesem Panel hinzu.
     */
    private void addComponents() {
        // Stadt mit Angaben bzgl. ihrer Laune und ihres Verhaltens
        super.add(prepareInfoPanel(this.impCity, 
                prepareDefaultPanel(this.impCityBehavior, this.impCityBehaviorType, null), 
                prepareDefaultPanel(this.impDiplomaticalRelationPlayer, this.impDiplomaticRelationToPlayerType, null), 
                prepareTextPanel(this.impPlayerOpinion, this.lCityOpinionCount, this.lCityOpinionModifier)), CC.xyw(1, 1, 3));

        // Bevölkerungsangaben
        super.add(prepareInfoPanel(null,
                prepareTextPanel(this.impInhabitants, this.lInhabitantsCount, null),
                prepareTextPanel(this.impMoral, this.lMoralCount, null),
                prepareTextPanel(this.impRevoltChance, this.lRevoltChanceCounter, this.lRevoltChanceModifier)), CC.xyw(1, 3, 3));
        
        // Goods
        super.add(prepareDefaultPanel(this.impGoods, prepareGoodsPanel(), null), CC.xyw(1, 5, 3));
        
        // additional Goods
        super.add(prepareBottomGoodsPanel(), CC.xyw(1, 7, 3));
        
        // Upgrading (Ausbau)
        super.add(prepareDefaultPanel(this.impUpgrading, this.pbUpgrading, this.impUpgradingPossible), CC.xyw(1, 9, 3));
        
        // Mission
        super.add(prepareDefaultPanel(this.impMissionedCity, this.pbMissionedCity, this.impMissionCityCheck), CC.xyw(1, 11, 3));
    }
    
    /**
     * Vorbereitung des TransparentPanels welche aus dem impPanel, prefGrowPanel und optional backImage besteht.
     * 
     * @param impPanel Erste Spalte des FormLayouts.
     * @param prefGrowPanel Komponente in der mittleren, wachsenden Spalte.
     * @param backImage Optionales Bild in der letzten Spalte.
     * @return Erstelltes Layout.
     */
    private LienzoTransparentPanel prepareDefaultPanel(LienzoImagePanel impPanel, Component prefGrowPanel, LienzoImagePanel backImage) {
        // The 10/20/10 rows give a total height of 40px. The icon spans all three rows, while the
        // middle component sits only in the 20px band, centred with 10px above and below. A
        // progress bar placed here is therefore 20px high.
        LienzoTransparentPanel result = new LienzoTransparentPanel(new FormLayout("40px, 2px, fill:pref:grow, 2px, 40px", "10px, 20px, 10px"));
        result.add(impPanel, CC.xywh(1, 1, 1, 3));
        
        // The grow column takes what the two 40px icon columns and the 2px gaps leave. Inside the
        // 316px outer width that is 316 - 84 = 232px.
        result.add(prefGrowPanel, CC.xy(3, 2));
        
        // With no back image, column 5 stays empty but keeps its 40px. The middle column therefore
        // has the same width with or without a check mark.
        if(backImage != null)
            result.add(backImage, CC.xywh(5, 1, 1, 3));
        
        return result;
    }
    
    /**
     * Vorbereitung des TransparentPanels welche aus dem impPanel, prefGrowPanel und optional backImage besteht.
     * @param impPanel  Erste Spalte des FormLayouts
     * @param prefGrowPanel Panel in der mittleren, wachsenden Spalte
     * @param backImage Optionales Bild in der letzten Spalte
     * @return Erstelltes Layout
     */
    private LienzoTransparentPanel prepareDefaultPanel(LienzoImagePanel impPanel, JPanel prefGrowPanel, LienzoImagePanel backImage) {
        // Java picks this overload only when the middle argument's static type is a JPanel. A
        // JProgressBar is not a JPanel, so the upgrade and mission bars use the Component overload
        // with the 10/20/10 rows. Here there is a single 40px row, so the middle panel gets the
        // full icon height.
        LienzoTransparentPanel result = new LienzoTransparentPanel(new FormLayout("40px, 2px, fill:pref:grow, 2px, 40px", "40px"));
        result.add(impPanel, CC.xy(1, 1));
        result.add(prefGrowPanel, CC.xy(3, 1));
        
        // Null leaves column 5 empty, which keeps the middle width the same as in rows that show
        // an image.
        if(backImage != null)
            result.add(backImage, CC.xywh(5, 1, 1, 3));
        
        return result;
    }
    
    /**
     * Vorbereitung des TransparentPanels mit optionalem impPanel und drei weiteren Panels.
     * @param impPanel Erste Spalte des FormLayouts, darf null sein
     * @param firstPanel Fügt das 1. TransparentPanel ein
     * @param secondPanel  Fügt das 2. TransparentPanel ein
     * @param thirdPanel Fügt das 3. TransparentPanel ein
     * @return Erstelltes Layout
     */
    private LienzoTransparentPanel prepareInfoPanel(LienzoImagePanel impPanel, LienzoTransparentPanel firstPanel, LienzoTransparentPanel secondPanel, LienzoTransparentPanel thirdPanel) {
        // The 40 + 2px lead and the 80px cells separated by 10px put the three sub-panels at x =
        // 42, 132 and 222. These are the same offsets the goods rows use, so all rows line up in
        // columns.
        LienzoTransparentPanel result = new LienzoTransparentPanel(new FormLayout("40px, 2px, 80px, 10px, 80px, 10px, 80px, fill:pref:grow", "40px"));
        
        // With a null image, column 1 stays empty but keeps its 40px. The population row therefore
        // lines up under the city row, which has an icon.
        if(impPanel != null ) result.add(impPanel, CC.xy(1, 1));
        
        result.add(firstPanel, CC.xy(3, 1));
        result.add(secondPanel, CC.xy(5, 1));
        result.add(thirdPanel, CC.xy(7, 1));
        
        return result;
    }
    
    /**
     * Vorbereitung des Goods TransparentPanels mit Verpflegung, Ausrüstung und Wertgegenständen.
     * @return Erstelltes Layout
     */
    private LienzoTransparentPanel prepareGoodsPanel() {
        // This panel sits in the middle column of a default panel, right after a 40px icon and a
        // 2px gap. So its 80px cells land at x = 42, 132 and 222 in the section, like the info
        // rows.
        LienzoTransparentPanel result = new LienzoTransparentPanel(new FormLayout("80px, 10px, 80px, 10px, 80px, fill:pref:grow", "40px"));

        // The goods appear left to right in this order: supplies, equipment, valuables. Each cell
        // shows the stock above its change.
        result.add(prepareTextPanel(this.impSupplies, this.lSupplies, this.lSuppliesChange), CC.xy(1, 1));
        result.add(prepareTextPanel(this.impEquipment, this.lEquipment, this.lEquipmentChange), CC.xy(3, 1));
        result.add(prepareTextPanel(this.impValuables, this.lValuables, this.lValuablesChange), CC.xy(5, 1));
        
        return result;
    }
    
    /**
     * Vorbereitung des Goods TransparentPanels mit Cacao und Quetzal.
     * 
     * @return Erstelltes Layout
     */
    private LienzoTransparentPanel prepareBottomGoodsPanel () {
        // The 42px leading column (40 + 2) is left empty on purpose. It mirrors the impGoods icon
        // and its gap in the goods row above, so cacao starts at x = 42 under supplies and quetzal
        // at x = 132 (42 + 80 + 10) under equipment.
        LienzoTransparentPanel result = new LienzoTransparentPanel(new FormLayout("40px, 2px, 80px, 10px, 80px, fill:pref:grow", "40px"));

        // Cacao and quetzal use the same text panel as the goods above: the stock on top and the
        // change below.
        result.add(prepareTextPanel(this.impCacao, this.lCacao, this.lCacaoChange), CC.xy(3, 1));
        result.add(prepareTextPanel(this.impQuetzal, this.lQuetzal, this.lQuetzalChange), CC.xy(5, 1));
        
        return result;
    }
    
    /**
     * Vorbereitung des TransparentPanels aus einem Bild und einem oder zwei Labels.
     * 
     * @param impPanel Erste Spalte des FormLayouts
     * @param topPanel Label in der oberen Zeile
     * @param bottomPanel Optionales Label in der unteren Zeile
     * @return Erstelltes Layout
     */
    private LienzoTransparentPanel prepareTextPanel(LienzoImagePanel impPanel, LienzoLabel topPanel, LienzoLabel bottomPanel) {
        // The icon takes 40px, then 5px of gap, and the trailing 2px keeps the text off the cell
        // edge. In an 80px cell the label column gets 80 - 47 = 33px. Each label is 20px high,
        // which is half the icon.
        LienzoTransparentPanel result = new LienzoTransparentPanel(new FormLayout("40px, 5px, fill:pref:grow, 2px", "20px, 20px"));
        // The icon spans both 20px rows, so it is as tall as the two labels together.
        result.add(impPanel, CC.xywh(1, 1, 1, 2));
        
        result.add(topPanel, CC.xy(3, 1));
        
        // When there is no second label, the lower 20px row stays empty and the single value stays
        // in the upper half beside the icon. It is not centred.
        if(bottomPanel != null)
            result.add(bottomPanel, CC.xy(3, 2));
        
        return result;
    }
    
    /**
     * Vorbereitung des TooTipText mit den Elementen impCityBehavior, impCityBehaviorType
     * 
     * @param behavior StringText wird eingetragen.
     */
    public void changeToolTipTextBehavior(String behavior) {
        // The "<html>" prefix makes Swing render the tooltip as HTML: a bold heading, then
        // "<label>: <value>" after a line break. The value string is inserted as it is, so any
        // markup it contains is rendered too.
        String behaviourText = new StringBuilder().append("<html><body><b>")
                .append(LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_behavior"))
                .append("</b><br>")
                .append(LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_behavior"))
                .append(": ")
                .append(behavior)
                .append("</body></html>")
                .toString();
        
        // The same HTML goes to the behaviour icon and to the behaviour-type icon, so hovering
        // either one shows it.
        prepareToolTipText(this.impCityBehavior, this.impCityBehaviorType, behaviourText);
    }
    
    /**
     * Vorbereitung des TooTipText mit den Elementen impDiplomaticalRelationPlayer, impDiplomaticRelationToPlayerType
     * 
     * @param relation StringText wird eingetragen.
     */
    public void changeToolTipTextRelation(String relation) {
        String diplomaticRelationText = new StringBuilder().append("<html><body><b>")
            .append(LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_relation"))
            .append("</b><br>")
            .append(LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_relation_type"))
            .append(": ")
            .append(relation)
            .append("</body></html>")
            .toString();
        
        // Sets the text on both diplomacy icons. The type icon starts with a question-mark image
        // until the caller replaces it.
        prepareToolTipText(this.impDiplomaticalRelationPlayer, this.impDiplomaticRelationToPlayerType, diplomaticRelationText);
    }
    
    /**
     * Setzt den TooTipText für zwei Bildpanels.
     * 
     * @param impPanel Erstes Bildpanel
     * @param backImage Zweites Bildpanel
     * @param toolTipText StringText wird eingetragen
     */
    private void prepareToolTipText(LienzoImagePanel impPanel, LienzoImagePanel backImage, String toolTipText) {
        impPanel.setToolTipText(toolTipText);
        // Both image panels receive identical text. This overload is used for the icon pairs of
        // the behaviour row and the diplomacy row.
        backImage.setToolTipText(toolTipText);
    }
    
    /**
     * Vorbereitung des TooTipText mit den Elementen impRevoltChance, lRevoltChanceCounter
     * 
     * @param revoltRisk StringText wird eingetragen
     */
    public void prepareTooTipTextRevolt(String revoltRisk) {
        String revoltRiskText = new StringBuilder().append("<html><body><b>")
                .append(LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_revoltrisk"))
                .append("</b><br>")
                .append(LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_revoltrisk"))
                .append(": ")
                .append(revoltRisk)
                .append("</body></html>")
                .toString();
        
        // Only the icon and the counter label get this text. The modifier label is passed as null
        // here, so its tooltip is not set by this method.
        prepareTooTipText(this.impRevoltChance, this.lRevoltChanceCounter, null, revoltRiskText);
    }
    
    /**
     * Vorbereitung des TooTipText mit den Elementen impMoral, lMoralCount
     * 
     * @param moral StringText wird eingetragen
     */
    public void prepareTooTipTextMoral(String moral) {
        String moralText = new StringBuilder().append("<html><body><b>")
                .append(LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_moral"))
                .append("</b><br>")
                .append(LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_moral"))
                .append(": ")
                .append(moral)
                .append("</body></html>")
                .toString();
        
        // Moral has no modifier label, so only the icon and the count get the text.
        prepareTooTipText(this.impMoral, this.lMoralCount, null, moralText);
    }
    
    /**
     * Vorbereitung des TooTipText mit den Elementen impPlayerOpinion, lCityOpinionCount, lCityOpinionModifier
     * 
     * @param opinion StringText wird eingetragen
     * @param opinionChange StringText wird eingetragen
     */
    public void prepareTooTipTextOpinion(String opinion, String opinionChange) {
        // The opinion tooltip has two value lines, the current opinion and its change, separated
        // by "<br>".
        String opinionText = new StringBuilder().append("<html><body><b>")
                .append(LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_opinion"))
                .append("</b><br>")
                .append(LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_opinion"))
                .append(": ")
                .append(opinion)
                .append("<br>")
                .append(LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_opinion_change"))
                .append(": ")
                .append(opinionChange)
                .append("</body></html>")
                .toString();
        
        // All three parts of the opinion entry get the text: the icon, the count and the modifier.
        prepareTooTipText(this.impPlayerOpinion, this.lCityOpinionCount, this.lCityOpinionModifier, opinionText);
    }
    
    /**
     * Vorbereitung des TooTipText mit den Elementen impInhabitants, lInhabitantsCount
     * 
     * @param inhabitantSize StringText wird eingetragen
     */
    public void prepareTooTipTextInhabitants(String inhabitantSize) {
        String moralText = new StringBuilder().append("<html><body><b>")
                .append(LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_inhabitants"))
                .append("</b><br>")
                .append(LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_inhabitants"))
                .append(": ")
                .append(inhabitantSize)
                .append("</body></html>")
                .toString();
        
        // Population has no change label, so null is passed for the bottom label.
        prepareTooTipText(this.impInhabitants, this.lInhabitantsCount, null, moralText);
    }
    
    /**
     * Vorbereitung des TooTipText mit den Elementen impSupplies, lSupplies, lSuppliesChange
     * 
     * @param supplies StringText wird eingetragen
     * @param suppliesChange StringText wird eingetragen
     */
    public void prepareTooTipTextSupplies(String supplies, String suppliesChange) {
        String suppliesText = new StringBuilder().append("<html><body><b>")
                .append(LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_supplies"))
                .append("</b><br>")
                .append(LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_supplies"))
                .append(": ")
                .append(supplies)
                .append("<br>")
                .append(LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_supplies_change"))
                .append(": ")
                .append(suppliesChange)
                .append("</body></html>")
                .toString();
        
        // The goods tooltips follow one scheme: a heading, the stock, then its change. The text
        // goes to the icon and to both labels of that good.
        prepareTooTipText(this.impSupplies, this.lSupplies, this.lSuppliesChange, suppliesText);
    }
    
    /**
     * Vorbereitung des TooTipText mit den Elementen impEquipment, lEquipment, lEquipmentChange
     * @param equipment StringText wird eingetragen
     * @param equipmentChange StringText wird eingetragen
     */
    public void prepareTooTipTextEquipment(String equipment, String equipmentChange) {
        String suppliesText = new StringBuilder().append("<html><body><b>")
                .append(LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_equipment"))
                .append("</b><br>")
                .append(LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_equipment"))
                .append(": ")
                .append(equipment)
                .append("<br>")
                .append(LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_equipment_change"))
                .append(": ")
                .append(equipmentChange)
                .append("</body></html>")
                .toString();
        
        prepareTooTipText(this.impEquipment, this.lEquipment, this.lEquipmentChange, suppliesText);
    }
    
    /**
     * Vorbereitung des TooTipText mit den Elementen impValuables, lValuables, lValuablesChange
     * @param valuables StringText wird eingetragen
     * @param valuablesChange StringText wird eingetragen
     */
    public void prepareTooTipTextValuables(String valuables, String valuablesChange) {
        String suppliesText = new StringBuilder().append("<html><body><b>")
                .append(LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_valuables"))
                .append("</b><br>")
                .append(LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_valuables"))
                .append(": ")
                .append(valuables)
                .append("<br>")
                .append(LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_valuables_change"))
                .append(": ")
                .append(valuablesChange)
                .append("</body></html>")
                .toString();
        
        prepareTooTipText(this.impValuables, this.lValuables, this.lValuablesChange, suppliesText);
    }
    
    /**
     * Vorbereitung des TooTipText mit den Elementen impCacao, lCacao, lCacaoChange
     * @param cacao StringText wird eingetragen
     * @param cacaoChange StringText wird eingetragen
     */
    public void prepareTooTipTextCacao(String cacao, String cacaoChange) {
        String suppliesText = new StringBuilder().append("<html><body><b>")
                .append(LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_cacao"))
                .append("</b><br>")
                .append(LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_cacao"))
                .append(": ")
                .append(cacao)
                .append("<br>")
                .append(LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_cacao_change"))
                .append(": ")
                .append(cacaoChange)
                .append("</body></html>")
                .toString();
        
        prepareTooTipText(this.impCacao, this.lCacao, this.lCacaoChange, suppliesText);
    }
    
    /**
     * Vorbereitung des TooTipText mit den Elementen impQuetzal, lQuetzal, lQuetzalChange
     * @param quetzal StringText wird eingetragen
     * @param qutzalChange StringText wird eingetragen
     */
    public void prepareTooTipTextQuetzal(String quetzal, String qutzalChange) {
        String suppliesText = new StringBuilder().append("<html><body><b>")
                .append(LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_quetzal"))
                .append("</b><br>")
                .append(LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_quetzal"))
                .append(": ")
                .append(quetzal)
                .append("<br>")
                .append(LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_quetzal_change"))
                .append(": ")
                .append(qutzalChange)
                .append("</body></html>")
                .toString();
        
        prepareTooTipText(this.impQuetzal, this.lQuetzal, this.lQuetzalChange, suppliesText);
    }
    
    /**
     * Vorbereitung des TooTipText mit den Elementen imgPanel, labelTop, labelBottom
     * 
     * @param imgPanel TooTipText mit dem Label imgPanel
     * @param labelTop TooTipText mit dem Label labelTop
     * @param labelBottom TooTipText mit dem Label labelBottom, darf null sein
     * @param toolTipText StringText wird eingetragen
     */
    private void prepareTooTipText (LienzoImagePanel imgPanel, LienzoLabel labelTop, LienzoLabel labelBottom, String toolTipText) {
        imgPanel.setToolTipText(toolTipText);
        labelTop.setToolTipText(toolTipText);
        
        // A null bottom label is skipped, which serves the entries that show a single value.
        if(labelBottom != null)
            labelBottom.setToolTipText(toolTipText);
    }
    
    /**
     * Vorbereitung des TooTipText mit den Elementen impUpgrading, pbUpgrading
     * @param upgradingTime StringText wird eingetragen
     */
    public void prepareTooTipTextUpgrading(String upgradingTime) {
        // The upgrade tooltip shows a heading and one state line with the value passed in.
        String upgradingText = new StringBuilder().append("<html><body><b>")
            .append(LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_upgrading"))
            .append("</b><br>")
            .append(LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_upgrading_state"))
            .append(": ")
            .append(upgradingTime)
            .append("</body></html>")
            .toString();
            
        // pbUpgrading is a JProgressBar, so this call resolves to the overload for an image and a
        // progress bar, not the one for two image panels.
        prepareToolTipText(this.impUpgrading, this.pbUpgrading, upgradingText);
    }
    
    /**
     * Vorbereitung des TooTipText mit den Elementen impMissionedCity, pbMissionedCity
     * @param missionTime StringText wird eingetragen
     */
    public void prepareTooTipTextMission(String missionTime) {
        String upgradingText = new StringBuilder().append("<html><body><b>")
                .append(LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_mission"))
                .append("</b><br>")
                .append(LienzoDataHandler.getUIDescriptionPlain("ui_settlement_management_mission_state"))
                .append(": ")
                .append(missionTime)
                .append("</body></html>")
                .toString();

        // The mission tooltip is applied to the mission icon and to its bar through the
        // progress-bar overload.
        prepareToolTipText(this.impMissionedCity, this.pbMissionedCity, upgradingText);
    }

    /**
     * Setzt den TooTipText für ein Bildpanel und eine Fortschrittsanzeige.
     * @param impPanel Bildpanel
     * @param progBar Fortschrittsanzeige
     * @param toolTipText StringText wird eingetragen
     */
    private void prepareToolTipText(LienzoImagePanel impPanel, JProgressBar progBar, String toolTipText) {
        impPanel.setToolTipText(toolTipText);
        // The check mark next to the bar does not get this tooltip. It only goes to the icon and
        // the bar.
        progBar.setToolTipText(toolTipText);
    }
    
    /**
     * Erhalte den Wert des Attributes 'impCityBehavior'.
     *
     * @return Wert des Attributes 'impCityBehavior'.
     */
    public LienzoImagePanel getImpCityBehavior() {
        return impCityBehavior;
    }
    
    /**
     * Erhalte den Wert des Attributes 'impCityBehaviorType'.
     *
     * @return Wert des Attributes 'impCityBehaviorType'.
     */
    public LienzoImagePanel getImpCityBehaviorType() {
        return impCityBehaviorType;
    }

    /**
     * Erhalte den Wert des Attributes 'impPlayerOpinion'.
     *
     * @return Wert des Attributes 'impPlayerOpinion'.
     */
    public LienzoImagePanel getImpPlayerOpinion() {
        return impPlayerOpinion;
    }

    /**
     * Erhalte den Wert des Attributes 'lCityOpinionCount'.
     *
     * @return Wert des Attributes 'lCityOpinionCount'.
     */
    public LienzoLabel getlCityOpinionCount() {
        return lCityOpinionCount;
    }

    /**
     * Erhalte den Wert des Attributes 'lCityOpinionModifier'.
     *
     * @return Wert des Attributes 'lCityOpinionModifier'.
     */
    public LienzoLabel getlCityOpinionModifier() {
        return lCityOpinionModifier;
    }

    /**
     * Erhalte den Wert des Attributes 'impDiplomaticalRelationPlayer'.
     *
     * @return Wert des Attributes 'impDiplomaticalRelationPlayer'.
     */
    public LienzoImagePanel getImpDiplomaticalRelationPlayer() {
        return impDiplomaticalRelationPlayer;
    }

    /**
     * Erhalte den Wert des Attributes 'impDiplomaticRelationToPlayerType'.
     *
     * @return Wert des Attributes 'impDiplomaticRelationToPlayerType'.
     */
    public LienzoImagePanel getImpDiplomaticRelationToPlayerType() {
        return impDiplomaticRelationToPlayerType;
    }

    /**
     * Erhalte den Wert des Attributes 'impInhabitants'.
     *
     * @return Wert des Attributes 'impInhabitants'.
     */
    public LienzoImagePanel getImpInhabitants() {
        return impInhabitants;
    }

    /**
     * Erhalte den Wert des Attributes 'lInhabitantsCount'.
     *
     * @return Wert des Attributes 'lInhabitantsCount'.
     */
    public LienzoLabel getlInhabitantsCount() {
        return lInhabitantsCount;
    }

    /**
     * Erhalte den Wert des Attributes 'impMoral'.
     *
     * @return Wert des Attributes 'impMoral'.
     */
    public LienzoImagePanel getImpMoral() {
        return impMoral;
    }

    /**
     * Erhalte den Wert des Attributes 'lMoralCount'.
     *
     * @return Wert des Attributes 'lMoralCount'.
     */
    public LienzoLabel getlMoralCount() {
        return lMoralCount;
    }

    /**
     * Erhalte den Wert des Attributes 'impUpgrading'.
     *
     * @return Wert des Attributes 'impUpgrading'.
     */
    public LienzoImagePanel getImpUpgrading() {
        return impUpgrading;
    }

    /**
     * Erhalte den Wert des Attributes 'pbUpgrading'.
     *
     * @return Wert des Attributes 'pbUpgrading'.
     */
    public JProgressBar getPbUpgrading() {
        return pbUpgrading;
    }

    /**
     * Erhalte den Wert des Attributes 'impUpgradingPossible'.
     *
     * @return Wert des Attributes 'impUpgradingPossible'.
     */
    public LienzoImagePanel getImpUpgradingPossible() {
        return impUpgradingPossible;
    }

    /**
     * Erhalte den Wert des Attributes 'impMissionedCity'.
     *
     * @return Wert des Attributes 'impMissionedCity'.
     */
    public LienzoImagePanel getImpMissionedCity() {
        return impMissionedCity;
    }

    /**
     * Erhalte den Wert des Attributes 'pbmUpgrading'.
     *
     * @return Wert des Attributes 'pbmUpgrading'.
     */
    public DefaultBoundedRangeModel getPbmUpgrading() {
        return pbmUpgrading;
    }

    /**
     * Erhalte den Wert des Attributes 'pbMissionedCity'.
     *
     * @return Wert des Attributes 'pbMissionedCity'.
     */
    public JProgressBar getPbMissionedCity() {
        return pbMissionedCity;
    }

    /**
     * Erhalte den Wert des Attributes 'pbmMissionedCity'.
     *
     * @return Wert des Attributes 'pbmMissionedCity'.
     */
    public DefaultBoundedRangeModel getPbmMissionedCity() {
        return pbmMissionedCity;
    }

    /**
     * Erhalte den Wert des Attributes 'impMissionCityCheck'.
     *
     * @return Wert des Attributes 'impMissionCityCheck'.
     */
    public LienzoImagePanel getImpMissionCityCheck() {
        return impMissionCityCheck;
    }

    /**
     * Erhalte den Wert des Attributes 'impGoods'.
     *
     * @return Wert des Attributes 'impGoods'.
     */
    public LienzoImagePanel getImpGoods() {
        return impGoods;
    }

    /**
     * Erhalte den Wert des Attributes 'lSupplies'.
     *
     * @return Wert des Attributes 'lSupplies'.
     */
    public LienzoLabel getlSupplies() {
        return lSupplies;
    }

    /**
     * Erhalte den Wert des Attributes 'lSuppliesChange'.
     *
     * @return Wert des Attributes 'lSuppliesChange'.
     */
    public LienzoLabel getlSuppliesChange() {
        return lSuppliesChange;
    }

    /**
     * Erhalte den Wert des Attributes 'lEquipment'.
     *
     * @return Wert des Attributes 'lEquipment'.
     */
    public LienzoLabel getlEquipment() {
        return lEquipment;
    }

    /**
     * Erhalte den Wert des Attributes 'lEquipmentChange'.
     *
     * @return Wert des Attributes 'lEquipmentChange'.
     */
    public LienzoLabel getlEquipmentChange() {
        return lEquipmentChange;
    }

    /**
     * Erhalte den Wert des Attributes 'impRevoltChance'.
     *
     * @return Wert des Attributes 'impRevoltChance'.
     */
    public LienzoImagePanel getImpRevoltChance() {
        return impRevoltChance;
    }

    /**
     * Erhalte den Wert des Attributes 'lRevoltChanceCounter'.
     *
     * @return Wert des Attributes 'lRevoltChanceCounter'.
     */
    public LienzoLabel getlRevoltChanceCounter() {
        return lRevoltChanceCounter;
    }

    /**
     * Erhalte den Wert des Attributes 'impEquipment'.
     *
     * @return Wert des Attributes 'impEquipment'.
     */
    public LienzoImagePanel getImpEquipment() {
        return impEquipment;
    }

    /**
     * Erhalte den Wert des Attributes 'impSupplies'.
     *
     * @return Wert des Attributes 'impSupplies'.
     */
    public LienzoImagePanel getImpSupplies() {
        return impSupplies;
    }

    /**
     * Erhalte den Wert des Attributes 'impValuables'.
     *
     * @return Wert des Attributes 'impValuables'.
     */
    public LienzoImagePanel getImpValuables() {
        return impValuables;
    }

    /**
     * Erhalte den Wert des Attributes 'lValuables'.
     *
     * @return Wert des Attributes 'lValuables'.
     */
    public LienzoLabel getlValuables() {
        return lValuables;
    }

    /**
     * Erhalte den Wert des Attributes 'lValuablesChange'.
     *
     * @return Wert des Attributes 'lValuablesChange'.
     */
    public LienzoLabel getlValuablesChange() {
        return lValuablesChange;
    }

    /**
     * Erhalte den Wert des Attributes 'impCacao'.
     *
     * @return Wert des Attributes 'impCacao'.
     */
    public LienzoImagePanel getImpCacao() {
        return impCacao;
    }

    /**
     * Erhalte den Wert des Attributes 'lCacao'.
     *
     * @return Wert des Attributes 'lCacao'.
     */
    public LienzoLabel getlCacao() {
        return lCacao;
    }

    /**
     * Erhalte den Wert des Attributes 'lCacaoChange'.
     *
     * @return Wert des Attributes 'lCacaoChange'.
     */
    public LienzoLabel getlCacaoChange() {
        return lCacaoChange;
    }

    /**
     * Erhalte den Wert des Attributes 'impQuetzal'.
     *
     * @return Wert des Attributes 'impQuetzal'.
     */
    public LienzoImagePanel getImpQuetzal() {
        return impQuetzal;
    }

    /**
     * Erhalte den Wert des Attributes 'lQuetzal'.
     *
     * @return Wert des Attributes 'lQuetzal'.
     */
    public LienzoLabel getlQuetzal() {
        return lQuetzal;
    }

    /**
     * Erhalte den Wert des Attributes 'lQuetzalChange'.
     *
     * @return Wert des Attributes 'lQuetzalChange'.
     */
    public LienzoLabel getlQuetzalChange() {
        return lQuetzalChange;
    }

    /**
     * Erhalte den Wert des Attributes 'lRevoltChanceModifier'.
     *
     * @return Wert des Attributes 'lRevoltChanceModifier'.
     */
    public LienzoLabel getlRevoltChanceModifier() {
        return lRevoltChanceModifier;
    }
 }
