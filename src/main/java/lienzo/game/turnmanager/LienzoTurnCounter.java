package lienzo.game.turnmanager;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

import lienzo.engine.userinterface.textcomponents.LienzoLabel;

/**
 * This class is responsible for managing the turn count on the field.
 * 
 *
 */
public class LienzoTurnCounter extends JPanel{

	/**
	 * The label text is the only store of the count. Both methods parse it, so it must stay an
	 * integer; surrounding spaces are trimmed.
	 */
	private final LienzoLabel turnCounter = new LienzoLabel("1",SwingConstants.CENTER);
	
	/**
	 * This constructor creates a new instance of a turn counter
	 * showing the label in the middle cell of its layout.
	 */
	public LienzoTurnCounter(){
		super(new FormLayout("5px, 150px, 5px","5px, 25px, 5px"));
		super.add(turnCounter,CC.xy(2,2));
	}
	
	/**
	 * This method checks whether turn 151 has been reached.
	 * 
	 * @return returns false if yes, true if not.
	 */
	public boolean incrementCounter(){
		int counter = Integer.valueOf(turnCounter.getText().trim());
		// At turn 151 or later this returns false. The incremented value is written back
		// to the label.
		if(counter >= 151){
			return false;
		}
		
		counter++;
		turnCounter.setText(String.valueOf(counter));
		return true;
	}
	
	public LienzoLabel getTurnCounter() {
		return turnCounter;
	}
	
	/**
	 * The method that will tell whether the game has reached turn 151 or not.
	 * 
     * @return True, if game has ended, False, if not.
     */
	public boolean isOver(){
		// Any turn of 151 or more counts as over, using the same parsing as incrementCounter.
		final int counter=Integer.valueOf(this.turnCounter.getText().trim());
		if(counter>=151){
			return true;
		}
		else{
			return false;
		}
	}
}
