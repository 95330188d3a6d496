/*
 * Holds the options for a new session: ten count IDs, each starting at 1, a terra incognita
 * setting also starting at 1, and the player, null until set. The values are IDs, not counts. The
 * content factories in this package take such IDs in their constructors and resolve them through
 * the map factory data.
 */
package lienzo.factory.sessionfactory;

import lienzo.game.session.LienzoPlayer;

public class LienzoEntitySessionFactoryPresetting
{
    /**
     * Every count ID starts at 1, so a factory built from untouched settings resolves entry 1 for
     * its type.
     */
    private int trapCountID = 1;
    
    private int forestCountID = 1;
    
    private int mountainCountID = 1;
    
    private int plantsCountID = 1;
    
    private int riverCountID = 1;
    
    private int hillCountID = 1;
    
    private int lakeCountID = 1;
    
    private int citiesCountID = 1;
    
    private int villageCountID = 1;
    
    private int marketCountID = 1;
    
    private int terraIncognistaShown = 1;
    
    /**
     * Stays null until setGamer is called, and getGamer returns null before then.
     */
    private LienzoPlayer gamer = null;

    /**
     * Each getter returns the stored ID unchanged; turning it into a count happens when a factory
     * is built from it.
     */
    public int getCitiesCountID()
    {
        return citiesCountID;
    }

    public void setCitiesCountID(int citiesCountID)
    {
        this.citiesCountID = citiesCountID;
    }

    public int getVillageCountID()
    {
        return villageCountID;
    }

    public void setVillageCountID(int villageCountID)
    {
        this.villageCountID = villageCountID;
    }

    public int getMarketCountID()
    {
        return marketCountID;
    }

    public void setMarketCountID(int marketCountID)
    {
        this.marketCountID = marketCountID;
    }

    public int getForestCountID()
    {
        return forestCountID;
    }

    public void setForestCountID(int forestCountID)
    {
        this.forestCountID = forestCountID;
    }

    public int getMountainCountID()
    {
        return mountainCountID;
    }

    public void setMountainCountID(int mountainCountID)
    {
        this.mountainCountID = mountainCountID;
    }

    public int getPlantsCountID()
    {
        return plantsCountID;
    }

    public void setPlantsCountID(int plantsCountID)
    {
        this.plantsCountID = plantsCountID;
    }

    public int getRiverCountID()
    {
        return riverCountID;
    }

    public void setRiverCountID(int riverCountID)
    {
        this.riverCountID = riverCountID;
    }

    public int getLakeCountID()
    {
        return lakeCountID;
    }

    public void setLakeCountID(int lakeCountID)
    {
        this.lakeCountID = lakeCountID;
    }

    public int getHillCountID()
    {
        return hillCountID;
    }

    public void setHillCountID(int hillCountID)
    {
        this.hillCountID = hillCountID;
    }

    public int getTrapCountID()
    {
        return trapCountID;
    }

    public void setTrapCountID(int trapCountID)
    {
        this.trapCountID = trapCountID;
    }

    public LienzoPlayer getGamer()
    {
        return gamer;
    }

    public void setGamer(LienzoPlayer gamer)
    {
        this.gamer = gamer;
    }

    /**
     * Stored as given; any int is accepted.
     */
    public void setTerraIncognistaShown(int terraIncognistaShown)
    {
        this.terraIncognistaShown = terraIncognistaShown;
    }
    
    public int getTerraIncognistaShown()
    {
        return this.terraIncognistaShown;
    }
}
