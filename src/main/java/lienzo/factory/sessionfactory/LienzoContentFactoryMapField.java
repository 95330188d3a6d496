/*
 * Builds the map field: a grid of hexagons with screen and minimap positions, then a road. The
 * road runs through five fixed hexagons and on through random hexagons from column 10 on, each
 * time stepping to the nearest remaining one. Consecutive way points are joined by pathfinder
 * paths, each stored as a hexagon chaining and marked as road. Grid generation runs first because
 * the way points are looked up among the hexagons it creates. The progress model is advanced by 14
 * once both steps are done.
 */
package lienzo.factory.sessionfactory;

import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.DefaultBoundedRangeModel;

import lienzo.game.map.LienzoHexagon;
import lienzo.game.map.LienzoMap;
import lienzo.game.map.LienzoVectorD;
import lienzo.game.map.LienzoVectorI;
import lienzo.game.worldobjects.chaining.LienzoHexagonChaining;
import lienzo.main.LienzoDataHandler;
import lienzo.toolkit.LienzoMath;
import lienzo.toolkit.pathfinder.LienzoPathfinder;
import lienzo.toolkit.pathfinder.LienzoPathfinderHexagon;

public class LienzoContentFactoryMapField implements LienzoContentFactoryInterface {

  protected final double minimapDiameter;
  /**
   * Sized so the minimap is about 300 units wide: with 20 columns the radius is 300 / 30 = 10, and
   * the columns step 15 apart.
   */
  protected final double minimapRadius = ((300.0 / (LienzoDataHandler.getMapdata().getHexagonColumns() * 1.5)));

  public LienzoContentFactoryMapField() {
    super();

    this.minimapDiameter = minimapRadius * 2;
  }

  @Override
  public void generateContent(LienzoMap map, DefaultBoundedRangeModel pbModel) {
    generateHexagonGrid(map);
    generateMapSections(map);
    pbModel.setValue(pbModel.getValue() + 14);
  }

  /**
   * Screen centres start at x 200 and step 150 per column; minimap centres start at one radius and
   * step 1.5 radii per column.
   */
  protected void generateHexagonGrid(LienzoMap map) {
    int centerX = 200;
    double minimapX = minimapRadius;

    for (int columnCounter = 1; columnCounter <= LienzoDataHandler.getMapdata().getHexagonColumns(); columnCounter++) {
      calculateColumn(LienzoDataHandler.getMapdata().getHexagonRows(), columnCounter, minimapX, centerX, map.getHexagonList());
      centerX += 150;
      minimapX += minimapRadius + (minimapRadius / 2d);
    }

  }

  /**
   * Adds hexagonCountRows hexagons for one column from top to bottom, with rows numbered from 1.
   * Screen y steps 200 per row and minimap y one diameter per row.
   */
  private void calculateColumn(int hexagonCountRows, int currentColumnID, double minimapX, int centerX, LinkedList<LienzoHexagon> hexagonList) {
    int rowCounter = 1;
    int centerY = calculateY(currentColumnID);
    double minimapY = calculateMinimapY(currentColumnID);

    LienzoVectorI center = null;
    LienzoVectorD minimapCenter = null;
    LienzoHexagon hexagon = null;

    while (rowCounter <= hexagonCountRows) {
      center = new LienzoVectorI(centerX, centerY);
      minimapCenter = new LienzoVectorD(minimapX, minimapY);
      hexagon = new LienzoHexagon(center, minimapCenter, minimapRadius, currentColumnID, rowCounter);

      centerY += 200;
      minimapY += minimapDiameter;

      rowCounter++;
      hexagonList.add(hexagon);
    }

  }

  /**
   * Column 1 starts at y 100 and column 2 at 200, which is half of the 200 row step.
   */
  private int calculateY(int currentColumnID) {

    // even columns are shifted down by half a hexagon
    if (currentColumnID % 2 == 0) {
      return 200;
    }

    return 100;
  }

  /**
   * The minimap counterpart of calculateY: odd columns start one radius down and even columns one
   * diameter down, again half a row lower.
   */
  private double calculateMinimapY(double currentColumnID) {

    if (currentColumnID % 2 == 0) {
      return minimapDiameter;
    }

    return minimapRadius;
  }

  /**
   * The fixed way points are fetched before the random ones are appended, so the road starts from
   * the same five hexagons every time.
   */
  protected void generateMapSections(LienzoMap map) {
    LinkedList<LienzoHexagon> mainArea = prepareMainArea(map);
    LinkedList<LienzoHexagon> roadWayPoints = prepareRoadWayPoints(map);

    addRandomWayPoints(mainArea, roadWayPoints);
    prepareRoad(map, roadWayPoints);
  }

  private LinkedList<LienzoHexagon> prepareMainArea(LienzoMap map) {
    LinkedList<LienzoHexagon> mainArea = new LinkedList<LienzoHexagon>();
    LienzoHexagon hexagon = null;

    // Main Area: all hexagons from column 10 on
    for (Iterator<LienzoHexagon> iterator = map.getHexagonList().iterator(); iterator.hasNext();) {
      hexagon = iterator.next();
      if (hexagon.getColumnID() >= 10) {
        mainArea.add(hexagon);
      }
    }
    return mainArea;
  }

  private LinkedList<LienzoHexagon> prepareRoadWayPoints(LienzoMap map) {
    LinkedList<LienzoHexagon> wayPointList = new LinkedList<LienzoHexagon>();

    // The road starts at the Quahuquechollan hexagon, then passes fixed hexagons in columns 2, 6,
    // 6 and 8. Rows use integer division: with 16 rows, 16 / 3 * 2 is 5 * 2 = 10, so the last two
    // are row 10 of column 6 and row 11 of column 8.
    wayPointList.add(map.getHexagon(map.getQuahuquechollanColumn(), map.getQuahuquechollanRow()));
    wayPointList.add(map.getHexagon(2, 1));
    wayPointList.add(map.getHexagon(6, 1));
    wayPointList.add(map.getHexagon(6, LienzoDataHandler.getMapdata().getHexagonRows() / 3 * 2));
    wayPointList.add(map.getHexagon(8, LienzoDataHandler.getMapdata().getHexagonRows() / 3 * 2 + 1));

    return wayPointList;
  }

  private void addRandomWayPoints(LinkedList<LienzoHexagon> mainArea, LinkedList<LienzoHexagon> wayPointList) {
    LinkedList<LienzoHexagon> mainAreaWayPointList = new LinkedList<LienzoHexagon>();
    LienzoHexagon hexagon = null;

    // prepare random wayPoints and put them in mainAreaWayPointsList per distance -> nearest to far
    int radomWaypointsCount = LienzoDataHandler.getMapdata().getRoadWayPoints();
    // Picks up to getRoadWayPoints hexagons without repeats, since each pick is removed from
    // mainArea; fewer are picked if the area runs out.
    for (int counter = 0; counter < radomWaypointsCount && mainArea.size() >= 1; counter++) {
      hexagon = mainArea.get(LienzoMath.getValueBetween(0, mainArea.size() - 1));
      mainAreaWayPointList.add(hexagon);
      mainArea.remove(hexagon);
    }

    // Ordering starts from the last fixed way point, so the road continues from column 8 into the
    // main area.
    sortMainAreaWayPointList(mainAreaWayPointList, wayPointList, wayPointList.getLast());
  }

  /**
   * Nearest-neighbour order: each step appends the remaining hexagon closest to the one appended
   * before. It ends when getNearestSettlementHexagon returns null for an empty list.
   */
  private void sortMainAreaWayPointList(LinkedList<LienzoHexagon> mainAreaWayPointList, LinkedList<LienzoHexagon> wayPointList, LienzoHexagon startHexagon) {
    LienzoHexagon hexagon = getNearestSettlementHexagon(mainAreaWayPointList, startHexagon);

    while (hexagon != null) {
      wayPointList.add(hexagon);
      hexagon = getNearestSettlementHexagon(mainAreaWayPointList, hexagon);
    }
  }

  /**
   * Compares distances between screen centres; on a tie the earlier hexagon is kept because the
   * test is strictly less. The winner is removed from the list, and null is returned when the list
   * is empty.
   */
  private LienzoHexagon getNearestSettlementHexagon(LinkedList<LienzoHexagon> wayPointList, LienzoHexagon currentHexagon) {
    LienzoHexagon nearestSettlementHexagon = null;

    LienzoHexagon hexagon = null;

    for (Iterator<LienzoHexagon> iterator = wayPointList.iterator(); iterator.hasNext();) {
      hexagon = iterator.next();

      // comparing distance from calling hexagon to experimental hexagon and nearest hexagon

      if (nearestSettlementHexagon == null || LienzoMath.calculateDistance(hexagon.getCenter(), currentHexagon.getCenter()) < LienzoMath.calculateDistance(nearestSettlementHexagon.getCenter(), currentHexagon.getCenter())) {
        nearestSettlementHexagon = hexagon;
      }
    }
    wayPointList.remove(nearestSettlementHexagon);

    return nearestSettlementHexagon;
  }

  private void prepareRoad(LienzoMap map, LinkedList<LienzoHexagon> roadWayPoints) {
    LienzoPathfinder pathfinder = new LienzoPathfinder(map.getHexagonList());
    LinkedList<LienzoPathfinderHexagon> path = null;
    LienzoHexagon current = null;
    LienzoHexagon last = null;

    // Joins each way point to the one before it, so n way points give n-1 paths and n-1 chainings
    // of type 1.
    for (Iterator<LienzoHexagon> iterator = roadWayPoints.iterator(); iterator.hasNext();) {
      current = iterator.next();
      if (last != null) {
        path = pathfinder.findPaht(last, current);
        map.getHexagonChainingList().add(new LienzoHexagonChaining(1, path));
        prepareStartArea(path, map);
      }
      last = current;
    }

  }

  /**
   * Marks the child hexagon of each path entry as road. Null children are skipped, and hexagons
   * already in the road list, such as where paths meet, are not added again.
   */
  private void prepareStartArea(LinkedList<LienzoPathfinderHexagon> path, LienzoMap map) {
    LienzoHexagon hexagon = null;
    
    for (Iterator<LienzoPathfinderHexagon> iterator = path.iterator(); iterator.hasNext();) {
      hexagon = iterator.next().getChild();
      
      if (hexagon != null && !map.getRoadList().contains(hexagon)) {
        hexagon.setHasRoad(true);
        map.getRoadList().add(hexagon);
      }
    }
  }

  @Override
  public String getDescription() {
    return "/generate_map/";
  }

}
