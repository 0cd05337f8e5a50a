/*
 * Reads and writes the progress record (ruby count, current question index and suggestion string)
 * in the currentWork table of the bundled database. Each method opens the database, does one
 * operation and closes it again.
 */
package alsanix.dovui.vn.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import alsanix.dovui.vn.common.Config;
import alsanix.dovui.vn.model.CurrentWork;

public class CurrentWorkTable extends DBAdapter {
	private static final String TABLE_NAME = "currentWork";

	public CurrentWorkTable(Context context) {
		super(context, Config.DATA_DOVUI_DANGIAN);
	}

	public void insert(ContentValues values) {
		this.open();
		this.insertRecordOfTable(TABLE_NAME, values);
		this.close();
	}

	/**
	 * No where clause is passed, so every row in the table gets the new value; the table is
	 * treated as holding a single record.
	 */
	public void updateRuby(int ruby) {
		this.open();
		ContentValues values = new ContentValues();
		values.put("ruby", ruby);
		this.updateRecordOfTable(TABLE_NAME, values);
		this.close();
	}

	public void updateSuggest(String suggest) {
		this.open();
		ContentValues values = new ContentValues();
		values.put("suggest", suggest);
		Log.v("\u00eawewew", suggest);
		this.updateRecordOfTable(TABLE_NAME, values);
		this.close();
	}

	public void updateCurrentQuestion(int currentQuestion) {
		this.open();
		ContentValues values = new ContentValues();
		values.put("current_answer", currentQuestion);
		this.updateRecordOfTable(TABLE_NAME, values);
		this.close();
	}

	public CurrentWork getCurrentWork() {
		this.open();
		final CurrentWork work = new CurrentWork();

		// Columns are read by position, so the column order must be ruby, current_answer, suggest.
		// On an empty table moveToFirst returns false and the reads that follow throw.
		Cursor cursor = this.getDatabase().query(TABLE_NAME, null, null, null, null, null, null);
		cursor.moveToFirst();
		work.Ruby = cursor.getInt(0);
		work.CurrentAnswer = cursor.getInt(1);
		work.CharSuggest = cursor.getString(2);
		Log.v("sssssss", work.Ruby + " " + work.CurrentAnswer + " " + work.CharSuggest);
		cursor.close();
		this.close();
		return work;

	}

}
