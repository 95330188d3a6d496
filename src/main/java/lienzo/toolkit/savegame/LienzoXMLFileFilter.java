/*
 * Accepts a file only when the text after the last dot in its path is exactly "xml"; the match is
 * case-sensitive, so ".XML" is rejected.
 */
package lienzo.toolkit.savegame;

import java.io.File;
import java.io.FileFilter;

public class LienzoXMLFileFilter implements FileFilter {
	
	@Override
	public boolean accept(File pathname) {
		int pathEndingID = pathname.getPath().lastIndexOf(".");
		String pathEnding = pathname.getPath().substring(pathEndingID + 1);
		if (pathEnding.equals("xml")) {
			return true;
		}
		
		return false;
	}
	
}
