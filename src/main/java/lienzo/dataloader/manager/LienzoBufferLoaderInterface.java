/*
 * Contract for loaders that fill a LienzoDataBuffer and describe their step.
 */
package lienzo.dataloader.manager;

import lienzo.dataloader.data.LienzoDataBuffer;

public interface LienzoBufferLoaderInterface {

	public void loadBuffer(LienzoDataBuffer dataBuffer);
	public String getDescription();
}
