// Stand-in for the in-app billing library's purchase record (anjlab android-inapp-billing-v3), written for this project.
package com.anjlab.android.iab.v3;

/**
 * Details of one purchase.
 */
public class PurchaseInfo {

    public final String productId;

    public PurchaseInfo(String productId) {
        this.productId = productId;
    }
}
