/*
 * Scatters trap threads with thread ID 1 over road hexagons that hold no static world object, are
 * not closed and carry no army. The count ID is turned into a trap count through the map factory
 * data. Placing stops at that count or when the candidates run out. Each chosen hexagon is removed
 * from the candidate list, so it receives at most one thread.
 */
package lienzo.factory.sessionfactory;

import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.DefaultBoundedRangeModel;

import lienzo.game.map.LienzoHexagon;
import lienzo.game.map.LienzoMap;
import lienzo.game.worldobjects.LienzoThread;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.main.LienzoDataHandler;
import lienzo.toolkit.LienzoMath;

public class LienzoContentFactoryThread implements LienzoContentFactoryInterface
{
    private final int trapCount;
    
    public LienzoContentFactoryThread(int countID)
	{
		// countID selects an entry of the trap map-factory data; the stored value is the number of
		// traps to place.
		this.trapCount = LienzoDataHandler.getMapFactoryData("trap").getValue(countID);
	}
    
	@Override
	public void generateContent(LienzoMap map, DefaultBoundedRangeModel pbModel)
	{
	    // Adds 4 and then 10, 14 in all, to the progress bar.
	    pbModel.setValue(pbModel.getValue() +4);
	    
        this.generateThread(this.checkTrapList(map), 1, this.trapCount);
        pbModel.setValue(pbModel.getValue() +10);
	}
	
	private LinkedList<LienzoHexagon> checkTrapList(LienzoMap map)
    {
        LinkedList<LienzoHexagon> trapList = map.getRoadList();
        // Qualifying hexagons are copied into this new list, so removals during placement touch
        // only the copy.
        LinkedList<LienzoHexagon> result = new LinkedList<LienzoHexagon>();
        Iterator<LienzoHexagon> iterator = trapList.iterator();
        LienzoHexagon hexagon = null;
        
        while (iterator.hasNext())
        {
            hexagon = iterator.next();
            
            /* Condition to place a trap */
            if(!hexagon.hasStaticWorldObject() 
                    && !hexagon.isHexagonClosed() 
                    && !hexagon.hasHexagonSpecificWorldObject(LienzoArmy.class))
            {
                result.add(hexagon);
            }
        }
        
        return result;
    }
	
	protected void generateThread(LinkedList<LienzoHexagon> mapList, int threadID, int trapCount)
    {
        LienzoHexagon randomHexagon = null;
        
        // Ends at trapCount or when the list empties: with trapCount 5 and 3 candidates, 3 threads
        // are placed.
        for (int constructedThreadCounter = 0; constructedThreadCounter < trapCount
                                            && mapList.size() > 0; constructedThreadCounter++)
        {
            randomHexagon = this.getRandomHexagon(mapList);
            randomHexagon.addWorldObject(new LienzoThread(threadID));
        }
    }
    
    private LienzoHexagon getRandomHexagon(LinkedList<LienzoHexagon> hexagonList)
    {
        /*
         * Random generator for choosing a hexagon which will receive a trap.
         * Deletes the hexagon from the available list to avoid double distribution.
         */
        final int index = LienzoMath.getValueBetween(0, hexagonList.size()-1);
        final LienzoHexagon hexagon = hexagonList.get(index);
        
        hexagonList.remove(index);
        
        return hexagon;
    }
    
    @Override
    public String getDescription()
    {
        return LienzoDataHandler.getUIDescriptionPlain("ui_session_factory_generate_traps");
    }
}
