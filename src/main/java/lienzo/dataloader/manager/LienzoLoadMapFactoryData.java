/*
 * Reads the map factory file into a buffer with three sections: world object entries, map size and
 * value ranges, and the player's starting units and goods. Each section is read only when its
 * element exists under the root, so a missing one leaves that part of the buffer as created. World
 * objects take their images from the texture buffer of the passed data buffer, so textures must
 * already be loaded there. Numeric sections are matched by child element name and parsed with
 * valueToInt, and the filled buffer is set on the data buffer last.
 */
package lienzo.dataloader.manager;

import java.awt.image.BufferedImage;
import java.util.Iterator;
import java.util.List;

import lienzo.dataloader.data.LienzoDataBuffer;
import lienzo.dataloader.data.LienzoEntityMapFactoryBuffer;
import lienzo.dataloader.data.LienzoEntityMapFactoryMapData;
import lienzo.dataloader.data.LienzoEntityMapFactoryPlayerStartingData;
import lienzo.dataloader.data.LienzoEntityMapFactoryWorldObjectData;

import org.jdom2.Element;

/**
 * Loads all data which are need for MapFactory.
 * World Object Data, Map Data, Player Starting Data.
 *
 */
public class LienzoLoadMapFactoryData extends LienzoAbstractXMLLoader implements LienzoBufferLoaderInterface {

    public LienzoLoadMapFactoryData() {
        // The root read in loadBuffer comes from the superclass, built from this path and DE.
        super("res/data/mapfactory.xml", "DE");
    }

    /* (non-Javadoc)
     * @see lienzo.dataloader.manager.LienzoBufferLoaderInterface#loadBuffer(lienzo.dataloader.data.LienzoDataBuffer)
     */
    @Override
    public void loadBuffer(final LienzoDataBuffer buffer) {
        // A new buffer per call; world objects are added to it directly, while map and starting
        // data are written into the objects it already holds, reached through its getters.
        final LienzoEntityMapFactoryBuffer mapFactoryBuffer = new LienzoEntityMapFactoryBuffer();
        this.loadWorldObjectsData(this.root.getChild("worldobjects"), mapFactoryBuffer, buffer);
        this.loadMapData(this.root.getChild("mapdata"), mapFactoryBuffer.getMapData());
        this.loadPlayerStartingdata(this.root.getChild("playerStartSituation"), mapFactoryBuffer.getPlayerStartingdata());
        // Set only after all three sections are read, so the data buffer receives it complete.
        buffer.setMapFactoryBuffer(mapFactoryBuffer);
    }

    /**
     * A null section adds nothing; otherwise every child is treated as a world object whatever its
     * element name.
     */
    protected void loadWorldObjectsData(final Element element, final LienzoEntityMapFactoryBuffer mapFactoryBuffer, final LienzoDataBuffer buffer) {
        if (element != null) {
            this.iterateWorldObjectsData(element.getChildren(), mapFactoryBuffer, buffer);
        }
    }

    private void iterateWorldObjectsData(final List<Element> children, final LienzoEntityMapFactoryBuffer mapFactoryBuffer, final LienzoDataBuffer buffer) {
        Element child = null;
        LienzoEntityMapFactoryWorldObjectData mapFactoryData = null;
        BufferedImage image = null;
        final Iterator<Element> iterator = children.iterator();
        while (iterator.hasNext()) {
            child = iterator.next();
            // The texture attribute value is passed unchanged as the lookup key, so each child
            // must name a texture already in the texture buffer.
            image = buffer.getTextureBuffer().getTexture(child.getAttributeValue("texture")).getImage();
            // The entity receives the whole element together with the resolved image.
            mapFactoryData = new LienzoEntityMapFactoryWorldObjectData(child, image);
            mapFactoryBuffer.addMapFactoryWorldObjectData(mapFactoryData);
        }
    }

    /**
     * A null section leaves mapData unchanged.
     */
    protected void loadMapData(final Element mapDataElement, final LienzoEntityMapFactoryMapData mapData) {
        if (mapDataElement != null) {
            this.iterateMapDataChildren(mapDataElement.getChildren(), mapData);
        }
    }

    /**
     * Each child's text is parsed first, then its name selects the setter. Unknown names are
     * ignored, a repeated name overwrites the earlier value, and a name that never appears leaves
     * that field as it was. Non-numeric text sets the field to 0. Example: hexagonRows with text
     * 40 calls setHexagonRows(40).
     */
    private void iterateMapDataChildren(final List<Element> mapdataChildren, final LienzoEntityMapFactoryMapData mapData) {
        Element element = null;
        int value = 0;
        final Iterator<Element> iterator = mapdataChildren.iterator();
        while (iterator.hasNext()) {
            element = iterator.next();
            value = this.valueToInt(element.getValue());
            if (element.getName().equals("hexagonColumns")) {
                mapData.setHexagonColumns(value);
            } else if (element.getName().equals("hexagonRows")) {
                mapData.setHexagonRows(value);
            } else if (element.getName().equals("roadWayPoints")) {
                mapData.setRoadWayPoints(value);
            } else if (element.getName().equals("cityInhabitantsMin")) {
                mapData.setCityInhabitantsMin(value);
            } else if (element.getName().equals("cityInhabitantsMax")) {
                mapData.setCityInhabitantsMax(value);
            } else if (element.getName().equals("villageInhabitantsMin")) {
                mapData.setVillageInhabitantsMin(value);
            } else if (element.getName().equals("villageInhabitantsMax")) {
                mapData.setVillageInhabitantsMax(value);
            } else if (element.getName().equals("settlementValuablesMin")) {
                mapData.setSettlementValuablesMin(value);
            } else if (element.getName().equals("settlementValuablesMax")) {
                mapData.setSettlementValuablesMax(value);
            } else if (element.getName().equals("settlementQuetzalMin")) {
                mapData.setSettlementQuetzalMin(value);
            } else if (element.getName().equals("settlementQueztalMax")) {
                mapData.setSettlementQuetzalMax(value);
            } else if (element.getName().equals("settlementCacaoMin")) {
                mapData.setSettlementCacaoMin(value);
            } else if (element.getName().equals("settlementCacaoMax")) {
                mapData.setSettlementCacaoMax(value);
            } else if (element.getName().equals("settlementEquipmentMin")) {
                mapData.setSettlementEquipmentMin(value);
            } else if (element.getName().equals("settlementEquipmentMax")) {
                mapData.setSettlementEquipmentMax(value);
            } else if (element.getName().equals("weatherSeasonMin")) {
                mapData.setWeatherSeasonMin(value);
            } else if (element.getName().equals("weatherSeasonMax")) {
                mapData.setWeatherSeasonMax(value);
            } else if (element.getName().equals("marketSuppliesMin")) {
                mapData.setMarketSuppliesMin(value);
            } else if (element.getName().equals("marketSuppliesMax")) {
                mapData.setMarketSuppliesMax(value);
            } else if (element.getName().equals("marketEquipmentMax")) {
                mapData.setMarketEquipmentMax(value);
            } else if (element.getName().equals("marketEquipmentMin")) {
                mapData.setMarketEquipmentMin(value);
            } else if (element.getName().equals("marketValuablesMin")) {
                mapData.setMarketValuablesMin(value);
            } else if (element.getName().equals("marketValuablesMax")) {
                mapData.setMarketValuablesMax(value);
            } else if (element.getName().equals("marketQuetzalMin")) {
                mapData.setMarketQuetzalMin(value);
            } else if (element.getName().equals("marketQueztalMax")) {
                // Same Queztal spelling as the settlement Max tag.
                mapData.setMarketQuetzalMax(value);
            } else if (element.getName().equals("marketCacaoMin")) {
                mapData.setMarketCacaoMin(value);
            } else if (element.getName().equals("marketCacaoMax")) {
                mapData.setMarketCacaoMax(value);
            } else if (element.getName().equals("marketNahuaLongRangeMin")) {
                mapData.setMarketNahuaLongRangeMin(value);
            } else if (element.getName().equals("marketNahuaLongRangeMax")) {
                mapData.setMarketNahuaLongRangeMax(value);
            } else if (element.getName().equals("marketNahuaMeleeMin")) {
                mapData.setMarketNahuaMeleeMin(value);
            } else if (element.getName().equals("marketNahuaMeleeMax")) {
                mapData.setMarketNahuaMeleeMax(value);
            }
        }
    }

    /**
     * A null section leaves the starting data unchanged.
     */
    protected void loadPlayerStartingdata(final Element playerStartingElement, final LienzoEntityMapFactoryPlayerStartingData playerStartingData) {
        if (playerStartingElement != null) {
            this.iteratePlayerStartingDataChildren(playerStartingElement.getChildren(), playerStartingData);
        }
    }

    /**
     * Uses the same matching as the map data: text parsed with valueToInt, setter chosen by
     * element name, unknown names ignored, later duplicates winning. Example: cavalry with text 3
     * sets the cavalry count to 3, while text three sets it to 0.
     */
    private void iteratePlayerStartingDataChildren(final List<Element> playerStartingDataChildren, final LienzoEntityMapFactoryPlayerStartingData playerStartingData) {
        Element element = null;
        int value = 0;
        final Iterator<Element> iterator = playerStartingDataChildren.iterator();
        while (iterator.hasNext()) {
            element = iterator.next();
            value = this.valueToInt(element.getValue());
            if (element.getName().equals("cavalry")) {
                playerStartingData.setCavalryCount(value);
            } else if (element.getName().equals("spanishLongrange")) {
                playerStartingData.setSpanishLongrangeCount(value);
            } else if (element.getName().equals("spanishMelee")) {
                playerStartingData.setSpanishMeleeCount(value);
            } else if (element.getName().equals("nahuaLongrange")) {
                playerStartingData.setNahuaLongrangeCount(value);
            } else if (element.getName().equals("nahuaMelee")) {
                playerStartingData.setNahuaMeleeCount(value);
            } else if (element.getName().equals("artillery")) {
                playerStartingData.setArtilleryCount(value);
            } else if (element.getName().equals("missionary")) {
                playerStartingData.setMissionaryCount(value);
            } else if (element.getName().equals("quetzal")) {
                playerStartingData.setQuetzalCount(value);
            } else if (element.getName().equals("supplies")) {
                playerStartingData.setSuppliesCount(value);
            } else if (element.getName().equals("equipment")) {
                playerStartingData.setEquipmentCount(value);
            } else if (element.getName().equals("valuables")) {
                playerStartingData.setValuablesCount(value);
            } else if (element.getName().equals("cacao")) {
                playerStartingData.setCacaoCount(value);
            }
        }
    }

    /**
     * Integer.valueOf without trimming, with any exception mapped to 0: 25 gives 25, while an
     * empty string, 25 with a leading space, 2.5 and 3000000000, which is beyond int range, all
     * give 0.
     */
    private int valueToInt(final String value) {
        int result = 0;
        try {
            result = Integer.valueOf(value);
        } catch (Exception e) {
            // invalid numbers fall back to 0
        }
        return result;
    }

    /* (non-Javadoc)
     * @see lienzo.dataloader.manager.LienzoBufferLoaderInterface#getDescription()
     */
    @Override
    public String getDescription() {
        return "load data for Map Factory";
    }

}
