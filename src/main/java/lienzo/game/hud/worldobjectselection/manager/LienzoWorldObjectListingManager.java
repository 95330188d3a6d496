/*
 * Drives the world-object side of the hexagon HUD: it fills the panel's list with the objects on a
 * hexagon, shows a detail view that fits the selected object, and turns button clicks into army
 * and settlement actions. Each refresh path (reloadSessionInformation, reloadWorldObjectListing
 * and list selection events) ends in loadSelectedItem. That method reads the list's current
 * selection into selectedWorldObject, picks the info panel and passes the object on to the button
 * manager and LienzoDataHandler. The button handlers read the live list selection, and most of
 * them clear it afterwards, which empties the detail view again.
 */
package lienzo.game.hud.worldobjectselection.manager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import lienzo.game.hud.armymanager.manager.LienzoArmyManagementOrganiseArmyManager;
import lienzo.game.hud.worldobjectselection.LienzoHexagonPresentationPanel;
import lienzo.game.map.LienzoHexagon;
import lienzo.game.worldobjects.LienzoEcologicalObject;
import lienzo.game.worldobjects.LienzoThread;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;

public class LienzoWorldObjectListingManager implements ListSelectionListener, ActionListener {

    /**
     * The one panel this manager owns; the data loader and the button manager below are built
     * around this same instance, so everything they change shows up in it.
     */
    private final LienzoHexagonPresentationPanel hexagonPresentationPanel = new LienzoHexagonPresentationPanel();
    private final LienzoSessionInfoDataLoader sessionInfoDataLoader = new LienzoSessionInfoDataLoader(hexagonPresentationPanel);

    private final LienzoWorldObjectHexagonButtonManager buttonEnableManager = new LienzoWorldObjectHexagonButtonManager(hexagonPresentationPanel);
    private final LienzoArmyManagementOrganiseArmyManager organiseArmyManager = new LienzoArmyManagementOrganiseArmyManager();

    /**
     * Cached result of the last loadSelectedItem call; mergeArmy and the detail view read it,
     * while the other button handlers read the list selection directly.
     */
    private LienzoWorldObject selectedWorldObject = null;

    public LienzoWorldObjectListingManager() {

        // Field initializers run before this body, so the panel and its buttons already exist when
        // listeners are attached.
        this.addListeners();
    }

    private void addListeners() {

        this.hexagonPresentationPanel.getElementListing().getlWorldObject().addListSelectionListener(this);

        this.hexagonPresentationPanel.getbDiplomacy().addActionListener(this);
        this.hexagonPresentationPanel.getbDevideArmy().addActionListener(this);
        this.hexagonPresentationPanel.getbMergeArmy().addActionListener(this);
        this.hexagonPresentationPanel.getbSettlementManagement().addActionListener(this);
        this.hexagonPresentationPanel.getbStationArmy().addActionListener(this);

    }

    /**
     * Clears the panel, reloads the session data and disables the buttons, then rebuilds the
     * detail view from whatever list item is still selected.
     */
    public void reloadSessionInformation() {

        this.hexagonPresentationPanel.reset();

        this.sessionInfoDataLoader.loadSessionInformation();

        this.buttonEnableManager.enableButtons(null);

        this.loadSelectedItem();
    }

    /**
     * Rebuilds the list from the hexagon's objects and preselects the player's current army or
     * settlement if it lies there; a covered hexagon leaves the list empty, so the detail view
     * ends up in its empty state.
     */
    public void reloadWorldObjectListing(LienzoHexagon hexagon) {

        // Local variable that shadows the field; it only remembers which list entry to preselect.
        LienzoWorldObject selectedWorldObject = null;

        // Emptying the model drops any selection, and Swing reports that to valueChanged, so
        // loadSelectedItem may run before the final call below.
        this.hexagonPresentationPanel.getElementListing().getLmWorldObject().removeAllElements();

        if (hexagon.isUncovered()) {

            LinkedList<LienzoWorldObject> worldObjectList = hexagon.getWorldObjectList();
            LienzoWorldObject worldObject = null;

            for (Iterator<LienzoWorldObject> iterator = worldObjectList.iterator(); iterator.hasNext();) {

                worldObject = iterator.next();

                this.hexagonPresentationPanel.getElementListing().getLmWorldObject().addElement(worldObject);

                // Identity comparison: only the exact object held by LienzoDataHandler is
                // preselected, not an equal copy.
                if (worldObject == LienzoDataHandler.getCurrentSelectedGamerArmy() || worldObject == LienzoDataHandler.getCurrentSelectedSettlement()) {

                    selectedWorldObject = worldObject;
                }
            }

            if (selectedWorldObject != null) {

                // Selecting the value fires valueChanged as well; the true argument scrolls the
                // entry into view.
                this.hexagonPresentationPanel.getElementListing().getlWorldObject().setSelectedValue(selectedWorldObject, true);
            }

            this.buttonEnableManager.enableButtons(null);
        }

        this.loadSelectedItem();
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {

        // Filters by source so that only the object list's events trigger a reload.
        if (e.getSource().equals(this.hexagonPresentationPanel.getElementListing().getlWorldObject())) {

            this.loadSelectedItem();
        }
    }

    /**
     * Order matters here: the field is updated first, because reloadPresentationPanel and
     * manageHexagonWorldObject both read it rather than taking a parameter.
     */
    private void loadSelectedItem() {

        this.selectedWorldObject = this.getSelectedObject();

        this.reloadPresentationPanel();

        if (this.selectedWorldObject != null) {

            this.manageHexagonWorldObject();
        }
    }

    /**
     * Maps the list's selected index to its model element; an index of -1 (no selection) gives
     * null.
     */
    private LienzoWorldObject getSelectedObject() {

        int index = this.hexagonPresentationPanel.getElementListing().getlWorldObject().getSelectedIndex();

        if (index >= 0) {

            return (LienzoWorldObject) this.hexagonPresentationPanel.getElementListing().getLmWorldObject().getElementAt(index);
        }

        return null;
    }

    /**
     * Picks an info panel number by the runtime type of the selection. A null selection gets panel
     * 5 and then reaches the final else, which sets panel 5 again. Destroyed settlements also get
     * panel 5 instead of their details.
     */
    private void reloadPresentationPanel() {

        if (this.selectedWorldObject == null) {

            //no data Info
            this.hexagonPresentationPanel.reloadSessioInfoPanel(5);
        }

        if (this.selectedWorldObject instanceof LienzoArmy) {

            //Load Army Information
            this.hexagonPresentationPanel.reloadSessioInfoPanel(1);

            this.sessionInfoDataLoader.loadArmyData((LienzoArmy) this.selectedWorldObject);

        } else if (this.selectedWorldObject instanceof LienzoSettlement) {

            LienzoSettlement settlement = (LienzoSettlement) this.selectedWorldObject;

            // A destroyed settlement is checked before the market test, so a destroyed market also
            // shows panel 5.
            if (settlement.isDestroyed() == true) {

                this.hexagonPresentationPanel.reloadSessioInfoPanel(5);

            } else {

                // world object type 4 is a market
                if (this.selectedWorldObject.isWorldObjectType(4)) {

                    this.hexagonPresentationPanel.reloadSessioInfoPanel(3);

                    this.sessionInfoDataLoader.loadMarket(settlement);

                } else {

                    //Load Settlement Information
                    this.hexagonPresentationPanel.reloadSessioInfoPanel(2);

                    this.sessionInfoDataLoader.loadSettlement(settlement);
                }
            }
        } else if (this.selectedWorldObject instanceof LienzoEcologicalObject) {

            //Load Ecology Object Information
            this.hexagonPresentationPanel.reloadSessioInfoPanel(4);

            // Ecological objects and threads share panel 4 and only show the object's texture.
            this.hexagonPresentationPanel.getWorldObjectBlancPanel().reloadImage(this.selectedWorldObject.getTexture());

        } else if (this.selectedWorldObject instanceof LienzoThread) {

            //Load Thread Information
            this.hexagonPresentationPanel.reloadSessioInfoPanel(4);

            this.hexagonPresentationPanel.getWorldObjectBlancPanel().reloadImage(this.selectedWorldObject.getTexture());

        } else {

            this.hexagonPresentationPanel.reloadSessioInfoPanel(5);
        }
    }

    /**
     * Only reached with a selection, so buttons are enabled for that object and LienzoDataHandler
     * is told what is selected.
     */
    private void manageHexagonWorldObject() {

        this.buttonEnableManager.enableButtons(this.selectedWorldObject);

        if (this.selectedWorldObject != null) {

            LienzoDataHandler.selectWorldObject(this.selectedWorldObject);
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        if (e.getSource().equals(this.hexagonPresentationPanel.getbDevideArmy())) {

            this.splitArmy();

        } else if (e.getSource().equals(this.hexagonPresentationPanel.getbMergeArmy())) {

            this.mergeArmy();

        } else if (e.getSource().equals(this.hexagonPresentationPanel.getbDiplomacy())) {

            this.openDiplomacy();

        } else if (e.getSource().equals(this.hexagonPresentationPanel.getbSettlementManagement())) {

            this.openSettlmentManagement();

        } else if (e.getSource().equals(this.hexagonPresentationPanel.getbStationArmy())) {

            this.stationArmy();
        }
    }

    /**
     * Passes null when the selection is not one of the player's armies; reloadSplitArmyManager
     * receives that null as is.
     */
    protected void splitArmy() {

        LienzoDataHandler.getHUD().reloadSplitArmyManager(this.getSelectedGamerArmy());
    }

    protected void mergeArmy() {

        // Two player armies on the field are merged at once, three or more open the merge panel,
        // and zero or one does nothing. Example: A (player, enabled), B (player, disabled) and C
        // (enemy) give [A], size 1, so only the buttons are disabled and the selection is cleared.
        if (this.selectedWorldObject != null && this.selectedWorldObject instanceof LienzoArmy) {

            LienzoHexagon selectedHexagon = ((LienzoArmy) this.selectedWorldObject).getCurrentField();

            if (selectedHexagon != null) {

                LinkedList<LienzoArmy> armyList = this.prepareArmyList(selectedHexagon.getSpecificWorldObjects(LienzoArmy.class));

                if (armyList.size() == 2) {

                    this.organiseArmyManager.mergeArmies(armyList, selectedHexagon);

                } else if (armyList.size() >= 3) {

                    LienzoDataHandler.getHUD().reloadMergeAmryPanel(armyList, selectedHexagon);
                }

                this.buttonEnableManager.disableButtons();

                // Clearing the selection fires valueChanged, which resets the detail view to its
                // empty state.
                this.hexagonPresentationPanel.getElementListing().getlWorldObject().clearSelection();
            }
        }
    }

    protected void openDiplomacy() {

        LienzoWorldObject selectedWorldObject = this.getSelectedWorldObject();

        if (selectedWorldObject != null && selectedWorldObject instanceof LienzoSettlement) {

            LienzoSettlement settlement = (LienzoSettlement) selectedWorldObject;

            // Markets (type 4) are excluded from diplomacy.
            if (settlement.isWorldObjectType(4) == false) {

                // The army argument is null when no player army is listed on the hexagon.
                LienzoDataHandler.getHUD().reloadDiplomacy(settlement, this.getRandomGamerArmy());
            }
        }
    }

    protected void openSettlmentManagement() {

        LienzoWorldObject worldObject = this.getSelectedWorldObject();

        if (worldObject instanceof LienzoSettlement) {

            LienzoDataHandler.getHUD().reloadSettlementManagement(((LienzoSettlement) worldObject), this.getRandomGamerArmy());
        }
    }

    /**
     * Despite its name, returns the first army in list order that belongs to the player, or null
     * if none is listed.
     */
    private LienzoArmy getRandomGamerArmy() {

        LienzoWorldObject worldObject = null;

        for (int index = 0; index < this.hexagonPresentationPanel.getElementListing().getLmWorldObject().size(); index++) {

            worldObject = (LienzoWorldObject) this.hexagonPresentationPanel.getElementListing().getLmWorldObject().getElementAt(index);

            if ((worldObject instanceof LienzoArmy) && LienzoDataHandler.session.getGamer().isArmyBelongingToPlayer((LienzoArmy) worldObject)) {

                return (LienzoArmy) worldObject;
            }
        }

        return null;
    }

    /**
     * On the currently selected hexagon, gathers the player's enabled armies, merges them through
     * the organise manager and, if action points allow, stations the result in the selected
     * settlement and opens its management. Buttons are disabled, the selection cleared and the
     * view repainted whenever a settlement is selected, even if the settlement is not the player's
     * or nothing is stationed.
     */
    protected void stationArmy() {

        LienzoHexagon selectedHexagon = LienzoDataHandler.getCurrentSeletedHexagon();
        LienzoWorldObject selectedWorldObject = this.getSelectedWorldObject();

        if (selectedHexagon != null) {

            if (selectedHexagon != null && selectedWorldObject instanceof LienzoSettlement) {

                LienzoSettlement settlement = (LienzoSettlement) selectedWorldObject;

                if (LienzoDataHandler.session.getGamer().isSubjectSettlement(settlement)) {

                    LinkedList<LienzoArmy> armyList = this.prepareArmyList(selectedHexagon.getSpecificWorldObjects(LienzoArmy.class));
                    // The army returned by mergeArmies is the one stationed; a null result skips
                    // stationing.
                    LienzoArmy army = this.organiseArmyManager.mergeArmies(armyList, selectedHexagon);

                    if (army != null) {

                        // The action points are checked before station() and stationArmy, so a
                        // failed check leaves the army and the settlement unchanged.
                        if (army.enoughPointsOfAction("stationArmy")) {

                            army.station();
                            settlement.stationArmy(army);

                            LienzoDataHandler.getHUD().reloadSettlementManagement(settlement, army);
                        }
                    }
                }

                this.buttonEnableManager.disableButtons();

                this.hexagonPresentationPanel.getElementListing().getlWorldObject().clearSelection();

                LienzoDataHandler.repaintGameView();
            }
        }
    }

    /**
     * Returns the selected list item only if it is an army owned by the player; any other
     * selection, or none, gives null.
     */
    private LienzoArmy getSelectedGamerArmy() {

        int index = this.hexagonPresentationPanel.getElementListing().getlWorldObject().getSelectedIndex();

        if (index >= 0) {

            // check if instance is an gamer unit
            if (this.hexagonPresentationPanel.getElementListing().getLmWorldObject().getElementAt(index) instanceof LienzoArmy) {

                LienzoArmy army = ((LienzoArmy) this.hexagonPresentationPanel.getElementListing().getLmWorldObject().getElementAt(index));

                if (LienzoDataHandler.session.getGamer().isArmyBelongingToPlayer(army)) {

                    return army;
                }
            }
        }

        return null;
    }

    private LienzoWorldObject getSelectedWorldObject() {

        int index = this.hexagonPresentationPanel.getElementListing().getlWorldObject().getSelectedIndex();

        if (index >= 0) {

            return (LienzoWorldObject) this.hexagonPresentationPanel.getElementListing().getLmWorldObject().getElementAt(index);
        }

        return null;
    }

    /**
     * Every element is cast to LienzoArmy, so the input must contain armies only, as
     * getSpecificWorldObjects(LienzoArmy.class) supplies. Armies that are not the player's or are
     * not enabled are dropped, and the input order is kept.
     */
    private LinkedList<LienzoArmy> prepareArmyList(LinkedList<LienzoWorldObject> hexagonArmies) {

        LinkedList<LienzoArmy> armyList = new LinkedList<LienzoArmy>();
        LienzoArmy army = null;

        for (Iterator<LienzoWorldObject> iterator = hexagonArmies.iterator(); iterator.hasNext();) {

            army = (LienzoArmy) iterator.next();

            if (LienzoDataHandler.session.getGamer().isArmyBelongingToPlayer(army) && army.isArmyEnable()) {

                armyList.add(army);
            }
        }

        return armyList;
    }

    /**
     * Exposes the owned panel so other code can place it in the HUD.
     */
    public LienzoHexagonPresentationPanel getHexagonPresentationPanel() {

        return this.hexagonPresentationPanel;
    }

    public LienzoArmyManagementOrganiseArmyManager getOrganiseArmyManager() {

        return this.organiseArmyManager;
    }

}
