/*
 * Builds the command strip of the in-game HUD, which holds a row of action buttons, a row of goods
 * counters, and an info block with weather, turn, player name and menu button, placed side by side
 * with JGoodies FormLayout. The map mode lives in the static LienzoDataHandler.currentMapMode.
 * Both activateNextMapMode and setMapMode write it while swapping which of three map-mode buttons
 * sits in column 13 of the button row, and some mode changes also redraw destroyed settlements.
 * Other code switches button availability through enableButtons, reloadButtons and
 * loadGameOverButtons, and writes counter text through the returned labels.
 */
package lienzo.game.hud;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.image.BufferedImage;
import java.util.Iterator;
import java.util.LinkedList;

import lienzo.engine.userinterface.button.LienzoButton;
import lienzo.engine.userinterface.panel.LienzoColoredPanel;
import lienzo.engine.userinterface.panel.LienzoImagePanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.game.hud.lienzonario.LienzoCallNario;
import lienzo.game.hud.occurring.manager.LienzoActionCallOccurring;
import lienzo.game.hud.viceking.LienzoCallViceKingManager;
import lienzo.game.hud.worldobjectselection.LienzoActionCallSessionInfo;
import lienzo.game.hud.worldobjectselection.LienzoActionCallWorldObjectListing;
import lienzo.game.map.LienzoHexagon;
import lienzo.game.map.tools.LienzoHexagonSeeker;
import lienzo.game.menu.LienzoActionCallIngameMenu;
import lienzo.game.playingfieldaction.LienzoPlayingFieldKeyManager;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;

public class LienzoHUDCommandPanel extends LienzoColoredPanel {
	/**
	 * The three mode values cycle 1 to 2 to 3 and back to 1 in activateNextMapMode; any other
	 * value in LienzoDataHandler.currentMapMode matches no case in either switch.
	 */
	public static final int MAP_MODE_NORMAL = 1;
	public static final int MAP_MODE_POLITICAL = 2;
	public static final int MAP_MODE_LIENZO = 3;
	private final LienzoButton				bSessionInformation = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonSessionInformation").getIcon(), LienzoDataHandler.getToolTipText("buttonSessionInfo", null), true, new LienzoActionCallSessionInfo());
	private final LienzoButton				bEffectQuest = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonEventDecision").getIcon(), LienzoDataHandler.getToolTipText("buttonCallEffectView", null), true, new LienzoActionCallOccurring());
	private final LienzoButton				bDocumentationView = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonEyeDocumentation").getIcon(), LienzoDataHandler.getToolTipText("buttonLienzopedia", null), true, new LienzoCallNario());
	private final LienzoButton				bWorldObjectListing = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonWorldObjectlisting").getIcon(), LienzoDataHandler.getToolTipText("buttonObjectListing", null), true, new LienzoActionCallWorldObjectListing());
	private final LienzoButton				bViceKing = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonContactViceking").getIcon(), LienzoDataHandler.getToolTipText("buttonViceKing", null), true, new LienzoCallViceKingManager());
	private final LienzoButton				bMenuView = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonMenu").getIcon(), LienzoDataHandler.getToolTipText("buttonMenu", null), true, new LienzoActionCallIngameMenu());
	private final LienzoButton				bNextTurn = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonNextTurn").getIcon(), LienzoDataHandler.getToolTipText("buttonNextTurn", null), true, new LienzoActionDoNextTurn());
	/**
	 * The show and hide grid buttons share one action class and tooltip key;
	 * reloadHexagonGridButton keeps only one of them in column 11 at a time.
	 */
	private final LienzoButton				bShowHexagonGrid = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonShowHexagonGrid").getIcon(), LienzoDataHandler.getToolTipText("buttonHexagon", null), true, new LienzoActionShowGrid());
	private final LienzoButton				bHideHexagonGrid = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonHideHexagonGrid").getIcon(), LienzoDataHandler.getToolTipText("buttonHexagon", null), true, new LienzoActionShowGrid());
	/**
	 * Only the button held in currentMapModeButton is in the button row; the other two map-mode
	 * buttons stay off the panel but still get their enabled state from enableButtons and
	 * loadGameOverButtons.
	 */
	private final LienzoButton				bMapModePolitical = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonMapPolitical").getIcon(), LienzoDataHandler.getToolTipText("buttonMapMode", null), true, new LienzoActionChangeMapMode());
	private final LienzoButton				bMapModeNormal = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonMapNormal").getIcon(), LienzoDataHandler.getToolTipText("buttonMapMode", null), true, new LienzoActionChangeMapMode());
	private final LienzoButton				bMapModeLienzo = new LienzoButton(LienzoDataHandler.getBufferedTexture("buttonMapLienzo").getIcon(), LienzoDataHandler.getToolTipText("buttonMapMode", null), true, new LienzoActionChangeMapMode());
	/**
	 * Starts as the political button, which is the one activateNextMapMode shows while the mode is
	 * normal; it must be set here because prepareButtonPanel places it during construction.
	 */
	private LienzoButton					currentMapModeButton = bMapModePolitical;
	private final LienzoTransparentPanel	buttonPanel;
	/**
	 * Each goods icon is a 40 by 40 image panel paired with the label after it; prepareGoodsLabel
	 * puts each pair into one 95px slot.
	 */
	private final LienzoImagePanel			impCacaoBeans = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("goodsCacao").getImage(), 40, 40, LienzoDataHandler.getToolTipText("goodsCacao", null));
	private final LienzoLabel				lCacaoBeans = new LienzoLabel("0", "0", 0);
	private final LienzoImagePanel			impValuables = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("goodsValuables").getImage(), 40, 40, LienzoDataHandler.getToolTipText("goodsValuables", null));
	private final LienzoLabel				lValuables = new LienzoLabel("0", "0", 0);
	private final LienzoImagePanel			impSupplies = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("goodsSupplies").getImage(), 40, 40, LienzoDataHandler.getToolTipText("goodsSupplies", null));
	private final LienzoLabel				lSupplies = new LienzoLabel("0", "0", 0);
	private final LienzoImagePanel			impEquipment = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("goodsEquipment").getImage(), 40, 40, LienzoDataHandler.getToolTipText("goodsEquipment", null));
	private final LienzoLabel				lEquipment = new LienzoLabel("0", "0", 0);
	private final LienzoImagePanel			impQuetzal = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("goodsQuetzal").getImage(), 40, 40, LienzoDataHandler.getToolTipText("goodsQuetzal", null));
	private final LienzoLabel				lQuetzal = new LienzoLabel("0", "0", 0);
	private final LienzoImagePanel			impWeatherSeason = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("signQuestionmark").getImage(), 40, 40, LienzoDataHandler.getToolTipText("weather", null));
	private final LienzoLabel				lPlayerName = new LienzoLabel("/conquisatdor name/", LienzoDataHandler.getToolTipText("conquistador", null));
	private final LienzoImagePanel			impTrun = new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("moveFlag").getImage(), 40, 40, LienzoDataHandler.getToolTipText("buttonNextTurn", null));
	private final LienzoLabel				lTurnID = new LienzoLabel("/turn/", LienzoDataHandler.getToolTipText("buttonNextTurn", null));

	public LienzoHUDCommandPanel() {
		// The 20px outer columns are margins, and the button row, goods row and info block sit in
		// columns 2, 4 and 6 at preferred width. The growing columns 3 and 5 take up spare width
		// between them, and the 40px content row has 6px above and below.
		super(new FormLayout("20px, fill:pref, fill:pref:grow, fill:pref, fill:pref:grow, fill:pref, 20px", "6px, 40px, 6px"), false);
		// Field initializers have already created every button and label by this point, so
		// prepareButtonPanel can place them; buttonPanel has to be set before init because
		// addComponents adds it to this panel.
		buttonPanel = prepareButtonPanel();
		init();
	}
	
	private LienzoTransparentPanel prepareButtonPanel() {
		// Buttons sit in the fifteen odd columns at 40px with 2px gaps, and 10px gaps come before
		// the grid toggle in column 11 and before next turn in column 15. That gives 8 times 40
		// plus 5 times 2 plus 2 times 10, which is 350px.
		LienzoTransparentPanel p = new LienzoTransparentPanel(new FormLayout("40px, 2px, 40px, 2px, 40px, 2px, 40px, 2px, 40px, 10px, 40px, 2px, 40px, 10px, 40px", "40px"));
		// row 1
		p.add(bSessionInformation,	CC.xy(1, 1));
		p.add(bWorldObjectListing,	CC.xy(3, 1));
		p.add(bEffectQuest,			CC.xy(5, 1));
		p.add(bDocumentationView,	CC.xy(7, 1));
		p.add(bViceKing,			CC.xy(9, 1));
		p.add(bShowHexagonGrid,		CC.xy(11, 1));
		// Column 13 is the map-mode slot that activateNextMapMode and setMapMode refill.
		p.add(currentMapModeButton,	CC.xy(13, 1));
		p.add(bNextTurn,			CC.xy(15, 1));
		return p;
	}
	
	public int activateNextMapMode() {
		// The old button is removed before currentMapModeButton is reassigned; otherwise it would
		// stay in column 13 alongside the new one.
		buttonPanel.remove(currentMapModeButton);
		// Each case moves to the next mode and shows the button of the mode after that, so normal
		// becomes political and the Lienzo button appears. Settlements are reloaded when entering
		// the Lienzo and normal modes, but not the political one.
		switch(LienzoDataHandler.currentMapMode) {
			case MAP_MODE_NORMAL:
				LienzoDataHandler.currentMapMode = MAP_MODE_POLITICAL;
				currentMapModeButton = bMapModeLienzo;
				break;
			case MAP_MODE_POLITICAL:
				LienzoDataHandler.currentMapMode = MAP_MODE_LIENZO;
				currentMapModeButton = bMapModeNormal;
				reloadSettlements();
				break;
			case MAP_MODE_LIENZO:
				LienzoDataHandler.currentMapMode = MAP_MODE_NORMAL;
				currentMapModeButton = bMapModePolitical;
				reloadSettlements();
				break;
		}
		// Re-adding at the same cell and then repainting and revalidating makes the row show the
		// swapped component; when no case matched, the same button goes back unchanged.
		buttonPanel.add(currentMapModeButton,	CC.xy(13, 1));		
		buttonPanel.repaint();
		buttonPanel.revalidate();
		// The caller gets the mode now in effect, for example 2 after a call made in mode 1.
		return LienzoDataHandler.currentMapMode;
	}
	
	/**
	 * Here the button shown is the one for the given mode itself, so 1 shows the normal button.
	 * Modes 1 and 3 reload settlements and mode 2 does not, while a value outside 1 to 3 leaves
	 * both mode and button as they were.
	 */
	public void setMapMode(int mapMode) {
		buttonPanel.remove(currentMapModeButton);
		switch(mapMode) {
			case MAP_MODE_NORMAL:
				LienzoDataHandler.currentMapMode = MAP_MODE_NORMAL;
				currentMapModeButton = bMapModeNormal;
				reloadSettlements();
				break;
			case MAP_MODE_POLITICAL:
				LienzoDataHandler.currentMapMode = MAP_MODE_POLITICAL;
				currentMapModeButton = bMapModePolitical;
				break;
			case MAP_MODE_LIENZO:
				LienzoDataHandler.currentMapMode = MAP_MODE_LIENZO;
				currentMapModeButton = bMapModeLienzo;
				reloadSettlements();
				break;
		}
		buttonPanel.add(currentMapModeButton,	CC.xy(13, 1));
		buttonPanel.repaint();
		buttonPanel.revalidate();
	}

	/**
	 * Walks every hexagon LienzoHexagonSeeker returns for the argument 5 and asks each destroyed
	 * settlement on them to rebuild its playing-field presentation; other object types and
	 * settlements that are not destroyed are left alone.
	 */
	private void reloadSettlements() {						// ToDo: used more often? -> subfunction
		LinkedList<LienzoHexagon> hexagonList = LienzoHexagonSeeker.seekHexagonList(5);
		LienzoHexagon hexagon = null;
		LienzoWorldObject worldObject = null;
		for(Iterator<LienzoHexagon> iterator = hexagonList.iterator(); iterator.hasNext();) {
			hexagon = iterator.next();
			
			for(Iterator<LienzoWorldObject> iterator2 = hexagon.getWorldObjectList().iterator(); iterator2.hasNext();) {
				worldObject = iterator2.next();
				
				if(worldObject instanceof LienzoSettlement && worldObject.isDestroyed()) worldObject.reloadPlayingfieldPresentation();
			}
		}
	}

	/**
	 * While the grid is shown the hide button occupies column 11, otherwise the show button does.
	 * In Swing, removing a component that is not a child does nothing, so either branch works
	 * whatever was there before.
	 */
	public void reloadHexagonGridButton(boolean isHeagonGridShown) {
		if(isHeagonGridShown) {
			buttonPanel.remove(bShowHexagonGrid);
			buttonPanel.add(bHideHexagonGrid,	CC.xy(11, 1));
		}
		else {
			buttonPanel.remove(bHideHexagonGrid);
			buttonPanel.add(bShowHexagonGrid,	CC.xy(11, 1));
		}
		// Both the inner row and this panel are repainted and revalidated so the swapped button is
		// laid out and drawn.
		buttonPanel.repaint();
		buttonPanel.revalidate();
		super.repaint();
		super.revalidate();
	}
	
	////////////////////////////////////////////////////////////////////////////
	//
	//	Init
	//
	////////////////////////////////////////////////////////////////////////////

	private void init() {
		addComponents();
		prepareButtonEnabling();
		addArrowKeys();
	}
	
	private void addArrowKeys() {
		// The key listener is attached to this panel itself, so under Swing's focus rules it only
		// gets key events while this panel has keyboard focus.
		super.addKeyListener(new LienzoPlayingFieldKeyManager());
	}

	private void prepareButtonEnabling() {
		// These two buttons start disabled; reloadButtons, enableButtons and loadGameOverButtons
		// later recompute them from the selected hexagon and the occurrence listing.
		bEffectQuest.setEnabled(false);
		bWorldObjectListing.setEnabled(false);
	}
		
	private void addComponents() {
		// Columns 3 and 5 are left empty so they act as the stretchable gaps between the three
		// groups.
		super.add(buttonPanel,			CC.xy(2, 2));
		super.add(prepareGoodsLabel(),	CC.xy(4, 2));
		super.add(prepareInfoPanel(),	CC.xy(6, 2));
	}

	private LienzoTransparentPanel prepareGoodsLabel() {
		// Five 95px slots with 2px gaps, shown in the order supplies, equipment, valuables, cacao,
		// quetzal.
		LienzoTransparentPanel p = new LienzoTransparentPanel(new FormLayout("95px, 2px, 95px, 2px, 95px, 2px, 95px, 2px, 95px", "40px"));
		p.add(prepareGoodsLabel(lSupplies, impSupplies),		CC.xy(1, 1));
		p.add(prepareGoodsLabel(lEquipment, impEquipment),		CC.xy(3, 1));
		p.add(prepareGoodsLabel(lValuables, impValuables),		CC.xy(5, 1));
		p.add(prepareGoodsLabel(lCacaoBeans, impCacaoBeans),	CC.xy(7, 1));
		p.add(prepareGoodsLabel(lQuetzal, impQuetzal),			CC.xy(9, 1));
		return p;
	}
	
	private LienzoTransparentPanel prepareGoodsLabel(LienzoLabel label, LienzoImagePanel imageLabel) {
		// A slot is a 40px icon, a 5px gap and a 50px label, which adds up to the 95px slot width.
		// The icon spans all three rows (10 + 20 + 10 = 40px) while the label sits in the middle
		// 20px row, so it is centred against the icon.
		LienzoTransparentPanel p = new LienzoTransparentPanel(new FormLayout("40px, 5px, 50px", "10px, 20px, 10px"));
		p.add(imageLabel,	CC.xywh(1, 1, 1, 3));
		p.add(label,		CC.xy(3, 2));
		return p;
	}
	
	private LienzoTransparentPanel prepareInfoPanel() {
		// The weather image, turn flag and menu button each span both 20px rows, and the turn
		// label and player name stack in the 200px column.
		LienzoTransparentPanel p = new LienzoTransparentPanel(new FormLayout("50px, 20px, 40px, 10px, 200px, 20px, 40px", "20px, 20px"));
		p.add(impWeatherSeason,	CC.xywh(1, 1, 1, 2));
		p.add(impTrun,			CC.xywh(3, 1, 1, 2));
		p.add(lTurnID,			CC.xy(5, 1));
		p.add(lPlayerName,		CC.xy(5, 2));
		p.add(bMenuView,		CC.xywh(7, 1, 1, 2));
		return p;
	}
	
	////////////////////////////////////////////////////////////////////////////
	//
	//	Land-Interaction
	//
	////////////////////////////////////////////////////////////////////////////

	public void loadGameOverButtons() {
		// The && chain stops at the null check, so isUncovered and the object list are only read
		// for a real hexagon. The listing is enabled only for an uncovered selected hexagon
		// holding at least one world object.
		bWorldObjectListing.setEnabled(LienzoDataHandler.getCurrentSeletedHexagon() != null && LienzoDataHandler.getCurrentSeletedHexagon().isUncovered()
									&& LienzoDataHandler.getCurrentSeletedHexagon().getWorldObjectList().size() >= 1);
		// After game over the session info, documentation, both grid toggles and the menu stay
		// usable, while events, next turn, all three map modes and the vice-king button are turned
		// off.
		bEffectQuest.setEnabled(false);
		bSessionInformation.setEnabled(true);
		bDocumentationView.setEnabled(true);
		bShowHexagonGrid.setEnabled(true);
		bHideHexagonGrid.setEnabled(true);
		bMenuView.setEnabled(true);
		bNextTurn.setEnabled(false);
		bMapModeLienzo.setEnabled(false);
		bMapModePolitical.setEnabled(false);
		bMapModeNormal.setEnabled(false);
		bViceKing.setEnabled(false);
	}

	public void enableButtons(boolean isEnabled) {
		// The object listing and event buttons never take isEnabled directly: true recomputes them
		// through reloadButtons, and false switches both off. Every other button simply follows
		// isEnabled.
		if(isEnabled) reloadButtons();
		else {
			bWorldObjectListing.setEnabled(false);
			bEffectQuest.setEnabled(false);
		}
		bSessionInformation.setEnabled(isEnabled);
		bDocumentationView.setEnabled(isEnabled);
		bShowHexagonGrid.setEnabled(isEnabled);
		bHideHexagonGrid.setEnabled(isEnabled);
		bMenuView.setEnabled(isEnabled);
		bNextTurn.setEnabled(isEnabled);
		bMapModePolitical.setEnabled(isEnabled);
		bMapModeNormal.setEnabled(isEnabled);
		bMapModeLienzo.setEnabled(isEnabled);
		bViceKing.setEnabled(isEnabled);
	}
	
	public void reloadButtons() {
		bWorldObjectListing.setEnabled(LienzoDataHandler.getCurrentSeletedHexagon() != null && LienzoDataHandler.getCurrentSeletedHexagon().isUncovered()
									&& LienzoDataHandler.getCurrentSeletedHexagon().getWorldObjectList().size() >= 1);
		// The event button is enabled when the HUD's occurrence listing holds at least one entry
		// in getLmWorldObject; this reaches through LienzoDataHandler.getHUD, so each object along
		// that chain must already exist.
		bEffectQuest.setEnabled(LienzoDataHandler.getHUD().getOccuringManager().getOccuringPanel().getOccuringListing().getLmWorldObject().size() >= 1);
	}

	////////////////////////////////////////////////////////////////////////////
	//
	//	Getter
	//
	////////////////////////////////////////////////////////////////////////////
	
	public LienzoButton getbEffectView() {
		return bEffectQuest;
	}

	/**
	 * The goods, name and turn labels are handed out so other code can write their text; nothing
	 * in this panel changes that text after construction.
	 */
	public LienzoLabel getlCacao() {
		return lCacaoBeans;
	}
	
	public LienzoLabel getlEquipment() {
		return lEquipment;
	}

	public LienzoLabel getlValuables() {
		return lValuables;
	}

	public LienzoLabel getlSupplies() {
		return lSupplies;
	}

	public LienzoLabel getlQuetzal() {
		return lQuetzal;
	}
	
	public LienzoLabel getlPlayerName() {
		return lPlayerName;
	}
	
	public LienzoLabel getlTurnID() {
		return lTurnID;
	}

	public void setWeatherSeasonImage(BufferedImage weatherSeasonImage) {
		// Replaces the picture in the weather slot, which starts as a question-mark texture, then
		// repaints and revalidates this whole panel.
		impWeatherSeason.reloadImage(weatherSeasonImage);
		super.repaint();
		super.revalidate();
	}
		
	public LienzoButton getbHexagonView() {
		// Returns only the show-grid button, not the hide button that takes its place while the
		// grid is shown.
		return bShowHexagonGrid;
	}
	
	public int getCurrentMapMode() {
		// Read from the shared static in LienzoDataHandler, so the value reflects changes made
		// outside this panel too.
		return LienzoDataHandler.currentMapMode;
	}
}
