/*
 * Holds one regiment's display data for a listing row and exposes it through the listing
 * interface: image, name, id, size, morale and fighting power. Image, name and id are final, and
 * size has a setter. For that reason getListPanel rebuilds the row's text and tooltip on every
 * call, which keeps the one row panel made in the constructor current.
 */
package lienzo.game.hud.armymanager;

import java.awt.image.BufferedImage;

import lienzo.engine.userinterface.list.LienzoLitstingObjectInterface;
import lienzo.engine.userinterface.list.LienzoWorldObjectListPanel;
import lienzo.main.LienzoDataHandler;

public class LienzoSplitArmyRegimentPanel implements
		LienzoLitstingObjectInterface {
	private final BufferedImage image;
	private final String regimentName;
	private final int regimentID;
	/**
	 * There is one row panel per regiment, and every getListPanel call hands back this same
	 * instance.
	 */
	protected LienzoWorldObjectListPanel listPanel;
	protected double regimentCount = 0;
	protected double moral = 0;
	protected double averrageFightPower = 0;
	
	public LienzoSplitArmyRegimentPanel(BufferedImage image, String regimentName, int regimentID, double regimentCount, double moral, double averrageFightPower) {
		this.image = image;
		this.regimentName = regimentName;
		this.regimentCount = regimentCount;
		this.regimentID = regimentID;
		this.moral = moral;
		this.averrageFightPower = averrageFightPower;
		// The info text starts empty and is filled in only by getListPanel.
		this.listPanel = new LienzoWorldObjectListPanel(this.image, this.regimentName, "");
	}
	
	public int getRegimentID() {
		return this.regimentID;
	}

	/**
	 * @return the regimentCount
	 */
	public double getRegimentCount() {
		return this.regimentCount;
	}

	/**
	 * @param regimentCount the regimentCount to set
	 */
	public void setRegimentCount(double regimentCount) {
		this.regimentCount = regimentCount;
	}

	/**
	 * @return the image
	 */
	public BufferedImage getImage() {
		return this.image;
	}

	/**
	 * @return the regimentName
	 */
	public String getRegimentName() {
		return regimentName;
	}

	/**
	 * @return the moral
	 */
	public double getMoral() {
		return moral;
	}

	/**
	 * @return the averrageFightPower
	 */
	public double getAverrageFightPower() {
		return averrageFightPower;
	}

	@Override
	public LienzoWorldObjectListPanel getListPanel() {
		// Each value is cast to int, which truncates: size 12.7, morale 80.2 and power 5.9 show as
		// "12 / 80 / 5".
		this.listPanel.reloadWorldObjectInformationText((int)this.regimentCount + " / " + (int)this.moral + " / " + (int)this.averrageFightPower);
		// The tooltip uses Swing's HTML rendering to put the name in bold and each value on its
		// own line after a localized label.
		this.listPanel.setToolTipText("<html><body><b>" + this.regimentName + "</b><br>" + LienzoDataHandler.getUIDescriptionPlain("ui_regiment_size") + ": " + (int)this.regimentCount + "<br>" + LienzoDataHandler.getUIDescriptionPlain("ui_regiment_moral") + ": " + (int)this.moral + "<br>" + LienzoDataHandler.getUIDescriptionPlain("ui_regiment_fightpower") + ": " + (int)this.averrageFightPower
				+ "</body></html>");
		return this.listPanel;
	}
}
