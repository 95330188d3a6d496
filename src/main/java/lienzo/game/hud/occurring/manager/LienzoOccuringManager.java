package lienzo.game.hud.occurring.manager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import lienzo.game.hud.occurring.LienzoOccuringPanel;
import lienzo.game.hud.occurring.data.LienzoDecisionData;
import lienzo.game.hud.occurring.data.LienzoEvent;
import lienzo.game.hud.occurring.data.LienzoEventBattle;
import lienzo.main.LienzoDataHandler;

/**
 * Manages the occuring panel.<br>
 * Events are listed; the related world objects of the selected event are
 * shown.<br>
 * For battle events the battle or the diplomacy can be opened.<br>
 * For a decision one of its choices can be picked, once.<br>
 * Every added event is logged to the session data.<br>
 */
public class LienzoOccuringManager implements ActionListener,
		ListSelectionListener {

	/**
	 * The panel must be created before the two helpers below, because field initializers run in
	 * order and both helpers receive this panel.
	 */
	private final LienzoOccuringPanel occuringPanel = new LienzoOccuringPanel();

	private final LienzoOccuringListingManager occuringListingManager = new LienzoOccuringListingManager(
			occuringPanel);

	private final LienzoOccuringEffectDataLoader effectDataLoader = new LienzoOccuringEffectDataLoader(
			occuringPanel, this);

	private LienzoEvent selectedEvent = null;

	/**
	 * Listeners are registered once per manager. The same manager instance handles both buttons
	 * and the list.
	 */
	public LienzoOccuringManager() {
		addListeners();
	}

	private void addListeners() {
		occuringPanel.getbAttack().addActionListener(this);
		occuringPanel.getbDiplomacy().addActionListener(this);
		occuringPanel.getOccuringListing().getlWorldObject()
				.addListSelectionListener(this);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The buttons share this listener, so the event source decides which view opens. The
		// remaining buttons are the choices of a decision.
		if (e.getSource().equals(occuringPanel.getbAttack())) {
			openBattle();
		} else if (e.getSource().equals(occuringPanel.getbDiplomacy())) {
			openDiplomacy();
		} else {
			decide(Integer.parseInt(e.getActionCommand()));
		}
	}

	/**
	 * Applies the chosen effect once to the army the decision was listed for.
	 */
	private void decide(int index) {
		LienzoDecisionData decision = (LienzoDecisionData) selectedEvent.getEventData();
		decision.setDecision(decision.getDecisionList().get(index));
		decision.executeEffect(selectedEvent.getRelatedWorldObjects().getFirst());
		selectedEvent.setEventDone();
		effectDataLoader.reloadEvent(selectedEvent);
	}

	private void openDiplomacy() {
		// A button can fire with no selection or a non-battle selection. In that case nothing
		// opens.
		if (selectedEvent == null || !(selectedEvent instanceof LienzoEventBattle)) {
			return;
		}
		LienzoEventBattle eBattle = (LienzoEventBattle) selectedEvent;
		LienzoDataHandler.getHUD().reloadDiplomacy(eBattle);
	}

	private void openBattle() {
		if (selectedEvent == null || !(selectedEvent instanceof LienzoEventBattle)) {
			return;
		}
		LienzoEventBattle eBattle = (LienzoEventBattle) selectedEvent;
		LienzoDataHandler.getHUD().reloadBattle(eBattle);
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		if (e.getSource().equals(occuringPanel.getOccuringListing().getlWorldObject())) {
			reloadSelection();
		}
	}

	public void reloadSelection() {
		int selection = occuringPanel.getOccuringListing().getlWorldObject().getSelectedIndex();
		// When the selection is cleared the index is -1. The previous event then stays selected
		// and the info panel is left as it was.
		if (selection >= 0) {
			selectedEvent = (LienzoEvent) occuringPanel.getOccuringListing().getLmWorldObject()
					.getElementAt(selection);
			effectDataLoader.reloadEvent(selectedEvent);
		}
	}

	public LienzoOccuringPanel getOccuringPanel() {
		return occuringPanel;
	}

	public LienzoOccuringListingManager getOccuringListingManager() {
		return occuringListingManager;
	}

}
