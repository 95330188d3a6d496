/*
 * Carries an event's display texture, name and description, together with a trigger that decides
 * whether it fires for a world object and an effect that is applied when it does. Type checks and
 * execution both go through the effect. The three-argument constructor builds text-only data whose
 * effect changes nothing.
 */
package lienzo.game.hud.occurring.data;

import java.awt.image.BufferedImage;

import lienzo.game.worldobjects.LienzoWorldObject;

public class LienzoEventData {
	/**
	 * Only the army type can match in checkEventType; the settlement type and any other id give
	 * false.
	 */
	public static final int EVENT_TYPE_ARMY = 1;
	public static final int EVENT_TYPE_SETTLEMENT = 2;

	private final BufferedImage texture;
	private final String name;
	private final String description;
	private final String identifier;
	private final LienzoTrigger trigger;
	protected LienzoEffect effect;

	public LienzoEventData(BufferedImage texture, String name, String description) {
		this.texture = texture;
		this.name = name;
		this.description = description;
		// Text-only data gets the identifier "none", a default trigger and an effect with every
		// amount at zero.
		this.identifier = "none";
		this.trigger = new LienzoTrigger();
		this.effect = new LienzoEffect();
	}

	public LienzoEventData(String identifier, BufferedImage texture, String name, String description,
			LienzoTrigger trigger, LienzoEffect effect) {
		this.texture = texture;
		this.name = name;
		this.description = description;
		this.identifier = identifier;
		this.trigger = trigger;
		this.effect = effect;
	}

	public String getName() {
		return this.name;
	}

	public String getDescription() {
		return this.description;
	}

	public BufferedImage getTexture() {
		return this.texture;
	}

	public String getIdentifier() {
		return this.identifier;
	}

	public LienzoEffect getEffect() {
		return this.effect;
	}

	public LienzoTrigger getTrigger() {
		return this.trigger;
	}

	public boolean isTriggered(LienzoWorldObject worldObject) {
		return this.trigger.isTriggered(worldObject);
	}

	public boolean checkEventType(int eventTypeID) {
		return this.checkEventType(this.effect, eventTypeID);
	}

	protected boolean checkEventType(LienzoEffect effect, int eventTypeID) {

		// True when any of the twelve army amounts is positive; percent flags are not looked at.
		if (eventTypeID == EVENT_TYPE_ARMY) {
			if (effect.getArmyEquipmentDecrease() > 0 || effect.getArmyEquipmentIncrease() > 0
					|| effect.getArmySuppliesDecrease() > 0 || effect.getArmySuppliesIncrease() > 0
					|| effect.getArmyValuablesDecrease() > 0 || effect.getArmyValuablesIncrease() > 0
					|| effect.getArmyMoralDecrease() > 0 || effect.getArmyMoralIncrease() > 0
					|| effect.getArmyFightPowerDecrease() > 0 || effect.getArmyFightPowerIncrease() > 0
					|| effect.getArmySizeDecrease() > 0 || effect.getArmySizeIncrease() > 0) {
				return true;
			}
		}

		return false;
	}

	public void executeEffect(LienzoWorldObject worldObject) {
		if (this.effect != null) {
			this.effect.executeEffect(worldObject);
		}
	}

	/**
	 * The copy shares this object's trigger and effect instead of copying them, and it is always a
	 * plain LienzoEventData.
	 */
	public LienzoEventData cloneEvent() {
		return new LienzoEventData(this.identifier, this.texture, this.name, this.description, this.trigger,
				this.effect);
	}
}
