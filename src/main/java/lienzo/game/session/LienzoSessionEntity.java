package lienzo.game.session;

import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedList;

import lienzo.game.hud.occurring.data.LienzoEvent;
import lienzo.game.map.LienzoHexagon;
import lienzo.game.map.LienzoMap;
import lienzo.game.map.tools.LienzoHexagonSeeker;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;

/**
 * 
 * Entity, which stores the data from the current application-session.
 * <br> Data are available by their containing entities (getMap() returns field data
 * and so on).
 *
 */
public class LienzoSessionEntity 
{
	// memory containing every turn in this session
	private final LienzoMemoryEntity memory = new LienzoMemoryEntity();

	/////////////////
	// session data //
	/////////////////
	
	// containing map, data and every known information
	private LienzoMap map = null;

	// references to the players
	private LienzoPlayer gamer = null;
	private LinkedList<LienzoArmy> aiArmyList = new LinkedList<LienzoArmy>(); // AI-"player"

	// memory for current turn
	private LienzoTurnMemoryEntity currentMemory;
	
	
	// selected value
	private LienzoArmy currentSelectedGamerArmy = null;
	private LienzoSettlement currentSelectedSettlement = null;
	
	
	/**
	 * Session-Entity stores all relevant worldmap data.
	 * <br> Here, initialization values will be made (date with January 1st, 1500)
	 * 
	 * @param languageID
	 * @param languageProperty
	 */
	public LienzoSessionEntity(int languageID, String languageProperty)
	{
		// Round 1 starts on 1.1.1500 and is added to the history immediately. The constructor
		// parameters are not used.
		currentMemory = new LienzoTurnMemoryEntity(1, 1, 1, 1500);
		memory.addMemory(currentMemory);
	}

	// methods
	public void setGamer(LienzoPlayer gamer)
	{
		this.gamer = gamer; 
	}

	public LienzoMap getMap() {
		return map;
	}

	public void setMap(LienzoMap map) {
		this.map = map;
	}

	public LienzoPlayer getGamer() {
		return gamer;
	}

	public LinkedList<LienzoArmy> getAiArmyList() {
		return aiArmyList;
	}

	public LienzoMemoryEntity getMemory() {
		return memory;
	}

	public LienzoTurnMemoryEntity getCurrentMemory() {
		return currentMemory;
	}

	public void setCurrentMemory(LienzoTurnMemoryEntity currentMemory) {
		this.currentMemory = currentMemory;
	}



	/** 
	 * Prepares the next turn-memory.<br>
	 * This will modify the <tt>currentMemory</tt> variable (which stores current turn data
	 * including the date of the turn).
	 * 
	 * @return
	 * 		last turn memory (which described the provided turn)
	 */
	public LienzoTurnMemoryEntity prepareNextMemory()
	{
		// The round in progress is already in the history, so only the new round is added here.
		// getCurrentTurnMemory picks the highest round.
		LienzoTurnMemoryEntity memory = currentMemory;
		
		// determin date-adjustment and take values
		int[] nextDate = calculateNextDate(currentMemory.getDay(), currentMemory.getMonth(), currentMemory.getYear()); 
		// update round + turn and add the new memory
		currentMemory = new LienzoTurnMemoryEntity(memory.getRoundID() +1, nextDate); 
		this.memory.addMemory(currentMemory);

		// Called after currentMemory is replaced, so the handler receives the new turn.
		LienzoDataHandler.updateTurn(currentMemory);

		return memory;
	}




	/**
	 * A new turn has an additional 14 days period.
	 * Makes a 14-day-step forward and adjust month/year, if the date
	 * passed a month turn-over (31-day months, 30-day months, 29 (leap year) or 28 days in February)
	 * 
	 * @param lastDay
	 * 		last day (DD)
	 * @param lastMonth
	 * 		last month (MM)
	 * @param lastYear
	 * 		last year (YYYY)
	 *
	 * @return
	 * 		int-Array with [0] - Day, [1] - Month and [2] - Year
	 */
	protected int[] calculateNextDate(int lastDay, int lastMonth, int lastYear)
	{	
		// Assumes lastDay is valid for its month, so adding 14 days crosses at most one month end.
		// Example: 25.1 gives 39, which becomes 8.2.
		int day = lastDay + 14; 
		int month = lastMonth; 
		int year = lastYear;

		// is day out of scope? --> if e.g. Jul 31 +14 days = Aug 45  
		if ( ((lastMonth == 1)||(lastMonth == 3)||(lastMonth == 5)||(lastMonth == 7)||(lastMonth == 8)||(lastMonth == 10)||(lastMonth == 12)) && (day >= 32))
		{
			// Example: 31.7 plus 14 gives 45, minus 31 gives 14.8.
			day -= 31; 
			month++;
		}
		else
			// are we in a "30-days-long" month?
			if (((lastMonth == 4)||(lastMonth == 6)||(lastMonth == 9)||(lastMonth == 11)) && (day >= 31))
			{ 
				day -= 30;
				month++;
			}
			// we are in February
			else
				if (lastMonth == 2)
				{ 
					// GregorianCalendar applies the Julian rule to years before its default
					// cutover, so 1500 counts as a leap year and 20.2.1500 becomes 5.3.
					if (isLeapYear(year) && day >= 30) 
					{// is this a leap year?
						day -= 29; 
						month++;
					}
					else
						// or not?
						if (!isLeapYear(year) && day >= 29)
						{
							day -= 28; 
							month ++;  
						}
				}

		// prepare time-strip for new year
		if (month >= 13) 
		{
			// A December rollover produces month 13, which wraps here. Example: 25.12.1500 becomes
			// 8.1.1501.
			month = 1;
			year++;
		}

		// The order must be day, month, year to match the LienzoTurnMemoryEntity(int, int[])
		// constructor.
		int[] date = {day, month, year}; 

		return date;
	}



	/**
	 * Informs if this given year had/has/will have a chronological leap.
	 * 
	 * @param year
	 * 		year for informing
	 * 
	 * @return
	 * 		<code>true</code> if this year has 366 days <br>
	 * 		<code>false</code> if there are only 365 days
	 */
	private boolean isLeapYear(int year)
	{
		GregorianCalendar calendar = new GregorianCalendar();
		return calendar.isLeapYear(year);
	}
	
	
	/**
	 * Informs, if there is a existing gamer army at the field of the provided world object.
	 * 
	 * @return
	 * 		<code>LienzoArmy</code> which is at current field <br>
	 * 		or <code>null</code> if no army is located there. 
	 */
	public LienzoArmy getArmyAtElement(LienzoWorldObject worldObject)
	{
		LienzoHexagon hexagon = LienzoHexagonSeeker.seekHexagonForWorldObject(worldObject);
		// setGamer must have been called first, otherwise getGamer() is null here.
		LinkedList<LienzoArmy> armyList = getGamer().getArmyList();
		LienzoArmy gamerArmy = null; 

		if (hexagon != null)
		{
			Iterator<LienzoArmy> iterator = armyList.iterator(); 
			while (iterator.hasNext())
			{
				gamerArmy = iterator.next(); 

				// Only gamer armies are searched, matched by equal hexagon centers. The first
				// match in list order is returned.
				if (gamerArmy.getCurrentField().getCenter().equals(hexagon.getCenter()))
				{
					return gamerArmy;
				}
			}
		}

		return null;
	}
	
	
	public LienzoArmy getCurrentSelectedGamerArmy() {
		return currentSelectedGamerArmy;
	}

	
	public void setCurrentSelectedGamerArmy(LienzoArmy currentSelectedGamerArmy) {
		this.currentSelectedGamerArmy = currentSelectedGamerArmy;
	}

	
	public LienzoSettlement getCurrentSelectedSettlement() {
		return currentSelectedSettlement;
	}

	
	public void setCurrentSelectedSettlement(LienzoSettlement currentSelectedSettlement) {
		this.currentSelectedSettlement = currentSelectedSettlement;
	}
	
	
	public void addEvent(LienzoEvent event)
	{
		// Events go to the turn in progress. After prepareNextMemory they are recorded on the new
		// turn.
		this.currentMemory.addEvent(event);
	}
}
