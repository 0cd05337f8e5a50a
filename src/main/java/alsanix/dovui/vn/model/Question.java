/*
 * Holds one question row as filled in by the table loader.
 */
package alsanix.dovui.vn.model;

public class Question {
	public int NumberQuestion;
	public String Answer;
	public String AnswerSystem;
	public String NameQuestion;
	public String Type;
}
