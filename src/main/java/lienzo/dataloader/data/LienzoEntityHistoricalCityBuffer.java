package lienzo.dataloader.data;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Buffered cities
 * 
 * 
 */
public class LienzoEntityHistoricalCityBuffer {

    /**
     * Buffered data list
     */
    private final LinkedList<LienzoEntityHistoricalCity> historicalCities;

    /**
     * Modifiers for functionality
     */
    private final LienzoEntityHistoricalCityModifier histModifiers;

    /**
     * Constructor
     */
    public LienzoEntityHistoricalCityBuffer() {

        this.historicalCities = new LinkedList<LienzoEntityHistoricalCity>();

        this.histModifiers = new LienzoEntityHistoricalCityModifier();
    }

    /**
     * Reading entity from buffer
     * 
     * @param name
     * @return
     */
    public LienzoEntityHistoricalCity getBufferedHistoricalCityData(String name) {

        // create object for data to be read
        LienzoEntityHistoricalCity cityData = null;

        // iterate through worllist
        Iterator<LienzoEntityHistoricalCity> iterator = this.historicalCities.iterator();
        // Linear scan where the first match wins, so a later entry with the same name is never
        // returned. Because equals is called on the stored name, a null argument simply never
        // matches.
        while (iterator.hasNext()) {
            cityData = iterator.next();

            if (cityData.getCityName().equals(name)) {
                return cityData;
            }
        }

        // return null if nothing was found
        return null;
    }

    /**
     * Reading entities from buffer considering environmental type
     * 
     * @param environmentTypeID
     * @return
     */
    public LinkedList<LienzoEntityHistoricalCity> getHistoricalCityDataList(int environmentTypeID) {

        // create empty list
        LinkedList<LienzoEntityHistoricalCity> result = new LinkedList<LienzoEntityHistoricalCity>();

        // create object of type to store
        LienzoEntityHistoricalCity historicalCity = null;

        // iterate through all data
        Iterator<LienzoEntityHistoricalCity> iterator = this.historicalCities.iterator();
        // Keeps insertion order and returns a new list, which is empty rather than null when
        // nothing matches. Changing the result leaves the buffer untouched.
        while (iterator.hasNext()) {

            // read current worl data
            historicalCity = iterator.next();

            // is it of right type?
            if (historicalCity.getFeatures().getEnvironmentType() == environmentTypeID) {

                // save to list
                result.add(historicalCity);
            }
        }

        // return list
        return result;
    }

    /**
     * Get historical cities as list
     * 
     * @return
     */
    public LinkedList<LienzoEntityHistoricalCity> getHistoricalCities() {
        // Returns the live list, not a copy, so changes made through it alter the buffer.
        return this.historicalCities;
    }

    /**
     * Return list of historical cities that are not selectable by user
     * 
     * @return
     */
    public LinkedList<LienzoEntityHistoricalCity> getHistoricalCitiesNotSelectableByPlayer() {
        return this.historicalCities;
    }

    /**
     * Add data to buffer
     * 
     * @param data
     */
    public void addHistoricalCityData(LienzoEntityHistoricalCity data) {
        // Null and duplicate entries are accepted. A duplicate name is shadowed by the earlier
        // entry in name lookup.
        this.historicalCities.add(data);
    }

    /**
     * Get modifiers for historical information
     * 
     * @return
     */
    public LienzoEntityHistoricalCityModifier getHistModifiers() {
        return this.histModifiers;
    }
}
