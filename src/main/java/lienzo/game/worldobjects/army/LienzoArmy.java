package lienzo.game.worldobjects.army;

import java.awt.Graphics2D;
import java.util.Iterator;
import java.util.LinkedList;

import lienzo.engine.userinterface.list.LienzoWorldObjectListPanel;
import lienzo.game.hud.occurring.data.LienzoEventData;
import lienzo.game.hud.trade.data.LienzoGoodsStorage;
import lienzo.game.map.LienzoHexagon;
import lienzo.game.map.LienzoVectorI;
import lienzo.game.session.LienzoPlayer;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.LienzoWorldObjectGoodsStorageInterface;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;
import lienzo.toolkit.pathfinder.LienzoPathfinder;
import lienzo.toolkit.pathfinder.LienzoPathfinderHexagon;

/**
 * 
 *         LienzoArmy implements a LienzoWorldObject to model an entity of the game
 *         where is the presence or indirect entity of human or other things
 *         unified. Also a LienzoArmy consist of various LienzoRegiment instances.
 */
public class LienzoArmy extends LienzoWorldObject implements Cloneable, LienzoWorldObjectGoodsStorageInterface
{
	// Wert um den das Moral der Einheiten in der Armee bei Besetzung/Plünderung einer Siedlung erhöht wird
	public static final double MORAL_LOOTING_BONUS = 20.0;
	
	// Liste, welche die Einheiten dieser Armee enthält 
	private final LinkedList<LienzoRegiment> regimentList = new LinkedList<LienzoRegiment>();
	
	// Feld auf dem die Armee steht
	private LienzoHexagon currentField = null;
	
	// Das Hexagon, auf das die Armee marschieren will
	private LienzoHexagon targetField = null;
	
	// Pfad, den die Armee vom aktuellen Feld zum Ziel nimmt (ergibt sich durch den Pathfinding-Algorithmus)
	private LinkedList<LienzoPathfinderHexagon> path = null;

	// Siedlung, deren Fraktion die Befehlsgewalt über diese Armee hat 
	private LienzoSettlement possessorSettlement = null;
	
	// Spieler, dem diese Armee gehört, falls es eine Spielerarmee ist
	private LienzoPlayer possessorPlayer = null;
	
	// Wenn die Armee gerade in einen Kampf verwickelt ist
	private boolean isInBattle = false;
	
	// Wenn die Armmee die aktuelle Selektion ist
	private boolean isMarked = false;
	
	//Wenn die Armee gerade dabei ist eine Siedlung zu looten
	private boolean isLooting = false;
	
	//Wenn die Armee gerade am bewegen ist
	private boolean isMoving= false;
	
	//Wenn die Armmee gerade in einer Siedlung stationiert ist
	private boolean isStationed = false;
	
	//Bewegungspunkte der Armee pro Spielrunde
	private int pointsOfAction = LienzoDataHandler.getMaxPointsOfAction();
	
	//Menge der Vorräte die beim letzten Verbrauch verwendet wurden
	private double lastUsedSupplies = 0.0;
	
	//Menge der Vorräte die vor dem letzten Verbrauch eingelagert waren
	private double lastStoredSupplies = 0.0;
	
	/**
	 * Standard Konstruktor für eine Armee wenn diese einer Siedlung zugeordnet ist
	 * 
	 * @param startPosition
	 * 	Hexagon auf dem die Armee steht.
	 * @param possessorSettlement
	 * 	Siedlung, dessen Fraktion diese Armee besitzt
	 */
	public LienzoArmy(LienzoHexagon startPosition, LienzoSettlement possessorSettlement)
	{
		// All armies share world object type 0.
		super(0);
	
		currentField = startPosition;
		
		this.possessorSettlement = possessorSettlement;
		
		init();
	}
	
	/**
	 * Konstruktor für eine Armee, welche keinem Besitzer zugeordnet ist
	 * 
	 * @param startPosition
	 * 	Hexagon auf dem die Armee steht.
	 */
	public LienzoArmy(LienzoHexagon startPosition)
	{
		super(0);
	
		currentField = startPosition;
		
		init();
	}
	
	/**
	 * Konstruktor für eine Spielerarmee die sich auf dem Spielfeld mit anderen
	 * Armeen bewegen kann
	 * 
	 * @param startPosition
	 * 	Hexagon auf dem die Armee steht.
	 * @param possessorPlayer
	 * 	Der Spieler, dessen Befehlsgewalt die Armee unterliegt
	 */
	public LienzoArmy(LienzoHexagon startPosition, LienzoPlayer possessorPlayer)
	{
		super(0);
		
		currentField = startPosition;
		this.possessorPlayer = possessorPlayer;
		
		// init must run before the army is registered with the player and the field, so
		// identifier, textures and list panel exist when others see it. possessorPlayer and
		// startPosition must not be null here.
		init();
		//Nachdem alles notwendige gesetzt wurde, muss die Armee dem Spieler und dem aktuellen Feld
		//hinzugefügt werden
		this.possessorPlayer.addArmy(this);
		currentField.addWorldObject(this);
	}
	
	/**
	 * Konstruktor einer Armee wenn diese sich den Einheiten einer Siedlung
	 * innerhalb bildet. Diese Armee hat keinen 'currentField' Wert, da sie damit
	 * auf keiner Karte gezeichnet wird. Sie dient lediglich als Strukturelement um
	 * komplexe Armeegebilde zu ermöglichen.
	 * 
	 * @param possessorSettlement
	 * 	Siedlung, dessen Fraktion diese Armee besitzt
	 */
	public LienzoArmy(LienzoSettlement possessorSettlement)
	{
		super(0);
		
		// Without a current field this army is never drawn; destroy skips field removal.
		this.currentField = null;
		this.possessorSettlement = possessorSettlement;
		init();
	}

	/**
	 * Gemeinsame Initialisierung aller Armeen
	 */
	private void init()
	{
		// Order matters: prepareListPanel reads the name set by setName and the texture loaded by
		// reloadPlayingfieldPresentation.
		setName();
		reloadPlayingfieldPresentation();
		prepareListPanel();
	}
	
	/*
	 * (non-Javadoc)
	 * @see lienzo.game.worldobjects.LienzoWorldObject#reloadPlayingfieldPresentation()
	 */
	@Override
	public void reloadPlayingfieldPresentation()
	{
		//Geben den groben Namen der Armeebezeichnung
		if(possessorSettlement != null)
			baseIdentifier = "nahuaArmy";
		else
			baseIdentifier = "spanishArmy";
		
		// Bestimmung des Indexbezeichners für die Anzeige
		if((possessorPlayer != null && possessorPlayer == LienzoDataHandler.session.getGamer()) || 
		   (possessorSettlement != null && (LienzoDataHandler.session.getGamer().isAlly(possessorSettlement) || 
						 					LienzoDataHandler.session.getGamer().isSubjectSettlement(possessorSettlement))))
			identifier = baseIdentifier + "Ally";
		else
			identifier = baseIdentifier + "Enemy";
			
		// Player armies of the session gamer, and settlement armies whose settlement is allied or
		// subject to the gamer, get the Ally suffix; all others get Enemy, e.g. "nahuaArmy" +
		// "Ally". Requires LienzoDataHandler.session to be set.
		super.setImage(LienzoDataHandler.getBufferedTexture(identifier));
	}
	
	/* (non-Javadoc)
	 * @see lienzo.game.worldobjects.LienzoWorldObject#prepareListPanel()
	 */
	@Override
	protected void prepareListPanel()
	{
		listPanel = new LienzoWorldObjectListPanel(texture, super.getName(), "");
	}

	/**
	 * Liefert Größe, durchschnittliche Moral und durchschnittliche Kampfkraft der Armee als Text.
	 */
	public String printArmyData()
	{
		// Example output: "120 / 45 / 30" for size, average moral and average fight power.
		return getSize() + " / " + getAverageArmyMoral() + " / " + getAverageFightPower();
	}
	
	/* (non-Javadoc)
	 * @see lienzo.game.worldobjects.LienzoWorldObject#reloadListPanelData()
	 */
	@Override
	protected void reloadListPanelData()
	{
		listPanel.reloadWorldObjectInformationText(printArmyData());
		
		listPanel.setToolTipText("<html><body><b>" + getName() + "</b><br>" + 
					   LienzoDataHandler.getUIDescriptionPlain("ui_army_size") + ": " + getSize() + "<br>" + 
					   LienzoDataHandler.getUIDescriptionPlain("ui_army_moral") + ": " + getAverageArmyMoral() + "<br>" + 
					   LienzoDataHandler.getUIDescriptionPlain("ui_army_fightpower") + ": " + getAverageFightPower() + "</body></html>");
	}
	
	/*
	 * (non-Javadoc)
	 * @see lienzo.game.worldobjects.LienzoWorldObject#render(java.awt.Graphics2D, lienzo.game.map.LienzoVectorI)
	 */
	@Override
	public void render(Graphics2D g2d, LienzoVectorI point) 
	{
		// Looting or stationed armies are not drawn, and neither is one without a field texture.
		if(!isLooting && !isStationed)
		{
			if(playingFieldTexture != null)
			{
				// Armeen werden um 50 Pixel nach links versetzt gezeichnet
				g2d.drawImage(playingFieldTexture,  point.X - 50 - (playingFieldTexture.getWidth() / 2), point.Y - (playingFieldTexture.getHeight() / 2), null);
			}
		}
	}
	
	/**
	 * Verbraucht die Vorräte der Armee für einen Zug, sofern sie nicht stationiert ist.
	 */
	public void useSupplies()
	{
		if(!isStationed)
		{
			// lastStoredSupplies is read before the decrease, so it holds the amount of good 1
			// before this turn's use. lastUsedSupplies is the requested amount. Stationed armies
			// consume nothing and leave both values unchanged.
			lastUsedSupplies=getSuppliesUsagePerTurn();
			lastStoredSupplies=this.getGoodStorage().getGoodCount(1);
			
			this.getGoodStorage().decreaseGoodsCount(1, lastUsedSupplies);
			LienzoDataHandler.updateGamerGoodsPresentation();
		}
	}
	
	/**
	 * Gibt den gesamten Vorratsverbrauch einer Armee pro Zug an.
	 * @return Vorratsverbrauch in Einheiten
	 */
	public double getSuppliesUsagePerTurn()
	{
		// An empty army uses 0.0.
		double result = 0.0;
		
		for(LienzoRegiment regiment : regimentList)
			result += regiment.getRegimentSuppliesUsagePerRound();
		
		return result;
	}
	
	
	/**
	 * Verbraucht die Ausrüstung der Armee für einen Kampf.
	 */
	public void useEquipment()
	{
		// Good 2 is reduced by the equipment of regiments able to fight. An owner-less army draws
		// from a throwaway storage.
		this.getGoodStorage().decreaseGoodsCount(2, this.getEquipmentUsagePerFight());
		LienzoDataHandler.updateGamerGoodsPresentation();
	}

	/**
	 * Gibt den gesamten Materialverbrauch einer Armee pro Kampf an.
	 * @return Ausrüstungsverbrauch in Einheiten
	 */
	public double getEquipmentUsagePerFight()
	{
		LienzoRegiment regiment = null;
		double result = 0.0;
		
		Iterator<LienzoRegiment> iterator = regimentList.iterator();
		
		while(iterator.hasNext())
		{
			regiment = iterator.next();
			
			// Gesperrte Regimenter sowie die Typen 8 und 4 verbrauchen keine Ausrüstung
			if(!regiment.isLockedForBattle() && !regiment.isWorldObjectType(8) && !regiment.isWorldObjectType(4))
				result += regiment.getRegimentEquipmentUsagePerFight();
		}
		
		return result;
	}
	
	
	/* (non-Javadoc)
	 * @see lienzo.game.worldobjects.LienzoWorldObject#setName()
	 */
	@Override
	protected void setName()
	{
		name = LienzoDataHandler.getUIDescriptionPlain("ui_army_name");
	}
	
	/**
	 * Liefert die Gesamtzahl der Einheiten aller Regimenter.
	 */
	public int getTroopSize()
	{
		// Same sum as getSize.
		int troopSize = 0;
		
		for(LienzoRegiment regiment : regimentList)
			troopSize += regiment.getAmount();
		
		return troopSize;
	}

	/**
	 * Setzt ein neues Ziel für die Armee, wodurch diese versucht zum Ziel zu marschieren. Zusätzlich wird für die
	 * Bewegung ein Algorithmus benötigt, der im Übergabeparameter angegeben werden muss. 
	 * 
	 * @param targetField
	 * 	Neues Zielfeld, auf welches das Objekt marschieren soll
	 * @param pathFinder
	 * 	Verwendeter Pathfinderalgorithmus
	 */
	public void setTargetField(LienzoHexagon targetField, LienzoPathfinder pathFinder)
	{
		// Wenn die Armee auf dem Zielfeld bleiben soll, so muss dies beim Algorithmus über
		// 'null' Parameter als Ziel deutlich gemacht werden
		if(targetField == null || pathFinder == null || targetField == currentField)
		{
			stopMoving();
		}
		// Ansonsten strebt die Armee zum übergebenen Ziel
		else
		{
			// targetField and path are assigned before move starts the thread, so the thread sees
			// the new route. The path starts at currentField, which must not be null.
			this.targetField = targetField;
			path = pathFinder.findPaht(currentField, targetField);
			
			move();
		}
	}

	/**
	 * Testet anhand des übergebenen Regimentstyps, ob dieser in der Armee existiert oder nicht. 
	 * 
	 * @param regimentID
	 * 	Typ des Regiments, welches gesucht wird
	 * @return
	 * 	'true', wenn das Regiment in der Armee existiert, jedoch 'false', wenn nicht
	 */
	public boolean hasRegimentType(int regimentID)
	{
		for(LienzoRegiment regiment : regimentList)
			if(regiment.isWorldObjectType(regimentID))
				return true;
		
		return false;
	}
	
	/**
	 * Lässt die Armee die Bewegung zum Ziel beginnen
	 */
	public void move() 
	{
		// Every call starts a new thread; move itself does not check isMoving.
		LienzoArmyMovingThread moving = new LienzoArmyMovingThread(this);
		Thread t = new Thread(moving);
		
		t.start();
	}

	/**
	 * Bewirkt das stoppen der Armee
	 */
	public void stopMoving()
	{
		this.targetField = null;
		this.path = null;
	}
	
	/**
	 * Setzt das boolean isLooting (Kämpfe Armee--Siedlung-Garnison entschieden --> Siedlungsplünderung)
	 * 
	 * @param isLooting
	 */
	public void setLooting(boolean isLooting)
	{
		this.isLooting = isLooting;
	}

	/**
	 * Gibt das boolean isLooting zurück
	 * 
	 * @return true wenn die Armee gerade plündert
	 */
	public boolean isLooting()
	{
		return this.isLooting;
	}
	
	/**
	 * Liefert true, wenn die Armee sich weder bewegt, plündert, kämpft noch stationiert ist
	 * und noch Bewegungspunkte besitzt 
	 * 
	 * @return true wenn die Armee eine neue Befehleigabe erhalten kann
	 */
	public boolean isArmyEnable()
	{
		// At least one point of action is needed to take a new order.
		if(!this.isMoving && !this.isLooting && !this.isInBattle && !this.isStationed && pointsOfAction >= 1)
			return true;
		else
			return false;
	}

	/**
	 * Involviert Verrichtungen, welche ausgeführt werden müssen sobald die Armee das Ziel erreicht hat.
	 */
	public void setTargetFieldReached() 
	{
		// Unlike deleteTarget and stopMoving, this keeps the path.
		this.targetField = null;
	}

	/**
	 * Löscht abhängige Informationen über den aktuell eingestellten Zielpfad der Armee.
	 */
	public void deleteTarget() 
	{
		this.targetField = null;
		path = null;
	}
	
	public LienzoHexagon getTargetField() 
	{
		return targetField;
	}

	public LienzoHexagon getCurrentField()
	{
		return this.currentField;
	}
	
	/**
	 * Versetzt die Armee auf das übergebene Feld.
	 */
	public void setCurrentField(LienzoHexagon currentField)
	{
		// The army leaves the old field before joining the new one. Arriving on the target clears
		// targetField but keeps path. A null argument fails at addWorldObject.
		if(this.currentField != null)
			this.currentField.removeWorldObject(this);
		
		this.currentField = currentField;
		
		if(currentField == targetField)
			targetField = null;
		
		this.currentField.addWorldObject(this);
	}
	
	public LinkedList<LienzoRegiment> getRegimentList()
	{
		return regimentList;
	}
	
	/**
	 * Löscht all diejenigen Regimenter, welche keine Anzahl an Einheiten mehr besitzen 
	 * 
	 * @return Die neue Anzahl an Regimentern in dieser Armee
	 */
	public int checkRegiments()
	{
		LienzoRegiment regiment = null;
		Iterator<LienzoRegiment> iterator = regimentList.iterator();
		
		while(iterator.hasNext())
		{
			regiment = iterator.next();
			
			// Removing through the iterator avoids ConcurrentModificationException while scanning.
			if(regiment.getAmount() <= 0.0)
				iterator.remove();
		}
		
		return regimentList.size();
	}
	
	/**
	 * Fügt einer Armee eine Liste von Regimentern hinzu.
	 * 
	 * @param regimentList
	 */
	public void addRegiments(LinkedList<LienzoRegiment> regimentList)
	{
		for(LienzoRegiment regiment : regimentList)
			this.addRegiment(regiment);
	}
	
	/**
	 * Fügt der Armee ein Regiment hinzu. Falls dieses bereits existiert, werden die Daten durch eine Mittelwertbildung
	 * aktualisiert.
	 * 
	 * @param regiment
	 * 	Das zu übernehmende Regiment
	 */
	public void addRegiment(LienzoRegiment regiment)
	{
		LienzoRegiment existingRegiment = getExistingRegiment(regiment.getWorldObjectType());
		
		if(existingRegiment != null)
		{
			existingRegiment.increaseAmount(regiment.getAmount());
			// Merging keeps one regiment per type. Amounts add, but moral is the plain mean of the
			// two, not weighted by amount. Example: 100 units at moral 80 plus 10 units at moral
			// 40 give 110 units at moral 60. The passed regiment object is dropped.
			existingRegiment.setMoral((regiment.getMoral() + existingRegiment.getMoral()) / 2.0);		
		}
		else
			regimentList.add(regiment);
		
		reloadPlayingfieldPresentation();
	}
	
	/**
	 * Reduziert die angegebene Regimentanzahl. Falls die Anzahl nicht mehr positiv ist, wird das Regiment gelöscht.
	 * 
	 * @param regimentType
	 * 	Typ des Regiments, welches reduziert werden soll
	 * @param amount
	 * 	Zahl um den die Menge des Regiments reduziert werden soll
	 */
	public void reduceRegiment(int regimentType, double amount)
	{
		LienzoRegiment existingRegiment = this.getExistingRegiment(regimentType);
		
		if(existingRegiment != null)
		{
			existingRegiment.decreaseAmount(amount);
			
			// addRegiment keeps at most one regiment per type, so this removes exactly that
			// regiment.
			if(existingRegiment.getAmount() <= 0.0)
				removeExistingRegimentType(regimentType);
		}
	}
	
	/**
	 * Durchsucht alle Einheiten dieser Armee nach der übergebenen Regimentstypen-ID und
	 * gibt diese zurück, wenn die ID mit der im Regiment übereinstimmt
	 * 
	 * @param regimentTypeID ID des Regiments, das genommen werden soll
	 * @return Regiment mit entsprechender ID
	 */
	private LienzoRegiment getExistingRegiment(int regimentTypeID)
	{
		LienzoRegiment regiment = null;
		
		for(Iterator<LienzoRegiment> iterator = regimentList.iterator(); iterator.hasNext(); )
		{
			regiment = iterator.next();
			
			if(regiment.getWorldObjectType() == regimentTypeID)
				return regiment;
		}
		
		return null;
	}
	
	/**
	 * Sucht eine übergebene Regimentsart und entfernt diese aus der Armee.
	 * 
	 * @param regimentType
	 * 	Regimentstyp, der aus der Liste entfernt werden soll
	 */
	public void removeExistingRegimentType(int regimentType)
	{
		LienzoRegiment regiment = null;
		
		for(Iterator<LienzoRegiment> iterator = regimentList.iterator(); iterator.hasNext(); )
		{
			regiment = iterator.next();		
		
			if(regiment.isWorldObjectType(regimentType))
				iterator.remove();
		}
	}
	
	/**
	 * Ermittelt für alle Regimenter innerhalb der Armee ob deren
	 * Moral höher als ihr Basiswert (Soll-Wert) minus 1 ist.
	 * 
	 * @return true wenn alle Regiment ihr Soll-Moral erreicht haben
	 */
	public boolean isMoralFilledUp()
	{
		LienzoRegiment regiment = null;
		
		for(Iterator<LienzoRegiment> iterator = regimentList.iterator(); iterator.hasNext(); )
		{
			regiment = iterator.next();
			
			// Wenn wenigstens ein Regiment das Sollmoral noch nicht erreicht hat 
			if(regiment.getMoral() <= regiment.getBaseMoral()-1.0)
				return false;
		}
		
		return true;
	}

	/**
	 * Erhöht die Moral aller Regimenter der Armee.
	 * 
	 * @param increaseValue Wert, um welchen die Moral erhöht werden soll.
	 */
	public void increaseMoral(int increaseValue)
	{
		for(LienzoRegiment regiment : regimentList)
			regiment.increaseMoral(increaseValue);
	}
	
	public void decreaseMoral(int decreaseValue)
	{
		for(LienzoRegiment regiment : regimentList)
			regiment.decreaseMoral(decreaseValue);
	}
	
	public void changeMoral(double moralInfluenceValue)
	{
		for(LienzoRegiment regiment : regimentList)
			regiment.changeMoral(moralInfluenceValue);
	}
	
	public void setMoral(int moral)
	{
		for(LienzoRegiment regiment : regimentList)
			regiment.setMoral(moral);
	}

	/**
	 * Aktualisiert die Moral unter dem Aspekt der Vorräte.
	 * Moral sinkt, wenn keine Vorräte mehr vorhanden sind.
	 */
	public void updateMoral()
	{
		//Wenn die Armee gerade eine Siedlung plündert, ändert sich ihr Moral nicht
		//Gleiches wenn die Armee in einen Kampf verwickelt ist.
		if(isLooting || isInBattle)
			return;
		else
		{
			// Net change per regiment is bonus minus malus, e.g. empty supplies and no bonus give
			// -20.
			double moralRegenerationMalus = getMoralRegenerationMalus();
			double moralRegenerationBonus = getMoralRegenerationBonus();
			
			for(LienzoRegiment regiment : regimentList)
				regiment.updateMoral(moralRegenerationBonus - moralRegenerationMalus);
		}
	}
	
	/**
	 * Gibt Malus-Wert des Moral zurück.
	 * Dieser wird von der Umgebung ohne Nahrung bestimmt
	 * @return Moral-Änderungswert
	 */
	private double getMoralRegenerationMalus() 
	{
		double moralRegenerationMalus = 0.0;
		
		// The malus uses the MORAL_LOOTING_BONUS value, 20, whenever good 1 is at or below zero.
		if(getGoodStorage().getGoodCount(1)<=0.0)
			moralRegenerationMalus += LienzoArmy.MORAL_LOOTING_BONUS;
		
		return moralRegenerationMalus;
	}

	
	/**
	 * Gibt Bonus-Wert des Moral zurück.
	 * Dieser wird gewährt, wenn die Armee plündert.
	 * @return Moral-Änderungswert
	 */
	private double getMoralRegenerationBonus() 
	{
		double moralRegenerationBonus = 0.0;
		
		if(isLooting)
			moralRegenerationBonus = LienzoArmy.MORAL_LOOTING_BONUS;
		
		return moralRegenerationBonus;
	}

	public int getAverageArmyMoral()
	{
		int averageMoral = 0;
		
		for(LienzoRegiment regiment : regimentList)
			averageMoral += regiment.getMoral();
		
		// Integer division truncates, e.g. sum 200 over 3 regiments gives 66. The size check
		// avoids division by zero on an empty army.
		if(regimentList.size() >= 1)
			return averageMoral / regimentList.size();
		else
			return 0;
	}
	
	public void increaseFightPower(int increaseValue)
	{
		for(LienzoRegiment regiment : regimentList)
			regiment.increaseFightingPower(increaseValue);
	}
	
	public void decreaseFightPower(int decreaseValue)
	{
		for(LienzoRegiment regiment : regimentList)
			regiment.decreaseFightingPower(decreaseValue);
	}
	
	public int getAverageFightPower()
	{
		int averageFightPower = 0;
		
		for(LienzoRegiment regiment : regimentList)
			averageFightPower += regiment.getFightPower();
		
	
		// Same truncation and empty-army guard as getAverageArmyMoral.
		if(regimentList.size() >= 1)
			return averageFightPower / regimentList.size();
		else
			return 0;
		
	}
	
	public void increaseSize(int increaseValue)
	{
		for(LienzoRegiment regiment : regimentList)
			regiment.increaseAmount(increaseValue);
	}
	
	public void decreaseSize(int decreaseValue)
	{
		for(LienzoRegiment regiment : regimentList)
			regiment.decreaseAmount(decreaseValue);
	}
	
	public int getSize() 
	{
		int regimentSize = 0;
		
		for(LienzoRegiment regiment : regimentList)
			regimentSize += regiment.getAmount();
		
		return regimentSize;
	}
	
	public int getAverageRegimentSize()
	{
		if(regimentList.isEmpty())
			return 0;
		
		// Integer division, e.g. 250 units over 3 regiments gives 83.
		return this.getSize() / regimentList.size();
	}
	
	public LienzoSettlement getPossessorSettlement()
	{
		return possessorSettlement;
	}
	
	public void setPossessorSettlement(LienzoSettlement possessorSettlement)
	{
		// Setting a settlement also detaches the army from its player list. setPossessorPlayer
		// does not add the army to the new player. Neither setter recomputes identifier or
		// textures.
		this.possessorSettlement = possessorSettlement;
		
		if(possessorPlayer != null)
		{
			possessorPlayer.removeArmy(this);
			possessorPlayer = null;
		}
	}

	public LienzoPlayer getPossessorPlayer()
	{
		return possessorPlayer;
	}
	
	public void setPossessorPlayer(LienzoPlayer possessorPlayer)
	{
		this.possessorPlayer = possessorPlayer;
		
		possessorSettlement = null;
	}

	public boolean hasPossesssor()
	{
		if(possessorPlayer == null && possessorSettlement == null)
			return false;
		else
			return true;
	}
	
	/*
	 * (non-Javadoc)
	 * @see lienzo.game.worldobjects.LienzoWorldObject#clone()
	 */
	@Override
	public LienzoArmy clone()
	{
		LienzoArmy army = new LienzoArmy(currentField);
		
		// Regimente werden geklont
		cloneRegimentList(army);
		
		army.name = name;
		army.targetField = targetField;
		army.path = path;
		army.isInBattle = false;
		army.isMarked = isMarked;
		army.identifier = identifier;
		army.baseIdentifier = baseIdentifier;
		army.possessorSettlement = possessorSettlement;
		army.possessorPlayer = possessorPlayer;
		army.pointsOfAction = 0;
		
		
		return army;
	}
	
	/**
	 * Initialisiert die Regimentstruktur der neuen Armee mit Regimenter-Klons.
	 * 
	 * @param army
	 * 	Armee die die erzeugten Regimenter enthalten soll
	 */
	private void cloneRegimentList(LienzoArmy army)
	{
		// addRegiment merges by type and reloads the presentation after each clone.
		for(LienzoRegiment regiment : regimentList)
			army.addRegiment(regiment.clone());
	}
	
	public void setInBattle(boolean isInBattle)
	{
		this.isInBattle = isInBattle;
	}
	
	public boolean isInBattle()
	{
		return this.isInBattle;
	}
	
	/**
	 * Setzt für alle Regimenter dieser Armee eine Seuche auf den übergebenen Wert.
	 * 
	 * @param disease
	 * 	Wert der Seuche mit der die Einheiten infiziert werden sollen
	 */
	public void setDisease(LienzoEventData disease)
	{
		for(LienzoRegiment regiment : regimentList)
			regiment.setDisease(disease);
	}
	
	/**
	 * Überprüft jedes Regiment, ob es mit einer Seuche infiziert ist.
	 * 
	 * @return true, wenn wenigstens ein Regiment der Armee infiziert ist
	 */
	public boolean hasDisease()
	{
		for(LienzoRegiment regiment : regimentList)
			if(regiment.hasDisease())
				return true;
		
		return false;
	}
	
	/**
	 * Gibt die Anzahl der verfügbaren Bewegungspunkte der Armee zurück
	 * @return Bewegungspunktanzahl
	 */
	public int getPointsOfAction()
	{
		return this.pointsOfAction;
	}
	
	/**
	 * Testet anhand des übergebenen Identifiers für LienzoDataHandler.getPointsOfAction(identifier), ob
	 * der Wert der verfügbaren Bewegungspunkte der Armeen ausreicht, um den übergebenen Paramaterwert für
	 * die Bewegungspunkte zu sichern. 
	 * 
	 * @return true, wenn mehr oder genausoviele Bewegungspunkte verfügbar sind.
	 */
	public boolean enoughPointsOfAction(String identifier)
	{
		if(this.pointsOfAction>=LienzoDataHandler.getPointsOfAction(identifier))
			return true;
		else
			return false;
	}
	
	/**
	 * Setzt die verfügbaren Bewegungspunkte der Armee auf den gegebenen Wert
	 * @param pointsOfAction Bewegungspunkte
	 */
	public void setPointsOfAction(int pointsOfAction)
	{
		this.pointsOfAction = pointsOfAction;
		
		reloadArmyUI(); 
	}
	
	public void decreasePointsOfAction(int amount)
	{
		// Results below zero are clamped, e.g. 1 - 3 gives -2, then 0. A negative amount raises
		// the points with no upper bound.
		this.pointsOfAction -= amount;
		
		if(this.pointsOfAction<= -1)
			this.pointsOfAction = 0;
		
		reloadArmyUI();
	}

	protected void reloadArmyUI()
	{
		// A change to any army hides the selection panel unless that army is the one shown.
		// Requires LienzoDataHandler.gameView to be set.
		if(LienzoDataHandler.gameView.getArmySelectionPanel().getArmy()!= null && LienzoDataHandler.gameView.getArmySelectionPanel().getArmy().equals(this))
		{
			LienzoDataHandler.gameView.getArmySelectionPanel().reloadData();
		}
		else
		{
			LienzoDataHandler.gameView.getArmySelectionPanel().hideArmy();
		}
	}
	
	/**
	 * Setzt die verfügbaren Bewegungspunkte der Armee auf den Höchstwert aus LienzoDataHandler.getMaxPointsOfAction()
	 */
	public void reloadPointsOfAction()
	{
		// No UI refresh, unlike setPointsOfAction.
		this.pointsOfAction = LienzoDataHandler.getMaxPointsOfAction();
	}

	public boolean isMoving()
	{
		return this.isMoving;
	}
	
	public void setMoving(boolean isMoving)
	{
		this.isMoving = isMoving;
	}
	
	public LinkedList<LienzoPathfinderHexagon> getPath()
	{
		return this.path;
	}
	
	/**
	 * Gibt zurück, ob die Armee derzeit als Auswahlobjekt markiert ist.
	 * 
	 * @return true wenn die derzeitige Auswahl die Armee ist
	 */
	public boolean isMarked()
	{
		return isMarked;
	}
	
	/**
	 * Setzt, ob die Armee derzeit ausgewählt ist.
	 * 
	 * @param isMarked
	 * 	Status der Armee
	 */
	public void setMarked(boolean isMarked)
	{
		this.isMarked = isMarked;
	}
	
	public boolean isStationed()
	{
		return isStationed;
	}
	
	/**
	 * Stationiert eine Armee in die Siedlungsgarnison.
	 */
	public void station()
	{
		isStationed = true;
		// Stationing and ending it both cost the "stationArmy" points. Stationing also drops the
		// target and path.
		decreasePointsOfAction(LienzoDataHandler.getPointsOfAction("stationArmy"));
		
		stopMoving();
	}
	
	/**
	 * Beendet die Stationsierung in einer Siedlungsgarnison und zieht die Streitmacht wieder
	 * auf die Karte.
	 */
	public void endStation()
	{
		isStationed = false;
		
		decreasePointsOfAction(LienzoDataHandler.getPointsOfAction("stationArmy"));
	}
	
	@Override
	public LienzoGoodsStorage getGoodStorage()
	{
		// Settlement storage takes precedence over player storage. An army with neither gets a new
		// empty storage on every call, so supplies or equipment taken from it change nothing
		// lasting.
		if(possessorSettlement != null)
			return possessorSettlement.getGoodStorage();
		else
			if(possessorPlayer != null)
				return getPossessorPlayer().getGoodsStorage();
			else
				return new LienzoGoodsStorage();
	}
	
	@Override
	public void destroy()
	{
		// The base destroy zeroes hitpoints and reloads the presentation first. The army is then
		// removed from its possessor player's army list, if it has one.
		super.destroy();
		
		if(currentField != null)
			currentField.removeWorldObject(this);
		
		if(possessorPlayer != null)
			possessorPlayer.removeArmy(this);
		
		LienzoDataHandler.repaintGameView();
	}

	@Override
	public String getName()
	{
		return this.name;
	}
	
	@Override
	public String toString()
	{
		return this.getName();
	}
	
	/**
	 * Both values are 0.0 until useSupplies has run for an unstationed army.
	 */
	public double getLastStoredSupplies()
	{
		return lastStoredSupplies;
	}
	
	public double getLastUsedSupplies()
	{
		return lastUsedSupplies;
	}
}
