/*
 * Gives a Swing component a custom mouse cursor built from a GIF image, with the click point at
 * the image's top-left pixel.
 */
package lienzo.engine.cursor;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;

public class LienzoCursor
{
	public static void loadLienzoCursorByPath(final Component c)
	{
		final Toolkit lToolkit=Toolkit.getDefaultToolkit();
		// Relative path, resolved against the working directory.
		final Image lImg=lToolkit.getImage("res/textures/interface/119_Cursor.gif");
		// Hotspot (0,0) is the top-left pixel; "img" is the cursor's accessibility description.
		final Cursor lCursor=lToolkit.createCustomCursor(lImg, new Point(0,0), "img");
		c.setCursor(lCursor);
	}
	
	public static void loadLienzoCursor(final Component c)
	{
		loadLienzoCursorByPath(c);
	}

}
