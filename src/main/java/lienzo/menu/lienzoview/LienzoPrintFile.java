/*
 * Wraps a saved file as an entry of a world-object list. It keeps the File so it can be opened
 * later, and builds the list row once in the constructor: an eye icon, a fixed caption and the
 * file name. LienzoViewerController puts these entries into its list model and calls getFile on
 * the selected one.
 */
package lienzo.menu.lienzoview;

import java.io.File;

import lienzo.engine.userinterface.list.LienzoLitstingObjectInterface;
import lienzo.engine.userinterface.list.LienzoWorldObjectListPanel;
import lienzo.engine.userinterface.panel.LienzoColoredPanel;
import lienzo.main.LienzoDataHandler;

public class LienzoPrintFile implements LienzoLitstingObjectInterface {

    private final File file;

    private final LienzoWorldObjectListPanel listPanel;

    public LienzoPrintFile(final File file) {
        this.file = file;
        this.listPanel = new LienzoWorldObjectListPanel(LienzoDataHandler.getBufferedTexture("signEye").getImage(), LienzoDataHandler.getUIDescriptionPlain("ui_lienzoviewer_printed_lienzo"), this.file.getName());
    }

    @Override
    public LienzoColoredPanel getListPanel() {
        return listPanel;
    }

    public File getFile() {
        return file;
    }

}
