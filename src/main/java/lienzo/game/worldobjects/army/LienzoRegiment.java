package lienzo.game.worldobjects.army;

import lienzo.dataloader.data.LienzoWorldObjectDataRegiment;
import lienzo.engine.userinterface.list.LienzoLitstingObjectInterface;
import lienzo.engine.userinterface.list.LienzoWorldObjectListPanel;
import lienzo.game.hud.occurring.data.LienzoEventData;
import lienzo.game.worldobjects.LienzoWorldObject;
import lienzo.main.LienzoDataHandler;

/**
 * This class manages a single LienzoRegiment. It allows to change the regiment size,
 * the fighting power and the moral of the regiment.
 * 
 */
public class LienzoRegiment extends LienzoWorldObject implements Cloneable,
		LienzoLitstingObjectInterface, LienzoWorldObjectAmountInterface {
	/**
	 * Regiment number for spanish cavalry.
	 */
	public static final int REGIMENT_TYPE_ID_SPANISH_CAVALRY = 1;
	/**
	 * Regiment number for spanish melee units.
	 */
	public static final int REGIMENT_TYPE_ID_SPANISH_MELEE = 2;
	/**
	 * Regiment number for spanish long range units.
	 */
	public static final int REGIMENT_TYPE_ID_SPANISH_LONGRANGE = 3;
	/**
	 * Regiment number for spanish artillery.
	 */
	public static final int REGIMENT_TYPE_ID_SPANISH_ARTILLERY = 4;
	/**
	 * Regiment number for indigenous melee regiments.
	 */
	public static final int REGIMENT_TYPE_ID_NAHUA_MELEE = 5;
	/**
	 * Regiment number for indigenous elite regiments.
	 */
	public static final int REGIMENT_TYPE_ID_NAHUA_MELEE_SPECIAL = 6;
	/**
	 * Regiment number for indigenous long range units.
	 */
	public static final int REGIMENT_TYPE_ID_NAHUA_LONGRANGE = 7;
	/**
	 * Regiment number for missionaries.
	 */
	public static final int REGIMENT_TYPE_ID_MISSIONARY = 8;

	/**
	 * Tag for an allie regiment.
	 */
	public static final String REGIMENT_SITE_ALLY = "Ally";
	/**
	 * Tag for an enemy regiment.
	 */
	public static final String REGIMENT_SITE_ENEMY = "Enemy";

	/**
	 * Moral regeneration of a regiment for each turn.
	 */
	public static final double MORAL_REGENERATION_PER_TURN = 10;

	/**
	 * TradeValue of the regiment.
	 */
	protected int tradeValue;

	/**
	 * Size of the regiment.
	 */
	protected double regimentSize;

	/**
	 * Fighting power of the regiment.
	 */
	protected double fightPower;

	/**
	 * Attacking bonus on hills.
	 */
	protected double hillAttack = 0;
	/**
	 * Defending bonus on hills.
	 */
	protected double hillDefense = 0;
	/**
	 * Attacking bonus in forest.
	 */
	protected double forestAttack = 0;
	/**
	 * Defending bonus in forest.
	 */
	protected double forestDefense = 0;
	/**
	 * Attacking bonus in water fields.
	 */
	protected double waterAttack = 0;
	/**
	 * Defending bonus in water fields.
	 */
	protected double waterDefense = 0;
	/**
	 * Attacking bonus in dry season
	 */
	protected double drySeasonAttack = 0;
	/**
	 * Defending bonus in dry season
	 */
	protected double drySeasonDefense = 0;
	/**
	 * Attacking bonus in rainy season.
	 */
	protected double rainySeasonAttack = 0;
	/**
	 * Defending bonus in rainy season.
	 */
	protected double rainySeasonDefense = 0;

	/**
	 * Moral of the regiment.
	 */
	protected double moral;
	/**
	 * Base moral of the regiment.
	 */
	protected double baseMoral;

	/**
	 * Allie or enemy site tag.
	 */
	protected String regimentSite = REGIMENT_SITE_ALLY;

	/**
	 * Disease event information of the regiment.
	 */
	protected LienzoEventData disease = null;

	/**
	 * Flag which indicates, if the regiment is locked by a battle.
	 */
	protected boolean isLockedForBattle = false;

	/**
	 * Indicates the amount of supplies which are used per turn by or for this
	 * regiment.
	 */
	protected double usageSuppliesPerRound = 0;

	/**
	 * Indicates the amount of equipment which is used by or for this regiment
	 * during a battle.
	 */
	protected double usageEquipmentPerFight = 0;

	/**
	 * Creates a regiment without loading its data. Used for cloning.
	 */
	private LienzoRegiment(final double regimentSize, int regimentTypeID) {
		// Skips loadData, setName and the panel setup. Only clone() uses this, and it copies the
		// fields it needs by hand.
		super(regimentTypeID);
		this.regimentSize = regimentSize;
	}

	/**
	 * Creates an regiment with a given amount of people.
	 * 
	 * @param regimentSize
	 *          : Amount of people in the regiment.
	 */
	public LienzoRegiment(final double regimentSize, final String regimenSite, int regimentTypeID) {
		super(regimentTypeID);
		this.regimentSize = regimentSize;
		// Order matters here. loadData sets identifier, which reloadPlayingfieldPresentation uses
		// to look up the texture. setName must run before prepareListPanel, which reads name and
		// texture.
		loadData(regimentTypeID, regimenSite);
		setName();
		reloadPlayingfieldPresentation();
		prepareListPanel();
	}

	/**
	 * Sets the parameter of the regiment.
	 */
	private void loadData(int regimentTypeID, final String regimentSite) {
		final LienzoWorldObjectDataRegiment regimentData = getRegimentData(regimentTypeID);
		baseIdentifier = regimentData.getId();
		this.regimentSite = regimentSite;
		// The site is appended to the base id, so each type has one texture key per side. With
		// site "Enemy" the key is the base id followed by "Enemy".
		identifier = baseIdentifier + regimentSite;
		fightPower = regimentData.getFightPower();
		hillAttack = regimentData.getHillAttack();
		hillDefense = regimentData.getHillDefense();
		forestAttack = regimentData.getForestAttack();
		forestDefense = regimentData.getForestDefense();
		waterAttack = regimentData.getWaterAttack();
		waterDefense = regimentData.getWaterDefense();
		drySeasonAttack = regimentData.getDrySeasonAttack();
		drySeasonDefense = regimentData.getDrySeasonDefense();
		rainySeasonAttack = regimentData.getRainySeasonAttack();
		rainySeasonDefense = regimentData.getRainySeasonDefense();
		usageSuppliesPerRound = regimentData.getSuppliesTurn();
		usageEquipmentPerFight = regimentData.getEquipmentBattle();
		baseMoral = regimentData.getBaseMoral();
		// A new regiment starts at full moral.
		moral = baseMoral;
		tradeValue = regimentData.getTradeValue();
	}

	/**
	 * Returns the regiment data object that matches to the given regiment id.
	 * 
	 * @param worldObjectID
	 *          Identifier of the regiment
	 * @return Regiment data object.
	 */
	private LienzoWorldObjectDataRegiment getRegimentData(int worldObjectID) {
		String regimentDataID = "";

		// Unknown type IDs fall back to the nahua melee data. setName falls back the same way, so
		// both switches must be kept in step when a type is added.
		switch (worldObjectID) {
		case REGIMENT_TYPE_ID_SPANISH_CAVALRY:
			regimentDataID = "spanishCavalry";
			break;
		case REGIMENT_TYPE_ID_SPANISH_MELEE:
			regimentDataID = "spanishMelee";
			break;
		case REGIMENT_TYPE_ID_SPANISH_LONGRANGE:
			regimentDataID = "spanishLongrange";
			break;
		case REGIMENT_TYPE_ID_SPANISH_ARTILLERY:
			regimentDataID = "spanishArtillery";
			break;
		case REGIMENT_TYPE_ID_NAHUA_MELEE:
			regimentDataID = "nahuaMelee";
			break;
		case REGIMENT_TYPE_ID_NAHUA_MELEE_SPECIAL:
			regimentDataID = "nahuaMeleeSpecial";
			break;
		case REGIMENT_TYPE_ID_NAHUA_LONGRANGE:
			regimentDataID = "nahuaLongrange";
			break;
		case REGIMENT_TYPE_ID_MISSIONARY:
			regimentDataID = "missionary";
			break;
		default:
			regimentDataID = "nahuaMelee";
		}

		return LienzoDataHandler.dataBuffer.getWorldObjectDataBuffer().getRegimentData(regimentDataID);
	}

	/**
	 * Called when the regiment should reload its presentation parameter to allow
	 * a smooth updating process.
	 */
	@Override
	public void reloadPlayingfieldPresentation() {
		super.setImage(LienzoDataHandler.getBufferedTexture(identifier));
	}

	/**
	 * Called to initialize the listing panel of the regiment. The panel contains
	 * the regiment texture and variable text informations about the regiment.
	 */
	@Override
	protected void prepareListPanel() {
		listPanel = new LienzoWorldObjectListPanel(texture, name, "");
	}

	/**
	 * Reloads the regiment size, moral and the fighting power as text information
	 * of the list panel.
	 */
	@Override
	protected void reloadListPanelData() {
		// The int casts truncate, so a size of 149.8 shows as 149. This needs the listPanel built
		// by prepareListPanel.
		listPanel.reloadWorldObjectInformationText((int) regimentSize + " / "
				+ (int) moral + " / " + (int) getFightPower());
		listPanel.setToolTipText("<html><body>"
				+ "<b>"
				+ getName()
				+ "</b><br>"
				+ LienzoDataHandler.getUIDescriptionPlain("ui_regiment_size")
				+ ": "
				+ (int) regimentSize
				+ "<br>"
				+ LienzoDataHandler.getUIDescriptionPlain("ui_regiment_moral")
				+ ": "
				+ (int) moral
				+ "<br>"
				+ LienzoDataHandler.getUIDescriptionPlain("ui_regiment_fightpower")
				+ ": " + (int) getFightPower() + "</body></html>");
	}

	/**
	 * Returns the amount as double value.
	 * 
	 * @return The amount as a double value.
	 */
	@Override
	public double getAmount() {
		return regimentSize;
	}

	/**
	 * Sets the value of the regiment size. Values less than or equal to -1 are
	 * set to 0.
	 * 
	 * @param regimentSize
	 *          : Amount of people of the regiment.
	 */
	@Override
	public void setAmount(final double regimentSize) {
		this.regimentSize = regimentSize;

		// Only values of -1 or below are clamped. A value of -0.5 is kept as it is.
		if (this.regimentSize <= -1)
			this.regimentSize = 0;
	}

	/**
	 * Increases the size of the regiment.
	 * 
	 * @param increaseValue
	 *          : Value to increase the amount of people in the population.
	 */
	@Override
	public void increaseAmount(final double increaseValue) {
		// No clamp here, so a negative value can push the size below 0.
		regimentSize += increaseValue;
	}

	/**
	 * Decreases the size of the regiment.
	 * 
	 * @param decreaseValue
	 *          : Value to decrease the amount of people.
	 */
	@Override
	public void decreaseAmount(final double decreaseValue) {
		final double result = regimentSize - decreaseValue;

		// The size is clamped at 0, so 30 minus 50 gives 0.
		if (result < 0)
			regimentSize = 0;
		else
			regimentSize = result;
	}

	/**
	 * Returns the fighting power of the regiment.
	 * 
	 * @return The fighting power of the regiment as double value.
	 */
	public double getFightPower() {
		return fightPower;
	}

	/**
	 * Increases the fighting power.
	 * 
	 * @param value
	 *          : Amount to increase the fighting power.
	 */
	public void increaseFightingPower(final double value) {
		// There is no upper bound.
		fightPower += value;
	}

	/**
	 * Decreases the amount of fighting power
	 * 
	 * @param value
	 *          : Amount to decrease the fighting power.
	 */
	public void decreaseFightingPower(final double value) {
		final double testFightingPower = fightPower - value;

		// Clamped at 0, so 5 minus 8 gives 0.
		if (testFightingPower >= 0)
			fightPower = testFightingPower;
		else
			fightPower = 0;
	}

	/**
	 * Returns the moral of the regiment as double value.
	 * 
	 * @return The moral of the regiment as double value.
	 */
	public double getMoral() {
		return moral;
	}
	
	/**
	 * Sets the given moral or the max moral as moral of the regiment.
	 * @param moral Moral value for the regiment.
	 */
	public void setMoral(final double moral) {
		// The result always stays in [0, base moral].
		if (moral < 0)
			this.moral = 0;
		else if (moral > baseMoral)
			this.moral = baseMoral;
		else
			this.moral = moral;
	}

	/**
	 * Increases the moral value of the regiment. Additional moral will be skipped.
	 * 
	 * @param value
	 *          : Moral value that should be increased.
	 */
	public void increaseMoral(final double value) {
		// Only the upper bound is enforced, so a negative value can drive moral below 0.
		// changeMoral clamps both ends.
		final double testMoral = moral + value;

		if (testMoral <= baseMoral)
			moral = testMoral;
		else
			moral = baseMoral;
	}

	/**
	 * Decreases the moral value of the regiment.
	 * 
	 * @param value
	 *          : Moral value that should be decreased.
	 */
	public void decreaseMoral(final double value) {
		// Only the lower bound is enforced, so a negative value can lift moral above base moral.
		final double testMoral = moral - value;

		if (testMoral >= 0)
			moral = testMoral;
		else
			moral = 0;
	}

	/**
	 * Call this method to change the moral of the regiment. The moral is kept in range
	 * of [0, base moral].
	 * 
	 * @param moralInfluenceValue
	 *          Value to increase or decrease the regiment moral.
	 */
	public void changeMoral(final double moralInfluenceValue) {
		final double testMoral = moral + moralInfluenceValue;

		if (testMoral < 0)
			moral = 0;
		else if (testMoral > baseMoral)
			moral = baseMoral;
		else
			moral = testMoral;
	}

	/**
	 * Call this method to update the regiment moral for the next round. The moral will
	 * be increased by a fixed value and a given moral regeneration malus value.
	 * 
	 * @param moralRegenerationMalus
	 *          A malus on the regimen moral if necessary
	 */
	public void updateMoral(final double moralRegenerationMalus) {
		// The malus is added to the fixed regeneration of 10, so it is passed as a negative
		// number. With moral 85, base moral 100 and malus -4, moral rises by 6 to 91. With malus
		// -15 it falls by 5 to 80.
		changeMoral(MORAL_REGENERATION_PER_TURN + moralRegenerationMalus);
	}

	/**
	 * Checks if the regiment is demoralized and returns true if it is the case.
	 * 
	 * @return Returns true if the moral is between 0 and 20.
	 */
	public boolean isDemoralised() {
		// The threshold of 20 is absolute, not relative to base moral. Moral 0 counts as both
		// demoralised and critically demoralised, while negative moral does not count as
		// demoralised here.
		if (moral >= 0 && moral <= 20)
			return true;

		return false;
	}

	/**
	 * Checks if the regiment is critical demoralized and returns true if it is the case.
	 * 
	 * @return Returns true if the moral <= 0.
	 */
	public boolean isCriticalDemoralised() {
		// Because most setters clamp at 0, this is normally true only at exactly 0.
		if (moral <= 0)
			return true;

		return false;
	}

	/**
	 * Called to check if the regiment is locked for a battle.
	 * 
	 * @return Returns true if the regiment is currently locked for a battle.
	 */
	public boolean isLockedForBattle() {
		return isLockedForBattle;
	}

	/**
	 * Use this method to lock or unlock the regiment for a battle.
	 * 
	 * @param isLockedForBattle
	 *          Use true to lock the regiment for a battle or false to unlock.
	 */
	public void setLockedForBattle(boolean isLockedForBattle) {
		this.isLockedForBattle = isLockedForBattle;
	}

	/**
	 * Clones the object.
	 */
	@Override
	public LienzoRegiment clone() {
		// Size, fight power, moral, base moral, bonuses, usage rates, trade value, site, disease,
		// identifiers and texture are copied. The lock flag stays false. This class sets up no
		// name or list panel for the copy.
		// The disease and texture objects are shared with the original, not duplicated.
		final LienzoRegiment regiment = new LienzoRegiment(regimentSize, worldObjectTypeID);
		regiment.fightPower = fightPower;
		regiment.moral = moral;
		regiment.baseMoral = baseMoral;
		regiment.hillAttack = hillAttack;
		regiment.hillDefense = hillDefense;
		regiment.forestAttack = forestAttack;
		regiment.forestDefense = forestDefense;
		regiment.waterAttack = waterAttack;
		regiment.waterDefense = waterDefense;
		regiment.drySeasonAttack = drySeasonAttack;
		regiment.drySeasonDefense = drySeasonDefense;
		regiment.rainySeasonAttack = rainySeasonAttack;
		regiment.rainySeasonDefense = rainySeasonDefense;
		regiment.usageSuppliesPerRound = usageSuppliesPerRound;
		regiment.usageEquipmentPerFight = usageEquipmentPerFight;
		regiment.tradeValue = tradeValue;
		regiment.regimentSite = regimentSite;
		regiment.setDisease(disease);
		regiment.identifier = identifier;
		regiment.baseIdentifier = baseIdentifier;
		regiment.texture = texture;
		return regiment;
	}

	/**
	 * Returns the supplies usage per turn.
	 * 
	 * @return Regiment supplies usage per turn.
	 */
	public double getRegimentSuppliesUsagePerRound() {
		// The per-person rate is scaled by the current size, so 0.5 × 200 gives 100.
		return usageSuppliesPerRound * regimentSize;
	}

	/**
	 * Returns the equipment usage per fight.
	 * 
	 * @return Regiment equipment usage per fight.
	 */
	public double getRegimentEquipmentUsagePerFight() {
		// The same scaling applies, so 0.2 × 150 gives 30.
		return usageEquipmentPerFight * regimentSize;
	}

	/**
	 * Returns the base moral of the regiment as a double value.
	 * 
	 * @return Base moral.
	 */
	public double getBaseMoral() {
		return baseMoral;
	}

	/**
	 * Returns the regiment site and can be Ally or Enemy.
	 * 
	 * @return Regiment site as String.
	 */
	public String getRegimentSite() {
		return regimentSite;
	}

	/**
	 * Sets the side information of the regiment and updates the identifier for the
	 * playingfield.
	 * 
	 * @param regimentSite
	 *          Side information of the regiment and updates the identifier for
	 *          the playingfield.
	 */
	public void setRegimentSite(final String regimentSite) {
		this.regimentSite = regimentSite;
		// Only identifier changes. The texture shown follows once reloadPlayingfieldPresentation
		// is called.
		reloadIdenfifier();
	}

	/**
	 * Called after changing the regiment site information to update the texture
	 * information to the regiment.
	 */
	protected void reloadIdenfifier() {
		identifier = baseIdentifier + regimentSite;
	}

	/**
	 * Returns true, if the regiment has a disease otherwise false.
	 * 
	 * @return True if the regiment is diseased.
	 */
	public boolean hasDisease() {
		// Null means healthy, so setDisease(null) removes the disease.
		if (disease != null)
			return true;

		return false;
	}

	/**
	 * Sets the disease of the regiment. If the value is null its reset to null.
	 * 
	 * @param disease
	 *          Disease information.
	 */
	public void setDisease(final LienzoEventData disease) {
		this.disease = disease;
	}

	/**
	 * Returns the trade value of the regiment.
	 * 
	 * @return Trade value.
	 */
	public int getTradeValue() {
		return tradeValue;
	}

	@Override
	protected void setName() {
		// The default name matches the nahua melee fallback used in getRegimentData.
		switch (worldObjectTypeID) {
		case REGIMENT_TYPE_ID_SPANISH_CAVALRY:
			name = LienzoDataHandler.getUIDescriptionPlain("ui_regiment_cavalry");
			break;
		case REGIMENT_TYPE_ID_SPANISH_MELEE:
			name = LienzoDataHandler.getUIDescriptionPlain("ui_regiment_spanish_melee");
			break;
		case REGIMENT_TYPE_ID_SPANISH_LONGRANGE:
			name = LienzoDataHandler.getUIDescriptionPlain("ui_regiment_spanish_longrange");
			break;
		case REGIMENT_TYPE_ID_SPANISH_ARTILLERY:
			name = LienzoDataHandler.getUIDescriptionPlain("ui_regiment_canon");
			break;
		case REGIMENT_TYPE_ID_NAHUA_MELEE:
			name = LienzoDataHandler.getUIDescriptionPlain("ui_regiment_nahua_melee");
			break;
		case REGIMENT_TYPE_ID_NAHUA_MELEE_SPECIAL:
			name = LienzoDataHandler.getUIDescriptionPlain("ui_regiment_nahua_special");
			break;
		case REGIMENT_TYPE_ID_NAHUA_LONGRANGE:
			name = LienzoDataHandler.getUIDescriptionPlain("ui_regiment_nahua_longrange");
			break;
		case REGIMENT_TYPE_ID_MISSIONARY:
			name = LienzoDataHandler.getUIDescriptionPlain("ui_regiment_missionary");
			break;
		default:
			name = LienzoDataHandler.getUIDescriptionPlain("ui_regiment_nahua_melee");
			break;
		}
	}

	public double getForestAttack() {
		return forestAttack;
	}

	public double getForestDefense() {
		return forestDefense;
	}

	public double getWaterAttack() {
		return waterAttack;
	}

	public double getWaterDefense() {
		return waterDefense;
	}

	public double getHillAttack() {
		return hillAttack;
	}

	public double getHillDefense() {
		return hillDefense;
	}

	public double getDrySeasonAttack() {
		return drySeasonAttack;
	}

	public double getDrySeasonDefense() {
		return drySeasonDefense;
	}

	public double getRainySeasonAttack() {
		return rainySeasonAttack;
	}

	public double getRainySeasonDefense() {
		return rainySeasonDefense;
	}

	@Override
	public String toString() {
		// The values are truncated the same way as in the list panel.
		return name + " (" + (int) regimentSize + ", " + (int) moral + ", "
				+ (int) fightPower + ")";
	}
}
