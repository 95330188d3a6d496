/*
 * Drives start-up loading on a worker thread. It shows a progress dialog and loads the
 * configuration first, because the language key for the text and event loaders comes from it. It
 * then builds an ordered list of buffer loaders and runs each one against a single
 * LienzoDataBuffer. The finished buffer is published through LienzoDataHandler, and the main frame
 * is switched to the main menu. The progress model is shared with the dialog, which is disposed
 * before run sets the final value.
 */
package lienzo.dataloader.manager;

import java.util.Iterator;
import java.util.LinkedList;

import lienzo.dataloader.LienzoDebugModeView;
import lienzo.dataloader.data.LienzoDataBuffer;
import lienzo.dataloader.data.LienzoEntityProperty;
import lienzo.main.LienzoDataHandler;
import lienzo.menu.LienzoMainMenuController;
import lienzo.toolkit.LienzoMemoryObserver;

public class LienzoLoadScreenCorntroller implements Runnable {
	private final LienzoMemoryObserver			memoryObserver		= new LienzoMemoryObserver();
	private final LienzoMemoryObserver			totalMemoryObserver	= new LienzoMemoryObserver();

	/**
	 * Null until loadData has completed.
	 */
	private LienzoDataBuffer					buffer				= null;
	private LienzoLoadScreenView				view				= new LienzoLoadScreenView();

	/**
	 * Loaders run in insertion order, so a loader added later can read what earlier ones stored in
	 * the same data buffer.
	 */
	private final LinkedList<LienzoBufferLoaderInterface>	bufferLoaderList	= new LinkedList<LienzoBufferLoaderInterface>();

	@Override
	public void run() {
		// Range 1 to 100, starting at 10. Each loader adds 12, and DefaultBoundedRangeModel clamps
		// at 100. With the 13 loaders the bar reads 94 after the eighth and stays at 100 from the
		// ninth.
		this.view.getPbmProgress().setMinimum(1);
		this.view.getPbmProgress().setMaximum(100);
		this.view.getPbmProgress().setValue(10);
		this.loadData();

		this.view.getPbmProgress().setValue(98);
		this.view.writeInformation("start game");

		final LienzoMainMenuController mainMenu = new LienzoMainMenuController();
		LienzoDataHandler.mainFrame.reloadView(mainMenu.getMenuPanel());

		LienzoDataHandler.mainFrame.setVisible(true);
	}

	public void loadData() {
		this.totalMemoryObserver.reloadData();

		final LienzoDataBuffer dataBuffer = this.loadContentBuffer();
		this.buffer = dataBuffer;
		LienzoDataHandler.setDataBuffer(dataBuffer);
	}

	private LienzoDataBuffer loadContentBuffer() {
		this.view.setVisible(true);

		final LienzoDataBuffer dataBuffer = new LienzoDataBuffer();
		LienzoBufferLoaderInterface bufferLoader = null;

		this.loadConfiguration(dataBuffer);

		// The configuration must contain a "language" property. A missing one makes
		// getBufferedProperty's result null, and getText throws here.
		this.prepareDataLoader(dataBuffer.getConfigurationBuffer().getBufferedProperty("language").getText());

		for (final Iterator<LienzoBufferLoaderInterface> iterator = this.bufferLoaderList.iterator(); iterator.hasNext();) {
			bufferLoader = iterator.next();

			this.memoryObserver.reloadData();

			// Progress and description are updated before the loader runs, so the label names the
			// step in progress.
			this.view.updateProgress(12);
			this.view.writeInformation(bufferLoader.getDescription());
			bufferLoader.loadBuffer(dataBuffer);

			// Requests garbage collection between loaders, after each loader's temporary parse
			// data is out of scope.
			System.gc();
		}

		this.view.dispose();

		return dataBuffer;
	}

	private void loadConfiguration(final LienzoDataBuffer dataBuffer) {
		final LienzoLoadConfiguration configLoader = new LienzoLoadConfiguration();
		configLoader.loadBuffer(dataBuffer);

		// Debug mode turns on only for the exact text "1". A missing property leaves debugView
		// unchanged.
		final LienzoEntityProperty configProperty = dataBuffer.getConfigurationBuffer().getBufferedProperty("debugmode");

		if (configProperty != null) {
			if (configProperty.getText().equals("1")) {
				LienzoDataHandler.debugView = new LienzoDebugModeView();
			}
		}
	}

	/**
	 * Appends and never clears, so a second call to loadData would run a second full set of
	 * loaders.
	 */
	private void prepareDataLoader(final String languageKey) {
		this.bufferLoaderList.add(new LienzoLoadPicture());
		this.bufferLoaderList.add(new LienzoLoadMapFactoryData());
		this.bufferLoaderList.add(new LienzoLoadText(languageKey));
		this.bufferLoaderList.add(new LienzoLoadName("conquistadors", ""));
		this.bufferLoaderList.add(new LienzoLoadHistoricalCities());
		this.bufferLoaderList.add(new LienzoLoadEvent(languageKey));
		this.bufferLoaderList.add(new LienzoLoadLanguage());
		this.bufferLoaderList.add(new LienzoLoadWorldObjectData());
		this.bufferLoaderList.add(new LienzoLoadViceKingRequest());
		this.bufferLoaderList.add(new LienzoLoadBuildingInfo());
		this.bufferLoaderList.add(new LienzoLoadBehavior());
		this.bufferLoaderList.add(new LienzoLoadPointsOfAction());
		this.bufferLoaderList.add(new LienzoLoadContributors());
	}

	public LienzoDataBuffer getBuffer() {
		return this.buffer;
	}
}
