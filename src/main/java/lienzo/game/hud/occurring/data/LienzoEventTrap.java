/*
 * Builds a trap event for an army and a thread object. It shows the thread's texture and puts the
 * loss count in brackets after the description, for example " (3)" for a count of 3.
 */
package lienzo.game.hud.occurring.data;

import lienzo.game.worldobjects.LienzoThread;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.main.LienzoDataHandler;

public class LienzoEventTrap extends LienzoEvent {
	private final LienzoThread thread;
	private final LienzoArmy army;

	public LienzoEventTrap(LienzoThread thread, LienzoArmy army, int lossCount) {
		super(new LienzoEventData(thread.getTexture(), LienzoDataHandler.getUIDescriptionPlain("ui_event_trap_title"),
				LienzoDataHandler.getUIDescriptionPlain("ui_event_trap_description") + " (" + lossCount + ")"));
		this.thread = thread;
		this.army = army;
		// The thread is listed first, then the army.
		super.addRelatedWorldObject(this.thread);
		super.addRelatedWorldObject(this.army);
	}

	public LienzoThread getThread() {
		return this.thread;
	}

	public LienzoArmy getArmy() {
		return this.army;
	}
}
