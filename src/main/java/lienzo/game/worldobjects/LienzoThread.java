package lienzo.game.worldobjects;

import java.util.Iterator;

import lienzo.engine.userinterface.list.LienzoLitstingObjectInterface;
import lienzo.engine.userinterface.list.LienzoWorldObjectListPanel;
import lienzo.game.hud.occurring.data.LienzoEventTrap;
import lienzo.game.map.LienzoHexagon;
import lienzo.game.worldobjects.army.LienzoArmy;
import lienzo.game.worldobjects.army.LienzoRegiment;
import lienzo.main.LienzoDataHandler;
import lienzo.toolkit.LienzoMath;

/**
 * <b>LienzoThread</b> is a game object of the world. It represents the following threads: trap, ambush, ocelot, snake.
 * */
public class LienzoThread extends LienzoWorldObject implements LienzoLitstingObjectInterface {
  /**scale size of a threads object that appears in the playing field*/
  public static final int SCALE_PLAYINGFIELD_WORLDOBJECT_TRAP = 8;

  /**scale size of a threads object that appears in the sign*/
  public static final int SCALE_SIGN_WORLDOBJECT_TRAP = 4;

  /**type ID of a trap*/
  public static final int THREAD_TYPE_TRAP = 1;

  /**type ID of a ambush*/
  public static final int THREAD_TYPE_AMBUSH = 2;

  /**type ID of a ocelot*/
  public static final int THREAD_TYPE_OCELOT = 3;

  /**type ID of a snake*/
  public static final int THREAD_TYPE_SNAKE = 4;

  /**<b>boolean</b> if the thread has been released*/
  private boolean isReleased = false;

  /**
   * Creates a new thread according to the given world object type ID.
   * @param threadID {@link #worldObjectTypeID}<br>
   *  {@value #THREAD_TYPE_TRAP} - trap<br>
   *  {@value #THREAD_TYPE_AMBUSH} - ambush<br>
   *  {@value #THREAD_TYPE_OCELOT} - ocelot<br>
   *  {@value #THREAD_TYPE_SNAKE} - snake<br>
   */
  public LienzoThread(int threadID) {
    super(threadID);
    initIdentifier(threadID);
    reloadPlayingfieldPresentation();
    setName();
    prepareListPanel();
  }

  /**
   * Prepares the identifier of the object according to the given world object type ID.
   * @param threadID {@link #worldObjectTypeID}<br>
   *  {@value #THREAD_TYPE_TRAP} - trap<br>
   *  {@value #THREAD_TYPE_AMBUSH} - ambush<br>
   *  {@value #THREAD_TYPE_OCELOT} - ocelot<br>
   *  {@value #THREAD_TYPE_SNAKE} - snake<br>
   * */
  private void initIdentifier (final int threadID) {
    switch (threadID) {
      case THREAD_TYPE_TRAP:
        // isReleased is false when the constructor calls this, so a trap first shows "trap". After
        // release, reloadPlayingfieldPresentation calls this again and switches to "trapWarrior1".
        if (isReleased) {
          baseIdentifier = "trapWarrior1";
        } else {
          baseIdentifier = "trap";
        }
        break;
      case THREAD_TYPE_AMBUSH:
        baseIdentifier = "nahuaAmbushEnemy";
        break;
      default:
        baseIdentifier = "trap";
        break;
    }
    identifier = baseIdentifier;
  }

  /**
   * Reloads the presentation texture which are represented on the playing field.
   * */
  @Override
  public void reloadPlayingfieldPresentation () {
    // The identifier is rebuilt on every reload so that the texture follows the released state.
    initIdentifier(worldObjectTypeID);
    switch (worldObjectTypeID) {
      case THREAD_TYPE_TRAP:super.setImage(LienzoDataHandler.getBufferedTexture(identifier));break;
      default:super.setImage(LienzoDataHandler.getBufferedTexture(identifier));break;
    }
  }

  /**
   * Prepares an empty {@link #listPanel}.
   * */
  @Override
  protected void prepareListPanel () {
    listPanel = new LienzoWorldObjectListPanel(texture, "", "");
  }

  /**
   * Reloads the information text of the object.
   * */
  @Override
  protected void reloadListPanelData () {
    listPanel.reloadWorldObjectInformationText("");
  }

  /**
   * Releases the thread according to the given world object type ID. This changes the texture of the object.
   * */
  public void releaseThread (final LienzoArmy army, final LienzoHexagon hexagon) {
    // isReleased is set before releaseTrap runs. This makes a thread fire at most once and lets
    // the reload inside releaseTrap pick the released texture. Types other than trap are only
    // marked as released.
    if (!isReleased) {
      isReleased = true;
      switch (worldObjectTypeID) {
        case THREAD_TYPE_TRAP:releaseTrap(army, hexagon);break;
      }
    }
  }

  /**
   * Releases a trap and triggers events.
   * */
  private void releaseTrap (final LienzoArmy army, final LienzoHexagon hexagon) {
    // With a null or uncovered hexagon, no losses are applied and no event is added. The thread
    // still stays released, because releaseThread has already set the flag.
    if (hexagon != null && !hexagon.isUncovered()) {
      isReleased = true;
      // Each release draws one loss percentage, which applies to all regiments. For example, 3
      // gives a loss factor of 0.03.
      double lossPercentage = LienzoMath.getValueBetween(1, 5);
      double loss = lossPercentage / 100;
      int regimentLoss = 0;
      int lossCount = 0;
      LienzoRegiment regiment = null;
      Iterator<LienzoRegiment> iterator = army.getRegimentList().iterator();
      while (iterator.hasNext()) {
        regiment = iterator.next();
        // The cast truncates each regiment's loss. At 3%, a regiment of 250 loses 7 (7.5
        // truncated), and a regiment under 34 loses nothing.
        regimentLoss = (int) (loss * regiment.getAmount());
        regiment.decreaseAmount(regimentLoss);
        // The event receives the sum of the truncated losses that were actually removed, not the
        // exact percentage of the army.
        lossCount = lossCount + regimentLoss;
      }
      LienzoDataHandler.addEvent(new LienzoEventTrap(this, army, lossCount), false);
      reloadPlayingfieldPresentation();
    }
    // The game view is repainted whether or not the trap took effect.
    LienzoDataHandler.repaintGameView();
  }

  /**
   * Sets the name of the object according to the given world object type ID.
   * */
  @Override
  protected void setName() {
    switch (worldObjectTypeID) {
      case THREAD_TYPE_TRAP:name = LienzoDataHandler.getUIDescriptionPlain("ui_title_trap");break;
      case THREAD_TYPE_AMBUSH:name = LienzoDataHandler.getUIDescriptionPlain("ui_title_ambush");break;
      // Ocelot, snake and any unknown type get the literal name "NULL".
      default:name = "NULL";
    }
  }

  /**
   * Replaces the original clone method.
   * @return <b>null</b> no cloning method for threads necessary<br>
   */
  @Override
  public LienzoWorldObject clone () {
    // Callers must expect null from this clone, because threads are never copied.
    return null;
  }

  /**
   * Gets whether the thread has been released.
   * @return <b>true</b> if the thread has been released
   * */
  public boolean isAmbushReleased () {
    return isReleased;
  }
}
