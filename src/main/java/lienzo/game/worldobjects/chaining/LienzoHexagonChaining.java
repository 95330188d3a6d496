/*
 * Turns a pathfinder path into a typed chain of bands. Each path hexagon becomes one
 * LienzoChainig, kept in path order, next to an int type taken from the constants below. More
 * bands can be appended later with addHexagon.
 */
package lienzo.game.worldobjects.chaining;

import java.util.Iterator;
import java.util.LinkedList;

import lienzo.toolkit.pathfinder.LienzoPathfinderHexagon;

public class LienzoHexagonChaining{
	
	/**
	 * type of chaining informations, defines the chainging informations
	 */
	public static final int HEXAGON_CHAINING_TYPE_ROAD = 1;
	public static final int HEXAGON_CHAINING_TYPE_RIVER = 2;
	public static final int HEXAGON_CHAINING_TYPE_RIDGE = 3;

	private final LinkedList<LienzoChainig> chainingList;
	/**
	 * Any int is accepted here; it is not checked against the three type constants.
	 */
	private final int chainingType;
	
	public LienzoHexagonChaining(
			final int chainingType,
			final LinkedList<LienzoPathfinderHexagon> path){
		this.chainingType = chainingType;
		this.chainingList = this.prepareChaining(path);
	}

	/**
	 * creates linked list with a chaining for each path hexagon
	 * 
	 * @param path
	 */
	private LinkedList<LienzoChainig> prepareChaining(
			final LinkedList<LienzoPathfinderHexagon> path){
		final LinkedList<LienzoChainig> chainingList = new LinkedList<LienzoChainig>();
		final Iterator<LienzoPathfinderHexagon> iterator = path.iterator();
		while(iterator.hasNext()){
			chainingList.add(new LienzoChainig(iterator.next()));
		}
		return chainingList;
	}

	public int getChainingType() {
		return this.chainingType;
	}

	public void addHexagon(
			final LienzoChainig hexagon){
		this.chainingList.add(hexagon);
	}

	/**
	 * Returns the stored list itself, so changes made by callers change this chain.
	 */
	public LinkedList<LienzoChainig> getHexagonList(){
		return this.chainingList;
	}

}
