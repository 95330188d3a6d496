/*
 * Holds the map's hexagons, the subset with roads, and the hexagon chainings. It also finds a
 * hexagon by world object, by screen point or by grid position. It gives the map's pixel size from
 * the row and column counts in LienzoDataHandler's map data. It builds the list of hexagons around
 * roads by asking an environs assembler for each road hexagon's surroundings. The weather season
 * and a fixed grid position set in the constructor are kept alongside.
 */
package lienzo.game.map;

import java.awt.geom.Point2D;
import java.util.Iterator;
import java.util.LinkedList;

import lienzo.game.map.tools.LienzoHexagonEnvironsAssembler;
import lienzo.game.map.tools.LienzoHexagonSeeker;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.chaining.LienzoHexagonChaining;
import lienzo.main.LienzoDataHandler;

public class LienzoMap
{ 
	
	
	public static final int WEATHER_ID_DRY_SEASON = 1;
	public static final int WEATHER_ID_RAINY_SEASON = 2;
	
	/**
	 * getRoadNeighbouringList(true, ...) uses this to skip road hexagons with a column below 10.
	 */
	public static final int MAIN_AREA_START_COLUMN = 10;
	
	
	//////////////////////////////////////////////////////////////////////////
	
	protected final LinkedList<LienzoHexagon> hexagonList = new LinkedList<LienzoHexagon>();
	/**
	 * This class never adds to these lists. The getters return the lists themselves, so the lists
	 * are filled and changed through those references.
	 */
	protected final LinkedList<LienzoHexagon> roadList = new LinkedList<LienzoHexagon>();
	protected final LinkedList<LienzoHexagonChaining> hexagonChainingList = new LinkedList<LienzoHexagonChaining>();
	
	protected final int quahuquechollanColumn;
	protected final int quahuquechollanRow;
	
        
        //////////////////////////////////////////////////////////////////////////
                                            
        protected int currentWeatherSeason = WEATHER_ID_DRY_SEASON;
        
	//////////////////////////////////////////////////////////////////////////
	
public LienzoMap()
{
	        
	             quahuquechollanColumn = 2;
	// Needs LienzoDataHandler's map data to be loaded before a map is built. With 20 rows this
	// gives row 19.
	quahuquechollanRow = LienzoDataHandler.getMapdata().getHexagonRows() - 1;
        
}

	
	
	////////////////////////////////////////////
	// - getter
	
	public LienzoHexagon getHexagon( LienzoWorldObject worldObject )
	{
		LienzoHexagon hexagon = null;
		Iterator<LienzoHexagon> iterator = hexagonList.iterator();
		
		
		while ( iterator.hasNext() )
		{
			hexagon = iterator.next();
			
			// Matches by identity through isHexagon, reading the hexagon's protected list directly
			// within the package. The first hexagon holding this exact instance wins, and the
			// result is null if none does.
			if ( isHexagon( hexagon.worldObjectList , worldObject ))
			return hexagon;
		}
		
		return null;
	}
	
private boolean isHexagon( LinkedList<LienzoWorldObject> worldObjectList , LienzoWorldObject worldObject )
{
	LienzoWorldObject compareWorldObject = null;
	Iterator<LienzoWorldObject> iterator = worldObjectList.iterator();
	
	while( iterator.hasNext() )
	{
		compareWorldObject = iterator.next();
		
		// Uses == rather than equals, unlike LienzoHexagon.isWorldObjectInHexagon, so an equal but
		// distinct object is not found.
		if ( compareWorldObject == worldObject )
			return true;
	}
	
	return false;
}
	
	
	
	
	public LienzoHexagon getHexagonFieldAtPoint(  Point2D.Float point  )
	{
		LienzoHexagon hexagonField = null;
		LienzoHexagon result = null;
		Iterator<LienzoHexagon> iterator = hexagonList.iterator();
		
		
		while ( iterator.hasNext() )
		{
			hexagonField = iterator.next();
			
			// Has no early exit, so the last hexagon in list order that contains the point is
			// kept. That choice decides points on a shared edge, which isInsideHexagon counts as
			// inside both hexagons. The result is null when no hexagon contains the point.
			if ( hexagonField.isInsideHexagon( point ))
				result = hexagonField;
		}
		
		return result;
	}
	
	

public LinkedList<LienzoHexagonChaining> getHexagonChainingList()
{
 return hexagonChainingList;
}


public LinkedList<LienzoHexagon> getSettlementHexagonList()
{
	 // Delegates to the static seeker instead of scanning hexagonList, and returns whatever list
	 // the seeker builds.
	 return LienzoHexagonSeeker.seekHexagonList( 3 );
 
 }
	
	public LienzoHexagon getHexagon( int column , int row )
	{
		LienzoHexagon hexagon = null;
		Iterator<LienzoHexagon> iterator = this.hexagonList.iterator();
		
		while ( iterator.hasNext() )
		{
			hexagon = iterator.next();
			
			// Linear scan that returns the first match, or null for coordinates with no hexagon.
			if (( hexagon.getRowID() == row ) && ( hexagon.getColumnID() == column ))
				return hexagon;
		}
		
		return null;
	}
	
	
	////////////////////////////////////////////
	
public double getHeight()
{
	// Rows times the 200-pixel hexagon height, plus one RADIUS. 10 rows give 10 * 200 + 100 =
	// 2100.
	return LienzoDataHandler.getMapdata().getHexagonRows() * LienzoHexagon.DIAMETER + LienzoHexagon.RADIUS;
}

public double getWidth()
{
	// Columns advance 1.5 * RADIUS = 150 pixels and each hexagon is 200 wide. 10 columns therefore
	// span 9 * 150 + 200 = 1550, which equals 10 * 150 + 50.
	return LienzoDataHandler.getMapdata().getHexagonColumns() * 1.5 * LienzoHexagon.RADIUS + LienzoHexagon.HALF_RADIUS;
}

public LinkedList<LienzoHexagon> getHexagonList()      
{
	return hexagonList;     
}

public LinkedList<LienzoHexagon> getRoadList()
{
	return roadList;
}

public LinkedList<LienzoHexagon> getRoadNeighbouringList() 
{
	return getRoadNeighbouringList( false , false );
}


public LinkedList<LienzoHexagon> getRoadNeighbouringList( boolean onlyMainArea , boolean all )
{
	// A new assembler over all hexagons is built on every call.
	LienzoHexagonEnvironsAssembler environsAssambler = new LienzoHexagonEnvironsAssembler( hexagonList );
	LinkedList<LienzoHexagon> environsHexagonList;
	LinkedList<LienzoHexagon> roadNeighbouringList = new LinkedList<LienzoHexagon>();
	LienzoHexagon hexagon = null;
	Iterator<LienzoHexagon> iterator = roadList.iterator();
	
	
	while ( iterator.hasNext() )
	{
		hexagon = iterator.next();
		
		// With onlyMainArea set, road hexagons in columns below MAIN_AREA_START_COLUMN contribute
		// nothing.
		if (( !onlyMainArea ) || ( hexagon.getColumnID() >= MAIN_AREA_START_COLUMN ))
		{
		environsHexagonList = environsAssambler.findChildHexagonList( hexagon.getCenter() , LienzoHexagonEnvironsAssembler.DIMENSION_TWO );
		expandNeighbouringHexagons( environsHexagonList , roadNeighbouringList , all );
		}
	}
	
	
	return roadNeighbouringList;
}

private void expandNeighbouringHexagons( LinkedList<LienzoHexagon> environsHexagonList , LinkedList<LienzoHexagon> roadNeighbouringList , boolean all )
{
	LienzoHexagon hexagon = null;
	Iterator<LienzoHexagon> iterator = environsHexagonList.iterator();
	
	// Otherwise a hexagon is kept only if it has no road, no settlement or ecological object, is
	// not closed and is not already listed. contains scans the result list, so the cost grows with
	// its length.
	while ( iterator.hasNext() )
	{
		hexagon = iterator.next();
		
		// With all set, every environs hexagon is added unfiltered, so road hexagons, closed ones
		// and duplicates from overlapping environs can all appear.
		if ( all )
			roadNeighbouringList.add( hexagon );
		
		else if (( !hexagon.hasRoad() ) && ( !hexagon.hasStaticWorldObject() ) && ( !hexagon.isHexagonClosed() ) && ( !roadNeighbouringList.contains( hexagon )) )
			roadNeighbouringList.add( hexagon );
	}
}



////////////////////////////////////////////////////////////////////

public void setCurrentWeatherSeason( int currentWeatherSeason )
{
	// Accepts any int. The two WEATHER_ID constants are the values defined here, and the dry
	// season is the starting value.
	this.currentWeatherSeason = currentWeatherSeason;
}

public int getCurrentWeatherSeason()
{
	return currentWeatherSeason;
}

public int getQuahuquechollanColumn()
{
	return quahuquechollanColumn;
}

public int getQuahuquechollanRow()
{
	return quahuquechollanRow;
}

}
