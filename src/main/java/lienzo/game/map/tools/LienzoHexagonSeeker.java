/*
 * Filters a list of map hexagons by one criterion chosen with an integer seeking ID. The static
 * seekHexagonList methods build a short-lived seeker over either the current session map's
 * hexagons or a given list, and prepareHexagonList walks that list once, dispatching each hexagon
 * to a check method that appends it to the result if it qualifies, so results keep list order.
 * seekSettlements builds on the settlement filter to gather settlements, and
 * seekHexagonForWorldObject finds the hexagon that holds a given object.
 */
package lienzo.game.map.tools;

import java.util.Iterator;
import java.util.LinkedList;

import lienzo.game.map.LienzoHexagon;
import lienzo.game.worldobjects.LienzoEcologicalObject;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;

/*
class represents Hexagon seeking methods, selecting map hexagons by given criteria
*/
public class LienzoHexagonSeeker {
 
 /**
  * Seeking IDs read by the switch in prepareHexagonList; an ID with no matching case adds nothing,
  * so the result is an empty list.
  */
 public static final int SEEKING_ID_HEXAGON_WITHOUT_ENVIRONMENT=0;
 public static final int SEEKING_ID_HEXAGON_WITH_ENVIRONMENT=1;
 public static final int SEEKING_ID_HEXAGON_WITH_VILLAGE=2;
 public static final int SEEKING_ID_HEXAGON_WITH_CITY=3;
 public static final int SEEKING_ID_HEXAGON_WITH_MARKET=4;
 public static final int SEEKING_ID_HEXAGON_WITH_SETTLEMENT=5;
 public static final int SEEKING_ID_HEXAGON_WITH_PLAYER_BASE=6;
 public static final int SEEKING_ID_HEXAGON_WITHOUT_RAOD=7;
 public static final int SEEKING_ID_HEXAGON_WITH_VOLCANO=8;
 public static final int SEEKING_ID_HEXAGON_WITHOUT_PLAYER_BASE=9;
 public static final int SEEKING_ID_HEXAGON_WITHOUT_CHAINING_ELEMENTS=10;
 public static final int SEEKING_ID_HEXAGON_WITH_TREE=11;
 public static final int SEEKING_ID_HEXAGON_WITH_ROAD=12;
 public static final int SEEKING_ID_HEXAGON_WITH_VILLAGE_AND_CITY=13;
 

 
 
 
/**
 * Both fields are fixed at construction, and each static call makes a fresh seeker, so one seeker
 * serves exactly one filtering pass.
 */
private final int seekingID;  
private final LinkedList<LienzoHexagon> hexagonList;  
    
    private LienzoHexagonSeeker(int seekingID, LinkedList<LienzoHexagon> hexagonList){
        this.seekingID=seekingID;
        this.hexagonList=hexagonList;
    }
    
/**
 * Reads the map from the static session in LienzoDataHandler, so a session with a map must exist
 * before this is called.
 */
public static LinkedList<LienzoHexagon> seekHexagonList(int seekingID){
LienzoHexagonSeeker hexagonSeeker=new LienzoHexagonSeeker(seekingID, LienzoDataHandler.session.getMap().getHexagonList());
    return hexagonSeeker.prepareHexagonList();    
}

/**
 * Same as the one-argument form but over the caller's list, which is read and not modified.
 */
public static LinkedList<LienzoHexagon> seekHexagonList(int seekingID, LinkedList<LienzoHexagon> hexagonList){
LienzoHexagonSeeker hexagonSeeker=new LienzoHexagonSeeker(seekingID, hexagonList);
    return hexagonSeeker.prepareHexagonList();    
}

/**
 * Builds a new list on each call and leaves hexagonList unchanged; a hexagon is added at most once
 * because exactly one check runs per hexagon.
 */
public LinkedList<LienzoHexagon> prepareHexagonList(){
LinkedList<LienzoHexagon> resultList=new LinkedList<>();
LienzoHexagon hexagon=null;
    for(Iterator iterator=hexagonList.iterator(); iterator.hasNext();){
        hexagon=(LienzoHexagon)iterator.next();
        switch (seekingID){
            case SEEKING_ID_HEXAGON_WITHOUT_ENVIRONMENT: checkNoWorldObjects(resultList, hexagon); break;
            case SEEKING_ID_HEXAGON_WITH_ENVIRONMENT: break;
            case SEEKING_ID_HEXAGON_WITH_VILLAGE: checkEnvironmentSettlementType(resultList, hexagon, 1); break;
            case SEEKING_ID_HEXAGON_WITH_CITY: checkEnvironmentSettlementType(resultList, hexagon, 0); break;
            case SEEKING_ID_HEXAGON_WITH_MARKET: checkEnvironmentSettlementType(resultList, hexagon, 4); break;
            case SEEKING_ID_HEXAGON_WITH_SETTLEMENT: checkHexagonHasSettlement(resultList, hexagon); break;
            case SEEKING_ID_HEXAGON_WITH_PLAYER_BASE: checkEnvironmentSettlementType(resultList, hexagon, 2); break;
            case SEEKING_ID_HEXAGON_WITHOUT_RAOD: checkNoRoadInHexagon(resultList, hexagon); break;
            case SEEKING_ID_HEXAGON_WITH_VOLCANO: checkEnvironmentEcologicalObjectType(resultList, hexagon, 3); break;
            case SEEKING_ID_HEXAGON_WITHOUT_PLAYER_BASE: chechHexagonHasNoBase(resultList, hexagon); break;
            case SEEKING_ID_HEXAGON_WITHOUT_CHAINING_ELEMENTS: checkNoHexagonHasChainingElements(resultList, hexagon); break;
            case SEEKING_ID_HEXAGON_WITH_TREE: checkHexagonHasTree(resultList, hexagon); break;
            case SEEKING_ID_HEXAGON_WITH_ROAD: checkHexagonHasRoad(resultList, hexagon); break;
            case SEEKING_ID_HEXAGON_WITH_VILLAGE_AND_CITY: checkHexagonCityAndVillge(resultList, hexagon); break;
        }
    }
    
    return resultList;
}

/**
 * This is the only check that skips a null entry; the others call methods on the hexagon directly.
 * A hexagon qualifies when it is open and holds no world objects.
 */
private void checkNoWorldObjects(LinkedList<LienzoHexagon> resultList, LienzoHexagon hexagon){
    if(hexagon!=null){
        if(!hexagon.isHexagonClosed()){
            if(!hexagon.hasHexagonWorldObjects()){
                resultList.add(hexagon);
            }
        }
    }
    
}

/**
 * Adds open hexagons that hold no settlement of type code 2.
 */
private void chechHexagonHasNoBase(LinkedList<LienzoHexagon> resultList, LienzoHexagon hexagon){
   if(!hexagon.isHexagonClosed()){
            if(!hexagon.hasHexagonSpecificWorldObject(LienzoSettlement.class, 2)){
                resultList.add(hexagon);
            }
        } 
}




/**
 * The type code comes from the switch, so this one method serves several seeking IDs.
 */
private void checkEnvironmentSettlementType(LinkedList<LienzoHexagon> resultList, LienzoHexagon hexagon, int settlementType){
    if(hexagon.hasHexagonSpecificWorldObject(LienzoSettlement.class, settlementType)){
        resultList.add(hexagon);
    }  
    
}

/**
 * Same pattern as the settlement check, matching an ecological object of the given type code
 * instead.
 */
private void checkEnvironmentEcologicalObjectType(LinkedList<LienzoHexagon> resultList, LienzoHexagon hexagon, int ecoObjectType){
    if(hexagon.hasHexagonSpecificWorldObject(LienzoEcologicalObject.class, ecoObjectType)){
        resultList.add(hexagon);
    } 
    
}

private void checkNoRoadInHexagon(LinkedList<LienzoHexagon> resultList, LienzoHexagon hexagon){
    if(!hexagon.hasRoad()){
        resultList.add(hexagon);
    }
}


/**
 * Uses the overload without a type code, so a settlement of any type qualifies.
 */
private void checkHexagonHasSettlement(LinkedList<LienzoHexagon> resultList, LienzoHexagon hexagon){
    if(hexagon.hasHexagonSpecificWorldObject(LienzoSettlement.class)){
        resultList.add(hexagon);
    }
}

/**
 * All four conditions must hold: no hill, no river, not closed and no settlement of type code 2;
 * the nesting stops at the first one that fails.
 */
private void checkNoHexagonHasChainingElements(LinkedList<LienzoHexagon> resultList, LienzoHexagon hexagon){
    if(!hexagon.hasHill()){
        if(!hexagon.hasRiver()){
            if(!hexagon.isHexagonClosed()){
                if(!hexagon.hasHexagonSpecificWorldObject(LienzoSettlement.class, 2)){
                    resultList.add(hexagon);
                }
            }  
        }    
    }
}

private void checkHexagonHasTree(LinkedList<LienzoHexagon> resultList, LienzoHexagon hexagon){
    if(hexagon.hasHexagonSpecificWorldObject(LienzoEcologicalObject.class, 1)){
        resultList.add(hexagon);
    }
}

private void checkHexagonHasRoad(LinkedList<LienzoHexagon> resultList, LienzoHexagon hexagon){
    if(hexagon.hasRoad()){
        resultList.add(hexagon);
    }
}

private void checkHexagonCityAndVillge(LinkedList<LienzoHexagon> resultList, LienzoHexagon hexagon){
    // The || chain stops at the first type code that matches, so a hexagon holding several of
    // codes 0, 3 and 1 is still added once.
    if(hexagon.hasHexagonSpecificWorldObject(LienzoSettlement.class, 0)||
        hexagon.hasHexagonSpecificWorldObject(LienzoSettlement.class, 3)||
        hexagon.hasHexagonSpecificWorldObject(LienzoSettlement.class, 1)){
        resultList.add(hexagon);
    }
}


/**
 * Collects settlements that are not destroyed and whose world object type is 1, 0 or 3 from every
 * hexagon the settlement filter returns over the session map. A hexagon holding several such
 * settlements contributes each of them.
 */
public static LinkedList<LienzoSettlement> seekSettlements(){
LinkedList<LienzoSettlement> result=new LinkedList<>();
LinkedList<LienzoHexagon> hexagonList=seekHexagonList(SEEKING_ID_HEXAGON_WITH_SETTLEMENT);
LinkedList<LienzoWorldObject> worldObjectList=null;
LienzoSettlement settlement=null;
    for(Iterator iteratorHexagon=hexagonList.iterator(); iteratorHexagon.hasNext();){
        worldObjectList=((LienzoHexagon)iteratorHexagon.next()).getSpecificWorldObjects(LienzoSettlement.class);
            for(Iterator iteratorWorldObjects=worldObjectList.iterator(); iteratorWorldObjects.hasNext();){
                // The cast requires getSpecificWorldObjects to return only settlements for this
                // class argument.
                settlement=(LienzoSettlement) iteratorWorldObjects.next();
                    if(!settlement.isDestroyed()){
                        if(settlement.isWorldObjectType(1)||settlement.isWorldObjectType(0)||settlement.isWorldObjectType(3)){
                            result.add(settlement);
                    }
                }
            }    
    }
return result;    
}


/**
 * Scans every world object of every session hexagon and returns the first hexagon holding one
 * equal to worldObject by equals, or null if none does; the cost grows with the total number of
 * objects on the map.
 */
public static LienzoHexagon seekHexagonForWorldObject(LienzoWorldObject worldObject){
LinkedList<LienzoHexagon> hexagonList=LienzoDataHandler.session.getMap().getHexagonList();
LienzoHexagon hexagon=null;
LinkedList<LienzoWorldObject> worldObjctList=null;
    for(Iterator iterator=hexagonList.iterator(); iterator.hasNext();){
        hexagon=(LienzoHexagon)iterator.next();
        worldObjctList=hexagon.getWorldObjectList();
        for(Iterator iter=worldObjctList.iterator(); iter.hasNext();){
        if(((LienzoWorldObject)iter.next()).equals(worldObject)){
            return hexagon;
        }
        }
    }
    return null;
}

}
