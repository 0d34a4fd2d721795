/*
 * Runs the account screen: a point balance earned from reward ads and spent on a 30-day
 * membership, a night-mode switch, and rate and share actions. The balance ("point") and the
 * membership end ("exp", in epoch milliseconds) live in the MyPref preferences held by the static
 * prefs2. Reward credits arrive through onUserEarnedReward and RewardUser, and exchanges pass
 * through CheckExchange, confirmExchange, then Exchange. getBalance redraws the balance and expiry
 * labels after an exchange. The night switch stores its state in SaveSharedPreference and mirrors
 * it as "mark" in the "key" preferences for other screens.
 */
package com.mitabex.securevpn.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import com.mitabex.securevpn.Ads;
import com.mitabex.securevpn.MyApplication;
import com.mitabex.securevpn.R;
import com.mitabex.securevpn.SaveSharedPreference;
import com.mitabex.securevpn.SharedPreference;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AccountActivity extends AppCompatActivity implements OnUserEarnedRewardListener {

    public static final String SUBSCRIBE_KEY = "subscribe";
    private static final String NIGHT = "mark";
    private static final String APP_PREFS_NAME = "key";
    public static final String PREF_FILE = "MyPref";
    /**
     * Static so that the static RewardUser can update the label. It holds the view from the most
     * recent onCreate and is null until one has run.
     */
    static TextView point;
    /**
     * Initialized when the class loads, so the context from MyApplication must already be
     * available by then.
     */
    static final SharedPreferences prefs2 = MyApplication.getContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    Button poinget;
    Button poinex;
    TextView rate, share, expire;
    SwitchCompat switchCompat;
    ImageView day_bg, night_bg;
    TextView night;
    SaveSharedPreference pref;
    TextView txt_balance;
    int balance;
    boolean prem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);

        Ads.getInstance().RewardLoad(this);

        switchCompat = findViewById(R.id.switchh);
        day_bg = findViewById(R.id.day_bg);
        night_bg = findViewById(R.id.night_bg);
        rate = findViewById(R.id.rate);
        share = findViewById(R.id.share);
        night = findViewById(R.id.night);
        txt_balance = findViewById(R.id.txt_balance);
        point = findViewById(R.id.balance);
        poinget = findViewById(R.id.poinget);
        poinex = findViewById(R.id.poinex);
        expire = findViewById(R.id.expire);

        // The thread only posts both steps back to the UI thread, so getBalance and the read of
        // prem run there, after onCreate returns.
        new Thread(() -> {
            runOnUiThread(this::getBalance);
            runOnUiThread(() -> {
                prem = prefs2.getBoolean(SUBSCRIBE_KEY, false);
            });
        }).start();

        rate.setOnClickListener(v -> {
            new Handler().post(() -> openStore(this));
        });

        share.setOnClickListener(v -> {
            new Handler().post(() -> {
                String applink = "https://play.google.com/store/apps/details?id=" + getPackageName();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "Download App";
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // Putting EXTRA_TEXT a second time replaces the earlier text, so the shared text
                // is the store link alone.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, applink);
                startActivity(Intent.createChooser(sharingIntent, "Share using"));
            });
        });

        poinget.setOnClickListener(v -> {
            new Handler().post(() -> {
                // prem is read again from MyPref before each ad, which picks up a subscribe flag
                // saved since the screen opened.
                prem = getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).getBoolean(SUBSCRIBE_KEY, false);
                Ads.getInstance().showReward(this);
            });
        });

        poinex.setOnClickListener(v -> {
            new Handler().post(this::CheckExchange);
        });

        pref = new SaveSharedPreference(this);
        if (pref.getState()) {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            day_bg.setVisibility(View.GONE);
            night_bg.setVisibility(View.VISIBLE);
        } else {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        if (pref.getState()) {
            // The switch is checked before the listener below is attached, so restoring the saved
            // state does not run that listener.
            switchCompat.setChecked(true);
        }

        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                pref.setState(true);
                getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                day_bg.setVisibility(View.GONE);
                night_bg.setVisibility(View.VISIBLE);
                SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences(APP_PREFS_NAME, MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // AboutActivity reads this "night" value to choose its dark background.
                editor.putString(NIGHT, "night");
                editor.apply();
            } else {
                pref.setState(false);
                getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences(APP_PREFS_NAME, MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(NIGHT, "day");
                editor.apply();

            }
        });
    }

    public void getBalance() {
        // Writing the value back stores 0 when no balance has been saved yet, so the key exists
        // afterwards.
        balance = prefs2.getInt("point", 0);
        SharedPreferences.Editor editor = prefs2.edit();
        editor.putInt("point", balance);
        editor.apply();
        point.setText(balance + " " + getString(R.string.point));
        long now = System.currentTimeMillis();
        long myTime = prefs2.getLong("exp", 0);
        // Example: an exchange just made sets exp 30 days ahead, so the label shows that day's
        // date. Once now passes exp, or with the default of 0, the label is hidden.
        if (myTime > now) {
            Date date = new Date(myTime);
            // Locale.US keeps the digits and separators fixed whatever the device locale is.
            String formattedDate = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(date);
            expire.setText(getString(R.string.membership_expire) + " " + formattedDate);
            expire.setVisibility(View.VISIBLE);
        } else {
            expire.setVisibility(View.GONE);
        }
    }


    /** Opens this app's store page in the market app, or on the web where no market app is. */
    static void openStore(Activity activity) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store out of the back stack, and NEW_DOCUMENT together with
        // MULTIPLE_TASK opens it in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    public void CheckExchange() {
        SharedPreference pref = new SharedPreference();
        // The 3000 threshold matches the cost that Exchange deducts. Here the balance is read
        // through SharedPreference rather than through prefs2.
        if (pref.getInt("point") < 3000) {
            Toast.makeText(this, R.string.not_enought_point, Toast.LENGTH_SHORT).show();
        } else {
            confirmExchange();
        }
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        // Each earned reward adds 10 points, whatever amount the RewardItem carries.
        RewardUser();
    }


    public void confirmExchange() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.confirm_exchange));
        builder.setPositiveButton(getString(R.string.yes), (dialog, which) -> {
            Exchange();
        });
        builder.setNegativeButton(getString(R.string.no), (dialog, which) -> {
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    public void Exchange() {
        int init = prefs2.getInt("point", 0);
        // Example: 3250 points leave 250, and exp is set to now plus 30 days of 86,400,000 ms
        // each. 2900 points would give -100, and then nothing is saved. A new exchange counts the
        // 30 days from now, not from an expiry already stored.
        int result = init - 3000;
        if (result >= 0) {
            SharedPreferences.Editor editor = prefs2.edit();
            editor.putInt("point", result);
            editor.putLong("exp", System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS * 30);
            editor.apply();
        }
        // Runs even when nothing was saved, so the labels always show the stored values.
        getBalance();
    }

    public static void RewardUser() {
        int po = prefs2.getInt("point", 0);
        SharedPreferences.Editor editor = prefs2.edit();
        editor.putInt("point", po + 10);
        editor.apply();
        // Example: a stored 40 becomes 50, and the label reads "50 points", a fixed English word
        // rather than the R.string.point text that getBalance uses.
        point.setText((po + 10) + " points");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this screen first, and MainActivity is then started
        // explicitly.
        startActivity(new Intent(AccountActivity.this, MainActivity.class));
    }

}
