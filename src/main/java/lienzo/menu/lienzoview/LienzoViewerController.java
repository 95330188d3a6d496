/*
 * Drives the viewer screen that lists saved GIF images from the "lienzo_save" folder, resolved
 * against the working directory. reloadValues rebuilds the list and clears the selection, and
 * valueChanged records the chosen entry and updates the preview. The buttons go back to the main
 * menu, open the selected file, or open the folder with the desktop's default application. The
 * selected entry is the state shared between the selection listener and the button handler.
 */
package lienzo.menu.lienzoview;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import lienzo.menu.LienzoMainMenuController;

public class LienzoViewerController implements ActionListener, ListSelectionListener {

    private final LienzoViewerView view;
    private final LienzoMainMenuController menuController;

    private LienzoPrintFile selectedPrintFile = null;

    public LienzoViewerController(final LienzoMainMenuController menuController) {
        this.view = new LienzoViewerView();
        this.menuController = menuController;
        // Listeners are registered once in the constructor, so reloadValues can run many times
        // without adding duplicate listeners.
        addListerners();
    }

    private void addListerners() {
        view.getbCancle().addActionListener(this);
        view.getbOpenFolder().addActionListener(this);
        view.getbOpenLienzo().addActionListener(this);

        view.getListingPanel().getlWorldObject().addListSelectionListener(this);
    }

    public void reloadValues() {
        final File saveLienzoFolder = new File("lienzo_save");
        final File[] savedLienzos = saveLienzoFolder.listFiles();
        File savedLienzo = null;
        // Clearing the selection and disabling the open button before refilling means a file
        // picked during an earlier visit cannot be opened after the list changes.
        selectedPrintFile = null;
        view.getbOpenLienzo().setEnabled(false);
        view.getListingPanel().getLmWorldObject().removeAllElements();
        // listFiles() returns null when the folder does not exist yet
        if (savedLienzos == null) {
            return;
        }
        // Only entries whose extension is exactly "gif" are listed; the comparison is
        // case-sensitive, so "picture.GIF" is skipped.
        for (int i = 0; i < savedLienzos.length; i++) {
            savedLienzo = savedLienzos[i];
            if (getFileExtension(savedLienzo).trim().equals("gif")) {
                view.getListingPanel().getLmWorldObject().addElement(new LienzoPrintFile(savedLienzo));
            }
        }
    }

    /**
     * Returns the text after the last dot, or "" when there is no dot or the only dot is the first
     * character. For example "a.b.gif" gives "gif", ".gif" gives "" and "readme" gives "".
     */
    private String getFileExtension(final File file) {
        final String fileName = file.getName();
        if (fileName.lastIndexOf(".") != -1 && fileName.lastIndexOf(".") != 0) {
            return fileName.substring(fileName.lastIndexOf(".") + 1);
        }
        return "";
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        // The event source is matched against the view's own button instances to decide which
        // action to run.
        if (e.getSource().equals(view.getbCancle())) {
            menuController.reloadWelcome();
        } else if (e.getSource().equals(view.getbOpenLienzo())) {
            openBrowser();
        } else if (e.getSource().equals(view.getbOpenFolder())) {
            openFolder();
        }
    }

    private void openBrowser() {
        if (selectedPrintFile != null) {
            open(selectedPrintFile.getFile());
        }
    }

    private void openFolder() {
        open(new File("lienzo_save"));
    }

    private void open(final File file) {
        // Without desktop support the request does nothing. An IOException, for example from a
        // missing folder or a file type with no associated application, is only printed.
        if (Desktop.isDesktopSupported()) {
            try {
                Desktop.getDesktop().open(file);
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void valueChanged(final ListSelectionEvent e) {
        final int index = view.getListingPanel().getlWorldObject().getSelectedIndex();
        // getSelectedIndex is -1 when nothing is selected. In that case the previous selection is
        // kept, and the preview still refreshes from it below.
        if (index >= 0) {
            selectedPrintFile = (LienzoPrintFile) view.getListingPanel().getLmWorldObject().getElementAt(index);
            view.getbOpenLienzo().setEnabled(true);
        }
        showThumbnail();
    }

    private void showThumbnail() {
        // If nothing has been selected since the last reload, the preview is cleared instead of
        // showing an old image.
        if (selectedPrintFile != null) {
            view.getPreview().reloadThumbnail(selectedPrintFile.getFile());
        } else {
            view.getPreview().removeThumbnail();
        }
    }

    public LienzoViewerView getView() {
        return view;
    }

}
