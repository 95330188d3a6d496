/*
 * Writes the hexagons of a map as XML with JDOM2 into a "save games" folder resolved against the
 * working directory, lists the XML files in that folder, and reads a saved file back. saveGame
 * stores the name and builds a fresh document, and getSaveGameFile turns that stored name into the
 * path. loadSaveGame reads that same path, so it finds the file only after saveGame has run on
 * this instance; before that the name is null and the path becomes "save games/null.xml".
 */
package lienzo.toolkit.savegame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedList;

import lienzo.game.map.LienzoHexagon;
import lienzo.game.map.LienzoMap;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;

public class LienzoSaveGameManager {
	
	/**
	 * Names are public so code that reads the root element can look up the same keys.
	 */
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
	public final static String ELEMENT_HEXAGON = "hexagon";
	
	private Element saveGameRoot = null;
	private Document doc = null;
	
	private String saveGameName = null;
	
	/**
	 * Writes the map into "save games/<saveGameName>.xml": one element per hexagon with its centre
	 * and its states. A write failure is only printed.
	 */
	public File saveGame(LienzoMap map, String saveGameName) {
		this.saveGameName = saveGameName;
		// Each save starts a new root and document, so hexagons from an earlier save on this
		// instance are not carried over.
		this.saveGameRoot = new Element(ELEMENT_SAVEGAME);
		this.doc = new Document(this.saveGameRoot);
		
		for (LienzoHexagon hexagon : map.getHexagonList()) {
			Element element = new Element(ELEMENT_HEXAGON);
			// Every value goes through String.valueOf, so the state flags are stored as the text
			// "true" or "false".
			element.setAttribute(ATTRIBUTE_X, String.valueOf(hexagon.getCenter().getX()));
			element.setAttribute(ATTRIBUTE_Y, String.valueOf(hexagon.getCenter().getY()));
			element.setAttribute(ATTRIBUTE_BLOCKED, String.valueOf(hexagon.isHexagonClosed()));
			element.setAttribute(ATTRIBUTE_UNCOVERED, String.valueOf(hexagon.isUncovered()));
			element.setAttribute(ATTRIBUTE_FOG, String.valueOf(hexagon.isFogOfWarShown()));
			element.setAttribute(ATTRIBUTE_ROAD, String.valueOf(hexagon.hasRoad()));
			element.setAttribute(ATTRIBUTE_RIVER, String.valueOf(hexagon.hasRiver()));
			this.saveGameRoot.addContent(element);
		}
		
		File file = getSaveGameFile();
		// The file is built with a parent path, so getParentFile is not null here; if the folder
		// can't be made, opening the stream fails and is printed below.
		file.getParentFile().mkdirs();
		// try-with-resources closes the stream even when output throws.
		try (OutputStream out = new FileOutputStream(file)) {
			new XMLOutputter(Format.getPrettyFormat()).output(this.doc, out);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The file is returned even when writing failed.
		return file;
	}
	
	private File getSaveGameFile() {
		// For the name "game1" this gives "save games/game1.xml" in the working directory.
		return new File("save games", this.saveGameName + ".xml");
	}
	
	public LinkedList<File> loadSaveGameList() {
		LinkedList<File> saveGameList = new LinkedList<File>();
		File saveGameFolder = new File("save games");
		
		File[] fileList = saveGameFolder.listFiles(new LienzoXMLFileFilter());
		
		// the folder may be missing or unreadable
		if (fileList == null) {
			return saveGameList;
		}
		
		// Files are added in the order listFiles returns them, which is not sorted.
		for (int i = 0; i < fileList.length; i++) {
			saveGameList.add(fileList[i]);
		}
		
		return saveGameList;
	}
	
	/**
	 * Reads the last saved file back into the save game root. A read failure is only printed.
	 */
	public void loadSaveGame() {
		try {
			// On failure doc and root keep their earlier values.
			this.doc = new SAXBuilder().build(getSaveGameFile());
			this.saveGameRoot = this.doc.getRootElement();
		} catch (JDOMException | IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * @return the saveGameRoot
	 */
	public Element getSaveGameRoot() {
		// Null until a save has run or a load has succeeded.
		return saveGameRoot;
	}
	
}
