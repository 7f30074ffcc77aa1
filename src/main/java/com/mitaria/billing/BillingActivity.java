/*
 * Shows a screen that offers a one-time premium upgrade through the anjlab BillingProcessor, which
 * is created in onCreate and released in onDestroy. The purchase and restore buttons start
 * disabled and are enabled once the processor reports readiness through this activity's
 * IBillingHandler callbacks. Both buttons start a purchase of the same product. A successful
 * purchase of that product stores the premium flag through PurchaseManager and closes the screen.
 */
package com.mitaria.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.BillingProcessor.IBillingHandler;
import com.anjlab.android.iab.v3.Constants;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.mitaria.dict.english.sinhala.R;

public class BillingActivity extends Activity implements OnClickListener, IBillingHandler {

    private final static String TAG = "BillingActivity";

    private static final String PRODUCT_ID = "pro_1";

    private static final String LIC_KEY = "YOUR_LICENSE_KEY_HERE";

    BillingProcessor bp;

    private Button mPurchaseButton;

    private Button mRestoreButton;

    private Button mNoThanksButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.billing_activity);

        // Passing this activity as the handler sends the initialization, purchase and error
        // callbacks back to the IBillingHandler methods below.
        bp = new BillingProcessor(this, LIC_KEY, this);

        mPurchaseButton = findViewById(R.id.button_pro);
        // The button stays disabled so no purchase can start before onBillingInitialized enables
        // it.
        mPurchaseButton.setEnabled(false);
        mPurchaseButton.setOnClickListener(this);

        mRestoreButton = findViewById(R.id.button_retore);
        mRestoreButton.setEnabled(false);
        mRestoreButton.setOnClickListener(this);

        mNoThanksButton = findViewById(R.id.button_no_thanks);
        mNoThanksButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Releasing the processor lets it unbind from the billing service before the activity goes
        // away.
        if (bp != null)
            bp.release();
        super.onDestroy();
    }

    public void onClick(View view) {
        if (view == mPurchaseButton || view == mRestoreButton) {
            bp.purchase(BillingActivity.this, PRODUCT_ID);
        } else if (view == mNoThanksButton) {
            finish();
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The purchase flow delivers its result here. Only results the processor does not claim as
        // its own are passed on to the default handling.
        if (!bp.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    public void onBillingInitialized() {
        // called when billing successfully initialized and you can use billing
        mPurchaseButton.setEnabled(true);
        mRestoreButton.setEnabled(true);
    }

    public void onProductPurchased(String productId, TransactionDetails details) {
        // called when some product successfully purchased

        if (productId.equals(PRODUCT_ID)) {
            // Only a purchase that matches PRODUCT_ID sets the premium flag, shows the thank-you
            // message and closes the screen. Any other product ID changes nothing.
            PurchaseManager.setPremiumVersion(getApplicationContext(), true);
            Toast.makeText(getApplicationContext(), R.string.thank_you, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    public void onBillingError(int errorCode, Throwable error) {
        // called when some error occurred; error code 110 is not shown to the user
        if (errorCode != Constants.BILLING_ERROR_OTHER_ERROR) {
            // The code is appended after the text; for example, code 1 gives the iab_error string
            // followed by " 1".
            String message = getString(R.string.iab_error) + " " + errorCode;
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }
        // Every error is logged, including the ones hidden from the user.
        Log.e(TAG, "IABv3 Error: " + Integer.toString(errorCode));
    }

    public void onPurchaseHistoryRestored() {
        // called when purchase history was restored
    }
}
