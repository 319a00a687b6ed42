/*
 * Builds the main window around a CardLayout panel whose first card holds the activity buttons.
 * Clicking an enabled button creates that activity's panel, adds it as the card "activity",
 * retitles the window and shows that card. The constructor runs createComponents, then
 * addListeners, then display, but only when build is true; with false the panels and buttons stay
 * null.
 */
package GUI;

import Activities.CodingProblems;
import Activities.JavaQuiz;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class GUIBuilder extends JFrame{
	private static final long serialVersionUID = 1L;
	private JPanel mainPanel;
	private JPanel choicePanel;
	private JPanel activityPanel;
	private JButton choice1;
	private JButton choice2;
	private JButton choice3;
	private JButton choice4;
	
	public GUIBuilder(boolean build){
		if(build) {
			createComponents();
			addListeners();
			display();
		}
	}
	
	public void setActivity(JPanel activityChoice){
		activityPanel = activityChoice;
	}

	public JPanel getChoicePanel() {
		return choicePanel;
	}
	
	private void createComponents(){
		setTitle("Computer Science Activities");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		mainPanel = new JPanel();
		mainPanel.setLayout(new CardLayout());
		add(mainPanel, BorderLayout.CENTER);
		
		choicePanel = new JPanel();
		choicePanel.setLayout(new GridLayout(1, 2));
		choice1 = new JButton();
		choice1.setText("Java Language Quiz");
		// The quiz button starts disabled, so its listener never runs from a click and only the
		// coding activity can be opened.
		choice1.setEnabled(false);
		choicePanel.add(choice1);
		choice2 = new JButton();
		choice2.setText("Java Writing Practice");
		choicePanel.add(choice2);
		mainPanel.add(choicePanel, "choices");
	}
	
	private void addListeners(){
		choice1.addActionListener((event) -> {
			activityPanel = new JavaQuiz();
			mainPanel.add(activityPanel, "activity");
			CardLayout cl = (CardLayout) mainPanel.getLayout();
			setTitle("Java Language Quiz");
			cl.show(mainPanel, "activity");
		});
		
		choice2.addActionListener((event) ->{
			activityPanel = new CodingProblems();
			mainPanel.add(activityPanel, "activity");
			CardLayout cl = (CardLayout) mainPanel.getLayout();
			setTitle("Java Coding Problems");
			cl.show(mainPanel, "activity");
		});
	}
	
	private void display(){
		pack();
		setVisible(true);
		// Calling setSize after pack replaces the packed size with a fixed 690 by 240 window,
		// which setResizable(false) then keeps.
		setSize(new Dimension(690, 240));
		setResizable(false);
	}
}
