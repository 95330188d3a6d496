/*
 * Pairs one fixed first name with a growing list of second names. Adds keep order and duplicates,
 * and the getter returns the live list.
 */
package lienzo.dataloader.data;

import java.util.LinkedList;

public class LienzoEntityConquistadorNameCollocation {

	private final String firstName;
	private final LinkedList<String> secondNameList = new LinkedList<String>();


	public LienzoEntityConquistadorNameCollocation(String firstName) {
		this.firstName = firstName;
	}

	public String getFirstName() {
		return firstName;
	}

	public LinkedList<String> getSecondNameList() {
		return secondNameList;
	}

	public void addSecondName(String secondName) {
		secondNameList.add(secondName);
	}
}
