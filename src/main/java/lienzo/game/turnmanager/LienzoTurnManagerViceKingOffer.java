package lienzo.game.turnmanager;

import lienzo.dataloader.data.LienzoEntityViceKingRequest;
import lienzo.game.hud.viceking.LienzoViceKingOffer;
import lienzo.game.map.LienzoHexagon;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.army.LienzoRegiment;
import lienzo.main.LienzoDataHandler;

/**
 * This class is responsible for handling viceking offers in this game.
 * 
 *
 */
public class LienzoTurnManagerViceKingOffer implements LienzoTurnManagerInterface {

	/**
	 * sendOffer starts at 3. The first turn counts down to 2 and the second to 1. The third turn
	 * delivers the offer and sets the count to 0.
	 */
	public static final int VICE_KING_OFFER_REMAINING_ROUNDS = 3;

	/**
	 * This method checks for the remaining viceking offer rounds
	 * and decreases the remaining rounds.
	 */
	@Override
	public void manageTurn() {
		// Delivery clears both the offer and the rounds, so an offer is delivered only once.
		if(LienzoDataHandler.viceKingOffer != null){
			if(!this.isSending()){
				this.doOffer();
				LienzoDataHandler.viceKingOffer=null;
				LienzoDataHandler.remainingViceKingRounds=0;
			}
		}

		// The count never goes below zero.
		if(LienzoDataHandler.remainingViceKingRounds > 0){
			LienzoDataHandler.remainingViceKingRounds--;
		}

		// The label is refreshed every turn, even when no offer is pending.
		LienzoDataHandler.getHUD().getViceKingManager().getViceKingPanel().getOfferPresentationPanel().getlRemainingTurns().setText(""+LienzoDataHandler.remainingViceKingRounds);
	}

	/**
	 * This method delivers all goods and units of the viceking offer to the gamer.
	 */
	protected void doOffer(){
		final LienzoEntityViceKingRequest request = LienzoDataHandler.viceKingOffer.getRequest();

		if(request.getSupplies()>=1){
			LienzoDataHandler.session.getGamer().getGoodsStorage().incrementGoodsCount(1, request.getSupplies());
		}
		if(request.getEquipment()>=1){
			LienzoDataHandler.session.getGamer().getGoodsStorage().incrementGoodsCount(2, request.getEquipment());
		}

		// An army is created only if at least one unit count is positive. Each regiment is added
		// only when its count is at least 1.
		if(request.getSpanishLongRange()>=1 || request.getSpanishMelee()>=1 || request.getCavalry()>=1 || request.getArtillery()>=1
				|| request.getMissionary()>=1){
			// The army is placed in the Quahuquechollan column, two rows above its row.
			final LienzoHexagon field = LienzoDataHandler.session.getMap().getHexagon(
					LienzoDataHandler.session.getMap().getQuahuquechollanColumn(), LienzoDataHandler.session.getMap().getQuahuquechollanRow()-2);
			final LienzoArmy army = new LienzoArmy(field, LienzoDataHandler.session.getGamer());

			if(request.getSpanishMelee()>=1){
				army.addRegiment(new LienzoRegiment(request.getSpanishMelee(), "Ally", 2));
			}
			if(request.getSpanishLongRange()>=1){
				army.addRegiment(new LienzoRegiment(request.getSpanishLongRange(), "Ally", 3));
			}
			if(request.getCavalry()>=1){
				army.addRegiment(new LienzoRegiment(request.getCavalry(), "Ally", 1));
			}
			if(request.getArtillery()>=1){
				army.addRegiment(new LienzoRegiment(request.getArtillery(), "Ally", 4));
			}
			if(request.getMissionary()>=1){
				army.addRegiment(new LienzoRegiment(request.getMissionary(), "Ally", 8));
			}

			LienzoDataHandler.repaintGameView();
		}
	}

	/**
	 * This method places a viceking offer, resets the remaining rounds
	 * and takes the cost of the offer from the gamer's goods.
	 * 
     * @param viceKingOffer The offer to send
     * @see LienzoViceKingOffer
     */
	public void sendOffer(LienzoViceKingOffer viceKingOffer){
		LienzoDataHandler.viceKingOffer=viceKingOffer;
		LienzoDataHandler.remainingViceKingRounds=VICE_KING_OFFER_REMAINING_ROUNDS;
		LienzoDataHandler.getHUD().getViceKingManager().getViceKingPanel().getOfferPresentationPanel().getlRemainingTurns()
		.setText(""+LienzoDataHandler.remainingViceKingRounds);
		// The cost is taken from good 3 when the offer is sent, not on delivery. Sending again
		// replaces a pending offer and restarts the rounds.
		LienzoDataHandler.session.getGamer().getGoodsStorage().decreaseGoodsCount(3,LienzoDataHandler.viceKingOffer.getCost());
		LienzoDataHandler.updateGamerGoodsPresentation();
	}

	/**
	 * This method will return true, if an offer is currently running.
	 * 
     * @return True, if more than one round of the offer remains, otherwise False.
     */
	public boolean isSending(){
		// Returns false once one round remains, so manageTurn delivers on that turn.
		if(LienzoDataHandler.remainingViceKingRounds > 1){
			return true;
		}
		return false;
	}

	/**
	 * This method will return the remaining rounds until the offer is delivered.
	 * 
     * @return The remaining rounds of the current offer.
     */
	public int getRemainingRounds() {
		return LienzoDataHandler.remainingViceKingRounds;
	}

	public LienzoViceKingOffer getViceKingOffer() {
		return LienzoDataHandler.viceKingOffer;
	}

}
