/*
 * Fills the info area of the shared occurring panel for one selected event, or hides it when the
 * event is null. For a non-null event, it loads the panel content, then the event's related world
 * objects, then the battle buttons, then the decision buttons, and finally shows the panel. The
 * decision buttons report to the listener passed in. That listener gets each choice's zero-based
 * index as the action command.
 */
package lienzo.game.hud.occurring.manager;

import java.awt.event.ActionListener;
import java.util.Iterator;

import lienzo.engine.userinterface.button.LienzoButton;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.game.hud.occurring.LienzoOccuringPanel;
import lienzo.game.hud.occurring.data.LienzoDecisionData;
import lienzo.game.hud.occurring.data.LienzoEvent;
import lienzo.game.hud.occurring.data.LienzoEventBattle;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.main.LienzoDataHandler;

public class LienzoOccuringEffectDataLoader {

	private final LienzoOccuringPanel occuringPanel;

	private final ActionListener decisionListener;

	public LienzoOccuringEffectDataLoader(LienzoOccuringPanel occuringPanel, ActionListener decisionListener) {
		this.occuringPanel = occuringPanel;
		this.decisionListener = decisionListener;
	}

	public void reloadEvent(LienzoEvent event) {
		if (event != null) {
			occuringPanel.getOccuringInfoPanel().reloadContent(event);
			// The list is emptied before it is refilled, so objects from the previously selected
			// event do not stay in it.
			occuringPanel
					.getOccuringInfoPanel()
					.getEventDataListing()
					.getLmWorldObject()
					.removeAllElements();
			Iterator<LienzoWorldObject> it = event.getRelatedWorldObjects()
					.iterator();
			while (it.hasNext()) {
				occuringPanel.getOccuringInfoPanel().getEventDataListing()
						.getLmWorldObject().addElement(it.next());
			}
			enableButtons(event);
			reloadDecisions(event);
			occuringPanel.getOccuringInfoPanel().setVisible(true);
			return;
		}
		// A null event, meaning nothing is selected, hides the whole info panel.
		occuringPanel.getOccuringInfoPanel().setVisible(false);
	}

	/**
	 * Events that are not battles disable both buttons. For a battle: not done gives attack on and
	 * diplomacy off; done without diplomacy gives attack off and diplomacy on; both done gives
	 * both off.
	 */
	private void enableButtons(LienzoEvent event) {
		boolean bDiplomacy = false;
		boolean bAttack = false;
		if (event instanceof LienzoEventBattle) {
			LienzoEventBattle lBattle = (LienzoEventBattle) event;
			// attack button not available if battle is done
			bAttack = (!lBattle.isBattleDone());
			// diplomacy open if battle is done and diplomacy not done
			bDiplomacy = lBattle.isBattleDone() && !lBattle.isDiplomacyDone();
		}
		occuringPanel.getbDiplomacy().setEnabled(bDiplomacy);
		occuringPanel.getbAttack().setEnabled(bAttack);
	}

	/**
	 * A decision that is not done offers one numbered button per choice; the action command is
	 * the choice's index.
	 */
	private void reloadDecisions(LienzoEvent event) {
		LienzoTransparentPanel decisionPanel = occuringPanel.getDecisionPanel();
		// Buttons from the previous event are removed first. A decision that is already done, or
		// event data that is not a decision, leaves the panel empty.
		decisionPanel.removeAll();
		if (event.getEventData() instanceof LienzoDecisionData && !event.isEventDone()) {
			int count = ((LienzoDecisionData) event.getEventData()).getDecisionList().size();
			for (int index = 0; index < count; index++) {
				LienzoButton bDecision = new LienzoButton(
						LienzoDataHandler.getUIDescriptionPlain("ui_event_decision") + " " + (index + 1), true);
				bDecision.setActionCommand(String.valueOf(index));
				bDecision.addActionListener(decisionListener);
				decisionPanel.add(bDecision);
			}
		}
		// Swing does not lay out again by itself after children are added or removed, so the panel
		// is revalidated and repainted.
		decisionPanel.revalidate();
		decisionPanel.repaint();
	}

}
