/*
 * Finds the hexagons that surround a given center by adding fixed coordinate offsets to it and
 * looking up, in a list of hexagons, the one whose center equals each result. findChildHexagonList
 * adds integer offsets from the DIMENSION tables directly, while the older path scales radius
 * multipliers by 100 through calculateHexagonCenter. Both lookups scan the list linearly and skip
 * offsets where no hexagon sits, so a hexagon at the map edge yields fewer results.
 */
package lienzo.game.map.tools;

import java.util.Iterator;
import java.util.LinkedList;

import lienzo.game.map.LienzoHexagon;
import lienzo.game.map.LienzoVectorI;

public class LienzoHexagonEnvironsAssembler {

   // Coordinate offsets from a parent hexagon center to the centers of the surrounding hexagons
   public static final int[][] DIMENSION_TWO
  = new int[][]{{-100*3/2, -100}, {-100*3/2, 100}, {100*3/2, 100}, {100*3/2, -100}, {0, 100*2}, {0, -100*2}};
    
   /**
    * Twelve offsets two rings out, e.g. {-300, 0} and {0, 400}.
    */
   public static final int[][] DIMENSION_THREE
     = new int[][]{{-100*3, 0}, {-100*3, -200}, {-100*3, 200}, {100*3, 0}, {100*3, -200}, {100*3, 200}, 
          {-100*3/2, 100*3}, {-100*3/2, -100*3},{100*3/2, 100*3}, {100*3/2, -100*3},  
          {0, 100*4}, {0, -100*4}};
   
   /**
    * Eighteen offsets three rings out; the outermost x step is 100*3*3/2 = 450.
    */
   public static final int[][] DIMENSION_FOUR
     = new int[][]{{-100*3*3/2, -100}, {-100*3*3/2, -100*3}, {-100*3*3/2, 100}, {-100*3*3/2, 100*3}, 
          {100*3*3/2, -100}, {100*3*3/2, -100*3}, {100*3*3/2, 100}, {100*3*3/2, 100*3},
          {-100*3, 100*4}, {-100*3, -100*4}, {100*3, 100*4}, {100*3, -100*4},
          {-100*3/2, 100*5}, {-100*3/2, -100*5},{100*3/2, 100*5}, {100*3/2, -100*5},
          {0, 100*6}, {0, -100*6}};

   /**
    * Empty, so passing it to findChildHexagonList returns an empty list without scanning.
    */
   public static final int[][] DIMENSION_FIVE
   = new int[][]{};

   // Center offsets expressed as multiples of the hexagon radius
   public static final double[][] CENTER_MULTIPLAYER_ARRAY_SIX
   = new double[][]{{1, 3./2}, {-1, 3./2}, {2, 0}, {-2, 0}, {1, -3./2}, {-1, -3./2}};
   
   /**
    * Entries such as 3*2/2 are evaluated in integer arithmetic to 3 before widening to double.
    */
   public static final double[][] CENTER_MULTIPLAYER_ARRAY_TWELVE
   = new double[][]{{-2*2, 0}, {4, 0}, {3, 3./2}, {-3, 3./2}, {3, -3./2}, {-3, -3./2},  
       {-2, 3*2/2}, {2, 3*2/2}, {-2, -3*2/2}, {2, -3*2/2}, {0, 3}, {0, -3}};
   
   
   /**
    * Holds the six entries of CENTER_MULTIPLAYER_ARRAY_SIX followed by the twelve of
    * CENTER_MULTIPLAYER_ARRAY_TWELVE, in the same order, 18 in all.
    */
   public static final double[][] ALL_RADUIS_MULTIPLAYER_ARRAY_TWO_CIRCUMCIRCLE
   = new double[][]{{1, 3./2}, {-1, 3./2}, {2, 0}, {-2, 0}, {1, -3./2}, {-1, -3./2},
                    {-2*2, 0}, {4, 0}, {3, 3./2}, {-3, 3./2}, {3, -3./2}, {-3, -3./2}, 
                        {-2, 3*2/2}, {2, 3*2/2}, {-2, -3*2/2}, {2, -3*2/2}, {0, 3}, {0, -3}};
   
   /**
    * Searched by the single-argument findChildHexagonList and by seekHexagonByCenter; the
    * no-argument constructor leaves it null, so setHexagonList must run before either is used.
    */
   protected LinkedList<LienzoHexagon> hexagonList;

public LienzoHexagonEnvironsAssembler(LinkedList<LienzoHexagon> hexagonList){
this.hexagonList=hexagonList;
}

public LienzoHexagonEnvironsAssembler(){
    
}


public LinkedList<LienzoHexagon> findChildHexagonList(LienzoVectorI parentHexagonCenter, int[][] dimension){
    return findChildHexagonList(this.hexagonList, parentHexagonCenter, dimension);
} 

/**
 * Results follow the order of the offset table, with at most one hexagon per offset, and offsets
 * that land on no hexagon are left out. The cost is offsets times list size, e.g. 18 offsets over
 * a 500-hexagon list means up to 9000 center comparisons.
 */
public LinkedList<LienzoHexagon> findChildHexagonList(LinkedList<LienzoHexagon> hexagonList, LienzoVectorI parentHexagonCenter, int[][] dimension){
LinkedList<LienzoHexagon> result=new LinkedList<>();
LienzoHexagon nextHexagon=null;
    for(int i=0; i<dimension.length; i++){
        nextHexagon=getNextHexagon(hexagonList, parentHexagonCenter, dimension[i]);
        if(nextHexagon!=null){
            result.add(nextHexagon);
        }
    }
    return result;
} 


/**
 * Returns the first hexagon whose center equals the shifted center by LienzoVectorI.equals, or
 * null when none matches.
 */
private LienzoHexagon getNextHexagon(LinkedList<LienzoHexagon> hexagonList, LienzoVectorI parentHexagonCenter, int[] coordinatesAddValues){
LienzoVectorI nextHexagonCenter=getNextCenter(parentHexagonCenter, coordinatesAddValues);
LienzoHexagon hexagon=null;
    for(Iterator iterator=hexagonList.iterator(); iterator.hasNext();){
        hexagon=(LienzoHexagon)iterator.next();
        if(hexagon.getCenter().equals(nextHexagonCenter)){
            return hexagon;
        }
    }
    return null;
} 

private LienzoVectorI getNextCenter(LienzoVectorI parenHexagonCenter, int[] coordinatesAddValues){
// Example: parent (1000, 500) with offset {-150, -100} gives (850, 400).
int x=parenHexagonCenter.X+coordinatesAddValues[0];
int y=parenHexagonCenter.Y+coordinatesAddValues[1];
    return new LienzoVectorI(x,y);
}  

// OBSOLETE
public LinkedList<LienzoHexagon> findChildHexagonListOLD(LienzoHexagon parent, int[][] centerMultiplaierArray){

LienzoVectorI parentCenter=parent.getCenter();
return findChildHexagonListOLD(parentCenter, centerMultiplaierArray);
}

/**
 * Each int pair is read as radius multipliers and scaled by 100, then looked up in the instance
 * list rather than a passed one.
 */
public LinkedList<LienzoHexagon> findChildHexagonListOLD(LienzoVectorI parentCenter, int[][] centerMultiplaierArray){
LinkedList<LienzoHexagon> childHexagonList=new LinkedList<>();
double xRadiusMultiplier=0, yRadiusMultiplier=0;
int maxCounter=centerMultiplaierArray.length-1;
LienzoVectorI center=null;
LienzoHexagon hexagon=null;
    for(int counter=0; counter<=maxCounter; counter++){
       xRadiusMultiplier=centerMultiplaierArray[counter][0];
        yRadiusMultiplier=centerMultiplaierArray[counter][1];
        center=calculateHexagonCenter(xRadiusMultiplier, yRadiusMultiplier, parentCenter);
        hexagon=seekHexagonByCenter(center);
        if(hexagon!=null){
            childHexagonList.add(hexagon);
        }
    }
return childHexagonList;
}


public static LienzoVectorI calculateHexagonCenter(double xRadiusMultiplier, double yRadiusMultiplier, LienzoVectorI parentCenter){
LienzoVectorI vector=new LienzoVectorI();
    // The cast truncates toward zero; with parent (1000, 500) and multipliers (1, 1.5) the center
    // is (1100, 650).
    vector.setX((int)(parentCenter.X+(xRadiusMultiplier*100.0)));
    vector.setY((int)(parentCenter.Y+(yRadiusMultiplier*100.0)));
    return vector;
}

/**
 * Same linear match as getNextHexagon but over the instance list; returns the first hit or null.
 */
protected LienzoHexagon seekHexagonByCenter(LienzoVectorI center){
LienzoHexagon hexagonFieldEntity=null;
    for(Iterator iterator=hexagonList.iterator(); iterator.hasNext();){
        hexagonFieldEntity=(LienzoHexagon) iterator.next();
        if(hexagonFieldEntity.getCenter().equals(center)){
            return hexagonFieldEntity;
        }
    }
    return null;
    
}

    public void setHexagonList(LinkedList<LienzoHexagon> hexagonList) {
        this.hexagonList = hexagonList;
    }

    public LinkedList<LienzoHexagon> getHexagonList() {
        return hexagonList;
    }
}
