/*
 * Groups three text loaders, Lienzonario texts, user-interface translations and tool-tips, all for
 * one language, and runs them in that order into one shared LienzoEntityTextBuffer. That text
 * buffer is then installed in the LienzoDataBuffer.
 */
package lienzo.dataloader.manager;

import java.util.Iterator;
import java.util.LinkedList;

import lienzo.dataloader.data.LienzoDataBuffer;
import lienzo.dataloader.data.LienzoEntityTextBuffer;

public class LienzoLoadText implements LienzoBufferLoaderInterface {

	/**
	 * Kept across calls, so running loadBuffer twice adds every text again to the same buffer.
	 */
	private final LienzoEntityTextBuffer								buffer				= new LienzoEntityTextBuffer();

	private final LinkedList<LienzoTextBufferLoaderInterface>	textBufferLoaderList	= new LinkedList<LienzoTextBufferLoaderInterface>();

	public LienzoLoadText(final String language) {
		this.addTextBufferLoader(new LienzoLoadLienzonarioText(language));
		this.addTextBufferLoader(new LienzoLoadUserInterfaceText(language));
		this.addTextBufferLoader(new LienzoLoadToolTipText(language));
	}

	@Override
	public void loadBuffer(final LienzoDataBuffer buffer) {
		for (final Iterator<LienzoTextBufferLoaderInterface> iterator = this.textBufferLoaderList.iterator(); iterator.hasNext();) {
			iterator.next().loadTextBuffer(this.buffer);
		}

		buffer.setTextBuffer(this.buffer);
	}

	/**
	 * Loaders added here run after the three registered in the constructor, in the order they were
	 * added.
	 */
	public void addTextBufferLoader(final LienzoTextBufferLoaderInterface textBufferLoader) {
		this.textBufferLoaderList.add(textBufferLoader);
	}

	@Override
	public String getDescription() {
		return "load Text Data";
	}
}
