/*
 * Starts the game: loads data through the load-screen controller, builds a session presetting with
 * all ten terrain count IDs set to 2 and a generated player, then shows the session factory view
 * in the shared main frame. Data is loaded before the presetting is built, and the view is placed
 * in the frame before the frame is made visible.
 */
package lienzo.ui;

import lienzo.dataloader.data.LienzoEntityConquistadorName;
import lienzo.dataloader.manager.LienzoLoadScreenCorntroller;
import lienzo.factory.sessionfactory.LienzoConquistadorNameFactory;
import lienzo.factory.sessionfactory.LienzoEntitySessionFactoryPresetting;
import lienzo.factory.sessionfactory.panel.LienzoSessionFactoryController;
import lienzo.game.session.LienzoPlayer;
import lienzo.game.session.LienzoPlayerIdenfication;
import lienzo.main.LienzoDataHandler;

public class LienzoStartGame {
	
	public static void main(String[] args) {
		LienzoLoadScreenCorntroller corntroller = new LienzoLoadScreenCorntroller();
		corntroller.loadData();
		LienzoEntitySessionFactoryPresetting presetting = new LienzoEntitySessionFactoryPresetting();
		prepareTerrainPanel(presetting);
		LienzoSessionFactoryController con = new LienzoSessionFactoryController(presetting);
		// Setting the view before setVisible means the first frame shown already holds it.
		LienzoDataHandler.mainFrame.reloadView(con.getView());
		LienzoDataHandler.mainFrame.setVisible(true);
	}
	
	public static void prepareTerrainPanel(LienzoEntitySessionFactoryPresetting presetting) {
		// All ten count setters below get the same ID, 2.
		presetting.setForestCountID(2);
		presetting.setMountainCountID(2);
		presetting.setPlantsCountID(2);
		presetting.setCitiesCountID(2);
		presetting.setRiverCountID(2);
		presetting.setLakeCountID(2);
		presetting.setHillCountID(2);
		presetting.setMarketCountID(2);
		presetting.setVillageCountID(2);
		presetting.setTrapCountID(2);
		presetting.setGamer(loadPlayer());
	}
	
	public static LienzoPlayer loadPlayer() {
		// The player gets identification number 1 and colour 1.
		LienzoPlayerIdenfication identification = new LienzoPlayerIdenfication(1);
		identification.setPlayerColor(1);
		LienzoEntityConquistadorName conquistadorName = LienzoConquistadorNameFactory.generateConquistadorName();
		// The display name is the first and second name joined by one space.
		identification.setPlayerName(conquistadorName.getFirstName() + " " + conquistadorName.getSecondName());
		return new LienzoPlayer(identification);
	}
}
