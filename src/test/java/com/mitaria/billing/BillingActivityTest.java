/*
 * Checks BillingActivity under Robolectric. The Pro and restore buttons start disabled and are
 * enabled once billing initialises, and a Pro click without Google Play stores nothing. The
 * no-thanks button finishes the screen, and only product id pro_1 sets the premium flag, shows the
 * thank-you toast and finishes. Billing error 110 shows no toast, while other codes show the error
 * text followed by the code.
 */
package com.mitaria.billing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.mitaria.dict.english.sinhala.R;

@RunWith(RobolectricTestRunner.class)
public class BillingActivityTest {

    /**
     * Reads the key that PurchaseManager writes, with false when it was never set.
     */
    private boolean isPremium(BillingActivity activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean("pref_premium_version", false);
    }

    @Test
    public void buttonsWaitForBillingAndPurchaseStaysUnpaid() {
        BillingActivity activity = Robolectric.buildActivity(BillingActivity.class).create().get();
        assertFalse(activity.findViewById(R.id.button_pro).isEnabled());
        assertFalse(activity.findViewById(R.id.button_retore).isEnabled());
        // onBillingInitialized comes from the library's task, which ends on the main looper
        long end = System.currentTimeMillis() + 10000;
        // Runs queued main-looper tasks until the button is enabled or 10 seconds pass; the
        // asserts below then fail on a timeout instead of hanging.
        while (!activity.findViewById(R.id.button_pro).isEnabled() && System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.button_pro).isEnabled());
        assertTrue(activity.findViewById(R.id.button_retore).isEnabled());

        // Without Google Play nothing is bought
        activity.findViewById(R.id.button_pro).performClick();
        assertFalse(isPremium(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void noThanksFinishes() {
        BillingActivity activity = Robolectric.setupActivity(BillingActivity.class);
        activity.findViewById(R.id.button_no_thanks).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyProProductUnlocksPremium() {
        BillingActivity activity = Robolectric.setupActivity(BillingActivity.class);
        // An unknown product id must neither set the flag nor close the screen.
        activity.onProductPurchased("other", null);
        assertFalse(isPremium(activity));
        assertFalse(activity.isFinishing());

        activity.onProductPurchased("pro_1", null);
        assertTrue(isPremium(activity));
        assertEquals(activity.getString(R.string.thank_you), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void billingErrorsShowExcept110() {
        BillingActivity activity = Robolectric.setupActivity(BillingActivity.class);
        activity.onBillingError(110, null);
        // The toast count is still zero, so code 110 showed nothing.
        assertEquals(0, ShadowToast.shownToastCount());
        activity.onBillingError(5, null);
        // Message and code are joined by one space, for example the error text then " 5".
        assertEquals(activity.getString(R.string.iab_error) + " 5", ShadowToast.getTextOfLatestToast());
    }
}
