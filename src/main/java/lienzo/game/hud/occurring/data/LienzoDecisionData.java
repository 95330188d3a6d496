/*
 * Holds event data whose effect is picked from a list of alternatives instead of being fixed. The
 * parent gets a null effect; setDecision stores the chosen alternative, executeEffect applies it
 * and clears it, and type checks look at every alternative rather than at the single effect.
 */
package lienzo.game.hud.occurring.data;

import java.awt.image.BufferedImage;
import java.util.Iterator;
import java.util.LinkedList;

import lienzo.game.worldobjects.LienzoWorldObject;

public class LienzoDecisionData extends LienzoEventData {
	private final LinkedList<LienzoEffect> decisionList;

	public LienzoDecisionData(String identifier, BufferedImage texture, String name, String description,
			LienzoTrigger trigger, LinkedList<LienzoEffect> decisionList) {
		super(identifier, texture, name, description, trigger, null);
		this.decisionList = decisionList;
	}

	public LinkedList<LienzoEffect> getDecisionList() {
		return this.decisionList;
	}

	public void addDecision(LienzoEffect decsision) {
		this.decisionList.add(decsision);
	}

	public void setDecision(LienzoEffect decision) {
		super.effect = decision;
	}

	@Override
	public void executeEffect(LienzoWorldObject worldObject) {
		super.executeEffect(worldObject);
		// Clearing turns a second call into a no-op, because the parent skips a null effect.
		super.effect = null;
	}

	@Override
	public boolean checkEventType(int eventTypeID) {
		// An empty list gives false.
		Iterator<LienzoEffect> iterator = this.decisionList.iterator();
		while (iterator.hasNext()) {
			if (super.checkEventType(iterator.next(), eventTypeID)) {
				return true;
			}
		}

		return false;
	}

}
