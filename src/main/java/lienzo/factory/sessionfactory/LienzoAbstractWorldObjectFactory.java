/*
 * Places world objects on random hexagons. generateWorldObjects takes the hexagons that
 * LienzoHexagonSeeker.seekHexagonList returns for 0, then repeatedly picks one at random, asks the
 * subclass for an object and adds it to that hexagon. Subclasses set the per-type limit and build
 * the objects.
 */
package lienzo.factory.sessionfactory;

import java.util.LinkedList;

import lienzo.game.map.LienzoHexagon;
import lienzo.game.map.tools.LienzoHexagonSeeker;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.toolkit.LienzoMath;

public abstract class LienzoAbstractWorldObjectFactory implements LienzoContentFactoryInterface {

  protected void generateWorldObjects(int worldObjectTypeID, LinkedList<LienzoHexagon> hexagonList) {
    LinkedList<LienzoHexagon> worldObjectFreeHexagonList = LienzoHexagonSeeker.seekHexagonList(0, hexagonList);
    LienzoHexagon hexagon = null;
    LienzoWorldObject worldObject = null;
    int maxWorldObjectBuildCounter = getMaxWorldObjectBuildCounter(worldObjectTypeID);
    int worldObjectBuildCounter = 0;

    // Stops when the limit from getMaxWorldObjectBuildCounter is reached or the candidate list
    // runs out; a limit of 0 places nothing.
    while (worldObjectFreeHexagonList.size() >= 1 && worldObjectBuildCounter < maxWorldObjectBuildCounter) {
      hexagon = getRandomHexagon(worldObjectFreeHexagonList);
      worldObject = generateWorldObject(worldObjectTypeID, worldObjectFreeHexagonList, hexagon);
      hexagon.addWorldObject(worldObject);
      worldObjectFreeHexagonList.remove(hexagon);
      worldObjectBuildCounter++;
    }

  }

  protected abstract int getMaxWorldObjectBuildCounter(int worldObjectTypeID);

  protected abstract LienzoWorldObject generateWorldObject(int worldObjectTypeID, LinkedList<LienzoHexagon> hexagonList, LienzoHexagon currentHexagon);

  /**
   * Removes the chosen entry from the list passed in, so the caller's list shrinks by one per
   * pick.
   */
  protected LienzoHexagon getRandomHexagon(LinkedList<LienzoHexagon> worldObjectFreeHexagonList) {
    int randomHexagonID = LienzoMath.getValueBetween(0, worldObjectFreeHexagonList.size() - 1);
    LienzoHexagon result = worldObjectFreeHexagonList.get(randomHexagonID);
    worldObjectFreeHexagonList.remove(result);

    return result;
  }

}
