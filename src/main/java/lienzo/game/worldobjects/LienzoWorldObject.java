package lienzo.game.worldobjects;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import lienzo.dataloader.data.LienzoBufferedTexture;
import lienzo.engine.userinterface.list.LienzoLitstingObjectInterface;
import lienzo.engine.userinterface.list.LienzoWorldObjectListPanel;
import lienzo.engine.userinterface.panel.LienzoColoredPanel;
import lienzo.game.map.LienzoVectorI;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.toolkit.LienzoImageResizer;

/**
 * Überklasse die von allen Spielweltobjekten erben soll (u.a. Armeen, Siedlungen).
 * Ermöglicht die Verwendung einer ArrayList für die Spielweltobjekte mit Hilfe von Generics,
 * da LienzoWorldObject ein gemeinsamer Objekttyp ist.
 *
 */
public abstract class LienzoWorldObject implements LienzoLitstingObjectInterface
{
	/**
	 * Fixed per instance; all LienzoArmy constructors pass 0. isWorldObjectType compares against
	 * it.
	 */
	protected final int worldObjectTypeID;
	protected BufferedImage texture;
	protected BufferedImage playingFieldTexture;

	protected boolean identified = false;
	
	protected int hitpoints = 100;
	protected int hitpointsMaxValue = 100;
	
	protected String identifier = "none";
	protected String baseIdentifier = "none";
	
	// Wird in Unterklassen in der Methode 'setName()' auf einen korrekten
	// Wert gesetzt
	protected String name = "NULL";
	
	protected LienzoWorldObjectListPanel listPanel = null; 

	/**
	 * Konstruktor für allgemeine LienzoWorldObjects.
	 */
	public LienzoWorldObject(int worldObjectTypeID)
	{
		this.worldObjectTypeID = worldObjectTypeID;
	}
	
	/**
	 * Zeichnet die Spielfeldtextur zentriert um den übergebenen Punkt.
	 */
	public void render(Graphics2D g2D, LienzoVectorI point)
	{
		if(playingFieldTexture != null)
		{
			int x = 0;
			
			// Only a LienzoSettlement of type 2 is centred exactly on the point; every other
			// object is shifted 50 px right. LienzoArmy overrides this and shifts 50 px left.
			// Example: width 64 at X 200 gives x = 218.
			if(this instanceof LienzoSettlement && isWorldObjectType(2))
			{
				x = point.X - playingFieldTexture.getWidth() / 2;
			}
			else
			{
				x = point.X + 50 - playingFieldTexture.getWidth() / 2;
			}
			
			g2D.drawImage(playingFieldTexture, x, point.Y - playingFieldTexture.getHeight() / 2, null);
		}
	}
	
	/**
	 * Erstellt das ListPanel Objekt für das Spielweltobjekt.
	 */
	protected abstract void prepareListPanel();

	/**
	 * Aktualisiert alle durch Änderungen der Spieldaten anfälligen Informationen
	 * oder welche abhängig von der Zeit sind (z.B. Moral der Armee, Stabilität der Siedlung).
	 */
	protected abstract void reloadListPanelData();
	
	/**
	 * Aktualisiert die Textur der Spielweltobjektdarstellung anhand des geänderten index
	 * bezeichner identifier.
	 */
	public abstract void reloadPlayingfieldPresentation();
	
	public BufferedImage getTexture()
	{
		return texture;
	}
	
	public BufferedImage getPlayingFieldTexture()
	{
		return playingFieldTexture;
	}
	
	public void setImage(LienzoBufferedTexture texture)
	{
		this.texture = texture.getImage();
		
		// The stored texture keeps the source image. The field texture is scaled to a square of
		// getPictureSize, then passed through reverseImage, in that order.
		this.playingFieldTexture = LienzoImageResizer.resizeImage(texture.getImage(), texture.getPictureSize(), texture.getPictureSize());
		playingFieldTexture = LienzoImageResizer.reverseImage(playingFieldTexture);
	}
	
	/**
	 * Legt fest, ob dieses Spielweltobjekt identifiziert ist.
	 */
	public void setIdentified(boolean identified)
	{
		this.identified = identified;
	}
	
	/**
	 * Gibt zurück, ob dieses Spielweltobjekt identifiziert ist.
	 * 
	 * @return true, wenn die Identität angezeigt werden soll, jedoch false, wenn nicht 
	 */
	public boolean isIdentified()
	{
		return this.identified;
	}
	
	/**
	 * Liefert den Typ des Spielweltobjekts.
	 */
	public int getWorldObjectType()
	{
		return worldObjectTypeID;
	}
	
	/**
	 * Überprüft, ob es sich bei diesem Spielweltobjekt um den Typ handelt,
	 * der in den Parameterdaten angegeben ist.
	 */
	public boolean isWorldObjectType(int worldObjectType)
	{
		if(this.worldObjectTypeID == worldObjectType)
			return true;
		else
			return false;
	}
	
	/**
	 * Liefert die Menge an Lebenspunkte (Hitpoints) dieses Spielweltobjekts.
	 */
	public int getHitpoints()
	{
		return hitpoints;
	}
	
	/**
	 * Erhöht die Menge an Hitpoints. Dabei werden die Hitpoints auf das Maximum
	 * von 'hitpointsMaxValue' festgeschraubt. 
	 */
	public void incrementHitpoins(int incrementValue)
	{
		int incrementedHitpoints = hitpoints + incrementValue;
		
		// Clamps at hitpointsMaxValue, e.g. 90 + 20 gives 100.
		if(incrementedHitpoints <= hitpointsMaxValue)
			hitpoints = incrementedHitpoints;
		else
			hitpoints = hitpointsMaxValue;
	}
	
	public void decrementHitpoints(int decrementValue)
	{
		int decrementedHitpoints = hitpoints - decrementValue;
		
		// Floors at 0, e.g. 30 - 50 gives 0, and isDestroyed then reports true.
		if(decrementedHitpoints >= 0)
			hitpoints = decrementedHitpoints;
		else
			hitpoints = 0;
	}
	
	public String getIdentifier()
	{
		return identifier;
	}
	
	public String getName()
	{
		return name;
	}

	protected abstract void setName();
	
	/**
	 * Setzt die Hitpoints auf 0 und aktualisiert den gerenderten Bezeichner dieses
	 * Spielweltobjekts.
	 */
	public void destroy()
	{
		// Hitpoints drop before the reload, so subclass presentation code already sees
		// isDestroyed() true.
		hitpoints = 0;
		reloadPlayingfieldPresentation();
	}
	
	/**
	 * Ausgabe, ob dieses Spielweltobjekt zerstört wurde, wenn also die Menge an
	 * Hitpoints gleich oder kleiner Null ist.
	 * 
	 * @return 'true', wenn das Spielweltobjekt zerstört wurde 'false', wenn nicht
	 */
	public boolean isDestroyed()
	{
		if(this.hitpoints <= 0)
			return true;
		else
			return false;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public abstract LienzoWorldObject clone();

	
	/**
	 * This overloads rather than overrides Object.equals, and only identity counts. An argument
	 * typed as Object reaches Object.equals instead.
	 */
	public boolean equals(LienzoWorldObject worldObject)
	{
		if(worldObject == this)
			return true;
		else
			return false;
	}
	
	@Override
	public LienzoColoredPanel getListPanel()
	{
		// Refreshes before returning. listPanel must already exist from prepareListPanel, since
		// subclass reloads write into it.
		reloadListPanelData();
		
		return listPanel;
	}
}
