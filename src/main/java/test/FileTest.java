/*
 * Prints the files in the relative "save games" folder whose last dot is followed by "xml". The
 * results of list() and the plain listFiles() call are discarded.
 */
package test;

import java.io.File;
import java.io.FileFilter;

public class FileTest {
	
	public static void main(String[] args) {
		File file = new File("save games");
		file.list();
		file.listFiles();
		File[] fileList3 = file.listFiles(new FileFilter() {
			
			@Override
			public boolean accept(File pathname) {
				int pathEndingID = pathname.getPath().lastIndexOf(".");
				String pathEnding = pathname.getPath().substring(pathEndingID + 1);
				if (pathEnding.equals("xml")) {
					return true;
				}
				
				return false;
			}
		});
		
		// listFiles returns null when the folder is missing or not a directory, so the loop then
		// prints nothing.
		for (int i = 0; fileList3 != null && i < fileList3.length; i++) {
			System.out.println(fileList3[i]);
		}
	}
	
}
