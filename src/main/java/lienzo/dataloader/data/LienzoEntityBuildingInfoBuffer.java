/*
 * Stores building entries in insertion order and finds one by identifier.
 */
package lienzo.dataloader.data;

import java.util.Iterator;
import java.util.LinkedList;

public class LienzoEntityBuildingInfoBuffer {

	private final LinkedList<LienzoEntityBuildingInfo> buildingInfoList = 
			new LinkedList<LienzoEntityBuildingInfo>();
	
	public void addBuildingInfo(LienzoEntityBuildingInfo buildingInfo) {
		buildingInfoList.add(buildingInfo);
	}
	
	/**
	 * Scans in insertion order and returns the first entry whose identifier equals the argument,
	 * so a duplicate added later is never found. A null or unknown identifier gives null.
	 */
	public LienzoEntityBuildingInfo getBufferedBuildingInfo(String identifier) {
		LienzoEntityBuildingInfo buildingInfo = null;
		Iterator<LienzoEntityBuildingInfo> iterator = buildingInfoList.iterator();
		while (iterator.hasNext()) {
			buildingInfo = iterator.next();
			if (buildingInfo.getIdentifier().equals(identifier)) {
				return buildingInfo;
			}
		}
		return null;
	}
	
	public LinkedList<LienzoEntityBuildingInfo> getBuildingInfoList() {
		return buildingInfoList;
	}
	
}
