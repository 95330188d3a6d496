/*
 * Drives the battle screen: it builds the panel, listens to all five buttons and keeps the current
 * army, settlement and battle event between a reload and the clicks that follow. A
 * reloadBattlePanel call must come first, because actionPerformed and useArtillery read the event
 * it stores. Attack passes the event to the fight manager, and retreat passes it to the retreat
 * manager and then hides the action panel. Negotiate opens the diplomacy view, and artillery
 * lowers the opponent's morale. Button states are reset on each reload and changed afterwards by
 * the fight manager and useArtillery.
 */
package lienzo.game.hud.battle.manager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.LinkedList;

import lienzo.engine.userinterface.list.LienzoListingPanel;
import lienzo.game.hud.battle.LienzoBattlePanel;
import lienzo.game.hud.occurring.data.LienzoEventBattle;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.army.LienzoRegiment;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;

/**
 * @category Manager für den Kampfstack.
 */
public class LienzoBattleManager implements ActionListener
{	
	private final LienzoBattlePanel battlePanel = new LienzoBattlePanel();
	
	/**
	 * The fight manager gets the same panel, so it can switch these buttons and repaint the
	 * listings during a fight.
	 */
	private final LienzoFightManager fightManager = new LienzoFightManager(battlePanel); 
	private final LienzoRetreatManager retreatManger = new LienzoRetreatManager();
	
	/**
	 * Set only by loadArmy for the player's side, and cleared at the start of each reload.
	 */
	private boolean hasGamerArtillery = false;
	
	private LienzoArmy gamerArmy = null;
	private LienzoSettlement opponentSettlement = null;
	private LienzoEventBattle battleEvent = null;
	
	/**
	 * Remaining artillery uses. Neither reload resets it, so it counts down across every battle
	 * this manager shows, and each use makes later volleys weaker.
	 */
	private int artilleryUseCounter = 4;
	
	/**
	 * Registriert den Manager als Listener an allen Schaltflächen des Kampfpanels.
	 */
	public LienzoBattleManager()
	{

		this.battlePanel.getbAttack().addActionListener(this);
		this.battlePanel.getbRetreat().addActionListener(this);
		this.battlePanel.getbClose().addActionListener(this);
		this.battlePanel.getbNegotiate().addActionListener(this);
		this.battlePanel.getbArtillery().addActionListener(this);
	}
	
	public void reloadBattlePanel(LienzoEventBattle battleEvent)
	{
		// Cleared before loadArmy runs, so artillery from a previous battle does not enable the
		// button.
		this.hasGamerArtillery=false;
		this.gamerArmy = battleEvent.getArmy();
		this.opponentSettlement = battleEvent.getSettlement();
		this.battleEvent = battleEvent;
		
		if(this.gamerArmy!=null&&this.opponentSettlement!=null)
		{
			// The settlement's army is raised before getArmy is read for the opponent listing; the
			// fight manager discards it again after the fight.
			this.opponentSettlement.raiseArmy();
			loadArmy(this.gamerArmy, battlePanel.getGamerListing(),true);
			loadArmy(this.opponentSettlement.getArmy(), battlePanel.getOpponentListing(),false);
			battlePanel.getbAttack().setEnabled(true);
			battlePanel.getbRetreat().setEnabled(true);
		}
		else
		{
			battlePanel.getbAttack().setEnabled(false);
			battlePanel.getbRetreat().setEnabled(false);	
		}
		
		// Runs after loadArmy so the artillery button follows the flag just computed. In the
		// branch for a missing side the flag stays false, so artillery stays disabled.
		resetButtons();
	}
	
	public void reloadBattlePanel(LienzoArmy gamerArmy, LienzoSettlement opponentArmy)
	{
		this.hasGamerArtillery=false;
		// Unlike the event overload, this one builds a new event; it is registered through
		// addEvent only when both sides are present.
		this.battleEvent = new LienzoEventBattle(gamerArmy,opponentArmy);
		
		this.gamerArmy = gamerArmy;
		this.opponentSettlement = opponentArmy;
		
		if(this.gamerArmy!=null&&this.opponentSettlement!=null)
		{	
			LienzoDataHandler.addEvent(battleEvent, false);
			this.opponentSettlement.raiseArmy();
			loadArmy(gamerArmy, battlePanel.getGamerListing(),true);
			loadArmy(this.opponentSettlement.getArmy(), battlePanel.getOpponentListing(),false);
			battlePanel.getbAttack().setEnabled(true);
			battlePanel.getbRetreat().setEnabled(true);
		}
		else
		{
			battlePanel.getbAttack().setEnabled(false);
			battlePanel.getbRetreat().setEnabled(false);	
		}
		
		resetButtons();
	}
	
	private void resetButtons()
	{
		battlePanel.getbArtillery().setEnabled(hasGamerArtillery&&artilleryUseCounter>0);
		// Negotiate and close start disabled; the fight manager enables one of them depending on
		// who wins.
		battlePanel.getbNegotiate().setEnabled(false);
		battlePanel.getbClose().setEnabled(false);
	}
	
	private void loadArmy(LienzoArmy army, LienzoListingPanel listing, boolean isGamer)
	{
		LienzoRegiment regiment = null;
		
		// Clearing first keeps a reload from adding to the previous battle's regiments.
		listing.getLmWorldObject().removeAllElements();
		
		
		
		for(Iterator <LienzoRegiment> iterator = army.getRegimentList().iterator();iterator.hasNext();)
		{
			regiment = iterator.next();
			// Artillery and missionary regiments are never listed. A player's artillery regiment
			// only sets the flag, and an opponent's artillery is skipped.
			if(regiment.isWorldObjectType(LienzoRegiment.REGIMENT_TYPE_ID_SPANISH_ARTILLERY)&&isGamer)
			{
				hasGamerArtillery=true;
			}
			else if(!regiment.isWorldObjectType(LienzoRegiment.REGIMENT_TYPE_ID_SPANISH_ARTILLERY)&&!regiment.isWorldObjectType(LienzoRegiment.REGIMENT_TYPE_ID_MISSIONARY))
			listing.getLmWorldObject().addElement(regiment);
		}
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		// Buttons are told apart by comparing the event source with each component returned by the
		// panel getters.
		if(e.getSource().equals(battlePanel.getbAttack()))
		{
			fightManager.fight(battleEvent);
		}
		else if(e.getSource().equals(battlePanel.getbRetreat()))
		{
			retreatManger.retreat(battleEvent);
			LienzoDataHandler.hideHUDActionPanel();
		}
		else if(e.getSource().equals(battlePanel.getbClose()))
		{
			LienzoDataHandler.hideHUDActionPanel();	
		}
		else if(e.getSource().equals(battlePanel.getbNegotiate()))
		{
			LienzoDataHandler.getHUD().reloadDiplomacy(battleEvent);
		}
		else if(e.getSource().equals(battlePanel.getbArtillery()))
		{
			useArtillery();
		}
	}
	
	private void useArtillery()
	{
		// Ignores the call once the counter is spent or when the player's army has no artillery.
		if(artilleryUseCounter>0&&hasGamerArtillery)
		{
			int artilleryAmount=countArtillery(battleEvent.getArmy().getRegimentList());
			// The morale cut is the artillery amount times the remaining uses. For example,
			// artillery regiments totalling 3 with the counter at 4 cut morale by 12 percent; the
			// next use, with the counter at 3, cuts it by 9 percent.
			demoralise(battleEvent.getSettlement().getArmy().getRegimentList(),(artilleryAmount*artilleryUseCounter));
			artilleryUseCounter--;	
			// Stays disabled until the next reload, so each reload allows at most one volley.
			battlePanel.getbArtillery().setEnabled(false);
			// Only the opponent listing is repainted, because only its morale values changed.
			battlePanel.getOpponentListing().getlWorldObject().repaint();
		}		
	}
	
	private int countArtillery(LinkedList<LienzoRegiment> regimentList)
	{
		LienzoRegiment regiment = null;
		int artilleryCount = 0;
		
		for(Iterator <LienzoRegiment> iterator = regimentList.iterator();iterator.hasNext();)
		{
			regiment = iterator.next();
			if(regiment.isWorldObjectType(LienzoRegiment.REGIMENT_TYPE_ID_SPANISH_ARTILLERY))
			{
				artilleryCount+=regiment.getAmount();
			}
		}
		
		return artilleryCount;
	}
	
	/**
	 * Each regiment's morale is reduced by demorilisation percent, floored at 1. With 20, a
	 * morale of 50 becomes 40.
	 */
	private void demoralise(LinkedList<LienzoRegiment> regimentList, double demorilisation)
	{
		LienzoRegiment regiment = null;
		double moralChange = 0.0d;
		
		for(Iterator <LienzoRegiment> iterator = regimentList.iterator();iterator.hasNext();)
		{
			regiment = iterator.next();
			// A demorilisation of 100 or more makes the factor zero or negative, so every regiment
			// falls to the floor of 1.
			moralChange = (regiment.getMoral()*(1-(demorilisation/100)));

			if(moralChange<1)
			{
				moralChange = 1;
			}
			regiment.setMoral(moralChange);
		}
	}
	
	public LienzoBattlePanel getBattlePanel()
	{
		return battlePanel;
	}
}
