/*
 * Builds a quiz panel that switches screens with its own CardLayout and creates a start screen
 * laid out by BorderLayout, with the constructor running createComponents before addListeners.
 */
package Activities;

import java.awt.BorderLayout;
import java.awt.CardLayout;

import javax.swing.JPanel;

public class JavaQuiz extends JPanel{
	private JPanel start;
	private JPanel question;
	private Question[] questions;
	
	
	public JavaQuiz(){
		createComponents();
		addListeners();
	}
	
	private void createComponents(){
		//set up the quiz to have a start screen
		this.setLayout(new CardLayout());
		start = new JPanel();
		start.setLayout(new BorderLayout());
	}
	
	private void addListeners(){
		
	}
}
