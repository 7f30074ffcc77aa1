package com.mitaria.dict.db;

import static com.mitaria.dict.db.DBConstants.*;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

/**
 * Handles queries to the database.
 */
public class DBAdapter {
  /**
   * open() must be called before queryDict, because db stays null until then.
   */
  protected DBAdapterHelper DBHelper;
  
  protected SQLiteDatabase db;

  public DBAdapter(Context ctx) {
      this.DBHelper = new DBAdapterHelper(ctx);
  }

  public synchronized DBAdapter open() throws SQLException {
      db = DBHelper.openDataBase();
      return this;
  }

  public synchronized void close() {
	  db.close();
	  DBHelper.close();
  }

  
  /**
   * @param query - The query string
   * @param queryType - Int of the query type to perform
   * @return - A Cursor containing the results
   */
  public Cursor queryDict(String query, int queryType) {
	  // Escape ' and "
	  query = query.replaceAll("'", "''").replaceAll("\"", "\"\"");
	  
	  String where;
	  // Word start adds * for an FTS prefix match, so "run" becomes dict_en_si MATCH 'run*'. Exact
	  // match passes the term unchanged. Any other type, including ANY_SUBSTRING, searches both
	  // columns with LIKE.
	  if (queryType == QUERY_TYPE_WORD_START || queryType == QUERY_TYPE_EXACT_MATCH) {
		  // FTS query
		  String matchQuery = "";
		  if (queryType == QUERY_TYPE_WORD_START) matchQuery += query + "*";
		  else matchQuery += query;
		  where = TABLE_DICT + " MATCH '" + matchQuery + "'";
	  } else {
		  // LIKE query
		  where = COLUMN_WORDS + " LIKE '%" + query + "%'";
		  where += " OR " + COLUMN_DEFS + " LIKE '%" + query + "%'";
	  }
	  
	  // Resultset column names
	  String[] columns = new String[] {
			  COLUMN_WORDS, COLUMN_DEFS
	  };
	  
	  // Collation for sorting
	  String orderBy = COLUMN_WORDS + " COLLATE NOCASE";
	  
	  // The caller owns the returned cursor and must close it.
	  return db.query(TABLE_DICT, columns, where, null, null, null, orderBy, null);
  }
  
}
