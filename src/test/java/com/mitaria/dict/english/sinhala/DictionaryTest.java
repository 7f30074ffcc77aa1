/*
 * Drives the Dictionary screen under Robolectric, with a new database copy made on each activity
 * start. The search helper types a query, picks a spinner entry by its label, clicks search and
 * reads back the result list. The tests check that the copy matches the asset byte for byte, and
 * how the search types differ on an English word and on Sinhala text. They also cover queries with
 * an apostrophe or only spaces, and that the Pro button starts BillingActivity.
 */
package com.mitaria.dict.english.sinhala;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.mitaria.billing.BillingActivity;
import com.mitaria.dict.db.DBConstants;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {
	private static final File DB_FILE = new File(DBConstants.DB_BASEPATH, DBConstants.DB_NAME);

	private Dictionary dictionary;

	@Before
	public void setUp() {
		// On a device DB_BASEPATH exists and a new install has no copy yet
		DB_FILE.getParentFile().mkdirs();
		// Deleting the earlier copy makes each setupActivity take the first-start path that copies
		// from assets.
		DB_FILE.delete();
		dictionary = Robolectric.setupActivity(Dictionary.class);
	}

	private List<String> search(String query, String searchType) {
		((TextView) dictionary.findViewById(R.id.query)).setText(query);
		// With null the spinner keeps its current selection, which right after setUp is the
		// default.
		if (searchType != null) {
			Spinner spinner = dictionary.findViewById(R.id.search_type);
			// Matching by label rather than position keeps the tests valid if SEARCH_TYPES is
			// reordered.
			for (int i = 0; i < spinner.getCount(); i++)
				if (searchType.equals(spinner.getItemAtPosition(i))) spinner.setSelection(i);
		}
		dictionary.findViewById(R.id.search).performClick();
		ListAdapter results = ((ListView) dictionary.findViewById(R.id.results)).getAdapter();
		List<String> words = new ArrayList<String>();
		for (int i = 0; i < results.getCount(); i++) words.add((String) results.getItem(i));
		return words;
	}

	@Test
	public void firstStartCopiesDatabaseFromAssets() throws Exception {
		assertArrayEquals(Files.readAllBytes(new File("src/main/assets", DBConstants.DB_ASSET_FILE).toPath()),
				Files.readAllBytes(DB_FILE.toPath()));
	}

	@Test
	public void searchTypesAnswerDifferently() {
		// The screen starts at the default, word start
		assertEquals(Arrays.asList("run - දුවනවා", "running - දිවීම"), search("run", null));
		// Exact match returns only "run", while word start also gives "running" and substring adds
		// "overrun".
		assertEquals(Arrays.asList("run - දුවනවා"), search("run", Constants.SEARCH_TYPE_EXACT_MATCH));
		assertEquals(Arrays.asList("overrun - ඉක්මවා යනවා", "run - දුවනවා", "running - දිවීම"),
				search("run", Constants.SEARCH_TYPE_ANY_SUBSTRING));
		// The Sinhala query finds rows through their second column, here both meanings that
		// contain it.
		assertEquals(Arrays.asList("Monday - සඳුදා", "moon - සඳ"), search("සඳ", Constants.SEARCH_TYPE_ANY_SUBSTRING));
	}

	@Test
	public void apostropheAndBlankQueries() {
		assertEquals(Arrays.asList("o'clock - පැයට"), search("o'clock", Constants.SEARCH_TYPE_WORD_START));
		assertEquals(Arrays.asList("o'clock - පැයට"), search("o'clock", Constants.SEARCH_TYPE_ANY_SUBSTRING));
		// Two spaces trim to an empty query, so no query runs and the list stays empty.
		assertEquals(Arrays.asList(), search("  ", Constants.SEARCH_TYPE_WORD_START));
	}

	@Test
	public void proButtonOpensBilling() {
		dictionary.findViewById(R.id.pro).performClick();
		assertEquals(BillingActivity.class.getName(),
				shadowOf(dictionary).getNextStartedActivity().getComponent().getClassName());
	}
}
