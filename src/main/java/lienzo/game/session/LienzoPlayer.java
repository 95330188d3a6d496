package lienzo.game.session;

import java.util.Iterator;
import java.util.LinkedList;

import lienzo.game.hud.trade.data.LienzoGoodsStorage;
import lienzo.game.map.LienzoHexagon;
import lienzo.game.map.tools.LienzoHexagonSeeker;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.settlement.LienzoSettlement;

/**
 * In contrast to a simple <code>LienzoPlayerIdenfication</code>, this class
 * is a spirit of a player in the current game.<br>
 * It manages the armies, settlements, territory and goods storage of the player
 * and calculates the player stats data.
 */
public class LienzoPlayer  
{
	// data
	private final LienzoPlayerIdenfication playerIdenfication; 
	
	// worldobject attributes 
	private final LinkedList<LienzoArmy> armyList = new LinkedList<LienzoArmy>();
	// allied settlements / settlements that are not subject
	private final LinkedList<LienzoSettlement> alliedSettlements = new LinkedList<LienzoSettlement>();

	// subject-settlements (tributary to the player)
	private final LinkedList<LienzoSettlement> subjectSettlements = new LinkedList<LienzoSettlement>();
	// all settlements the player own
	private final LinkedList<LienzoSettlement> ownSettlements = new LinkedList<LienzoSettlement>();
	// private territory of one nation (LienzoHexagon, gold areas on map)
	private final LinkedList<LienzoHexagon> territory = new LinkedList<LienzoHexagon>();

	// storage 
	private final LienzoGoodsStorage goodsStorage = new LienzoGoodsStorage();
	
	// stats data
	private double averrageArmyMoral = 0d;
	/**
	 * These statistics are only refreshed by updatePlayerData(); the getters return the values
	 * from the last call.
	 */
	private double armySizeTotal = 0d;
	private double averrageOpinionToPlayer = 0d;
	private int revoltCounter = 0;



	public LienzoPlayer(LienzoPlayerIdenfication playerIdentification)
	{
		playerIdenfication = playerIdentification;
	}



	/**
	 * Recalculates every player stats data.
	 */
	public void updatePlayerData()
	{
		updateTotalArmyData(); 
		updateAverrageOpininToPlayer();
		updateRevoltCount();
	}


	protected void updateTotalArmyData()
	{
		LienzoArmy army = null; 

		// Reset before summing so that repeated updates do not accumulate.
		averrageArmyMoral = 0; 
		armySizeTotal = 0;

		Iterator<LienzoArmy> iterator = armyList.iterator();
		while (iterator.hasNext())
		{
			army = iterator.next();

			averrageArmyMoral += army.getAverageArmyMoral(); 
			armySizeTotal += army.getSize();
		}

		// Guards the division on an empty list, where the morale stays 0. The result is the plain
		// mean of per-army averages, not weighted by size: morale 80 at size 100 and 40 at size 10
		// gives 60.
		if (!armyList.isEmpty())
		{
			averrageArmyMoral /= armyList.size();
		}
	}

	protected void updateAverrageOpininToPlayer()
	{
		LienzoSettlement settlement = null; 
		// Averages over every settlement returned by the seeker, not just this player's own,
		// subject or allied ones.
		LinkedList<LienzoSettlement> settlementList = LienzoHexagonSeeker.seekSettlements();
		
		averrageOpinionToPlayer = 0;
		
		Iterator<LienzoSettlement> iterator = settlementList.iterator();
		while (iterator.hasNext())
		{
			settlement = iterator.next();
			
			averrageOpinionToPlayer += settlement.getOpinionToGamer(this);
		}

		// With no settlements the average stays 0 instead of dividing by zero.
		if (!settlementList.isEmpty())
		{
			averrageOpinionToPlayer /= settlementList.size();
		}
	}

	protected void updateRevoltCount()
	{
		LienzoSettlement settlement = null; 
		
		// Only subject settlements are counted; revolts in own or allied settlements do not count.
		revoltCounter = 0;
		
		Iterator<LienzoSettlement> iterator = subjectSettlements.iterator();
		while (iterator.hasNext())
		{
			settlement = iterator.next();
			
			if (settlement.getRevoltManager().isRevolting())
			{
				revoltCounter++;
			}
		}
	}


	public double getAverrageArmyMoral() {
		return averrageArmyMoral;
	}
	
	
	public double getArmySizeTotal() {
		return armySizeTotal;
	}


	public double getAverrageOpinionToPlayer() {
		return averrageOpinionToPlayer;
	}


	public int getRevoltCounter() {
		return revoltCounter;
	}




	// worldobject methods
	
	
	/////////////////////
	// army management //
	/////////////////////


	public LinkedList<LienzoArmy> getArmyList() {
		// Returns the live list. Adding through it skips the possessor update that addArmy
		// performs.
		return armyList;
	}




	public void removeArmy(LienzoArmy army)
	{
		// Only removes the army from the list; its possessor reference is left unchanged.
		armyList.remove(army);
	}


	public void addArmy(LienzoArmy army)
	{
		// Sets the back-reference so the army knows its player. Adding the same army twice puts it
		// in the list twice.
		armyList.add(army);
		army.setPossessorPlayer(this); 
	}


	public int getArmiesCount()
	{
		return armyList.size();
	}
	
	

	public LienzoArmy getArmy(int index)
	{
		return armyList.get(index);
	}


	/**
	 * Checks if the provided <code>LienzoArmy</code> belongs to the player.
	 * 
	 * @param army 
	 * 		army which should be checked
	 * 
	 * @return
	 * 		<code>true</code> if this armyList belongs to that player <br>
	 * 		or <code>false</code> otherwise
	 */
	public boolean isArmyBelongingToPlayer(LienzoArmy army)
	{
		Iterator<LienzoArmy> iterator = armyList.iterator(); 
		while (iterator.hasNext())
		{
			// Compares by identity, unlike isSettlementInList, which uses equals().
			if (army == iterator.next()) 
			{
				return true; 
			}
		}
		return false;
	}


	
	//////////////////
	// ally methods //
	//////////////////
	

	public LinkedList<LienzoSettlement> getAlliedSettlements() {
		return alliedSettlements;
	}


	public void removeAlly(LienzoSettlement settlement)
	{
		alliedSettlements.remove(settlement);
	}


	public void addAlly(LienzoSettlement settlement)
	{
		// No check against subject or own settlements, and duplicates are allowed.
		alliedSettlements.add(settlement);
	}

	/**
	 * Checks if the settlement is an allied settlement.
	 * 
	 * @param settlement
	 * 		settlement to check
	 * @return
	 * 		<code>true</code> if this settlement is allied to player <br>
	 * 		or <code>false</code> otherwise
	 */
	public boolean isAlly(LienzoSettlement settlement)
	{
		return isSettlementInList(alliedSettlements, settlement);
	}


	public int getAlliesCount()
	{
		return alliedSettlements.size();
	}


	public LienzoSettlement getAllySettlement(int index)
	{
		return alliedSettlements.get(index);
	}

	
	
	///////////////////
	// owner methods //
	///////////////////


	public void addOwnSettlement(LienzoSettlement ownSettlement) {
		ownSettlements.add(ownSettlement);
	}

	
	
	public void removeOwnSettlment(LienzoSettlement ownSettlement) {
		ownSettlements.remove(ownSettlement);
	}

	
	
	/**
	 * Method returns information about the player being the owner of the given <code>LienzoSettlement</code>.
	 * Equivalent feature is provided by <code>isPlayerOwner(settlement)</code>. 
	 * 
	 * @param settlement
	 * 		settlement to examine
	 * 
	 * @return
	 * 		<code>true</code> if this settlement is owned by player nation <br>
	 * 		or <code>false</code> if not
	 */
	public boolean isOwnSettlement(LienzoSettlement settlement) {
		// Performs exactly the same check as isPlayerOwner().
		return isSettlementInList(ownSettlements, settlement);
	}

	/**
	 * Returns the player own settlement count.
	 * 
	 * @return
	 * 		count of player-owner settlements (not tributary)
	 */
	public int getOwnSettlementCount()
	{
		return ownSettlements.size();
	}
	
	
	
	/**
	 * Returns the specified player own settlement.
	 * 
	 * @param index
	 * 		position of settlement in list
	 * 
	 * @return
	 * 		settlement on according position, own by player nation
	 */
	public LienzoSettlement getOwnSettlement(int index)
	{
		return ownSettlements.get(index);
	}
	
	
	public LinkedList<LienzoSettlement> getOwnSettlements()
	{
		return ownSettlements;
	}

	
	/**
	 * Checks if the player is the owner of the provided setlement.
	 * 
	 * @param settlement
	 * 		settlement to examine
	 * @return
	 * 		<code>true</code> is player is the owner, <br>
	 * 		<code>false</code> if own settlements does not contain this settlement
	 */
	public boolean isPlayerOwner(LienzoSettlement settlement)
	{
		return isSettlementInList(ownSettlements, settlement);
	}
	
	
	///////////////////////////
	// subject-settlement methods //
	///////////////////////////

	
	
	public LinkedList<LienzoSettlement> getSubjectSettlements() {
		return subjectSettlements;
	}


	/**
	 * Removes a settlement from the <tt>subjectSettlements</tt>-list.
	 * If subject is not contained in this list, this method has no effect.
	 * 
	 *  @param subject
	 *  		settlement to remove
	 */
	public void removeSubjectSettlement(LienzoSettlement subject)
	{
		subjectSettlements.remove(subject);
	}
	
	/**
	 * Returns, how many subject settlements the player does have.
	 * 
	 * @return
	 * 		integer which represents the amount of <tt>subjectSettlements</tt>.
	 */
	public int getSubjectSettlementCount()
	{
		return subjectSettlements.size();
	}
	
	
	
	/**
	 * Method returns information about, whether this settlement is a subject, which is owned by the player.
	 * <br> To be more concrete: if <code>true</code>, the settlement is tributary to the captured nation.
	 * <br> If <code>false</code>, the settlement is either directly owned by the player nation or 
	 * is an independed nation. Thereby methods <code>isAlly(LienzoSettlement)</code> should be
	 * used for further information.  
	 * 
	 * @param settlement
	 * 		settlement to examine
	 * 
	 * @return
	 * 		<code>true</code> if this settlement is a subject of this player <br>
	 * 		or <code>false</code> if not
	 */
	public boolean isSubjectSettlement(LienzoSettlement settlement)
	{
		return isSettlementInList(subjectSettlements, settlement);
	}
	
	
	
	/**
	 * A new captured settlement is added as subject settlement.
	 * 
	 * @param subject
	 */
	public void addSubjectSettlement(LienzoSettlement subject)
	{
		// if subject were an allied settlement, remove it from such
		if (isSettlementInList(alliedSettlements, subject))
		{
			// LinkedList.remove removes only the first matching entry. The settlement is not
			// removed from the own settlements.
			alliedSettlements.remove(subject); 
		}
		
		// Added without a duplicate check, so a second capture lists the settlement twice.
		subjectSettlements.add(subject);
	}
	
	
	
	/**
	 * Gets the captured settlement by its position in list. 
	 * 
	 * @param index
	 * 		represents position in list
	 * 
	 * @return
	 * 		specified settlement
	 */
	public LienzoSettlement getSubjectSettlement(int index)
	{
		return subjectSettlements.get(index);
	}
	
	
	
	
	/**
	 * Checks, if the provided settlement is contained in the explicit list.
	 * 
	 * @param settlementList
	 * 		settlement-list in which they might be contained
	 * @param settlement
	 * 		settlement to check
	 * 
	 * @return
	 * 		<code>true</code> if settlement is contained in explicit list <br>
	 * 		or <code>false</code> if not 
	 */
	protected boolean isSettlementInList(LinkedList<LienzoSettlement> settlementList, LienzoSettlement settlement)
	{
		Iterator<LienzoSettlement> iterator = settlementList.iterator(); 
		while (iterator.hasNext())
		{
			// Calls equals() on each list element, so the list must not contain null entries.
			if (iterator.next().equals(settlement))
			{
				return true; 
			}
		}
		return false;
	}
	
		

	/**
	 * Returns information, if this player is a gamer-player (is a gamer) or the AI.
	 * 
	 * @return
	 * 		<code>true</code> if player is gamer-player <br> 
	 * 		or <code>false</code> if player is an AI
	 */
	public boolean isGamer()
	{
		return playerIdenfication.isPlayerPresettingType(LienzoPlayerIdenfication.PLAYER_PRESETTING_GAMER);
	}
	
	
	
	/**
	 * 
	 * @return 
	 * 		entity of player identification references to the belonging <code>LienzoPlayer</code>
	 */
	public LienzoPlayerIdenfication getPlayerIdenfication()
	{
		return playerIdenfication;
	}
	
	
	
	/**
	 * 
	 * @return
	 * 		name of player
	 */
	public String getName()
	{
		return this.playerIdenfication.getPlayerName();
	}

	
	// storage related stuff
	
	
	public LienzoGoodsStorage getGoodsStorage() {
		return goodsStorage;
	}
	
	
	public void addTerritory(LienzoHexagon hexagon) {
		territory.add(hexagon);
	}
	
	public void removeTerritory(LienzoHexagon hexagon) {
		territory.remove(hexagon);
	}

	
	public boolean isPlayerTerritory(LienzoHexagon hexagon) {
		// Membership is decided by the hexagon's equals().
		return territory.contains(hexagon);
	}
	
	
	public LinkedList<LienzoHexagon> getTerritory() {
		return territory;
	}
	
	
}
