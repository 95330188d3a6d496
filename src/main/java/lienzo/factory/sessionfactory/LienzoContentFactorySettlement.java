/*
 * Fills a generated map with cities, markets and villages, in that order, by handing each type ID
 * and a list of candidate road hexagons to the inherited generateWorldObjects. The overrides here
 * build the settlement for a chosen hexagon and report how many of each type to build. Each new
 * settlement gets a random behaviour, an inhabitant count, goods, training boosts and a starting
 * opinion toward the player. About half of the cities instead take a historical city from this
 * factory's own list. Its features raise production and inhabitants and put an eco object or a
 * hill chaining next to it. Markets and these eco objects remove hexagons from the candidate list,
 * so later picks from that list skip them.
 */
package lienzo.factory.sessionfactory;

import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.DefaultBoundedRangeModel;

import lienzo.dataloader.data.LienzoEntityHistoricalCity;
import lienzo.dataloader.data.LienzoEntityHistoricalCityModifier;
import lienzo.dataloader.data.LienzoEntitySettlementBehavior;
import lienzo.dataloader.data.LienzoWorldObjectDataSettlement;
import lienzo.game.map.LienzoHexagon;
import lienzo.game.map.LienzoMap;
import lienzo.game.map.tools.LienzoHexagonEnvironsAssembler;
import lienzo.game.worldobjects.LienzoEcologicalObject;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.army.LienzoRegiment;
import lienzo.game.worldobjects.chaining.LienzoHexagonChaining;
import lienzo.game.worldobjects.settlement.LienzoCityFeatures;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;
import lienzo.toolkit.LienzoMath;
import lienzo.toolkit.pathfinder.LienzoPathfinder;

public class LienzoContentFactorySettlement extends LienzoAbstractWorldObjectFactory
{
    /* Data Buffers */
    // Each map draws from its own copy, so the buffer keeps every city for the next game.
    protected final LinkedList<LienzoEntityHistoricalCity> histCities = new LinkedList<>(LienzoDataHandler.dataBuffer.getHistoricalCityBuffer().getHistoricalCitiesNotSelectableByPlayer());
    
    /* Count Settlements */
    protected final int cityCount;
    protected final int villageCount;
    protected final int marketCount;
    
    /* Map */
    private LienzoMap map;
    
    /**
     * Read once per factory; it supplies the start opinion and the training percentages given to
     * new settlements.
     */
    private LienzoWorldObjectDataSettlement settlementData = LienzoDataHandler.getSettlementData();
    
    /**
     * The three arguments are IDs, not counts: each is resolved through the map factory data for
     * its type, so the fields hold the numbers that getMaxWorldObjectBuildCounter reports.
     */
    public LienzoContentFactorySettlement(int cityCount, int villageCount, int marketCount)
    {
        this.cityCount = LienzoDataHandler.getMapFactoryData("city").getValue(cityCount);
        this.villageCount = LienzoDataHandler.getMapFactoryData("village").getValue(villageCount);
        this.marketCount = LienzoDataHandler.getMapFactoryData("market").getValue(marketCount);
    }

    @Override
    public void generateContent(LienzoMap map, DefaultBoundedRangeModel pbModel)
    {
        // Must be set before any generation, because the hill chaining for historical cities is
        // added to this map's chaining list.
        this.map = map;
        
        // The bar is advanced in four steps of 4, 3, 3 and 4, so one run adds 14 to its current
        // value.
        pbModel.setValue(pbModel.getValue() +4);

        /* City generation. */
        super.generateWorldObjects(0, map.getRoadNeighbouringList(true, false));
        pbModel.setValue(pbModel.getValue() +3);
        
        /* Market generation. */
        super.generateWorldObjects(4, map.getRoadNeighbouringList(true, false));
        pbModel.setValue(pbModel.getValue() +3);
        
        /* Village generation. */
        super.generateWorldObjects(1, map.getRoadNeighbouringList());
        pbModel.setValue(pbModel.getValue() +4);
    }

    @Override
    protected LienzoWorldObject generateWorldObject(int worldObjectTypeID, LinkedList<LienzoHexagon> hexagonList, LienzoHexagon hexagon)
    {
        LienzoSettlement result = null;
        // Behaviour and inhabitant count are drawn for every type, historical cities included,
        // which receive both through prepareHistSettlement.
        LienzoEntitySettlementBehavior cityBehaviour = this.loadCityBehaviour();
        int inhabitantSize = this.calculateInhabitants(worldObjectTypeID);
        
        /* Historical data only for cities*/
        if (worldObjectTypeID == 0
                && Math.random() >= 0.5)
        {
            // Reached only for type 0 when Math.random(), which returns a value in [0, 1), is at
            // least 0.5, so about half of the cities are historical.
            result = this.prepareHistSettlement(cityBehaviour, inhabitantSize, hexagonList, hexagon);
        }
        /* Markets keep their neighbouring hexagons free. */
        else if (worldObjectTypeID == 4)
        {
            result = new LienzoSettlement(worldObjectTypeID, cityBehaviour, new LienzoCityFeatures(), inhabitantSize);
            
            // Removes the market's neighbours from the list this generation pass draws from, so
            // those hexagons are no longer offered from it.
            this.disableNeighbours(hexagonList, hexagon);
        }
        /* Just an artificial settlement. */
        else
        {
            result = new LienzoSettlement(worldObjectTypeID, cityBehaviour, new LienzoCityFeatures(), inhabitantSize);
        }

        // prepareGoods and prepareTroops branch on the settlement's own type, not on
        // worldObjectTypeID.
        this.prepareGoods(result);
        this.prepareTroops(result);
        
        // Every settlement starts with the same opinion value from the settlement data.
        result.setOpinionToGamer(this.settlementData.getStartOpinion());
        
        return result;
    }
    
    /**
     * Removes the neighbouring hexagons from the available list.
     */
    private void disableNeighbours(LinkedList<LienzoHexagon> hexagonList, LienzoHexagon hexagon)
    {
        // The neighbour search is built over the same list it then removes from;
        // LinkedList.remove(Object) drops the first equal element and does nothing for one that is
        // absent.
        LinkedList<LienzoHexagon> neighbouringList = this.getNeighbouringHexagons(hexagonList, hexagon); 
        
        Iterator<LienzoHexagon> iterator = neighbouringList.iterator();
        
        while(iterator.hasNext())
        {
            hexagonList.remove(iterator.next());
        }
    }

    private void prepareGoods(LienzoSettlement settlement)
    {
        // Type 4 gets market stock and two regiments; any other type falls through to the
        // settlement stock.
        if (settlement.getWorldObjectType() == 4)
        {
            this.prepareMarketGoods(settlement);
        }
        else
        {
            this.prepareSettlementGoods(settlement);
        }
    }

    private void prepareMarketGoods(LienzoSettlement market)
    {
        // Here, as in prepareSettlementGoods, good ID 1 takes the supplies amount, 2 equipment, 3
        // valuables, 4 cacao and 5 quetzal.
        market.getGoodStorage().addGoods(1, LienzoDataHandler.getMapdata().getMarketRandomSupplies());
    	market.getGoodStorage().addGoods(3, LienzoDataHandler.getMapdata().getMarketRandomValuables());
    	market.getGoodStorage().addGoods(2, LienzoDataHandler.getMapdata().getMarketRandomEquipemt());
    	market.getGoodStorage().addGoods(5, LienzoDataHandler.getMapdata().getMarketRandomQuetzal());
    	market.getGoodStorage().addGoods(4, LienzoDataHandler.getMapdata().getMarketRandomCacao());

        // Each market also gets two regiments labelled Ally, built from the map data's long-range
        // and melee amounts.
        market.getArmy().addRegiment(new LienzoRegiment(LienzoDataHandler.getMapdata().getMarketRandomLongRange(), "Ally", 7));
        market.getArmy().addRegiment(new LienzoRegiment(LienzoDataHandler.getMapdata().getMarketRandomMelee(), "Ally", 5));
    }
    
    /**
     * Supplies scale with the settlement's own need: one needing 3 per turn with a season maximum
     * of 4 starts with 12, while the other goods come from map data and do not depend on the
     * settlement.
     */
    private void prepareSettlementGoods(LienzoSettlement settlement)
    {
        /* Supplies for the needs of a whole weather season. */
    	settlement.getGoodStorage().addGoods(1, settlement.getNeededSuppliesPerTurn()*LienzoDataHandler.getMapdata().getWeatherSeasonMax());

        settlement.getGoodStorage().addGoods(4, LienzoDataHandler.getMapdata().getRandomSettlementCacao());
        settlement.getGoodStorage().addGoods(2, LienzoDataHandler.getMapdata().getSettlementRandomEquipment());
        settlement.getGoodStorage().addGoods(3, LienzoDataHandler.getMapdata().getRandomSettlementValuables());
        settlement.getGoodStorage().addGoods(5, LienzoDataHandler.getMapdata().getSettlementRandomQuetzal());
    }
    
    /**
     * Prepares the Nahua specific knowledge for the settlements 
     */
    private void prepareTroops(LienzoSettlement settlement)
    {
        // Types 0, 1 and 3 get the training percentages; markets (type 4) and any other type are
        // left unchanged.
        if (settlement.isWorldObjectType(1)
                || settlement.isWorldObjectType(0)
                || settlement.isWorldObjectType(3))
        {
            /* Better skills. */
            settlement.changeMeleeTraining(this.settlementData.getPercentageTrainingMelee());
            settlement.changeLongRangeTraining(this.settlementData.getPercentageTrainingLongrange());
            settlement.changeNahuaSpecialTraining(this.settlementData.getPercentageTrainingSpecial());
        }
    }

    @Override
    protected int getMaxWorldObjectBuildCounter(int worldObjectTypeID)
    {
        // Any type ID other than 0, 1 and 4 yields a maximum of 0.
        switch(worldObjectTypeID)
        {
            case 0:
                return this.cityCount;
            case 1:
                return this.villageCount;
            case 4:
                return this.marketCount;

            default: 
                return 0;
        }
    }
    
    /******************************************************* 
     * Behaviour Data
     ******************************************************/
    private int calculateInhabitants(int worldObjectTypeID)
    {
        // Only type 1 uses the village range; cities, markets and any other type draw from the
        // city range.
        if (worldObjectTypeID == 1)
        {
            return LienzoDataHandler.getMapdata().getRandomVillageInhabitants();
        }
        else
        {
            return LienzoDataHandler.getMapdata().getRandomCityInhabitants();
        }
    }
    
    /**
     * Loads a random behaviour for a city.
     */
    private LienzoEntitySettlementBehavior loadCityBehaviour()
    {
        // Values 1 to 3 pick careful, agressive and neutral; the default branch covers 4 and
        // anything else, so friendly is also the fallback.
        int behaviourID = LienzoMath.getValueBetween(1, 4);
        
        switch(behaviourID)
        {
            case 1:
                return LienzoDataHandler.getBehavior("careful");
            case 2:
                return LienzoDataHandler.getBehavior("agressive");
            case 3:
                return LienzoDataHandler.getBehavior("neutral");
                
            default:
                return LienzoDataHandler.getBehavior("friendly");
        }
    }
    
    /******************************************************* 
     * Historical City Generation.
     ******************************************************/
    private LienzoSettlement prepareHistSettlement(LienzoEntitySettlementBehavior cityBehaviour, int inhabitantSize, LinkedList<LienzoHexagon> hexagonList, LienzoHexagon hexagon)
    {
        // The chosen entry leaves this factory's list, so a historical city is used at most once
        // per factory.
        LienzoEntityHistoricalCity histCity = this.getRandomHistoricalCity();
        // The behaviour and inhabitant count drawn in generateWorldObject are kept; loadPlantsData
        // then adds to the count.
        LienzoSettlement result = new LienzoSettlement(histCity, cityBehaviour, inhabitantSize);

        this.loadPlantsData(result, histCity);
        
        // Eco objects go next to the city hexagon, picked from the same candidate list, and only
        // when such a neighbour exists.
        this.prepareNameGivingEcoObject(hexagonList, hexagon, histCity.getFeatures().getEnvironmentType(), histCity.getFeatures().getPlantsType());
        
        return result;
    }
    
    /**
     * Returns a random historical city.
     * Deletes the city from this map's historical list to avoid multiple distribution.
     */
    private LienzoEntityHistoricalCity getRandomHistoricalCity()
    {
        // Random index in 0..size-1, which relies on the list holding at least one city; get and
        // remove by index each walk the linked list.
        int randomValue = LienzoMath.getValueBetween(0, this.histCities.size()-1); 
        LienzoEntityHistoricalCity result = this.histCities.get(randomValue);
        this.histCities.remove(randomValue);
        
        return result;
    }
    
    
    /**
     * Brings the data correct to the necessary attributes.
     * Generates production increasement of the settlement.
     */
    private void loadPlantsData(LienzoSettlement settlement, LienzoEntityHistoricalCity histCity)
    {
        // Modifiers stack: each matching block applies its increase separately, so plants type 1
        // with environment 5 and production type 2 raise supplies production three times.
        LienzoEntityHistoricalCityModifier modifier = LienzoDataHandler.dataBuffer.getHistoricalCityBuffer().getHistModifiers();

        /* Plant Modifiers for Food Production. */
        if (histCity.getFeatures().getPlantsType() == 1
                || histCity.getFeatures().getPlantsType() == 2
                || histCity.getFeatures().getPlantsType() == 3
                || histCity.getFeatures().getPlantsType() == 4
                || histCity.getFeatures().getPlantsType() == 6)
        {
            settlement.increaseSuppliesProduction(modifier.getSuppliesIncrease());
        }

        /* Environment Modifiers for Food Production. */
        if (histCity.getFeatures().getEnvironmentType() == 5
                || histCity.getFeatures().getEnvironmentType() == 7)
        {
            settlement.increaseSuppliesProduction(modifier.getSuppliesIncrease());
        }
        
        if (histCity.getFeatures().getPlantsType() == 5)
        {
            settlement.updateEquipmentProduction(modifier.getEquipmentIncrease());
        }
        
        /* Environment Modifiers for Equipment Production. */
        if (histCity.getFeatures().getEnvironmentType() == 3
                || histCity.getFeatures().getEnvironmentType() == 4
                || histCity.getFeatures().getEnvironmentType() == 6)
        {
            settlement.updateEquipmentProduction(modifier.getEquipmentIncrease());
        }
        
        /* Population Modifiers. */
        if (histCity.getFeatures().getPeopleType() == 1)
        {
            settlement.updateValuablesProduction(modifier.getValuablesIncrease());
            
            // People types 1, 4 and 2 are tested on one value, so at most one inhabitant bonus
            // applies, each added to the current size.
            settlement.setInhabitantCount(settlement.getInhabitantSize() + modifier.getInhabitantIncreaseMerchant());
        }
        
        /* Rich population. */
        if (histCity.getFeatures().getPeopleType() == 4)
        {
            settlement.setInhabitantCount(settlement.getInhabitantSize() + modifier.getInhabitantIncreaseRich());
        }
        
        /* Army Modifiers. */
        if (histCity.getFeatures().getPeopleType() == 2)
        {
            settlement.updateEquipmentProduction(modifier.getEquipmentIncrease());

            settlement.setInhabitantCount(settlement.getInhabitantSize() + modifier.getInhabitantIncreaseTroop());
            
            // Morale is set to the troop value, replacing any earlier value rather than adding to
            // it.
            settlement.setSettlementMoral(modifier.getMoralTroop());
        }
        
        /* Producers, Affects supplies, equipment, valuables. */ 
        if (histCity.getFeatures().getProductionType() == 2)
        {
            settlement.increaseSuppliesProduction(modifier.getSuppliesIncrease());
        }
        if (histCity.getFeatures().getProductionType() == 1)
        {
            settlement.updateEquipmentProduction(modifier.getEquipmentIncrease());
        }
        if (histCity.getFeatures().getProductionType() == 3)
        {
            settlement.updateValuablesProduction(modifier.getValuablesIncrease());
        }
    }
    
    /**
     * Generates the eco data on the map. 
     */
    private void prepareNameGivingEcoObject(LinkedList<LienzoHexagon> hexagonList, LienzoHexagon hexagon, int environmentID, int plantsID)
    {
        /* Get random neighbouring hexagon for eco object distribution. */
        LienzoHexagon neighbouringHexagon = this.getRandomNeighbouringHexagon(hexagonList, hexagon);
        
        /* Name locations only if hexagon is available. */
        if (neighbouringHexagon != null)
        {
            /* Set environment for the both hexagons. */
            this.prepareEnvironmentHexagon(environmentID, hexagon, hexagonList, neighbouringHexagon);
            
            // The chosen neighbour is removed once the environment is placed, so the hill chaining
            // can still reach it and later picks in this pass skip it. The environment object and
            // the plant object both go on this same hexagon.
            hexagonList.remove(neighbouringHexagon);
        	
        	/* Type of plants. */
            this.preparePlantsHexagon(plantsID, hexagon, hexagonList, neighbouringHexagon);
        }
    }

    /**
     * Environment 2 places no eco object: it lays a chaining of type 3 along a path from the city
     * hexagon to the neighbour and marks the city hexagon as having a hill. Types 3 to 7 each map
     * to one eco object ID; any other type adds nothing.
     */
    private void prepareEnvironmentHexagon(int environmentID, LienzoHexagon hexagon, LinkedList<LienzoHexagon> hexagonList, LienzoHexagon neighbouringHexagon)
    {
        int ecoObjectID = -1;
        
    	switch(environmentID)
        {
            case 2:
                this.prepareHexagonChaining(3, hexagonList, hexagon, neighbouringHexagon);
                hexagon.setHasHill(true);
                break;
            case 3:
                ecoObjectID = 2;
                break;
            case 4:
                ecoObjectID = 3;
                break;
            case 5:
                ecoObjectID = 5;
                break;
            case 6:
                ecoObjectID = 13;
                break;
            case 7:
                ecoObjectID = 1;
                break;
            default:
                ecoObjectID = -1;
                break;
        }
    	
    	// -1 marks no object; when one is placed the neighbour leaves the list here, and the
    	// caller's later remove then finds nothing to drop.
    	if (ecoObjectID >= 0)
    	{
    		neighbouringHexagon.addWorldObject(new LienzoEcologicalObject(ecoObjectID));
    		hexagonList.remove(neighbouringHexagon);
    	}
    }

    private LienzoHexagon getRandomNeighbouringHexagon(LinkedList<LienzoHexagon> hexagonList, LienzoHexagon hexagon)
    {
        // Returns null when the list is empty or the search finds no neighbour; the caller checks
        // for null before placing anything.
        if (hexagonList.size() >= 1)
        {
            LinkedList<LienzoHexagon> environsList = this.getNeighbouringHexagons(hexagonList, hexagon);
            
            /* Pick a random neighbour if any is available. */
            if (environsList.size() >= 1)
            {
                return environsList.get(LienzoMath.getValueBetween(0, environsList.size()-1));
            }
        }
        return null;
    }
    
    private void prepareHexagonChaining(int chainingType, LinkedList<LienzoHexagon> hexagonList, LienzoHexagon hexagon, LienzoHexagon neighbouringHexagon)
    {
        // The pathfinder is built over the candidate list before the caller removes the neighbour;
        // the result goes into the map field set in generateContent, so this cannot run before
        // generateContent.
        LienzoPathfinder pathFinder = new LienzoPathfinder(hexagonList);
        
        map.getHexagonChainingList().add(new LienzoHexagonChaining(chainingType, pathFinder.findPaht(hexagon, neighbouringHexagon)));
    }
    
    /**
     * Plants types 1 to 6 map to eco IDs five higher, e.g. type 3 gives 8; any other type places
     * nothing and leaves the removal to the caller.
     */
    private void preparePlantsHexagon(int plantsID, LienzoHexagon hexagon, LinkedList<LienzoHexagon> hexagonList, LienzoHexagon neighbouringHexagon)
    {
        int ecoObjectID = -1;
        
        switch(plantsID)
        { 
            case 1:
                ecoObjectID = 6;
                break;

            case 2:
                ecoObjectID = 7;
                break;

            case 3:
                ecoObjectID = 8;
                break;

            case 4:
                ecoObjectID = 9;
                break;
                
            case 5:
                ecoObjectID = 10;
                break;
                
            case 6:
                ecoObjectID = 11;
                break;
                
            default:
                ecoObjectID = -1;
                break;
        }
    	
    	if (ecoObjectID >= 0)
    	{
    		neighbouringHexagon.addWorldObject(new LienzoEcologicalObject(ecoObjectID));
    		hexagonList.remove(neighbouringHexagon);
    	}
    }
    
    private LinkedList<LienzoHexagon> getNeighbouringHexagons(LinkedList<LienzoHexagon> hexagonList, LienzoHexagon hexagon)
    {
        // A new assembler is built over the list as it stands at each call; the search is centred
        // on the hexagon's center at DIMENSION_TWO.
        LienzoHexagonEnvironsAssembler assembler = new LienzoHexagonEnvironsAssembler(hexagonList);
        return assembler.findChildHexagonList(hexagon.getCenter(), LienzoHexagonEnvironsAssembler.DIMENSION_TWO);
    }

    @Override
    public String getDescription()
    {
        // The text for this step comes from the UI description table under this key.
        return LienzoDataHandler.getUIDescriptionPlain("ui_session_factory_generate_nahua_settlements");
    }
}
