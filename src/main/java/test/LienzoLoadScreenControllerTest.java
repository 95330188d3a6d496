package test;

public class LienzoLoadScreenControllerTest {
	
	public static void main(String[] args) {
	}
	
}
