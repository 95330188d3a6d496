/*
 * Base type for buffered entries, holding only an identifier fixed at construction.
 */
package lienzo.dataloader.data;

public abstract class LienzoAbstractBufferedText {
	
	private final String identifier;
	
	public LienzoAbstractBufferedText(String identifier) {
		this.identifier = identifier;
	}
	
	public String getIdentifier() {
		return identifier;
	}
}
