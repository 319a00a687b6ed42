/*
 * Drives the GUIBuilder window through its buttons as a user would, and checks titles, enabled
 * states, instruction text, and the contents of the editor and output areas. Each test gets a new
 * window from open and disposes of it in close. Every step, assertions included, runs inside
 * onEdt, so Swing state is only touched on the event thread. Helpers locate widgets by type and
 * predicate among the components now showing, so only the current screen's widgets are matched.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import GUI.GUIBuilder;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.InvocationTargetException;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * Opens the window as ActivityApplet does and clicks through it on the event thread, as a user
 * would. Run writes JavaProblems.java to the working directory and calls javac and java.
 */
public class ActivityAppletTest{
	private GUIBuilder frame;

	/**
	 * The 30-second limit covers a whole test, including runs that wait for javac and for a
	 * program stopped after 5 seconds.
	 */
	@Rule
	public Timeout timeout = Timeout.seconds(30);

	@Before
	public void open() throws Throwable{
		onEdt(() -> frame = new GUIBuilder(true));
	}

	@After
	public void close() throws Throwable{
		onEdt(() -> frame.dispose());
	}

	@Test
	public void startShowsBothChoicesWithOnlyPracticeEnabled() throws Throwable{
		onEdt(() -> {
			assertTrue(frame.isShowing());
			assertEquals("Computer Science Activities", frame.getTitle());
			assertTrue(button("Java Writing Practice").isEnabled());
			assertFalse(button("Java Language Quiz").isEnabled());
		});
	}

	@Test
	public void writingPracticeOpensTheIntro() throws Throwable{
		onEdt(() -> {
			button("Java Writing Practice").doClick();
			assertEquals("Java Coding Problems", frame.getTitle());
			assertNotNull(button("Begin"));
			// Null here means the start button is no longer showing, because find skips any
			// component that is not showing.
			assertNull(button("Java Writing Practice"));
		});
	}

	@Test
	public void beginShowsTheFirstProblemWithTheTemplate() throws Throwable{
		onEdt(() -> {
			begin();
			assertTrue(instructions().contains("print \"Hello world!\""));
			assertTrue(editor().getText().startsWith("public class JavaProblems {"));
		});
	}

	@Test
	public void runShowsWhatTheProgramPrints() throws Throwable{
		onEdt(() -> {
			begin();
			run("System.out.println(\"Hello world!\");");
			assertEquals("Hello world!\n", output().getText());
		});
	}

	@Test
	public void runOfAProgramThatReadsTheKeyboardEndsTheRead() throws Throwable{
		onEdt(() -> {
			begin();
			run("new java.util.Scanner(System.in).nextLine();");
			assertTrue(output().getText().contains("java.util.NoSuchElementException: No line found"));
		});
	}

	@Test
	public void runOfAProgramThatNeverEndsStopsIt() throws Throwable{
		onEdt(() -> {
			begin();
			// The program prints one line and then spins forever; the expected text shows that
			// output printed before the stop is kept, followed by the notice.
			run("System.out.println(\"looping\"); while (true) {}");
			assertEquals("looping\nThe program was stopped after 5 seconds.\n", output().getText());
		});
	}

	@Test
	public void runOfCodeThatDoesNotCompileShowsTheErrorAndNotTheEarlierProgram() throws Throwable{
		onEdt(() -> {
			begin();
			run("System.out.println(\"first\");");
			// The missing semicolon makes compilation fail, and the output must then be replaced
			// rather than appended to "first".
			run("System.out.println(\"second\")");
			assertTrue(output().getText().contains("error: ';' expected"));
			assertFalse(output().getText().contains("first"));
		});
	}

	@Test
	public void nextShowsTheFollowingProblemUntilTheLast() throws Throwable{
		onEdt(() -> {
			begin();
			String template = editor().getText();
			// The edit lets the test check that Next loads a fresh template instead of carrying
			// over the answer.
			editor().append("// an answer to problem 0");
			button("Next").doClick();
			assertTrue(instructions().contains("adds 7 and 5"));
			assertEquals(template, editor().getText());
			// The second click reaches the last problem; a third click leaves the same editor
			// instance on screen.
			button("Next").doClick();
			JTextArea last = editor();
			button("Next").doClick();
			assertTrue(instructions().contains("isTrue"));
			assertSame(last, editor());
		});
	}

	private void begin(){
		button("Java Writing Practice").doClick();
		button("Begin").doClick();
	}

	/**
	 * Types the line into the first blank line of main and presses Run.
	 */
	private void run(String line){
		JTextArea editor = editor();
		// Adding 1 to the index of "\n\n" points at the blank line. For example, if the pair
		// starts at 40, the text goes in at 41, before the second newline. With no blank line,
		// indexOf gives -1 and the text goes in at 0.
		editor.insert(line, editor.getText().indexOf("\n\n") + 1);
		button("Run").doClick();
	}

	private JButton button(String text){
		return showing(JButton.class, b -> text.equals(b.getText()));
	}

	private String instructions(){
		// The first showing JLabel in search order is taken to be the instructions.
		return showing(JLabel.class, l -> true).getText();
	}

	private JTextArea editor(){
		// The editor and the output area are told apart only by whether they are editable.
		return showing(JTextArea.class, JTextArea::isEditable);
	}

	private JTextArea output(){
		return showing(JTextArea.class, a -> !a.isEditable());
	}

	private <T extends Component> T showing(Class<T> type, Predicate<T> test){
		return find(frame.getContentPane(), type, test);
	}

	private static <T extends Component> T find(Container parent, Class<T> type, Predicate<T> test){
		for(Component c : parent.getComponents()){
			// A matching component is returned before its children are searched; otherwise
			// containers are searched depth-first in getComponents order, and null means nothing
			// matched.
			if(type.isInstance(c) && c.isShowing() && test.test(type.cast(c))){
				return type.cast(c);
			}
			if(c instanceof Container){
				T found = find((Container) c, type, test);
				if(found != null){
					return found;
				}
			}
		}
		return null;
	}

	private static void onEdt(Runnable step) throws Throwable{
		try{
			SwingUtilities.invokeAndWait(step);
		}
		catch(InvocationTargetException e){
			// Rethrowing the cause makes an assertion failure inside the step appear as itself
			// rather than as InvocationTargetException.
			throw e.getCause();
		}
	}
}
