/*
 * Shows an animated row of dots while the session factory works, then swaps it for a centred check
 * mark. LienzoSessionFactoryProgressThread calls reloadText every 500 ms until it is stopped, then
 * calls reloadComponents. The check mark panel is built in the constructor but only added at that
 * swap.
 */
package lienzo.factory.sessionfactory.progress;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Font;

import lienzo.engine.userinterface.panel.LienzoImagePanel;
import lienzo.engine.userinterface.panel.LienzoTransparentPanel;
import lienzo.engine.userinterface.textcomponents.LienzoLabel;
import lienzo.main.LienzoDataHandler;

/**
 * Title: LienzoSessionFactoryProgressPanel
 * Description: The progress panel for the session factory
 */
public class LienzoSessionFactoryProgressPanel extends LienzoTransparentPanel {

    private final LienzoLabel progressLabel;
    private final LienzoTransparentPanel imageLabe;
    private int dotCount;

    /**
     * The constructor for the SessionFactoryProgressPanel
     */
    public LienzoSessionFactoryProgressPanel() {
        // A 300px middle column between two growing columns keeps the content centred in a 40px
        // row.
        super(new FormLayout("fill:pref:grow, 300px, fill:pref:grow", "40px"));
        // This starts at 2 to match the initial ".." text, so the first reloadText call shows
        // three dots.
        dotCount = 2;
        progressLabel = new LienzoLabel("..", 0);
        progressLabel.setFont(new Font("Arial", Font.BOLD, 20));
        imageLabe = prepareImageLabel();
        addComponents();
    }

    private LienzoTransparentPanel prepareImageLabel() {
        // Growing side columns centre the 40px image inside the 300px cell it later takes.
        LienzoTransparentPanel p = new LienzoTransparentPanel(new FormLayout("fill:pref:grow, 40px, fill:pref:grow", "40px"));
        p.add(new LienzoImagePanel(LienzoDataHandler.getBufferedTexture("signCheck").getImage(), 40, 40), CC.xy(2, 1));
        return p;
    }

    private void addComponents() {
        super.add(progressLabel, CC.xy(2, 1));
    }

    /**
     * Removes the progress label and adds the image label.
     */
    public void reloadComponents() {
        // The check mark takes the cell the dots used. Repaint and revalidate then lay out and
        // redraw the panel after the swap.
        super.remove(progressLabel);
        super.add(imageLabe, CC.xy(2, 1));
        super.repaint();
        super.revalidate();
    }

    /**
     * Rotates the progress indicator.
     */
    public void reloadText() {
        // The text cycles through one to five dots. A dotCount of 1 to 4 shows dotCount + 1 dots
        // and increments, so 4 shows five dots and moves to 5. Then 5 falls to the default case,
        // which shows one dot and resets to 1.
        switch (dotCount) {
            case 1:
                progressLabel.setText("..");
                dotCount++;
                break;
            case 2:
                progressLabel.setText("...");
                dotCount++;
                break;
            case 3:
                progressLabel.setText("....");
                dotCount++;
                break;
            case 4:
                progressLabel.setText(".....");
                dotCount++;
                break;
            default:
                progressLabel.setText(".");
                dotCount = 1;
        }
    }

}
