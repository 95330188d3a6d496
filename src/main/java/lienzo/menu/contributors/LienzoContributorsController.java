/*
 * Drives the contributors screen. On construction it fills the view's listing with one entry per
 * contributor from the shared data buffer and hooks up the close button, which returns the main
 * menu to the welcome view. The listing is filled only once, so contributors that reach the buffer
 * later do not appear unless a new controller is built.
 */
package lienzo.menu.contributors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import lienzo.dataloader.data.LienzoEntityContributor;
import lienzo.main.LienzoDataHandler;
import lienzo.menu.LienzoMainMenuController;

public class LienzoContributorsController implements ActionListener{

    private final LienzoContributorsView view;
    private final LienzoMainMenuController mainMenuController;

    public LienzoContributorsController(LienzoMainMenuController mainMenuController) {
        this.view = new LienzoContributorsView();
        this.mainMenuController = mainMenuController;
        addListeners();
        loadContributors();
    }
    
    /**
     * Adds all listeners
     */
    private void addListeners(){
        view.getbClose().addActionListener(this);
    }
    
    private void loadContributors(){
        LienzoEntityContributor contributorEntity = null;
        // An empty contributor collection simply leaves the listing empty.
        Iterator<LienzoEntityContributor> iterator = LienzoDataHandler.dataBuffer.getContributors().iterator();
        while(iterator.hasNext()){
            contributorEntity = iterator.next();
            // Entries are appended in the buffer's iteration order, which sets their order in the
            // list.
            view.getListing().getLmWorldObject().addElement(new LienzoContributorEntity(contributorEntity.getName(), contributorEntity.getTask()));
        }
    }
    
    
    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource().equals(view.getbClose())){
            // Closing hands control back to the main menu controller, which replaces this view
            // with the welcome view.
            mainMenuController.reloadWelcome();
        }
    }
    
    public LienzoContributorsView getView(){
        return view;
    }
}
