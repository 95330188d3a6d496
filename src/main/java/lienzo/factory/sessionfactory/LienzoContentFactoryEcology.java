/*
 * Places ecological objects on the map in a fixed order. Forests, mountains and lakes go on
 * hexagons from map.getRoadNeighbouringList(true, false); rivers and hills go on road hexagons.
 * The per-type limits are read once in the constructor from map factory data, at the level the
 * presetting selects. generateContent advances the progress model by 14 in total: five steps of 2
 * and a last step of 4.
 */
package lienzo.factory.sessionfactory;

import java.util.LinkedList;

import javax.swing.DefaultBoundedRangeModel;

import lienzo.game.map.LienzoHexagon;
import lienzo.game.map.LienzoMap;
import lienzo.game.worldobjects.LienzoEcologicalObject;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.main.LienzoDataHandler;

public class LienzoContentFactoryEcology extends LienzoAbstractWorldObjectFactory {

  protected final int treeCount;
  protected final int mountainCount;
  protected final int riverCount;
  protected final int lakeCount;
  protected final int hillCount;

  public LienzoContentFactoryEcology(LienzoEntitySessionFactoryPresetting presetting) {
    super();

    // maximum number of each ecological object type, depending on the selected presetting
    this.treeCount = LienzoDataHandler.getMapFactoryData("forest").getValue(presetting.getForestCountID());
    this.mountainCount = LienzoDataHandler.getMapFactoryData("mountain").getValue(presetting.getMountainCountID());
    this.riverCount = LienzoDataHandler.getMapFactoryData("river").getValue(presetting.getRiverCountID());
    this.lakeCount = LienzoDataHandler.getMapFactoryData("lake").getValue(presetting.getLakeCountID());
    this.hillCount = LienzoDataHandler.getMapFactoryData("hill").getValue(presetting.getHillCountID());
  }

  @Override
  public void generateContent(LienzoMap map, DefaultBoundedRangeModel pbModel) {
    pbModel.setValue(pbModel.getValue() + 2);
    super.generateWorldObjects(1, map.getRoadNeighbouringList(true, false));
    pbModel.setValue(pbModel.getValue() + 2);
    super.generateWorldObjects(2, map.getRoadNeighbouringList(true, false));
    pbModel.setValue(pbModel.getValue() + 2);
    super.generateWorldObjects(5, map.getRoadNeighbouringList(true, false));
    pbModel.setValue(pbModel.getValue() + 2);
    // Rivers (type 13) and hills (type 4) draw from the road list instead of the road-neighbouring
    // list.
    super.generateWorldObjects(13, map.getRoadList());
    pbModel.setValue(pbModel.getValue() + 2);
    super.generateWorldObjects(4, map.getRoadList());
    pbModel.setValue(pbModel.getValue() + 4);
  }

  @Override
  protected int getMaxWorldObjectBuildCounter(int worldObjectTypeID) {

    // Maps the type IDs used in generateContent to their limits: 1 forest, 2 mountain, 4 hill, 5
    // lake, 13 river. Any other ID gets 0, so generateWorldObjects builds nothing for it.
    switch (worldObjectTypeID) {
      case 1:
        return treeCount;
      case 2:
        return mountainCount;
      case 4:
        return hillCount;
      case 5:
        return lakeCount;
      case 13:
        return riverCount;
      default:
        return 0;
    }

  }

  @Override
  protected LienzoWorldObject generateWorldObject(int worldObjectTypeID, LinkedList<LienzoHexagon> hexagonList, LienzoHexagon currentHexagon) {
    // The hexagon list and current hexagon are not used; the object depends only on its type ID.
    return new LienzoEcologicalObject(worldObjectTypeID);
  }

  /**
   * @return description
   */
  @Override
  public String getDescription() {
    // The text is looked up by key in the UI descriptions.
    return LienzoDataHandler.getUIDescriptionPlain("ui_session_factory_generate_ecology");
  }

}
