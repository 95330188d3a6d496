package lienzo.engine.engine2D.renderer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.Iterator;
import java.util.LinkedList;

import lienzo.dataloader.data.LienzoBufferedTexture;
import lienzo.engine.LienzoColor;
import lienzo.game.LienzoPlayingField;
import lienzo.game.map.LienzoHexagon;
import lienzo.game.map.LienzoVectorI;
import lienzo.game.map.tools.LienzoHexagonSeeker;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.main.LienzoDataHandler;
import lienzo.toolkit.LienzoImageResizer;
import lienzo.toolkit.pathfinder.LienzoPathfinderHexagon;

/**
 * Draws the playing field in a coordinate system centred on the field, with the y axis pointing
 * up.
 */
public class LienzoEngine2D
{
	public static final Color MARK_COLOR=new Color(255,165,79);
	public static final int X_SHIFT=100;
	
	private final LienzoPlayfieldBackground background;
	private final LienzoEngine2DChainingRenderer hexagonChainingRenderer=new LienzoEngine2DChainingRenderer();
	private final LienzoEngine2DCoordinateSystem cos=new LienzoEngine2DCoordinateSystem();
	private final boolean isDebugMode;
    
    protected AffineTransform coordTransform;
	private boolean init=true;
	
	public LienzoEngine2D(final boolean isDebugMode)
	{
		this.background=new LienzoPlayfieldBackground();
		this.isDebugMode=isDebugMode;
	}

	public void paint(final Graphics g, final LienzoPlayingField playingField, final boolean isHexagonShown,
            final boolean isFogOfWarSchown, final boolean isCoveringShown)
    {
		final Graphics2D g2D=(Graphics2D)g;
		
    	// The first call builds the transform from field size and viewport and stores it. Later
    	// calls reapply the stored transform, replacing any transform g already carries.
    	if(this.init)
    	{
    		this.init(g2D, playingField);
    		this.paint(g2D, playingField, isHexagonShown, isFogOfWarSchown, isCoveringShown);
    	}
    	else
    	{
    		g2D.setTransform(this.coordTransform);
    	}
    	// Drawing order sets the layering: background, map mode overlay, chains, hexagons, target
    	// flag, marker, then debug axes on top.
    	this.background.renderBackground(g2D);
    	this.checkMapMode(g2D);
    	this.hexagonChainingRenderer.paintChainingList(g2D, LienzoDataHandler.session.getMap().getHexagonChainingList());
    	this.renderHexagons(g2D, isHexagonShown, isFogOfWarSchown, isCoveringShown);
    	this.renderTargetFlag(g2D);
    	LienzoDataHandler.gameView.getFieldMarker().renderMarker(g2D);
    	this.cos.drawCoordinateSystem(g2D, this.isDebugMode);
	}
    
    /**
     * Die Methode überprüft den aktuell eingestellten Kartenmodus und führt entsprechende Anweisungen aus.
     * @param g2D Das Graphiks-Objekt der GameView.
     */
    protected void checkMapMode(final Graphics2D g2D)
    {
    	// Mode 1 adds nothing. Mode 2 fills the gamer's territory and then falls through into
    	// default, which only breaks.
    	switch(LienzoDataHandler.getHUD().getCommandPanel().getCurrentMapMode())
    	{
    	
    		case 1: 
    		break;
    		
    		case 2: this.iterateTerritoryList( LienzoDataHandler.session.getGamer().getTerritory(), g2D);
    		
    		default: 
    		break;
    		
    	}
    }
    
    /**
     * Die Methode iteriert durch die Liste aller Mitspielerfelder und malt die Territorien ein.
     * @param territory Die Linked-List mit allen Mitspieler-Territorien.
     * @param g2D Die Graphics2D-Instanz.
     */
    private void iterateTerritoryList(final LinkedList<LienzoHexagon> territory, final Graphics2D g2D)
    {
    	LienzoHexagon hexagon=null;
    	final Iterator<LienzoHexagon> iterator=territory.iterator();
    	
    	while(iterator.hasNext())
    	{
    		hexagon=iterator.next();
    		// The player colour stays set on g2D after the loop.
    		g2D.setColor( LienzoDataHandler.session.getGamer().getPlayerIdenfication().getColor() );
    		g2D.fillPolygon(hexagon);
    	}
    	
    }
    
    /**
     * Die Methode führt innerhalb der Initialisierungsphase diverse Schritte aus.
     */
    protected void init(final Graphics2D g2D, final LienzoPlayingField playingField)
    {
    	this.initGraphics(g2D, playingField.getHeight(), playingField.getWidth() );
    	this.setViewport(playingField);
    }
    
    /**
	 * Diese Methode initialisiert die Graphics Klasse und setzt den Mittelpunkt nach YC/2 und XC/2 (Fenstermitte).
	 * @param g2D Graphics2D Instanz.
	 */
	private void initGraphics(final Graphics2D g2D, final int playingFieldHeight, final int playingFieldWidth)
	{
		// Cleared first so later paint calls take the stored-transform path.
		this.init=false;
		final int xc=playingFieldWidth/2;
		final int yc=playingFieldHeight/2;

		/* 
		 * Verschiebe den Mittelpunkt nach YC/2 und XC/2
		 * (Fenstermitte)
		 */
		g2D.translate(xc, yc);
		// Translate before scale: the origin moves to the field centre, then y is flipped so
		// positive y points up. A field of 800x600 puts the origin at (400,300).
		g2D.scale(1, -1);
		// getTransform returns a copy, so setViewport changes only the stored transform, which
		// takes effect through setTransform on later paints.
		this.setCoordTransform( g2D.getTransform() );
	}
    
    /**
     * Die Methode verschiebt den Viewport anhand des ersten Hexagons der gesuchten Hexagon-Liste.
     */
    private void setViewport(final LienzoPlayingField playingField)
    {
    	// getFirst throws on an empty list; the null check only covers a null first element.
    	final LinkedList<LienzoHexagon> hexagonList=LienzoHexagonSeeker.seekHexagonList(6);
    	final LienzoHexagon baseHexagon=hexagonList.getFirst();
    	double x=0;
    	double y=0;
    	
    	if(baseHexagon != null)
    	{
    		// Integer division happens before widening: width 1001 gives x = -500.
    		x=-playingField.getWidth()/2;
    		y=-baseHexagon.getCenter().Y + ((playingField.getHeight()/4)-LienzoDataHandler.getHUD().getCommandPanel().getHeight());
    	}

    	// Applied after the flip, so x and y are in field coordinates. Without a base hexagon the
    	// shift is (0,0).
    	this.coordTransform.translate(x,y);
    }
	
	private void renderHexagons(final Graphics2D g2D, final boolean isGridShown,
        final boolean isForgOfWarShown, final boolean isCoveringShown)
    {
    	final Iterator<LienzoHexagon> iterator=LienzoDataHandler.session.getMap().getHexagonList().iterator();

    	while(iterator.hasNext())
		{
			iterator.next().renderHexagon(g2D, isGridShown, isForgOfWarShown, isCoveringShown, this.isDebugMode);
		}
    }
	
	/**
	 * Die Methode malt die Flagge, um die Zielposition zu markieren und anschließend den gesamten Pfad.
	 * @param g2D Das Swing-pendant Graphics2D für erweiterte Methoden.
	 */
	private void renderTargetFlag(final Graphics2D g2D)
	{
		final LienzoArmy selectedArmy=LienzoDataHandler.getCurrentSelectedGamerArmy();
		if(selectedArmy != null && LienzoDataHandler.session.getGamer().isArmyBelongingToPlayer(selectedArmy) && selectedArmy.getTargetField() != null)
		{
			LienzoPathfinderHexagon currentPathFinderHexagon;
			LienzoHexagon hexagonNow;
			final LienzoVectorI targetFieldCenter=selectedArmy.getTargetField().getCenter();
			
	    	final BufferedImage moveToFlag=this.prepareMoveToFlag();
	    	// Centres the flag image on the target hexagon.
	    	g2D.drawImage(moveToFlag, targetFieldCenter.X-moveToFlag.getWidth()/2, targetFieldCenter.Y-moveToFlag.getHeight()/2, null);
	    	final Color c=g2D.getColor();
			g2D.setColor(LienzoColor.UI_BORDER_COLOR);
			currentPathFinderHexagon=this.getCurrentPathfinderHexagon(selectedArmy, selectedArmy.getCurrentField() );
			
			// Follows the path from the army's field. Each step draws a dot 50 pixels wide on the
			// next hexagon, except the target. The walk ends when no path entry continues from the
			// current hexagon.
			while(currentPathFinderHexagon != null)
			{
				hexagonNow=currentPathFinderHexagon.getChild();		
				
				if(!hexagonNow.getCenter().equals(targetFieldCenter))
				{
					g2D.fillOval(hexagonNow.getCenter().getX()-25, hexagonNow.getCenter().getY()-25, 50, 50);
				}
				currentPathFinderHexagon=this.getCurrentPathfinderHexagon(selectedArmy, currentPathFinderHexagon.getChild() );
			}
			
			g2D.setColor(c);
		}
	}
	
	/**
	 * Die Methode ermittelt anhand der Liste an zu besuchen Hexagons das aktuelle, übergebene Hexagon.
	 * @param army Die aktuell ausgewählte Armee.
	 * @param current Das Hexagon, von dem das Nachfolgerhexagon gesucht wird.
	 * @return Das Hexagon, das innerhalb der Liste hinter dem aktuellen Hexagon liegt.
	 */
	private LienzoPathfinderHexagon getCurrentPathfinderHexagon(final LienzoArmy army, final LienzoHexagon current)
	{
		LienzoPathfinderHexagon pathfinderHexagon=null;
		
		if(army.getPath() != null)
    	{	
    		final Iterator<LienzoPathfinderHexagon> iterator=army.getPath().iterator();
    		
    		while(iterator.hasNext())
    		{
    			pathfinderHexagon=iterator.next();
    		
			    // Compares by reference. The first entry in path order wins, and entries whose
			    // child is their own parent are skipped.
			    if(current == pathfinderHexagon.getParent() && current != pathfinderHexagon.getChild() )
			    {
			        return pathfinderHexagon;
			    }
    		}
    		
    	}
    	else
    	{
    		return null;
    	}
		
		return null;
	}
	
	private BufferedImage prepareMoveToFlag()
	{
		final LienzoBufferedTexture texture=LienzoDataHandler.getBufferedTexture("moveFlag");
		final BufferedImage image=LienzoImageResizer.resizeImage( texture.getImage() , texture.getPictureSize() );
		return LienzoImageResizer.reverseImage(image);
	}
	
	public LienzoPlayfieldBackground getBackground()
	{
		return this.background;
	}
	
	public AffineTransform getCoordTransform()
	{
		return this.coordTransform;
	}
	
	public void setCoordTransform(final AffineTransform coordTransform)
	{
		this.coordTransform=coordTransform;
	}

}
