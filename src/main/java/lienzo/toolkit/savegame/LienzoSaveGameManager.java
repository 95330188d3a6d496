package lienzo.toolkit.savegame;

import java.io.File;
import java.util.LinkedList;

import lienzo.game.map.LienzoMap;

import org.jdom2.Document;
import org.jdom2.Element;

public class LienzoSaveGameManager {
	
	public final static String ATTRIBUTE_X = "x";
	public final static String ATTRIBUTE_Y = "y";
	public final static String ATTRIBUTE_PATHINDEX = "pathindex";
	public final static String ATTRIBUTE_MULTIHEXAGONNR = "multihexagonnr";
	
	public final static String ATTRIBUTE_BLOCKED = "blocked";
	
	public final static String ATTRIBUTE_UNCOVERED = "uncovered";
	public final static String ATTRIBUTE_FOG = "fog";
	public final static String ATTRIBUTE_ROAD = "road";
	public final static String ATTRIBUTE_RIVER = "river";
	
	public final static String ELEMENT_SAVEGAME = "savegame";
	
	private Element saveGameRoot = null;
	private Document doc = null;
	
	private String saveGameName = null;
	
	public File saveGame(LienzoMap map, String saveGameName) {
		return new File(this.saveGameName);
	}
	
	/**
	 * Returns the .xml files of the "save games" folder, resolved against the working directory.
	 * The order is whatever listFiles gives, which is unspecified. The list is empty, never null,
	 * when nothing matches or the folder can't be listed.
	 */
	public LinkedList<File> loadSaveGameList() {
		LinkedList<File> saveGameList = new LinkedList<File>();
		File saveGameFolder = new File("save games");
		
		File[] fileList = saveGameFolder.listFiles(new LienzoXMLFileFilter());
		
		// the folder may be missing or unreadable
		if (fileList == null) {
			return saveGameList;
		}
		
		for (int i = 0; i < fileList.length; i++) {
			saveGameList.add(fileList[i]);
		}
		
		return saveGameList;
	}
	
	public void loadSaveGame() {
		
	}
	
	/**
	 * @return the saveGameRoot
	 */
	public Element getSaveGameRoot() {
		return saveGameRoot;
	}
	
}
