// Stand-in for the in-app billing library's purchase record (anjlab android-inapp-billing-v3), written for this project.
package com.anjlab.android.iab.v3;

/**
 * Details of one purchase; the project reads none of them.
 */
public class PurchaseInfo {
}
