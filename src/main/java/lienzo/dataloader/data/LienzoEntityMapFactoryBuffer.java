package lienzo.dataloader.data;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Factory buffer
 * 
 * 
 */
public class LienzoEntityMapFactoryBuffer {

    /**
     * List of worldobject data
     */
    private final LinkedList<LienzoEntityMapFactoryWorldObjectData> mapFactoryWorldObjectDataList;

    /**
     * Map Data
     */
    private final LienzoEntityMapFactoryMapData mapData;

    /**
     * Player Starting Data
     */
    private final LienzoEntityMapFactoryPlayerStartingData playerStartingdata;

    /**
     * Constructor
     */
    public LienzoEntityMapFactoryBuffer() {

        // object of data to be buffered
        this.mapFactoryWorldObjectDataList = new LinkedList<LienzoEntityMapFactoryWorldObjectData>();

        // other objects
        this.mapData = new LienzoEntityMapFactoryMapData();
        // Map data and player starting data exist from construction on, so their getters never
        // return null. Loaders fill them through setters.
        this.playerStartingdata = new LienzoEntityMapFactoryPlayerStartingData();
    }

    /**
     * Get map factory data for worldobject
     * 
     * @param identifierForWorldObject
     * @return
     */
    public LienzoEntityMapFactoryWorldObjectData getMapFactoryWorldObjectData(String identifierForWorldObject) {

        // create data object
        LienzoEntityMapFactoryWorldObjectData data = null;

        // iterate through all data
        Iterator<LienzoEntityMapFactoryWorldObjectData> iterator = this.mapFactoryWorldObjectDataList.iterator();
        while (iterator.hasNext()) {

            // get data
            data = iterator.next();

            // Both sides are trimmed here, so surrounding spaces on either side do not matter. A
            // null argument throws NullPointerException on trim. The first match wins, and null is
            // returned when none matches.
            if (data.getIdentifier().trim().equals(identifierForWorldObject.trim())) {
                return data;
            }
        }

        // nothing
        return null;
    }

    /**
     * Add map object data for world object
     * 
     * @param mapFactoryData
     */
    public void addMapFactoryWorldObjectData(LienzoEntityMapFactoryWorldObjectData mapFactoryData) {
        // Duplicate identifiers are accepted, but lookup only ever returns the first one.
        this.mapFactoryWorldObjectDataList.add(mapFactoryData);
    }

    /**
     * Get list of map factory worldobjects
     * 
     * @return
     */
    public LinkedList<LienzoEntityMapFactoryWorldObjectData> getMapFactoryWorldObjectDataList() {
        // Returns the live list, not a copy, so changes through it alter the buffer.
        return this.mapFactoryWorldObjectDataList;
    }

    /**
     * Get Map Factory Data
     * 
     * @return
     */
    public LienzoEntityMapFactoryMapData getMapData() {
        return this.mapData;
    }

    /**
     * Get player starting data object
     * 
     * @return
     */
    public LienzoEntityMapFactoryPlayerStartingData getPlayerStartingdata() {
        return this.playerStartingdata;
    }
}
