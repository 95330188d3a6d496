package lienzo.game.turnmanager;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

import lienzo.dataloader.data.LienzoWorldObjectDataArmy;
import lienzo.game.map.LienzoHexagon;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.army.LienzoRegiment;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;
import lienzo.toolkit.LienzoMath;

/**
 * This class is responsible for handling all turn events of
 * all armies and settlements that are in the world (local game).
 * 
 *
 */
public class LienzoTurnManagerHexagon  implements LienzoTurnManagerInterface{
	
	/**
	 * This constructor creates an instance of the Hexagon Turn
	 * Manager.
	 */
	public LienzoTurnManagerHexagon() {
		super();
	}
	
	@Override
	public void manageTurn() {
		// Supplies are read once, so every army this turn uses the same value. Good 1 is the one
		// doOffer fills with supplies.
		final boolean hasGamerSupplies = LienzoDataHandler.session.getGamer().getGoodsStorage().getGoodCount(1)>0;
		final LinkedList<LienzoHexagon> hexagonList = LienzoDataHandler.session.getMap().getHexagonList();
		LinkedList<LienzoWorldObject> worldObjectList = null;
		LienzoWorldObject worldObject = null;
		// An army that moves to a later hexagon is handled only once per turn.
		final Set<LienzoArmy> handledArmies = Collections.newSetFromMap(new IdentityHashMap<LienzoArmy, Boolean>());
		
		// Armies and settlements are handled in map order. Other world objects are ignored. Each
		// hexagon's list is copied first, because destroying, moving or retreating an army
		// changes the hexagon's own list during the loop.
		for(LienzoHexagon hexagon:hexagonList){
			worldObjectList = new LinkedList<LienzoWorldObject>(hexagon.getWorldObjectList());
			for(LienzoWorldObject currentWorldObject:worldObjectList){
				worldObject = currentWorldObject;
			
				if(worldObject instanceof LienzoArmy){
					if(handledArmies.add((LienzoArmy) worldObject)){
						this.manageArmy((LienzoArmy) worldObject, hasGamerSupplies);
					}
				}else if(worldObject instanceof LienzoSettlement){
					this.manageSettlement((LienzoSettlement) worldObject);
				}
			}
		}
	}
	
	/**
	 * This method updates supplies, moral and regiment losses of an army,
	 * then moves it, or destroys it if no regiments are left.
	 */
	protected void manageArmy(LienzoArmy army,  boolean hasGamerSupplies){
		army.useSupplies();
		army.updateMoral();
		army.setLooting(false);
		// Losses come after the supply and morale updates, so they use the new morale. Whether the
		// army moves or is destroyed is decided after the losses.
		this.manageRegimentLoss(army, hasGamerSupplies);
		army.reloadPointsOfAction();
		if(army.getSize()>=1){
			army.move();
		}else{
			army.destroy();
		}
	}
	
	/**
	 * This method reduces the amount of every regiment in the army by a
	 * random percentage if its moral is too low and another one if the
	 * gamer has no supplies. Regiments without any amount left are removed.
	 */
	private void manageRegimentLoss(final LienzoArmy army, final boolean hasGamerSupplies){
		final LienzoWorldObjectDataArmy armyData = LienzoDataHandler.getArmyData("army");
		LienzoRegiment regiment = null;
		
		double regimentLoss = 0;
		double regimentLossCount = 0;
		
		for(Iterator<LienzoRegiment> iterator = army.getRegimentList().iterator();iterator.hasNext();){
			regiment = iterator.next();
			regimentLoss = 0;
			
			// Morale and supply losses add up. Example: 10% and 20% on 95 gives ceil(0.30 × 95) =
			// ceil(28.5) = 29 lost.
			if(regiment.getMoral() <= armyData.getMoralArmyLossStart()){
				final double percentage=LienzoMath.getValueBetween(armyData.getMoralArmyLossPercentageMin(), armyData.getMoralArmyLossPercentageMax());
				regimentLoss+=percentage/100;
			}
			if(!hasGamerSupplies){
				final double percentage=LienzoMath.getValueBetween(armyData.getSuppliesLossPercentageMin(), armyData.getSuppliesLossPercentageMax());
				regimentLoss+=percentage/100;
			}
			
			// Rounding up means any positive loss removes at least one.
			regimentLossCount=Math.ceil(regimentLoss*regiment.getAmount());
			regiment.decreaseAmount(regimentLossCount);
			
			if(regiment.getAmount() <= 0){
				// Removing through the iterator keeps the loop valid while emptied regiments are
				// dropped.
				iterator.remove();
			}
		}
	}
	
	/**
	 * This method updates goods, supplies, equipment, moral, diplomacy,
	 * opinion, upgrading, revolt chance and mission progress of a settlement.
	 */
	protected void manageSettlement(final LienzoSettlement settlement){
		System.out.println("manage " + settlement.toString());
		settlement.updateGoods();
		System.err.println("\t update Goods");
		settlement.useSupplies();
		System.out.println("\t supplies Used");
		settlement.useEquipment();
		settlement.updateMoral();
		// Looting and diplomacy flags are reset, so each setting lasts one turn.
		settlement.setDuringLooting(false);
		settlement.setDiplomacyPossible(true);
		settlement.updateOpinionToPossessor();
		settlement.updateCurrentUpgradingState();
		settlement.getRevoltManager().updateRevoltChance();
		settlement.updateMissionProgress();
		System.out.println("end!!!");
	}
	
}
