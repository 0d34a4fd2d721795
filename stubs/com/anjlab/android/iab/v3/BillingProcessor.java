// Stand-in for the in-app billing library (anjlab android-inapp-billing-v3), written for this project: no billing service here.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Billing client. This stand-in answers as for an unpaid user: nothing is owned, and a buy call
 * reports a billing error to the handler. Only a test can mark a product as owned, through
 * {@link #setOwnedForTesting(String)}; a buy call for an owned product reports it as purchased.
 */
public class BillingProcessor {

    /**
     * Error code reported by a buy call: billing is unavailable.
     */
    private static final int BILLING_UNAVAILABLE = 3;

    private static final Set<String> owned = new HashSet<>();

    private final IBillingHandler handler;

    /**
     * Receives the outcomes of billing calls.
     */
    public interface IBillingHandler {
        void onProductPurchased(String productId, PurchaseInfo details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    /**
     * Told when the owned purchases have been loaded.
     */
    public interface IPurchasesResponseListener {
    }

    /**
     * The license key and merchant id are accepted and not used. The billing service is never
     * available here, so the handler is not told that billing initialized.
     */
    public BillingProcessor(Context context, String licenseKey, String merchantId, IBillingHandler handler) {
        this.handler = handler;
    }

    /**
     * There is nothing to load.
     */
    public void loadOwnedPurchasesFromGoogleAsync(IPurchasesResponseListener listener) {
    }

    public boolean isSubscribed(String productId) {
        return isOwned(productId);
    }

    public boolean isPurchased(String productId) {
        return isOwned(productId);
    }

    /**
     * Buys a subscription; returns true when it is reported as purchased.
     */
    public boolean subscribe(Activity activity, String productId) {
        return buy(productId);
    }

    /**
     * Buys a one-time product; returns true when it is reported as purchased.
     */
    public boolean purchase(Activity activity, String productId) {
        return buy(productId);
    }

    private boolean buy(String productId) {
        if (isOwned(productId)) {
            if (handler != null) handler.onProductPurchased(productId, new PurchaseInfo());
            return true;
        }
        if (handler != null) {
            handler.onBillingError(BILLING_UNAVAILABLE, new IllegalStateException("Billing is not available here"));
        }
        return false;
    }

    private static synchronized boolean isOwned(String productId) {
        return owned.contains(productId);
    }

    /**
     * For tests only: marks a product as owned. App code never calls this.
     */
    public static synchronized void setOwnedForTesting(String productId) {
        owned.add(productId);
    }

    /**
     * For tests only: forgets every product marked as owned.
     */
    public static synchronized void clearOwnedForTesting() {
        owned.clear();
    }
}
