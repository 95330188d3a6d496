/*
 * Groups the loaded data stores into one object, with one field per kind of data plus a
 * contributor list. Each field starts as a new empty instance, so a getter returns null only after
 * a setter was passed null. Getters return the live stores. Filling a store through a getter
 * changes what every other holder of this object sees.
 */
package lienzo.dataloader.data;

import java.util.LinkedList;

public class LienzoDataBuffer {

	/**
	 * Because each store is built here, a loader can call its add methods at once, without a null
	 * check.
	 */
	private LienzoTextureBuffer textureBuffer = new LienzoTextureBuffer();
	private LienzoEntityTextBuffer textBuffer = new LienzoEntityTextBuffer();
	private LienzoEntityConquistadorNameBuffer conquistadorNameBuffer = new LienzoEntityConquistadorNameBuffer();
	private LienzoEntityConfiguaration configurationBuffer = new LienzoEntityConfiguaration();
	private LienzoEntityHistoricalCityBuffer historicalCityBuffer = new LienzoEntityHistoricalCityBuffer();
	private LienzoEntityEventBuffer eventBuffer = new LienzoEntityEventBuffer();
	private LienzoEntityMapFactoryBuffer mapFactoryBuffer = new LienzoEntityMapFactoryBuffer();
	private LienzoEntityLanguageBuffer languageBuffer = new LienzoEntityLanguageBuffer();
	private LienzoWorldObjectDataBuffer worldObjectDataBuffer = new LienzoWorldObjectDataBuffer();
	private LienzoEntityViceKingRequestBuffer requestBuffer = new LienzoEntityViceKingRequestBuffer();
	/**
	 * This store compares identifiers with equals. Names are therefore case-sensitive, and the
	 * first of any duplicates is the one returned.
	 */
	private LienzoEntityBuildingInfoBuffer buildingBuffer = new LienzoEntityBuildingInfoBuffer();
	private LienzoEntitySettlementBehaviorBuffer behaviorBuffer = new LienzoEntitySettlementBehaviorBuffer();
	private LienzoEntityPointsOfActionBuffer pointsOfActionBuffer = new LienzoEntityPointsOfActionBuffer();
	/**
	 * A plain list rather than a store class: it has no lookup by identifier and is handed out and
	 * replaced as is.
	 */
	private LinkedList<LienzoEntityContributor> contributors = new LinkedList<LienzoEntityContributor>();


	public LienzoTextureBuffer getTextureBuffer() {
		return textureBuffer;
	}

	/**
	 * Replaces the whole store. Code that kept the earlier store from the getter keeps reading the
	 * old one.
	 */
	public void setTextureBuffer(LienzoTextureBuffer imageBuffer) {
		this.textureBuffer = imageBuffer;
	}

	public LienzoEntityTextBuffer getTextBuffer() {
		return textBuffer;
	}

	public void setTextBuffer(LienzoEntityTextBuffer textBuffer) {
		this.textBuffer = textBuffer;
	}

	public LienzoEntityConquistadorNameBuffer getConquistadorNameBuffer() {
		return conquistadorNameBuffer;
	}

	public void setConquistadorNameBuffer(LienzoEntityConquistadorNameBuffer conquistadorNameBuffer) {
		this.conquistadorNameBuffer = conquistadorNameBuffer;
	}

	/**
	 * Its getBufferedProperty trims the requested identifier, while the event store's getEvent
	 * trims the stored one. Callers must match whichever rule the store uses.
	 */
	public LienzoEntityConfiguaration getConfigurationBuffer() {
		return configurationBuffer;
	}

	public void setConfigurationBuffer(LienzoEntityConfiguaration configurationBuffer) {
		this.configurationBuffer = configurationBuffer;
	}

	public LienzoEntityHistoricalCityBuffer getHistoricalCityBuffer() {
		return historicalCityBuffer;
	}

	public void setHistoricalCityBuffer(LienzoEntityHistoricalCityBuffer historicalCityBuffer) {
		this.historicalCityBuffer = historicalCityBuffer;
	}

	public LienzoEntityEventBuffer getEventBuffer() {
		return eventBuffer;
	}

	public void setEventBuffer(LienzoEntityEventBuffer eventBuffer) {
		this.eventBuffer = eventBuffer;
	}

	public LienzoEntityMapFactoryBuffer getMapFactoryBuffer() {
		return mapFactoryBuffer;
	}

	public void setMapFactoryBuffer(LienzoEntityMapFactoryBuffer mapFactoryBuffer) {
		this.mapFactoryBuffer = mapFactoryBuffer;
	}

	public LienzoEntityLanguageBuffer getLanguageBuffer() {
		return languageBuffer;
	}

	public void setLanguageBuffer(LienzoEntityLanguageBuffer languageBuffer) {
		this.languageBuffer = languageBuffer;
	}

	public LienzoWorldObjectDataBuffer getWorldObjectDataBuffer() {
		return worldObjectDataBuffer;
	}

	public void setWorldObjectDataBuffer(LienzoWorldObjectDataBuffer worldObjectDataBuffer) {
		this.worldObjectDataBuffer = worldObjectDataBuffer;
	}

	public LienzoEntityViceKingRequestBuffer getRequestBuffer() {
		return requestBuffer;
	}

	public void setRequestBuffer(LienzoEntityViceKingRequestBuffer requestBuffer) {
		this.requestBuffer = requestBuffer;
	}

	public LienzoEntityBuildingInfoBuffer getBuildingBuffer() {
		return buildingBuffer;
	}

	public void setBuildingBuffer(LienzoEntityBuildingInfoBuffer buildingBuffer) {
		this.buildingBuffer = buildingBuffer;
	}

	public LienzoEntitySettlementBehaviorBuffer getBehaviorBuffer() {
		return behaviorBuffer;
	}

	public void setBehaviorBuffer(LienzoEntitySettlementBehaviorBuffer behaviorBuffer) {
		this.behaviorBuffer = behaviorBuffer;
	}

	public LienzoEntityPointsOfActionBuffer getPointsOfActionBuffer() {
		return pointsOfActionBuffer;
	}

	public void setPointsOfActionBuffer(LienzoEntityPointsOfActionBuffer pointsOfActionBuffer) {
		this.pointsOfActionBuffer = pointsOfActionBuffer;
	}

	public LinkedList<LienzoEntityContributor> getContributors() {
		return contributors;
	}

	/**
	 * The given list is kept, not copied, so later changes made by the caller show up here.
	 */
	public void setContributors(LinkedList<LienzoEntityContributor> contributors) {
		this.contributors = contributors;
	}
	
}
