/*
 * Holds shared constants for intents, preference keys, search-type labels, text-to-speech locale
 * names and Locale objects, backup file settings, and the app's package name.
 */
package com.mitaria.dict.english.sinhala;

import java.util.Locale;

public class Constants {
	// Intent information
	public static final String INTENT_ACTION_SEARCH = "com.mitaria.dict.intent.ACTION_SEARCH";
	public static final String INTENT_EXTRA_QUERY = "com.mitaria.dict.intent.extra.QUERY";

	public static final String ALL_BOOKS = "All";

	// Misc constants
	public static final String BACKUP_FILE_NAME = "sinhala_english.txt";
	public static final int TTS_DATA_CHECK_CODE = 1;
	public static final String SD_BACKUP_DIR = "/com.mitaria.dict/";

	// Preference names
	public static final String PREF_FAVORITES = "PREF_FAVORITES";
	public static final String PREF_HISTORY = "PREF_HISTORY";
	public static final String PREF_BIGGER_TEXT = "pref_bigger_text";
	public static final String PREF_ENABLE_TTS = "enable_tts";
	public static final String PREF_TTS_LOCALE = "tts_locale";
	public static final String PREF_SEARCH_TYPE = "pref_search_type";
	public static final String PREF_BACKGROUND = "pref_background";

	// Search type constants
	public static final String SEARCH_TYPE_ANY_SUBSTRING = "Any substring";
	public static final String SEARCH_TYPE_WORD_START = "Word start";
	public static final String SEARCH_TYPE_EXACT_MATCH = "Exact match";
	/**
	 * Aliases the word-start label, so the default search mode is "Word start".
	 */
	public static final String SEARCH_TYPE_DEFAULT = SEARCH_TYPE_WORD_START;

	// Locale names
	public static final String LOCALE_NAME_EN_US = "en-US";
	public static final String LOCALE_NAME_EN_UK = "en-UK";
	public static final String LOCALE_NAME_OTHER = "si-LK";

	// Locales
	public static final String DEFAULT_LOCALE_NAME = LOCALE_NAME_EN_UK;
	/**
	 * These locales use the three-letter language code "eng" rather than "en", so they are not
	 * equal to Locale.US or Locale.UK.
	 */
	public static final Locale US_LOCALE = new Locale("eng", "US");
	public static final Locale UK_LOCALE = new Locale("eng", "GB");
	public static final Locale OTHER_LOCALE = new Locale("si", "LK");
	/**
	 * Language only, with no country; COLLATOR_LOCALE reuses this same object.
	 */
	public static final Locale DEFAULT_LOCALE = new Locale("eng");
	
	/**
	 * Computed when the class loads from the package of Dictionary, which is in this same package.
	 * It therefore resolves to "com.mitaria.dict.english.sinhala", and DBConstants builds the
	 * database directory path from it.
	 */
	public static final String PACKAGE_NAME = Dictionary.class.getPackage().getName();
	
	// Collator locale
	public static final Locale COLLATOR_LOCALE = DEFAULT_LOCALE;

}
