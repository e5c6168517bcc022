/* Stand-in for the billing library: no store here, so it answers unpaid, nothing is bought. It logs its calls. */
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BillingProcessor {
    private static final String TAG = "BillingProcessor";
    private IBillingHandler handler;

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);
        void onPurchaseHistoryRestored();
        void onBillingError(int errorCode, Throwable error);
        void onBillingInitialized();
    }

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
    }

    /**
     * Calls onBillingInitialized at once, within this call; the anjlab library calls it only after
     * its billing service connects.
     */
    public void initialize() {
        handler.onBillingInitialized();
    }

    public boolean isOneTimePurchaseSupported() {
        return true;
    }

    /* a store listing: none is given here */
    public static class SkuDetails {
        public String priceText;
    }

    public SkuDetails getPurchaseListingDetails(String productId) {
        return null;
    }

    public boolean purchase(Activity activity, String productId) {
        Log.i(TAG, "purchase " + productId);
        handler.onBillingError(3, new IllegalStateException("no store"));
        return false;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "activity result " + requestCode);
        return false;
    }

    public void release() {
        Log.i(TAG, "release");
        handler = null;
    }
}
