/*
 * Stores whether Pro is bought as one boolean under a single key in the app's default shared
 * preferences.
 */
package com.mitaria.billing;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Keeps whether Pro is bought in the app's preferences.
 */
public class PurchaseManager {

    private static final String PREF_PREMIUM_VERSION = "pref_premium_version";

    /**
     * apply updates the in-memory preferences at once and writes to disk later, so a read right
     * after this call already sees the new value.
     */
    public static void setPremiumVersion(Context context, boolean premium) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(PREF_PREMIUM_VERSION, premium).apply();
    }
}
