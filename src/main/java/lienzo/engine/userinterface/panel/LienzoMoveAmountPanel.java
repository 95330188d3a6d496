/*
 * Offers four mutually exclusive radio buttons for choosing a move amount of 1, 10, 100, or an
 * amount labeled with an infinity sign. The constructor sets a FormLayout, puts the buttons in one
 * ButtonGroup so that selecting one clears the others, and then places them. Callers read the
 * choice or attach listeners through the getters.
 */
package lienzo.engine.userinterface.panel;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.ButtonGroup;

import lienzo.engine.userinterface.button.LienzoRadioButton;

public class LienzoMoveAmountPanel extends LienzoTransparentPanel {
    
    ////////////////////////////////////////////////////////////
    // Variables:
    ////////////////////////////////////////////////////////////
    
    private final LienzoRadioButton rbMoveOne = new LienzoRadioButton("1", true);
    private final LienzoRadioButton rbMoveTen = new LienzoRadioButton("10", false);
    private final LienzoRadioButton rbMoveHundret = new LienzoRadioButton("100", false);
    /**
     * The label is HTML so that Swing renders the infinity entity as a symbol.
     */
    private final LienzoRadioButton rbMoveAll = new LienzoRadioButton("<html><body>&infin;</html></body>", false);
    /**
     * Single selection comes only from this group; rbMoveOne is the only button built with true.
     */
    private final ButtonGroup bgMove = new ButtonGroup();
    
    ////////////////////////////////////////////////////////////
    // Constructors:
    ////////////////////////////////////////////////////////////
    
    public LienzoMoveAmountPanel() {
        // Nine columns: the two outer fill:pref:grow columns share the spare width, which centers
        // four 50-pixel slots at columns 2, 4, 6 and 8 with 2-pixel gaps between them, in one
        // 20-pixel row.
        super(new FormLayout("fill:pref:grow, 50px, 2px, 50px, 2px, 50px, 2px, 50px, fill:pref:grow", 
                                                                                                "20px"));
        this.loadButtonGroup();
        this.addComponents();
    }
    
    ////////////////////////////////////////////////////////////
    // Initialization
    ////////////////////////////////////////////////////////////
    
    private void loadButtonGroup() {
        this.bgMove.add(rbMoveOne);
        this.bgMove.add(rbMoveTen);
        this.bgMove.add(rbMoveHundret);
        this.bgMove.add(rbMoveAll);
    }
    
    private void addComponents() {
        super.add(rbMoveOne, CC.xy(2,1));
        super.add(rbMoveTen, CC.xy(4,1));
        super.add(rbMoveHundret, CC.xy(6,1));
        super.add(rbMoveAll, CC.xy(8,1));
    }
    
    ////////////////////////////////////////////////////////////
    // Getter:
    ////////////////////////////////////////////////////////////
    
    public LienzoRadioButton getRbMoveOne() {
        return rbMoveOne;
    }

    public LienzoRadioButton getRbMoveTen() {
        return rbMoveTen;
    }

    public LienzoRadioButton getRbMoveHundret() {
        return rbMoveHundret;
    }

    public LienzoRadioButton getRbMoveAll() {
        return rbMoveAll;
    }

    public ButtonGroup getBgMove() {
        return bgMove;
    }
}
