/*
 * A JTabbedPane whose only change is being non-opaque.
 */
package lienzo.engine.userinterface.panel;

import javax.swing.JTabbedPane;

public class LienzoTabbePane extends JTabbedPane{

    public LienzoTabbePane() {
        
        init();
    }
    

    private void init() {
        super.setOpaque(false);
    }
    
}
