/*
 * Supplies the path of the per-language translation properties file to
 * LienzoAbstractPropertiesBufferLoader, and adds every loaded property to the text buffer.
 */
package lienzo.dataloader.manager;

import java.io.File;

import lienzo.dataloader.data.LienzoEntityTextBuffer;

public class LienzoLoadUserInterfaceText extends LienzoAbstractPropertiesBufferLoader implements LienzoTextBufferLoaderInterface {

	public LienzoLoadUserInterfaceText(final String language) {
		super(language);
	}

	@Override
	protected File loadFile() {
		// Example: "DE" gives "./res/languages/translation_DE.properties"; a null language gives
		// "translation_.properties".
		String filePath = "./res/languages/translation_";

		if (language != null) {
			filePath += language;
		}

		filePath += ".properties";

		return new File(filePath);
	}

	@Override
	public void loadTextBuffer(final LienzoEntityTextBuffer buffer) {
		// Whatever list loadProperties returns is added to the buffer as a whole, without
		// filtering.
		buffer.addBufferedTextList(super.loadProperties());
	}

}
