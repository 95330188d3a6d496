/*
 * Draws one row of the settlement-reaction list: the settlement's picture, its name, a "current
 * opinion / change" line and a relation badge. The row reads the settlement's opinion of the
 * session's gamer each time its text is built. A call to reloadOpinionChange therefore shows the
 * up-to-date opinion next to the proposed change and rebuilds the tooltip with it. The data loader
 * adds rows to the diplomacy panel's opinion listing, and getListPanel hands over the row itself.
 */
package lienzo.game.hud.diplomacy;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.BorderFactory;

import lienzo.engine.LienzoColor;
import lienzo.engine.userinterface.list.LienzoLitstingObjectInterface;
import lienzo.engine.userinterface.panel.LienzoColoredPanel;
import lienzo.engine.userinterface.panel.LienzoImagePanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.game.session.LienzoPlayer;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;
import lienzo.toolkit.LienzoStringToolkit;

public class LienzoDiplomacySettlementOpinionListPanel
		extends LienzoColoredPanel
		implements LienzoLitstingObjectInterface {

	/**
	 * Fixed for the row's life. Every text refresh reads this settlement's opinion anew.
	 */
	private final LienzoSettlement settlement;
	
	private final LienzoImagePanel ipSettlement;
	
	private final LienzoLabel lSettlmentName;
	
	private final LienzoImagePanel ipRelation;
	
	private final LienzoLabel lOpinionChange;
	
	public LienzoDiplomacySettlementOpinionListPanel(LienzoSettlement settlement) {
		super(new FormLayout("2px, fill:pref:grow, 2px", "2px, fill:pref, 2px"), false);
		this.settlement = settlement;
		this.ipSettlement = new LienzoImagePanel(settlement.getTexture(), 40, 40);
		// Starts with a question-mark image, which prepareRelationImage replaces or hides right
		// after.
		this.ipRelation = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("signQuestionmark").getImage(), 40, 40);
		this.lSettlmentName = new LienzoLabel(settlement.getName());
		// Before any change is proposed, the label shows the current opinion over zero, e.g. 35 /
		// 0.
		this.lOpinionChange = new LienzoLabel(settlement.getOpinionToGamer(LienzoDataHandler.session.getGamer()) + " / " + 0);
		// Sets a tooltip for a change of zero, so the row has one before the first reload.
		this.changeToolTipText(0);
		this.prepareRelationImage(settlement);
		this.addComponents();
	}
	
	/**
	 * Ally is tested before subject, so a settlement passing both gets the OK badge. One passing
	 * neither has its badge hidden, leaving that cell empty.
	 */
	private void prepareRelationImage(LienzoSettlement settlement) {
		LienzoPlayer gamer = LienzoDataHandler.session.getGamer();
		boolean isVisible = true;
		if (gamer.isAlly(settlement)) {
			this.ipRelation.reloadImage(LienzoDataHandler.getBufferedTexture("signOK").getImage());
		} else if (gamer.isSubjectSettlement(settlement)) {
			this.ipRelation.reloadImage(LienzoDataHandler.getBufferedTexture("signSubdue").getImage());
		} else {
			isVisible = false;
		}
		this.ipRelation.setVisible(isVisible);
	}
	
	private void addComponents() {
		super.add(this.prepareInnerPanel(), CC.xy(2, 2));		
	}
	
	private LienzoTransparentPanel prepareInnerPanel() {
		// The 40px picture and the 40px relation badge each span both 20px rows. The name sits
		// above the opinion line in the 60px middle column.
		LienzoTransparentPanel p = new LienzoTransparentPanel(new FormLayout("2px, 40px, 5px, 60px, 5px, 40px, fill:pref:grow, 2px", "2px, 20px, 20px, 2px"));
		p.setBorder(BorderFactory.createLineBorder(LienzoColor.UI_BORDER_COLOR, 1));
		p.add(this.ipSettlement, CC.xywh(2, 2, 1, 2));
		p.add(this.lSettlmentName, CC.xy(4, 2));
		p.add(this.lOpinionChange, CC.xy(4, 3));
		p.add(this.ipRelation, CC.xywh(6, 2, 1, 2));
		return p;
	}
	
	@Override
	public LienzoColoredPanel getListPanel() {
		return this;
	}

	public LienzoSettlement getSettlement() {
		return this.settlement;
	}

	/**
	 * Builds the label as HTML so the change can carry the color markup from
	 * LienzoStringToolkit.colorValue. repaint and revalidate make the new text show at once, and
	 * the tooltip is rebuilt with the same change.
	 */
	public void reloadOpinionChange(int opinionChange) {
		this.lOpinionChange.setText(new StringBuilder("<html><bod>")
				.append(this.settlement.getOpinionToGamer(LienzoDataHandler.session.getGamer()))
				.append(" / ")
				.append(LienzoStringToolkit.colorValue(opinionChange))
				.append("</body></html>")
				.toString());
		this.lOpinionChange.repaint();
		this.lOpinionChange.revalidate();
		this.changeToolTipText(opinionChange);
	}
	
	/**
	 * Shows a bold title, the current opinion and the colored change on three lines. It is
	 * protected, so subclasses can call or replace it.
	 */
	protected void changeToolTipText(int opinionChange) {
		super.setToolTipText(new StringBuilder("<html><body><b>")
				.append(LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_reaktion_settlements_opinion_title"))
				.append("</b><br>")
				.append(LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_reaktion_settlements_current_opinion"))
				.append(": ")
				.append(this.settlement.getOpinionToGamer(LienzoDataHandler.session.getGamer()))
				.append("<br>")
				.append(LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_reaktion_settlements_opinion_change"))
				.append(": ")
				.append(LienzoStringToolkit.colorValue(opinionChange))
				.append("</body></html>")
				.toString());	
	}
	
}
