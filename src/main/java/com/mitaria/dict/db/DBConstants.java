package com.mitaria.dict.db;

import com.mitaria.dict.english.sinhala.Constants;

/**
 * Stores constants for the databases and how to query them.
 */
public interface DBConstants {
	// Database information
	static final String DB_NAME = "dict_en_si.db"; // database name
	/**
	 * The asset is copied byte for byte and never unpacked, so it must be the plain database file.
	 */
	static final String DB_ASSET_FILE = DB_NAME; // asset file the database is copied from
	static final int DB_VERSION = 1;
	
	// This is where Android stores DBs
	static final String DB_BASEPATH = "/data/data/" + Constants.PACKAGE_NAME + "/databases/";

	// Table and column information
	static final String TABLE_DICT = "dict_en_si";
	static final String COLUMN_WORDS = "en";
	static final String COLUMN_DEFS = "si";

	// Query Types
	public static final int QUERY_TYPE_EXACT_MATCH = 1;
	/**
	 * Only EXACT_MATCH and WORD_START use the FTS MATCH query. Every other value means a LIKE
	 * substring search.
	 */
	public static final int QUERY_TYPE_WORD_START = 2;
	public static final int QUERY_TYPE_ANY_SUBSTRING = 3;
}
