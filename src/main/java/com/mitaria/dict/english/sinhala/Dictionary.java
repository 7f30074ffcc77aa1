/*
 * Runs the dictionary start screen. onCreate opens the database adapter, fills the search-type
 * spinner and binds an empty result list, and onDestroy closes the adapter again. A click on the
 * search button trims the typed query and maps the spinner position to a query type through two
 * parallel arrays. It then fills the list with one line per cursor row, made of column 0 and
 * column 1 joined by " - ". The Pro button starts BillingActivity.
 */
package com.mitaria.dict.english.sinhala;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.Arrays;

import com.mitaria.billing.BillingActivity;
import com.mitaria.dict.db.DBAdapter;
import com.mitaria.dict.db.DBConstants;

/**
 * Start screen: searches the dictionary and opens the Pro screen.
 */
public class Dictionary extends Activity implements OnClickListener {
	// The search types as the spinner lists them, and the query type each one runs
	private static final String[] SEARCH_TYPES = {
		Constants.SEARCH_TYPE_ANY_SUBSTRING, Constants.SEARCH_TYPE_WORD_START, Constants.SEARCH_TYPE_EXACT_MATCH
	};
	/**
	 * Matched to SEARCH_TYPES by index, because the spinner position picks the entry here, so both
	 * arrays must keep the same order and length.
	 */
	private static final int[] QUERY_TYPES = {
		DBConstants.QUERY_TYPE_ANY_SUBSTRING, DBConstants.QUERY_TYPE_WORD_START, DBConstants.QUERY_TYPE_EXACT_MATCH
	};

	private DBAdapter mDbAdapter;
	private EditText mQuery;
	private Spinner mSearchType;
	private ArrayAdapter<String> mResults;
	private Button mSearchButton;
	private Button mProButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dictionary);

		// The first start copies the database from assets, later starts open the copy
		mDbAdapter = new DBAdapter(this).open();

		mQuery = findViewById(R.id.query);
		mSearchType = findViewById(R.id.search_type);
		mSearchType.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, SEARCH_TYPES));
		// Selects the default by its position in SEARCH_TYPES, so the default must be one of the
		// listed strings.
		mSearchType.setSelection(Arrays.asList(SEARCH_TYPES).indexOf(Constants.SEARCH_TYPE_DEFAULT));

		mResults = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		((ListView) findViewById(R.id.results)).setAdapter(mResults);

		mSearchButton = findViewById(R.id.search);
		mSearchButton.setOnClickListener(this);
		mProButton = findViewById(R.id.pro);
		mProButton.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		// Closes the database that onCreate opened, before the base class tears the activity down.
		mDbAdapter.close();
		super.onDestroy();
	}

	public void onClick(View view) {
		if (view == mSearchButton) {
			// Trimming turns a query of only spaces into an empty string, which search then skips;
			// the selected position indexes QUERY_TYPES directly.
			search(mQuery.getText().toString().trim(), QUERY_TYPES[mSearchType.getSelectedItemPosition()]);
		} else if (view == mProButton) {
			startActivity(new Intent(this, BillingActivity.class));
		}
	}

	private void search(String query, int queryType) {
		// The list is cleared before the blank check, so a blank search still removes the previous
		// results.
		mResults.clear();
		// A blank query runs nothing: it would become the malformed MATCH '*'
		if (query.length() == 0) return;
		Cursor cursor = mDbAdapter.queryDict(query, queryType);
		try {
			while (cursor.moveToNext()) {
				mResults.add(cursor.getString(0) + " - " + cursor.getString(1));
			}
		} finally {
			// Closing in finally releases the cursor even if reading a row throws.
			cursor.close();
		}
	}
}
