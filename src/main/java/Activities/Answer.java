/*
 * Holds one answer choice's text and an explanation that starts empty until set.
 */
package Activities;

public class Answer{
	private String answerChoice;
	private String explanation;
	
	public Answer(String answerChoice){
		this.answerChoice = answerChoice;
		explanation = "";
	}
	
	public void setExplanation(String explanation){
		this.explanation = explanation;
	}
}
