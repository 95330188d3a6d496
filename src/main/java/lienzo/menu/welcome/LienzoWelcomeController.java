/*
 * Creates a single welcome view when constructed and returns that same instance.
 */
package lienzo.menu.welcome;

public class LienzoWelcomeController {

	private final LienzoWelcomeView view											= new LienzoWelcomeView();
	
	public LienzoWelcomeView getView() {
		return view;
	}

}
