package lienzo.dataloader.data;

import lienzo.toolkit.LienzoMath;

/**
 * Map data
 * 
 * 
 */
public class LienzoEntityMapFactoryMapData {

    /**
     * How many columns should map contain
     */
    private int hexagonColumns = 15;

    /**
     * How many rows should map contain
     */
    private int hexagonRows = 10;

    /**
     * Waypoints to be set for road
     */
    private int roadWayPoints = 20;

    /**
     * Number of inhabitants of city
     */
    private int cityInhabitantsMin = 1000;

    /**
     * Maximum number of city inhabitants
     */
    private int cityInhabitantsMax = 2000;

    /**
     * Number of inhabitants in village
     */
    private int villageInhabitantsMin = 100;

    /**
     * Max number of inhibitants in village
     */
    private int villageInhabitantsMax = 200;

    /**
     * Minimum cacao in settlement
     */
    private int settlementCacaoMin = 0;

    /**
     * Maximum amount of cacao in settlement
     */
    private int settlementCacaoMax = 0;

    /**
     * Minimum amount of valuables in settlement
     */
    private int settlementValuablesMin = 0;

    /**
     * Maximum amount of valuables in settlement
     */
    private int settlementValuablesMax = 0;

    /**
     * Minimum quetzal in settlement
     */
    private int settlementQuetzalMin = 0;

    /**
     * Maximum amount of quetzal in settlement
     */
    private int settlementQueztalMax = 0;

    /**
     * Minimum amount of equipment in settlement
     */
    private int settlementEquipmentMin = 0;

    /**
     * Maximum amount of equipment in settlement
     */
    private int settlementEquipmentMax = 0;

    /**
     * Minimum range of pieces for weather in season
     */
    private int weatherSeasonMin = 0;

    /**
     * Max amount of pieces for weather in season
     */
    private int weatherSeasonMax = 0;

    /**
     * Minimum supplies for markets for game start
     */
    private int marketSuppliesMin = 0;

    /**
     * Maximum supplies in market for game start
     */
    private int marketSuppliesMax = 0;

    /**
     * Minimum valuables for markets for game start
     */
    private int marketValuablesMin = 0;

    /**
     * Maximum valuables in market for game start
     */
    private int marketValuablesMax = 0;

    /**
     * Minimum amount of quetzal in market
     */
    private int marketQuetzalMin = 0;

    /**
     * Max amount of quetzal in market
     */
    private int marketQueztalMax = 0;

    /**
     * Minimum amount of cacao in market
     */
    private int marketCacaoMin = 0;

    /**
     * Max amount of cacao in market
     */
    private int marketCacaoMax = 0;

    /**
     * Min amount of equipment
     */
    private int marketEquipmentMin = 0;

    /**
     * Max amount of equipment
     */
    private int marketEquipmentMax = 0;

    /**
     * Min amount of long range battle units for nahua
     */
    private int marketNahuaLongRangeMin = 0;

    /**
     * Max amount of long range battle units for nahua
     */
    private int marketNahuaLongRangeMax = 0;

    /**
     * Min amount of melee units for nahua
     */
    private int marketNahuaMeleeMin = 0;

    /**
     * Max amount of melee units for nahua
     */
    private int marketNahuaMeleeMax = 0;

    /**
     * Constructor
     */
    public LienzoEntityMapFactoryMapData() {

    }

    /**
     * Get Hexagon Columns
     * 
     * @return
     */
    public int getHexagonColumns() {
        // The map is 15 by 10 hexagons until the setters are called. Those defaults already sit
        // above the floors the setters apply.
        return this.hexagonColumns;
    }

    /**
     * Set hexagon columns in world
     * 
     * @param hexagonColumns
     */
    public void setHexagonColumns(int hexagonColumns) {

        // check value
        if (hexagonColumns <= 13) {
            // Any value of 13 or less is stored as 14, so a set column count is never below 14.
            // For example, 10 gives 14 while 20 stays 20. The stored value can differ from the one
            // passed in.
            this.hexagonColumns = 14;
        } else {
            this.hexagonColumns = hexagonColumns;
        }
    }

    /**
     * Get rows of world
     * 
     * @return
     */
    public int getHexagonRows() {
        return this.hexagonRows;
    }

    /**
     * Set Hexagon rows
     * 
     * @param hexagonRows
     */
    public void setHexagonRows(int hexagonRows) {

        // check value
        if (hexagonRows <= 5) {
            // Any value of 5 or less is stored as 6. For example, 3 gives 6 while 8 stays 8.
            this.hexagonRows = 6;
        } else {
            this.hexagonRows = hexagonRows;
        }
    }

    /**
     * Set waypoints
     * 
     * @param wayPoints
     */
    public void setRoadWayPoints(int wayPoints) {
        // Here the floor equals the threshold: 8 or less is stored as 8. For example, 5 gives 8
        // and 9 stays 9. The column and row setters instead raise the value by one past their
        // threshold.
        if (wayPoints <= 8) {
            this.roadWayPoints = 8;
        } else {
            this.roadWayPoints = wayPoints;
        }
    }

    /**
     * Get waypoints
     * 
     * @return
     */
    public int getRoadWayPoints() {
        return this.roadWayPoints;
    }

    /**
     * Set Inhabitants
     * 
     * @param cityInhabitantsMin
     */
    public void setCityInhabitantsMin(int cityInhabitantsMin) {
        // Each min and max is stored as given, and nothing here keeps min at or below max. Every
        // random getter passes the pair to LienzoMath.getValueBetween in min, max order, so
        // loaders must set both sides consistently.
        this.cityInhabitantsMin = cityInhabitantsMin;
    }

    /**
     * Maximum number of inhabitants
     * 
     * @param cityInhabitantsMax
     */
    public void setCityInhabitantsMax(int cityInhabitantsMax) {
        this.cityInhabitantsMax = cityInhabitantsMax;
    }

    /**
     * Determine random number of inhabitants
     * 
     * @return
     */
    public int getRandomCityInhabitants() {
        // The value is recomputed on every call and never cached. The default range is 1000 to
        // 2000.
        return LienzoMath.getValueBetween(this.cityInhabitantsMin, this.cityInhabitantsMax);
    }

    /**
     * Minimum number of inhabitants in village
     * 
     * @param villageInhabitantsMin
     */
    public void setVillageInhabitantsMin(int villageInhabitantsMin) {
        this.villageInhabitantsMin = villageInhabitantsMin;
    }

    /**
     * Maximum number of inhabitants in village
     * 
     * @param villageInhabitantsMax
     */
    public void setVillageInhabitantsMax(int villageInhabitantsMax) {
        this.villageInhabitantsMax = villageInhabitantsMax;
    }

    /**
     * Determine random number of inhabitants
     * 
     * @return
     */
    public int getRandomVillageInhabitants() {
        // The default village range is 100 to 200, a tenth of the city defaults.
        return LienzoMath.getValueBetween(this.villageInhabitantsMin, this.villageInhabitantsMax);
    }

    /**
     * Set max cacao for settlement
     * 
     * @param settlementCacaoMax
     */
    public void setSettlementCacaoMax(int settlementCacaoMax) {
        this.settlementCacaoMax = settlementCacaoMax;
    }

    /**
     * Set Min cacao for settlement
     * 
     * @param settlementCacaoMin
     */
    public void setSettlementCacaoMin(int settlementCacaoMin) {
        this.settlementCacaoMin = settlementCacaoMin;
    }

    /**
     * Determine random amount of cacao for settlement
     * 
     * @return
     */
    public int getRandomSettlementCacao() {
        // All settlement and market ranges start at 0 and 0 until a loader sets them.
        return LienzoMath.getValueBetween(this.settlementCacaoMin, this.settlementCacaoMax);
    }

    /**
     * Set max amount of valuables
     * 
     * @param settlementValuablesMax
     */
    public void setSettlementValuablesMax(int settlementValuablesMax) {
        this.settlementValuablesMax = settlementValuablesMax;
    }

    /**
     * Set minimum amount of valuables
     * 
     * @param settlementValuablesMin
     */
    public void setSettlementValuablesMin(int settlementValuablesMin) {
        this.settlementValuablesMin = settlementValuablesMin;
    }

    /**
     * Get random number for valuables
     * 
     * @return
     */
    public int getRandomSettlementValuables() {
        return LienzoMath.getValueBetween(this.settlementValuablesMin, this.settlementValuablesMax);
    }

    /**
     * Set minimum amount of qutezal
     * 
     * @param settlementQuetzalMin
     */
    public void setSettlementQuetzalMin(int settlementQuetzalMin) {
        this.settlementQuetzalMin = settlementQuetzalMin;
    }

    /**
     * Set maximum amount of quetzale in settlement
     * 
     * @param settlementQueztalMax
     */
    public void setSettlementQuetzalMax(int settlementQueztalMax) {
        // The setter says Quetzal, but the field it writes is settlementQueztalMax. Search for
        // both spellings when renaming.
        this.settlementQueztalMax = settlementQueztalMax;
    }

    /**
     * Get random quetzal amount for settlement
     * 
     * @return
     */
    public int getSettlementRandomQuetzal() {
        // This getter's name puts Settlement before Random, unlike getRandomSettlementCacao and
        // getRandomSettlementValuables.
        return LienzoMath.getValueBetween(this.settlementQuetzalMin, this.settlementQueztalMax);
    }

    /**
     * Set settlement max equipment
     * 
     * @param settlementEquipmentMax
     */
    public void setSettlementEquipmentMax(int settlementEquipmentMax) {
        this.settlementEquipmentMax = settlementEquipmentMax;
    }

    /**
     * Set miniumum amount of settlement equipment
     * 
     * @param settlementEquipmentMin
     */
    public void setSettlementEquipmentMin(int settlementEquipmentMin) {
        this.settlementEquipmentMin = settlementEquipmentMin;
    }

    /**
     * Get random value
     * 
     * @return
     */
    public int getSettlementRandomEquipment() {
        return LienzoMath.getValueBetween(this.settlementEquipmentMin, this.settlementEquipmentMax);
    }

    /**
     * Set maximum weather piece
     * 
     * @param weatherSeasonMax
     */
    public void setWeatherSeasonMax(int weatherSeasonMax) {
        // The weather bounds are only stored and returned, never combined into a random value
        // here. Unlike the other pairs, the caller decides how to use them.
        this.weatherSeasonMax = weatherSeasonMax;
    }

    /**
     * Setminum weather piece
     * 
     * @param weatherSeasonMin
     */
    public void setWeatherSeasonMin(int weatherSeasonMin) {
        this.weatherSeasonMin = weatherSeasonMin;
    }

    /**
     * Get maximum weather season
     * 
     * @return
     */
    public int getWeatherSeasonMax() {
        return this.weatherSeasonMax;
    }

    /**
     * Get min weather season
     * 
     * @return
     */
    public int getWeatherSeasonMin() {
        return this.weatherSeasonMin;
    }

    /**
     * Set maximum amount of cacao in market
     * 
     * @param marketCacaoMax
     */
    public void setMarketCacaoMax(int marketCacaoMax) {
        this.marketCacaoMax = marketCacaoMax;
    }

    /**
     * Set minimum amount of cacao in amarket
     * 
     * @param marketCacaoMin
     */
    public void setMarketCacaoMin(int marketCacaoMin) {
        this.marketCacaoMin = marketCacaoMin;
    }

    /**
     * Get random cacao amount for market
     * 
     * @return
     */
    public int getMarketRandomCacao() {
        return LienzoMath.getValueBetween(this.marketCacaoMin, this.marketCacaoMax);
    }

    /**
     * Setmaximum number of equipment in market
     * 
     * @param marketEquipmentMax
     */
    public void setMarketEquipmentMax(int marketEquipmentMax) {
        this.marketEquipmentMax = marketEquipmentMax;
    }

    /**
     * Set minimum amount of equipment in market
     * 
     * @param marketEquipmentMin
     */
    public void setMarketEquipmentMin(int marketEquipmentMin) {
        this.marketEquipmentMin = marketEquipmentMin;
    }

    /**
     * Get amount of equipment for random use
     * 
     * @return
     */
    public int getMarketRandomEquipemt() {
        // Reads the market equipment pair. Callers must use this method name exactly as spelled.
        return LienzoMath.getValueBetween(this.marketEquipmentMin, this.marketEquipmentMax);
    }

    /**
     * Set minimum number of quetzal in market
     * 
     * @param marketQuetzalMin
     */
    public void setMarketQuetzalMin(int marketQuetzalMin) {
        this.marketQuetzalMin = marketQuetzalMin;
    }

    /**
     * Set maximm number of markets quetzal amount
     * 
     * @param marketQueztalMax
     */
    public void setMarketQuetzalMax(int marketQueztalMax) {
        // The field written is marketQueztalMax, which is spelled differently from the setter.
        this.marketQueztalMax = marketQueztalMax;
    }

    /**
     * Get random amount of quetzal in market
     * 
     * @return
     */
    public int getMarketRandomQuetzal() {
        return LienzoMath.getValueBetween(this.marketQuetzalMin, this.marketQueztalMax);
    }

    /**
     * Set maximum amount of supplies in market
     * 
     * @param marketSuppliesMax
     */
    public void setMarketSuppliesMax(int marketSuppliesMax) {
        this.marketSuppliesMax = marketSuppliesMax;
    }

    /**
     * Set minimum amount of supplies in amarket
     * 
     * @param marketSuppliesMin
     */
    public void setMarketSuppliesMin(int marketSuppliesMin) {
        this.marketSuppliesMin = marketSuppliesMin;
    }

    /**
     * Get random amount of supplies in market
     * 
     * @return
     */
    public int getMarketRandomSupplies() {
        return LienzoMath.getValueBetween(this.marketSuppliesMin, this.marketSuppliesMax);
    }

    /**
     * Set maximum amount of valuables in market
     * 
     * @param marketValuablesMax
     */
    public void setMarketValuablesMax(int marketValuablesMax) {
        this.marketValuablesMax = marketValuablesMax;
    }

    /**
     * Set minimum amount of valuables in amarket
     * 
     * @param marketValuablesMin
     */
    public void setMarketValuablesMin(int marketValuablesMin) {
        this.marketValuablesMin = marketValuablesMin;
    }

    /**
     * Get random amount of valuables in market
     * 
     * @return
     */
    public int getMarketRandomValuables() {
        return LienzoMath.getValueBetween(this.marketValuablesMin, this.marketValuablesMax);
    }

    /**
     * Set minimum number of long range units for nahua
     * 
     * @param marketNahuaLongRangeMin
     */
    public void setMarketNahuaLongRangeMin(int marketNahuaLongRangeMin) {
        this.marketNahuaLongRangeMin = marketNahuaLongRangeMin;
    }

    /**
     * Set maximum number of long range units available
     * 
     * @param marketNahuaLongRangeMax
     */
    public void setMarketNahuaLongRangeMax(int marketNahuaLongRangeMax) {
        this.marketNahuaLongRangeMax = marketNahuaLongRangeMax;
    }

    /**
     * Get random number of long range units for nahua
     * 
     * @return
     */
    public int getMarketRandomLongRange() {
        // Reads the Nahua long range pair, even though the method name leaves out Nahua.
        return LienzoMath.getValueBetween(this.marketNahuaLongRangeMin, this.marketNahuaLongRangeMax);
    }

    /**
     * Set minimum number of melee units for Nahua
     * 
     * @param marketNahuaMeleeMin
     */
    public void setMarketNahuaMeleeMin(int marketNahuaMeleeMin) {
        this.marketNahuaMeleeMin = marketNahuaMeleeMin;
    }

    /**
     * Set maximum number of melee units
     * 
     * @param marketNahuaMeleeMax
     */
    public void setMarketNahuaMeleeMax(int marketNahuaMeleeMax) {
        this.marketNahuaMeleeMax = marketNahuaMeleeMax;
    }

    /**
     * Get random number of melee units for nahua
     * 
     * @return
     */
    public int getMarketRandomMelee() {
        // Reads the Nahua melee pair, even though the method name leaves out Nahua.
        return LienzoMath.getValueBetween(this.marketNahuaMeleeMin, this.marketNahuaMeleeMax);
    }
}
