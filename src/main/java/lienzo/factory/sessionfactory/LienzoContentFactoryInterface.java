/*
 * Contract for a map content step: fill the given map, advance the progress model, and describe
 * the step.
 */
package lienzo.factory.sessionfactory;

import javax.swing.DefaultBoundedRangeModel;

import lienzo.game.map.LienzoMap;

public interface LienzoContentFactoryInterface {

  public void generateContent(LienzoMap map, DefaultBoundedRangeModel pbModel);
  
  public String getDescription();
  
}
