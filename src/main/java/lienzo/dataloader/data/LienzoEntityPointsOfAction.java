package lienzo.dataloader.data;

/**
 * Points of action for an entity
 * 
 * 
 */
public class LienzoEntityPointsOfAction {

    /**
     * Identifier
     */
    private final String identifier;

    /**
     * Count of action points
     */
    private int pointsOfAction = 0;

    /**
     * Constructor for basic data
     * 
     * @param identifierForEntity
     */
    public LienzoEntityPointsOfAction(String identifierForEntity) {

        // keep basic data
        this.identifier = identifierForEntity;
    }

    /**
     * Get point of action
     * 
     * @return
     */
    public int getPointsOfAction() {
        // The count starts at 0 until set. The identifier is fixed, but the count can be changed
        // on the same instance after loading.
        return this.pointsOfAction;
    }

    /**
     * Set points of action
     * 
     * @param pointsOfAction
     */
    public void setPointsOfAction(int pointsOfAction) {
        this.pointsOfAction = pointsOfAction;
    }

    /**
     * Get identifier
     * 
     * @return
     */
    public String getIdentifier() {
        return this.identifier;
    }
}
