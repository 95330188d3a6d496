/*
 * Writes the configuration entries from the shared data buffer into the properties file under
 * ./res/data, then ends the JVM. The existing file is loaded first, so keys that the buffer does
 * not hold are kept. Each buffered entry then overwrites its key by identifier, and the merged set
 * is written back. Read and write failures are only printed, so the exit goes ahead even when
 * saving fails.
 */
package lienzo.menu;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Properties;

import lienzo.dataloader.data.LienzoEntityProperty;
import lienzo.main.LienzoDataHandler;

/**
 * Writes the settings upon exit.
 *
 */
public class LienzoGameExitManager {
    
    /**
     * Saves the properties and exits the Game
     */
    public void exitGame(){
        // Saving has to come first, because System.exit(0) ends the JVM and no code after it runs.
        saveConfigurations();
        System.exit(0);
    }

    /**
     * Saves current configuration properties
     */
    private void saveConfigurations(){
        Properties properties = loadConfigProperties();
        LinkedList<LienzoEntityProperty> configProperties = LienzoDataHandler.dataBuffer.getConfigurationBuffer().getBufferedDataList();
        LienzoEntityProperty property = null;
        Iterator<LienzoEntityProperty> iterator = configProperties.iterator();
        while(iterator.hasNext()){
            property = iterator.next();
            // When two buffered entries share an identifier, the later one in the list wins.
            properties.setProperty(property.getIdentifier(), property.getText());
        }
        
        saveProperties(properties);
        
    }
    
    /**
     * Loads the current configuration properties
     */
    private Properties loadConfigProperties(){
        Properties properties = new Properties();
        // The relative path resolves against the working directory. A missing file raises
        // FileNotFoundException, which is an IOException, so it is caught here and an empty
        // Properties is returned. The save then writes only the buffered entries.
        try(BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(new File("./res/data/config.properties")))){
            properties.load(bufferedInputStream);
        }
        catch(IOException e){
            e.printStackTrace();
        }
        return properties;
    }
    
    /**
     * Saves the properties
     */
    private void saveProperties(Properties properties){
        try (FileOutputStream outPutStream = new FileOutputStream("./res/data/config.properties")) {
            properties.store(outPutStream, null);
        } catch (IOException e) {
            e.printStackTrace();
        }


    }
}
