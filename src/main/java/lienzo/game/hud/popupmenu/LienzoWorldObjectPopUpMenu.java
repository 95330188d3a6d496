package lienzo.game.hud.popupmenu;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JPopupMenu;

import lienzo.engine.LienzoColor;
import lienzo.engine.userinterface.button.LienzoMenuItem;
import lienzo.engine.userinterface.button.LienzoWorldObjectMenuItem;
import lienzo.game.hud.citymanager.manager.LienzoActionCallCityManager;
import lienzo.game.hud.diplomacy.manager.LienzoCallDiplomacy;
import lienzo.game.hud.trade.manager.LienzoCallTrade;
import lienzo.game.hud.worldobjectselection.manager.LienzoActionCallWorldObjectListing;
import lienzo.game.hud.worldobjectselection.manager.LienzoActionScout;
import lienzo.game.hud.worldobjectselection.manager.LienzoActionStationArmy;
import lienzo.game.hud.worldobjectselection.manager.LienzoActionUseWorldObject;
import lienzo.game.map.LienzoHexagon;
import lienzo.game.map.tools.LienzoHexagonEnvironsAssembler;
import lienzo.game.playingfieldaction.LienzoPlayingFieldKeyManager;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;

/**
 * Read the JavaDoc on the extended Class.
 * <p>
 * WorldObject PopUpMenu.<br>
 *
 * @see JPopupMenu
 */
@SuppressWarnings("serial")
public class LienzoWorldObjectPopUpMenu extends JPopupMenu {

	// the assembler
	private final LienzoHexagonEnvironsAssembler hexagonEnvironsAssembler;
	// the world object listing item
	private final LienzoMenuItem worldObjectListing;
	// the scouting item
	private final LienzoMenuItem scout;
	// the trading item
	private final LienzoMenuItem trade;
	// the diplomacy item
	private final LienzoMenuItem diplomacy;
	// settlement management
	private final LienzoMenuItem cityManagement;
	// army stationing
	private final LienzoMenuItem stationArmy;
	// the number of gamer armies
	private int gamerArmyCounter;
	// the number of stationed gamer armies
	private int stationdedGamerArmyCounter;
	// setlements in a hexagon
	private boolean hasSettlements;
	/**
	 * This is set only by a settlement of type 0, 1 or 3 that is not destroyed, is the gamer's
	 * subject and is not revolting. It gates the stationing item.
	 */
	private boolean hasSubjectSettlement;
	// market in a hexagon
	private boolean hasMarket;
	// Army with possible trade action
	private boolean hasTradePossibleArmy;
	// Army with possible diplomacy action
	private boolean hasDiplomacyPossibleArmy;
	// Army with possible scouting action
	private boolean hasScoutPossibleArmy;
	// a possible diplomacy action
	private boolean hasDiplomacy;

	/**
	 * The Constructor.
	 */
	public LienzoWorldObjectPopUpMenu() {
		hexagonEnvironsAssembler = new LienzoHexagonEnvironsAssembler();

		worldObjectListing = new LienzoMenuItem(LienzoDataHandler
				.getUIDescriptionPlain("ui_popupmenu_worldobjectlisting"),
				LienzoDataHandler.getBufferedTexture("buttonWorldObjectlisting")
						.getIcon(), new LienzoActionCallWorldObjectListing());
		scout = new LienzoMenuItem(LienzoDataHandler
				.getUIDescriptionPlain("ui_popupmenu_scout"),
				LienzoDataHandler.getBufferedTexture("buttonScout").getIcon(),
				new LienzoActionScout());
		trade = new LienzoMenuItem(LienzoDataHandler
				.getUIDescriptionPlain("ui_popupmenu_trade"),
				LienzoDataHandler.getBufferedTexture("buttonTrade").getIcon(),
				new LienzoCallTrade());
		diplomacy = new LienzoMenuItem(LienzoDataHandler
				.getUIDescriptionPlain("ui_popupmenu_diplomacy"),
				LienzoDataHandler.getBufferedTexture("buttonDiplomacy")
						.getIcon(), new LienzoCallDiplomacy());
		cityManagement = new LienzoMenuItem(
				LienzoDataHandler
						.getUIDescriptionPlain("ui_popupmenu_citymanagement"),
				LienzoDataHandler.getBufferedTexture("buttonSettlement")
						.getIcon(), new LienzoActionCallCityManager());
		stationArmy = new LienzoMenuItem(LienzoDataHandler
				.getUIDescriptionPlain("ui_popupmenu_stationarmy"),
				LienzoDataHandler.getBufferedTexture("buttonStationArmy")
						.getIcon(), new LienzoActionStationArmy());
		gamerArmyCounter = 0;

		super.setBackground(LienzoColor.UI_BACKGROUND);
		super.addKeyListener(new LienzoPlayingFieldKeyManager());
		super.addPopupMenuListener(new LienzoPopUpListener());
	}// end of the constructor

	/**
	 * The "Pop up window" is created here, if
	 * 
	 * <pre>
	 * 1)	the game is running and
	 * </pre>
	 * <pre>
	 * 2)	if there's a hexagon
	 * </pre>
	 * <pre>
	 * 3)   is uncovered
	 * </pre>
	 * 
	 * @param selectedHexagon
	 *            the selected hexagon
	 * @param e
	 *            the MouseEvent
	 * 
	 */
	public void reloadPopUpMenu(LienzoHexagon selectedHexagon, MouseEvent e) {
		// The flags and counters are fields, so they must be reset on every reload. Otherwise the
		// results from the previous hexagon would leak into this menu.
		super.removeAll();
		resetValues();

		// A covered hexagon is treated like no hexagon: the marker is removed and no menu appears.
		if (selectedHexagon != null && selectedHexagon.isUncovered()) {

			// The marker moves even when the game isn't running; only the menu depends on
			// isGameRunning.
			LienzoDataHandler.gameView.getFieldMarker().reloadMarkingPosition(
					selectedHexagon);

			if (LienzoDataHandler.isGameRunning) {
				// This must run before addOtherItems, because it fills the flags that
				// addOtherItems reads. It also adds one item per own army, so those items come
				// first in the menu.
				iterateWorldObjects(selectedHexagon.getWorldObjectList());
				addOtherItems(selectedHexagon, selectedHexagon
						.getWorldObjectList().size());

				// The menu opens 10 pixels right of and below the click.
				this.show(e.getComponent(), e.getPoint().x + 10,
						e.getPoint().y + 10);
			}
		} else {
			LienzoDataHandler.gameView.getFieldMarker().unmark();
		}

		// The Finisher
		super.repaint();
		super.revalidate();

	}// end of the reloadPopUpMenu method

	/**
	 * Overrides the show method.
	 */
	public void show(Component invoker, int x, int y) {
		super.show(invoker, x, y);
	}// end of the show method

	private void resetValues() {
		gamerArmyCounter = 0;
		stationdedGamerArmyCounter = 0;
		hasSettlements = false;
		hasSubjectSettlement = false;
		hasMarket = false;
		hasTradePossibleArmy = false;
		hasDiplomacyPossibleArmy = false;
		hasDiplomacy = false;
		hasScoutPossibleArmy = false;
	}// end of the resetValues method

	/**
	 * Iterates the world object list.
	 * 
	 * @param worldObjectListing
	 *            the listing
	 */
	private void iterateWorldObjects(
			LinkedList<LienzoWorldObject> worldObjectListing) {
		LienzoWorldObject worldObject = null;
		Iterator<LienzoWorldObject> it = worldObjectListing.iterator();

		while (it.hasNext()) {
			worldObject = it.next();

			// Only the gamer's own armies get an item and are counted; other armies set no flag.
			if (worldObject instanceof LienzoArmy
					&& LienzoDataHandler.session.getGamer()
							.isArmyBelongingToPlayer(
									(LienzoArmy) worldObject)) {

				LienzoArmy army = (LienzoArmy) worldObject;

				super.add(new LienzoWorldObjectMenuItem(worldObject,
						new LienzoActionUseWorldObject()));
				gamerArmyCounter++;

				// Each flag stays true once any army qualifies, and later armies skip the check.
				if (!hasTradePossibleArmy) {
					hasTradePossibleArmy = army.enoughPointsOfAction("trade");
				}
				if (!hasDiplomacyPossibleArmy) {
					// is there any army that can do diplomacy
					hasDiplomacyPossibleArmy = army
							.enoughPointsOfAction("diplomacy");
				}
				if (!hasScoutPossibleArmy) {
					hasScoutPossibleArmy = army.enoughPointsOfAction("scout");
				}
				if (army.isStationed()) {
					stationdedGamerArmyCounter++;
				}

			} else if (worldObject instanceof LienzoSettlement && !((LienzoSettlement) worldObject).isDestroyed()) {
				// trading is possible
				if (worldObject.isWorldObjectType(4)) {
					// Type 4 counts only as a market, never as a settlement, so it alone does not
					// bring up city management. Types 0, 1 and 3 count as settlements, and any
					// other type sets no flag.
					hasMarket = true;

				} else if (worldObject.isWorldObjectType(0)
						|| worldObject.isWorldObjectType(1)
						|| worldObject.isWorldObjectType(3)) {
					hasSettlements = true;

					// A revolting settlement still sets hasSettlements, but it enables neither
					// diplomacy nor stationing.
					if (((LienzoSettlement) worldObject).isDiplomacyPossible() &&

							// no diplomatic action during settlement revolts
							!((LienzoSettlement) worldObject)
									.getRevoltManager().isRevolting()) {
						hasDiplomacy = true;
					}// end of the if-clause

					// handling may be possible
					if (LienzoDataHandler.session.getGamer()
							.isSubjectSettlement(
									(LienzoSettlement) worldObject) &&
							// no settlement management during settlement
							// revolts
							!((LienzoSettlement) worldObject)
									.getRevoltManager().isRevolting()) {
						hasSubjectSettlement = true;
					}// end of the if-clause
				}// end of the else if-clause
			}// end of the else if-clause
		}// end of the while-loop
	}// end of the iterateWorldObjects method

	/**
	 * Adds all other items.
	 * 
	 * @param clickedHexagon
	 *            the clicked hexagon
	 * @param worldObjectCount
	 *            the number of world objects in the hexagon
	 */
	private void addOtherItems(LienzoHexagon clickedHexagon, int worldObjectCount) {

		// Scouting, stationing, diplomacy and trade need at least one own army; city management
		// and the listing do not. The menu order is: army items, scout, station, diplomacy, trade,
		// city management, listing.
		if (gamerArmyCounter >= 1) {
			reloadScouting(clickedHexagon);
			reloadDiplomacy();
			reloadTrading();
		}// end of the if-clause

		reloadSettlementManagement();
		addWorldObjectListingCall(worldObjectCount);
	}// end of the addOtherItems method

	/**
	 * Should scouting and stationing actions be added.
	 * 
	 */
	private void reloadScouting(LienzoHexagon clickedHexagon) {
		// Scouting needs a covered hexagon within DIMENSION_TWO of this one and an own army here
		// with enough scout points.
		if (isScoutingPossible(clickedHexagon) && hasScoutPossibleArmy) {
			super.add(scout);
		}// end of the if-clause

		// adding the stationing button
		if (stationdedGamerArmyCounter < gamerArmyCounter && hasSubjectSettlement) {
			// Shown only while some own army is still unstationed. For example, 3 armies with 2
			// stationed shows the item, and 3 with 3 stationed hides it.
			super.add(stationArmy);
		}// end of the if-clause
	}// end of the reloadScouting method

	/**
	 * Checks if scouting is possible.
	 * 
	 * @param clickedHexagon
	 *            the hexagon
	 */
	private boolean isScoutingPossible(LienzoHexagon clickedHexagon) {
		if (hasHiddenHexagons(clickedHexagon)) {
			LienzoWorldObject worldObject = null;
			Iterator<LienzoWorldObject> i = clickedHexagon.getWorldObjectList()
					.iterator();

			while (i.hasNext()) {
				worldObject = i.next();

				if (worldObject instanceof LienzoArmy) {
					if (LienzoDataHandler.session.getGamer()
							.isArmyBelongingToPlayer((LienzoArmy) worldObject)) {
						if (((LienzoArmy) worldObject)
								.enoughPointsOfAction("scout")) {
							return true;
						}// end of the if-clause
					}// end of the if-clause
				}
			}
		}// end of the if-clause

		return false;
	}// end of the isScoutingPossible method

	/**
	 * Checks if there are any covered hexagons around.
	 * 
	 * @param clickedHexagon
	 *            the hexagon
	 */
	private boolean hasHiddenHexagons(LienzoHexagon clickedHexagon) {
		// A single covered hexagon in the surrounding area is enough to return true.
		LinkedList<LienzoHexagon> hexagonList = hexagonEnvironsAssembler
				.findChildHexagonList(LienzoDataHandler.session.getMap()
						.getHexagonList(), clickedHexagon.getCenter(),
						LienzoHexagonEnvironsAssembler.DIMENSION_TWO);
		Iterator<LienzoHexagon> i = hexagonList.iterator();

		while (i.hasNext()) {
			if (!i.next().isUncovered()) {
				return true;
			}// end of the if-clause
		}// end of the while-loop

		return false;
	}// end of the hasHiddenHexagons method

	/**
	 * Should a world object settlement management action be added.
	 * 
	 */
	private void reloadSettlementManagement() {
		if (hasSettlements) {
			super.add(cityManagement);
		}// end of the if-clause
	}// end of the reloadSettlementManagement method

	/**
	 * Should a world object diplomacy action be added.
	 * 
	 */
	private void reloadDiplomacy() {
		// The settlement that allows diplomacy and the army with enough points are tracked
		// separately; they only have to share the hexagon.
		if (hasDiplomacy && hasDiplomacyPossibleArmy) {
			super.add(diplomacy);
		}// end of the if-clause
	}// end of the reloadDiplomacy method

	/**
	 * Should a trading action be added.
	 * 
	 */
	private void reloadTrading() {
		// A market and any own army with enough trade points on the same hexagon are required.
		if (hasMarket && hasTradePossibleArmy) {
			super.add(trade);
		}// end of the if-clause
	}// end of the reloadTrading method

	/**
	 * Should a world object listing action be added.
	 * 
	 * @param worldObjectCount
	 *            the number of world objects in the hexagon
	 */
	private void addWorldObjectListingCall(int worldObjectCount) {
		// The count is the raw list size, so foreign armies or destroyed settlements alone still
		// bring up the listing.
		if (worldObjectCount >= 1) {
			super.add(worldObjectListing);
		}// end of the if clause
	}// end of the addWorldObjectListingCall method

	/**
	 * Every show and hide repaints the game view, in addition to the listener's repaints.
	 */
	public void setVisible(boolean b) {
		super.setVisible(b);

		LienzoDataHandler.repaintGameView();
	}// end of the setVisible method

	public LienzoMenuItem getWorldObjectListing() {
		return worldObjectListing;
	}// end of the getWorldObjectListing method

}// end of the class
