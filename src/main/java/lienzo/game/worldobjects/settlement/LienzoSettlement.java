/*
 * Models one settlement on the map (city, village, historical city, market, or the Quahuquechollan
 * base), including its stored goods, population, morale, opinions, alliances, possessor, upgrades
 * and missionary progress. Each of the three constructors sets the same defaults, then builds the
 * market's mercenary army, chooses the image identifier, loads tuning values from
 * LienzoDataHandler, and builds the name and list panel, in that order. During play, updateGoods,
 * useSupplies, updateMoral, updateOpinionToPossessor, updateMissionProgress and
 * updateCurrentUpgradingState each move their own numbers and clamp them to bounds.
 * changePossessor sends possession changes to setOwner, subdue or free; these keep the player's
 * settlement lists and territory in step with possessorPlayer. destroy zeroes production and
 * population and drops all relations before the base class marks the object destroyed.
 */
package lienzo.game.worldobjects.settlement;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import lienzo.dataloader.data.LienzoBufferedTexture;
import lienzo.dataloader.data.LienzoEntityHistoricalCity;
import lienzo.dataloader.data.LienzoEntitySettlementBehavior;
import lienzo.dataloader.data.LienzoWorldObjectDataSettlement;
import lienzo.engine.userinterface.list.LienzoSettlementListPanel;
import lienzo.factory.troopfactory.LienzoArmyFactory;
import lienzo.game.hud.occurring.data.LienzoEventEndMission;
import lienzo.game.hud.trade.data.LienzoGoodsStorage;
import lienzo.game.map.LienzoHexagon;
import lienzo.game.map.LienzoVectorI;
import lienzo.game.session.LienzoPlayer;
import lienzo.game.worldobjects.LienzoBuilding;
import lienzo.game.worldobjects.LienzoEcologicalObject;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.LienzoWorldObjectGoodsStorageInterface;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.army.LienzoRegiment;
import lienzo.main.LienzoDataHandler;
import lienzo.toolkit.LienzoImageResizer;
import lienzo.toolkit.LienzoMath;
import lienzo.toolkit.LienzoStringToolkit;

/**
 * Simple settlements like city or village. They could allied with the player or blocked.
 * They can produce supplies and have a defense.
 */
public class LienzoSettlement extends LienzoWorldObject implements LienzoWorldObjectGoodsStorageInterface
{
	/**
	 * Type IDs compared against worldObjectTypeID; they select base moral, image identifier,
	 * display name and whether the settlement produces goods itself or acts as a market.
	 */
	public static final int SETTLEMENT_TYPE_ID_CITY 				= 0;
	public static final int SETTLEMENT_TYPE_ID_VILLAGE 				= 1;
	public static final int SETTLEMENT_TYPE_ID_QUAHUQUECHOLLAN 		= 2;
	public static final int SETTLEMENT_TYPE_ID_HISTORICAL_CITY		= 3;
	public static final int SETTLEMENT_TYPE_ID_MARKET 				= 4;
	
	/**
	 * The settlement's own goods; getGoodStorage can return the possessor's storage instead, so
	 * most reads and writes go through that method rather than this field.
	 */
	protected final LienzoGoodsStorage storage;
	/**
	 * Supplies the opinion deltas applied on subdue, building or cancelling an alliance, reading
	 * the requerimiento and stationed-army supply loss.
	 */
	protected final LienzoEntitySettlementBehavior behavior;
	
	protected final LienzoCityFeatures features;
	
	protected final String historicalCityName; //set if the settlement is a historical city
	/**
	 * When the int constructor builds a Quahuquechollan, this holds the UI title text; for the
	 * other int types it is null.
	 */
	protected final String historicalCityIdentifier; //image identifier of a historical city
	
	/**
	 * Kept free of duplicates by addAlliedPlayer and emptied by cancleRelations.
	 */
	protected LinkedList<LienzoPlayer> alliedPlayers;	// list of alliend players
	/**
	 * Null while the settlement is free; set by setOwner or subdue and cleared by removePossessor.
	 */
	protected LienzoPlayer possessorPlayer;	// player who possesses the settlement
	
	protected boolean isInBattle;
	protected boolean isDuringLooting;
	protected boolean isDiplomacyPossible;
	protected boolean isRequerimientoRead;	//true if the player has read the requerimiento
	
	/**
	 * Multiplies the supplies the inhabitants need per turn; it starts at 2.0, a building adds its
	 * percentage divided by 100, and decreaseSuppliesProduction keeps it at 0 or above.
	 */
	protected double suppliesProductionPercentageModifier;			//daily production factor (supplies)
	protected double equipmentProductionAbsoluteModifier;			//daily production absolute growth (equipement)
	protected double valuablesProductionAbsoluteModifier;			//daily production absolute growth (valuables)
	protected double quetzalProductionAbsoluteModifier;				//daily production absolute growth (quetzal)
	protected double cacaoProductionAbsoluteModifier;				//daily production absolute growth (cacao)
	/**
	 * Training values only accumulate, through buildings and the change methods; nothing here
	 * clamps them.
	 */
	protected int meleeTraining;
	protected int longrangeTraining;
	protected int nahuaSpecialTraining;
	
	/**
	 * Upgrading: the maximum doubles with each built upgrade, the value is added per update, and
	 * the current state is clamped to the range 0 to the maximum.
	 */
	protected int upgradingMaxValue;
	protected int upgradingValue;
	protected int currentUpgradingState;
	protected LinkedList<LienzoBuilding> upgradedBuildingList;	//list with built upgrades
	
	protected LinkedList<LienzoEcologicalObject> managedPlants; 		//list with plants which the settlement cultivates
	
	protected final LienzoRevoltManager revoltManager;
	
	/**
	 * Mission state moves by missionProgressValue on each update and is clamped to 0..100;
	 * isMissioned latches once it reaches 100.
	 */
	protected int currentMissionState;
	protected int missionMaximum;
	protected int missionProgressValue;
	protected boolean isMissioned;
	
	/**
	 * Stored as a double so the percentage losses in manageSuppliesProblems can be applied; the UI
	 * casts it to int.
	 */
	protected double inhabitantCount;
	protected double moralUpgradingValue;
	protected double startMoral;
	/**
	 * Current morale; increaseMoral caps it at startMoral and decreaseMoral floors it at 0.
	 */
	protected double settlementMoral;	
	protected int settlementRelationToPlayer;
	protected int revoltCounter;
	
	/**
	 * A single opinion value; getOpinionToGamer returns it whatever player is passed.
	 */
	protected int opinionToGamer;
	/**
	 * Each row pairs a settlement with a boxed Integer; rows are matched by reference in
	 * getSettlementOpinionIndex.
	 */
	protected Object[][] opinionToSettlements;	// 2D-array(settlement, integer)
	/**
	 * Added to opinionToGamer on each updateOpinionToPossessor; buildings and supply shortages
	 * shift it.
	 */
	protected int opinionPossessorModifier;
	/**
	 * Latch so the stationed-army supply-loss modifier is applied once when the shortage starts
	 * and removed once when it ends.
	 */
	protected boolean suppliesTroopProblem;
	/**
	 * Replaces opinionPossessorModifier in updateOpinionToPossessor while the store is empty and
	 * an army is stationed; loadData sets it to -5.
	 */
	protected int missionSuppliesOpinionModifier;
	
	/**
	 * Only subdue sets a flag; owned settlements get none, and render draws nothing while it is
	 * null.
	 */
	protected BufferedImage possessorFlag;
	
	/**
	 * Bounds for both opinion to the gamer and opinion to other settlements, loaded in loadData.
	 */
	protected int opinionMin;
	protected int opinionMax;
	
	/**
	 * For markets, the mercenary army created at construction and grown by updateGoods; for other
	 * types, null until raiseArmy.
	 */
	protected LienzoArmy settlementArmy;
	
	protected boolean isArmyBought;
	
	protected LienzoArmy stationedArmy;		// army which is stationed in the settlement
	
	/**
	 * Snapshot of the last useSupplies call, kept for display: stored supplies before consumption
	 * and the amount consumed.
	 */
	private double lastUsedSupplies;
	private double lastStoredSupplies;
	/**
	 * Per-inhabitant supplies usage per turn; the garrison rate applies while an army is
	 * stationed.
	 */
	private double suppliesUsageDefault;
	private double suppliesUsageGarnision;
	
	/**
	 * Builds a generic settlement of the given type with the given inhabitants; moral comes from
	 * the type table because no historical city entity is passed to loadData.
	 */
	public LienzoSettlement(int type, LienzoEntitySettlementBehavior behaviour, LienzoCityFeatures features, double inhabitantSize)
	{
		super(type);
		storage = new LienzoGoodsStorage();
		behavior = behaviour;
		
		alliedPlayers = new LinkedList<LienzoPlayer>();
		possessorPlayer = null;
		
		isInBattle = false;
		isDuringLooting = false;
		isDiplomacyPossible = true;
		isRequerimientoRead = false;
		
		suppliesProductionPercentageModifier 	= 2.0;
		equipmentProductionAbsoluteModifier 	= 0;
		valuablesProductionAbsoluteModifier		= 0;
		quetzalProductionAbsoluteModifier		= 0;
		cacaoProductionAbsoluteModifier			= 0;
		
		upgradingMaxValue = 0;
		upgradingValue = 0;
		currentUpgradingState = 0;
		upgradedBuildingList = new LinkedList<LienzoBuilding>();
		
		managedPlants = new LinkedList<LienzoEcologicalObject>();
		
		revoltManager = new LienzoRevoltManager(this);
		
		currentMissionState = 0;
		missionMaximum = 100;
		missionProgressValue = 0;
		isMissioned = false;
		
		inhabitantCount = inhabitantSize;
		
		moralUpgradingValue = 0;
		startMoral = 0;
		settlementMoral = 0;	
		settlementRelationToPlayer = 1;
		revoltCounter = 0;
		
		opinionToGamer = 0;
		opinionToSettlements = null;
		opinionPossessorModifier = 0;
		suppliesTroopProblem = false;
		missionSuppliesOpinionModifier = 0;
		
		possessorFlag = null;
		
		opinionMin = 0;
		opinionMax = 0;
		
		settlementArmy = null;
		
		meleeTraining = 0;
		longrangeTraining = 0;
		nahuaSpecialTraining = 0;
		
		isArmyBought = false;
		
		stationedArmy = null;
		
		lastUsedSupplies = 0;
		lastStoredSupplies = 0;
		suppliesUsageDefault = 0;
		suppliesUsageGarnision = 0;
		
		this.features = features;
		historicalCityName = "";
		historicalCityIdentifier = checkIfQuahuquechollan(type);
		
		// Must follow super(type), because prepareMercenaries checks the world object type to
		// decide whether a market army is needed.
		settlementArmy = prepareMercenaries();
		// Sets the image base before reloadPlayingfieldPresentation, which appends state suffixes
		// to it.
		baseIdentifier = getSettlementName(worldObjectTypeID, historicalCityIdentifier);
		
		loadData(null);
		
		reloadPlayingfieldPresentation();
		setName();
		// Built again here because the panel created inside reloadPlayingfieldPresentation used
		// getName before setName had run.
		prepareListPanel();
	}
	
	/**
	 * Only the Quahuquechollan type gets an identifier, which is its localized title; any other
	 * type gets null.
	 */
	private String checkIfQuahuquechollan(int type)
	{
		if(type == SETTLEMENT_TYPE_ID_QUAHUQUECHOLLAN)
			return LienzoDataHandler.getUIDescriptionPlain("ui_title_quahuquechollan");
		else
			return null;
	}
	
	/**
	 * Historical city that is identified only by its image identifier; its name stays empty, so
	 * setName leaves the display name empty.
	 */
	public LienzoSettlement(String uniqueIdentification, LienzoEntitySettlementBehavior behaviour, LienzoCityFeatures features, int inhabitantSize)
	{
		super(SETTLEMENT_TYPE_ID_HISTORICAL_CITY);
		storage = new LienzoGoodsStorage();
		behavior = behaviour;
		
		alliedPlayers = new LinkedList<LienzoPlayer>();
		possessorPlayer = null;
		
		isInBattle = false;
		isDuringLooting = false;
		isDiplomacyPossible = true;
		isRequerimientoRead = false;
		
		suppliesProductionPercentageModifier 	= 2.0;
		equipmentProductionAbsoluteModifier 	= 0;
		valuablesProductionAbsoluteModifier		= 0;
		quetzalProductionAbsoluteModifier		= 0;
		cacaoProductionAbsoluteModifier			= 0;
		
		upgradingMaxValue = 0;
		upgradingValue = 0;
		currentUpgradingState = 0;
		upgradedBuildingList = new LinkedList<LienzoBuilding>();
		
		managedPlants = new LinkedList<LienzoEcologicalObject>();
		
		revoltManager = new LienzoRevoltManager(this);
		
		currentMissionState = 0;
		missionMaximum = 100;
		missionProgressValue = 0;
		isMissioned = false;
		
		inhabitantCount = inhabitantSize;
		
		moralUpgradingValue = 0;
		startMoral = 0;
		settlementMoral = 0;	
		settlementRelationToPlayer = 1;
		revoltCounter = 0;
		
		opinionToGamer = 0;
		opinionToSettlements = null;
		opinionPossessorModifier = 0;
		suppliesTroopProblem = false;
		missionSuppliesOpinionModifier = 0;
		
		possessorFlag = null;
		
		opinionMin = 0;
		opinionMax = 0;
		
		settlementArmy = null;
		
		meleeTraining = 0;
		longrangeTraining = 0;
		nahuaSpecialTraining = 0;
		
		isArmyBought = false;
		
		stationedArmy = null;
		
		lastUsedSupplies = 0;
		lastStoredSupplies = 0;
		suppliesUsageDefault = 0;
		suppliesUsageGarnision = 0;
		
		this.features = features;
		historicalCityName = "";
        historicalCityIdentifier = uniqueIdentification;
        
        settlementArmy = prepareMercenaries();
		// A null or blank identifier falls back to the "city" image in getSettlementName.
		baseIdentifier = getSettlementName(worldObjectTypeID, uniqueIdentification);
		
		loadData(null);
		
		reloadPlayingfieldPresentation();
		setName();
		prepareListPanel();
	}
	
	/**
	 * Historical city built from a data entity, which supplies features, display name, image
	 * identifier and base moral.
	 */
	public LienzoSettlement(LienzoEntityHistoricalCity historicalCity, LienzoEntitySettlementBehavior behaviour, int inhabitantSize)
	{
		super(SETTLEMENT_TYPE_ID_HISTORICAL_CITY);
		
		storage = new LienzoGoodsStorage();
		behavior = behaviour;
		
		alliedPlayers = new LinkedList<LienzoPlayer>();
		possessorPlayer = null;
		
		isInBattle = false;
		isDuringLooting = false;
		isDiplomacyPossible = true;
		isRequerimientoRead = false;
		
		suppliesProductionPercentageModifier 	= 2.0;
		equipmentProductionAbsoluteModifier 	= 0;
		valuablesProductionAbsoluteModifier		= 0;
		quetzalProductionAbsoluteModifier		= 0;
		cacaoProductionAbsoluteModifier			= 0;
		
		upgradingMaxValue = 0;
		upgradingValue = 0;
		currentUpgradingState = 0;
		upgradedBuildingList = new LinkedList<LienzoBuilding>();
		
		managedPlants = new LinkedList<LienzoEcologicalObject>();
		
		revoltManager = new LienzoRevoltManager(this);
		
		currentMissionState = 0;
		missionMaximum = 100;
		missionProgressValue = 0;
		isMissioned = false;
		
		inhabitantCount = inhabitantSize;
		
		moralUpgradingValue = 0;
		startMoral = 0;
		settlementMoral = 0;	
		settlementRelationToPlayer = 1;
		revoltCounter = 0;
		
		opinionToGamer = 0;
		opinionToSettlements = null;
		opinionPossessorModifier = 0;
		suppliesTroopProblem = false;
		missionSuppliesOpinionModifier = 0;
		
		possessorFlag = null;
		
		opinionMin = 0;
		opinionMax = 0;
		
		settlementArmy = null;
		
		meleeTraining = 0;
		longrangeTraining = 0;
		nahuaSpecialTraining = 0;
		
		isArmyBought = false;
		
		stationedArmy = null;
		
		lastUsedSupplies = 0;
		lastStoredSupplies = 0;
		suppliesUsageDefault = 0;
		suppliesUsageGarnision = 0;
		
		features = historicalCity.getFeatures();
		historicalCityName = historicalCity.getCityName();
        historicalCityIdentifier = historicalCity.getImageIdentifier();
        
        settlementArmy = prepareMercenaries();
        
		baseIdentifier = getSettlementName(worldObjectTypeID, historicalCity.getImageIdentifier());
		
		// Passing the entity makes loadMoral use its base moral instead of the per-type table.
		loadData(historicalCity);
		
		reloadPlayingfieldPresentation();
		setName();
		prepareListPanel();
	}
	
	/**
	 * Copies the shared settlement tuning values into this instance. Later changes to those values
	 * do not reach existing settlements.
	 */
	private void loadData(LienzoEntityHistoricalCity historicalCity)
	{
		LienzoWorldObjectDataSettlement settlementData = LienzoDataHandler.getSettlementData();

		loadMoral(historicalCity, settlementData);
		
		// The opinion bounds must be loaded before any changeOpinionToPlayer call, which clamps to
		// them.
		opinionMax = LienzoDataHandler.getSettlementData().getOpinionMaxValue();
		opinionMin = LienzoDataHandler.getSettlementData().getOpinionMinValue();
		
		suppliesUsageDefault = settlementData.getSuppliesUsage();
		suppliesUsageGarnision = settlementData.getSuppliesUsageGarnision();
		
		upgradingMaxValue = settlementData.getUpgradingStartValue();
		upgradingValue = settlementData.getUpgradingProgress();
		moralUpgradingValue = settlementData.getMoralIncreaseValue();
		
		missionSuppliesOpinionModifier = -5;
	}
	
	/**
	 * Sets startMoral and the current morale to it, so each settlement begins at full morale.
	 */
	private void loadMoral(	LienzoEntityHistoricalCity historicalCity,
							LienzoWorldObjectDataSettlement settlementData)
	{
		if(historicalCity != null)
			startMoral = historicalCity.getBaseMoral();
		else
		{
			switch(worldObjectTypeID)
			{
				case SETTLEMENT_TYPE_ID_CITY:
					startMoral = settlementData.getBaseMoralCity();
					break;
				case SETTLEMENT_TYPE_ID_VILLAGE:
					startMoral = settlementData.getBaseMoralVillage();
					break;
				case SETTLEMENT_TYPE_ID_QUAHUQUECHOLLAN:
					startMoral = settlementData.getBaseMoralQuahuquechollan();
					break;
				// Markets, and historical cities built without an entity, start with zero moral.
				default:
					startMoral = 0;
					break;
			}
		}
		settlementMoral = startMoral;
	}
	
	/**
	 * Only markets receive an army here; the market branch of updateGoods adds regiments to it
	 * each turn.
	 */
	private LienzoArmy prepareMercenaries()
	{
		LienzoArmy mercenaries = null;
		if(super.isWorldObjectType(SETTLEMENT_TYPE_ID_MARKET))
		{
			mercenaries = new LienzoArmy(this);
		}
		return mercenaries;
	}
	
	/**
	 * Maps type to texture base name; villages and markets get a numbered variant from
	 * LienzoMath.getValueBetween(1, 3), so e.g. "village2" or "market1".
	 */
	private String getSettlementName(int worldObjectTypeID, String uniqueIdentification)
	{
		switch(worldObjectTypeID)
		{
			case SETTLEMENT_TYPE_ID_CITY:
				return "city";
			case SETTLEMENT_TYPE_ID_VILLAGE:
				return new StringBuilder().append("village").append(LienzoMath.getValueBetween(1, 3)).toString();
			case SETTLEMENT_TYPE_ID_QUAHUQUECHOLLAN:
				return "base";
			case SETTLEMENT_TYPE_ID_HISTORICAL_CITY:
				if(uniqueIdentification == null || uniqueIdentification.trim().equals(""))
					return "city";
				return uniqueIdentification;
			case SETTLEMENT_TYPE_ID_MARKET:
				return new StringBuilder().append("market").append(LienzoMath.getValueBetween(1, 3)).toString();
		}
		// Unknown type IDs fall back to a random village image.
		return new StringBuilder().append("village").append(LienzoMath.getValueBetween(1, 3)).toString();
	}
	
	/*
	 * with change from playing field political to burning map
	 */
	public void reloadPlayingfieldPresentation()
	{		
		reloadSettlementBasisIdentifier();
		
		super.setImage(LienzoDataHandler.getBufferedTexture(identifier));
		prepareListPanel();
	}

	/*
	 * drawing the possessor sign
	 */
	public void render(Graphics2D g2d, LienzoVectorI screenPosition)
	{
		super.render(g2d, screenPosition);
		
    	if(possessorFlag != null && LienzoDataHandler.currentMapMode == 1)
    	{
    		g2d.drawImage(	possessorFlag,
    						screenPosition.X - possessorFlag.getWidth()/2,
    						screenPosition.Y - possessorFlag.getHeight()/2,
    						null);
    	}
	}
	
	protected void prepareListPanel()
	{
		listPanel = new LienzoSettlementListPanel(texture, getName(), "");
	}
	
	/**
	 * Shows inhabitants / moral / opinion as HTML; a gamer ally gets the OK sign, a gamer subject
	 * gets the subdue sign, and any other settlement gets no sign.
	 */
	protected void reloadListPanelData()
	{				
		if(LienzoDataHandler.session.getGamer().isAlly(this))
			((LienzoSettlementListPanel)listPanel).reloadWorldObjectInformationText(
					"<html><body>"	+ (int)inhabitantCount + " / " +
									(int)getMoral() + " / " +
									LienzoStringToolkit.colorValue(opinionToGamer) +
									"</body></html>",
					LienzoDataHandler.getBufferedTexture("signOK").getImage());
		else if(LienzoDataHandler.session.getGamer().isSubjectSettlement(this))
			((LienzoSettlementListPanel)listPanel).reloadWorldObjectInformationText(
					"<html><body>"	+ (int)inhabitantCount + " / " +
							(int)getMoral() + " / " +
							LienzoStringToolkit.colorValue(opinionToGamer) +
							"</body></html>",
							LienzoDataHandler.getBufferedTexture("signSubdue").getImage());
		else
			listPanel.reloadWorldObjectInformationText( "<html><body>"	+ (int)inhabitantCount + " / " +
					(int)getMoral() + " / " +
					LienzoStringToolkit.colorValue(opinionToGamer) +
					"</body></html>");
		
		// The tooltip repeats the same three values with localized labels under the bold name.
		listPanel.setToolTipText("<html><body>"	+ "<b>" + getName() + "</b><br>" +
				LienzoDataHandler.getUIDescriptionPlain("ui_settlement_inhabitants") + ": " + (int)inhabitantCount + "<br>" +
				LienzoDataHandler.getUIDescriptionPlain("ui_settlement_moral") + ": " +	(int)getMoral() + "<br>" +
				LienzoDataHandler.getUIDescriptionPlain("ui_settlement_opinion") + ": " +
				LienzoStringToolkit.colorValue(opinionToGamer) +
				"</body></html>");
	}
	
	/* 
	 * gets the city image for the burning map and for the political map
	 */
	private void reloadSettlementBasisIdentifier()
	{
		identifier = baseIdentifier;
		
		if(worldObjectTypeID == SETTLEMENT_TYPE_ID_VILLAGE || worldObjectTypeID == SETTLEMENT_TYPE_ID_CITY || worldObjectTypeID == SETTLEMENT_TYPE_ID_HISTORICAL_CITY)
		{
			// Burning wins over Destroyed: looting or revolt always burns, and a destroyed
			// settlement burns only in map mode 3; e.g. a destroyed "city" in another mode becomes
			// "cityDestroyed".
			if((LienzoDataHandler.currentMapMode == 3 && super.isDestroyed()) || isDuringLooting || revoltManager.isRevolting())
				identifier += "Burning";
			else if (super.isDestroyed())
				identifier += "Destroyed";
		}
	}
	
	public void changePossessor(LienzoPlayer posessor)
	{
		changePossessor(posessor, false);
	}
	
	/**
	 * Does nothing for destroyed settlements; isOwner chooses ownership over subjugation, and a
	 * null possessor frees the settlement unless it is a market.
	 */
	public void changePossessor(LienzoPlayer possessor, boolean isOwner)
	{
		if(!super.isDestroyed())
		{
			if(isOwner)
				setOwner(possessor);
			else if(possessor != null) 
				subdue(possessor);
			else if(possessor == null && worldObjectTypeID != SETTLEMENT_TYPE_ID_MARKET)
				free();
		}
	}
	
	/**
	 * Unlike subdue, sets no flag and changes no opinion; the settlement joins the player's
	 * own-settlement list.
	 */
	private void setOwner(LienzoPlayer possessor)
	{
		if(possessor != null)
		{
			// Clears allies and the previous possessor first, so the old player's lists and
			// territory lose this settlement before the new one gains it.
			cancleRelations();
			
			possessor.addOwnSettlement(this);
			possessorPlayer = possessor;
			possessorPlayer.addTerritory(LienzoDataHandler.session.getMap().getHexagon(this));
			
			reloadPlayingfieldPresentation();
		}
	}
	
	/**
	 * Makes the player's subject settlement, shows the player's flag and applies the behavior's
	 * subdue opinion change after relations are reset.
	 */
	private void subdue(LienzoPlayer possessor)
	{
		if(possessor != null)
		{
			cancleRelations();
			
			possessor.addSubjectSettlement(this);
			possessorPlayer = possessor;
			possessorPlayer.addTerritory(LienzoDataHandler.session.getMap().getHexagon(this));
			possessorFlag = preparePlayerFlag(possessor.getPlayerIdenfication().getPlayerFlag());
			
			reloadPlayingfieldPresentation();
			changeOpinionToPlayer(behavior.getSubdue());
		}
	}
	
	/*
	 * flips possessor flag
	 */
	private BufferedImage preparePlayerFlag(LienzoBufferedTexture texture)
	{
		BufferedImage flag = LienzoImageResizer.resizeImage(texture.getImage(), texture.getPictureSize(), texture.getPictureSize());
		return LienzoImageResizer.reverseImage(flag);
	}
	
	/**
	 * Does nothing when there is no possessor; the territory is removed while possessorPlayer is
	 * still set, before cancleRelations clears it.
	 */
	public void free()
	{
		if(possessorPlayer != null)
		{
			possessorPlayer.removeTerritory(LienzoDataHandler.session.getMap().getHexagon(this));
			changeOpinionToPlayer(getBehavior().getCancleAlliance());	//player pays for cancled alliance
			cancleRelations();
			reloadPlayingfieldPresentation();
			
			possessorFlag = null;
			// Upgrading progress per turn resets, so a freed settlement stops advancing upgrades.
			upgradingValue = 0;
		}
	}
	
	/**
	 * Allies are cancelled before the possessor is removed.
	 */
	private void cancleRelations()
	{
		cancleRelations(alliedPlayers);
		removePossessor();
	}
	
	/*
	 * Removes all relations with a spcific group of players or settlements
	 * @param allies list of players/settlements
	 */
	private void cancleRelations(List allies)
	{
		Object object = null;
		Iterator iterator = new LinkedList(allies).iterator();
		while(iterator.hasNext())
		{
			object = iterator.next();
			if(object instanceof LienzoSettlement)
			{
				LienzoSettlement allySettlement = (LienzoSettlement) object;
				
			}
			else if(object instanceof LienzoPlayer)
			{
				// cancelAlliance acts only while possessorPlayer is null, so with a possessor it
				// does nothing and removeAlly alone detaches the player.
				cancelAlliance((LienzoPlayer)object);
				((LienzoPlayer)object).removeAlly(this);
			}
		}
		// Clears the passed list itself, not the copy.
		allies.clear();
	}
	
	/**
	 * Calls both removal methods because it does not track whether the possessor owned or subdued
	 * the settlement.
	 */
	private void removePossessor()
	{
		if(possessorPlayer != null)
		{
			possessorPlayer.removeSubjectSettlement(this);
			possessorPlayer.removeOwnSettlment(this);
			possessorPlayer.removeTerritory(LienzoDataHandler.session.getMap().getHexagon(this));
			
			possessorFlag = null;
			possessorPlayer = null;
		}
	}
	
	public LienzoPlayer getPossessorPlayer()
	{
		return possessorPlayer;
	}
	
	public LienzoEntitySettlementBehavior getBehavior()
	{
		return behavior;
	}
	
	/**
	 * Creates the army at most once; while a revolt runs, the revolt generator is used. Markets
	 * get back their mercenary army and destroyed settlements get null or the existing army.
	 */
	public LienzoArmy raiseArmy()
	{
		if(!super.isWorldObjectType(SETTLEMENT_TYPE_ID_MARKET) && settlementArmy == null && !isDestroyed())
		{
			if(revoltManager.isRevolting)
				settlementArmy = LienzoArmyFactory.generateSettlementArmyRevolt(this);
			else
				settlementArmy = LienzoArmyFactory.generateSettlementArmy(this);
		}
		return settlementArmy;
	}
	
	/**
	 * Returns the army's troop size to the population, e.g. 800 inhabitants plus 200 troops gives
	 * 1000, and clears the army so raiseArmy can build a new one.
	 */
	public void discardArmy()
	{
		if(!super.isWorldObjectType(SETTLEMENT_TYPE_ID_MARKET) && settlementArmy != null && !isDestroyed())
		{		
			inhabitantCount += settlementArmy.getTroopSize();
			settlementArmy = null;
		}
	}
	
	public boolean isArmyBought()
	{
		return isArmyBought;
	}
	
	public void setArmyBought()
	{
		isArmyBought = true;
	}
	
	public LienzoArmy getArmy()
	{
		return settlementArmy;
	}
	
	public double getInhabitantSize()
	{
		return inhabitantCount;
	}
	
	public void setInhabitantCount(double inhabitantCount)
	{
		this.inhabitantCount = inhabitantCount;
	}
	
	public boolean isInBattle()
	{
		return isInBattle;
	}
	
	/**
	 * Ignored once destroyed, so a destroyed settlement keeps its last battle flag.
	 */
	public void setInBattle(boolean isInBattle)
	{
		if(!super.isDestroyed())
			this.isInBattle = isInBattle;
	}
	
	public LienzoCityFeatures getSettlementFeatures()
	{
		return features;
	}

	public String toString()
	{
		return new StringBuilder()	.append(getName()).append(" ")
									.append(identifier).append(" (")
									.append(inhabitantCount).append(")").toString();
	}

	/**
	 * Historical cities use the name from their entity; unknown types show the
	 * destroyed-settlement name.
	 */
	protected void setName()
	{
		switch(worldObjectTypeID)
		{
			case SETTLEMENT_TYPE_ID_CITY:
				name = LienzoDataHandler.getUIDescriptionPlain("ui_settlement_city_name");
				break;
			case SETTLEMENT_TYPE_ID_VILLAGE:
				name = LienzoDataHandler.getUIDescriptionPlain("ui_settlement_village_name");
				break;
			case SETTLEMENT_TYPE_ID_QUAHUQUECHOLLAN:
				name = "Quahuquechollan";
				break;
			case SETTLEMENT_TYPE_ID_HISTORICAL_CITY:
				name = historicalCityName;
				break;
			case SETTLEMENT_TYPE_ID_MARKET:
				name = LienzoDataHandler.getUIDescriptionPlain("ui_settlement_market_name");
				break;
			default:
				name = LienzoDataHandler.getUIDescriptionPlain("ui_settlement_destroyed_name"); 
				break;
		}
	}

	/**
	 * A destroyed settlement returns a new empty storage on each call, so goods added to it are
	 * not kept. If the possessor owns it and is not the session gamer, that player's shared
	 * storage is used; otherwise the settlement's own.
	 */
	public LienzoGoodsStorage getGoodStorage()
	{
		if(super.isDestroyed())
			return new LienzoGoodsStorage();
		else
		{
			if(possessorPlayer != null &&
				possessorPlayer.isOwnSettlement(this) &&
				possessorPlayer != LienzoDataHandler.session.getGamer())
			{
				return possessorPlayer.getGoodsStorage();
			}
		}
		return storage;
	}

	public void increaseSuppliesProduction(double suppliesProductionModifier)
	{
		suppliesProductionPercentageModifier += suppliesProductionModifier;
	}
	
	/**
	 * Clamped at 0 so production can never go negative.
	 */
	public void decreaseSuppliesProduction(double suppliesProductionModifier)
	{
		suppliesProductionPercentageModifier -= suppliesProductionModifier;
		if(suppliesProductionPercentageModifier < 0)
			suppliesProductionPercentageModifier = 0;
	}

	/**
	 * Nothing is produced while destroyed or in battle. Markets add random growth for goods 1 to 5
	 * and mercenaries; other settlements add supplies and cacao, which depend on the season, and
	 * fixed amounts of the other goods.
	 */
	public void updateGoods()
	{
		if(!super.isDestroyed() && !isInBattle)
		{
			if(worldObjectTypeID == SETTLEMENT_TYPE_ID_MARKET)
			{
				// Writes to the market's own storage, not through getGoodStorage.
				storage.addGoods(1, LienzoDataHandler.getMarketData("market").getRandomSuppliesGrowth());
				storage.addGoods(2, LienzoDataHandler.getMarketData("market").getRandomEquipmentGrowth());
				storage.addGoods(3, LienzoDataHandler.getMarketData("market").getRandomValuablesGrowth());
				storage.addGoods(4, LienzoDataHandler.getMarketData("market").getRandomCacaoGrowth());
				storage.addGoods(5, LienzoDataHandler.getMarketData("market").getRandomQuetzalGrowth());
				// Relies on the army from prepareMercenaries. Two regiments are added per update, a
				// long-range and a melee one, each from its own growth.
				settlementArmy.addRegiment(new LienzoRegiment(LienzoDataHandler.getMarketData("market").getRandomLongRangeGrowth(), "Ally", 7));
				settlementArmy.addRegiment(new LienzoRegiment(LienzoDataHandler.getMarketData("market").getRandomMeleeGrowth(), "Ally", 5));
			}
			else
			{				
				storage.addGoods(1, calculateSuppliesProduction());
				storage.addGoods(2, equipmentProductionAbsoluteModifier);
				storage.addGoods(3, valuablesProductionAbsoluteModifier);
				storage.addGoods(4, calculateCacaoProduction());
				storage.addGoods(5, quetzalProductionAbsoluteModifier);
			}
		}
	}
	
	/**
	 * Worked example: 1000 inhabitants at a usage of 0.5 need 500; with the default modifier 2.0
	 * the season yields (int)1000.0 = 1000 supplies.
	 */
	public int calculateSuppliesProduction()
	{
		// supplies are only produced in season 2
		if(LienzoDataHandler.getCurrentWeatherSeason() == 2)
		{
			double neededSupplies = inhabitantCount * suppliesUsageDefault;
			return (int) (neededSupplies * suppliesProductionPercentageModifier);
		}
		else
			return 0;
	}
	
	/**
	 * The cacao amount is truncated to int and produced only in season 2.
	 */
	public int calculateCacaoProduction()
	{
		if(LienzoDataHandler.getCurrentWeatherSeason() == 2)
			return (int) cacaoProductionAbsoluteModifier;
		else
			return 0;
	}
	
	/**
	 * Only city-type settlements consume supplies, markets and the base do not. E.g. 600 stored
	 * minus 500 needed leaves 100, recorded as lastStoredSupplies 600 and lastUsedSupplies 500.
	 */
	public void useSupplies()
	{
		if(super.isWorldObjectType(SETTLEMENT_TYPE_ID_VILLAGE) || super.isWorldObjectType(SETTLEMENT_TYPE_ID_CITY) || super.isWorldObjectType(SETTLEMENT_TYPE_ID_HISTORICAL_CITY))
		{
			lastStoredSupplies = getGoodStorage().getGoodCount(1);
			lastUsedSupplies = getNeededSuppliesPerTurn();
			getGoodStorage().decreaseGoodsCount(1, lastUsedSupplies);
			
			// The army check runs before population loss, and both see the stock after this turn's
			// consumption.
			manageSuppliesProblemWhenArmyStationed();
			manageSuppliesProblems();
		}
	}
	
	/**
	 * When another player's settlement has an army stationed and no supplies, the stationed-army
	 * loss is added once. When that ends, it is subtracted once, so the modifier cannot stack
	 * across turns.
	 */
	private void manageSuppliesProblemWhenArmyStationed()
	{
		if(	possessorPlayer != LienzoDataHandler.session.getGamer() &&
			stationedArmy != null &&
			getGoodStorage().getGoodCount(1) <= 0)
		{
			if(!suppliesTroopProblem)
				increaseOpinionPossessorModifier(behavior.getStationedArmySuppliesLoss());
			
			suppliesTroopProblem = true;
		}
		else
		{
			if(suppliesTroopProblem)
				decreaseOpinionPossessorModifier(behavior.getStationedArmySuppliesLoss());
			
			suppliesTroopProblem = false;
		}
	}
	
	/**
	 * With no supplies, a random percentage of the population is lost, rounded up: 5 on 1000
	 * inhabitants removes 50, and 3 on 333 removes ceil(9.99) = 10.
	 */
	private void manageSuppliesProblems()
	{
		if(getGoodStorage().getGoodCount(1) <= 0)
		{
			LienzoWorldObjectDataSettlement settlementData = LienzoDataHandler.getSettlementData();
			double inhabitantsLoss = LienzoMath.getValueBetween(settlementData.getInhabitantsLossMissingSuppliesMin(), settlementData.getInhabitantsLossMissingSuppliesMax());
			double inhabitantsLossPercentage = inhabitantsLoss / 100;
			double inhabitantsLossCount = Math.ceil(inhabitantCount * inhabitantsLossPercentage);
			
			inhabitantCount -= inhabitantsLossCount;
		}
		// Checked whether or not supplies ran out, so a population already at 0 or below is
		// destroyed on the next consumption.
		if(inhabitantCount <= 0)
			destroy();
	}
	
	/**
	 * Inhabitants times the default rate, or times the garrison rate while an army is stationed.
	 */
	public double getNeededSuppliesPerTurn()
	{
		double usagePerTurn = 0;
		if(stationedArmy != null)
			usagePerTurn = inhabitantCount * suppliesUsageGarnision;
		else
			usagePerTurn = inhabitantCount * suppliesUsageDefault;
		return usagePerTurn;
	}

	public void updateEquipmentProduction(double value)
	{
		equipmentProductionAbsoluteModifier += value;
	}

	public double getEquipmentProductionAbsoluteModifier()
	{
		return equipmentProductionAbsoluteModifier;
	}

	public void updateValuablesProduction(double value)
	{
		valuablesProductionAbsoluteModifier += value;
	}

	public double getValuablesProductionAbsoluteModifier()
	{
		return valuablesProductionAbsoluteModifier;
	}
	
	public void updateCacaoProduction(double value)
	{
		cacaoProductionAbsoluteModifier += value;
	}

	public double getCacaoProductionAbsoluteModifier()
	{
		return cacaoProductionAbsoluteModifier;
	}

	public void updateQuetzalProduction(double value)
	{
		quetzalProductionAbsoluteModifier += value;
	}

	public double getQuetzalProductionAbsoluteModifier()
	{
		return quetzalProductionAbsoluteModifier;
	}

	public void useEquipment()
	{
	}
	
	/**
	 * Restores morale only at or below startMoral. E.g. with an increase of 10 and an empty store
	 * the malus of 10 cancels the gain; during looting the malus of 50 makes the net change
	 * negative.
	 */
	public void updateMoral()
	{
		if(!isDestroyed() && settlementMoral <= startMoral)
		{
			double moralRestoreMalus = moralRestoreMalus();
			increaseMoral(moralUpgradingValue - moralRestoreMalus);
		}
	}
	
	/**
	 * An empty supplies store adds 10 and looting adds 50; both together give 60.
	 */
	private double moralRestoreMalus()
	{
		double moralRestoreMalus = 0;
		if(getGoodStorage().getGoodCount(1) <= 0)
			moralRestoreMalus += 10.0;
		if(isDuringLooting)
			moralRestoreMalus += 50.0;
		return moralRestoreMalus;
	}

	public double getMoral()
	{
		return settlementMoral;
	}
	
	/**
	 * Negative values pass through increaseMoral unclamped at the low end; only the upper cap to
	 * startMoral applies.
	 */
	public void increaseMoral(double value)
	{
		settlementMoral += value;
		if(settlementMoral > startMoral)
			settlementMoral = startMoral; 
	}
	
	/**
	 * Floors at 0, e.g. 15 minus 20 gives 0.
	 */
	public void decreaseMoral(double value)
	{
		//if destroyed => moral will never change again
		if(!super.isDestroyed())
		{
			settlementMoral -= value;
			if(settlementMoral <= 0) 
				settlementMoral = 0;
		
		}
	}
	
	public void setSettlementMoral(double settlementMoral)
	{
		this.settlementMoral = settlementMoral;
	}

	/**
	 * The table must be set before the per-settlement opinion methods, which read its length.
	 */
	public void setOpinionToOtherCities(Object[][] opinionToOtherCities)
	{
		if(!super.isDestroyed())
			opinionToSettlements = opinionToOtherCities;
	}
	
	/**
	 * Unknown settlements (index -1) and destroyed ones are ignored; the result is capped at
	 * opinionMax, e.g. 95 + 10 with max 100 stores 100.
	 */
	public void increaseOpinionToSettlement(LienzoSettlement settlement, int value)
	{
		int index = getSettlementOpinionIndex(settlement);
		if(!super.isDestroyed() && index >= 0)
		{
			int updatedOpinion = (Integer)opinionToSettlements[index][1] + value;
			if(updatedOpinion > opinionMax)
				updatedOpinion = opinionMax;
			opinionToSettlements[index][1] = (Integer)updatedOpinion;
		}
	}
	
	/**
	 * The mirror of increase: the result is floored at opinionMin and stored back boxed.
	 */
	public void decreaseOpinionToSettlement(LienzoSettlement settlement, int value)
	{
		int index = getSettlementOpinionIndex(settlement);
		if(!super.isDestroyed() && index >= 0)
		{
			int updatedOpinion = (Integer)opinionToSettlements[index][1] - value;
			if(updatedOpinion < opinionMin)
				updatedOpinion = opinionMin;
			opinionToSettlements[index][1] = (Integer)updatedOpinion;
		}
	}
	
	/**
	 * Compares by reference and returns the first matching row, or -1.
	 */
	private int getSettlementOpinionIndex(LienzoSettlement settlement)
	{
		for(int index = 0; index < opinionToSettlements.length; index++)
		{
			if(opinionToSettlements[index][0] == settlement)
				return index;
		}
		return -1;
	}
	
	public Object[][] getOpinionToOtherCities()
	{
		return opinionToSettlements;
	}
	
	/**
	 * The settlement must be in the table; a missing one gives index -1, which is out of bounds.
	 */
	public int getOpinionToSettlement(LienzoSettlement settlement)
	{
		return (Integer)opinionToSettlements[getSettlementOpinionIndex(settlement)][1];
	}

	/**
	 * Clamps to the loaded bounds; e.g. with bounds -100 and 100, an opinion of 90 changed by +20
	 * becomes 100. Destroyed settlements keep their opinion.
	 */
	public void changeOpinionToPlayer(int value)
	{
		if(!super.isDestroyed())
		{
			int updatedOpinion = opinionToGamer + value;
			if(updatedOpinion < opinionMin)
				updatedOpinion = opinionMin;
			else if(updatedOpinion > opinionMax)
				updatedOpinion = opinionMax;
			opinionToGamer = updatedOpinion;
		}
	}
	
	public int getOpinionToGamer(LienzoPlayer player)
	{
		return opinionToGamer;
	}
	
	public void setOpinionToGamer(int opinion)
	{
		opinionToGamer = opinion;
	}
	
	public LinkedList<LienzoPlayer> getAlliedPlayers()
	{
		return alliedPlayers;
	}
	
	/**
	 * A player already in the list gains no second entry and no second opinion bonus.
	 */
	public void addAlliedPlayer(LienzoPlayer player)
	{
		if(!super.isDestroyed() && !alliedPlayers.contains(player))
		{
			alliedPlayers.add(player);
			changeOpinionToPlayer(getBehavior().getBuildAlliance());
		}
	}
	
	public boolean isAlliedWithPlayer(LienzoPlayer player)
	{
		Iterator<LienzoPlayer> iterator = alliedPlayers.iterator();
		while(iterator.hasNext())
		{
			if(iterator.next().equals(player))
				return true;
		}
		return false;
	}
	
	/**
	 * True only when the given player is the possessor and that player lists this settlement as a
	 * subject.
	 */
	public boolean isSubjectOfPlayer(LienzoPlayer player)
	{
		if(	possessorPlayer != null &&
			possessorPlayer == player &&
			possessorPlayer.isSubjectSettlement(this))
		{
			return true;
		}
		return false;
	}
	
	public boolean isSubject()
	{
		if(	possessorPlayer != null &&
			possessorPlayer.isSubjectSettlement(this))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Same identity test, but asks the player whether it owns the settlement.
	 */
	public boolean isPlayerOwner(LienzoPlayer player)
	{
		if(	possessorPlayer != null &&
			possessorPlayer == player &&
			possessorPlayer.isPlayerOwner(this))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Uses the same condition as isSubject.
	 */
	public boolean isOwned()
	{
		if(	possessorPlayer != null &&
			possessorPlayer.isSubjectSettlement(this))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Only a free settlement, one with no possessor, cancels alliances here; the player pays the
	 * behavior's cancel penalty in opinion.
	 */
	public void cancelAlliance(LienzoPlayer player)
	{
		if(!super.isDestroyed() && alliedPlayers.contains(player) && possessorPlayer == null)
		{
			alliedPlayers.remove(player);
			player.removeAlly(this);
			changeOpinionToPlayer(getBehavior().getCancleAlliance());
		}
	}
	
	public boolean isCityType()
	{
		if(worldObjectTypeID == SETTLEMENT_TYPE_ID_HISTORICAL_CITY || worldObjectTypeID == SETTLEMENT_TYPE_ID_CITY || worldObjectTypeID == SETTLEMENT_TYPE_ID_VILLAGE)
			return true;
		else
			return false;
	}
	
	public boolean isMarketType()
	{
		if(worldObjectTypeID == SETTLEMENT_TYPE_ID_MARKET)
			return true;
		else
			return false;
	}

	public boolean isDuringLooting()
	{
		return isDuringLooting;
	}

	/**
	 * Reloads the presentation because looting switches the image to its burning variant.
	 */
	public void setDuringLooting(boolean isDuringLooting)
	{
		this.isDuringLooting = isDuringLooting;
		reloadPlayingfieldPresentation();
	}

	public double getLastStoredSupplies()
	{
		return lastStoredSupplies;
	}

	public double getLastUsedSupplies()
	{
		return lastUsedSupplies;
	}
	
	public boolean isDiplomacyPossible()
	{
		return isDiplomacyPossible;
	}

	public void setDiplomacyPossible(boolean isDiplomacyPossible)
	{
		this.isDiplomacyPossible = isDiplomacyPossible;
	}

	public LienzoRevoltManager getRevoltManager()
	{
		return revoltManager;
	}

	public boolean isRequerimientoRead() 
	{
		return isRequerimientoRead;
	}

	/**
	 * Marks the requerimiento read, which isAttackPossible requires, and applies the behavior's
	 * opinion change; the reading player is not used.
	 */
	public void readRequerimiento(LienzoPlayer readingPlayer)
	{
		isRequerimientoRead = true;
		changeOpinionToPlayer(behavior.getReadRequerimiento());
	}
	
	/**
	 * A second army merges its regiments into the first. Each call then moves mission progress by
	 * 5: up if the combined army has a regiment of type 8, down otherwise, clamped at 0.
	 */
	public void stationArmy(LienzoArmy stationedArmy)
	{
		if(this.stationedArmy == null)
		{
			this.stationedArmy = stationedArmy;
		}
		else
		{
			this.stationedArmy.addRegiments(stationedArmy.getRegimentList());
		}
		
		// regiment type 8 drives the mission progress
		if(this.stationedArmy != null && this.stationedArmy.hasRegimentType(8))
			increaseMissionProgressValue(5);
		else
			decreaseMissionProgressValue(5);
	}
	
	/**
	 * Only clears the reference; the mission progress added in stationArmy stays.
	 */
	public void endStation()
	{
		stationedArmy = null;
	}
	
	public LienzoArmy getStationedArmy()
	{
		return stationedArmy;
	}
	
	public boolean hasStationedArmy()
	{
		if(stationedArmy != null)
			return true;
		else
			return false;
	}
	
	public int getUpgradingMaxValue()
	{
		return upgradingMaxValue;
	}
	
	/**
	 * Only the gamer's subject settlements can be upgraded; the building cost is taken from the
	 * gamer's good 2, and the building's bonuses are added to the matching production, moral,
	 * revolt, mission, opinion and training values.
	 */
	public void upgradeSettlement(LienzoBuilding nextBuilding)
	{
		if(LienzoDataHandler.session.getGamer().isSubjectSettlement(this) && nextBuilding != null)
		{
			LienzoDataHandler.session.getGamer().getGoodsStorage().decreaseGoodsCount(2, nextBuilding.getBuildingInfo().getCost());
			
			// Each upgrade doubles the next threshold, e.g. 100 becomes 200, and progress restarts
			// at 0.
			upgradingMaxValue *= 2;
			currentUpgradingState = 0;
			
			upgradedBuildingList.add(nextBuilding);
			
			startMoral						+= nextBuilding.getBuildingInfo().getMoral();
			// The building's percentage is converted to the multiplier scale: 25 adds 0.25.
			suppliesProductionPercentageModifier 		+= nextBuilding.getBuildingInfo().getSuppliesProduction() / 100.0;
			equipmentProductionAbsoluteModifier 	+= nextBuilding.getBuildingInfo().getEquipmentProduction();
			valuablesProductionAbsoluteModifier 		+= nextBuilding.getBuildingInfo().getValuablesProduction();
			cacaoProductionAbsoluteModifier 		+= nextBuilding.getBuildingInfo().getCacaoProduction();
			quetzalProductionAbsoluteModifier		+= nextBuilding.getBuildingInfo().getQuetzalProduction();
			revoltManager.updatePositiveModifier(nextBuilding.getBuildingInfo().getRevoltModifier());
			inhabitantCount += nextBuilding.getBuildingInfo().getInhabitants();
			missionProgressValue			+= nextBuilding.getBuildingInfo().getMissionModifier();
			opinionPossessorModifier		+= nextBuilding.getBuildingInfo().getOpinionModifier();
			meleeTraining					+= nextBuilding.getBuildingInfo().getMeleeTraining();
			longrangeTraining				+= nextBuilding.getBuildingInfo().getLongrangeTraining();
			nahuaSpecialTraining			+= nextBuilding.getBuildingInfo().getNahuaSpecialTraining();
		}
	}

	public int getUpgradingValue()
	{
		return upgradingValue;
	}
	
	public void increaseUpgradingValue(int increaseValue)
	{
		upgradingValue += increaseValue;
	}
	
	public void decreaseUpgradingValue(int decreaseValue)
	{
		upgradingValue -= decreaseValue;
	}
	
	public int getCurrentUpgradingState()
	{
		return currentUpgradingState;
	}
	
	/**
	 * Advances only for the gamer's subject when no revolt is running; e.g. state 80 plus 30 with
	 * max 100 clamps to 100, and a negative value clamps at 0.
	 */
	public void updateCurrentUpgradingState()
	{
		if(LienzoDataHandler.session.getGamer().isSubjectSettlement(this) && !revoltManager.isRevolting())
		{
			currentUpgradingState += upgradingValue;
			if(currentUpgradingState > upgradingMaxValue)
			{
				currentUpgradingState = upgradingMaxValue;
			}
			else if(currentUpgradingState < 0)
			{
				currentUpgradingState = 0;
			}
		}
	}
	
	public LinkedList<LienzoBuilding> getUpgradedBuildingList()
	{
		return upgradedBuildingList;
	}
	
	public int getOpinionPossessorModifier()
	{
		return opinionPossessorModifier;
	}
	
	public void increaseOpinionPossessorModifier(int increaseValue)
	{
		opinionPossessorModifier += increaseValue;
	}
	
	public void decreaseOpinionPossessorModifier(int decreaseValue)
	{
		opinionPossessorModifier -= decreaseValue;
	}
	
	/**
	 * Applied each update while a possessor exists and no revolt runs; with the own store empty
	 * and an army stationed, the mission modifier of -5 is used instead of the possessor modifier.
	 */
	public void updateOpinionToPossessor()
	{
		if(possessorPlayer != null && !revoltManager.isRevolting())
		{	
			int opinionModifier = 0;
			
			if(storage.getGoodCount(1) <= 0 && stationedArmy != null)
				opinionModifier = missionSuppliesOpinionModifier;
			else
				opinionModifier = opinionPossessorModifier;
			
			changeOpinionToPlayer(opinionModifier);
		}
	}
	
	/**
	 * During a mission the state grows by the progress value. Reaching 100 sets isMissioned,
	 * raises startMoral and queues one end event; e.g. 90 + 15 = 105 triggers it and is then
	 * clamped to 100.
	 */
	public void updateMissionProgress()
	{
		if(isDuringMission())
		{
			currentMissionState += missionProgressValue;
			
			if(currentMissionState >= 100)
			{
				// After this, isDuringMission is false, so the event and moral growth cannot
				// repeat.
				isMissioned = true;
				startMoral += LienzoDataHandler.getSettlementData().getMoralGrowthMissioned();
				LienzoDataHandler.addEvent(new LienzoEventEndMission(this), false);
			}
			
			if(currentMissionState > 100)
				currentMissionState = 100;
			else if(currentMissionState < 0)
				currentMissionState = 0;
		}
		else if(!revoltManager.isRevolting() && !isMissioned && missionProgressValue > 0)
		{
			currentMissionState -= missionProgressValue;
			
			if(currentMissionState < 0)
				currentMissionState = 0;
		}
	}

	public int getMissionMaximum()
	{
		return missionMaximum;
	}

	public int getCurrentMissionState()
	{
		return currentMissionState;
	}
	
	public int getMissionProgressValue()
	{
		return missionProgressValue;
	}
	
	public boolean isMissioned()
	{
		return isMissioned;
	}
	
	public void increaseMissionProgressValue(int increaseValue)
	{
		missionProgressValue += increaseValue;
	}
	
	public void decreaseMissionProgressValue(int decreaseValue)
	{
		missionProgressValue -= decreaseValue;
		
		if(missionProgressValue < 0)
			missionProgressValue = 0;
	}
	
	/**
	 * A mission runs while not yet complete and the stationed army contains a regiment of type 8.
	 */
	public boolean isDuringMission()
	{
		if(	!isMissioned &&
			hasStationedArmy() &&
			stationedArmy.hasRegimentType(8))
		{
			return true;
		}
		else
			return false;
	}
	
	public LinkedList<LienzoEcologicalObject> getManagedPlants()
	{
		return managedPlants;
	}
	
	public void changeMeleeTraining(int changeValue)
	{
		meleeTraining += changeValue;
	}
	public int getMeleeTraining()
	{
		return meleeTraining;
	}

	public void changeLongRangeTraining(int changeValue)
	{
		longrangeTraining += changeValue;
	}
	public int getLongrangeTraining()
	{
		return longrangeTraining;
	}
	
	public void changeNahuaSpecialTraining(int changeValue)
	{
		nahuaSpecialTraining += changeValue;
	}
	
	public int getNahuaSpecialTraining()
	{
		return nahuaSpecialTraining;
	}
	
	/**
	 * The gamer may attack when the settlement is not an ally, is either not their subject or is a
	 * revolting subject, has heard the requerimiento and is not destroyed.
	 */
	public boolean isAttackPossible()
	{
		if(!LienzoDataHandler.session.getGamer().isAlly(this) &&
				(!LienzoDataHandler.session.getGamer().isSubjectSettlement(this) || (LienzoDataHandler.session.getGamer().isSubjectSettlement(this) && getRevoltManager().isRevolting()))
				&& isRequerimientoRead() && !isDestroyed())
			return true;
		else
			return false;
	}

	/*
	 * creates a new settlement of the same type and copies stored goods, upgrades, revolt and mission state
	 */
	public LienzoWorldObject clone()
	{
		LienzoSettlement settlement = new LienzoSettlement(worldObjectTypeID, behavior, features, inhabitantCount);
		settlement.getGoodStorage().addGoods(1, storage.getGoodCount(1));
		settlement.getGoodStorage().addGoods(2, storage.getGoodCount(2));
		settlement.getGoodStorage().addGoods(3, storage.getGoodCount(3));
		
		settlement.texture = texture;
		
		settlement.name = name;
		
		settlement.upgradedBuildingList = upgradedBuildingList;
		settlement.upgradingMaxValue = upgradingMaxValue;
		settlement.upgradingValue = upgradingValue;
		settlement.currentUpgradingState = currentUpgradingState;
		
		settlement.opinionPossessorModifier = opinionPossessorModifier;
		
		settlement.revoltManager.isRevolting = revoltManager.isRevolting();
		settlement.revoltManager.revoltChance = revoltManager.getRevoltChance();
		settlement.revoltManager.lastRevoltGone = revoltManager.getLastRevoltGone();
		settlement.revoltManager.revoltDuration = revoltManager.getRevoltDuration();
		
		settlement.missionProgressValue = missionProgressValue;
		settlement.currentMissionState = currentMissionState;
		settlement.isMissioned = isMissioned;
		
		return settlement;
	}
	
	/*
	 * resets production, population and relations of the settlement
	 * and marks its hexagon as having had a destroyed settlement
	 */
	public void destroy()
	{
		// The hexagon is marked before population and relations are reset; a settlement not found
		// on the map skips this.
		LienzoHexagon hexagon = LienzoDataHandler.session.getMap().getHexagon(this);
		if(hexagon != null)
			hexagon.setWasSettlementDestroyed(true);
		
		suppliesProductionPercentageModifier 	= 0;
		equipmentProductionAbsoluteModifier 	= 0;
		valuablesProductionAbsoluteModifier		= 0;
		quetzalProductionAbsoluteModifier		= 0;
		cacaoProductionAbsoluteModifier			= 0;
		
		currentMissionState = 0;
		
		moralUpgradingValue = 0;
		revoltCounter = 0;
		settlementMoral = 0;
		
		inhabitantCount = 0;
		settlementMoral = 0;
	
		settlementArmy = null;
		
		longrangeTraining = 0;
		meleeTraining = 0;
		nahuaSpecialTraining = 0;
		
		lastUsedSupplies = 0;
		lastStoredSupplies = 0;
		suppliesUsageDefault = 0;
		suppliesUsageGarnision = 0;
		
		revoltManager.interruptRevolt();
		
		if(stationedArmy != null)
		{
			stationedArmy.endStation();
			endStation();
		}
		
		// Setting the name before the reload lets the rebuilt list panel show the
		// destroyed-settlement name.
		name = LienzoDataHandler.getUIDescriptionPlain("ui_settlement_destroyed_name");
		reloadPlayingfieldPresentation();
		
		opinionToGamer = 0;
		cancleRelations();
		
		super.destroy();
	}
}
