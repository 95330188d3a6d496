package lienzo.game.hud.citymanager.manager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import lienzo.game.hud.citymanager.LienzoCityManagerPanel;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;

/**
 * This class is the manager for the city management panel.
 * Here all data is loaded and given outside the panel, since
 * not all buttons are panel only depending.
 */
public class LienzoCityManagerManager implements ActionListener {

    /**
     * As the city panel, it contains all ui elements, data and information to
     * display on the city manager.
     */
    protected final LienzoCityManagerPanel cityManagerPanel = new LienzoCityManagerPanel();

    /**
     * As the data loader, it is responsible to load all data into the city manager panel.
     */
    protected final LienzoCityManagerDataLoader dataLoader = new LienzoCityManagerDataLoader();

    /**
     * As the current settlement from which no further data should be pulled except
     * through the delivered signals.
     */
    protected LienzoSettlement settlement = null;

    /**
     * In the case a button click should be handled, the related gamer army, which triggered
     * the open of the settlement panel, has to be known.
     */
    protected LienzoArmy relatedGamerArmy = null;


    /**
     * The standard constructor, which adds all necessary listeners.
     */
    public LienzoCityManagerManager() {
        // The panel is created with this manager and never replaced, so registering the listeners
        // once here covers its whole life.
        addListeners();
    }

    /**
     * This method adds all observers, which listen to the ui elements.
     */
    private void addListeners() {
        cityManagerPanel.getbEndStation().addActionListener(this);
        cityManagerPanel.getbDiplomacy().addActionListener(this);
        cityManagerPanel.getbUpgrade().addActionListener(this);
    }

    /**
     * This method loads all complete data from the given settlement into the city manager
     * and sets the settlement as currently observed settlement.
     * @param settlement as the currently loaded settlement
     * @param gamerArmy as an army which belongs to the current gamer
     */
    public void reloadSettlmentData(LienzoSettlement settlement, LienzoArmy gamerArmy) {
        if(settlement != null) {
            relatedGamerArmy = gamerArmy;

            this.cityManagerPanel.getlTitle().setText(settlement.getName());
            this.cityManagerPanel.getImpSettlement().reloadImage(settlement.getTexture());

            // The settlement is stored before loading, so button clicks during or after the load
            // act on this settlement.
            this.settlement = settlement;
            this.dataLoader.loadCityData(settlement, this.cityManagerPanel);
            this.cityManagerPanel.repaint();
        }
        else {
            this.settlement = null;
            this.relatedGamerArmy = null;
        }
    }

    /**
     * This method is called due to a button click on the city manager ui
     * and handles this click.
     * @param e as the corresponding click event given from the listener.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        if(e.getSource().equals(this.cityManagerPanel.getbEndStation())) {
            endStation();
        }
        else if(e.getSource().equals(this.cityManagerPanel.getbDiplomacy())) {
            openDiplomacy();
        }
        else if(e.getSource().equals(this.cityManagerPanel.getbUpgrade())) {
            // relatedGamerArmy is passed on as stored and may be null if none was given on load.
            LienzoDataHandler.getHUD().reloadCityUpgrading(settlement, relatedGamerArmy);
        }
    }

    /**
     * This method performs the end station method for all components.
     */
    protected void endStation() {
        // The army's station is ended before the settlement's. The button is disabled at once, and
        // then the full reload recomputes every control from the new state.
        if(settlement != null) {
            settlement.getStationedArmy().endStation();
            settlement.endStation();
            cityManagerPanel.getbEndStation().setEnabled(false);

            reloadSettlmentData(settlement, relatedGamerArmy);
            LienzoDataHandler.repaintGameView();
        }
    }

    /**
     * This method opens the diplomacy panel.
     */
    protected void openDiplomacy() {
        // Diplomacy needs both a settlement and the player army that opened the panel. Without
        // either, the click does nothing.
        if(this.settlement != null && relatedGamerArmy != null)
            LienzoDataHandler.getHUD().reloadDiplomacy(settlement, relatedGamerArmy);
    }

    /**
     * This method returns the city manager panel, which displays the current data set.
     * @return the settlement panel as the city manager panel
     */
    public LienzoCityManagerPanel getSettlementPanel() {
        return cityManagerPanel;
    }
}
