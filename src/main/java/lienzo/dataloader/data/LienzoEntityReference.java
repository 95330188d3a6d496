/*
 * Pairs a reference number with its text, both kept as plain strings.
 */
package lienzo.dataloader.data;

public class LienzoEntityReference {

	/**
	 * These defaults only apply through the no-argument constructor, which leaves the number at
	 * "0" and the text empty.
	 */
	private String number = "0";
	private String referenceText = "";
	
	public LienzoEntityReference() {
	}
	
	public LienzoEntityReference(String number,String referenceText) {
		this.number = number;
		this.referenceText = referenceText;
	}
	
	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public String getReferenceText() {
		return referenceText;
	}
	public void setReferenceText(String referenceText) {
		this.referenceText = referenceText;
	}
	
}
