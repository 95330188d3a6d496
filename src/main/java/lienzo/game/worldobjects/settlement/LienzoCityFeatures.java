/*
 * Describes a city by five category codes (production, people, animals, environment, plants) plus
 * a free-text description. Each category is a plain int matched against the constants here, where
 * 0 means unspecified and is also the default. The no-argument constructor leaves everything
 * unspecified, the five-argument one sets only the categories, and every field can be changed
 * later through its setter.
 */
package lienzo.game.worldobjects.settlement;

/**
 * city data description class 
 * 
 */
public class LienzoCityFeatures{
	
	/**
	 * Codes are unique only within their own group, so one number means different things in
	 * different groups. For example, 3 is VALUABLES, POOR, OCELOT, MOUNTAIN or CAMOXTLI.
	 */
	public static final int PRODUCTION_TYPE_NO_SPECIFICATION = 0;
	public static final int PRODUCTION_TYPE_EQUIPMENT = 1;
	public static final int PRODUCTION_TYPE_SUPPLIES = 2;
	public static final int PRODUCTION_TYPE_VALUABLES = 3; // luxuary goods
	
	public static final int PEOPLE_TYPE_NO_SPECIFICATION = 0;
	public static final int PEOPLE_TYPE_MERCHANT = 1;
	public static final int PEOPLE_TYPE_TROOP = 2;
	public static final int PEOPLE_TYPE_POOR = 3;
	public static final int PEOPLE_TYPE_RICH = 4;
	
	public static final int ANIMAL_TYPE_NO_SPECIFICATION = 0;
	public static final int ANIMAL_TYPE_SNAKE = 1;
	public static final int ANIMAL_TYPE_COYOTE = 2;
	public static final int ANIMAL_TYPE_OCELOT = 3;
	
	public static final int ENVIRONMENT_TYPE_NO_SPECIFICATION = 0;
	public static final int ENVIRONMENT_TYPE_PLAIN = 1;
	public static final int ENVIRONMENT_TYPE_HILL = 2;
	public static final int ENVIRONMENT_TYPE_MOUNTAIN = 3;
	public static final int ENVIRONMENT_TYPE_VOLCANO = 4;
	public static final int ENVIRONMENT_TYPE_LAKE = 5;
	public static final int ENVIRONMENT_TYPE_RIVER = 6;
	public static final int ENVIRONMENT_TYPE_JUNGLE = 7;
	
	public static final int PLANTS_TYPE_NO_SPECIFICATION = 0;
	public static final int PLANTS_TYPE_MAGUEY = 1;
	public static final int PLANTS_TYPE_TULE_GRASS = 2;
	public static final int PLANTS_TYPE_CAMOXTLI = 3;
	public static final int PLANTS_TYPE_XILTOTLI = 4;
	public static final int PLANTS_TYPE_COTTON = 5;
	public static final int PLANTS_TYPE_AGAVE = 6;
	
	/**
	 * These defaults keep a city built with the no-argument constructor fully unspecified.
	 */
	private int productionType = PRODUCTION_TYPE_NO_SPECIFICATION;
	private int peopleType = PEOPLE_TYPE_NO_SPECIFICATION;
	private int animalType = ANIMAL_TYPE_NO_SPECIFICATION;
	private int environmentType = ENVIRONMENT_TYPE_NO_SPECIFICATION;
	private int plantsType = PLANTS_TYPE_NO_SPECIFICATION;
	/**
	 * Neither constructor sets the description; only setDescription changes it.
	 */
	private String description = "";

	public LienzoCityFeatures(){
	}

	/**
	 * Arguments follow field order. Swapping two codes still compiles, because all five are int.
	 */
	public LienzoCityFeatures(
			final int productionType,
			final int peopleType,
			final int animaltype,
			final int environmentType,
			final int plantsType){
		this.productionType = productionType;
		this.peopleType = peopleType;
		this.animalType = animaltype;
		this.environmentType = environmentType;
		this.plantsType = plantsType;
	}

	public int getProductionType() {
		return this.productionType;
	}

	/**
	 * No setter checks its value against the constants, so any int is stored.
	 */
	public void setProductionType(int productionType) {
		this.productionType = productionType;
	}

	public int getPeopleType() {
		return this.peopleType;
	}

	public void setPeopleType(int peopleType) {
		this.peopleType = peopleType;
	}

	public int getAnimalType() {
		return this.animalType;
	}

	public void setAnimalType(int animalType) {
		this.animalType = animalType;
	}

	public int getEnvironmentType() {
		return this.environmentType;
	}

	public void setEnvironmentType(int environmentType) {
		this.environmentType = environmentType;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getPlantsType() {
		return this.plantsType;
	}

	public void setPlantsType(int plantsType) {
		this.plantsType = plantsType;
	}
	
}
