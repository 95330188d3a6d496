package lienzo.game.worldobjects;

import lienzo.game.hud.trade.data.LienzoGoodsStorage;

/**
 * 
 *         LienzoWorldObjectGoodsStorageInterface implements an interface method to
 *         require by LienzoWorldObjects own a storage. Also this interface supports 
 *         to handle such LienzoWorldObjects like an general object instance besides of 
 *         LienzoArmy or LienzoSettlement instances.
 */
public interface LienzoWorldObjectGoodsStorageInterface 
{
	/**
	 * LienzoArmy returns its settlement's or player's storage, or a new empty one when it has
	 * neither.
	 */
	public LienzoGoodsStorage getGoodStorage();
}
