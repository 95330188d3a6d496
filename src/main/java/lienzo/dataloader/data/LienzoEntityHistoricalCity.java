package lienzo.dataloader.data;

import lienzo.game.worldobjects.settlement.LienzoCityFeatures;
import lienzo.main.LienzoDataHandler;

/**
 * City data
 * 
 * 
 */
public class LienzoEntityHistoricalCity {

    /**
     * Translation
     */
    private final String translation;

    /**
     * Features
     */
    private final LienzoCityFeatures cityFeatures;

    /**
     * Filename for image
     */
    private final String cityName;

    /**
     * Base morale
     */
    private final int baseMoral;

    /**
     * Constructor
     * 
     * @param filename
     * @param features
     * @param translation
     * @param moral
     */
    public LienzoEntityHistoricalCity(String filename, LienzoCityFeatures features, String translation, int moral) {

        // The filename also serves as the city name. Buffer lookups match on it, and it is the
        // suffix of the texture identifier, so all three must agree.
        this.cityName = filename;
        this.cityFeatures = features;
        this.translation = translation;
        this.baseMoral = moral;
    }

    /**
     * Constructor
     * 
     * @param filename
     * @param production
     * @param people
     * @param animal
     * @param enviroment
     * @param plant
     * @param translation
     * @param moral
     */
    public LienzoEntityHistoricalCity(String filename, int production, int people, int animal, int enviroment, int plant, String translation, int moral) {
        this.cityName = filename;
        // This constructor builds a new features object from the five raw values. The other
        // constructor stores the passed features object as given.
        this.cityFeatures = new LienzoCityFeatures(production, people, animal, enviroment, plant);
        this.baseMoral = moral;
        this.translation = translation;
    }

    /**
     * Get usual translation of the city
     * 
     * @return
     */
    public String getTranslation() {
        return this.translation;
    }

    /**
     * Get City features
     * 
     * @return
     */
    public LienzoCityFeatures getFeatures() {
        return this.cityFeatures;
    }

    /**
     * Get image identifier in buffer
     * 
     * @return
     */
    public String getImageIdentifier() {

        // The identifier is "city" followed by the name with no separator. For example, the name
        // "Cholula" gives "cityCholula". Textures must be registered under this same form.
        StringBuilder sbIdentifier = new StringBuilder("city");
        sbIdentifier.append(this.cityName);

        return sbIdentifier.toString();
    }

    /**
     * Get city name
     * 
     * @return
     */
    public String getCityName() {
        return this.cityName;
    }

    /**
     * Get base moral value for city
     * this value does not change due to castilian movements
     * 
     * @return
     */
    public int getBaseMoral() {
        return this.baseMoral;
    }

    /**
     * Get image of this city
     * 
     * @return
     */
    public LienzoBufferedTexture getImage() {
        // The identifier is rebuilt and looked up in the global texture buffer on every call.
        // Nothing is cached on the city.
        return LienzoDataHandler.dataBuffer.getTextureBuffer().getTexture(this.getImageIdentifier());
    }
}
