/*
 * Tracks how likely a gamer-owned settlement is to revolt, starts revolts by a random roll, and
 * runs each revolt to its end. updateRevoltChance drives it: on each call it sums tunable weights,
 * loaded from settlement data, into revoltModifier, adds that to the running revoltChance and
 * rolls. While a revolt lasts, a call only counts its duration instead. Starting a revolt sets the
 * chance to 100, cuts opinion, forces out any stationed army and posts an event; ending or
 * interrupting one resets the counters and blocks new calculations for a cooldown.
 */
package lienzo.game.worldobjects.settlement;

import lienzo.dataloader.data.LienzoWorldObjectDataSettlement;
import lienzo.game.hud.battle.manager.LienzoRetreatManager;
import lienzo.game.hud.occurring.data.LienzoEventRevolt;
import lienzo.game.hud.trade.data.LienzoGoodsStorage;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.main.LienzoDataHandler;
import lienzo.toolkit.LienzoMath;

/**
 * managing revolt chance, revolt start and interruption
 * 
 *
 */
public class LienzoRevoltManager{
	
	protected final LienzoSettlement settlement;
	protected final LienzoRetreatManager retreatManager = new LienzoRetreatManager(); // for armies retreat on revolt start
	
	protected boolean isRevolting = false;
	/**
	 * Grows or shrinks by revoltModifier on every calculation and carries over between calls. It
	 * is set to 100 during a revolt and back to 0 when one ends or is interrupted.
	 */
	protected double revoltChance = 0;
	/**
	 * Holds the change from the latest calculation only; it is reset at the start of each
	 * updateRevoltChance call.
	 */
	protected double revoltModifier = 0;
	/**
	 * Added to every calculation. Only updatePositiveModifier changes it here, and it adds to the
	 * value rather than replacing it.
	 */
	protected double positiveModifier = 0;

	/**
	 * Cooldown counter: set to 5 when a revolt ends, counted down once per update. No new chance
	 * is calculated until it reaches 0.
	 */
	protected int lastRevoltGone = 0;
	protected int revoltDuration = 0;
	
	private int revoltChanceBase = 0;
	private int revoltChanceOpinionStart = 0;
	private int revoltChanceAverrageOpinionStart = 0;
	private int revoltChanceGoodsStationedArmy = 0;
	private int revoltChanceGamerArmyMoral = 0;
	private int revoltChanceInhabitantSize = 0;
	private int revoltChanceDuringMission = 0;
	private int revoltChanceMissioned = 0;

	public LienzoRevoltManager(
			final LienzoSettlement settlement){
		this.settlement = settlement;
		final LienzoWorldObjectDataSettlement settlementData = LienzoDataHandler.getSettlementData();
		this.revoltChanceOpinionStart = settlementData.getRevoltChanceOpinionStart();
		this.revoltChanceAverrageOpinionStart = settlementData.getRevoltChanceAverrageOpinionStart();
		this.revoltChanceGoodsStationedArmy = settlementData.getRevoltChanceGoodsStationedArmy();
		this.revoltChanceGamerArmyMoral = settlementData.getRevoltChanceGamerArmyMoral();
		this.revoltChanceInhabitantSize = settlementData.getRevoltChanceInhabitantSize();
		this.revoltChanceDuringMission = settlementData.getRevoltChanceDuringMission();
		this.revoltChanceMissioned = settlementData.getRevoltChanceMissioned();
		this.revoltChanceBase = settlementData.getRevoltChanceBase();
	}
	
	/**
	 * update revolt chances and start revolts
	 */
	public void updateRevoltChance() {
		this.revoltModifier = 0;
		if(this.lastRevoltGone>0){
			// The decrement comes before the check below, so the call that takes the cooldown from
			// 1 to 0 already calculates.
			this.lastRevoltGone--;
		}
		if((this.settlement.getPossessorPlayer() != null)&&(this.settlement.getPossessorPlayer() == LienzoDataHandler.session.getGamer())){ // possessed by the gamer
			if(this.isRevolting){

				this.revoltChance  = 100;
				this.updateRevolt();

			}else{
				if((this.revoltChance < 100)&&(this.lastRevoltGone == 0)){ // recently no revolt

					this.revoltModifier += this.revoltChanceBase;
					this.calculateRevoltChanceOpinion(this.settlement.getOpinionToGamer(this.settlement.getPossessorPlayer()));
					this.calculateAverrageOpinionToPlayer((int)this.settlement.getPossessorPlayer().getAverrageOpinionToPlayer());
					this.calculateRevoltChanceGoodsAndStationedArmy(this.settlement.getGoodStorage(),this.settlement.getStationedArmy());
					this.calculateRevoltChanceGamerArmy();
					this.calculateRevoltChanceExsitingRevolts(this.settlement.getPossessorPlayer().getRevoltCounter());
					this.calculateRevoltChanceMissionModifier();
					this.revoltModifier += this.positiveModifier;
					// The modifier is added to the old chance instead of replacing it. For
					// example, chance 20 with modifier 15 becomes 35, which is then rolled against
					// 50 to 100.
					this.revoltChance = this.revoltChance + this.revoltModifier;
					this.checkRevoltStart();
					// Clamping runs after the roll; a negative chance cannot win, since the roll
					// is at least 50.
					if(this.revoltChance < 0){
						this.revoltChance = 0;
					}
				}
			}
		}
	}
	
	/**
	 * check revolt chance against random rolls, revolt triggers
	 */
	protected void checkRevoltStart(){
		// A chance below 50 can never start a revolt.
		final int random = LienzoMath.getValueBetween(50, 100); // 50 - 100 range
		if(this.revoltChance >= random){
			this.startRevolt();
		}
	}
	
	/**
	 * settlement starts to revolt
	 */
	public void startRevolt(){
		// Also callable from outside; it checks neither ownership nor whether a revolt is already
		// running.
		this.isRevolting = true;
		this.revoltChance = 100;
		this.settlement.reloadPlayingfieldPresentation();
		this.settlement.changeOpinionToPlayer(-200);
		this.armyRetreat();
		LienzoDataHandler.addEvent(new LienzoEventRevolt(this.settlement), false);
		LienzoDataHandler.repaintGameView();
	}

	/**
	 * stationed army ends its station and retreats from the settlement
	 */
	private void armyRetreat(){
		if(this.settlement.hasStationedArmy()){

			this.settlement.getStationedArmy().endStation();
			this.retreatManager.retreat(this.settlement.getStationedArmy());
			this.settlement.endStation();

		}
	}
	
	/**
	 * adjust modifier with previous revolts of the player
	 */
	private void calculateRevoltChanceExsitingRevolts(
			final int existingRevolts){
		if(existingRevolts>0){
			// Each earlier revolt of the possessor adds half a point, so 4 revolts add 2.0.
			this.revoltModifier += existingRevolts * 0.5;
		}
	}
	
	/**
	 * adjust modifier with the settlement's opinion of its possessor
	 * 
	 * @param opinionGamer
	 */
	private void calculateRevoltChanceOpinion(
			final int opinionGamer){
		// Opinions of exactly 0, 100 or -100 match no branch and add nothing. With a start value
		// of 5, opinion 150 gives -10 and opinion -50 gives +5.
		if((opinionGamer > 0)&&(opinionGamer < 100)){
			this.revoltModifier -= this.revoltChanceOpinionStart;
		}else if(opinionGamer > 100){
			this.revoltModifier -= (this.revoltChanceOpinionStart * 2);
		}else if((opinionGamer < 0)&&(opinionGamer > -100)){
			this.revoltModifier += this.revoltChanceOpinionStart;
		}else if(opinionGamer < -100){
			this.revoltModifier += (this.revoltChanceOpinionStart * 2);
		}
	}
	
	/**
	 * add opinion to player accumulated modifier to revolt chance
	 * 
	 * @param averrageOpinionToPlayer
	 */
	private void calculateAverrageOpinionToPlayer(
			final int averrageOpinionToPlayer){
		// Uses the same bands as the settlement opinion. The average arrives cast to int, so 99.9
		// counts as 99.
		if((averrageOpinionToPlayer > 0)&&(averrageOpinionToPlayer < 100)){
			this.revoltModifier -= this.revoltChanceAverrageOpinionStart;
		}else if(averrageOpinionToPlayer > 100){
			this.revoltModifier -= (this.revoltChanceAverrageOpinionStart * 2);
		}else if((averrageOpinionToPlayer < 0)&&(averrageOpinionToPlayer > -100)){
			this.revoltModifier += this.revoltChanceAverrageOpinionStart;
		}else if(averrageOpinionToPlayer  < -100){
			this.revoltModifier += (this.revoltChanceAverrageOpinionStart * 2);
		}
	}
	
	/**
	 * raises revolt chance when goods of type 1 are used up while an army is stationed
	 * 
	 * @param storage
	 * @param stationedArmy
	 */
	private void calculateRevoltChanceGoodsAndStationedArmy(
			final LienzoGoodsStorage storage,
			final LienzoArmy stationedArmy){
		// Applies only when the stock of good 1 is zero or less and an army is stationed; either
		// condition alone adds nothing.
		if((storage.getGoodCount(1) <= 0) && (stationedArmy != null) ){
			this.revoltModifier += this.revoltChanceGoodsStationedArmy;
		}
	}
	
	/**
	 * army moral and total army size against inhabitants influence revolt chances
	 */
	private void calculateRevoltChanceGamerArmy(){
		// A morale from 10 up to just below 60 changes nothing.
		if(LienzoDataHandler.session.getGamer().getAverrageArmyMoral() < 10){
			this.revoltModifier += this.revoltChanceGamerArmyMoral;
		}else if(LienzoDataHandler.session.getGamer().getAverrageArmyMoral() >= 60){
			this.revoltModifier -= this.revoltChanceGamerArmyMoral;
		}
		// A gamer army total smaller than the settlement's inhabitants adds the size penalty.
		if(LienzoDataHandler.session.getGamer().getArmySizeTotal() < this.settlement.getInhabitantSize()){
			this.revoltModifier += this.revoltChanceInhabitantSize;
		}
	}
	
	/**
	 * mission influenzing revolt chances
	 */
	private void calculateRevoltChanceMissionModifier(){
		if(this.settlement.isDuringMission()){
			this.revoltModifier += this.revoltChanceDuringMission;
		}
		if(this.settlement.isMissioned()){
			this.revoltModifier += this.revoltChanceMissioned;
		}
	}
	
	/**
	 * updating revolt status and duration
	 */
	private void updateRevolt(){
		// Duration is checked before it is incremented, so a revolt starting at 0 lasts three more
		// calls and ends on the fourth.
		if(this.revoltDuration >= 3){
			this.revoltDuration = 0;
			this.isRevolting = false;
			// A revolt that runs its full course calls settlement.free(); interruptRevolt does
			// not.
			this.settlement.free();
			this.lastRevoltGone = 5;
			this.revoltChance = 0;
		}else{
			this.revoltDuration++;
		}
	}
	
	/**
	 * stops an ongoing revolt
	 */
	public void interruptRevolt(){
		if(this.isRevolting){
			
			// Resets the same counters as a natural end, including the cooldown of 5, but does not
			// call settlement.free().
			this.isRevolting = false;
			this.revoltDuration = 0;
			this.revoltChance = 0;
			this.lastRevoltGone = 5;
			this.settlement.reloadPlayingfieldPresentation();
			
		}
	}
	
	public boolean isRevolting() {
		return this.isRevolting;
	}
	
	public double getRevoltChance() {
		return this.revoltChance;
	}
	
	public int getLastRevoltGone() {
		return this.lastRevoltGone;
	}
	
	public int getRevoltDuration() {
		return this.revoltDuration;
	}
	
	public double getRevoltModifier() {
		return this.revoltModifier;
	}
	
	/**
	 * adds modifier for possibility checks
	 * 
	 * @param value
	 */
	public void updatePositiveModifier(
			final double value){
		this.positiveModifier += value;
	}

}
