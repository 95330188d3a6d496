/*
 * Reads the city definition XML once, when the loader is constructed, and turns it into a buffer
 * of historical cities plus one shared set of modifiers. loadBuffer first copies the numeric
 * entries under modifiers into the buffer's modifier object. It then walks the city elements under
 * cities and builds one entity per element from its de translation, name, base moral and a set of
 * numeric feature codes. Only after both steps is the filled buffer handed to the shared data
 * buffer.
 */
package lienzo.dataloader.manager;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import lienzo.dataloader.data.LienzoDataBuffer;
import lienzo.dataloader.data.LienzoEntityHistoricalCity;
import lienzo.dataloader.data.LienzoEntityHistoricalCityBuffer;
import lienzo.dataloader.data.LienzoEntityHistoricalCityModifier;
import lienzo.game.worldobjects.settlement.LienzoCityFeatures;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;

/**
 * Loads all Cities of history with its properties.
 *
 */
public class LienzoLoadHistoricalCities implements LienzoBufferLoaderInterface {

    public static final String ELEMENT_NAME_CITY = "city";

    /**
     * Filled in place by both load steps; the modifier object is taken from it rather than created
     * here.
     */
    private final LienzoEntityHistoricalCityBuffer historicalCitiesBuffer = new LienzoEntityHistoricalCityBuffer();
    /**
     * Parsed during construction, after historicalCitiesBuffer because field initialisers run in
     * order; it holds null when parsing fails, since loadRoot prints the error instead of
     * throwing.
     */
    private final Element cityDefinitionRoot = this.loadRoot("res/data/city_character.xml");

    /**
     * Parses the file at the relative path with SAXBuilder and returns its root element, or null
     * after printing a parse or read error.
     */
    private Element loadRoot(final String path) {
        Document doc;
        Element root = null;
        try {
            doc = new SAXBuilder().build(path);
            root = doc.getRootElement(); // root element of xml
        } catch (JDOMException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return root;
    }

    /* (non-Javadoc)
     * @see lienzo.dataloader.manager.LienzoBufferLoaderInterface#loadBuffer(lienzo.dataloader.data.LienzoDataBuffer)
     */
    @Override
    public void loadBuffer(final LienzoDataBuffer buffer) {
        this.loadHistModifiers();
        this.loadHistCities();
        // Published last, so the shared buffer receives it with both modifiers and cities filled.
        buffer.setHistoricalCityBuffer(this.historicalCitiesBuffer);
    }

    /**
     * Needs a modifiers child under the root; each of the seven entries goes through valueOf, so a
     * missing or non-numeric entry sets that modifier to 0 rather than leaving it unchanged.
     */
    protected void loadHistModifiers() {
        final Element modifierElement = this.cityDefinitionRoot.getChild("modifiers");
        final LienzoEntityHistoricalCityModifier modifier = this.historicalCitiesBuffer.getHistModifiers();

        modifier.setSuppliesIncrease(this.valueOf(modifierElement.getChild("suppliesIncrease")));
        modifier.setEquipmentIncrease(this.valueOf(modifierElement.getChild("equipmentIncrease")));
        modifier.setValuablesIncrease(this.valueOf(modifierElement.getChild("valuablesIncrease")));
        modifier.setInhabitantIncreaseMerchant(this.valueOf(modifierElement.getChild("inhabitantIncreaseMerchant")));
        modifier.setInhabitantIncreaseTroop(this.valueOf(modifierElement.getChild("inhabitantIncreaseTroop")));
        modifier.setInhabitantIncreaseRich(this.valueOf(modifierElement.getChild("inhabitantIncreaseRich")));
        modifier.setMoralTroop(this.valueOf(modifierElement.getChild("moralTroop")));
    }

    /**
     * Yields 0 for a null element and for text Integer.valueOf rejects: 12 gives 12, while 12.5 or
     * 12 with a leading space gives 0, since nothing is trimmed.
     */
    private int valueOf(final Element child) {
        int result = 0;
        if (child != null) {
            try {
                result = Integer.valueOf(child.getValue());
            } catch (Exception e) {
                // invalid numbers fall back to 0
            }
        }
        return result;
    }

    protected void loadHistCities() {
        // Requires a cities child; its city children, in document order, each become one entry,
        // and children with other names are skipped.
        final List<Element> cities = this.cityDefinitionRoot.getChild("cities").getChildren(ELEMENT_NAME_CITY);
        final Iterator<Element> iterator = cities.iterator();
        while (iterator.hasNext()) {
            this.historicalCitiesBuffer.addHistoricalCityData(this.prepareCityImage(iterator.next()));
        }
    }

    /**
     * moral is parsed without a fallback, so a missing or non-numeric moral throws
     * NumberFormatException and stops the remaining cities from loading.
     */
    private LienzoEntityHistoricalCity prepareCityImage(final Element city) {
        final String translation = this.getTranslation(city, "de");
        final String identifier = city.getAttributeValue("name");
        final int baseMoral = Integer.valueOf(city.getChildText("moral"));

        final LienzoCityFeatures features = new LienzoCityFeatures();
        // The environment text is required because it is trimmed before matching; the four special
        // tags are optional and map to 0 when absent.
        features.setEnvironmentType(this.getEnvironmentTypeID(city.getChildText("environment")));
        features.setProductionType(this.getProductionTypeID(this.getSpecialTagContent(city, "production")));
        features.setAnimalType(this.getAnimalTypeID(this.getSpecialTagContent(city, "animal")));
        features.setPeopleType(this.getPeopleTypeID(this.getSpecialTagContent(city, "people")));
        features.setPlantsType(this.getPlantsTypeID(this.getSpecialTagContent(city, "plants")));

        return new LienzoEntityHistoricalCity(identifier, features, translation, baseMoral);
    }

    /**
     * Returns the full text of the first special child whose type attribute equals the requested
     * name, skipping children without a type, or null when none matches. Example: special with
     * type animal and text coyote yields coyote, which getAnimalTypeID turns into 2.
     */
    private String getSpecialTagContent(final Element cityElement, final String attribute) {
        final List list = cityElement.getChildren("special");
        Element element = null;
        final Iterator<Element> iterator = list.iterator();
        while (iterator.hasNext()) {
            element = iterator.next();
            if (element.getAttributeValue("type") != null) {
                if (element.getAttributeValue("type").equals(attribute)) {
                    return element.getValue();
                }
            }
        }
        return null;
    }

    /**
     * Trims, then maps to a fixed code, with any unmatched text falling back to 1; the codes do
     * not follow listing order, so lake is 5, river 6 and jungle 7. Example: " mountain " gives 3.
     */
    private int getEnvironmentTypeID(final String environmentType) {
        if (environmentType.trim().equals("hill")) {
            return 2;
        } else if (environmentType.trim().equals("mountain")) {
            return 3;
        } else if (environmentType.trim().equals("volcano")) {
            return 4;
        } else if (environmentType.trim().equals("jungle")) {
            return 7;
        } else if (environmentType.trim().equals("river")) {
            return 6;
        } else if (environmentType.trim().equals("lake")) {
            return 5;
        }
        return 1;
    }

    /**
     * Exact, case-sensitive match with no trimming, as in the three mappers below; null or any
     * other text gives 0, so Supplies gives 0 while supplies gives 2.
     */
    private int getProductionTypeID(final String productionType) {
        if (productionType != null) {
            if (productionType.equals("equipment")) {
                return 1;
            } else if (productionType.equals("supplies")) {
                return 2;
            } else if (productionType.equals("valuables")) {
                return 3;
            }
        }
        return 0;
    }

    private int getAnimalTypeID(final String animalType) {
        if (animalType != null) {
            if (animalType.equals("snake")) {
                return 1;
            } else if (animalType.equals("coyote")) {
                return 2;
            } else if (animalType.equals("ocelot")) {
                return 3;
            }
        }
        return 0;
    }

    private int getPeopleTypeID(final String peopleType) {
        if (peopleType != null) {
            if (peopleType.equals("merchant")) {
                return 1;
            } else if (peopleType.equals("troop")) {
                return 2;
            } else if (peopleType.equals("poor")) {
                return 3;
            } else if (peopleType.equals("rich")) {
                return 4;
            }
        }
        return 0;
    }

    private int getPlantsTypeID(final String plantsType) {
        if (plantsType != null) {
            if (plantsType.equals("maguey")) {
                return 1;
            } else if (plantsType.equals("tuleGrass")) {
                return 2;
            } else if (plantsType.equals("camoxtli")) {
                return 3;
            } else if (plantsType.equals("xiltotli")) {
                return 4;
            } else if (plantsType.equals("cotton")) {
                return 5;
            } else if (plantsType.equals("agave")) {
                return 6;
            }
        }
        return 0;
    }

    /**
     * Takes the first translation whose trimmed language attribute equals languageID, so " de"
     * matches de. Each translation examined must carry a language attribute. When none matches,
     * the fixed text /none/. is returned.
     */
    private String getTranslation(final Element element, final String languageID) {
        final List<Element> children = element.getChildren("translation");
        Element child = null;

        final Iterator<Element> iterator = children.iterator();
        while (iterator.hasNext()) {
            child = iterator.next();
            if (child.getAttributeValue("language").trim().equals(languageID)) {
                return child.getText();
            }
        }
        return "/none/.";
    }

    /* (non-Javadoc)
     * @see lienzo.dataloader.manager.LienzoBufferLoaderInterface#getDescription()
     */
    @Override
    public String getDescription() {
        return "load historical Cities";
    }

}
