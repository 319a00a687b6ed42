/*
 * Starts the program by building and showing the activity chooser window.
 */
import GUI.GUIBuilder;

public class ActivityApplet{
	
	public static void main (String[] args){
		new GUIBuilder(true);
	}
}
