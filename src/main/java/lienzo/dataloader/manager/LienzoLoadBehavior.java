/*
 * Reads each behavior element of the diplomacy XML into a settlement behavior and stores the
 * collected set in the shared data buffer. prepareBehavior copies three attributes and one numeric
 * child per setter, and the two private parsers turn missing or unparseable children into zero, so
 * a bad entry does not stop the load.
 */
package lienzo.dataloader.manager;

import java.util.Iterator;
import java.util.List;

import lienzo.dataloader.data.LienzoDataBuffer;
import lienzo.dataloader.data.LienzoEntitySettlementBehavior;
import lienzo.dataloader.data.LienzoEntitySettlementBehaviorBuffer;

import org.jdom2.Element;

public class LienzoLoadBehavior extends LienzoAbstractXMLLoader implements LienzoBufferLoaderInterface{

    /**
     * Fixes the data file and the language code passed to the parent loader.
     */
    public LienzoLoadBehavior(){
    	super("res/data/diplomacy.xml", "DE");
    }
    
	public void loadBuffer(LienzoDataBuffer dataBuffer) {
		LienzoEntitySettlementBehaviorBuffer behaviorBuffer = new LienzoEntitySettlementBehaviorBuffer();
		// Only children named behavior are read; other tags under the root are skipped, and
		// behaviors are added in document order.
		List<Element> behaviorElementList = root.getChildren("behavior");
		Iterator<Element> iterator = behaviorElementList.iterator();
		while(iterator.hasNext()){
			behaviorBuffer.addBehavior(prepareBehavior(iterator.next()));
		}
		dataBuffer.setBehaviorBuffer(behaviorBuffer);
	}

	/**
	 * A missing numeric child yields 0 rather than an error, while a missing attribute passes null
	 * to the constructor.
	 */
	protected LienzoEntitySettlementBehavior prepareBehavior(Element behaviorElement) {
		LienzoEntitySettlementBehavior behavior = new LienzoEntitySettlementBehavior(behaviorElement.getAttributeValue("identifier"),behaviorElement.getAttributeValue("image"),behaviorElement.getAttributeValue("name"));
		behavior.setTributeTroops(loadInteger(behaviorElement.getChild("tributeTroops")));
		behavior.setTributeSupplies(loadInteger(behaviorElement.getChild("tributeSupplies")));
		behavior.setTributeEquipment(loadInteger(behaviorElement.getChild("tributeEquipment")));
		behavior.setTributeValuables(loadInteger(behaviorElement.getChild("tributeValuables")));
		behavior.setTributeCacao(loadInteger(behaviorElement.getChild("tributeCacao")));
		behavior.setTributeQuetzal(loadInteger(behaviorElement.getChild("tributeQueztal")));
		behavior.setGiftSupplies(loadInteger(behaviorElement.getChild("giftSupplies")));
		behavior.setGiftEquipment(loadInteger(behaviorElement.getChild("giftEquipment")));
		behavior.setGiftValuables(loadInteger(behaviorElement.getChild("giftValuables")));
		behavior.setGiftCacao(loadInteger(behaviorElement.getChild("giftCacao")));
		behavior.setGiftQuetzal(loadInteger(behaviorElement.getChild("giftQuetzal")));
		behavior.setBuildAlliance(loadInteger(behaviorElement.getChild("buildAlliance")));
		behavior.setBuildAllianceOther(loadInteger(behaviorElement.getChild("buildAllianceOther")));
		behavior.setCancleAlliance(loadInteger(behaviorElement.getChild("cancleAlliance")));
		behavior.setLootOther(loadInteger(behaviorElement.getChild("lootOther")));
		behavior.setSubdue(loadInteger(behaviorElement.getChild("subdue")));
		behavior.setSubdueOther(loadInteger(behaviorElement.getChild("subdueOther")));
		behavior.setReadRequerimiento(loadInteger(behaviorElement.getChild("readRequerimiento")));
		behavior.setReadRequerimientoOther(loadInteger(behaviorElement.getChild("readRequerimientoOther")));
		behavior.setStationedArmySuppliesLoss(loadInteger(behaviorElement.getChild("stationedArmySuppliesLoss")));
		// The only fractional value; loadDouble applies no influence sign.
		behavior.setAttritionLossValue(loadDouble(behaviorElement.getChild("attritionLossValue")));
		return behavior;
	}
	
	/**
	 * Parses the element text and negates it when the influence attribute is "-", e.g. <subdue
	 * influence="-">5</subdue> gives -5. The text is not trimmed, so surrounding whitespace fails
	 * the parse and gives 0, as does a null element. A missing influence attribute throws after
	 * the parse, so the positive value is kept.
	 */
	private int loadInteger(Element integerElement) {
		int result = 0;
		try{
			result = Integer.valueOf(integerElement.getValue());
			if(integerElement.getAttribute("influence").getValue().trim().equals("-")) result *= -1;
		}catch(Exception exception){
			
		}
		return result;
	}
	
	/**
	 * Returns 0.0 when the element is missing or its text is not a number.
	 */
	private double loadDouble(Element doubleElement) {
		double result = 0;
		try{
			result = Double.valueOf(doubleElement.getValue());
		}catch(Exception exception){
			
		}
		return result;
	}
	
	public String getDescription(){
		return "load behavior...";
	}

}
