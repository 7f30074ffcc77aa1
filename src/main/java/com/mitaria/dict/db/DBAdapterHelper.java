package com.mitaria.dict.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Uses a prebuilt database copied from assets. onCreate and onUpgrade do nothing, so changing
 * DB_VERSION never changes the file.
 */
public class DBAdapterHelper extends SQLiteOpenHelper {
	
  private static final String DB_PATH = DBConstants.DB_BASEPATH + DBConstants.DB_NAME;
  private Context ctx;
  
  public DBAdapterHelper(Context context) {
      super(context, DBConstants.DB_NAME, null, DBConstants.DB_VERSION);
      this.ctx = context;
  }

  @Override
  public void onCreate(SQLiteDatabase db) { }
  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }
  
  /**
   * Copies the asset on first use, then opens DB_PATH read-only directly rather than through the
   * helper's managed connection.
   */
  public SQLiteDatabase openDataBase() throws SQLException {
      try {
      	createDataBase();
      }
      catch (IOException e) {
      	// The IOException becomes an Error, which callers catching SQLException will not catch.
      	throw new Error("Unable to create database"); 
      }
      return SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READONLY);
  }
  
  public void createDataBase() throws IOException {
      if (!checkDataBase()) {
      // If database doesn't exist, get an empty (readable) database on the
      // system; after close it, we can overwrite it with our database.
      this.getReadableDatabase();
      // Closing the helper's handle lets the copy overwrite a file that no connection holds open.
      this.close();
      try {
      	// Overwrite system's database file with ours
        copyDataBase();
      }
      catch (IOException e) {
      	e.printStackTrace();
    	throw new Error("Error copying database"); 
      }
      }
  }
  
  /*
   * Test whether database exists
   */
  private boolean checkDataBase() {
      SQLiteDatabase checkDB = null;
      try {
    	  // Any open failure counts as "missing", and it causes the asset to be copied over
    	  // DB_PATH.
    	  checkDB = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READONLY);
      }
      catch (SQLiteException e) {
      }
      
      if (checkDB != null) { checkDB.close();
      }
      return checkDB == null ? false : true;
  }
  
  /*
   * Copy database from /assets to data directory
   */
  private void copyDataBase() throws IOException {
      // Open db file to be copied from /assets folder
      InputStream dbInput = ctx.getAssets().open(DBConstants.DB_ASSET_FILE);
      BufferedInputStream bufferedInput = new BufferedInputStream(dbInput);
      byte[] buffer = new byte[16384];
      OutputStream dbOutput = null;
      try {
      // Open empty database file on data directory ...
      dbOutput = new FileOutputStream(DB_PATH);
      // Read each block from the input file and write it to the output
      int length;
      // Copies in 16 KB blocks. read returns -1 at end of stream, which ends the loop.
      while ((length = bufferedInput.read(buffer)) > 0) {
    	  dbOutput.write(buffer, 0, length);
      }
      dbOutput.flush();
      }
      finally {
      // Close the files, also when the copy fails
      if (dbOutput != null) dbOutput.close();
      bufferedInput.close();
      dbInput.close();
      }
  }

}
