/*
 * Checks loading against the shipped res folder in three steps. First the language loader alone
 * fills a fresh buffer. Then the full load screen controller fills the static LienzoDataHandler
 * buffer that the main menu reads. Finally the text loader loads each language in turn into that
 * shared buffer.
 */
package lienzo.dataloader.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.ArrayList;
import java.util.List;

import org.jdom2.input.SAXBuilder;
import org.junit.jupiter.api.Test;

import lienzo.LienzoTestGame;
import lienzo.dataloader.data.LienzoDataBuffer;
import lienzo.dataloader.data.LienzoEntityLanguage;
import lienzo.main.LienzoDataHandler;
import lienzo.menu.LienzoMainMenuController;

class LienzoDataLoadingTest {

	@Test
	void languageLoaderReadsItsFileFromTheResFolder() {
		LienzoDataBuffer buffer = new LienzoDataBuffer();
		new LienzoLoadLanguage().loadBuffer(buffer);

		List<String> keys = new ArrayList<>();
		for (LienzoEntityLanguage language : buffer.getLanguageBuffer().getLanguageList()) {
			keys.add(language.getLanguageKey());
		}
		// The order of the list is compared too, so "en" must come before "de".
		assertEquals(List.of("en", "de"), keys);
	}

	@Test
	void shippedDataLoadsAndBuildsTheMainMenu() throws Exception {
		new LienzoLoadScreenCorntroller().loadData();
		new LienzoMainMenuController();

		assertEquals(10, LienzoDataHandler.dataBuffer.getMapFactoryBuffer().getMapFactoryWorldObjectDataList().size());
		// The city base morale has a tag of its own.
		String baseMoralCity = new SAXBuilder().build("res/data/worldobjects.xml").getRootElement().getChild("settlement").getChildText("baseMoralCity");
		// The expected value is read from the XML file itself, so the test holds for whatever
		// number the file carries.
		assertEquals(Integer.parseInt(baseMoralCity), LienzoDataHandler.getSettlementData().getBaseMoralCity());
	}

	@Test
	void textsOfEachLanguageBuildTheMainMenu() {
		LienzoTestGame.loadData();
		List<String> titles = new ArrayList<>();
		for (String language : new String[] { "de", "en" }) {
			new LienzoLoadText(language).loadBuffer(LienzoDataHandler.dataBuffer);
			new LienzoMainMenuController();
			// The same key is read after each language load, and the two texts must differ, which
			// shows that the second load replaced the first.
			titles.add(LienzoDataHandler.getUIDescriptionPlain("ui_menu_contributors"));
		}
		assertNotEquals(titles.get(0), titles.get(1));
	}
}
