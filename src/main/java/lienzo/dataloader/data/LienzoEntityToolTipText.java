/*
 * Stores the title, description and instruction of one tooltip and renders them as an HTML
 * fragment. The configuration property toolTip sets the detail: 1 shows all three parts, 2 shows
 * the title and description, and any other value shows only the title.
 */
package lienzo.dataloader.data;

import lienzo.main.LienzoDataHandler;

public class LienzoEntityToolTipText extends LienzoAbstractBufferedText {

	private final String title;
	private final String description;
	private final String instruction;
	
	public LienzoEntityToolTipText(String pIdentifier,String pTitle,String pDescription,String pInstruction) {
		super(pIdentifier);
		this.title = pTitle;
		this.description = pDescription;
		this.instruction = pInstruction;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getInstruction() {
		return instruction;
	}
	
	/**
	 * Example: with toolTip 2, title "Camp" and description "Rest", the result is
	 * <html><body><b>Camp</b><p>Rest</p></body></html>. A null or blank title becomes an italic
	 * n/a instead.
	 */
	public String getToolTippText(String[][] pReplaceKeyValues) {
		String result = "<html><body>";
		// Read on each call, so a change to the setting affects the next tooltip built.
		String toolTipID  = LienzoDataHandler.getConfigurationProperty("toolTip");
		if ((title != null) && !title.trim().equals("")) {
			result+="<b>"+checkKeyValues(title,pReplaceKeyValues)+"</b>";
		} else {
			result+="<b><i>n/a</i></b>";
		}
		if ((toolTipID.trim().equals("1") || toolTipID.trim().equals("2")) && (description != null) && !description.trim().equals("")) {
			result+="<p>"+checkKeyValues(description,pReplaceKeyValues)+"</p>";
		} 
		if (toolTipID.trim().equals("1") && (instruction != null) && !instruction.trim().equals("")) {
			result+="<p>_________<br>"+checkKeyValues(instruction,pReplaceKeyValues)+"</p>";
		} 
		result+="</body></html>";
		return result;
	}

	/**
	 * Each pair replaces every occurrence of its first element with its second in blue bold, in
	 * array order, so a later key can also match text inserted by an earlier pair.
	 */
	private String checkKeyValues(String pText, String[][] pReplaceKeyValues) {
		String result = pText;
		if (pReplaceKeyValues != null) {
			for (int i=0;i<pReplaceKeyValues.length;i++) {
				result = result.replace(pReplaceKeyValues[i][0], "<b><font color=\"blue\">"+pReplaceKeyValues[i][1]+"</b></font>");
			}
			return result;
		}
		return result;
	}
	
}
