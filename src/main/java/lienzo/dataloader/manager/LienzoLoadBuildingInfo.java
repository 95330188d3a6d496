/*
 * Turns every child of the buildings XML root into a building info entry and hands the finished
 * buffer to the shared data buffer. prepareBuildingInfo reads one identifier attribute, a required
 * name and a set of integer children, and valueOf maps a missing or non-numeric child to 0.
 */
package lienzo.dataloader.manager;

import java.util.Iterator;
import java.util.List;

import lienzo.dataloader.data.LienzoDataBuffer;
import lienzo.dataloader.data.LienzoEntityBuildingInfo;
import lienzo.dataloader.data.LienzoEntityBuildingInfoBuffer;

import org.jdom2.Element;

public class LienzoLoadBuildingInfo extends LienzoAbstractXMLLoader implements LienzoBufferLoaderInterface{

    public LienzoLoadBuildingInfo(){
    	super("res/data/buildings.xml", "");
    }
    
    @Override
	public void loadBuffer(LienzoDataBuffer dataBuffer) {
		LienzoEntityBuildingInfoBuffer buildingBuffer = new LienzoEntityBuildingInfoBuffer();
		// getChildren() without a name returns all child elements, so any tag directly under the
		// root is treated as a building.
		List<Element> buildingElementList = root.getChildren();
		Element buildingElement = null;
		Iterator<Element> iterator = buildingElementList.iterator();
		while(iterator.hasNext()){
			buildingElement = iterator.next();
			buildingBuffer.addBuildingInfo(prepareBuildingInfo(buildingElement));
		}
		dataBuffer.setBuildingBuffer(buildingBuffer);
	}


	private LienzoEntityBuildingInfo prepareBuildingInfo(
			Element buildingElement) {
		LienzoEntityBuildingInfo result = new LienzoEntityBuildingInfo(buildingElement.getAttributeValue("identifier"));
		result.setCost(valueOf(buildingElement.getChild("cost")));
		// Unlike the numeric fields, name is required: a missing name child makes getChild return
		// null and this call throws, ending the whole load.
		result.setName(buildingElement.getChild("name").getValue());
		result.setMoral(valueOf(buildingElement.getChild("moral")));
		result.setEquipmentProduction(valueOf(buildingElement.getChild("equipmentProduction")));
		result.setSuppliesProduction(valueOf(buildingElement.getChild("suppliesProduction")));
		result.setQuetzalProduction(valueOf(buildingElement.getChild("quetzalProduction")));
		result.setValuablesProduction(valueOf(buildingElement.getChild("valuablesProduction")));
		result.setCacaoProduction(valueOf(buildingElement.getChild("cacaoProduction")));
		result.setInhabitants(valueOf(buildingElement.getChild("inhabitants")));
		result.setRevoltModifier(valueOf(buildingElement.getChild("revoltModifier")));
		result.setMissionModifier(valueOf(buildingElement.getChild("missionModifier")));
		result.setOpinionModifier(valueOf(buildingElement.getChild("opinionModifier")));
		result.setMeleeTraining(valueOf(buildingElement.getChild("meleeTraining")));
		result.setLongrangeTraining(valueOf(buildingElement.getChild("longrangeTraining")));
		result.setNahuaSpecialTraining(valueOf(buildingElement.getChild("nahuaSpecialTraining")));
		return result;
	}


	/**
	 * Null or unparseable children give 0; the text is not trimmed, so "12" parses but " 12 "
	 * becomes 0.
	 */
	private int valueOf(Element child) {
		int result = 0;
		if(child != null){
			try{
				result = Integer.valueOf(child.getValue());
			}catch(Exception exception){
				
			}
		}
		return result;
	}
	
	@Override
	public String getDescription() {
		return "load Buildings...";
	}

}
