package Activities;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class CodingProblems extends JPanel{
	private JPanel mainPanel;
	private JPanel start;
	private JPanel problem;
	private JLabel instructions;
	private JButton begin;
	private JButton run;
	private JButton next;
	private JTextArea textArea;
	private JTextArea output;
	/**
	 * The length of this array is the number of problems; Next stops advancing once the index
	 * reaches it.
	 */
	private String[] probTexts = new String[3];
	private int currProblem;
	
	public CodingProblems(){
		//fill in problems 
		probTexts[0] = "Write a command or commands that will print \"Hello world!\" to the output.";
		probTexts[1] = "Write a program that adds 7 and 5 together and prints the result.";
		// The HTML wrapper lets the label show a line break, which plain label text cannot.
		probTexts[2] = "<html>Fill in the method so that it takes in a boolean value isTrue.<br/> If isTrue is true, print \"True\" to the output. If isTrue is false, print \"False\".</html>";
		createComponents();
		addListeners();
	}
	
	private void createComponents(){
		mainPanel = new JPanel();
		mainPanel.setLayout(new CardLayout());
		start = new JPanel();
		begin = new JButton("Begin");
		JLabel intro = new JLabel("<html>There will be three coding challenges where you will be asked to program in Java.<br/> "
				+ "You got this! Keep trying until you get it right!</html>");
		start.add(intro, BorderLayout.NORTH);
		start.add(begin, BorderLayout.CENTER);
		mainPanel.add(start, "start");
		
		// Only problem 0 is built up front; each later panel is built when Next is pressed.
		addNewProblemPanel(0);
		currProblem = 0;
		add(mainPanel, BorderLayout.CENTER);
	}
	
	/**
	 * Cards are named "problem " plus the index, and Begin and Next show them by that name. An
	 * out-of-range index adds no card.
	 */
	private void addNewProblemPanel(int probNum){
		//if there are no more problems to give
		if(probNum < 0 || probNum >= probTexts.length){
			System.out.print("Out of problems!");
		}
		else{
			//make basic components of problem
			problem = new JPanel();
			problem.setLayout(new BorderLayout());
			instructions = new JLabel(probTexts[probNum]);
			problem.add(instructions, BorderLayout.NORTH);
			//provide a text area editor
			textArea = new JTextArea();
			// The template's public class must stay JavaProblems, because javac requires it to
			// match JavaProblems.java and the run command loads that class name.
			textArea.append("public class JavaProblems {\n  public static void main(String[] args) {\n\n\n\n\n\n  }\n}");
			textArea.setEditable(true);
			JScrollPane scrollPane = new JScrollPane(textArea);
			problem.add(scrollPane, BorderLayout.CENTER);
			//add run button and output area
			JPanel buttonOutPanel = new JPanel();
			buttonOutPanel.setLayout(new BoxLayout(buttonOutPanel, BoxLayout.X_AXIS));
			run = new JButton("Run");
			buttonOutPanel.add(run);
			
			output = new JTextArea();
			output.setEditable(false);
			JScrollPane scroller = new JScrollPane(output);
			buttonOutPanel.add(scroller);
			
			next = new JButton("Next");
			buttonOutPanel.add(next);
			problem.add(buttonOutPanel, BorderLayout.SOUTH);
			mainPanel.add(problem, "problem " + probNum);
		}
	}
	
	private void addListeners(){
		
		begin.addActionListener((event) -> {
			CardLayout cl = (CardLayout) mainPanel.getLayout();
			cl.show(mainPanel, "problem 0");
		});
		
		run.addActionListener((event) -> {
			try{
				//create a new java file so that the contents of the text area can be compiled and ran
				output.setText("");
				File javaFile = new File("JavaProblems.java");
				BufferedWriter file = new BufferedWriter(new FileWriter(javaFile));
				
				file.write(textArea.getText());
				file.close();
				// javac writes JavaProblems.class to the working directory, where the later java
				// command finds it. The class from an earlier Run is removed first, so that it is not
				// run when this code does not compile.
				new File("JavaProblems.class").delete();
				Process p = Runtime.getRuntime().exec( "javac JavaProblems.java");
				BufferedReader stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));
				BufferedReader stdError = new BufferedReader(new InputStreamReader(p.getErrorStream()));
				// read out the compiler output if there is any
				String s = null;
				// Both streams are read to their end, so all compile messages are collected before
				// the program is started.
				while ((s = stdInput.readLine()) != null) {
				    output.append(s + "\n");
				}
				stdInput.close();
				while ((s = stdError.readLine()) != null) {
				    output.append(s + "\n");
				}
				stdError.close();
				//run the java file and output the results
				p = Runtime.getRuntime().exec("java JavaProblems");
				// The program gets no keyboard input, so a read ends at once, and it is stopped when its
				// output has not ended after 5 seconds, so that it does not freeze the window for good.
				p.getOutputStream().close();
				CompletableFuture<Void> stop = new CompletableFuture<>();
				stop.completeOnTimeout(null, 5, TimeUnit.SECONDS).thenRun(p.toHandle()::destroyForcibly);
				stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));
				stdError = new BufferedReader(new InputStreamReader(p.getErrorStream()));
				s = null;
				while ((s = stdInput.readLine()) != null) {
				    output.append(s + "\n");
				}
				stdInput.close();
				while ((s = stdError.readLine()) != null) {
				    output.append(s + "\n");
				}
				stdError.close();
				if(!stop.complete(null)){
					output.append("The program was stopped after 5 seconds.\n");
				}
				// Each line ends with a line break, so the one-line output area is shown from its first line.
				output.setCaretPosition(0);
			}
			catch(IOException io){
				output.setText("Error with input/output.");
			}
		});
		
		next.addActionListener((event) -> {
			// The index keeps rising past the last problem, but then Next does nothing visible.
			currProblem++;
			if(currProblem < probTexts.length){
				output.setText("");
				addNewProblemPanel(currProblem);
				CardLayout cl = (CardLayout) mainPanel.getLayout();
				cl.show(mainPanel, "problem " + currProblem);
				// Rebind the listeners because run and next now refer to the new panel's buttons.
				addListeners();
			}
		});
	}
}
