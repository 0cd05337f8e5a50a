/*
 * Manages the question table in the bundled database. getQuestion fetches the question matching
 * the progress index stored through CurrentWorkTable, getAll lists every row, readFile loads
 * questions from a text asset and updateAll rebuilds the answer_sytem column. bodau turns an
 * answer into that column's form by mapping grouped characters to plain letters and joining the
 * rest with underscores. getSumRow and getAll use whatever database is open, so callers must open
 * it first, as getQuestion and updateAll do.
 */
package alsanix.dovui.vn.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import alsanix.dovui.vn.common.Config;
import alsanix.dovui.vn.model.Question;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class QuestionTable extends DBAdapter {
	public static String TABLE_NAME = "question";
	public static String NUMBER_QUESTION_COLUM = "number_question";
	public static String ANSWER_COLUM = "answer";
	public static String ANSWER_SYSTEM_COLUM = "answer_sytem";
	public static String NAME_QUESTION_COLUM = "name_question";
	private Context mContext;
	private CurrentWorkTable currentWork;

	public QuestionTable(Context context) {
		super(context, Config.DATA_DOVUI_DANGIAN);
		mContext = context;
	}

	public void insert(ContentValues values) {
		this.open();
		this.insertRecordOfTable(TABLE_NAME, values);
		this.close();
	}

	public void update(ContentValues values, String whereClause) {
		this.open();
		this.updateRecordOfTable(TABLE_NAME, values, whereClause);
		this.close();
	}

	/**
	 * Counts rows by querying the whole table; it does not open the database itself.
	 */
	int getSumRow() {
		Cursor cursor = this.getDatabase().query(TABLE_NAME, null, null, null,
				null, null, null);
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	/**
	 * Tra ve 1 cau hoi tu vi tri cau hien tai tinh tu database
	 */
	public Question getQuestion() {
		this.open();
		Question question = null;
		// CurrentWorkTable has its own helper on the same file and opens and closes it inside
		// getCurrentWork, while this table's connection stays open.
		currentWork = new CurrentWorkTable(mContext);
		int questionFuture = currentWork.getCurrentWork().CurrentAnswer;
		// The stored index may equal the row count but not exceed it: with 50 rows, index 50 is
		// looked up and 51 returns null. The lookup then expects a row whose number_question
		// equals the index, or the reads on the empty cursor throw.
		if (questionFuture > getSumRow()) {
			this.close();
			return null;
		} else {
			question = new Question();
			Cursor cursor = this
					.getDatabase()
					.rawQuery(
							"select * from " + TABLE_NAME
									+ " where number_question=?",
							new String[] { String.valueOf(questionFuture) });
			cursor.moveToFirst();
			// Columns are read by position: number_question, answer, answer_sytem, name_question.
			question.NumberQuestion = cursor.getInt(0);
			question.Answer = cursor.getString(1);
			question.AnswerSystem = cursor.getString(2);
			question.NameQuestion = cursor.getString(3);
			cursor.close();
			this.close();

		}

		return question;

	}

	/**
	 * Tra ve tat ca cau hoi
	 */
	public ArrayList<Question> getAll() {
		ArrayList<Question> arrayList = new ArrayList<>();
		Cursor cursor = this.getDatabase().query(TABLE_NAME, null, null, null,
				null, null, null);
		boolean isSuccess = cursor.moveToFirst();
		if (isSuccess) {
			do {
				Question question = new Question();
				question.NumberQuestion = cursor.getInt(0);
				question.Answer = cursor.getString(1);
				question.AnswerSystem = cursor.getString(2);
				question.NameQuestion = cursor.getString(3);
				arrayList.add(question);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return arrayList;
	}

	public void updateAll() {
		this.open();
		// Called after open() because getAll does not open the database itself.
		ArrayList<Question> arrayList = this.getAll();
		for (int i = 0; i < arrayList.size(); i++) {
			Question question = arrayList.get(i);
			ContentValues values = new ContentValues();
			// The result is stored as bodau returns it, without the upper-casing readFile applies.
			String answerSystem = this.bodau(question.Answer.trim());
			values.put(QuestionTable.ANSWER_SYSTEM_COLUM, answerSystem);
			this.getDatabase().update(
					TABLE_NAME,
					values,
					QuestionTable.NUMBER_QUESTION_COLUM + "="
							+ question.NumberQuestion, null);
		}
		this.close();
	}

	String bodau(String str) {
		String[] VietnameseSigns = new String[] {
				"aAeEoOuUiIdDyY",
				"\u00e1\u00e0\u1ea1\u1ea3\u00e3\u00e2\u1ea5\u1ea7\u1ead\u1ea9\u1eab\u0103\u1eaf\u1eb1\u1eb7\u1eb3\u1eb5",
				"\u00c1\u00c0\u1ea0\u1ea2\u00c3\u00c2\u1ea4\u1ea6\u1eac\u1ea8\u1eaa\u0102\u1eae\u1eb0\u1eb6\u1eb2\u1eb4",
				"\u00e9\u00e8\u1eb9\u1ebb\u1ebd\u00ea\u1ebf\u1ec1\u1ec7\u1ec3\u1ec5",
				"\u00c9\u00c8\u1eb8\u1eba\u1ebc\u00ca\u1ebe\u1ec0\u1ec6\u1ec2\u1ec4",
				"\u00f3\u00f2\u1ecd\u1ecf\u00f5\u00f4\u1ed1\u1ed3\u1ed9\u1ed5\u1ed7\u01a1\u1edb\u1edd\u1ee3\u1edf\u1ee1",
				"\u00d3\u00d2\u1ecc\u1ece\u00d5\u00d4\u1ed0\u1ed2\u1ed8\u1ed4\u1ed6\u01a0\u1eda\u1edc\u1ee2\u1ede\u1ee0",
				"\u00fa\u00f9\u1ee5\u1ee7\u0169\u01b0\u1ee9\u1eeb\u1ef1\u1eed\u1eef",
				"\u00da\u00d9\u1ee4\u1ee6\u0168\u01af\u1ee8\u1eea\u1ef0\u1eec\u1eee", "\u00ed\u00ec\u1ecb\u1ec9\u0129",
				"\u00cd\u00cc\u1eca\u1ec8\u0128", "\u0111", "\u0110", "\u00fd\u1ef3\u1ef5\u1ef7\u1ef9",
				"\u00dd\u1ef2\u1ef4\u1ef6\u1ef8" };

		// Each row after the first lists characters that are all replaced by one letter of the
		// first row. Every character of row i becomes character i-1 of row 0, so all of row 1
		// becomes 'a' and all of row 2 becomes 'A'.
		char[] data_new = VietnameseSigns[0].toCharArray();
		for (int i = 1; i < VietnameseSigns.length; i++) {
			char[] data_old = VietnameseSigns[i].toCharArray();
			for (int j = 0; j < data_old.length; j++) {
				str = str.replace(data_old[j], data_new[i - 1]);
			}
		}
		char[] s = str.toCharArray();
		// The input must be non-empty, since s[0] is read unconditionally, and the first character
		// is kept as is. Each later character other than space, comma or period is appended after
		// an underscore, so "AB C." becomes "A_B_C".
		String sa = String.valueOf(s[0]);
		for (int i = 1; i < str.toCharArray().length; i++) {
			if (!String.valueOf(s[i]).equals(" ")
					&& !String.valueOf(s[i]).equals(",")
					&& !String.valueOf(s[i]).equals(".")) {
				sa += "_" + s[i];
			}
		}

		// trim only affects the ends, for example a space kept as the first character.
		return sa.trim();
	}

	public void readFile() {
		InputStream inputStream;
		try {
			inputStream = mContext.getAssets().open("do vui.txt");

			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(inputStream));
			String line = "";
			while ((line = bufferedReader.readLine()) != null) {
				// Only data[0] and data[1] are used, so text after a second hyphen is dropped.
				String[] data = line.split("-");
				// each line needs a question and an answer separated by "-"
				if (data.length > 1) {
					ContentValues values = new ContentValues();
					Log.v("dddddd", data[0]);
					String an = bodau(data[1]);
					// Keeps answers whose converted form has at most 31 characters. n kept
					// characters give 2n-1, so up to 16 pass and 17 (33 characters) are skipped.
					if (an.length() <= 31) {
						values.put(NAME_QUESTION_COLUM, data[0]);
						// The displayed answer is upper-cased with periods removed, while the
						// converted form is upper-cased separately.
						values.put(ANSWER_COLUM, data[1].toUpperCase().replace(
								".", ""));
						values.put(QuestionTable.ANSWER_SYSTEM_COLUM,
								an.toUpperCase());
						// insert opens and closes the database once for each accepted line.
						this.insert(values);
					}

				}

			}
			bufferedReader.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
