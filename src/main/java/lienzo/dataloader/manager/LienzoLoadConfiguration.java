/*
 * Fills the configuration buffer with every key and value from config.properties.
 */
package lienzo.dataloader.manager;

import java.io.File;

import lienzo.dataloader.data.LienzoDataBuffer;
import lienzo.dataloader.data.LienzoEntityConfiguaration;

public class LienzoLoadConfiguration extends LienzoAbstractPropertiesBufferLoader implements LienzoBufferLoaderInterface{

	@Override
	protected File loadFile() {
		// Called from the parent constructor before this class is initialized, so it must return a
		// constant; the relative path resolves against the working directory.
		return new File("./res/data/config.properties");
	}

	@Override
	public void loadBuffer(LienzoDataBuffer dataBuffer) {
		LienzoEntityConfiguaration configurationBuffer = new LienzoEntityConfiguaration();
		configurationBuffer.setBufferedDataList(super.loadProperties());
		dataBuffer.setConfigurationBuffer(configurationBuffer);
	}

	@Override
	public String getDescription() {
		return "";
	}

}
