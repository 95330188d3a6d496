/*
 * Connects the six main-menu buttons to the screens shown in the menu view's content slot. The
 * view and one controller per sub-screen are built up front, and the sub-screens that need to go
 * back get this controller, which they call through reloadWelcome. The constructor registers
 * itself as listener on every button and then shows the welcome view. A click is dispatched by
 * comparing the event source with each button in turn. The prepare-game, settings and viewer
 * screens are refreshed before they are shown, while the contributors screen is shown as it was
 * built.
 */
package lienzo.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import lienzo.main.LienzoDataHandler;
import lienzo.menu.contributors.LienzoContributorsController;
import lienzo.menu.gamepreparation.LienzoPrepareGamePanelController;
import lienzo.menu.lienzoview.LienzoViewerController;
import lienzo.menu.settings.LienzoSettingsController;
import lienzo.menu.welcome.LienzoWelcomeController;

public class LienzoMainMenuController implements ActionListener{

    /**
     * Field initialisers run in order before the constructor body, so the view and every
     * sub-controller exist before addListeners and reloadWelcome use them.
     */
    private final LienzoMainMenuView menuPanel = new LienzoMainMenuView();
    private final LienzoPrepareGamePanelController prepareGameController = new LienzoPrepareGamePanelController(this);
    private final LienzoSettingsController settingsController = new LienzoSettingsController(this);
    private final LienzoWelcomeController welcomeController = new LienzoWelcomeController();
    private final LienzoContributorsController contributorsController = new LienzoContributorsController(this);
    private final LienzoViewerController viewController = new LienzoViewerController(this);
    private final LienzoGameExitManager gameExitManager = new LienzoGameExitManager();
    
    public LienzoMainMenuController(){
        addListeners();
        reloadWelcome();
    }
    
    /**
     * Adds all listeners
     */
    private void addListeners(){
        menuPanel.getMenuPanel().getbPrepareGame().addActionListener(this);
        menuPanel.getMenuPanel().getbSettings().addActionListener(this);
        menuPanel.getMenuPanel().getbExit().addActionListener(this);
        menuPanel.getMenuPanel().getbContributors().addActionListener(this);
        menuPanel.getMenuPanel().getbLienzoViewer().addActionListener(this);
        menuPanel.getMenuPanel().getbProjectHomepage().addActionListener(this);
    }
    
    /**
     * Reloads the welcome view
     */
    public void reloadWelcome(){
        menuPanel.reloadMenu(welcomeController.getView());
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // At most one branch runs per event, and an event from any other source is ignored.
        if (e.getSource().equals(menuPanel.getMenuPanel().getbPrepareGame())){
            prepareGameController.reloadValues();
            menuPanel.reloadMenu(prepareGameController.getPanel());
        }
        else if (e.getSource().equals(menuPanel.getMenuPanel().getbSettings())){
            settingsController.reloadData();
            menuPanel.reloadMenu(settingsController.getView());
        }
        else if (e.getSource().equals(menuPanel.getMenuPanel().getbExit())){
            // Does not return: the configuration is saved and then the JVM terminates.
            gameExitManager.exitGame();
        }
        else if (e.getSource().equals(menuPanel.getMenuPanel().getbContributors())){
            // The contributors listing was filled once when its controller was built, so there is
            // nothing to reload here.
            menuPanel.reloadMenu(contributorsController.getView());
        }
        else if (e.getSource().equals(menuPanel.getMenuPanel().getbLienzoViewer())){
            viewController.reloadValues();
            menuPanel.reloadMenu(viewController.getView());
        }
        else if (e.getSource().equals(menuPanel.getMenuPanel().getbProjectHomepage())){
            // Opening the homepage leaves the displayed content panel unchanged.
            LienzoDataHandler.openProjektHomepage();
        }
    }
    
    public LienzoMainMenuView getMenuPanel(){
        return menuPanel;
    }
    
}
