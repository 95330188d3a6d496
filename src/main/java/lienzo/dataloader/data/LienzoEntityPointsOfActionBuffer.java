package lienzo.dataloader.data;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Buffer of POA values
 * 
 * 
 */
public class LienzoEntityPointsOfActionBuffer {

    /**
     * Buffered action points for read
     */
    private final LinkedList<LienzoEntityPointsOfAction> pointsOfActions;

    /**
     * Storing maximum of points of action
     */
    private int maxPointsOfAction = 0;

    /**
     * Constructor
     */
    public LienzoEntityPointsOfActionBuffer() {

        // create list
        this.pointsOfActions = new LinkedList<LienzoEntityPointsOfAction>();
    }

    /**
     * Add POA data
     * 
     * @param poaData
     */
    public void addPointsOfAction(LienzoEntityPointsOfAction poaData) {
        this.pointsOfActions.add(poaData);
    }

    /**
     * Get buffered POA data
     * 
     * @return
     */
    public LienzoEntityPointsOfAction getBufferedPointsOfAction(String identifier) {

        // null object
        LienzoEntityPointsOfAction pointsOfAction = null;

        // iterate through all data
        Iterator<LienzoEntityPointsOfAction> iterator = this.pointsOfActions.iterator();
        while (iterator.hasNext()) {

            // get next from iterator
            pointsOfAction = iterator.next();

            // match?
            if (pointsOfAction.getIdentifier().trim().equals(identifier)) {
                // Only the stored identifier is trimmed, so the argument must arrive without
                // surrounding spaces. The first match wins, and null is returned when none
                // matches.
                return pointsOfAction;
            }
        }

        // return null
        return null;
    }

    /**
     * Get POA data
     * 
     * @return
     */
    public LinkedList<LienzoEntityPointsOfAction> getPointsOfActions() {
        // Returns the live list, not a copy, so changes through it alter the buffer.
        return this.pointsOfActions;
    }

    /**
     * Set maximum point of action
     * 
     * @param maxPOA
     */
    public void setMaxPointsOfAction(int maxPOA) {
        // The maximum is stored separately from the entries, starting at 0. It is neither derived
        // from them nor checked against them.
        this.maxPointsOfAction = maxPOA;
    }

    /**
     * Return maxiumum POA
     * 
     * @return
     */
    public int getMaxPointsOfAction() {
        return this.maxPointsOfAction;
    }
}
