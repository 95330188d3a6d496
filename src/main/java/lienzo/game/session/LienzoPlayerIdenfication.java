package lienzo.game.session;

import java.awt.Color;

import lienzo.dataloader.data.LienzoBufferedTexture;
import lienzo.engine.LienzoColor;
import lienzo.main.LienzoDataHandler;

/**
 * Data entity, which holds data about the player, e.g.
 * the players color, if there is a display-name defined, the player type
 * (gamer; AI; human player)
 */
public class LienzoPlayerIdenfication 
{
	/**
	 * The type is a plain int compared with ==. The constructor accepts any value, including ones
	 * with no constant here.
	 */
	public static final int PLAYER_PRESETTING_GAMER = 1;

	public static final int PLAYER_PRESETTING_AI = 2;

	public static final int PLAYER_PRESETTING_HUMAN_PLAYER = 3;

	// data
	private final int playerType; 
	
	// display data
	private int playerColor = 0;
	/**
	 * Until setPlayerColor is called, the color code is 0, the string form is "Red", the color is
	 * gray and the flag is null.
	 */
	private String playerName = "";
	private java.awt.Color color = Color.gray;
	private LienzoBufferedTexture playerFlag;
	
	
	public LienzoPlayerIdenfication(int playerType)
	{
		this.playerType = playerType;
	}
	
	
	
	
	public int getPlayerType() {
		return playerType;
	}
	
	
	public int getPlayerColor() {
		return playerColor;
	}
	
	
	public String getPlayerColorString()
	{
		// Code 1 and any unknown code, including the initial 0, map to "Red".
		switch (playerColor)
		{
		case 2:
			return "Blue"; 
			
		case 3:
			return "Gold"; 
		
		case 4:
			return "Green"; 
			
		default: 
			// 1
			return "Red"; 
		}
	}
	
	
	public void setPlayerColor(int playerColor)
	{
		this.playerColor = playerColor;
		
		// Unknown codes are still stored in playerColor, but they keep the previous color and
		// flag. The string and the drawn color can therefore disagree.
		switch (this.playerColor)
		{
		case 1:
			color = LienzoColor.GAMER_COLOR_RED; 
			// update flag reference with a already loaded Texture or NULL
			this.playerFlag = LienzoDataHandler.getBufferedTexture("flagRed");
			break;
			
		case 2:
			color = LienzoColor.GAMER_COLOR_BLUE; 
			// update flag reference with a already loaded Texture or NULL
			this.playerFlag = LienzoDataHandler.getBufferedTexture("flagBlue");
			break; 
		
		case 3:
			color = LienzoColor.GAMER_COLOR_GOLD; 
			// update flag reference with a already loaded Texture or NULL
			this.playerFlag = LienzoDataHandler.getBufferedTexture("flagGold");
			break;
			
		case 4:
			color = LienzoColor.GAMER_COLOR_GREEN; 
			// update flag reference with a already loaded Texture or NULL
			this.playerFlag = LienzoDataHandler.getBufferedTexture("flagGreen");
			break;
			
		default: 
			break;
		}
	}
	
	public LienzoBufferedTexture getPlayerFlag()
	{
		return playerFlag;
	}
	
	
	// display methods
	
	/**
	 * Only for display. Flags are updated by <code>setPlayerColor</code>
	 */
	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}
	
	
	public String getPlayerName() {
		return playerName;
	}
	
	
	
	/**
	 * Tests if this player is registered with the given presetting type.
	 * 
	 * @param playerPresettingType
	 * 		player presetting, which should be the same as provided by <code>getPlayerType()</code>
	 * @return
	 * 		<code>true</code> if the provided type equals <code>getPlayerType()</code> <br>
	 * 		or <code>false</code> if not
	 */
	public boolean isPlayerPresettingType(int playerPresettingType)
	{
		if (this.getPlayerType() == playerPresettingType)
		{
			return true; 
		}
		
		return false;
	}
	
	
	public Color getColor() {
		return color;
	}
	
}
