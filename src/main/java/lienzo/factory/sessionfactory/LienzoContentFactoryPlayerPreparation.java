/*
 * Sets up the player's start on an already built map: it finds the start hexagon by the map's
 * column and row, puts a friendly settlement there, and makes each hexagon that the environs
 * assembler returns for that centre at dimension two into the player's territory, uncovered and
 * closed. It then places a starting army on the hexagon whose centre lies 400 units lower in Y,
 * fills the player's goods storage from the starting data and advances the progress bar by 14. The
 * environs list is computed once and shared by the settlement, uncovering and territory steps.
 */
package lienzo.factory.sessionfactory;

import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.DefaultBoundedRangeModel;

import lienzo.game.map.LienzoHexagon;
import lienzo.game.map.LienzoMap;
import lienzo.game.map.tools.LienzoHexagonEnvironsAssembler;
import lienzo.game.session.LienzoPlayer;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.army.LienzoRegiment;
import lienzo.game.worldobjects.settlement.LienzoCityFeatures;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;

/**
 * Prepares the player's start: the home settlement with its surrounding territory,
 * the starting army and the starting goods.
 */
public class LienzoContentFactoryPlayerPreparation implements LienzoContentFactoryInterface 
{
	/**
	 * Player that receives the settlement as ally, the territory, the army and the goods.
	 */
	private final LienzoPlayer gamer;
	private final LienzoHexagonEnvironsAssembler environsAssembler;
	
	
	public LienzoContentFactoryPlayerPreparation(LienzoPlayer gamer)
	{
		environsAssembler = new LienzoHexagonEnvironsAssembler();
		this.gamer = gamer;
	}
	
	
	@Override
	public void generateContent(LienzoMap map, DefaultBoundedRangeModel pbModel) 
	{
		// Hexagons are matched by grid column and row here, but the army's hexagon is later
		// matched by pixel centre.
		LienzoHexagon startHexagon = loadPlayerStartHexagon(map.getHexagonList(),
				map.getQuahuquechollanColumn(), map.getQuahuquechollanRow());
		
		// The settlement comes before the army because both steps use the same start hexagon and
		// the settlement step uncovers it.
		prepareStartSettlement(map.getHexagonList(), gamer, startHexagon);
		prepareStartArmy(map.getHexagonList(), gamer, startHexagon);

		prepareGoods(gamer);

		pbModel.setValue(pbModel.getValue() + 14);
	}

	
	/**
	 * Linear scan returning the first hexagon whose column and row both match, or null if none
	 * does.
	 */
	protected LienzoHexagon loadPlayerStartHexagon(LinkedList<LienzoHexagon> hexagonList, int column, int row) 
	{
		LienzoHexagon hexagon = null;
		
		for(Iterator<LienzoHexagon> iterator = hexagonList.iterator(); iterator.hasNext(); )
		{
			hexagon = iterator.next();
			if(hexagon.getColumnID() == column && hexagon.getRowID() == row)
			{
				return hexagon;
			}
		}
		return null;
	}


	protected void prepareStartSettlement(LinkedList<LienzoHexagon> hexagonList, LienzoPlayer player, 
			LienzoHexagon startHexagon) 
	{
		// Environs are taken once and reused for the uncovering and for the territory, so both
		// cover exactly the same hexagons.
		LinkedList<LienzoHexagon> environsList = environsAssembler.findChildHexagonList(hexagonList, 
				startHexagon.getCenter(), LienzoHexagonEnvironsAssembler.DIMENSION_TWO);
		
		LienzoSettlement settlement = prepareQuahuquechollan(environsList, startHexagon);

		addTerritory(environsList, player);
		
		// The settlement is registered as the player's ally before it is placed on the hexagon;
		// the opinion of 180 is set when it is built.
		player.addAlly(settlement);
		startHexagon.addWorldObject(settlement);
	}

	
	private void addTerritory(LinkedList<LienzoHexagon> environsList, LienzoPlayer player) {
		for(Iterator<LienzoHexagon> iterator = environsList.iterator(); iterator.hasNext(); )
		{
			player.addTerritory(iterator.next());
		}
	}
	
	
	/**
	 * Generates our first city on the home hexagon and uncovers its environs.
	 * @param environsList hexagons surrounding the home hexagon
	 */
	private LienzoSettlement prepareQuahuquechollan(LinkedList<LienzoHexagon> environsList, LienzoHexagon homeHexagon)
	{
		LienzoSettlement settlement = new LienzoSettlement(2,
				LienzoDataHandler.getBehavior("friendly"), new LienzoCityFeatures(), 10000.0);
		settlement.setOpinionToGamer(180);
		
		homeHexagon.setFogOfWarShown(false);
		homeHexagon.uncover();
		
		setEnvironsBarredFromRendering(environsList);
		
		return settlement;
	}


	/**
	 * Despite the name, each environs hexagon gets all three calls: it is marked closed, its fog
	 * of war is hidden and it is uncovered.
	 */
	private void setEnvironsBarredFromRendering(LinkedList<LienzoHexagon> environsList) {
		LienzoHexagon hexagon = null;
		for(Iterator<LienzoHexagon> iterator = environsList.iterator(); iterator.hasNext(); )
		{
			hexagon = iterator.next();
			
			hexagon.setHexagonClosed(true);
			hexagon.setFogOfWarShown(false);
			hexagon.uncover();
		}
	}

	
	protected void prepareStartArmy(LinkedList<LienzoHexagon> hexagonList, LienzoPlayer player, 
			LienzoHexagon startGexagon) 
	{
		// The target is found by exact centre coordinates, so some hexagon's centre must lie at
		// the same X and exactly 400 less in Y.
		LienzoHexagon hexagon = searchHexagon(hexagonList, 
				startGexagon.getCenter().X, startGexagon.getCenter().Y - 400);
		
		LienzoArmy startArmy = new LienzoArmy(hexagon, player);
		// Seven regiments are added, each pairing a count from the starting data with a fixed type
		// number and the "Ally" label.
		startArmy.addRegiment(new LienzoRegiment(LienzoDataHandler.getPlayerStartingData().getCavalryCount(), "Ally",
				1));
		startArmy.addRegiment(new LienzoRegiment(LienzoDataHandler.getPlayerStartingData().getSpanishLongrangeCount(), "Ally",
				3));
		startArmy.addRegiment(new LienzoRegiment(LienzoDataHandler.getPlayerStartingData().getSpanishMeleeCount(), "Ally",
				2));
		startArmy.addRegiment(new LienzoRegiment(LienzoDataHandler.getPlayerStartingData().getNahuaMeleeCount(), "Ally",
				5));
		startArmy.addRegiment(new LienzoRegiment(LienzoDataHandler.getPlayerStartingData().getNahuaLongrangeCount(), "Ally",
				7));
		startArmy.addRegiment(new LienzoRegiment(LienzoDataHandler.getPlayerStartingData().getArtilleryCount(), "Ally",
				4));
		startArmy.addRegiment(new LienzoRegiment(LienzoDataHandler.getPlayerStartingData().getMissionaryCount(), "Ally",
				8));
		
		LienzoDataHandler.repaintGameView();
	}
	
	
	/**
	 * Returns the first hexagon whose centre equals (x, y) and uncovers it before returning; null
	 * if no centre matches.
	 */
	private LienzoHexagon searchHexagon(LinkedList<LienzoHexagon> hexagonList, int x, int y) {
		LienzoHexagon hexagon = null;
		for(Iterator<LienzoHexagon> iterator = hexagonList.iterator(); iterator.hasNext(); )
		{
			hexagon = iterator.next();
			if(hexagon.getCenter().X == x && hexagon.getCenter().Y == y)
			{
				hexagon.uncover();
				return hexagon;
			}
		}
		return null;
	}
	
	
	/**
	 * Goods IDs 1 to 5 each receive the matching amount from the player starting data.
	 */
	protected void prepareGoods(LienzoPlayer player)
	{
		player.getGoodsStorage().addGoods(1, LienzoDataHandler.getPlayerStartingData().getSuppliesCount()); //supply
		player.getGoodsStorage().addGoods(2, LienzoDataHandler.getPlayerStartingData().getEquipmentCount()); //equipment
		player.getGoodsStorage().addGoods(3, LienzoDataHandler.getPlayerStartingData().getValuablesCount()); //valuables
		player.getGoodsStorage().addGoods(4, LienzoDataHandler.getPlayerStartingData().getCacaoCount());
		player.getGoodsStorage().addGoods(5, LienzoDataHandler.getPlayerStartingData().getQuetzalCount());
	}


	@Override
	public String getDescription() 
	{
		return "prepare game";
	}
}
