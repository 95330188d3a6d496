package lienzo.game.hud.battle.manager;

import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.AbstractAction;

import lienzo.engine.userinterface.list.LienzoListingPanel;
import lienzo.game.hud.occurring.data.LienzoEventBattle;
import lienzo.game.map.LienzoHexagon;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;

/**
 * @category Listener - Diese Klasse nimmt darüber Bescheid, dass ein Angriff auf ein Hexagon gestartet werden soll.
 */
public class LienzoActionCallBatte extends AbstractAction
{
    /**
     * Opens the battle, diplomacy or choosing panel for the selected hexagon. Nothing happens when
     * no hexagon is selected, or when an existing event has both battle and diplomacy done.
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {
    	LienzoHexagon selectedHexagon = LienzoDataHandler.getCurrentSeletedHexagon();
    	
    	if(selectedHexagon!=null)
    	{
    		LienzoEventBattle  battleEvent = getExistingBattleEvent(selectedHexagon);
    		//Existiert bereits ein Ereignis für dieses Schlachtfeld?
       		if(battleEvent!=null)
       		{
       			//Ist der Kampf noch nicht abgeschlossen wird der Kampf-Manager aufgerufen.
       			if(!battleEvent.isBattleDone())
       			{	
       				//Die Panel werden mit dem Kampf gefüllt. Die Armeen etc. des Ereignisses.
       				LienzoDataHandler.getHUD().reloadBattle(battleEvent);	
       			}
       			//Wenn der Kampf abgeschlossen wurde, kann man Diplomatisch nacharbeiten.
       			else if(battleEvent.isBattleDone() && !battleEvent.isDiplomacyDone())
       			{
   					//Die Panel werden mit den Daten des Ereignisse gefüllt. Die Armeen etc.
       				LienzoDataHandler.getHUD().reloadDiplomacy(battleEvent);
       			}
       		}
       		else
       		{
       			//Gibt es noch kein Ereignis, werden die Teilnehmer ermittelt.
       			//Ist auf jeder Seite genau einer, startet der Kampf direkt, sonst wird das Auswahlpanel gefüllt.
       			LinkedList<LienzoWorldObject> gamerArmies = getGamerArmies(selectedHexagon.getWorldObjectList());       			
       			// The two lists are filtered by type, so the casts below to LienzoArmy and
       			// LienzoSettlement always hold.
       			LinkedList<LienzoWorldObject> opponents = getOpponents(selectedHexagon.getWorldObjectList());
       			
       			if(gamerArmies.size()==1&&opponents.size()==1)
       			{
       				//Die Panel werden mit dem Kampf gefüllt. Die Armeen etc. des Ereignisses.
       				LienzoDataHandler.getHUD().reloadBattle((LienzoArmy)gamerArmies.getFirst(),(LienzoSettlement)opponents.getFirst());
       			}
       			else
       			{
       				// Also reached when either side is empty, so zero armies or zero opponents
       				// never start a fight directly.
       				LienzoDataHandler.getHUD().reloadChoosingManger(gamerArmies, opponents, 1);
       			}
       		}
    	}
    }
    
    /**
     * Returns the first battle event in the occurring listing whose battlefield is this same
     * hexagon instance, compared by reference. Returns null when there is none.
     */
    private LienzoEventBattle getExistingBattleEvent(LienzoHexagon battleField)
    {
    	LienzoListingPanel listingPanel = LienzoDataHandler.getHUD().getOccuringManager().getOccuringPanel().getOccuringListing();
    	
    	LienzoEventBattle result = null;
    	
    	for(int index = 0; index<listingPanel.getLmWorldObject().size();index++)
		{
    		if(listingPanel.getLmWorldObject().getElementAt(index) instanceof LienzoEventBattle)
    		{
    			LienzoEventBattle battle = (LienzoEventBattle)listingPanel.getLmWorldObject().getElementAt(index);
    			
    			if(battle.getBattleField() == battleField)
    			{
    				result = battle;
    				break;
    			}
    		}
		}
    	return result;
    }
    
	private LinkedList<LienzoWorldObject> getGamerArmies(LinkedList<LienzoWorldObject> objects)
	{
		LinkedList<LienzoWorldObject> armyList = new LinkedList<LienzoWorldObject>();
		LienzoWorldObject wo = null;
		
		for(Iterator<LienzoWorldObject> iterator = objects.iterator();iterator.hasNext();)
		{
			wo = (LienzoWorldObject)iterator.next();
			// Only armies owned by the session's gamer count. Other armies on the field are
			// ignored.
			if(wo instanceof LienzoArmy&& LienzoDataHandler.session.getGamer().isArmyBelongingToPlayer((LienzoArmy) wo))
			{
				armyList.add((LienzoArmy)wo);
			}
		}
		return armyList;
	}
	
	private LinkedList<LienzoWorldObject> getOpponents(LinkedList<LienzoWorldObject> objects)
	{
		LinkedList<LienzoWorldObject> opponentList = new LinkedList<LienzoWorldObject>();
		LienzoWorldObject wo = null;
		
		for(Iterator<LienzoWorldObject> iterator = objects.iterator();iterator.hasNext();)
		{
			wo = (LienzoWorldObject)iterator.next();
			if(wo instanceof LienzoSettlement)
			{
				LienzoSettlement settlement = (LienzoSettlement)wo;
				// Settlements that refuse an attack are left out even if they stand on the field.
				if(settlement.isAttackPossible())
				opponentList.add(settlement);
			}
		}
		return opponentList;
	}
}
