/*
 * Collects conquistador first names, second names and name pairings in three separate lists. Each
 * add appends, keeping order and duplicates. Nothing links the lists, so a first name may be in
 * one list and missing from another. Getters return the live lists, so callers can change them.
 */
package lienzo.dataloader.data;

import java.util.LinkedList;

public class LienzoEntityConquistadorNameBuffer {

	private final LinkedList<String> conquistadorFirstNamelist = new LinkedList<String>();
	private final LinkedList<String> conquistadorSecondNamelist = new LinkedList<String>();
	/**
	 * Each entry pairs one first name with its own list of second names.
	 */
	private final LinkedList<LienzoEntityConquistadorNameCollocation> conquistadorNameCollocationList = new LinkedList<LienzoEntityConquistadorNameCollocation>();

	public LinkedList<LienzoEntityConquistadorNameCollocation> getConquistadorNameCollocationList() {
		return conquistadorNameCollocationList;
	}

	public void addConquistadorNameCollocation(LienzoEntityConquistadorNameCollocation conquistadorNameCollocation) {
		conquistadorNameCollocationList.add(conquistadorNameCollocation);
	}

	public LinkedList<String> getConquistadorFirstNamelist() {
		return conquistadorFirstNamelist;
	}

	public void addConquistadorFirstName(String conquistadorFirstName) {
		conquistadorFirstNamelist.add(conquistadorFirstName);
	}

	public LinkedList<String> getConquistadorSecondNamelist() {
		return conquistadorSecondNamelist;
	}

	public void addConquistadorSecondName(String conquistadorSecondName) {
		conquistadorSecondNamelist.add(conquistadorSecondName);
	}
}
