package lienzo.dataloader.data;

/**
 * A conquistador's name, made of a first and a second name.
 */
public class LienzoEntityConquistadorName {

	private String firstName;
	private String secondName;

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getSecondName() {
		return secondName;
	}

	public void setSecondName(String secondName) {
		this.secondName = secondName;
	}
}
