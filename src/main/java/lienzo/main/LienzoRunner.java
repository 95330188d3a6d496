/*
 * Program entry point: runs the cursor hook, then opens the start screen.
 */
package lienzo.main;

import lienzo.dataloader.LienzoStartScreenController;

public class LienzoRunner {

    public static void main(final String args[]) {
        loadLienzoCursor();
        new LienzoStartScreenController();

    }

    protected static void loadLienzoCursor() {
    }

}
