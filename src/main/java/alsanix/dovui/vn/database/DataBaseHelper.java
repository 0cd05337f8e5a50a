/*
 * Ships a prebuilt SQLite file from the app's assets. On construction it checks whether the file
 * already exists in the app's database directory and, if not, copies it there from the asset of
 * the same name. Afterwards openDatabase opens that file read-write and getDatabase hands it out.
 * The SQLiteOpenHelper callbacks stay empty because the schema and data come from the copied file.
 */
package alsanix.dovui.vn.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DataBaseHelper extends SQLiteOpenHelper {
	private String DB_PATH = "";
	private String DB_NAME = "";
	private SQLiteDatabase myDataBase;
	private final Context myContext;

	public DataBaseHelper(Context context, String NameData) {
		super(context, NameData, null, 1);
		DB_NAME = NameData;
		this.myContext = context;
		// The directory comes from the platform's database path with a trailing slash, so DB_PATH
		// + DB_NAME gives the full file path.
		DB_PATH = myContext.getDatabasePath(NameData).getParent() + "/";
		try {
			this.createDatabase();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	@Override
	public synchronized void close() {
		if (myDataBase != null)
			myDataBase.close();
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	public void createDatabase() throws IOException {
		boolean isDbExist = checkDatabaseExist();
		if (isDbExist == false) {
			// Opening through the helper first creates the database directory and an empty file,
			// which the copy then overwrites.
			this.getReadableDatabase();
			try {
				copyDatabase();
			} catch (IOException e) {
				// Copy failures become an Error, which the IOException catch in the constructor
				// does not intercept, so they end construction.
				throw new Error("Error copying database");
			}
		}
	}

	private boolean checkDatabaseExist() {
		boolean status = false;

		SQLiteDatabase checkDB = null;
		try {
			checkDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS
					| SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {
			Log.v("Connect", "error open data");
		}

		if (checkDB != null) {
			checkDB.close();
			status = true;
		}
		return status;
	}

	private void copyDatabase() throws IOException {

		InputStream ipStream = myContext.getAssets().open(DB_NAME);
		String strOutFileName = DB_PATH + DB_NAME;
		OutputStream opStream = new FileOutputStream(strOutFileName);
		byte[] buffer = new byte[1024];
		int length;
		// Copies in 1024-byte chunks until read returns no more data.
		while ((length = ipStream.read(buffer)) > 0) {
			opStream.write(buffer, 0, length);
		}
		opStream.flush();
		opStream.close();
		ipStream.close();
	}

	public void openDatabase() {
		try {
			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS
					| SQLiteDatabase.OPEN_READWRITE);
		} catch (SQLiteException er) {
		}
	}

	public SQLiteDatabase getDatabase() {
		return myDataBase;
	}

}
