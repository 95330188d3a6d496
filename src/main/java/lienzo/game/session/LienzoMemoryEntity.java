package lienzo.game.session;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Entity, which collects all <code>LienzoTurnMemoryEntity</code> entries.
 */
public class LienzoMemoryEntity 
{
	// attributes
	private final LinkedList<LienzoTurnMemoryEntity> memoryList = new LinkedList<LienzoTurnMemoryEntity>(); 
	
	/**
	 * Adds the next <code>LienzoTurnMemoryEntity</code> to current session/game data.
	 * 
	 * @param memory
	 * 		memory entity which holds turn-by-turn data.
	 */
	public void addMemory(LienzoTurnMemoryEntity memory)
	{
		// Entries are appended with no check for duplicates or round order; getCurrentTurnMemory
		// does not depend on the order.
		memoryList.add(memory);
	}
	
	
	
	/**
	 * 
	 * @return
	 * 		memory list. 
	 */
	public LinkedList<LienzoTurnMemoryEntity> getMemoryList()
	{
		return memoryList;
	}
	
	
	
	/**
	 * Returns the <code>LienzoTurnMemoryEntity</code> with the highest round id, which represents the current round. 
	 * 
	 * @return
	 * 		Turn memory entity of current round<br>
	 * 		or <code>null</code> if no turn has made yet
	 */
	public LienzoTurnMemoryEntity getCurrentTurnMemory()
	{
		// Returns null for an empty list. When round ids tie, the earliest added entry wins
		// because only a strictly higher id replaces it.
		LienzoTurnMemoryEntity memory = null; 
		LienzoTurnMemoryEntity result = null; 
		
		Iterator<LienzoTurnMemoryEntity> iterator = memoryList.iterator();
		while (iterator.hasNext())
		{
			memory = iterator.next(); 
			
			if (result == null )
			{
				result = memory;
			}
			else if (result.getRoundID() < memory.getRoundID())
			   {
					result = memory; 	
			   }
		}
		
		return result;
	}
	
}
