/*
 * Declares string keys for texture base names, color names with matching int ids, and state names,
 * and keeps loaded textures in a list that is searched by image identifier.
 */
package lienzo.dataloader.data;

import java.util.Iterator;
import java.util.LinkedList;

public class LienzoTextureBuffer  {

	/**
	 * Base keys are only declared here; getTexture compares against each texture's image
	 * identifier, not against these constants directly.
	 */
	public static final String BASE_IDENTIFIER_CITY = "city";
	public static final String BASE_IDENTIFIER_VILLAGE = "village";
	public static final String BASE_IDENTIFIER_FORTIFICATION = "fortification";
	public static final String BASE_IDENTIFIER_QUAHUQUECHOLLAN = "base";
	public static final String BASE_IDENTIFIER_MARKET = "market";
	public static final String BASE_IDENTIFIER_TREE = "tree";
	/**
	 * MOUNTAIN and VOLCANO hold the same string, so any key built from either one matches the same
	 * texture.
	 */
	public static final String BASE_IDENTIFIER_MOUNTAIN = "volcano";
	public static final String BASE_IDENTIFIER_VOLCANO = "volcano";
	public static final String BASE_IDENTIFIER_LAKE = "lake";
	public static final String BASE_IDENTIFIER_HILL = "hill";
	public static final String BASE_IDENTIFIER_RIVER = "river";
	public static final String BASE_IDENTIFIER_MAGUEY = "maguey";
	public static final String BASE_IDENTIFIER_TULE_GRASS = "tuleGrass";
	public static final String BASE_IDENTIFIER_CAMOXTLI = "camoxtli";
	public static final String BASE_IDENTIFIER_COTTON = "cotton";
	public static final String BASE_IDENTIFIER_AGAVE = "agave";
	public static final String BASE_IDENTIFIER_XILTOTLI = "xiltotli";
	public static final String BASE_IDENTIFIER_TRAP = "trap";
	public static final String BASE_IDENTIFIER_BARRIER = "barrier";
	public static final String BASE_IDENTIFIER_SPECIALIST = "specialist";
	public static final String BASE_IDENTIFIER_GOODS_CACAO = "goodsCacao";
	public static final String BASE_IDENTIFIER_GOODS_VALUABLES = "goodsValuables";
	public static final String BASE_IDENTIFIER_GOODS_SUPPLIES = "goodsSupplies";
	public static final String BASE_IDENTIFIER_GOODS_EQUIPMENT = "goodsEquipment";
	public static final String BASE_IDENTIFIER_GOODS_QUETZAL = "goodsQuetzal";
	
	/**
	 * Each color has a name and an int id, numbered 0 to 4 starting with Neutral; nothing in this
	 * class maps a name to its id or back.
	 */
	public static final String COLOR_IDENTIFIER_NEUTRAL = "Neutral";
	public static final int COLOR_IDENTIFIER_NEUTRAL_ID = 0;
	public static final String COLOR_IDENTIFIER_RED = "Red";
	public static final int COLOR_IDENTIFIER_RED_ID = 1;
	public static final String COLOR_IDENTIFIER_BLUE = "Blue";
	public static final int COLOR_IDENTIFIER_BLUE_ID = 2;
	public static final String COLOR_IDENTIFIER_GOLD = "Gold";
	public static final int COLOR_IDENTIFIER_GOLD_ID = 3;
	public static final String COLOR_IDENTIFIER_GREEN = "Green";
	public static final int COLOR_IDENTIFIER_GREEN_ID = 4;

	/**
	 * State names are plain strings with no link to the base or color keys inside this class.
	 */
	public static final String STATE_CONQUERED = "Conquered";
	public static final String STATE_BURNING = "Burning";
	public static final String STATE_DESTROYED = "Destroyed";
	public static final String STATE_ERUPTION = "Eruption";
	public static final String STATE_BUILDING = "Building";
	
	/**
	 * Insertion-ordered, with no check for duplicate identifiers.
	 */
	private final LinkedList<LienzoBufferedTexture> textureList = new LinkedList<LienzoBufferedTexture>();

	/**
	 * Exact equals on getImageIdentifier returns the first match, or null if none, and a stored
	 * texture with a null image identifier makes this call throw.
	 */
	public LienzoBufferedTexture getTexture(String pImageIdentifier) {
		LienzoBufferedTexture texture = null;
		Iterator<LienzoBufferedTexture> textureList_Iter = textureList.iterator();
		while(textureList_Iter.hasNext()) {
			texture = textureList_Iter.next();
			if (texture.getImageIdentifier().equals(pImageIdentifier)) {
				return texture;
			}
		}
		return null;
	}
	
	/**
	 * Appends even when a texture with the same image identifier already exists, and getTexture
	 * then keeps returning the earlier one.
	 */
	public void addTexture(LienzoBufferedTexture pTexture) {
		textureList.add(pTexture);
	}
	

}
