// Stand-in for the app's ad service (Google Mobile Ads), written for this project: shows no ads.
package com.mitabex.securevpn;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.lang.ref.WeakReference;

/**
 * Ad loading and showing. No ad is shown. A rewarded ad loaded for an activity is "watched" when
 * shown: its reward goes to that activity if it is an {@link OnUserEarnedRewardListener}, once
 * per load.
 */
public class Ads {

    private static Ads instance;

    /**
     * The activity the rewarded ad was loaded for; cleared when it is shown.
     */
    private WeakReference<Activity> rewardFor;

    public static synchronized Ads getInstance() {
        if (instance == null) instance = new Ads();
        return instance;
    }

    /**
     * Loads a rewarded ad for the activity.
     */
    public void RewardLoad(Activity activity) {
        rewardFor = new WeakReference<>(activity);
    }

    /**
     * Shows the rewarded ad loaded for this activity, if any, and hands over its reward.
     */
    public void showReward(Activity activity) {
        if (rewardFor == null || rewardFor.get() != activity) return;
        rewardFor = null;
        if (activity instanceof OnUserEarnedRewardListener) {
            ((OnUserEarnedRewardListener) activity).onUserEarnedReward(new RewardItem() {
            });
        }
    }

    /**
     * Would load an interstitial ad; does nothing.
     */
    public void LoadInd(Activity activity) {
    }

    /**
     * Would show the interstitial ad; does nothing.
     */
    public void showInd(Activity activity) {
    }

    /**
     * Would show an app-open ad; does nothing.
     */
    public void appOpenAds(Application application, Activity activity) {
    }

    /**
     * Would load a banner ad into the layout; does nothing.
     */
    public void BannerAd(Activity activity, FrameLayout layout) {
    }
}
