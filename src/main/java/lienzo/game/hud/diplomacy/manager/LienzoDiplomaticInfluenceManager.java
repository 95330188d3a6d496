/*
 * Fills the dialog's influence list with one row per effect of the selected diplomatic action,
 * each row pairing a texture with a localized label. The list is cleared first, so a null action
 * leaves it empty. The three addInfluence overloads decide which rows appear: numeric effects only
 * when non-zero, flags only when true, with or without an explanatory text.
 */
package lienzo.game.hud.diplomacy.manager;

import java.awt.image.BufferedImage;

import lienzo.engine.userinterface.list.LienzoListingPanel;
import lienzo.game.hud.diplomacy.data.LienzoDiplomaticInfluencePresentation;
import lienzo.game.worldobjects.LienzoDiplomaticAction;
import lienzo.main.LienzoDataHandler;

public class LienzoDiplomaticInfluenceManager {

    private final LienzoListingPanel influenceListing;

    public LienzoDiplomaticInfluenceManager(LienzoListingPanel influenceListing) {
        this.influenceListing = influenceListing;
    }

    /**
     * Rows appear in the order opinion change, fight and destroy, alliance and subjugation, five
     * gifts, five tributes, then three troop tributes; within each goods group the quetzal row
     * comes before cacao.
     */
    public void reloadInfluencePresentation(LienzoDiplomaticAction diplomaticAction) {
        influenceListing.reset();

        if (diplomaticAction!=null) {
            addInfluence(LienzoDataHandler.getBufferedTexture("signOpinion").getImage(), LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_influence_opinion_change"), diplomaticAction.getOpinionChange());

            // Fight and destroy rows carry an extra description text; the alliance and subjugation
            // rows below carry the fixed value 1 instead.
            addInfluence(LienzoDataHandler.getBufferedTexture("signWinBattle").getImage(), LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_influence_fight_possible"), diplomaticAction.isFightPossible(), LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_influence_fight_possible_text"));
            addInfluence(LienzoDataHandler.getBufferedTexture("village1Burning").getImage(), LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_influence_destroy"), diplomaticAction.isDestroySettlement(), LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_influence_destroy_text"));

            addInfluence(LienzoDataHandler.getBufferedTexture("signOK").getImage(), LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_influence_ally"), diplomaticAction.isAlly());
            addInfluence(LienzoDataHandler.getBufferedTexture("signSubdue").getImage(), LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_influence_subject"), diplomaticAction.isSubject());

            addInfluence(LienzoDataHandler.getBufferedTexture("goodsSupplies").getImage(), LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_influence_gift_supplies"), diplomaticAction.getGiftSupplies());
            addInfluence(LienzoDataHandler.getBufferedTexture("goodsEquipment").getImage(), LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_influence_gift_equipment"), diplomaticAction.getGiftEquipment());
            addInfluence(LienzoDataHandler.getBufferedTexture("goodsValuables").getImage(), LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_influence_gift_valuables"), diplomaticAction.getGiftValuables());
            addInfluence(LienzoDataHandler.getBufferedTexture("goodsQuetzal").getImage(), LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_influence_gift_quetzal"), diplomaticAction.getGiftQuetzal());
            addInfluence(LienzoDataHandler.getBufferedTexture("goodsCacao").getImage(), LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_influence_gift_cacao"), diplomaticAction.getGiftCacao());

            addInfluence(LienzoDataHandler.getBufferedTexture("goodsSupplies").getImage(), LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_influence_tribute_supplies"), diplomaticAction.getTributeSupplies());
            addInfluence(LienzoDataHandler.getBufferedTexture("goodsEquipment").getImage(), LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_influence_tribute_equipment"), diplomaticAction.getTributeEquipment());
            addInfluence(LienzoDataHandler.getBufferedTexture("goodsValuables").getImage(), LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_influence_tribute_valualbes"), diplomaticAction.getTributeValuables());
            addInfluence(LienzoDataHandler.getBufferedTexture("goodsQuetzal").getImage(), LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_influence_tribute_quetzal"), diplomaticAction.getTributeQuetzal());
            addInfluence(LienzoDataHandler.getBufferedTexture("goodsCacao").getImage(), LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_influence_tribute_cacao"), diplomaticAction.getTributeCacao());

            // The troop rows show the same tribute amounts that reloadTroops turns into regiments,
            // where amounts below 1.0 are skipped.
            addInfluence(LienzoDataHandler.getBufferedTexture("nahuaMeleeAlly").getImage(), LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_influence_tribute_melee"), diplomaticAction.getTributeMelee());
            addInfluence(LienzoDataHandler.getBufferedTexture("nahuaLongrangeAlly").getImage(), LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_influence_tribute_longrange"), diplomaticAction.getTributeLongrange());
            addInfluence(LienzoDataHandler.getBufferedTexture("nahuaMeleeSpecialAlly").getImage(), LienzoDataHandler.getUIDescriptionPlain("ui_diplomacy_influence_tribute_special"), diplomaticAction.getTributeSpecial());
        }
    }

    /**
     * A flag row is stored with the fixed value 1, so it uses the same presentation constructor as
     * numeric rows.
     */
    protected void addInfluence(BufferedImage image, String name, boolean add) {
        if (add) {
            influenceListing.getLmWorldObject().addElement(new LienzoDiplomaticInfluencePresentation(image, name, 1));
        }
    }

    /**
     * Builds the row through the text constructor, so it shows an explanation instead of a number.
     */
    protected void addInfluence(BufferedImage image, String name, boolean add, String text) {
        if (add) {
            influenceListing.getLmWorldObject().addElement(new LienzoDiplomaticInfluencePresentation(image, name, text));
        }
    }

    /**
     * Zero means the action has no such effect, so the row is left out; negative values are still
     * listed.
     */
    protected void addInfluence(BufferedImage image, String name, int value) {
        if (value!=0) {
            influenceListing.getLmWorldObject().addElement(new LienzoDiplomaticInfluencePresentation(image, name, value));
        }
    }
}
