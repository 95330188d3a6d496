/*
 * Shared constant colours, a title font and a line border used to give the interface and battle
 * display a common look.
 */
package lienzo.engine;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

public class LienzoColor {

	public static final Color UI_BACKGROUND= new Color(205, 201, 165);
    public static final Color UI_BORDER_COLOR   = new Color(139, 137, 112);

    public static final Color BATTLE_PROGRESSBAR_GREEN = new Color(80, 213, 88);
    public static final Color BATTLE_PROGRESSBAR_RED = new Color(247, 1, 7);
    
    public static final Color GAMER_COLOR_RED = Color.RED;
    public static final Color GAMER_COLOR_GREEN = Color.GREEN;
    public static final Color GAMER_COLOR_BLUE = Color.BLUE;
    public static final Color GAMER_COLOR_GOLD = Color.YELLOW;

    public static final Font TITLE_FONT = new Font("Arial", Font.BOLD, 18);

    /**
     * Static fields are initialised in textual order, so UI_BORDER_COLOR must stay declared above
     * this line or the border would be built with null.
     */
    public static final Border UI_BORDER = BorderFactory.createLineBorder(UI_BORDER_COLOR, 2);

}
