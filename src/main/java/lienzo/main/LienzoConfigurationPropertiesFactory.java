package lienzo.main;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

public class LienzoConfigurationPropertiesFactory {

    private final Properties configProperties = new Properties();


    /**
     * Loading happens in the constructor, so initConfigProperties always returns an already filled
     * Properties object.
     */
    private LienzoConfigurationPropertiesFactory(final String startPath) {
        this.loadConfigProperties(startPath);
    }

    /**
     * Uses an empty start path, so the file is looked up relative to the working directory.
     */
    public static Properties initConfigProperties() {
        return initConfigProperties("");
    }

    /**
     * Initializes the config property file.
     *
     * @return Properties config
     */
    public static Properties initConfigProperties(final String startPath) {
        final LienzoConfigurationPropertiesFactory loader = new LienzoConfigurationPropertiesFactory(startPath);
        return loader.configProperties;
    }

    /*
     * Sets the config properties from file if it exists.
     * If not it will be created.
     */
    protected void loadConfigProperties(final String startPath) {
        // startPath is prefixed as-is, so it must be empty or end with a separator; the rest
        // of the path uses forward slashes.
        final File configFile = new File(startPath + "res/data/config.properties");
        try (final FileInputStream input = new FileInputStream(configFile)) {
            this.configProperties.load(input);
        } catch (final FileNotFoundException e) {
            this.createConfigProperties(configFile);
            if (configFile.canRead()) {
                this.loadConfigProperties(startPath);
            }
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }

    /*
     * Creates the config properties file and stores it internally.
     */
    protected void createConfigProperties(final File configFile) {
        try {
            final FileWriter writer = new FileWriter(configFile);
            // Defaults go into the in-memory Properties too, so the following reload reads the
            // same keys back from the written file.
            this.configProperties.setProperty("windowed", "0");
            this.configProperties.setProperty("language", "English");
            this.configProperties.setProperty("screen_resolution", "800x600");
            this.configProperties.store(writer, "Lienzo Game Configuarations");
            writer.close();
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }

}
