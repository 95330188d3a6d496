/*
 * Models one map hexagon as a java.awt.Polygon 200 pixels wide and 200 tall, with a smaller copy
 * for the minimap. It also holds the world objects standing on it and the flags for its terrain,
 * features and events. The constructor builds both outlines and then a renderer that draws the
 * main one. The methods add, filter, count and remove world objects, and test whether a point lies
 * inside. uncover() makes a one-time reveal that identifies the objects here. While the game runs,
 * that reveal also gives the player the goods hidden in ecological objects.
 */
package lienzo.game.map;

import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.util.Iterator;
import java.util.LinkedList;

import lienzo.engine.engine2D.renderer.LienzoHexagonRenderer2D;
import lienzo.game.worldobjects.LienzoEcologicalObject;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;

public class LienzoHexagon extends  Polygon
{   
	public static final int TERRAIN_ID_HILL     = 1;
	public static final int TERRAIN_ID_WATER    = 2;
	public static final int TERRAIN_ID_FOREST   = 3;
	public static final int TERRAIN_ID_PLAIN    = 4;
	
	/**
	 * RADIUS is half the polygon's width and also its half-height, because corners sit RADIUS
	 * above and below the center. DIAMETER (200) is therefore both the full width and the full
	 * height, and THREE_QUARTER_DIAMETER works out to 150.
	 */
	public static final int RADIUS = 100;
	public static final int DIAMETER = RADIUS * 2;
	public static final int THREE_QUARTER_DIAMETER = 3 * DIAMETER / 4;
	public static final int HALF_RADIUS = RADIUS / 2;
	/**
	 * Matches the drawn polygon, which is two trapezoids with parallel sides 200 and 100 and
	 * height 100: 2 * (200 + 100) / 2 * 100 = 30000 = 3 * RADIUS * RADIUS.
	 */
	public static final double HEXAGON_AREA = 3.0 * RADIUS * RADIUS;
	
	
	        protected final LienzoHexagonRenderer2D hexagonRenderer;
	
	        /**
	         * Objects standing on this hexagon. addWorldObject keeps the player's armies at the
	         * front and stops accepting entries once seven are stored, but the getter returns this
	         * list itself, so outside changes bypass both rules.
	         */
	        protected final LinkedList<LienzoWorldObject> worldObjectList = new LinkedList<LienzoWorldObject>();
	
	protected final LienzoVectorI center;
	protected final LienzoVectorD centerMinimap;
	
	        protected final int columnID;
	        protected final int rowID;


		// Minimap hexagon polygon
	protected final Path2D minimpaPolygon;

	
	        // Fundamental hexagon geographical description
	        protected int terrainID = TERRAIN_ID_PLAIN;
	        
	        /**
	         * One-way flag: only uncover() sets it and nothing here resets it, so the discovery
	         * event and the hidden goods happen at most once.
	         */
	        protected boolean isUncovered = false;
	protected boolean isFogOfWarShown = true;
	
	protected boolean isHexagonClosed = false;
	protected boolean hasRoad = false;
	protected boolean hasRiver = false;
	protected boolean hasHill = false;
	
	/**
	 * Event markers that are only set and read through their accessors; no logic in this class
	 * consults them.
	 */
	protected boolean wasAllieanceBuild = false;
	protected boolean wasBattle = false;
	protected boolean wasSettlementDestroyed = false;
	protected boolean wasArmyInside = false;
	protected boolean wasSubdued = false;
	
	
	
	
	// map center vector , minimap center vector , grid position
	public LienzoHexagon ( LienzoVectorI center , LienzoVectorD minimapCenter , double miniHexagonRadius , int columnID , int rowID )
	{
		this.center = center;
		
				        this.centerMinimap = minimapCenter;
				        this.columnID = columnID;
				        this.rowID = rowID;
				        
				        			        // Minimap hexagon polygon
				minimpaPolygon = initMinimapPolygonPresentation( centerMinimap , miniHexagonRadius );

					        
		// main hexagon polygon
initPolygon( center );
	
	// Created last, once the minimap path and the polygon points are in place, and given this
	// hexagon; renderHexagon forwards every draw to it.
	hexagonRenderer = new LienzoHexagonRenderer2D( this );
			}
		
	
	/////////////////////////////////////
						// minimap
		
			        private Path2D initMinimapPolygonPresentation( LienzoVectorD center , double miniHexagonRadius )
	{
		Path2D path = new Path2D.Double();
		
		double[][] coordinates = initMinimapCoordinates( center , miniHexagonRadius );
		
		// one extra step closes the outline back to the first corner
		for ( int counter = 0; counter <= coordinates.length; counter++ )
		{
			// Seven passes for six corners: pass 0 starts the path, passes 1 to 5 draw edges, and
			// pass 6 draws the last edge back to corner 0 rather than calling closePath.
			if ( counter == 0 )
				path.moveTo( coordinates[counter][0] , coordinates[counter][1] );
				
			else if ( counter == coordinates.length )
				path.lineTo( coordinates[0][0] , coordinates[0][1] );
			
			else
path.lineTo( coordinates[counter][0] , coordinates[counter][1] );
		}
		
		return path;
	}
	
	private double[][] initMinimapCoordinates( LienzoVectorD center , double miniHexagonRadius )
	{
		// Corners in screen order with y growing downward: left, upper-left, upper-right, right,
		// lower-right, lower-left, the same layout as initXPoints and initYPoints. With center
		// (10, 10) and radius 4 they are (6,10), (8,6), (12,6), (14,10), (12,14), (8,14).
		double[][] result = new double[6][2];
		
		result[0][0] = center.X - miniHexagonRadius;
		result[0][1] = center.Y;
		
		
		result[1][0] = center.X - miniHexagonRadius / 2;
		result[1][1] = center.Y - miniHexagonRadius;
		
		
		result[2][0] = center.X + miniHexagonRadius / 2;
		result[2][1] = result[1][1];
		
		
		result[3][0] = center.X + miniHexagonRadius;
		result[3][1] = result[0][1];
		
		
		result[4][0] = center.X + miniHexagonRadius / 2;
		result[4][1] = center.Y + miniHexagonRadius;
		
		
		
		result[5][0] = center.X - miniHexagonRadius / 2;
		result[5][1] = result[4][1];
		
		
		return result;
	}
	
	//////////////////////////////////////////////////////////////
			        // main
	
	
	private void initPolygon( LienzoVectorI center )
	{
		// Writes Polygon's protected fields directly instead of calling addPoint. This runs before
		// anything asks for bounds, but any later edit to these arrays would need invalidate() so
		// that Polygon recomputes its cached bounds.
		npoints = 6;
		xpoints = initXPoints( center , RADIUS );
		ypoints = initYPoints( center , RADIUS );
		
	}
	
	private int[] initXPoints( LienzoVectorI center , int radius )
	{
		int[] xPoints = new int[6];
		
		// With RADIUS 100 and center x 500 the six x values are 400, 450, 550, 600, 550, 450.
		// radius / 2 is integer division, exact here because 100 is even.
		xPoints[0] = center.X - radius;
		xPoints[1] = center.X - radius / 2;
		xPoints[2] = center.X + radius / 2;
		xPoints[3] = center.X + radius;
		xPoints[4] = center.X + radius / 2;
		xPoints[5] = center.X - radius / 2;
		
		return xPoints;
	}
	
	private int[] initYPoints( LienzoVectorI center , int radius )
	{
		int[] yPoints = new int[6];
		
		// Top and bottom edges lie a full radius from the center, so the shape is as tall as it is
		// wide; isInsideHexagon tests against this same outline.
		yPoints[0] = center.Y;
		yPoints[1] = center.Y - radius;
		yPoints[2] = yPoints[1];
		yPoints[3] = yPoints[0];
		yPoints[4] = center.Y + radius;
		yPoints[5] = yPoints[4];
				
		return yPoints;
	}
	
	
	//////////////////////////////////////////////////////////////
public void renderMinimapHexagon( Graphics2D g2D )
{
	// Draws the outline only; the path is never filled.
	g2D.draw( minimpaPolygon );
}
	
	//////////////////////////////////////////////////////////////
	
	
	        public void renderHexagon( Graphics2D g2D , boolean isGridShown , boolean isFogOfWarShown , boolean isCoveringShown , boolean isDebugMode )
	{
		// The isFogOfWarShown argument shadows this hexagon's own field, and only the argument is
		// passed on.
		hexagonRenderer.render( g2D , isGridShown , isFogOfWarShown , isCoveringShown , isDebugMode );
	}
	
	public LinkedList<LienzoWorldObject> getWorldObjectList()
	{
		return worldObjectList;
	}
	
	
	// gamer armies are put in front of the list
	public void addWorldObject( LienzoWorldObject worldObject )
	{
		// Accepts an object while at most six are stored, so the list can reach seven. With 6
		// stored, size() <= 6 holds and a 7th is added; with 7 stored the call does nothing and
		// gives no notice.
		if ( worldObjectList.size() <= 6 )
		{
			// A player-owned army goes to index 0, so the newest such army comes first. Anything
			// else, including null, is appended. The ownership check needs
			// LienzoDataHandler.session to hold a gamer.
			if ( worldObject != null && worldObject instanceof LienzoArmy && LienzoDataHandler.session.getGamer().isArmyBelongingToPlayer( ( LienzoArmy ) worldObject ))
				
				worldObjectList.add( 0 , worldObject );
				
			
			else
				worldObjectList.add( worldObject );
		}

	}
	
	
	
public void removeWorldObject( LienzoWorldObject worldObject )
{
	// Removes the first entry equal to the argument. The int overload further down removes by
	// position instead, so an int argument selects that overload.
	worldObjectList.remove( worldObject );
}



public boolean isWorldObjectInHexagon( LienzoWorldObject worldObject )
{
	LienzoWorldObject worldObjectCompare = null;
	Iterator<LienzoWorldObject> iterator = worldObjectList.iterator();
	
	while ( iterator.hasNext() )
	{
		worldObjectCompare = iterator.next();
		
		// Calls equals on the argument, so a null argument throws once the list has any entry; an
		// empty list returns false before that.
		if ( worldObject.equals( worldObjectCompare ))
			return true;
	}
	
	return false;
}


	
	public boolean hasGamerArmy()
	{
		LienzoWorldObject worldObject = null;
		Iterator<LienzoWorldObject> iterator = worldObjectList.iterator();
		
		while ( iterator.hasNext() )
		{
			worldObject = iterator.next();
			
			// Scans the whole list rather than trusting the front-of-list ordering, because
			// objects added straight to the list from getWorldObjectList skip that ordering.
			if ( worldObject instanceof LienzoArmy && LienzoDataHandler.session.getGamer().isArmyBelongingToPlayer( ( LienzoArmy ) worldObject ))
				return true;
		}
		
		return false;
	}
	
	
	public LinkedList<LienzoWorldObject> getWorldObjects( Class worldObjectClass )
	{
		// Same as getSpecificWorldObjects(Class): -1 turns off the type-ID filter.
		return getSpecificWorldObjects( worldObjectClass , -1 );
	}
	
	
	public LinkedList<LienzoWorldObject> getSpecificWorldObjects( Class worldObjectClass )
	{
		return getSpecificWorldObjects( worldObjectClass , -1 );
	}
	
	
	public LinkedList<LienzoWorldObject> getSpecificWorldObjects( Class worldObjectClass , int specificWorldObjectID )
	{
		// A new result list shadows the field, which is why the source is read through
		// this.worldObjectList. Callers may change the result without touching the hexagon.
		LinkedList<LienzoWorldObject> worldObjectList = new LinkedList<LienzoWorldObject>();
		LienzoWorldObject worldObject = null;
		Iterator<LienzoWorldObject> iterator = this.worldObjectList.iterator();
		
		while ( iterator.hasNext() )
		{
			worldObject = iterator.next();
			
			// Matches the exact runtime class only, so subclasses of worldObjectClass are not
			// returned. With specificWorldObjectID 2, only objects of that class whose
			// isWorldObjectType(2) is true are kept.
			if ( worldObject.getClass().equals( worldObjectClass ) && ( specificWorldObjectID == -1 || worldObject.isWorldObjectType( specificWorldObjectID )))
				worldObjectList.add( worldObject );
		}
		
		
		return worldObjectList;
	}
	
	
	public boolean hasHexagonWorldObjects()
	{
		// Null entries count as objects here.
		if ( worldObjectList.size() >= 1 )
			return true;
		
		return false;
	}
	
	
	public boolean hasHexagonSpecificWorldObject( Class worldObjectClass )
	{
		if ( countSpecificWorldObject( worldObjectClass ) >= 1 )
			return true;
		
		return false;
	}
	
	
	public boolean hasHexagonSpecificWorldObject( Class worldObjectClass , int specifiedWorldObjectID )
	{
		if ( countSpecificWorldObject( worldObjectClass , specifiedWorldObjectID ) >= 1 )
			return true;
		
		return false;
	}
	
	
	public int countSpecificWorldObject( Class worldObjectClass )
	{
		return countSpecificWorldObject( worldObjectClass , -1 );
	}
	
	
	public int countSpecificWorldObject( Class worldObjectClass , int specificWorldObjectID )
	{
		int result = 0;
		LienzoWorldObject worldObject = null;
		Iterator<LienzoWorldObject> iterator = worldObjectList.iterator();
		
		while ( iterator.hasNext() )
		{
			worldObject = iterator.next();
			
			// Same test as getSpecificWorldObjects. == on Class objects gives the same result as
			// equals, because a loaded class has a single Class instance.
			if ( worldObject.getClass() == worldObjectClass && ( specificWorldObjectID == -1 || worldObject.isWorldObjectType( specificWorldObjectID )))
				result++;
		}
		
		
		return result;
	}
	
	public void removeWorldObject( int worldObjectIndex )
	{
		// An index outside 0 to size() - 1 throws IndexOutOfBoundsException from LinkedList.
		worldObjectList.remove( worldObjectIndex );
	}
	
	public LienzoVectorI getCenter()
	{
		return center;
	}
	
	
	// Uncovering process
	
	public boolean isUncovered()
	{
		return isUncovered;
	}
	
	
	public void uncover()
	{
		if ( !isUncovered )
		{
			// The discovery event is raised only when something stands here and the game is
			// running, so uncovering during setup reveals silently. The event is queued before the
			// flag and the objects change.
			if ( worldObjectList.size() >= 1 && LienzoDataHandler.isGameRunning )
				LienzoDataHandler.getOccuringManager().addDiscoveryEvent( this );
			
			isUncovered = true;
			
			
			
			LienzoWorldObject worldObject = null;
			Iterator<LienzoWorldObject> iterator = worldObjectList.iterator();
			
			
			while ( iterator.hasNext() )
			{
				worldObject = iterator.next();
				
				if ( worldObject != null )
				{
					// Always passes true, since isUncovered was just set.
					worldObject.setIdentified( isUncovered );
					
					
					// Ecological object captured
					if ( worldObject instanceof LienzoEcologicalObject && LienzoDataHandler.isGameRunning )
						manageHiddenGoods(( LienzoEcologicalObject ) worldObject );
				}	
			}
		}
	}
	
	// goods types: 1 supplies , 2 equipment , 3 valuables
	private void manageHiddenGoods( LienzoEcologicalObject ecoObject )
	{
		// Adds all three hidden amounts to the player's storage, then refreshes the goods display
		// once after all three.
		LienzoDataHandler.session.getGamer().getGoodsStorage().addGoods( 1 , ecoObject.getHiddenSupplies() );
		LienzoDataHandler.session.getGamer().getGoodsStorage().addGoods( 2 , ecoObject.getHiddenEquipment() );
		LienzoDataHandler.session.getGamer().getGoodsStorage().addGoods( 3 , ecoObject.getHiddenValuables() );
		LienzoDataHandler.updateGamerGoodsPresentation();
	}
	
	// Fog of war of the hexagon field
	
	
	
	public void setFogOfWarShown( boolean isFogOfWarShown )
	{
		this.isFogOfWarShown = isFogOfWarShown;
	}
	
	public boolean isFogOfWarShown()
	{
		return isFogOfWarShown;
	}
	
	
	
	
	
	
	
	
	public boolean isInsideHexagon( Point2D.Float point )
	{
		// Distances are scaled so that 1.0 equals DIAMETER (200 px). A point 50 px right and 100
		// px above (dx 0.25, dy 0.5) is the upper-right corner and passes. A point 75 px right and
		// 60 px below (0.375 + 0.15 = 0.525) fails. Both tests include their boundary, so a point
		// on an edge shared with a neighbour is inside both.
		double dx = Math.abs( point.x - center.X ) / DIAMETER;
		double dy = Math.abs( point.y - center.Y ) / DIAMETER;
		
		// 0.5 is the vertical limit in normalised units, RADIUS pixels from the center, matching
		// the drawn polygon's half-height.
		double a = 0.5;
		
		// The second test is dx + dy / 2 <= 0.5. A point 100 pixels right of the center on
		// its row (dx = 0.5, dy = 0) passes, and one at 101 pixels fails.
		if (( dy <= a ) && ( a * dx + 0.25 * dy <= 0.5 * a ))
			return true;
		
		return false;
	}
	
	
	
	
	// has a settlement or an ecological object
	
	public boolean hasStaticWorldObject()
	{
		// Counts exact class matches only, through countSpecificWorldObject. LienzoMap's
		// road-neighbour search skips any hexagon for which this returns true.
		if ( hasHexagonSpecificWorldObject( LienzoSettlement.class ) || hasHexagonSpecificWorldObject( LienzoEcologicalObject.class ))
			return true;
		
		return false;
	}
	
		        
	// CHAINING METHODS
	
	public boolean hasRoad()
	{
		// LienzoMap.expandNeighbouringHexagons reads this flag and leaves road hexagons out of its
		// filtered neighbour list.
		return hasRoad;
	}
	
	public void setHasRoad( boolean hasRoad )
	{
		this.hasRoad = hasRoad;
	}
	  
	public boolean hasRiver()
	{
		return hasRiver;
	}
	
	public void setHasRiver( boolean hasRiver )
	{
		this.hasRiver = hasRiver;
	}
	
	public void setHasHill( boolean hasHill )
	{
		this.hasHill = hasHill;
	}
	
	public boolean hasHill()
	{
		return hasHill;
	}
	
	// delivering identifiers of this hexagon
	
	public int getColumnID()
	{
		return columnID;
	}
	
	public int getRowID()
	{
		return rowID;
	}
	
	
	// determine whether this hexagon is closed
	
	          public boolean isHexagonClosed()
	{
		return isHexagonClosed;
	}
	          
	public void setHexagonClosed( boolean isBarredFromRendering )
	{
		// When true, LienzoMap.expandNeighbouringHexagons leaves this hexagon out of the filtered
		// road neighbours.
		this.isHexagonClosed = isBarredFromRendering;
	}
	          
	          
	          // set and get terrain ID
	          
	          
	          public void setTerrainID( int terrainID )
	{
		// Accepts any int; nothing here checks it against the four TERRAIN_ID constants.
		this.terrainID = terrainID;
	}
	          
	          
	          public int getTerrainID()
	{
		return terrainID;
	}
	          
	          
	          
	          // manage special affections to this hexagon
	          
	          public boolean wasAllieanceBuild()
	{
		return wasAllieanceBuild;
	}
	          
	          
	          public void setWasAllieanceBuild( boolean wasAllieanceBuild )
	{
		this.wasAllieanceBuild = wasAllieanceBuild;
	}
	          
	          
	          public boolean wasBattleFought()
	{
		return wasBattle;
	}
	          
	          
	          public void setWasBattle( boolean wasBattle )
	{
		this.wasBattle = wasBattle;
	}
	          
	          
	          public boolean wasSettlementDestroyed()
	{
		return wasSettlementDestroyed;
	}
	          
	          
	          public void setWasSettlementDestroyed( boolean wasSettlementDestroyed )
	{
		this.wasSettlementDestroyed = wasSettlementDestroyed;
	}
	          
	public void setWasArmyInside( boolean wasArmyInside )
	{
		this.wasArmyInside = wasArmyInside;
	}
	          
	public boolean isWasArmyInside()
	{
		return wasArmyInside;
	}
	
	
	public void setWasSubdued( boolean wasSubdued )
	{
		this.wasSubdued = wasSubdued;
	}
	public boolean wasSubdued()
	{
		return wasSubdued;
	}
	
	
}
