/*
 * Renders the whole playing field off screen into an image sized to the background's playing-field
 * dimensions and saves it as a GIF. printLienzo clears the field selection, draws through its own
 * engine instance with grid, fog of war and covering switched off, then hands the finished image
 * to printFile.
 */
package lienzo.engine.engine2D.printer;

import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Date;

import javax.imageio.ImageIO;

import lienzo.engine.engine2D.renderer.LienzoEngine2D;
import lienzo.game.LienzoPlayingField;
import lienzo.main.LienzoDataHandler;

public class LienzoPrinter
{
	private final LienzoPlayingField playingField;
	private final LienzoEngine2D engine2D;
	
	public LienzoPrinter(final LienzoPlayingField playingField)
	{
		// Created with debug mode off, so the debug coordinate axes are not drawn into the saved
		// image.
		this.engine2D=new LienzoEngine2D(false);
		this.playingField=playingField;
	}
	
	public void printLienzo()
	{
		BufferedImage lienzo1;
		// The engine paints the game view's field marker, so clearing the selection first keeps
		// its outline out of the picture, unless a turn is ending, when unmark does nothing.
		LienzoDataHandler.gameView.getFieldMarker().unmark();
	    final GraphicsConfiguration gfxConf=GraphicsEnvironment.
	        getLocalGraphicsEnvironment().
	        getDefaultScreenDevice().
	        getDefaultConfiguration();
	    lienzo1=gfxConf.createCompatibleImage( this.engine2D.getBackground().getPlayingFieldWidth(), 
	    		this.engine2D.getBackground().getPlayingFieldHeight() );
	    final Graphics2D g=lienzo1.createGraphics();
	    // On its first paint this engine also sets up its centring transform on the new image's
	    // graphics before drawing.
	    this.engine2D.paint(g, this.playingField, false, false, false);
	    g.dispose();
	    this.printFile(lienzo1);
	}
	
	private void printFile(final BufferedImage lienzo1)
	{
		try
		{	
			
	        // Writes below lienzo_save relative to the working directory, e.g.
	        // lienzo_save/lienzo_123456.gif with the millisecond time. The folder is created if it
	        // is missing; a write failure is only printed.
	        new File("lienzo_save").mkdirs();
	        ImageIO.write(lienzo1, "gif", new File("lienzo_save/lienzo"+this.getTime()+".gif")   );
	    } 
	    catch (final IOException e) 
	    {
	        e.printStackTrace();
	    }
	}
	
	private String getTime()
	{
		return new StringBuilder("_").append( new Date().getTime() ).toString();
	}
	
}
