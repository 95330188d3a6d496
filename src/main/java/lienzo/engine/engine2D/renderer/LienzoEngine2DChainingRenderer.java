/*
 * Draws the map's linked features (roads, rivers and hills), each made of links that join a parent
 * hexagon to a child hexagon. Roads are a white polygon from the link's area with two black edge
 * lines from its four extreme points. Rivers and hills are textures chosen by link direction and
 * stretched over the box between the two hexagon centres. Links whose parent and child are the
 * same hexagon object are skipped.
 */
package lienzo.engine.engine2D.renderer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.image.BufferedImage;
import java.util.Iterator;
import java.util.LinkedList;

import lienzo.game.map.LienzoVectorI;
import lienzo.game.worldobjects.chaining.LienzoChainig;
import lienzo.game.worldobjects.chaining.LienzoHexagonChaining;
import lienzo.main.LienzoDataHandler;
import lienzo.toolkit.LienzoImageResizer;

public class LienzoEngine2DChainingRenderer
{
	public static final int ROAD_WIDTH=10;
	public static final int ROAD_AREA=4000;
	protected static final String IDENTIFIER_START_RIVER="river";
	
	/**
	 * Walks every chaining and each of its links; the chaining's type picks the drawing, and any
	 * other type draws nothing.
	 */
	public void paintChainingList(final Graphics2D g2D, final LinkedList<LienzoHexagonChaining> chaningList)
	{
		LienzoHexagonChaining hexagonChaining=null;
		LienzoChainig chaining=null;
		final Iterator<LienzoHexagonChaining> iterator=chaningList.iterator();
		
		while( iterator.hasNext() )
		{
			hexagonChaining=iterator.next();
			final Iterator<LienzoChainig> iterator2=hexagonChaining.getHexagonList().iterator();
			
			while(iterator2.hasNext())
			{
				chaining=iterator2.next();
				
				// 1 = Straße, 2 = Fluss, 3 = Hügel
				switch( hexagonChaining.getChainingType() )
				{
					case 1:
					{
						this.drawRoad(g2D, chaining);
					}
					break;
					
					case 2:
					{
						this.drawChaining(g2D, chaining, IDENTIFIER_START_RIVER);
					}
					break;
					
					case 3:
					{
						this.drawChaining(g2D, chaining, "hill");
					}
					break;
					
					default: break;
				}
				
			}
			
		}
		
	}
	
	protected void drawRoad(final Graphics2D g2D, final LienzoChainig chaining)
	{
		final Color c=g2D.getColor();
		
		// Reference comparison: a link from a hexagon to itself has no extent and is not drawn.
		if(chaining.getChild() != chaining.getParent())
		{
			this.drawRoadFill(g2D, chaining.getArea() );
			this.drawRoadBorder(g2D, chaining.getExtremePoints());
		}
		
		
		// Restores the caller's colour, which the fill and the border both overwrite.
		g2D.setColor(c);
	}
	
	private void drawRoadFill(final Graphics2D g2D, final Polygon area)
	{
		g2D.setColor(Color.WHITE);
		g2D.fillPolygon(area);
	}
	
	private void drawRoadBorder(final Graphics2D g2D, final LienzoVectorI[] extremeValues)
	{
		g2D.setColor(Color.BLACK);
		// Points 0 to 1 and 2 to 3 form the two edge lines, so the array needs at least four
		// points.
		g2D.drawLine(extremeValues[0].X, extremeValues[0].Y, extremeValues[1].X, extremeValues[1].Y);
		g2D.drawLine(extremeValues[2].X, extremeValues[2].Y, extremeValues[3].X, extremeValues[3].Y);
	}
	
	protected void drawChaining(final Graphics2D g2D, final LienzoChainig chaining, final String startIdentifier)
	{
		if(chaining.getChild() != chaining.getParent())
		{
			// Both the texture and its destination box are derived from the child and parent
			// centres.
			final BufferedImage riverImage=getChainingImage(chaining, startIdentifier);
			final int[] xYWidthHeight=this.getXYWidthHeight(riverImage, chaining);
			g2D.drawImage(riverImage, xYWidthHeight[0], xYWidthHeight[1], xYWidthHeight[2], xYWidthHeight[3], null);
		}
	}
	
	private BufferedImage getChainingImage(final LienzoChainig chaining, final String startIdentifier)
	{
		final int hexagonX=chaining.getChild().getCenter().getX();
		final int hexagonY=chaining.getChild().getCenter().getY();
		final int ancestorX=chaining.getParent().getCenter().getX();
		final int ancestorY=chaining.getParent().getCenter().getY();
		String identifier=startIdentifier;
		int size=0;
		
		// Equal X means the centres are stacked vertically, giving "Horizontal" scaled with size
		// 15. A diagonal picks "CrossLeft" when X and Y change in the same direction and
		// "CrossRight" otherwise. Equal Y with different X matches no branch and leaves the bare
		// start identifier, e.g. "river".
		if(hexagonX == ancestorX)
		{
			identifier+="Horizontal";
			size=15;
		}
		else if(hexagonY > ancestorY && hexagonX > ancestorX || hexagonY < ancestorY && hexagonX < ancestorX)
		{
			identifier+="CrossLeft";
		}
		else if(hexagonY < ancestorY && hexagonX > ancestorX || hexagonY > ancestorY && hexagonX < ancestorX)
		{
			identifier+="CrossRight";
		}
		
		// Only the vertical case sets a size, so diagonal textures go through the resizer's
		// single-argument form.
		if(size >= 1)
		{
			return LienzoImageResizer.resizeImage( LienzoDataHandler.getBufferedTexture(identifier).getImage() , size);
		}
		else
		{
			return LienzoImageResizer.resizeImage( LienzoDataHandler.getBufferedTexture(identifier).getImage() );
		}
	}
	
	private int[] getXYWidthHeight(final BufferedImage riverImage, final LienzoChainig chaining)
	{
		final int hexagonX=chaining.getChild().getCenter().getX();
		final int hexagonY=chaining.getChild().getCenter().getY();
		final int ancestorX=chaining.getParent().getCenter().getX();
		final int ancestorY=chaining.getParent().getCenter().getY();
		final int[] result=new int[4];
		
		// Builds x, y, width and height of the box between the two centres, starting at the
		// smaller coordinate on each axis. Example: ancestor (0,0) and child (100,-200) give x 0,
		// y -200, width 100, height 200. Vertical links keep the texture's width and centre it on
		// the shared X.
		if(hexagonX == ancestorX && hexagonY > ancestorY)
		{
			result[0]=ancestorX-riverImage.getWidth()/2;
			result[1]=ancestorY;
			result[2]=riverImage.getWidth();
			result[3]=hexagonY-ancestorY;
		}
		else if(hexagonX == ancestorX && hexagonY < ancestorY)
		{
			result[0]=hexagonX-riverImage.getWidth()/2;
			result[1]=hexagonY;
			result[2]=riverImage.getWidth();
			result[3]=ancestorY-hexagonY;
		}
		else if(hexagonX > ancestorX && hexagonY < ancestorY)
		{
			result[0]=ancestorX;
			result[1]=hexagonY;
			result[2]=hexagonX-ancestorX;
			result[3]=ancestorY-hexagonY;
		}
		else if(hexagonX > ancestorX && hexagonY > ancestorY )
		{
			result[0]=ancestorX;
			result[1]=ancestorY;
			result[2]=hexagonX-ancestorX;
			result[3]=hexagonY-ancestorY;
		}
		else if( hexagonX < ancestorX && hexagonY < ancestorY )
		{
			result[0]=hexagonX;
			result[1]=hexagonY;
			result[2]=ancestorX-hexagonX;
			result[3]=ancestorY-hexagonY;
		}
		else if(hexagonX < ancestorX && hexagonY > ancestorY )
		{
			result[0]=hexagonX;
			result[1]=ancestorY;
			result[2]=ancestorX-hexagonX;
			result[3]=hexagonY-ancestorY;
		}
		
		// When both Y values are equal, no branch matches and all four values stay 0.
		return result;
	}

}
