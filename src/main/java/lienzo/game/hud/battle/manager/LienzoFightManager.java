package lienzo.game.hud.battle.manager;

import java.util.Iterator;
import java.util.LinkedList;

import lienzo.game.hud.battle.LienzoBattlePanel;
import lienzo.game.hud.occurring.data.LienzoEventBattle;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.army.LienzoRegiment;
import lienzo.main.LienzoDataHandler;
import lienzo.toolkit.LienzoMath;

/**
 * @category Manager für Kämpfe.
 */
public class LienzoFightManager 
{	
	private final LienzoBattlePanel battlePanel;
	private final LienzoRetreatManager retreatManager = new LienzoRetreatManager();
	
	/**
	 * @param battlePanel {@link LienzoBattlePanel}
	 */
	public LienzoFightManager(LienzoBattlePanel battlePanel)
	{
		this.battlePanel=battlePanel;
	}
		
	public void fight(LienzoEventBattle battleEvent)
	{
		// All three fight buttons are disabled first, so fight cannot be started again for the
		// same event.
		battlePanel.getbArtillery().setEnabled(false);
		battlePanel.getbRetreat().setEnabled(false);
		battlePanel.getbAttack().setEnabled(false);
		
		//Gekaempft wird, bis eine Seite keine Einheiten mehr hat oder ihre Moral zu tief gesunken ist.
		while(!(isFightEnd(battleEvent.getArmy(),battleEvent.getSettlement().getArmy()))
				&&(hasLossTakingRegiment(battleEvent.getArmy().getRegimentList())||hasLossTakingRegiment(battleEvent.getSettlement().getArmy().getRegimentList())))
		{	
			// Each round takes at least 1 from every affected regiment because of the int cut in
			// manipmulateRegiments. For example, 5 at 1% gives (int)4.95 = 4, so the loop always
			// reaches an end.
			calculateFight(battleEvent.getArmy(),battleEvent.getSettlement().getArmy());
			battlePanel.getGamerListing().getlWorldObject().repaint();
			battlePanel.getOpponentListing().getlWorldObject().repaint();
		}
		
		// If both sides break in the same round, the gamer counts as the winner, because only the
		// opponent's state is checked.
		if(hasGamerWinBattle(battleEvent.getArmy(), battleEvent.getSettlement().getArmy()))
		{
			battlePanel.getbNegotiate().setEnabled(true);
			battlePanel.getbClose().setEnabled(false);
			// Only the battle is marked done. Diplomacy stays open for the negotiate button or a
			// later call on the hexagon.
			battleEvent.battleDone();
		}
		else
		{
			battlePanel.getbNegotiate().setEnabled(false);
			battlePanel.getbClose().setEnabled(true);
			// Losing triggers a retreat with extra losses and marks battle and diplomacy done.
			retreatManager.retreat(battleEvent);
		}
		battlePanel.getGamerListing().getlWorldObject().repaint();
		battlePanel.getOpponentListing().getlWorldObject().repaint();
		
		battleEvent.getArmy().useEquipment();
		battleEvent.getSettlement().discardArmy();
		
		if(battleEvent.getArmy().getSize()<=0)
		{
			battleEvent.getArmy().destroy();
		}		
	}
	
	private boolean isFightEnd(LienzoArmy gamerArmy, LienzoArmy opponentArmy)
	{
		// Thresholds differ: the gamer holds above an average morale of 10, the opponent above 15.
		if(gamerArmy.getSize()>0 && gamerArmy.getAverageArmyMoral()>10&&opponentArmy.getSize()>0&&opponentArmy.getAverageArmyMoral()>15)
		{
			return false;
		}
		else
		{
			return true;
		}
	}
	
	private boolean hasLossTakingRegiment(LinkedList<LienzoRegiment> regimentList)
	{
		for(LienzoRegiment regiment : regimentList)
		{
			if(!(regiment.isWorldObjectType(LienzoRegiment.REGIMENT_TYPE_ID_MISSIONARY))&&!(regiment.isWorldObjectType(LienzoRegiment.REGIMENT_TYPE_ID_SPANISH_ARTILLERY)))
			{
				return true;
			}
		}
		return false;
	}
	
	private void calculateFight(LienzoArmy gamerArmy, LienzoArmy opponentArmy)
	{
		//Kalkuliert die beiden Kampfwerte. Umso hoeher, desto staerker.
		double fightValueGamer = checkGamerFightValue(calculateFightValue(gamerArmy.getRegimentList()));
		double fightValueOpponent = calculateFightValue(opponentArmy.getRegimentList());
		
		//Die Staerkeverhaeltnisse beider Parteien zueinander.
		double attackValueGamer = ((fightValueGamer/fightValueOpponent));
		double attackValueOpponent = ((fightValueOpponent/fightValueGamer));
		
		double lossValueGamer = 0.0d;
		double lossValueOpponent = 0.0d;
		
		//Die schwaechere (oder gleich starke) Partei erleidet hohe Verluste in %, die staerkere niedrige.

		if(attackValueGamer<=attackValueOpponent)
		{
			lossValueGamer = LienzoMath.getValueBetween(10, 20);
		}
		else
		{
			lossValueGamer = LienzoMath.getValueBetween(1, 5);
		}
		
		if(attackValueOpponent<=attackValueGamer)
		{
			lossValueOpponent = LienzoMath.getValueBetween(10, 20);
		}
		else
		{
			lossValueOpponent = LienzoMath.getValueBetween(1, 5);
		}			
		
		manipmulateRegiments(gamerArmy.getRegimentList(),lossValueGamer);
		manipmulateRegiments(opponentArmy.getRegimentList(),lossValueOpponent);
	}
	
	/**
	 * Summiert die Kampfwerte aller kampffaehigen Einheiten einer Seite.
	 * @param regimentList {@link LinkedList}
	 * @return der Kampfwert der Armee
	 */
	private double calculateFightValue(LinkedList<LienzoRegiment> regimentList)
	{
		LienzoRegiment regiment = null;
		
		double fightValue = 0.0d;
		double moral = 0.0d;
		double size = 0.0d;
		double fightPower = 0.0d;
		
		for(Iterator <LienzoRegiment> iterator = regimentList.iterator();iterator.hasNext();)
		{
			regiment = iterator.next();
			
			// Regiments below morale 10, and types 4 and 8, add nothing. For example, 100 men with
			// morale 50 and fight power 20 add 100 × 70 = 7000.
			if(regiment.getMoral()>=10&&!(regiment.isWorldObjectType(LienzoRegiment.REGIMENT_TYPE_ID_MISSIONARY))&&!(regiment.isWorldObjectType(LienzoRegiment.REGIMENT_TYPE_ID_SPANISH_ARTILLERY)))
			{
				moral = regiment.getMoral();
				size = regiment.getAmount();
				fightPower = regiment.getFightPower();
				
				//Die 3 Variablen ergeben die Fight Values der einzelnen Einheiten, die dann am Ende alle Addiert werden, und am Ende die Fight Values der Armee ergeben.
				fightValue+=(size*(moral+fightPower));
			}
		}
		return fightValue;
	}
	
	private double checkGamerFightValue(double fightValue)
	{
		//Sollte der Spieler keine Versorgung haben, halbiert das den ganzen Kampfwert
		if( LienzoDataHandler.session.getGamer().getGoodsStorage().getGoodCount(2)<=0.0d)
		{
			return fightValue/2;
		}
		return fightValue;
	}
	
	/**
	 * Verringert Anzahl und Moral der Regimenter (Verluste in %) und entfernt leere Regimenter.
	 * @param regimentList {@link LinkedList}
	 * @param lossValue double
	 */
	private void manipmulateRegiments(LinkedList<LienzoRegiment> regimentList, double lossValue)
	{
		LienzoRegiment regiment = null;
		
		for(Iterator <LienzoRegiment> iterator = regimentList.iterator();iterator.hasNext();)
		{
			regiment = iterator.next();
			// Types 8 and 4 take no losses here, but any regiment whose amount is already 0 or
			// less is still removed.
			if(!(regiment.isWorldObjectType(LienzoRegiment.REGIMENT_TYPE_ID_MISSIONARY))&&!(regiment.isWorldObjectType(LienzoRegiment.REGIMENT_TYPE_ID_SPANISH_ARTILLERY)))
			{
				regiment.setAmount((int)(regiment.getAmount()-(regiment.getAmount()*(lossValue/100))));
				regiment.setMoral((regiment.getMoral()-(regiment.getMoral()*(lossValue/100))));
			}
			
			if(regiment.getAmount()<=0)
			{
				// Removal goes through the iterator so the loop over the same list stays valid.
				iterator.remove();
			}
		}			
	}
	
	//Prüft, ob die gegnerische Armee besiegt oder demoralisiert ist. Wenn ja, hat der Spieler gewonnen.
	private boolean hasGamerWinBattle(LienzoArmy gamerArmy, LienzoArmy opponentArmy)
	{
		if(opponentArmy.getSize()>0&&opponentArmy.getAverageArmyMoral()>15)
		{
			return false;
		}
		else
		{
			return true;
		}
	}
}
