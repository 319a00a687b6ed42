/*
 * Keeps a question's text, its choices wrapped as Answer objects in the given order, and the right
 * choice's index.
 */
package Activities;

public class Question{
	private String question;
	private Answer[] answerChoices;
	private int rightAnswer;
	
	public Question(String qText, String[] answerTexts, int rightAnswer){
		this.rightAnswer = rightAnswer;
		question = qText;
		answerChoices = new Answer[answerTexts.length];
		for(int i = 0; i < answerTexts.length; i++){
			answerChoices[i] = new Answer(answerTexts[i]);
		}
	}
	
	/**
	 * whichAnswerChoice must run from 0 to answerTexts.length - 1.
	 */
	public void setExplanation(int whichAnswerChoice, String explanation){
		answerChoices[whichAnswerChoice].setExplanation(explanation);
	}
}
