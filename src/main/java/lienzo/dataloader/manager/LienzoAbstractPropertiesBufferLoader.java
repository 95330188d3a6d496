package lienzo.dataloader.manager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.Properties;

import lienzo.dataloader.data.LienzoAbstractBufferedText;
import lienzo.dataloader.data.LienzoEntityProperty;
import lienzo.main.LienzoDataHandler;

/**
 * Base class for loaders that read a properties file. Subclasses name the file through loadFile(),
 * and the file is read once, at construction.
 */
public abstract class LienzoAbstractPropertiesBufferLoader {

	protected final Properties properties;
	protected final String language;
	
	/**
	 * The constructor loads the data from the properties file directly.
	 */
	public LienzoAbstractPropertiesBufferLoader(){
		super();
		language = null;
		// loadFile() is called from this constructor, so a subclass override runs before that
		// subclass's own fields are initialised and must not depend on them.
		properties = loadTextProperties();
	}

	/**
	 * The constructor loads the text from the specific properties file directly.
	 * The given language is the identifier for the language specific properties file.
	 * @param language the language identifier.
	 */
	public LienzoAbstractPropertiesBufferLoader(String language){
		this.language = language;
		properties = loadTextProperties();
	}

	/**
	 * Prepares and returns the properties read from the file given by {@link #loadFile()}.
	 * 
	 * @return the properties.
	 */
	private Properties loadTextProperties() {
		Properties properties = new Properties();
		BufferedInputStream bufferedInputStream = null;
		try {
			bufferedInputStream = new BufferedInputStream(new FileInputStream(loadFile()));
			properties.load(bufferedInputStream);
		} catch (IOException exception) {
			// A missing or unreadable file never fails construction. The trace is printed and
			// whatever was loaded is kept, possibly nothing.
			exception.printStackTrace();
		} finally {
			if (bufferedInputStream != null) {
				try {
					bufferedInputStream.close();
				} catch (IOException exception) {
					exception.printStackTrace();
				}
			}
		}
		return properties;
	}
	
	protected abstract File loadFile();
	
	/**
	 * Creates a buffer of all properties.
	 * @return a list with all the loaded properties.
	 */
	protected LinkedList<LienzoAbstractBufferedText> loadProperties() {
		// The list follows the Properties enumeration order, which is not the order of lines in
		// the file.
		Enumeration<?> enumeration = properties.propertyNames();
		LienzoAbstractBufferedText bufferedText = null;
		LinkedList<LienzoAbstractBufferedText> propertiesList = new LinkedList<LienzoAbstractBufferedText>();
		String identifier = "";
		String text = "";
		while(enumeration.hasMoreElements()){
			identifier = (String) enumeration.nextElement();
			text = (String) properties.get(identifier);
			LienzoDataHandler.addDebugText("load property: "+identifier);
			bufferedText = new LienzoEntityProperty(identifier, text);
			propertiesList.add(bufferedText);
		}
		return propertiesList;
	}

}
