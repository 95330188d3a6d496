/*
 * Lays out the battle screen as a fixed grid: a title row, the player's and the opponent's army
 * listings with a win sign between them, and a centred row of five buttons for attack, retreat,
 * artillery, negotiate and close. The texts and textures are read from LienzoDataHandler in the
 * field initialisers, so they must be available when the panel is constructed. The panel attaches
 * no listeners and sets no button state; the getters hand the live components to whoever drives
 * the screen.
 */
package lienzo.game.hud.battle;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import lienzo.engine.userinterface.button.LienzoButton;
import lienzo.engine.userinterface.list.LienzoListingPanel;
import lienzo.engine.userinterface.panel.LienzoColoredPanel;
import lienzo.engine.userinterface.panel.LienzoImagePanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.main.LienzoDataHandler;

/**
 * @category Diverse Komponenten für den Kampf-Stack.
 */
public class LienzoBattlePanel extends LienzoColoredPanel
{
	private final LienzoLabel lTitle = new LienzoLabel(LienzoDataHandler.getUIDescriptionPlain("ui_battle_attack_title"),0);
	
	/**
	 * Both listings are sized 250x296, the same as the 250px columns and the 296px row they are
	 * placed in.
	 */
	private final LienzoListingPanel gamerListing=new LienzoListingPanel(250, 296, LienzoDataHandler.getUIDescriptionPlain("ui_battle_gamer_army"));
	private final LienzoListingPanel opponentListing=new LienzoListingPanel(250, 296, LienzoDataHandler.getUIDescriptionPlain("ui_battle_opponent_army"));
	
	private final LienzoImagePanel ipmBattleSign = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("signWinBattle").getImage(),60,60);
	
	private final LienzoButton bAttack=new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonAttack").getIcon(),LienzoDataHandler.getToolTipText("buttonAttack", null),true,null);
	private final LienzoButton bRetreat=new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonRetreat").getIcon(),LienzoDataHandler.getToolTipText("buttonRetreat", null),true,null);
	private final LienzoButton bArtillery=new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonCannon").getIcon(),LienzoDataHandler.getToolTipText("buttonCanon", null),true,null);
	private final LienzoButton bNegotiate=new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonDiplomacy").getIcon(),LienzoDataHandler.getToolTipText("buttonNegotiate", null),true,null);
	private final LienzoButton bClose=new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonCancle").getIcon(),LienzoDataHandler.getToolTipText("buttonClose", null),true,null);
		
	public LienzoBattlePanel()
    {
	    // Seven columns: flexible margins around two 250px listing columns and a central 60px
	    // column, separated by 5px gaps. The rows give a 20px title, the 296px listing row and a
	    // 40px button row, with 2px and 5px spacers between them.
	    super(new FormLayout(
	            "fill:pref:grow, 250px, 5px, 60px, 5px, 250px, fill:pref:grow",
	            "2px, 20px, 5px, 296px, 5px, 40px, 2px"));
	    
	    addComponents();
    }
    
	private void addComponents()
	{
		// The title spans columns 2 to 6, from the left listing to the right one, and leaves out
		// only the flexible margins.
		super.add(lTitle, CC.xyw(2, 2,5));

		super.add( getBattleSign(), CC.xy(4, 4));
		super.add(gamerListing,CC.xy(2, 4));
		super.add(opponentListing,CC.xy(6, 4));

		// The button panel spans all seven columns, so its own growing end columns can centre the
		// buttons across the full width.
		super.add(prepareButtonPanel(),CC.xyw(1, 6, 7));
	}
	
	private LienzoTransparentPanel getBattleSign()
	{
		// The 60px sign sits in the middle row between two growing rows, which centres it
		// vertically beside the 296px listings.
		LienzoTransparentPanel result = new LienzoTransparentPanel(new FormLayout("60px","fill:pref:grow, 60px, fill:pref:grow"));	
		result.add(ipmBattleSign,CC.xy(1,2));
		return result;
	}
	
	private LienzoTransparentPanel prepareButtonPanel()
	{
		// Five 40px buttons with four 5px gaps take 220px; the growing columns at both ends share
		// the rest of the width, which centres the row.
		LienzoTransparentPanel result =new LienzoTransparentPanel(new FormLayout("fill:pref:grow, 40px, 5px, 40px, 5px, 40px, 5px, 40px, 5px, 40px, fill:pref:grow", "40px"));
		result.add(bAttack, CC.xy(2, 1));
		result.add(bRetreat, CC.xy(4, 1));
		result.add(bArtillery, CC.xy(6, 1));
		result.add(bNegotiate, CC.xy(8, 1));
		result.add(bClose, CC.xy(10, 1));
		return result;
	}
	
	public LienzoLabel getlTitle()
    {
    	return lTitle;
    }

	public LienzoListingPanel getGamerListing()
    {
    	return gamerListing;
    }

	public LienzoListingPanel getOpponentListing()
    {
    	return opponentListing;
    }

	public LienzoButton getbAttack()
    {
    	return bAttack;
    }

	public LienzoButton getbRetreat()
    {
    	return bRetreat;
    }

	public LienzoButton getbArtillery()
    {
    	return bArtillery;
    }

	public LienzoButton getbNegotiate()
    {
    	return bNegotiate;
    }

	public LienzoButton getbClose()
    {
    	return bClose;
    }
}
