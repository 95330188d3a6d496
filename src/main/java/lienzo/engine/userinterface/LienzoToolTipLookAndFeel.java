/*
 * Metal look and feel whose tooltips take the game's UI colours: the shared "info" system colour
 * becomes the UI background, and the tooltip border becomes the UI border.
 */
package lienzo.engine.userinterface;

import javax.swing.UIDefaults;
import javax.swing.plaf.metal.MetalLookAndFeel;

import lienzo.engine.LienzoColor;

public class LienzoToolTipLookAndFeel extends MetalLookAndFeel {	
	@Override
	protected void initSystemColorDefaults(UIDefaults table) {
		super.initSystemColorDefaults(table);
		table.put("info", LienzoColor.UI_BACKGROUND);
	}

	@Override
	protected void initComponentDefaults(UIDefaults table) {
		super.initComponentDefaults(table);
		table.put("ToolTip.border", LienzoColor.UI_BORDER);
	}

}
