package lienzo.game.hud.popupmenu;

import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JPopupMenu;

import lienzo.engine.LienzoColor;
import lienzo.engine.userinterface.button.LienzoMenuItem;
import lienzo.game.hud.battle.manager.LienzoActionCallBatte;
import lienzo.game.hud.worldobjectselection.manager.LienzoActionMoveArmy;
import lienzo.game.hud.worldobjectselection.manager.LienzoWorldObjectHexagonButtonManager;
import lienzo.game.map.LienzoHexagon;
import lienzo.game.playingfieldaction.LienzoPlayingFieldKeyManager;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;

/**
 * Read the JavaDoc on the extended Class.
 * <p>
 * Command PopUpMenu.<br>
 *
 * @see JPopupMenu
 */
@SuppressWarnings("serial")
public class LienzoCommandPopUpMenu extends JPopupMenu {

	// move army item
	private final LienzoMenuItem moveArmy;
	// attack item
	private final LienzoMenuItem attack;

	/**
	 * The Constructor.
	 */
	public LienzoCommandPopUpMenu() {
		moveArmy = new LienzoMenuItem(LienzoDataHandler
				.getUIDescriptionPlain("ui_popupmenu_move"),
				LienzoDataHandler.getBufferedTexture("buttonMove").getIcon(),
				new LienzoActionMoveArmy());
		attack = new LienzoMenuItem(LienzoDataHandler
				.getUIDescriptionPlain("ui_popupmenu_attack"),
				LienzoDataHandler.getBufferedTexture("buttonAttack").getIcon(),
				new LienzoActionCallBatte());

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
	 * 2)	the clicked hexagon isn't null
	 * </pre>
	 */
	public void show(LienzoHexagon clickedHexagon, MouseEvent e) {
		// Clearing first means a null hexagon or a stopped game leaves an empty menu, not the
		// items from the previous click.
		super.removeAll();

		if (clickedHexagon != null && LienzoDataHandler.isGameRunning) {

			reloadPopUpMenu(clickedHexagon);

			// The menu opens 10 pixels right of and below the click; a click at (100, 50) opens it
			// at (110, 60).
			super
					.show(e.getComponent(), e.getPoint().x + 10,
							e.getPoint().y + 10);
		}

		// The Finisher
		super.repaint();
		super.revalidate();

	}// end of the show method

	/**
	 * Reloads the menu items for the clicked hexagon.
	 * 
	 * @param clickedHexagon
	 *            the hexagon.
	 */
	protected void reloadPopUpMenu(LienzoHexagon clickedHexagon) {

		// Items are added in call order, so Move always sits above Attack.
		loadArmyMoveAction();
		loadAttackAction(clickedHexagon);
	}// end of the reloadPopUpMenu method

	/**
	 * Adds the move item if the selected army isn't on the hovered hexagon.
	 */
	private void loadArmyMoveAction() {
		if (LienzoDataHandler.getCurrentSelectedGamerArmy() != null) {
			// This compares by identity with the hovered hexagon, not with clickedHexagon. Move is
			// offered only when the selected army stands somewhere else.
			if (LienzoDataHandler.getCurrentSelectedGamerArmy()
					.getCurrentField() != LienzoDataHandler.getCurrendHoveredHexagon()) {
				super.add(moveArmy);
			}
		}
	}// end of the loadArmyMoveAction method

	/**
	 * Adds the attack item if a gamer army and an attackable settlement are
	 * in the field.
	 * 
	 * @param clickedHexagon
	 *            the hexagon.
	 */
	private void loadAttackAction(LienzoHexagon clickedHexagon) {
		// Attack needs a count of at least one from this check and an attackable settlement on the
		// same hexagon.
		int gamerArmyCounter = LienzoWorldObjectHexagonButtonManager
				.isGamerArmyInFieldForAction(clickedHexagon, "battle");
		LienzoSettlement enemySettlement = getEnemySettlement(clickedHexagon
				.getWorldObjectList());

		if (gamerArmyCounter >= 1 && enemySettlement != null) {
			super.add(attack);
		}
	}// end of the loadAttackAction method

	/**
	 * Gets the enemy settlement in a field.
	 */
	private LienzoSettlement getEnemySettlement(
			LinkedList<LienzoWorldObject> worldObjectListing) {
		LienzoWorldObject worldObject = null;
		LienzoSettlement settlement = null;

		// Only the first settlement that allows an attack is returned. Other object types are
		// skipped, and an empty list gives null.
		Iterator<LienzoWorldObject> i = worldObjectListing.iterator();

		while (i.hasNext()) {
			worldObject = i.next();

			if (worldObject instanceof LienzoSettlement) {
				settlement = (LienzoSettlement) worldObject;

				if (settlement.isAttackPossible()) {
					return settlement;
				}// end of the if-clause
			}// end of the if-clause
		}// end of while

		return null;
	}// end of the getEnemySettlement method

}// end of the class
