package lienzo.dataloader.manager;

import lienzo.dataloader.data.LienzoEntityTextBuffer;

/**
 * Each class that is able to fill the data text containers must implement this interface.
 *
 */
public interface LienzoTextBufferLoaderInterface {

	/**
	 * fills the given text container
	 * @param buffer
	 */
	public void loadTextBuffer(LienzoEntityTextBuffer buffer);
}
