package lienzo.factory.sessionfactory.panel;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Font;

import javax.swing.SwingConstants;

import lienzo.engine.userinterface.panel.LienzoScrollPane;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.main.LienzoDataHandler;

/**
 * This <code>{@link LienzoTransparentPanel}</code> contains all UI components of the
 * tutorial text panel at first start of a new session.
 *
 */
public class LienzoTutorialPanel extends LienzoTransparentPanel {

    /**
     * <code>{@link LienzoLabel}</code> instance for title of the text panel.
     */
    private final LienzoLabel lTitle = new LienzoLabel(LienzoDataHandler.getUIDescriptionPlain("ui_session_factory_tutorial_title"), SwingConstants.CENTER);
    /**
     * <code>{@link LienzoTransparentPanel}</code> instance for headline of settlements.
     */
    private final LienzoTutorialSettlementPanel settlementPanel = new LienzoTutorialSettlementPanel();
    /**
     * <code>{@link LienzoTransparentPanel}</code> instance for headline of plants.
     */
    private final LienzoTutorialPlantsPanel plantsPanel = new LienzoTutorialPlantsPanel();
    /**
     * <code>{@link LienzoTransparentPanel}</code> instance for headline of trade possibilities.
     */
    private final LienzoTutorialTradePanel tradePanel = new LienzoTutorialTradePanel();
    /**
     * <code>{@link LienzoTransparentPanel}</code> instance for headline of threads.
     */
    private final LienzoTutorialThreadPanel threadPanel = new LienzoTutorialThreadPanel();
    /**
     * <code>{@link LienzoTransparentPanel}</code> instance for headline of weather.
     */
    private final LienzoTutorialWeatherPanel weatherPanel = new LienzoTutorialWeatherPanel();
    /**
     * <code>{@link LienzoTransparentPanel}</code> instance for headline of war and diplomacy between settlements.
     */
    private final LienzoTutorialDiplomacyPanel diplomacyPanel = new LienzoTutorialDiplomacyPanel();
    /**
     * <code>{@link LienzoTransparentPanel}</code> instance for headline of ecological objects.
     */
    private final LienzoTutorialEcologyPanel ecologyPanel = new LienzoTutorialEcologyPanel();
    /**
     * <code>{@link LienzoTransparentPanel}</code> instance for headline of goods system.
     */
    private final LienzoTutorialRessourcePanel ressourcePanel = new LienzoTutorialRessourcePanel();

    /**
     * <code>{@link LienzoLabel}</code> instance for tutorial wish to the conquistador.
     */
    private final LienzoLabel lConquistador;

    /**
     * Constructor for a new tutorial panel for the first session.
     *
     * @param conqusistadorName Name of the conquistador
     */
    public LienzoTutorialPanel(String conqusistadorName) {
        // The single 540px column matches the centre column of LienzoSessionFactoryView. The 1px
        // rows pad the edges, and row 4 grows to hold the scrolling list.
        super(new FormLayout("540px", "1px, 40px, 10px, fill:1px:grow, 10px, 60px, 1px"));
        // HTML markup lets the name and greeting render as one centred paragraph.
        this.lConquistador = new LienzoLabel("<html><body><p align=\"center\">" + conqusistadorName + ", " + LienzoDataHandler.getUIDescriptionPlain("ui_session_factory_tutorial_conquistador") + "</p></body></html>", SwingConstants.CENTER);

        // If Arial is not installed, Java substitutes a default font, so sizes stay but the glyphs
        // may differ.
        this.lTitle.setFont(new Font("Arial", Font.BOLD, 25));
        this.lConquistador.setFont(new Font("Arial", Font.BOLD, 18));

        this.addComponents();
    }

    /**
     * Adds components to this panel.
     */
    private void addComponents() {
        super.add(this.lTitle, CC.xy(1, 2));
        // Only the middle list scrolls, while the title and greeting stay in place.
        super.add(new LienzoScrollPane(this.prepareTutorialPanels()), CC.xy(1, 4));
        super.add(this.lConquistador, CC.xy(1, 6));
    }

    /**
     * Prepares a panel, which contains all tutorial panels.
     *
     * @return Prepared tutorial panels.
     */
    private LienzoTransparentPanel prepareTutorialPanels() {
        // Eight 60px rows with seven 10px gaps need 8 × 60 + 7 × 10 = 550px. The growing first and
        // last rows centre them when there is more room. The 500px column fits inside the 540px
        // outer column.
        LienzoTransparentPanel p = new LienzoTransparentPanel(new FormLayout("fill:pref:grow, 500px, fill:pref:grow", "fill:pref:grow, 60px, 10px, 60px, 10px, 60px, 10px, 60px, 10px, 60px, 10px, 60px, 10px, 60px, 10px, 60px, fill:pref:grow"));

        // Panels occupy even rows 2 to 16, and odd rows 3 to 15 are gaps. Another panel needs two
        // new rows before the final growing row.
        p.add(this.settlementPanel, CC.xy(2, 2));
        p.add(this.plantsPanel, CC.xy(2, 4));
        p.add(this.tradePanel, CC.xy(2, 6));
        p.add(this.ressourcePanel, CC.xy(2, 8));
        p.add(this.weatherPanel, CC.xy(2, 10));
        p.add(this.diplomacyPanel, CC.xy(2, 12));
        p.add(this.ecologyPanel, CC.xy(2, 14));
        p.add(this.threadPanel, CC.xy(2, 16));

        return p;
    }

    /**
     * Getter for <code>{@link LienzoLabel}</code> instance for title of the text panel.
     *
     * @return Title label of the tutorial panel.
     */
    public LienzoLabel getlTitle() {
        return this.lTitle;
    }

    /**
     * Getter for <code>{@link LienzoTransparentPanel}</code> instance for headline of settlements.
     *
     * @return Value of {@link #settlementPanel}.
     */
    public LienzoTutorialSettlementPanel getSettlementPanel() {
        return this.settlementPanel;
    }

    /**
     * Getter for <code>{@link LienzoTransparentPanel}</code> instance for headline of plants.
     *
     * @return Value of {@link #plantsPanel}.
     */
    public LienzoTutorialPlantsPanel getPlantsPanel() {
        return this.plantsPanel;
    }

    /**
     * Getter for <code>{@link LienzoTransparentPanel}</code> instance for headline of ecological objects.
     *
     * @return Value of {@link #ecologyPanel}.
     */
    public LienzoTutorialEcologyPanel getEcologyPanel() {
        return this.ecologyPanel;
    }

    /**
     * Getter for <code>{@link LienzoTransparentPanel}</code> instance for headline of goods.
     *
     * @return Value of {@link #ressourcePanel}.
     */
    public LienzoTutorialRessourcePanel getThreadPanel() {
        return this.ressourcePanel;
    }

    /**
     * Getter for <code>{@link LienzoTransparentPanel}</code> instance for headline of threads.
     *
     * @return Value of {@link #threadPanel}.
     */
    public LienzoTutorialThreadPanel getRessourcePanel() {
        return this.threadPanel;
    }

    /**
     * Getter for <code>{@link LienzoTransparentPanel}</code> instance for headline of weather.
     *
     * @return Value of {@link #weatherPanel}.
     */
    public LienzoTutorialWeatherPanel getWeatherPanel() {
        return this.weatherPanel;
    }

    /**
     * Getter for <code>{@link LienzoTransparentPanel}</code> instance for headline of trade.
     *
     * @return Value of {@link #tradePanel}.
     */
    public LienzoTutorialTradePanel getTradePanel() {
        return this.tradePanel;
    }

    /**
     * Getter for <code>{@link LienzoTransparentPanel}</code> instance for headline of diplomacy.
     *
     * @return Value of {@link #diplomacyPanel}.
     */
    public LienzoTutorialDiplomacyPanel getDiplomacyPanel() {
        return this.diplomacyPanel;
    }

}
