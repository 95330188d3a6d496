/*
 * Keeps five separate lists of world object data, for regiments, markets, goods, settlements and
 * armies, each filled by its add method and searched by its get method. Every lookup scans its
 * list in insertion order and returns the first entry whose key equals the argument, or null.
 * Armies are matched on getIdentifier and the other four on getId.
 */
package lienzo.dataloader.data;

import java.util.Iterator;
import java.util.LinkedList;

public class LienzoWorldObjectDataBuffer {

	/**
	 * The lists are not final, but nothing here reassigns them.
	 */
	private LinkedList<LienzoWorldObjectDataRegiment> regimentData = new LinkedList<LienzoWorldObjectDataRegiment>();
	private LinkedList<LienzoWorldObjectDataMarket> marketData = new LinkedList<LienzoWorldObjectDataMarket>();
	private LinkedList<LienzoWorldObjectDataGoods> goodsData = new LinkedList<LienzoWorldObjectDataGoods>();
	private LinkedList<LienzoWorldObjectDataSettlement> settlementData = new LinkedList<LienzoWorldObjectDataSettlement>();
	private LinkedList<LienzoWorldObjectDataArmy> armyData = new LinkedList<LienzoWorldObjectDataArmy>();
	
	/**
	 * Returns null both for an empty list and when no identifier matches.
	 */
	public LienzoWorldObjectDataArmy getArmyData(String pIdentifier) {
		LienzoWorldObjectDataArmy data = null;
		Iterator<LienzoWorldObjectDataArmy> regimentData_Iter = armyData.iterator();
		while(regimentData_Iter.hasNext()) {
			data = regimentData_Iter.next();
			if (data.getIdentifier().equals(pIdentifier)) {
				return data;
			}
		}
		return null;
	}
	
	public void addArmyData(LienzoWorldObjectDataArmy pData) {
		armyData.add(pData);
	}
	
	/**
	 * A stored entry whose id is null makes this lookup throw, since equals is called on that id.
	 */
	public LienzoWorldObjectDataSettlement getSettlementData(String pID) {
		LienzoWorldObjectDataSettlement data = null;
		Iterator<LienzoWorldObjectDataSettlement> regimentData_Iter = settlementData.iterator();
		while(regimentData_Iter.hasNext()) {
			data = regimentData_Iter.next();
			if (data.getId().equals(pID)) {
				return data;
			}
		}
		return null;
	}
	
	public void addSettlementData(LienzoWorldObjectDataSettlement pData) {
		settlementData.add(pData);
	}
	
	/**
	 * With duplicate ids only the regiment added first is ever returned.
	 */
	public LienzoWorldObjectDataRegiment getRegimentData(String pID) {
		LienzoWorldObjectDataRegiment data = null;
		Iterator<LienzoWorldObjectDataRegiment> regimentData_Iter = regimentData.iterator();
		while(regimentData_Iter.hasNext()) {
			data = regimentData_Iter.next();
			if (data.getId().equals(pID)) {
				return data;
			}
		}
		return null;
	}
	
	public void addRegimentData(LienzoWorldObjectDataRegiment pData) {
		regimentData.add(pData);
	}
	
	/**
	 * Same first-match scan as the others, over marketData.
	 */
	public LienzoWorldObjectDataMarket getMarketData(String pID) {
		LienzoWorldObjectDataMarket data = null;
		Iterator<LienzoWorldObjectDataMarket> dataList_Iter = this.marketData.iterator();
		while(dataList_Iter.hasNext()) {
			data = dataList_Iter.next();
			if (data.getId().equals(pID)) {
				return data;
			}
		}
		return null;
	}
	
	public void addMarketData(LienzoWorldObjectDataMarket pData) {
		marketData.add(pData);
	}
	
	/**
	 * Returns null if no goods entry was added with this id.
	 */
	public LienzoWorldObjectDataGoods getGoodsData(String pID) {
		LienzoWorldObjectDataGoods data = null;
		Iterator<LienzoWorldObjectDataGoods> dataList_Iter = goodsData.iterator();
		while(dataList_Iter.hasNext()) {
			data = dataList_Iter.next();
			if (data.getId().equals(pID)) {
				return data;
			}
		}
		return null;
	}
	
	/**
	 * Appends without checking for an existing id, so a second entry with the same id is never
	 * returned by getGoodsData.
	 */
	public void addGoodsData(LienzoWorldObjectDataGoods pData) {
		goodsData.add(pData);
	}
	
}
