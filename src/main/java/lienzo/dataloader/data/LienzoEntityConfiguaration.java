/*
 * Keeps configuration properties in a list with lookup by identifier. Also holds constants for two
 * language codes, one screen resolution and a 0 to 100 sound range.
 */
package lienzo.dataloader.data;

import java.util.Iterator;
import java.util.LinkedList;

public class LienzoEntityConfiguaration {

	public static final String LANGUAGE_GERMAN = "de";
	public static final String LANGUAGE_ENGLISH = "en";
	public static final String SCREEN_RESOLUTION = "800x600";
	public static final int SOUND_MINIMUM = 0;
	public static final int SOUND_MAXIMUM = 100;

	private final LinkedList<LienzoEntityProperty> bufferedDataList = new LinkedList<LienzoEntityProperty>();


	public LienzoEntityProperty getBufferedProperty(String identifier) {
		LienzoEntityProperty property = null;
		Iterator<LienzoEntityProperty> iterator = this.bufferedDataList.iterator();
		while (iterator.hasNext()) {
			property = iterator.next();
			// Only the argument is trimmed. " lang" finds a property stored as "lang", but a
			// stored identifier with leading or trailing spaces is never found.
			if (property.getIdentifier().equals(identifier.trim())) {
				return property;
			}
		}
		return null;
	}

	public void setBufferedDataList(LinkedList<LienzoAbstractBufferedText> bufferedDataList) {
		Iterator<LienzoAbstractBufferedText> iterator = bufferedDataList.iterator();
		while (iterator.hasNext()) {
			// Appends rather than replaces, so a second call adds duplicates that lookup never
			// reaches. An element that is not a LienzoEntityProperty throws ClassCastException.
			this.bufferedDataList.add((LienzoEntityProperty)iterator.next());
		}
	}

	public LinkedList<LienzoEntityProperty> getBufferedDataList() {
		return this.bufferedDataList;
	}

}
