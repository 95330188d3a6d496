package lienzo.engine.userinterface.dialog;

import lienzo.game.worldobjects.LienzoWorldObject;

/**
 * Controller Interface only for handling the dialogs of this project. 
 *
 */
public interface LienzoIngameDialogControllerInterface {
	
	/**
	 * Add listeners to the dialog. 
	 */
	public void addListeners();
	
	/**
	 * Load the default values into the dialog. 
	 */
	public void loadDefaults();
	
	/**
	 * Close the dialog. 
	 */
	public void closeDialog();
	
	/**
	 * Open the dialog and complete data loading. 
	 * @param dataSource LienzoWorldObject
	 */
	public void openDialog(LienzoWorldObject dataSource);
}
