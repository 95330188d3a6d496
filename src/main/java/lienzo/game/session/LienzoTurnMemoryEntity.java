package lienzo.game.session;

import java.util.LinkedList;

import lienzo.game.hud.occurring.data.LienzoEvent;

/**
 * Temporary turn-entity, that stores the turn-related data (current turn) from the Gameplay. 
 */
public class LienzoTurnMemoryEntity
{
	// round and date
	private final int roundID;
	private final int day;
	private final int month;
	private final int year;
	
	// events
	private final LinkedList<LienzoEvent> turnEvents = new LinkedList<LienzoEvent>(); 
	
	
	public LienzoTurnMemoryEntity(int roundID, int day, int month, int year)
	{
		this.roundID = roundID; 
		
		this.day = day; 
		this.month = month; 
		this.year = year; 
	}
	
	
	/**
	 * The array needs at least three entries, in the order day, month, year, as produced by
	 * calculateNextDate.
	 */
	public LienzoTurnMemoryEntity(int roundID, int[] date)
	{
		this.roundID = roundID; 
		
		this.day = date[0]; 
		this.month = date[1]; 
		this.year = date[2];
	}
	
	
	/**
	 * 
	 * @param turnEvent to add
	 */
	public void addEvent(LienzoEvent turnEvent)
	{
		turnEvents.add(turnEvent);
	}
	
	
	public LinkedList<LienzoEvent> getTurnEvents() {
		return turnEvents;
	}
	
	
	
	public int getRoundID() {
		return roundID;
	}


	public String printDate()
	{
		// Example: day 8, month 1, year 1500 prints as "08.01.1500". The year is not padded.
		return checkZero(day) + "." + checkZero(month) + "." + year;
	}
	
	
	/**
	 * Decides, if a zero shall be placed before a single-digit value. 
	 * 
	 * @param value
	 * @return
	 * 		value as text with a leading zero if it has 1 digit
	 * 		<br> or value as text if it has more digits
	 */
	private String checkZero(int value)
	{
		// Every value of 9 or below, including 0, gets exactly one leading zero.
		if (value <= 9)
		{
			return "0" + value;
		}
		
		return value +"";
	}
	
	
	public int getDay() {
		return day;
	}


	public int getMonth() {
		return month;
	}


	public int getYear() {
		return year;
	}


	@Override
	public String toString()
	{
		return "Turn-Memory of round " + roundID;  
	}
	
}
