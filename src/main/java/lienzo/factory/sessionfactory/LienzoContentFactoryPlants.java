package lienzo.factory.sessionfactory;

import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.DefaultBoundedRangeModel;

import lienzo.game.map.LienzoHexagon;
import lienzo.game.map.LienzoMap;
import lienzo.game.map.tools.LienzoHexagonEnvironsAssembler;
import lienzo.game.map.tools.LienzoHexagonSeeker;
import lienzo.game.worldobjects.LienzoEcologicalObject;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;
import lienzo.toolkit.LienzoMath;

/**
 * Distributes plants on the map, preferably in the environs of settlements,
 * which then manage the plants placed next to them.
 */
public class LienzoContentFactoryPlants extends LienzoAbstractWorldObjectFactory 
{
	/**
	 * List of plants IDs.
	 */
	protected final LinkedList<Integer> plantsList;
	protected final int plantsCount;
	/**
	 * Settlement hexagons that have not yet received a plant in their environs.
	 */
	protected LinkedList<LienzoHexagon> settlementHexagonList;
	protected LienzoHexagonEnvironsAssembler environsAssambler;
	
	/**
	 * Set by generateWorldObject and handed to the settlement chosen by addPlant, so a settlement
	 * receives the plant placed next to it; it is null until the first plant is generated.
	 */
	protected LienzoEcologicalObject generatedPlant;
	/**
	 * Settlement chosen by addPlant that receives the next generated plant.
	 */
	private LienzoSettlement pendingSettlement;
	


	public LienzoContentFactoryPlants(int plantsCountID)
	{
		settlementHexagonList = new LinkedList<LienzoHexagon>();
		generatedPlant = null;
		plantsList = preparePlantsList();
		plantsCount = LienzoDataHandler.getMapFactoryData("plants").getValue(plantsCountID);
	}


	private LinkedList<Integer> preparePlantsList()
	{
		LinkedList<Integer> plantsList = new LinkedList<Integer>();
		
		// type IDs of the ecological objects used as plants
		plantsList.add(11);
		plantsList.add(8);
		plantsList.add(10);
		plantsList.add(6);
		plantsList.add(7);
		plantsList.add(9);

		return plantsList;
	}

	/**
	 * Distributes plants on the map.
	 */
	@Override
	public void generateContent(LienzoMap map, DefaultBoundedRangeModel pbModel)
	{
		
		environsAssambler = new LienzoHexagonEnvironsAssembler(map.getHexagonList());
		settlementHexagonList = LienzoHexagonSeeker.seekHexagonList(13, 
				map.getRoadNeighbouringList(true, true));
		
		
		super.generateWorldObjects(12,
				map.getRoadNeighbouringList(true, false));

		pbModel.setValue(pbModel.getValue() + 14);
	}


	@Override
	protected LienzoHexagon getRandomHexagon(LinkedList<LienzoHexagon> worldObjectFreeHexagonList) 
	{
		LienzoHexagon result = getNeighbouringHexagon();
		
		if(result == null)
		{
			result = super.getRandomHexagon(worldObjectFreeHexagonList);
		}
		
		return result;
	}


	private LienzoHexagon getNeighbouringHexagon() {
		
		if(settlementHexagonList.isEmpty())
		{
			return null;
		}
		
		int randomSettlementID = LienzoMath.getValueBetween(0, settlementHexagonList.size() - 1);
		LienzoHexagon hexagon = settlementHexagonList.get(randomSettlementID);
		// Each settlement hexagon is drawn at most once. After all have been drawn,
		// getNeighbouringHexagon returns null and placement falls back to a random free hexagon.
		settlementHexagonList.remove(hexagon);

		LinkedList<LienzoHexagon> environs = environsAssambler.findChildHexagonList(hexagon.getCenter(), 
				LienzoHexagonEnvironsAssembler.DIMENSION_TWO);

		// Hexagons holding a static world object or a road are dropped, so plants land only on
		// open ground near the settlement.
		cleanEnvironsList(environs);

		// The plant is registered with the settlement only when a hexagon is returned. If no
		// hexagon is left, the settlement stays removed from the list and never manages a plant.
		if(environs.size() == 1)
		{
			addPlant(hexagon);
			return environs.getFirst();
		}
		else if(environs.size() >= 2)
		{
			addPlant(hexagon);
			
			randomSettlementID = LienzoMath.getValueBetween(0, environs.size() - 1);
			return environs.get(randomSettlementID);
		}

		return null;
	}

	private void cleanEnvironsList(LinkedList<LienzoHexagon> environs) {
		LienzoHexagon hexagon = null;
		for(Iterator<LienzoHexagon> iterator = environs.iterator(); iterator.hasNext(); )
		{
			hexagon = iterator.next();
			if(hexagon.hasStaticWorldObject() || hexagon.hasRoad())
			{
				iterator.remove();
			}
		}
	}


	private void addPlant(LienzoHexagon cityHexagon) {

		
		// Requires the hexagon to hold a LienzoSettlement. With none, getFirst throws
		// NoSuchElementException.
		LienzoSettlement settlement = (LienzoSettlement) cityHexagon.getSpecificWorldObjects(LienzoSettlement.class).getFirst();
		pendingSettlement = settlement;
	}

	
	
	@Override
	protected int getMaxWorldObjectBuildCounter(int worldObjectTypeID) 
	{
		// The same cap applies to every type ID.
		return plantsCount;
	}


	@Override
	protected LienzoWorldObject generateWorldObject(int worldObjectTypeID, LinkedList<LienzoHexagon> freeHexagonList,
			LienzoHexagon hexagon) 
	{
		// The type ID passed in is ignored; one entry of plantsList is picked by a random index
		// from 0 to size - 1.
		int randomPlantsID = plantsList.get(LienzoMath.getValueBetween(0, plantsList.size() - 1));
		generatedPlant = new LienzoEcologicalObject(randomPlantsID);
		if(pendingSettlement != null)
		{
			pendingSettlement.getManagedPlants().add(generatedPlant);
			pendingSettlement = null;
		}
		
		return generatedPlant;
	}

	
	@Override
	public String getDescription() 
	{
		return "generating plants";
	}
}
