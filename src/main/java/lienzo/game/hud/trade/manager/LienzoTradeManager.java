/*
 * Drives the trade panel. It listens to the panel's buttons, list selections and scale-button
 * keys, and keeps the two trading sides set by reloadTrade. Loading one side's goods fills the
 * partner listing, offering moves the selected item into the offered listing tagged with its
 * owner, and the scale buttons change its amount. After each change the validator compares the
 * values both sides offer, and trading is enabled only when something is offered and the gamer's
 * side is worth at least as much. Executing the trade moves goods and regiments between the sides,
 * charges an army its trade points and records an event.
 */
package lienzo.game.hud.trade.manager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.util.LinkedList;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import lienzo.game.hud.occurring.data.LienzoEventTrade;
import lienzo.game.hud.trade.LienzoTradePanel;
import lienzo.game.hud.trade.LienzoTradeWorldObject;
import lienzo.game.worldobjects.LienzoGoods;
import lienzo.game.worldobjects.LienzoTradedObject;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.game.worldobjects.LienzoWorldObjectGoodsStorageInterface;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.army.LienzoRegiment;
import lienzo.game.worldobjects.settlement.LienzoSettlement;
import lienzo.main.LienzoDataHandler;
import lienzo.toolkit.LienzoStringToolkit;

public class LienzoTradeManager implements ActionListener, ListSelectionListener, KeyListener {
  /**
   * The loader and the validator share this panel, so both read the same listings this class
   * edits.
   */
  private final LienzoTradePanel tradePanel = new LienzoTradePanel();
  private final LienzoTradeDataLoader tradeDataLoader = new LienzoTradeDataLoader(tradePanel);
  private final LienzoTradeValidator tradeValidator = new LienzoTradeValidator(tradePanel);
  /**
   * Set together by reloadTrade and used as the two sides by every later load, validation and
   * trade.
   */
  private LienzoWorldObject gamer = null, opponent = null;
  /**
   * The side whose goods were loaded last; offers are tagged with it, and remove and reset reload
   * its list.
   */
  private LienzoWorldObject selectedTradePartner = null;
  /**
   * Entry selected in the offered listing, or null when none is; the scale and remove buttons are
   * enabled only while it is set.
   */
  private LienzoTradeWorldObject selectedTradeWorldObject = null;
  private final BufferedImage offerStatusYes = LienzoDataHandler.getBufferedTexture("signYES").getImage();
  private final BufferedImage offerStatusNo = LienzoDataHandler.getBufferedTexture("signNO").getImage();
  /**
   * Step for the scale buttons: 1 by default, 10 with Shift, 100 with Ctrl.
   */
  private int updateValue = 1;

  public LienzoTradeManager() {
    this.addListeners();
  }

  private void addListeners() {
    this.tradePanel.getbLoadGoodsGamer().addActionListener(this);
    this.tradePanel.getbLoadGoodsOpponent().addActionListener(this);
    this.tradePanel.getbOfferGoods().addActionListener(this);
    this.tradePanel.getbRemoveSelected().addActionListener(this);
    this.tradePanel.getbScaleUp().addActionListener(this);
    this.tradePanel.getbScaleUp().addKeyListener(this);
    this.tradePanel.getbScaleDown().addActionListener(this);
    this.tradePanel.getbScaleDown().addKeyListener(this);
    this.tradePanel.getbDoTrade().addActionListener(this);
    this.tradePanel.getbResetList().addActionListener(this);
    this.tradePanel.getOfferedGoodsListing().getlWorldObject().addListSelectionListener(this);
    this.tradePanel.getTradePartnerGoodsListing().getlWorldObject().addListSelectionListener(this);
  }

  public LienzoTradePanel getNegotiationPanel() {
    return tradePanel;
  }

  /**
   * Switches to a new pair of sides and clears the panel and the validator's totals, so the shown
   * difference is 0.
   */
  public void reloadTrade(LienzoWorldObject wA, LienzoWorldObject wB) {
    this.gamer = wA;
    this.opponent = wB;
    tradePanel.getIpOpponent().reloadImage(wB.getTexture());
    tradePanel.reset();
    tradeValidator.reset();
    tradePanel.getlTradeValue().setText(LienzoStringToolkit.colorValueHTML(tradeValidator.getTradeValueDifference()));
  }

  public void reset() {
    tradePanel.reset();
  }

  /**
   * Both listings report to this method, so the event source decides whether the offered entry or
   * the offer button is refreshed.
   */
  public void valueChanged(ListSelectionEvent e) {
    if (e.getSource().equals(this.tradePanel.getOfferedGoodsListing().getlWorldObject())) {
      this.reloadGoodsManipluation();
    } else if (e.getSource().equals(this.tradePanel.getTradePartnerGoodsListing().getlWorldObject())) {
      // Offering needs a selected partner item; an index of -1 means nothing is selected.
      this.tradePanel.getbOfferGoods().setEnabled(this.tradePanel.getTradePartnerGoodsListing().getlWorldObject().getSelectedIndex() >= 0);
    }
  }

  private void reloadGoodsManipluation() {
    int i = tradePanel.getOfferedGoodsListing().getlWorldObject().getSelectedIndex();

    if (i >= 0) {
      selectedTradeWorldObject = (LienzoTradeWorldObject) tradePanel.getOfferedGoodsListing().getLmWorldObject().getElementAt(i);
      enableButtons(true);
      tradePanel.getlAmount().setText("" + getTradeAmount());
    } else {
      selectedTradeWorldObject = null;
      enableButtons(false);
      tradePanel.getlAmount().setText("");
    }

  }

  private void enableButtons(boolean fromSelection) {
    tradePanel.getbScaleUp().setEnabled(fromSelection);
    tradePanel.getbScaleDown().setEnabled(fromSelection);
    tradePanel.getbRemoveSelected().setEnabled(fromSelection);
  }

  private int getTradeAmount() {
    // The cast truncates, so an amount of 2.7 shows as 2.
    return (int) selectedTradeWorldObject.getAmount();
  }

  public void actionPerformed(ActionEvent e) {
    // The scale buttons take no focus, so the step follows the modifier held during the click.
    updateValue = (e.getModifiers() & ActionEvent.CTRL_MASK) != 0 ? 100
        : (e.getModifiers() & ActionEvent.SHIFT_MASK) != 0 ? 10 : 1;
    if (e.getSource().equals(this.tradePanel.getbLoadGoodsGamer())) {
      tradeDataLoader.loadTrade(this.gamer);
      selectedTradePartner = this.gamer;
    } else if (e.getSource().equals(this.tradePanel.getbLoadGoodsOpponent())) {
      tradeDataLoader.loadTrade(this.opponent);
      selectedTradePartner = this.opponent;
    } else if (e.getSource().equals(this.tradePanel.getbOfferGoods())) {
      this.offerTrade();
      this.validateTrade();
    } else if (e.getSource().equals(this.tradePanel.getbScaleUp())) {
      // The scale buttons are enabled only while an offered entry is selected, so
      // selectedTradeWorldObject is set here.
      selectedTradeWorldObject.changeAmount(updateValue);
      tradePanel.getlAmount().setText("" + getTradeAmount());
      this.tradePanel.getOfferedGoodsListing().repaint();
      this.validateTrade();
    } else if (e.getSource().equals(this.tradePanel.getbScaleDown())) {
      selectedTradeWorldObject.changeAmount(-updateValue);
      tradePanel.getlAmount().setText("" + getTradeAmount());
      this.tradePanel.getOfferedGoodsListing().repaint();
      this.validateTrade();
    } else if (e.getSource().equals(this.tradePanel.getbRemoveSelected())) {
      // Removing and resetting both reload the last loaded partner's goods and revalidate, which
      // keeps the status sign and trade value in step with the listing.
      this.tradePanel.getOfferedGoodsListing().getLmWorldObject().removeElement(selectedTradeWorldObject);
      tradeDataLoader.loadTrade(selectedTradePartner);
      this.validateTrade();
      this.enableResetButton();
    } else if (e.getSource().equals(this.tradePanel.getbDoTrade())) {
      // The panel is hidden only after the trade has been applied.
      this.doTrade();
      LienzoDataHandler.hideHUDActionPanel();
    } else if (e.getSource().equals(this.tradePanel.getbResetList())) {
      this.tradePanel.getOfferedGoodsListing().reset();
      tradeDataLoader.loadTrade(selectedTradePartner);
      this.validateTrade();
      this.enableResetButton();
    }
  }

  private void enableResetButton() {
    this.tradePanel.getbResetList().setEnabled(this.tradePanel.getOfferedGoodsListing().getLmWorldObject().getSize() >= 1);
  }

  private void offerTrade() {
    int index = tradePanel.getTradePartnerGoodsListing().getlWorldObject().getSelectedIndex();
    // Without a loaded partner there is no owner to tag the offer with, so nothing happens.
    if (index >= 0 && selectedTradePartner != null) {
      LienzoWorldObject offeredWorldObject = (LienzoWorldObject) tradePanel.getTradePartnerGoodsListing().getLmWorldObject().getElementAt(index);
      // The item leaves the partner listing as it enters the offered listing, so an item can be
      // offered once per load.
      LienzoTradeWorldObject tmp = new LienzoTradeWorldObject(offeredWorldObject, selectedTradePartner);
      this.tradePanel.getOfferedGoodsListing().getLmWorldObject().addElement(tmp);
      tradePanel.getTradePartnerGoodsListing().getLmWorldObject().removeElement(offeredWorldObject);

      this.enableResetButton();
    } else {
      return;
    }
  }

  private void validateTrade() {
    boolean validateNegotiation = tradeValidator.validateNegotiation(this.gamer, this.opponent);
    // The validator runs first, so its totals and the shown difference update even when nothing is
    // offered and trading stays disabled.
    if (tradePanel.getOfferedGoodsListing().getLmWorldObject().size() >= 1 && validateNegotiation) {
      tradePanel.getIpOfferStatus().reloadImage(offerStatusYes);
      this.tradePanel.getbDoTrade().setEnabled(true);
    } else {
      tradePanel.getIpOfferStatus().reloadImage(offerStatusNo);
      this.tradePanel.getbDoTrade().setEnabled(false);
    }
    tradePanel.getlTradeValue().setText(LienzoStringToolkit.colorValueHTML(tradeValidator.getTradeValueDifference()));
  }

  private void doTrade() {
    LinkedList<LienzoWorldObject> tradedObjects = new LinkedList<LienzoWorldObject>();
    LienzoTradeWorldObject tmp = null;
    boolean buyProcess=false;
    
    // Entries tagged with the gamer side move from gamer to opponent and are recorded with true;
    // all others move the other way and are recorded with false.
    for (int i = 0; i < tradePanel.getOfferedGoodsListing().getLmWorldObject().size(); i++) {
      tmp = (LienzoTradeWorldObject) tradePanel.getOfferedGoodsListing().getLmWorldObject().getElementAt(i);
      if (tmp.getPartner().equals(gamer)) {
        trade(tmp.getRelatedWorldObject(), tmp.getAmount(), gamer, opponent);
        buyProcess=true;
      } else {
        trade(tmp.getRelatedWorldObject(), tmp.getAmount(), opponent, gamer);
        buyProcess=false;
      }
      
      tradedObjects.add(new LienzoTradedObject(tmp.getRelatedWorldObject(), tmp.getAmount(), buyProcess));
    }
    
    // Points of action are charged once per trade, and only when the gamer side is an army.
    if(gamer instanceof LienzoArmy) ((LienzoArmy)gamer).decreasePointsOfAction(LienzoDataHandler.getPointsOfAction("trade"));    
    LienzoDataHandler.updateGamerGoodsPresentation();
    LienzoDataHandler.addEvent(new LienzoEventTrade(tradedObjects), false);
  }
  
  private void trade(LienzoWorldObject tmpTradeItem, double amount, LienzoWorldObject from, LienzoWorldObject to) {
    // Goods reach the receiver before they leave the giver, and a side changes only if it has a
    // goods storage; objects that are neither goods nor regiments are not moved.
    if(tmpTradeItem instanceof LienzoGoods){
      LienzoGoods tmpGoods = (LienzoGoods)tmpTradeItem;
      if(to instanceof LienzoWorldObjectGoodsStorageInterface) ((LienzoWorldObjectGoodsStorageInterface)to).getGoodStorage().addGoods(tmpGoods.getWorldObjectType(), amount);
      if(from instanceof LienzoWorldObjectGoodsStorageInterface) ((LienzoWorldObjectGoodsStorageInterface)from).getGoodStorage().decreaseGoodsCount(tmpGoods.getWorldObjectType(), amount);
    }else if(tmpTradeItem instanceof LienzoRegiment){
      LienzoRegiment tmpRegiment = (LienzoRegiment)tmpTradeItem;
      // A settlement trades through its army, so a regiment moves only when both sides yield an
      // army.
      LienzoArmy toArmy=getArmy(to);
      LienzoArmy fromArmy=getArmy(from);
      if(toArmy != null && fromArmy != null){
        // amount men of the regiment's type move, as goods move amount units of their type.
        toArmy.addRegiment(new LienzoRegiment(amount, "Ally", tmpRegiment.getWorldObjectType()));
        fromArmy.reduceRegiment(tmpRegiment.getWorldObjectType(), amount);
      }
    }
  }
  
  /**
   * Returns null for objects that are neither settlements nor armies.
   */
  private LienzoArmy getArmy(LienzoWorldObject worldObject){
    if(worldObject instanceof LienzoSettlement){
      return ((LienzoSettlement)worldObject).getArmy();
    }else if(worldObject instanceof LienzoArmy){
      return (LienzoArmy)worldObject;
    }else{
      return null;
    }
  }

  /**
   * Ctrl gives 100, Shift 10 and any other key 1; the next action event sets the step again from
   * its own modifiers.
   */
  public void keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_CONTROL) {
      updateValue = 100;
    } else if (e.getKeyCode() == KeyEvent.VK_SHIFT) {
      updateValue = 10;
    } else {
      updateValue = 1;
    }
  }

  /**
   * Releasing any key returns the step to 1.
   */
  public void keyReleased(KeyEvent e) {
    updateValue = 1;
  }

  public void keyTyped(KeyEvent e) {
    updateValue = 1;
  }
}
