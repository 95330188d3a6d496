/*
 * Builds a random conquistador name from the loaded name buffer. A first name is drawn, then
 * second names are drawn until one is not forbidden for that first name by the buffer's
 * collocation list. Each generateConquistadorName call creates a new factory and so returns a new
 * name object. The constructor is private, so only these static methods create instances.
 */
package lienzo.factory.sessionfactory;

import java.util.Iterator;
import java.util.LinkedList;

import lienzo.dataloader.data.LienzoEntityConquistadorName;
import lienzo.dataloader.data.LienzoEntityConquistadorNameBuffer;
import lienzo.dataloader.data.LienzoEntityConquistadorNameCollocation;
import lienzo.main.LienzoDataHandler;

public class LienzoConquistadorNameFactory {

  private final LienzoEntityConquistadorName conquistadorName;
  
  private LienzoConquistadorNameFactory() {
    conquistadorName = new LienzoEntityConquistadorName();
  }
  
  public static LienzoEntityConquistadorName generateConquistadorName() {
    // Uses the shared buffer in LienzoDataHandler.dataBuffer, which must already be filled when
    // this runs.
    return generateConquistadorName(LienzoDataHandler.dataBuffer.getConquistadorNameBuffer());
  }
  
  public static LienzoEntityConquistadorName generateConquistadorName(LienzoEntityConquistadorNameBuffer conquistadorNameBuffer) {
    LienzoConquistadorNameFactory factory = new LienzoConquistadorNameFactory();
    String firstName = factory.chooseFirstName(conquistadorNameBuffer.getConquistadorFirstNamelist());
    String secondName = factory.chooseSecondName(conquistadorNameBuffer, firstName);

    factory.conquistadorName.setFirstName(firstName);
    factory.conquistadorName.setSecondName(secondName);
    
    return factory.conquistadorName;
  }

  /**
   * Math.random() stays below 1, so the index runs from 0 to size-1; with 4 names a draw of 0.9
   * gives 3.6, truncated to 3. An empty list makes get throw.
   */
  private String chooseFirstName(LinkedList<String> firstNameList) {
    // choose random from first name list
    int index = (int) (Math.random() * firstNameList.size());

    return firstNameList.get(index);
  }

  private String chooseSecondName(LienzoEntityConquistadorNameBuffer buffer, String firstName) {
    LinkedList<String> forbiddenSecondNames = loadForbiddenCollocations(buffer, firstName);
    // This first draw is kept only when no collocation exists for the first name; otherwise the
    // loop replaces it.
    int index = (int) (Math.random() * buffer.getConquistadorSecondNamelist().size());
    String secondName = "";

    // With a collocation list, draws repeat until isCollocationForbidden returns false for the
    // drawn name.
    if (forbiddenSecondNames != null) {
      // compare to forbidden names
      do {
        // choose random from second name list
        index = (int) (Math.random() * buffer.getConquistadorSecondNamelist().size());
        secondName = buffer.getConquistadorSecondNamelist().get(index);
      } while (isCollocationForbidden(forbiddenSecondNames, secondName));
    } else {
      secondName = buffer.getConquistadorSecondNamelist().get(index);
    }

    return secondName;
  }

  /**
   * Returns the second-name list of the first collocation whose first name equals the given one
   * after trimming both sides, compared case-sensitively. Returns null when none matches.
   */
  private LinkedList<String> loadForbiddenCollocations(LienzoEntityConquistadorNameBuffer buffer, String firstName) {
    // is there a conflict?
    LienzoEntityConquistadorNameCollocation forbiddenCollocation = null;

    Iterator<LienzoEntityConquistadorNameCollocation> iterator = buffer.getConquistadorNameCollocationList().iterator();

    while (iterator.hasNext()) {
      forbiddenCollocation = iterator.next();
      if (forbiddenCollocation.getFirstName().trim().equals(firstName.trim())) {
        return forbiddenCollocation.getSecondNameList();
      } else {
        forbiddenCollocation = null;
      }
    }
    return null;
  }

  /**
   * Compares trimmed values, so " Ruiz" and "Ruiz" count as the same name.
   */
  private boolean isCollocationForbidden(LinkedList<String> forbiddenSecondNames, String secondName) {
    for (Iterator<String> iterator = forbiddenSecondNames.iterator(); iterator.hasNext();) {
      if (secondName.trim().equals(iterator.next().trim())) {
        return true;
      }
    }
    return false;
  }

}
