/*
 * Loads tool-tip texts for one language from an XML file through the root supplied by
 * LienzoAbstractXMLLoader. Each "tooltip" element becomes a LienzoEntityToolTipText added to the
 * text buffer. The tool-tip is built from its identifier attribute and its title, description and
 * instruction children, and square brackets in the last two are turned into angle brackets.
 */
package lienzo.dataloader.manager;

import java.util.Iterator;
import java.util.List;

import lienzo.dataloader.data.LienzoEntityTextBuffer;
import lienzo.dataloader.data.LienzoEntityToolTipText;
import lienzo.main.LienzoDataHandler;

import org.jdom2.Element;

public class LienzoLoadToolTipText extends LienzoAbstractXMLLoader implements LienzoTextBufferLoaderInterface {
	public static final String	ELEMENT_TOOLTIP		= "tooltip";
	public static final String	ELEMENT_TITLE		= "title";
	public static final String	ELEMENT_DESCRIPTION	= "description";
	public static final String	ELEMENT_INSTRUCTION	= "instruction";
	public static final String	ATTRIBUTE_IDENTIFIER	= "identifier";

	public LienzoLoadToolTipText(final String language) {
		// Example: language "DE" gives "res/languages/tooltips_DE.xml".
		super("res/languages/tooltips_" + language + ".xml", language);

		LienzoDataHandler.addDebugText("Load Tool-Tip-Texts");
	}

	@Override
	public void loadTextBuffer(final LienzoEntityTextBuffer buffer) {
		// Only direct "tooltip" children of the root are read. Any other elements are ignored.
		final List<Element> toolTips = this.root.getChildren(ELEMENT_TOOLTIP);
		Element toolTip = null;
		LienzoEntityToolTipText toolTipText = null;

		for (final Iterator<Element> iterator = toolTips.iterator(); iterator.hasNext();) {
			toolTip = iterator.next();
			// The identifier is null when the attribute is absent, and the entry is still added.
			toolTipText = this.prepareToolTipText(toolTip, toolTip.getAttributeValue(ATTRIBUTE_IDENTIFIER));

			buffer.addBufferedText(toolTipText);
		}
	}

	private LienzoEntityToolTipText prepareToolTipText(final Element toolTipText, final String identifier) {
		// The title is not passed through checkForContent, so it stays null when the element is
		// missing and its brackets are kept.
		final String title = toolTipText.getChildText(ELEMENT_TITLE);
		final String description = this.checkForContent(toolTipText.getChildText(ELEMENT_DESCRIPTION));
		final String instruction = this.checkForContent(toolTipText.getChildText(ELEMENT_INSTRUCTION));
		LienzoDataHandler.addDebugText("load Tool-Tip-Text: " + identifier);
		return new LienzoEntityToolTipText(identifier, title, description, instruction);
	}

	/**
	 * Null becomes "". Otherwise every "[" and "]" is replaced. Example: "[b]Attack[/b]" gives
	 * "<b>Attack</b>".
	 */
	private String checkForContent(final String text) {
		if (text != null) {
			String result = text.replace("[", "<");
			result = result.replace("]", ">");
			return result;
		}
		return "";
	}

	public String getDescription() {
		return "Load tool-tips...";
	}

}
