package lienzo.dataloader.data;

/**
 * One contributor of the project, with the task he or she did.
 */
public class LienzoEntityContributor {

	private final String name;
	private final String task;

	public LienzoEntityContributor(String name, String task) {
		this.name = name;
		this.task = task;
	}

	public String getName() {
		return name;
	}

	public String getTask() {
		return task;
	}
}
