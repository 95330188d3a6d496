/*
 * Models one diplomatic choice toward a settlement as a world object. Its type ID picks the
 * texture, the UI title and which effect fields get filled, while the gift, tribute, troop, flag
 * and opinion fields carry the numbers that callers read through the getters. Four constructors,
 * told apart only by argument count (two, three, five, six), fill those fields in different ways.
 * All of them finish with init, which sets the name, then the image, then the list panel.
 * isGiftOffer, isTributeDemand and isFirstEncounterReaction group the type IDs for callers.
 */
package lienzo.game.worldobjects;

import lienzo.dataloader.data.LienzoBufferedTexture;
import lienzo.engine.userinterface.list.LienzoLitstingObjectInterface;
import lienzo.engine.userinterface.list.LienzoWorldObjectListPanel;
import lienzo.main.LienzoDataHandler;
import lienzo.toolkit.LienzoMath;

public class LienzoDiplomaticAction extends LienzoWorldObject implements LienzoLitstingObjectInterface {
    
    /**
     * Type IDs passed to the base constructor and matched against worldObjectTypeID; the numbering
     * has gaps (4, 6, 7 and 8 have no constant), and any ID without a constant falls to the
     * default branches of reloadPlayingfieldPresentation and setName.
     */
    public static final int DIPLOMATIC_ACTION_ALLIANCE = 1;
    public static final int DIPLOMATIC_ACTION_SUBDUE = 2;
    public static final int DIPLOMATIC_ACTION_LOOT = 3;
    public static final int DIPLOMATIC_ACTION_READ_REQUERIMIENTO = 5;
    public static final int DIPLOMATIC_ACTION_OFFER_GIFT_SUPPLIES = 9;
    public static final int DIPLOMATIC_ACTION_OFFER_GIFT_EQUIPMENT = 10;
    public static final int DIPLOMATIC_ACTION_OFFER_GIFT_VALUABLES = 11;
    public static final int DIPLOMATIC_ACTION_OFFER_GIFT_CACAO = 12;
    public static final int DIPLOMATIC_ACTION_OFFER_GIFT_QUETZAL = 13;
    public static final int DIPLOMATIC_ACTION_DEMAND_TRIBUTE_SUPPLIES = 14;
    public static final int DIPLOMATIC_ACTION_DEMAND_TRIBUTE_EQUIPMENT = 15;
    public static final int DIPLOMATIC_ACTION_DEMAND_TRIBUTE_VALUABLES = 16;
    public static final int DIPLOMATIC_ACTION_DEMAND_TRIBUTE_CACAO = 17;
    public static final int DIPLOMATIC_ACTION_DEMAND_TRIBUTE_QUETZAL = 18;
    public static final int DIPLOMATIC_ACTION_DEMAND_TRIBUTE_TROOPS = 19; // soldier trade
    
    /**
     * Fixed amounts for the gift offers; loadInfluences stores them negated in the matching gift
     * field, so OFFER_GIFT_SUPPLIES yields giftSupplies = -800.
     */
    public static final int GIFT_SUPPLIES_AMOUNT = 800;
    public static final int GIFT_EQUIPMENT_AMOUNT = 400;
    public static final int GIFT_VALUABLES_AMOUNT = 100;
    public static final int GIFT_QUETZAL_AMOUNT = 5;
    public static final int GIFT_CACAO_AMOUNT = 1000;
    
    /**
     * Effect flags; each constructor path sets at most one of them to true, and the setters can
     * change them afterwards.
     */
    private boolean fightPossible = false;
    private boolean ally = false;
    private boolean subject = false;
    private boolean destroySettlement = false;
    /**
     * Gift fields hold the negative amounts set by loadInfluences (e.g. -400 for equipment) or,
     * for giftValuables, the valuableCost passed to the troop constructor as given; unset fields
     * stay 0.
     */
    private int giftSupplies = 0;
    private int giftEquipment = 0;
    private int giftValuables = 0;
    private int giftQuetzal = 0;
    private int giftCacao = 0;
    /**
     * Tribute amounts are filled by the loot constructor or by percentage; among the constructors,
     * the troop counts below are filled only by the five-argument one.
     */
    private int tributeSupplies = 0;
    private int tributeEquipment = 0;
    private int tributeValuables = 0;
    private int tributeQuetzal = 0;
    private int tributeCacao = 0;
    private int tributeMelee = 0;
    private int tributeLongrange = 0;
    private int tributeSpecial = 0;
    /**
     * Opinion shift supplied by the caller; the loot constructor ignores its argument and leaves
     * this at 0.
     */
    private int opinionChange = 0;
    
    /**
     * Two-argument form: for alliance, subdue, requerimiento and the five gift offers,
     * loadInfluences sets the matching flag or negative gift; any other type, such as a tribute
     * demand, gets no effect fields set here.
     */
    public LienzoDiplomaticAction(int diplomaticActionType, int opinionChange) {
        super(diplomaticActionType);
        this.opinionChange = opinionChange;
        this.loadInfluences(diplomaticActionType);
        this.init();
    }
    
    /**
     * Order matters: setName fills super.name and the image is loaded before prepareListPanel,
     * which builds the panel from super.texture and super.name.
     */
    private void init() {
        this.setName();
        this.reloadPlayingfieldPresentation();
        this.prepareListPanel();
    }
    
    /**
     * Types without a case here, including LOOT and every tribute demand, leave all flags false
     * and all gift fields 0.
     */
    protected void loadInfluences(int diplomacyType) {
        switch (diplomacyType) {
            case DIPLOMATIC_ACTION_ALLIANCE:
                this.ally = true;
                break;
                
            case DIPLOMATIC_ACTION_SUBDUE:
                this.subject = true;
                break;
                
            case DIPLOMATIC_ACTION_READ_REQUERIMIENTO:
                this.fightPossible = true;
                break;
                
            case DIPLOMATIC_ACTION_OFFER_GIFT_SUPPLIES:
                this.giftSupplies = -GIFT_SUPPLIES_AMOUNT;
                break;
                
            case DIPLOMATIC_ACTION_OFFER_GIFT_EQUIPMENT:
                this.giftEquipment = -GIFT_EQUIPMENT_AMOUNT;
                break;
                
            case DIPLOMATIC_ACTION_OFFER_GIFT_VALUABLES:
                this.giftValuables = -GIFT_VALUABLES_AMOUNT;
                break;
                
            case DIPLOMATIC_ACTION_OFFER_GIFT_CACAO:
                this.giftCacao = -GIFT_CACAO_AMOUNT;
                break;
                
            case DIPLOMATIC_ACTION_OFFER_GIFT_QUETZAL:
                this.giftQuetzal = -GIFT_QUETZAL_AMOUNT;
                break;
        }
    }
    
    /**
     * Five-argument form for DEMAND_TRIBUTE_TROOPS: stores the three troop counts and puts
     * valuableCost into giftValuables unchanged, so its sign is whatever the caller passes, unlike
     * the negated amounts from loadInfluences.
     */
    public LienzoDiplomaticAction(int melee, int longrange, int special, int valuableCost, int opinionChange) {
        super(LienzoDiplomaticAction.DIPLOMATIC_ACTION_DEMAND_TRIBUTE_TROOPS);
        this.tributeMelee = melee;
        this.tributeLongrange = longrange;
        this.tributeSpecial = special;
        this.giftValuables = valuableCost;
        this.opinionChange = opinionChange;
        this.init();
    }
    
    /**
     * Six-argument form for LOOT: copies the five tribute amounts, marks the settlement for
     * destruction, and sets opinionChange to 0 regardless of the opinionChange argument.
     */
    public LienzoDiplomaticAction(int supplies, int equipment, int valuables, int cacao, int quetzal, int opinionChange) {
        super(LienzoDiplomaticAction.DIPLOMATIC_ACTION_LOOT);
        this.tributeSupplies = supplies;
        this.tributeEquipment = equipment;
        this.tributeValuables = valuables;
        this.tributeCacao = cacao;
        this.tributeQuetzal = quetzal;
        this.destroySettlement = true;
        this.opinionChange = 0;
        this.init();
    }
    
    /**
     * Three-argument form for tribute demands, where percentage derives the tribute from
     * baseValue; Java picks the overload by argument count, so a call with three ints lands here
     * and never runs loadInfluences.
     */
    public LienzoDiplomaticAction(int diplomaticActionType, int baseValue, int opinionChange) {
        super(diplomaticActionType);
        this.opinionChange = opinionChange;
        this.percentage(diplomaticActionType, baseValue);
        this.init();
    }
    
    /**
     * Supplies and equipment demands pass 40 and 50 as the percentage to
     * LienzoMath.getPercentageOfBaseValue; valuables, cacao and quetzal take baseValue itself, so
     * baseValue 30 with DEMAND_TRIBUTE_QUETZAL gives tributeQuetzal = 30. Other types,
     * DEMAND_TRIBUTE_TROOPS included, set nothing here.
     */
    protected void percentage(int diplomaticActionType, int baseValue) {
        switch (diplomaticActionType) {
            case DIPLOMATIC_ACTION_DEMAND_TRIBUTE_SUPPLIES:
                this.tributeSupplies = LienzoMath.getPercentageOfBaseValue(40, baseValue);
                break;
                
            case DIPLOMATIC_ACTION_DEMAND_TRIBUTE_EQUIPMENT:
                this.tributeEquipment = LienzoMath.getPercentageOfBaseValue(50, baseValue);
                break;
                
            case DIPLOMATIC_ACTION_DEMAND_TRIBUTE_VALUABLES:
                this.tributeValuables = baseValue;
                break;
                
            case DIPLOMATIC_ACTION_DEMAND_TRIBUTE_CACAO:
                this.tributeCacao = baseValue;
                break;
                
            case DIPLOMATIC_ACTION_DEMAND_TRIBUTE_QUETZAL:
                this.tributeQuetzal = baseValue;
                break;
        }
    }
    
    /**
     * True only for the five OFFER_GIFT types.
     */
    public boolean isGiftOffer() {
        if (super.isWorldObjectType(LienzoDiplomaticAction.DIPLOMATIC_ACTION_OFFER_GIFT_CACAO)
                || super.isWorldObjectType(LienzoDiplomaticAction.DIPLOMATIC_ACTION_OFFER_GIFT_EQUIPMENT)
                || super.isWorldObjectType(LienzoDiplomaticAction.DIPLOMATIC_ACTION_OFFER_GIFT_QUETZAL)
                || super.isWorldObjectType(LienzoDiplomaticAction.DIPLOMATIC_ACTION_OFFER_GIFT_SUPPLIES)
                || super.isWorldObjectType(LienzoDiplomaticAction.DIPLOMATIC_ACTION_OFFER_GIFT_VALUABLES)) {
            return true;
        }
        return false;
    }
    
    /**
     * True for the six DEMAND_TRIBUTE types, troops included; LOOT counts as neither a tribute
     * demand nor a gift offer.
     */
    public boolean isTributeDemand() {
        if (super.isWorldObjectType(LienzoDiplomaticAction.DIPLOMATIC_ACTION_DEMAND_TRIBUTE_CACAO)
                || super.isWorldObjectType(LienzoDiplomaticAction.DIPLOMATIC_ACTION_DEMAND_TRIBUTE_EQUIPMENT)
                || super.isWorldObjectType(LienzoDiplomaticAction.DIPLOMATIC_ACTION_DEMAND_TRIBUTE_QUETZAL)
                || super.isWorldObjectType(LienzoDiplomaticAction.DIPLOMATIC_ACTION_DEMAND_TRIBUTE_SUPPLIES)
                || super.isWorldObjectType(LienzoDiplomaticAction.DIPLOMATIC_ACTION_DEMAND_TRIBUTE_TROOPS)
                || super.isWorldObjectType(LienzoDiplomaticAction.DIPLOMATIC_ACTION_DEMAND_TRIBUTE_VALUABLES)) {
            return true;
        }
        return false;
    }
    
    /**
     * Only READ_REQUERIMIENTO counts here; it is also the one type whose two-argument construction
     * sets fightPossible.
     */
    public boolean isFirstEncounterReaction() {
        return super.isWorldObjectType(LienzoDiplomaticAction.DIPLOMATIC_ACTION_READ_REQUERIMIENTO);
    }
    
    /**
     * Maps each named type to a fixed texture key; texture starts null, but every branch, the
     * default included, assigns it before setImage is called.
     */
    @Override
    public void reloadPlayingfieldPresentation() {
        LienzoBufferedTexture texture = null;
        
        switch (super.worldObjectTypeID) {
            case LienzoDiplomaticAction.DIPLOMATIC_ACTION_ALLIANCE:
                texture = LienzoDataHandler.getBufferedTexture("signOK");
                break;
                
            case LienzoDiplomaticAction.DIPLOMATIC_ACTION_SUBDUE:
                texture = LienzoDataHandler.getBufferedTexture("signSubdue");
                break;
                
            case LienzoDiplomaticAction.DIPLOMATIC_ACTION_LOOT:
                texture = LienzoDataHandler.getBufferedTexture("cityNeutralDestroyed");
                break;
                
            case LienzoDiplomaticAction.DIPLOMATIC_ACTION_READ_REQUERIMIENTO:
                texture = LienzoDataHandler.getBufferedTexture("signNO");
                break;
                
            case LienzoDiplomaticAction.DIPLOMATIC_ACTION_OFFER_GIFT_CACAO:
                texture = LienzoDataHandler.getBufferedTexture("goodsCacao");
                break;
                
            case LienzoDiplomaticAction.DIPLOMATIC_ACTION_OFFER_GIFT_EQUIPMENT:
                texture = LienzoDataHandler.getBufferedTexture("goodsEquipment");
                break;
                
            case LienzoDiplomaticAction.DIPLOMATIC_ACTION_OFFER_GIFT_QUETZAL:
                texture = LienzoDataHandler.getBufferedTexture("goodsQuetzal");
                break;
                
            case LienzoDiplomaticAction.DIPLOMATIC_ACTION_OFFER_GIFT_SUPPLIES:
                texture = LienzoDataHandler.getBufferedTexture("goodsSupplies");
                break;
                
            case LienzoDiplomaticAction.DIPLOMATIC_ACTION_OFFER_GIFT_VALUABLES:
                texture = LienzoDataHandler.getBufferedTexture("goodsValuables");
                break;
                
            case LienzoDiplomaticAction.DIPLOMATIC_ACTION_DEMAND_TRIBUTE_CACAO:
                texture = LienzoDataHandler.getBufferedTexture("signDemandCacao");
                break;
                
            case LienzoDiplomaticAction.DIPLOMATIC_ACTION_DEMAND_TRIBUTE_EQUIPMENT:
                texture = LienzoDataHandler.getBufferedTexture("signDemandEquipment");
                break;
                
            case LienzoDiplomaticAction.DIPLOMATIC_ACTION_DEMAND_TRIBUTE_QUETZAL:
                texture = LienzoDataHandler.getBufferedTexture("signDemandQuetzal");
                break;
                
            case LienzoDiplomaticAction.DIPLOMATIC_ACTION_DEMAND_TRIBUTE_SUPPLIES:
                texture = LienzoDataHandler.getBufferedTexture("signDemandSupplies");
                break;
                
            case LienzoDiplomaticAction.DIPLOMATIC_ACTION_DEMAND_TRIBUTE_VALUABLES:
                texture = LienzoDataHandler.getBufferedTexture("signDemandValuables");
                break;
                
            case LienzoDiplomaticAction.DIPLOMATIC_ACTION_DEMAND_TRIBUTE_TROOPS:
                texture = LienzoDataHandler.getBufferedTexture("nahuaArmyAlly");
                break;
                
            // Reached only by IDs without a named constant, since each of the fifteen constants
            // has its own case.
            default:
                texture = LienzoDataHandler.getBufferedTexture("signQuestionmark");
                break;
        }
        super.setImage(texture);
    }
    
    @Override
    protected void prepareListPanel() {
        // Passes super.name to the panel, so setName must already have run, which init ensures.
        super.listPanel = new LienzoWorldObjectListPanel(super.texture, super.name, "");
    }
    
    @Override
    protected void reloadListPanelData() {
        // The information text is always set to the empty string, whatever the type.
        super.listPanel.reloadWorldObjectInformationText("");
    }
    
    /**
     * Each named type maps to its own UI text key looked up through
     * LienzoDataHandler.getUIDescriptionPlain; DEMAND_TRIBUTE_TROOPS uses the key
     * ui_diplomacy_action_get_troops rather than a demand_tribute key.
     */
    @Override
    protected void setName() {
        switch (super.worldObjectTypeID) {
            case DIPLOMATIC_ACTION_ALLIANCE:
                super.name = LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_action_alliance");
                break;
                
            case DIPLOMATIC_ACTION_SUBDUE:
                super.name = LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_action_battle_subdue");
                break;
                
            case DIPLOMATIC_ACTION_LOOT:
                super.name = LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_action_battle_loot");
                break;
                
            case DIPLOMATIC_ACTION_READ_REQUERIMIENTO:
                super.name = LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_action_first_encounter_requerimiento");
                break;
                
            case DIPLOMATIC_ACTION_OFFER_GIFT_CACAO:
                super.name = LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_action_offer_gift_cacao");
                break;
                
            case DIPLOMATIC_ACTION_OFFER_GIFT_EQUIPMENT:
                super.name = LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_action_offer_gift_equipment");
                break;
                
            case DIPLOMATIC_ACTION_OFFER_GIFT_QUETZAL:
                super.name = LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_action_offer_gift_quetzal");
                break;
                
            case DIPLOMATIC_ACTION_OFFER_GIFT_SUPPLIES:
                super.name = LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_action_offer_gift_supplies");
                break;
                
            case DIPLOMATIC_ACTION_OFFER_GIFT_VALUABLES:
                super.name = LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_action_offer_gift_valuables");
                break;
                
            case DIPLOMATIC_ACTION_DEMAND_TRIBUTE_CACAO:
                super.name = LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_action_demand_tribute_cacao");
                break;
                
            case DIPLOMATIC_ACTION_DEMAND_TRIBUTE_EQUIPMENT:
                super.name = LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_action_demand_tribute_equipment");
                break;
                
            case DIPLOMATIC_ACTION_DEMAND_TRIBUTE_QUETZAL:
                super.name = LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_action_demand_tribute_quetzal");
                break;
                
            case DIPLOMATIC_ACTION_DEMAND_TRIBUTE_SUPPLIES:
                super.name = LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_action_demand_tribute_supplies");
                break;
                
            case DIPLOMATIC_ACTION_DEMAND_TRIBUTE_VALUABLES:
                super.name = LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_action_demand_tribute_valuables");
                break;
                
            case DIPLOMATIC_ACTION_DEMAND_TRIBUTE_TROOPS:
                super.name = LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_action_get_troops");
                break;
                
            default:
                // IDs without a named constant get a fixed placeholder title instead of a lookup.
                super.name = "/missing_title/";
                break;
        }
        
    }
    
    public boolean isFightPossible() {
        return fightPossible;
    }
    
    /**
     * Setters change effect values after construction; none of them reloads the name, image or
     * list panel, which depend only on the type ID.
     */
    public void setFightPossible(boolean fightPossible) {
        this.fightPossible = fightPossible;
    }
    
    public boolean isAlly() {
        return ally;
    }
    
    public void setAlly(boolean ally) {
        this.ally = ally;
    }
    
    public boolean isSubject() {
        return subject;
    }
    
    public void setSubject(boolean subject) {
        this.subject = subject;
    }
    
    public boolean isDestroySettlement() {
        return destroySettlement;
    }
    
    public void setDestroySettlement(boolean loot) {
        this.destroySettlement = loot;
    }
    
    /**
     * Gift getters return the stored sign, so a gift built by loadInfluences reads back negative;
     * for example, getGiftCacao() returns -1000 for OFFER_GIFT_CACAO.
     */
    public int getGiftSupplies() {
        return giftSupplies;
    }
    
    public void setGiftSupplies(int giftSupplies) {
        this.giftSupplies = giftSupplies;
    }
    
    public int getGiftEquipment() {
        return giftEquipment;
    }
    
    public void setGiftEquipment(int giftEquipment) {
        this.giftEquipment = giftEquipment;
    }
    
    public int getGiftValuables() {
        return giftValuables;
    }
    
    public void setGiftValuables(int giftValuables) {
        this.giftValuables = giftValuables;
    }
    
    public int getGiftQuetzal() {
        return giftQuetzal;
    }
    
    public void setGiftQuetzal(int giftQuetzal) {
        this.giftQuetzal = giftQuetzal;
    }
    
    public int getGiftCacao() {
        return giftCacao;
    }
    
    public void setGiftCacao(int giftCacao) {
        this.giftCacao = giftCacao;
    }
    
    public int getTributeSupplies() {
        return tributeSupplies;
    }
    
    public void setTributeSupplies(int tributeSupplies) {
        this.tributeSupplies = tributeSupplies;
    }
    
    public int getTributeEquipment() {
        return tributeEquipment;
    }
    
    public void setTributeEquipment(int tributeEquipment) {
        this.tributeEquipment = tributeEquipment;
    }
    
    public int getTributeValuables() {
        return tributeValuables;
    }
    
    public void setTributeValuables(int tributeValuables) {
        this.tributeValuables = tributeValuables;
    }
    
    public int getTributeQuetzal() {
        return tributeQuetzal;
    }
    
    public void setTributeQuetzal(int tributeQuetzal) {
        this.tributeQuetzal = tributeQuetzal;
    }
    
    public int getTributeCacao() {
        return tributeCacao;
    }
    
    public void setTributeCacao(int tributeCacao) {
        this.tributeCacao = tributeCacao;
    }
    
    /**
     * Troop tribute counts stay 0 unless the five-argument constructor or a setter set them.
     */
    public int getTributeMelee() {
        return tributeMelee;
    }
    
    public void setTributeMelee(int tributeMelee) {
        this.tributeMelee = tributeMelee;
    }
    
    public int getTributeLongrange() {
        return tributeLongrange;
    }
    
    public void setTributeLongrange(int tributeLongrange) {
        this.tributeLongrange = tributeLongrange;
    }
    
    public int getTributeSpecial() {
        return tributeSpecial;
    }
    
    public void setTributeSpecial(int tributeSpecial) {
        this.tributeSpecial = tributeSpecial;
    }
    
    /**
     * For LOOT this is 0 unless setOpinionChange is called later.
     */
    public int getOpinionChange() {
        return opinionChange;
    }
    
    public void setOpinionChange(int opinionChange) {
        this.opinionChange = opinionChange;
    }

    @Override
    public LienzoWorldObject clone() {
        // Returns this very instance rather than a new object, so anything done to the result also
        // changes the original.
        return this;
    }
    
}
