/*
 * Launch screen that shows the app version, refreshes consent and premium status, then routes the
 * user onward. onCreate builds the views and billing state, and onStart may fire a background API
 * task before posting the routing step to the main thread. Routing compares the local version with
 * the remote-config "version" value: an older local build opens UpdateActivity, a first launch
 * resets counters and opens ConfigActivity, and later launches open MainActivity.
 */
package com.mitabex.securevpn.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.mitabex.securevpn.APITask;
import com.mitabex.securevpn.GDPR;
import com.mitabex.securevpn.MyApplication;
import com.mitabex.securevpn.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Date;

public class SplashActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {
    public static final String PREF_FILE = "MyPref";
    public static final String SUBSCRIBE_KEY = "subscribe";
    private static final String VALUE = "value";
    public static boolean appOpen = true;
    String VersionCode;
    String VersionName;
    public BillingProcessor bp;
    public final String FIRST_TIME = "first_time";
    View backsplash;
    /**
     * Captured once at construction; checkUser writes false to preferences, but this field keeps
     * the value that was read then.
     */
    final boolean first_time;
    ImageView logo;
    /**
     * Field initializers run before the constructor body, so prefs is ready when first_time is
     * read.
     */
    private final SharedPreferences prefs = MyApplication.getContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
    TextView version;

    public SplashActivity() {
        first_time = prefs.getBoolean(FIRST_TIME, true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        InitIAP();

        GDPR gdpr = new GDPR(this);
        gdpr.updateGDPRConsentStatus();

        version = findViewById(R.id.text_version);
        version.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        backsplash = findViewById(R.id.backsplash);
        backsplash.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        logo = findViewById(R.id.logo);
        logo.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        VersionName = "1.3";
        version.setText(String.format("%s %s", getString(R.string.version), VersionName));
    }

    /**
     * Creates the billing processor once; later calls do nothing while bp is set. Premium status
     * comes from an ownership check: "1month" counts as a subscription, the other three ids as
     * one-time purchases, and any match marks the user premium.
     */
    public void InitIAP() {
        if (bp == null) {
            //release License key
            String Licensekey = "YOUR_LICENSE_KEY";

            bp = new BillingProcessor(this, Licensekey, "YOUR_MERCHANT_ID", new BillingProcessor.IBillingHandler() {
                @Override
                public void onProductPurchased(String s, PurchaseInfo purchaseInfo) {
                }

                @Override
                public void onBillingError(int i, Throwable throwable) {
                }

                @Override
                public void onBillingInitialized() {
                }

                @Override
                public void onPurchaseHistoryRestored() {
                }
            });
            bp.loadOwnedPurchasesFromGoogleAsync(null);
            boolean isActiveSubscription = bp.isSubscribed("1month") || bp.isPurchased("3months") || bp.isPurchased("6months") || bp.isPurchased("1year");
            MembershipActivity.setPremium(isActiveSubscription);
        }
    }

    private void Background() {
        // Posting to the main looper keeps the animations and activity launches on the UI thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            VersionCode = remoteConfig.getString("version");
            // Both versions are compared as decimals: with a local 1.3 and a remote 1.4, 1.3 >=
            // 1.4 fails and UpdateActivity opens; a remote 1.3 or lower continues.
            if (Double.parseDouble(VersionName) >= Double.parseDouble(VersionCode)) {
                if (first_time) {
                    logo.animate().translationY(10000f).setDuration(1000);
                    version.animate().translationY(10000f).setDuration(1000);
                    backsplash.animate().translationY(-30000f).setDuration(1000);
                    // Clears the first-launch flag so the next created instance routes to
                    // MainActivity.
                    checkUser();
                    SharedPreferences.Editor editor = MyApplication
                            .getContext()
                            .getSharedPreferences("key", MODE_PRIVATE)
                            .edit();
                    editor.putString(VALUE, "0");
                    editor.apply();
                    // NEW_TASK with CLEAR_TOP starts ConfigActivity and removes any activities
                    // above an existing instance of it.
                    Intent welcomeIntent = new Intent(SplashActivity.this, ConfigActivity.class);
                    welcomeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(welcomeIntent);
                } else {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                }
            } else {
                startActivity(new Intent(SplashActivity.this, UpdateActivity.class));
            }
            // Splash closes after every branch, and the zero transition suppresses the switch
            // animation.
            finish();
            overridePendingTransition(0, 0);
        });
    }

    private void checkUser() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("point", 0);
        editor.putLong("exp", 0);
        editor.putBoolean(FIRST_TIME, false);
        editor.apply();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only returning users trigger the API task; when it completes, the current time in
        // milliseconds is stored under "cache".
        if(!first_time) {
            new APITask(() -> {
                //for cache
                prefs.edit().putLong("cache", (new Date()).getTime()).apply();
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        Background();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onProductPurchased(String s, PurchaseInfo purchaseInfo) {
        // Premium is granted only when purchase info exists and the billing processor reports the
        // product id as owned; otherwise the status is left unchanged.
        if (purchaseInfo != null && bp != null && (bp.isSubscribed(s) || bp.isPurchased(s))) {
            MembershipActivity.setPremium(true);
        }
    }

    @Override
    public void onBillingError(int i, Throwable throwable) {

    }

    @Override
    public void onBillingInitialized() {

    }

    @Override
    public void onPurchaseHistoryRestored() {
        // Recomputes premium with the same four-product rule as InitIAP, so restored history can
        // also turn premium off.
        if (bp != null) {
            boolean isActiveSubscription = bp.isSubscribed("1month") || bp.isPurchased("3months") || bp.isPurchased("6months") || bp.isPurchased("1year");
            MembershipActivity.setPremium(isActiveSubscription);
        }
    }
}
