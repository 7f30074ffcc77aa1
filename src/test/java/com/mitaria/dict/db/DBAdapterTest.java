/*
 * Checks that close shuts the database opened by open, read through the adapter's db field, which
 * this same-package test can reach.
 */
package com.mitaria.dict.db;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest {

  @Test
  public void closeReleasesTheOpenedDatabase() {
	  // Creates the base directory first so that open has somewhere to put its copy.
	  new File(DBConstants.DB_BASEPATH).mkdirs();
	  DBAdapter adapter = new DBAdapter(RuntimeEnvironment.getApplication()).open();
	  adapter.close();
	  assertFalse(adapter.db.isOpen());
  }
}
