// Stand-in for the Google Mobile Ads reward item, written for this project: no ad service here.
package com.google.android.gms.ads.rewarded;

/**
 * The reward of a rewarded ad. The app reads nothing from it.
 */
public interface RewardItem {
}
