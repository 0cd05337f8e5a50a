/*
 * Reads every row of the table named at construction into Question objects and caches that list in
 * the constructor. Callers then look questions up by a 1-based position in the cache. updateAll
 * rewrites each row's answer_sytem column with underscores between its characters. getAll opens
 * and closes the database itself, so updateAll must reopen it after calling getAll.
 */
package alsanix.dovui.vn.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import alsanix.dovui.vn.common.Config;
import alsanix.dovui.vn.model.Question;

import java.util.ArrayList;

public class QuestionTableTroll extends DBAdapter{
	public static String TABLE_DANGIAN = "tableDoVui_DG";
	public static String TABLE_TROLL = "tableDoVui_Troll";
	
	public static String NUMBER_QUESTION_COLUM = "number_question";
	public static String ANSWER_COLUM = "answer";
	public static String ANSWER_SYSTEM_COLUM = "answer_sytem";
	public static String NAME_QUESTION_COLUM = "name_question";
	public static String TYPE_COLUM = "type";
	private ArrayList<Question> questions;
	private String tableName;
	Context context;
	public QuestionTableTroll(Context context, String tableName) {
		super(context, Config.DATA_DOVUI_TROLL);
		this.context = context;
		this.tableName = tableName;
		if(tableName == null)
			Log.v("ddddddddddddddd", "ddddddddddddddddddddeeeeeeeee");
		// The cache is filled only here; updateAll writes to the table but does not refresh this
		// list.
		questions = getAll();
	}
	
	public Question getQuestion(int id){
		Question question = null;
		// The id is a 1-based position in the cached list, not a NumberQuestion match: id 1 gives
		// element 0, and an id past the end gives null.
		if(id-1 < questions.size()){
			question = questions.get(id-1);
		}
		return question;
	}
	
	public ArrayList<Question> getAll() {
		open();
		ArrayList<Question> list = new ArrayList<Question>();
		Cursor cursor = getDatabase().query(
				tableName, null, null, null,
				null, null, null);
		// An empty table makes moveToFirst false, so the loop is skipped and an empty list is
		// returned.
		boolean isSuccess = cursor.moveToFirst();
		if (isSuccess == true) {
			do {
				int NumberQuestion = cursor.getColumnIndex(NUMBER_QUESTION_COLUM);
				int Answer = cursor.getColumnIndex(ANSWER_COLUM);
				int AnswerSystem = cursor.getColumnIndex(ANSWER_SYSTEM_COLUM);
				int NameQuestion = cursor.getColumnIndex(NAME_QUESTION_COLUM);
				int Type = cursor.getColumnIndex(TYPE_COLUM);

				Question question = new Question();
				question.NumberQuestion = cursor.getInt(NumberQuestion);
				question.Answer = cursor.getString(Answer);
				question.AnswerSystem = cursor.getString(AnswerSystem);
				question.NameQuestion = cursor.getString(NameQuestion);
				question.Type = cursor.getString(Type);

				list.add(question);
			} while (cursor.moveToNext());

		}
		cursor.close();
		close();
		return list;
	}

	public void updateAll(){
		ArrayList<Question> list = getAll();
		// getAll closed the database, so it is opened again before the updates.
		open();
		for(int i=0;i<list.size();i++){
			Question question = list.get(i);
			ContentValues contentValues = new ContentValues(); 
			String answerString = answerSystem(question.AnswerSystem);
			contentValues.put(ANSWER_SYSTEM_COLUM, answerString);  
			 // Rows are matched on number_question, and the stored value is reworked each time, so
			 // a second run turns "a_b" into "a___b".
			 getDatabase().update(tableName, contentValues, NUMBER_QUESTION_COLUM+"="+question.NumberQuestion, null);
		}
		close();
	 
	}   
	
	// Puts an underscore between every character of the answer
	String answerSystem(String answer){
		char[] ansChar = answer.toCharArray();
		// The first character is read without a length check, so the answer must be non-empty;
		// "abc" builds "a", then "a_b", then "a_b_c".
		String answerString =String.valueOf(ansChar[0]);
		for(int i=1;i<ansChar.length;i++){
			answerString = answerString + "_" +String.valueOf(ansChar[i]);
		}
		return answerString;
	}
}
