package com.veldevex.zarkofly.pravoslvanikalendar;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;

/**
 * Uses a prebuilt SQLite file from assets, copied to DB_Path on first use. Queries go through
 * myDatabase, not the helper's own handle.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	//  Database Name 
	private static String DB_Name =  "kalendar11.sqlite";
	//  Path to Database File on the Device
	private static String DB_Path =  "/data/data/com.veldevex.zarkofly.pravoslvanikalendar/";

	private SQLiteDatabase myDatabase;
	public DatabaseHelper(Context context) {
		// Version 1. Raising it makes onUpgrade delete the database named DB_Name.
		super(context, DB_Name, null, 1);
		this.myContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase arg0) 
	{

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
		Log.e("TAG", "Database Version: OLD: " + oldVersion + " = NEW: " + newVersion);

		if (myContext.deleteDatabase(DB_Name))
		{
			Log.e("TAG", "Database Deleted....");
		} else
		{
			Log.e("TAG", "Database Not Deleted..");
		}
	}

	private final Context myContext;

	/**
	 * Checks whether the database file at the database path can be opened.
	 */
	private boolean checkDatabase()
	{
		SQLiteDatabase checkDB = null;

		try
		{
			String myPath = DB_Path + DB_Name;
			// Fails with SQLiteException when the file is absent. The exception is caught so the
			// method returns false.
			checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
		} catch (SQLiteException e)
		{
		}

		if (checkDB != null)
		{

			checkDB.close();
		}

		return checkDB != null;
	}

	/**
	 * Copies the bundled database from the assets to the database path.
	 * */
	private void copyDatabase() throws IOException
	{
		String outFileName = DB_Path + DB_Name;
		// Copies in 1024-byte chunks until read returns -1. FileOutputStream truncates, so any
		// earlier file is overwritten. Both streams are closed, also when a read or write fails.
		try (InputStream myInput = myContext.getAssets().open(DB_Name);
			 OutputStream myOutput = new FileOutputStream(outFileName))
		{
			byte[] buffer = new byte[1024];
			int length;
			while ((length = myInput.read(buffer)) > 0)
			{
				myOutput.write(buffer, 0, length);
			}

			myOutput.flush();
		}
	}

	public void openDatabase() throws SQLException 
	{
		String myPath = DB_Path + DB_Name;
		// Call after checkAndCopyDatabase. If the file does not exist, opening fails.
		myDatabase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
	}

	public void ExeSQLData(String fetchquery) throws SQLException 
	{
		myDatabase.execSQL(fetchquery);
	}

	public Cursor QueryData(String Query) throws SQLException 
	{ 
		return myDatabase.rawQuery(Query, null);
	}

	public Cursor QueryData(String Query, String[] args) throws SQLException
	{
		return myDatabase.rawQuery(Query, args);
	}


	@Override
	public synchronized void close() 
	{
		// myDatabase is opened outside the helper, so super.close alone would leave it open.
		if (myDatabase != null)
			myDatabase.close();
		super.close();
	}
	/**
	 * Call This Method To Check And Create Database...
	 */
	public void checkAndCopyDatabase()
	{
		boolean isDBExist = checkDatabase();
		if (isDBExist)
		{
			Log.d("TAG", "Database already exist");
		} else
		{
			this.getReadableDatabase().close();
			try
			{
				// A failed copy is only logged, so a later openDatabase may find no usable file.
				this.copyDatabase();
			} catch (IOException e)
			{
				Log.d("TAG", "Error copying database");
			}
		}
	}

	public void delete()
	{
        SQLiteDatabase db = this.getWritableDatabase();
		db.delete(DB_Name,null,null);
    }
}
