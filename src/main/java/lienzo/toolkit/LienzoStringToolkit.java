package lienzo.toolkit;

public class LienzoStringToolkit {
		
	/**Returns in HTML a colored string of the given value.
	 * If value < 0 the sting is red colored
	 * If value > 0 the string is green colored
	 * If value = 0 the string is black colored
	 * 
	 * @param value the value that has be colored
	 * @return colored text in HTML style
	 */
	public static String colorValueHTML(final int value) {
		// The html wrapper makes Swing components render the markup. colorValue gives the bare
		// fragment for embedding in larger HTML.
		String result = "<html><body>";
		result+=colorValue(value);
		result+="</body></html>";
		
		return result;
	}	
	
	
	/**Returns in HTML a colored string of the given value.
	 * If value < 0 the sting is red colored
	 * If value > 0 the string is green colored
	 * If value = 0 the string is black colored
	 * 
	 * @param value the value that has be colored
	 * @return colored text in HTML style
	 */
	public static String colorValue(final int value) {
		String result = "";
		if(value < 0) {
			result += 	"<font color=\"red\">" +
						value +
						"</font>";
		}
		else if (value > 0) {
			// Only positive values get an explicit "+", because negatives already print their "-".
			// So 5 becomes "+5" and -5 stays "-5".
			result += 	"<font color=\"green\">" +
						"+" + value +
						"</font>";
		}
		else {
			result += 	"<font color=\"black\">" +
						value +
						"</font>";
		}
		
		return result;
	}
}
