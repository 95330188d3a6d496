package lienzo.dataloader.data;

import java.awt.image.BufferedImage;

import lienzo.toolkit.LienzoMath;

import org.jdom2.Element;

/**
 * States for counts of objects
 * may be 1, 2, 3
 * 
 * 
 */
public class LienzoEntityMapFactoryWorldObjectData {

    // LOW COUNT
    public static final int COUNT_LITTLE = 1;

    // MEDIUM COUNT
    public static final int COUNT_NORMAL = 2;

    // HIGH COUNT
    public static final int COUNT_MUCH = 3;

    /**
     * Identifier for this map factory
     */
    protected final String identifier;

    /**
     * Lower limit for worldobjects
     */
    protected final int littleMin;

    /**
     * Upper limit of worldobject
     */
    protected final int littleMax;

    /**
     * Lower value for normal
     */
    protected final int normalMin;

    /**
     * Upper value for normal
     */
    protected final int normalMax;

    /**
     * lower value for most
     */
    protected final int muchMin;

    /**
     * Upper value for most
     */
    protected final int muchMax;

    /**
     * Image
     */
    protected final BufferedImage image;

    /**
     * Constructor
     * 
     * @param resource
     * @param image
     */
    public LienzoEntityMapFactoryWorldObjectData(Element resource, BufferedImage image) {

        // keep identifier
        this.identifier = resource.getName();

        // read count ranges from child elements
        this.littleMin = this.getValue(resource, "littleMin");
        // Each bound comes from a child element named like the field, for example littleMin. A
        // missing or unreadable child gives 0, so an element with no children yields six zeros.
        // The identifier is the element's own name, not an attribute.
        this.littleMax = this.getValue(resource, "littleMax");
        this.normalMin = this.getValue(resource, "normalMin");
        this.normalMax = this.getValue(resource, "normalMax");
        this.muchMin = this.getValue(resource, "muchMin");
        this.muchMax = this.getValue(resource, "muchMax");

        // keep image
        this.image = image;
    }

    /**
     * Get integer value of child element, 0 if it cannot be read
     * 
     * @param resource
     * @param attribute
     */
    private int getValue(Element resource, String attribute) {

        // result
        int result = 0;

        try {
            // getChild returns null for a missing child, and the resulting NullPointerException is
            // caught like a parse error. Integer.valueOf does not trim, so text " 3 " gives 0
            // rather than 3.
            result = Integer.valueOf(resource.getChild(attribute).getValue());
        } catch (Exception err) {
            result = 0;
        }

        return result;
    }

    /**
     * Get identifier
     * 
     * @return
     */
    public String getIdentifier() {
        return this.identifier;
    }

    /**
     * Get count result for id
     * 
     * @param countID
     * @return
     */
    public int getValue(int countID) {
        
        // select
        switch (countID) {

            // The ids follow the COUNT_ constants 1 to 3. Any other id, including 0, returns 0
            // without touching the ranges.
            case COUNT_LITTLE:
                return this.getLittleValue();
            case COUNT_NORMAL:
                return this.getNormalValue();
            case COUNT_MUCH:
                return this.getMuchValue();

            default:
                return 0;
        }
    }

    /**
     * Get little value between
     * 
     * @return
     */
    public int getLittleValue() {
        // The bounds are passed in min, max order. Nothing here checks that min is not above max.
        return LienzoMath.getValueBetween(this.littleMin, this.littleMax);
    }

    /**
     * Get normal value between
     * 
     * @return
     */
    public int getNormalValue() {
        return LienzoMath.getValueBetween(this.normalMin, this.normalMax);
    }

    /**
     * Get much value between
     * 
     * @return
     */
    public int getMuchValue() {
        return LienzoMath.getValueBetween(this.muchMin, this.muchMax);
    }

    /**
     * Get image
     * 
     * @return
     */
    public BufferedImage getImage() {
        return this.image;
    }
}
