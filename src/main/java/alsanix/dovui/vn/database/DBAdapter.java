/*
 * Thin base for table classes that wraps one DataBaseHelper per instance and exposes open/close
 * plus insert, update and delete helpers. Building the helper copies the bundled database file
 * into place if it is absent.
 */
package alsanix.dovui.vn.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DBAdapter {

	private DataBaseHelper dataBaseHelper;

	public DBAdapter(Context context, String nameData) {
		this.dataBaseHelper = new DataBaseHelper(context, nameData);
	}

	public void open() {
		dataBaseHelper.openDatabase();
	}

	public void close() {
		dataBaseHelper.close();
	}

	public SQLiteDatabase getDatabase() {
		return dataBaseHelper.getDatabase();
	}

	/**
	 * These helpers use the helper's current database, so open() must be called first; before the
	 * first open it is null.
	 */
	public long insertRecordOfTable(String nameTable, ContentValues values) {
		return dataBaseHelper.getDatabase().insert(nameTable, null, values);

	}

	public int updateRecordOfTable(String nameTable, ContentValues values, String whereClause) {
		return dataBaseHelper.getDatabase().update(nameTable, values, whereClause, null);

	}

	public int updateRecordOfTable(String nameTable, ContentValues values) {
		return dataBaseHelper.getDatabase().update(nameTable, values, null, null);

	}

	public void deteleRecordOfTable(String nameTable, String whereClause) {
		dataBaseHelper.getDatabase().delete(nameTable, whereClause, null);

	}
}
