/*
 * Builds the event buffer from the events XML: plain events and decisions are read in two passes
 * into one list, each with an image resolved through the texture buffer already in the data
 * buffer, a trigger, localized text and effects. getTextChild picks the text by the loader's
 * language, and numeric fields go through loadValue so bad numbers become 0. Events carry a single
 * effect; decisions carry one effect per decision option.
 */
package lienzo.dataloader.manager;

import java.awt.image.BufferedImage;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import lienzo.dataloader.data.LienzoDataBuffer;
import lienzo.dataloader.data.LienzoEntityEventBuffer;
import lienzo.game.hud.occurring.data.LienzoDecisionData;
import lienzo.game.hud.occurring.data.LienzoEffect;
import lienzo.game.hud.occurring.data.LienzoEventData;
import lienzo.game.hud.occurring.data.LienzoTrigger;
import lienzo.main.LienzoDataHandler;

import org.jdom2.Element;

public class LienzoLoadEvent extends LienzoAbstractXMLLoader implements LienzoBufferLoaderInterface{

    public LienzoLoadEvent(String language){
    	super("res/data/events.xml", language);
    }

	public void loadBuffer(LienzoDataBuffer dataBuffer) {
		LienzoEntityEventBuffer eventBuffer = new LienzoEntityEventBuffer();
		// All event elements come before all decision elements in the shared list, whatever their
		// order in the file.
		loadEvents("event", dataBuffer, eventBuffer);
		loadEvents("decision", dataBuffer, eventBuffer);
		dataBuffer.setEventBuffer(eventBuffer);
	}

	/**
	 * The tag name doubles as the type passed to prepareEvent, where "event" selects plain events
	 * and anything else decisions.
	 */
	private void loadEvents(String string, LienzoDataBuffer dataBuffer,
			LienzoEntityEventBuffer eventBuffer) {
		List<Element> eventElementList = root.getChildren(string);
		Element eventElement = null;
		LienzoEventData eventData = null;
		Iterator<Element> iterator = eventElementList.iterator();
		while(iterator.hasNext()){
			eventElement = iterator.next();
			eventData = prepareEvent(eventElement, dataBuffer, string);
			eventBuffer.getEventList().add(eventData);
			LienzoDataHandler.addDebugText("load event: "+eventData.getIdentifier());
		}
	}

	private LienzoEventData prepareEvent(Element element,
			LienzoDataBuffer dataBuffer, String eventType) {
		String identifier = element.getAttributeValue("identifier");
		// Looks the image up by the text of the image child in the texture buffer stored in
		// dataBuffer, so textures have to be loaded before this loader runs.
		BufferedImage image = dataBuffer.getTextureBuffer().getTexture(element.getChildText("image")).getImage();
		LienzoTrigger trigger = prepareTrigger(element.getChild("trigger"));
		Element textElement = getTextChild(element.getChildren("text"));
		String name = "";
		String description = "";
		// Without any text child, name and description stay empty strings; a text child lacking a
		// name or description child gives null instead.
		if(textElement != null){
			name = textElement.getChildText("name");
			description = textElement.getChildText("description");
		}
		if(eventType.equals("event")){
			return new LienzoEventData(identifier, image, name, description, trigger, prepareEffect(element.getChild("effects")));
		}
	return new LienzoDecisionData(identifier, image, name, description, trigger, prepareDecisionList(element.getChild("effects")));
	}

	/**
	 * Returns an empty trigger when there is no trigger element; unknown child tags are ignored.
	 * The less flag is read from each child itself, e.g. <armyMoral
	 * influence="less">30</armyMoral> calls setArmyMoral(30, true).
	 */
	private LienzoTrigger prepareTrigger(Element triggerElement) {
		LienzoTrigger trigger = new LienzoTrigger();
		if(triggerElement != null){
			List<Element> triggerContentList = triggerElement.getChildren();
			Element contentElement = null;
			String name = "";
			int value = 0;
			Iterator<Element> iterator = triggerContentList.iterator();
			while(iterator.hasNext()){
				contentElement = iterator.next();
				value = loadValue(contentElement.getValue());
				name = contentElement.getName();
				if(name.equals("possibility")){
					trigger.setPercentage(value);
				}else if(name.equals("year")){
					trigger.setYear(value);
				}else if(name.equals("armySupplies")){
					trigger.setArmySupplies(value, hasValue(contentElement, "influence", "less"));
				}else if(name.equals("armyEquipment")){
					trigger.setArmyEquipment(value, hasValue(contentElement, "influence", "less"));
				}else if(name.equals("armyValuables")){
					trigger.setArmyValuables(value, hasValue(contentElement, "influence", "less"));
				}else if(name.equals("armyMoral")){
					trigger.setArmyMoral(value, hasValue(contentElement, "influence", "less"));
				}else if(name.equals("armyFightPower")){
					trigger.setArmyFightPower(value, hasValue(contentElement, "influence", "less"));
				}else if(name.equals("settlementOpinionToPlayer")){
					trigger.setOpinionSettlementToPlayer(value, hasValue(contentElement, "influence", "less"));
				}
			}
			return trigger;
		}
		return trigger;
	}
	
	/**
	 * Each decision child of the effects element becomes one effect, in document order; without an
	 * effects element the list is empty.
	 */
	private LinkedList<LienzoEffect> prepareDecisionList(Element effectElement){
		LinkedList<LienzoEffect> result = new LinkedList<>();
		if(effectElement != null){
			List<Element> decisionContentList = effectElement.getChildren("decision");
			LienzoEffect effect = null;
			Iterator<Element> iterator = decisionContentList.iterator();
			while(iterator.hasNext()){
				effect = prepareEffect(iterator.next());
				if(effect != null) result.add(effect);
			}
			return result;
		}
		return result;
	}

	/**
	 * Returns an empty effect for a null element. The sign and percent flags come from the
	 * attributes of the element passed in, not of each child, so all its children share them:
	 * influence="-" sets the negative flag and value="percent" the percent flag.
	 */
	private LienzoEffect prepareEffect(Element effectElement) {
		LienzoEffect effect = new LienzoEffect();
		if(effectElement != null){
			List<Element> effectContentList = effectElement.getChildren();
			Element contentElement = null;
			String name = "";
			int value = 0;
			Iterator<Element> iterator = effectContentList.iterator();
			while(iterator.hasNext()){
				contentElement = iterator.next();
				name = contentElement.getName();
				value = loadValue(contentElement.getValue());
				if(name.equals("armySupplies")){
					effect.setArmySupplies(value, hasValue(effectElement, "influence", "-"), hasValue(effectElement, "value", "percent"));
				}else if(name.equals("armyEquipment")){
					effect.setArmyEquipment(value, hasValue(effectElement, "influence", "-"), hasValue(effectElement, "value", "percent"));
				}else if(name.equals("armyValuables")){
					effect.setArmyValuables(value, hasValue(effectElement, "influence", "-"), hasValue(effectElement, "value", "percent"));
				}else if(name.equals("armyMoral")){
					effect.setArmyMoral(value, hasValue(effectElement, "influence", "-"), hasValue(effectElement, "value", "percent"));
				}else if(name.equals("armyFightPower")){
					effect.setArmyFightPower(value, hasValue(effectElement, "influence", "-"), hasValue(effectElement, "value", "percent"));
				}else if(name.equals("armySize")){
					effect.setArmySize(value, hasValue(effectElement, "influence", "-"), hasValue(effectElement, "value", "percent"));
				}
			}
			return effect;
		}
		return effect;
	}

	/**
	 * True only when the attribute exists and its trimmed value equals the expected string
	 * exactly, case included; a missing attribute gives false.
	 */
	private boolean hasValue(Element triggerElement, String id, String value) {
			String attributeValue = triggerElement.getAttributeValue(id);
			if(attributeValue != null && attributeValue.trim().equals(value)) return true;
		return false;
	}

	/**
	 * Returns the text child matching the loader's language, or the last text child if none matches.
	 */
	private Element getTextChild(List<Element> textChildren) {
		// An empty list gives null; a text element without a language attribute throws on trim. If
		// language is null nothing matches, so the last child is returned.
		Element result = null;
		Iterator<Element> iterator = textChildren.iterator();
		String currentLang = "";
		while(iterator.hasNext()){
			result = iterator.next();
			currentLang = result.getAttributeValue("language");
			if(currentLang.trim().equals(language)) return result;
		}
		return result;
	}
	
	/**
	 * Trims before parsing, so " 12 " gives 12; null or non-numeric text gives 0.
	 */
	private int loadValue(String effectValue){
		try{
			return Integer.valueOf(effectValue.trim());
		}catch(Exception exception){
			return 0;
		}
	}
	
		@Override
	public String getDescription() {
		return "load Events";
	}

}
