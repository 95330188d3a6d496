/*
 * Holds one identified text whose string can be replaced after construction; getText and toString
 * both return that current string.
 */
package lienzo.dataloader.data;

public class LienzoEntityProperty extends LienzoAbstractBufferedText {

	private String bufferedText;
	
	public LienzoEntityProperty(String pIdentifier,String pText) {
		super(pIdentifier);
		bufferedText = pText;
	}

	/**
	 * Replaces the text in place, so every holder of this instance sees the new string.
	 */
	public void setBufferedText(String bufferedText) {
		this.bufferedText = bufferedText;
	}

	public String getText() {
		return bufferedText;
	}
	
	public String toString() {
		return bufferedText;
	}
	
}
