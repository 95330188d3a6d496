package lienzo.game.hud.worldobjectchooser.manager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.DefaultListModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import lienzo.engine.userinterface.list.LienzoListingPanel;
import lienzo.engine.userinterface.list.LienzoLitstingObjectInterface;
import lienzo.game.hud.worldobjectchooser.LienzoWorldObjectOpponentChoosingPanel;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;

/**
 * hook up listener to the {@link LienzoWorldObjectOpponentChoosingPanel}
 */
public class LienzoWorldObjectOpponentChoosingManager implements ListSelectionListener, ActionListener {

    /**
     * Values for choosingID; any other value shows the check icon and makes the start button do
     * nothing.
     */
    public static final int CHOOSING_ID_BATTLE = 1;
    public static final int CHOOSING_ID_TRADE = 2;
    public static final int CHOOSING_ID_DIPLOMACY = 3;

    private final LienzoWorldObjectOpponentChoosingPanel choosingPanel = new LienzoWorldObjectOpponentChoosingPanel();
    /**
     * 0 matches no action until reloadOpponentListing sets one.
     */
    private int choosingID = 0;

    public LienzoWorldObjectOpponentChoosingManager() {
        addListeners();
    }

    private void addListeners() {
        choosingPanel.getGamerListing().getlWorldObject().addListSelectionListener(this);
        choosingPanel.getOpponentListing().getlWorldObject().addListSelectionListener(this);

        choosingPanel.getbCancle().addActionListener(this);
        choosingPanel.getbStartFight().addActionListener(this);
    }

    /**
     * reload both listings and the okay button for the given action
     *
     * @param gamerListing    the gamer's {@link LienzoWorldObject}s
     * @param opponentListing the opponent's {@link LienzoWorldObject}s
     * @param choosingID      one of the CHOOSING_ID constants
     */
    public void reloadOpponentListing(LinkedList<LienzoWorldObject> gamerListing, LinkedList<LienzoWorldObject> opponentListing, int choosingID) {
        // Must be stored before reloadOkayButton, which reads it.
        this.choosingID = choosingID;
        // Both listings are filled before the button state is computed, so it reflects the new
        // content even if no selection event fired.
        reloadOpponentListing(opponentListing, choosingPanel.getOpponentListing());
        reloadOpponentListing(gamerListing, choosingPanel.getGamerListing());
        reloadOkayButton();
        enableStartFight();
    }

    /**
     * reload the okay button icon and tool tip text
     */
    private void reloadOkayButton() {
        switch (choosingID) {
            case CHOOSING_ID_BATTLE:
                choosingPanel.getbStartFight().reloadImage(LienzoDataHandler.getBufferedTexture("buttonAttack").getIcon(), "/missingTTT:startFight");
                break;
            case CHOOSING_ID_TRADE:
                choosingPanel.getbStartFight().reloadImage(LienzoDataHandler.getBufferedTexture("buttonTrade").getIcon(), "/missingTTT:trade");
                break;
            case CHOOSING_ID_DIPLOMACY:
                choosingPanel.getbStartFight().reloadImage(LienzoDataHandler.getBufferedTexture("buttonDiplomacy").getIcon(), "/missingTTT:diplomacy");
                break;
            default: {
                choosingPanel.getbStartFight().reloadImage(LienzoDataHandler.getBufferedTexture("buttonCheck").getIcon(), "/missingTTT:okay");
                break;
            }
        }
    }

    /**
     * reload the Listing
     *
     * @param opponentListing      the {@link LienzoWorldObject}s to show
     * @param opponentListingPanel {@link LienzoListingPanel}, to be filled with the world objects
     */
    private void reloadOpponentListing(LinkedList<LienzoWorldObject> opponentListing, LienzoListingPanel opponentListingPanel) {
        // The model is fetched before reset so the new objects are added to the listing that is
        // shown.
        DefaultListModel<LienzoLitstingObjectInterface> listModel = opponentListingPanel.getLmWorldObject();
        opponentListingPanel.reset();
        Iterator<LienzoWorldObject> iterator = opponentListing.iterator();
        while (iterator.hasNext()) {
            listModel.addElement(iterator.next());
        }
        // A single entry is selected so the user needn't click it; an empty list keeps no
        // selection, which leaves the start button disabled.
        if (opponentListing.size() == 1) {
            opponentListingPanel.getlWorldObject().setSelectedIndex(0);
        }
    }

    @Override
    public void valueChanged(ListSelectionEvent listSelectionEvent) {
        // Only the two registered lists may change the button state.
        if (listSelectionEvent.getSource().equals(choosingPanel.getOpponentListing().getlWorldObject()) || listSelectionEvent.getSource().equals(choosingPanel.getGamerListing().getlWorldObject())) {
            enableStartFight();
        }
    }

    /**
     * enable the button only when an item is selected in both listings
     */
    private void enableStartFight() {
        // A negative index means nothing is selected in that list.
        if (choosingPanel.getGamerListing().getlWorldObject().getSelectedIndex() >= 0 && choosingPanel.getOpponentListing().getlWorldObject().getSelectedIndex() >= 0) {
            choosingPanel.getbStartFight().setEnabled(true);
        } else {
            choosingPanel.getbStartFight().setEnabled(false);
        }
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        // Cancel only hides the action panel; the listings keep their content until the next
        // reload.
        if (actionEvent.getSource().equals(choosingPanel.getbCancle())) {
            LienzoDataHandler.hideHUDActionPanel();
        } else if (actionEvent.getSource().equals(choosingPanel.getbStartFight())) {
            start();
        }
    }

    /**
     * start the actions depending on {@link LienzoWorldObjectOpponentChoosingManager#choosingID}
     */
    private void start() {
        // Either may be null if a selection was cleared; each start method checks this.
        LienzoWorldObject gamer = getSelectedItem(choosingPanel.getGamerListing());
        LienzoWorldObject opponent = getSelectedItem(choosingPanel.getOpponentListing());
        // There is no default, so an unknown choosingID makes the button do nothing.
        switch (choosingID) {
            case CHOOSING_ID_BATTLE: {
                startBattle(gamer, opponent);
                break;
            }
            case CHOOSING_ID_TRADE: {
                startTrade(gamer, opponent);
                break;
            }
            case CHOOSING_ID_DIPLOMACY: {
                startDiplomacy(gamer, opponent);
                break;
            }
        }
    }

    /**
     * start a battle between an army and a settlement
     *
     * @param gamer    {@link LienzoArmy}
     * @param opponent {@link LienzoSettlement}
     */
    private void startBattle(LienzoWorldObject gamer, LienzoWorldObject opponent) {
        // Only an army against a settlement starts a battle; any other pair is silently ignored.
        if (gamer != null && gamer instanceof LienzoArmy && opponent != null && opponent instanceof LienzoSettlement) {
            LienzoDataHandler.getHUD().reloadBattle((LienzoArmy) gamer, (LienzoSettlement) opponent);
        }
    }

    /**
     * star a trade between the two items
     *
     * @param gamer    {@link LienzoWorldObject}
     * @param opponent {@link LienzoWorldObject}
     */
    private void startTrade(LienzoWorldObject gamer, LienzoWorldObject opponent) {
        // Trade accepts any two world objects; only nulls are rejected.
        if (gamer != null && opponent != null) {
            LienzoDataHandler.getHUD().reloadTrade(gamer, opponent);
        }
    }

    /**
     * start the diplomacy activities.
     *
     * @param gamer    {@link LienzoArmy}
     * @param opponent {@link LienzoSettlement}
     */
    private void startDiplomacy(LienzoWorldObject gamer, LienzoWorldObject opponent) {
        if (opponent != null && opponent instanceof LienzoSettlement && gamer != null && gamer instanceof LienzoArmy) {
            // The HUD takes the settlement first and the army second, the reverse of startBattle.
            LienzoDataHandler.getHUD().reloadDiplomacy((LienzoSettlement) opponent, (LienzoArmy) gamer);
        }
    }

    /**
     * get the selected item of the {@link LienzoWorldObjectOpponentChoosingPanel} {@link LienzoListingPanel}
     *
     * @param listingPanel {@link LienzoListingPanel}
     * @return {@link LienzoWorldObject}
     */
    private LienzoWorldObject getSelectedItem(LienzoListingPanel listingPanel) {
        int index = listingPanel.getlWorldObject().getSelectedIndex();
        if (index >= 0) {
            // The cast holds because reloadOpponentListing fills the model with LienzoWorldObjects
            // only.
            return (LienzoWorldObject) listingPanel.getLmWorldObject().getElementAt(index);
        }
        return null;
    }

    public LienzoWorldObjectOpponentChoosingPanel getChoosingPanel() {
        return choosingPanel;
    }
}
