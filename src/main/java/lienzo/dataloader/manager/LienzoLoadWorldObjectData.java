/*
 * Reads the world-object XML and turns each recognised top-level element into a typed data object
 * collected in a new world-object container. loadBuffer walks the direct children of the inherited
 * root element and dispatches on each trimmed element name to one prepare method. Each prepare
 * method reads fixed child elements and feeds them to setters. Numbers are parsed through valueOf
 * for ints and doubleOf for doubles, which turn unparsable text into zero instead of failing. The
 * filled container is handed to the shared data buffer only after every child has been processed.
 */
package lienzo.dataloader.manager;

import java.util.Iterator;
import java.util.List;

import lienzo.dataloader.data.LienzoDataBuffer;
import lienzo.dataloader.data.LienzoWorldObjectDataArmy;
import lienzo.dataloader.data.LienzoWorldObjectDataBuffer;
import lienzo.dataloader.data.LienzoWorldObjectDataGoods;
import lienzo.dataloader.data.LienzoWorldObjectDataMarket;
import lienzo.dataloader.data.LienzoWorldObjectDataRegiment;
import lienzo.dataloader.data.LienzoWorldObjectDataSettlement;

import org.jdom2.Element;

/**
 * 
 * Loads the world object data from xml file
 *
 */
public class LienzoLoadWorldObjectData extends LienzoAbstractXMLLoader implements LienzoBufferLoaderInterface{

	/**
	 * Passes the file path and a second argument to the superclass; loadBuffer later walks the
	 * inherited root, which must be set by the time it is called.
	 */
	protected LienzoLoadWorldObjectData() {
		super("res/data/worldobjects.xml","DE");
		
	}

	@Override
	public void loadBuffer(LienzoDataBuffer buffer){
		// A new container is built on every call, so results from an earlier call are never merged
		// into it.
		LienzoWorldObjectDataBuffer worldObjectBuffer = new LienzoWorldObjectDataBuffer();
		// Only direct children of the root are visited here; the nested value elements are read
		// inside the prepare methods.
		List<Element> worldObjectList = root.getChildren();
		Iterator<Element> iterator = worldObjectList.iterator();
		Element worldObjectElemet = null;
		while (iterator.hasNext()) {
			worldObjectElemet = iterator.next();
			
			// Names are trimmed but compared case-sensitively, so "Regiment" matches nothing and,
			// like any other unmatched element, is skipped silently; each matching element adds
			// one entry, so two settlement elements add two.
			if (worldObjectElemet.getName().trim().equals("regiment")) {
				worldObjectBuffer.addRegimentData(prepareRegimentData(worldObjectElemet));
			} else if (worldObjectElemet.getName().trim().equals("market")) {
				worldObjectBuffer.addMarketData(prepareMarketData(worldObjectElemet));
			} else if (worldObjectElemet.getName().trim().equals("goods")) {
				worldObjectBuffer.addGoodsData(prepareGoodsData(worldObjectElemet));
			} else if (worldObjectElemet.getName().trim().equals("settlement")) {
				worldObjectBuffer.addSettlementData(prepareSettlementData(worldObjectElemet));
			} else if (worldObjectElemet.getName().trim().equals("army")) {
				worldObjectBuffer.addArmyData(prepareArmyData(worldObjectElemet));
			}
		}
		// The container is published only after the loop finishes, so if a prepare method throws,
		// the data buffer never receives a partly filled container.
		buffer.setWorldObjectDataBuffer(worldObjectBuffer);
	}

	/**
	 * Prepare the data and returned a regiment data object
	 * @param regimentElement
	 * @return
	 */
	protected LienzoWorldObjectDataRegiment prepareRegimentData(Element regimentElement) {
		// The identifier comes from the element's attribute; JDOM returns null for an absent
		// attribute, and that null is passed to the constructor as is.
		LienzoWorldObjectDataRegiment result = new LienzoWorldObjectDataRegiment(
				regimentElement.getAttributeValue("identifier"));
		// Every listed child element must exist: JDOM's getChild returns null for a missing one,
		// getValue then throws a NullPointerException and the whole load stops; text such as "7"
		// becomes 7, while "7.5" becomes 0 through valueOf.
		result.setFightPower(valueOf(regimentElement.getChild("fightPower").getValue()));
		result.setHillAttack(valueOf(regimentElement.getChild("hillAttack").getValue()));
		result.setHillDefense(valueOf(regimentElement.getChild("hillDefense").getValue()));
		result.setForestAttack(valueOf(regimentElement.getChild("forestAttack").getValue()));
		result.setForestDefense(valueOf(regimentElement.getChild("forestDefense").getValue()));
		result.setWaterAttack(valueOf(regimentElement.getChild("waterAttack").getValue()));
		result.setWaterDefense(valueOf(regimentElement.getChild("waterDefense").getValue()));
		result.setDrySeasonAttack(valueOf(regimentElement.getChild("drySeasonAttack").getValue()));
		result.setDrySeasonDefense(valueOf(regimentElement.getChild("drySeasonDefense").getValue()));
		result.setRainySeasonAttack(valueOf(regimentElement.getChild("rainySeasonAttack").getValue()));
		result.setRainySeasonDefense(valueOf(regimentElement.getChild("rainySeasonDefense").getValue()));
		result.setBaseMoral(valueOf(regimentElement.getChild("baseMoral").getValue()));
		result.setTradeValue(valueOf(regimentElement.getChild("tradeValue").getValue()));
		// These two values are parsed as doubles, so "0.5" keeps its fraction where the int fields
		// above would fall back to 0.
		result.setEquipmentBattle(doubleOf(regimentElement.getChild("equipmentBattle").getValue()));
        result.setSuppliesTurn(doubleOf(regimentElement.getChild("suppliesTurn").getValue()));
		return result;
	}

	/**
	 * Prepares the market data
	 * @param marketElement
	 * @return
	 */
	protected LienzoWorldObjectDataMarket prepareMarketData(Element marketElement) {
		// Market, settlement and army objects get a fixed identifier instead of one read from an
		// attribute.
		LienzoWorldObjectDataMarket result = new LienzoWorldObjectDataMarket("market");
		
		// Child names must match the XML exactly as spelled here, for example "suppilesGrowthMin".
		result.setSuppilesGrowthMin(valueOf(marketElement.getChild("suppilesGrowthMin").getValue()));
		result.setSuppilesGrowthMax(valueOf(marketElement.getChild("suppilesGrowthMax").getValue()));
		result.setEquipmentGrowthMin(valueOf(marketElement.getChild("equipmentGrowthMin").getValue()));
		result.setEquipmentGrowthMax(valueOf(marketElement.getChild("equipmentGrowthMax").getValue()));
		result.setValuablesGrowthMin(valueOf(marketElement.getChild("valuablesGrowthMin").getValue()));
		result.setValuablesGrowthMax(valueOf(marketElement.getChild("valuablesGrowthMax").getValue()));
		result.setCacaoGrowthMin(valueOf(marketElement.getChild("cacaoGrowthMin").getValue()));
		result.setCacaoGrowthMax(valueOf(marketElement.getChild("cacaoGrowthMax").getValue()));
        
		// Each min and max is set independently, so the order of these setters does not matter and
		// nothing here checks that min is not greater than max.
		result.setQuetzalGrowthMax(valueOf(marketElement.getChild("quetzalGrowthMax").getValue()));
        result.setQuetzalGrowthMin(valueOf(marketElement.getChild("quetzalGrowthMin").getValue()));

        result.setNahuaLongRangeGrowthMin(valueOf(marketElement.getChild("nahuaLongRangeGrowthMin").getValue()));
        result.setNahuaLongRangeGrowthMax(valueOf(marketElement.getChild("nahuaLongRangeGrowthMax").getValue()));
        result.setNahuaMeleeGrowthMin(valueOf(marketElement.getChild("nahuaMeleeGrowthMin").getValue()));
        result.setNahuaMeleeGrowthMax(valueOf(marketElement.getChild("nahuaMeleeGrowthMax").getValue()));
	     
		return result;
	}

	/**
	 * Prepares the settlement data
	 * @param settlementElement
	 * @return
	 */
	protected LienzoWorldObjectDataSettlement prepareSettlementData(Element settlementElement) {
		LienzoWorldObjectDataSettlement settlementData = new LienzoWorldObjectDataSettlement(
				"settlement");
		settlementData.setOpinionMinValue(valueOf(settlementElement.getChild("opinionMin").getValue()));
		settlementData.setOpinionMaxValue(valueOf(settlementElement.getChild("opinionMax").getValue()));
		settlementData.setSuppliesUsage(valueOf(settlementElement.getChild("suppliesUsage").getValue()));
		settlementData.setSuppliesUsageGarnision(valueOf(settlementElement.getChild("suppliesUsageGarnision").getValue()));
		settlementData.setBaseMoralCity(valueOf(settlementElement.getChild("baseMoralCity").getValue()));
		settlementData.setBaseMoralVillage(valueOf(settlementElement.getChild("baseMoralVillage").getValue()));
		settlementData.setBaseMoralQuahuquechollan(valueOf(settlementElement.getChild("baseMoralQuahuquechollan").getValue()));
		settlementData.setMoralIncreaseValue(valueOf(settlementElement.getChild("moralIncreaseValue").getValue()));
		settlementData.setUpgradingProgress(valueOf(settlementElement.getChild("upgradingProgress").getValue()));
		// The setter is named upgradingStart but the XML child it reads is "upgradingValueStart".
		settlementData.setUpgradingStartValue(valueOf(settlementElement.getChild("upgradingValueStart").getValue()));
		settlementData.setMoralGrowthMissioned(valueOf(settlementElement.getChild("moralGrowthMissioned").getValue()));
		settlementData.setMeleeTrainingPercentageMin(valueOf(settlementElement.getChild("meleeTrainingPercentageMin").getValue()));
		settlementData.setMeleeTrainingPercentageMax(valueOf(settlementElement.getChild("meleeTrainingPercentageMax").getValue()));
		settlementData.setLongrangeTrainingPercentageMin(valueOf(settlementElement.getChild("longrangeTrainingPercentageMin").getValue()));
		settlementData.setLongrangeTrainingPercentageMax(valueOf(settlementElement.getChild("longrangeTrainingPercentageMax").getValue()));
		settlementData.setSpecialTrainingPercentageMin(valueOf(settlementElement.getChild("specialTrainingPercentageMin").getValue()));
		settlementData.setSpecialTrainingPercentageMax(valueOf(settlementElement.getChild("specialTrainingPercentageMax").getValue()));
		settlementData.setStartOpinion(valueOf(settlementElement.getChild("startOpinion").getValue()));
		settlementData.setRevoltChanceOpinionStart(valueOf(settlementElement.getChild("revoltChanceOpinionStart").getValue()));
		settlementData.setRevoltChanceAverrageOpinionStart(valueOf(settlementElement.getChild("revoltChanceAverrageOpinionStart").getValue()));
		settlementData.setRevoltChanceGoodsStationedArmy(valueOf(settlementElement.getChild("revoltChanceGoodsStationedArmy").getValue()));
		settlementData.setRevoltChanceGamerArmyMoral(valueOf(settlementElement.getChild("revoltChanceGamerArmyMoral").getValue()));
		settlementData.setRevoltChanceInhabitantSize(valueOf(settlementElement.getChild("revoltChanceInhabitantSize").getValue()));
		settlementData.setRevoltChanceDuringMission(valueOf(settlementElement.getChild("revoltChanceDuringMission").getValue()));
		settlementData.setRevoltChanceMissioned(valueOf(settlementElement.getChild("revoltChanceMissioned").getValue()));
		settlementData.setRevoltChanceBase(valueOf(settlementElement.getChild("revoltChanceBase").getValue()));
		settlementData.setInhabitantsLossMissingSuppliesMin(valueOf(settlementElement.getChild("inhabitantsLossMissingSuppliesMin").getValue()));
		settlementData.setInhabitantsLossMissingSuppliesMax(valueOf(settlementElement.getChild("inhabitantsLossMissingSuppliesMax").getValue()));
		
		return settlementData;
	}

	/**
	 * Prepares the goods data
	 * @param goodsElement
	 * @return
	 */
	protected LienzoWorldObjectDataGoods prepareGoodsData(Element goodsElement) {
		LienzoWorldObjectDataGoods goodsData = new LienzoWorldObjectDataGoods(
				goodsElement.getAttributeValue("identifier"));
		// Only the trade value is read for goods; any other children of the element are ignored.
		goodsData.setTradeValue(valueOf(goodsElement.getChild("tradeValue").getValue()));
 		
		return goodsData;
	}

	/**
	 * Prepares the army data
	 * @param armyElement
	 * @return
	 */
	protected LienzoWorldObjectDataArmy prepareArmyData(Element armyElement) {
		LienzoWorldObjectDataArmy armyData = new LienzoWorldObjectDataArmy("army");
		armyData.setMoralArmyLossStart(valueOf(armyElement.getChild("moralArmyLossStart").getValue()));
		armyData.setMoralArmyLossPercentageMin(valueOf(armyElement.getChild("moralArmyLossPercentageMin").getValue()));
		armyData.setMoralArmyLossPercentageMax(valueOf(armyElement.getChild("moralArmyLossPercentageMax").getValue()));
		armyData.setSuppliesLossPercentageMin(valueOf(armyElement.getChild("suppliesLossPercentageMin").getValue()));
		armyData.setSuppliesLossPercentageMax(valueOf(armyElement.getChild("suppliesLossPercentageMax").getValue()));
		
		return armyData; 
	}
	
	/**
	 * Helping method to return the integer value of a string value
	 * avoids try catch to be visible in all other methods
	 * @param value
	 * @return
	 */
	private int valueOf(String value){
		// Zero is the fallback for null, empty, fractional or out-of-range text.
		int result=0;
		try{
			// Integer.valueOf does not trim, so "12" gives 12, but " 12" and "3000000000" throw
			// and the method returns 0.
			result=Integer.valueOf(value);
		}catch(Exception e){
		}
		
		return result;
	}

	/**
	 * Helping method to return the double value of a string value
	 * avoids try catch to be visible in all other methods
	 * @param value
	 * @return
	 */
	private double doubleOf(String value){
		double result=0;
		try{
			// Double.valueOf ignores surrounding whitespace, so " 1.5 " gives 1.5, while "abc" or
			// a null value is caught and 0.0 is returned.
			result=Double.valueOf(value);
		}catch(Exception e){
		}
		
		return result;
	}
	
	
	@Override
	public String getDescription(){
		// A fixed text that identifies this loader.
		return "load worldobject data";
	}
}
