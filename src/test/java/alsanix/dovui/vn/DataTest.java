/*
 * Checks the prebuilt SQLite data through the tables that read it. This covers the asset copied on
 * first use, progress kept in the work table, the question chosen by the current answer number,
 * numbered troll riddles, the import of extra riddles, and the rebuilding of underscore-joined
 * answers. database() opens the copied file read-only so rows can be queried directly.
 */
package alsanix.dovui.vn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import alsanix.dovui.vn.common.Config;
import alsanix.dovui.vn.database.CurrentWorkTable;
import alsanix.dovui.vn.database.QuestionTable;
import alsanix.dovui.vn.database.QuestionTableTroll;
import alsanix.dovui.vn.model.CurrentWork;
import alsanix.dovui.vn.model.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The prebuilt databases, their tables, the riddle import and the answer renormalization.
 */
@RunWith(RobolectricTestRunner.class)
public class DataTest {
	/**
	 * The application context, shared by every table the tests create.
	 */
	Context context = Game.context();

	@Test
	public void firstUseCopiesTheAssetAndProgressPersists() {
		CurrentWorkTable table = new CurrentWorkTable(context);
		// Constructing a table copies the database file into the app's database directory.
		assertTrue(context.getDatabasePath(Config.DATA_DOVUI_DANGIAN).exists());
		CurrentWork work = table.getCurrentWork();
		assertEquals(0, work.Ruby);
		// A fresh copy starts with no ruby, at riddle 1.
		assertEquals(1, work.CurrentAnswer);

		table.updateRuby(30);
		table.updateCurrentQuestion(2);
		table.updateSuggest("C_A");
		// A new table instance reads from the file, which shows that the updates were written
		// rather than held in memory.
		work = new CurrentWorkTable(context).getCurrentWork();
		assertEquals(30, work.Ruby);
		assertEquals(2, work.CurrentAnswer);
		assertEquals("C_A", work.CharSuggest);
	}

	@Test
	public void questionTableFollowsTheCurrentAnswerAndEnds() {
		Question question = new QuestionTable(context).getQuestion();
		assertEquals(1, question.NumberQuestion);
		assertEquals("CON LỢN", question.Answer);
		assertEquals("C_O_N_L_O_N", question.AnswerSystem);

		// Riddle 4 has no row before an import, so getQuestion returns null.
		new CurrentWorkTable(context).updateCurrentQuestion(4);
		assertNull(new QuestionTable(context).getQuestion());
	}

	@Test
	public void trollTablesNumberTheirRiddlesFromOne() {
		QuestionTableTroll troll = new QuestionTableTroll(context, QuestionTableTroll.TABLE_TROLL);
		assertEquals("CÁI HỐ", troll.getQuestion(1).Answer);
		assertEquals("Đố mẹo", troll.getQuestion(1).Type);
		// Troll riddles are looked up by number starting from 1; number 4 has no row.
		assertNull(troll.getQuestion(4));
		assertEquals("C_O_N_G_A_T_R_O_N_G",
				new QuestionTableTroll(context, QuestionTableTroll.TABLE_DANGIAN).getQuestion(1).AnswerSystem);
	}

	@Test
	public void readFileImportsRiddlesWithNormalizedAnswersAndSkipsLongOnes() {
		// readFile adds riddles after the first three.
		new QuestionTable(context).readFile();
		Cursor cursor = database().rawQuery("select answer, answer_sytem from question where number_question > 3", null);
		// Exactly two rows past number 3 means that any other riddle in the file, such as a
		// too-long one, was left out.
		assertEquals(2, cursor.getCount());
		cursor.moveToFirst();
		assertEquals("CÁI ÁO", cursor.getString(0));
		// Accents are dropped and the space removed, so "CÁI ÁO" becomes C_A_I_A_O.
		assertEquals("C_A_I_A_O", cursor.getString(1));
		cursor.moveToNext();
		assertEquals("THAN CỦI", cursor.getString(0));
		assertEquals("T_H_A_N_C_U_I", cursor.getString(1));
		cursor.close();
	}

	@Test
	public void updateAllRebuildsTheSystemAnswers() {
		QuestionTable table = new QuestionTable(context);
		ContentValues values = new ContentValues();
		values.put(QuestionTable.ANSWER_SYSTEM_COLUM, "?");
		// Corrupts riddle 2's system answer so that only updateAll can restore it.
		table.update(values, "number_question=2");
		table.updateAll();
		new CurrentWorkTable(context).updateCurrentQuestion(2);
		assertEquals("C_A_I_K_H_A_N", new QuestionTable(context).getQuestion().AnswerSystem);

		new QuestionTableTroll(context, QuestionTableTroll.TABLE_TROLL).updateAll();
		// The troll table's rebuild gives a different separator pattern from QuestionTable's, and
		// this value fixes that pattern.
		assertEquals("C___A___I___H___O",
				new QuestionTableTroll(context, QuestionTableTroll.TABLE_TROLL).getQuestion(1).AnswerSystem);
	}

	SQLiteDatabase database() {
		// Opened read-only, with NO_LOCALIZED_COLLATORS so that opening sets up no locale
		// collation for this file.
		return SQLiteDatabase.openDatabase(context.getDatabasePath(Config.DATA_DOVUI_DANGIAN).getPath(), null,
				SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
	}
}
