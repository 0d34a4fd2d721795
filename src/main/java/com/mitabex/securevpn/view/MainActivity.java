/*
 * Runs the main VPN screen: it shows the chosen server, connection state and traffic counters,
 * drives a one-time guided tour, a navigation drawer, a rating prompt and ads for non-premium
 * users, and starts or stops an OpenVPN tunnel from one button. A connect goes from the button to
 * prepareVpn, which checks the network and VPN permission (through mLauncher when needed), then to
 * startVpn and getAdapter, which start the tunnel from the saved Server's config or from one
 * fetched by getRandom. State comes back as local "connectionState" broadcasts that
 * broadcastReceiver passes to setStatus and updateConnectionStatus, and setStatus recolours the
 * button through status(). The vpnStart flag is shared by startVpn, stopVpn and setStatus and
 * decides whether a button press connects or disconnects. initializeAll loads the server,
 * newServer swaps it and reconnects, and onStop saves it.
 */
package com.mitabex.securevpn.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mitabex.securevpn.Ads;
import com.mitabex.securevpn.CheckInternetConnection;
import com.mitabex.securevpn.GlideApp;
import com.mitabex.securevpn.MyApplication;
import com.mitabex.securevpn.R;
import com.mitabex.securevpn.SharedPreference;
import com.mitabex.securevpn.browser.activity.BrowserActivity;
import com.mitabex.securevpn.getRandom;
import com.mitabex.securevpn.interfaces.ChangeServer;
import com.mitabex.securevpn.model.Server;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import de.blinkt.openvpn.OpenVpnApi;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.OpenVPNThread;
import de.blinkt.openvpn.core.VpnStatus;


import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;

public class MainActivity extends AppCompatActivity implements ChangeServer, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Scale of the bottom sheet when the drawer is fully open: at slideOffset 1 the drawer
     * listener computes 1 - 1 * (1 - 0.7) = 0.7.
     */
    static final float END_SCALE = 0.7f;
    public static final String SUBSCRIBE_KEY = "subscribe";
    public static final String PREF_FILE = "MyPref";
    private static final String APP_PREFS_NAME = "SecureVPNPreference";
    getRandom randomTask;
    TextView durationTv, byteInTv, logTv, byteOutTv, serverTxt, premium;
    ImageView vpnBtn, downholder, upholder, selectedServerIcon, icon_menu, browse;

    DrawerLayout drawerLayout;
    NavigationView navigationView;
    RelativeLayout bottomsheet, holder_server, banner_menu, getpro;

    private Server server;
    private SharedPreference preference;

    /**
     * Built while the activity object is constructed, so MyApplication.getContext() must already
     * return a context by then. This file holds "value" (tour state), "mark" (theme) and "adapter"
     * (how the tunnel is started), and is reassigned to the same file in checkBack and status.
     */
    SharedPreferences pref = MyApplication.getContext().getSharedPreferences("key", MODE_PRIVATE);
    public final String REVIEW = "review";
    /**
     * Holds SUBSCRIBE_KEY and the REVIEW flag that decides whether the rating prompt may be shown.
     */
    final SharedPreferences prefs = MyApplication.getContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
    /**
     * Holds the last chosen server: "server_ovpn_user", "server_flag" and "server_country".
     */
    final SharedPreferences SavedServer = MyApplication.getContext().getSharedPreferences(APP_PREFS_NAME, MODE_PRIVATE);

    /**
     * Set true by startVpn and by a CONNECTED state, and false by stopVpn and by DISCONNECTED; the
     * button uses it to choose between confirmDisconnect and prepareVpn.
     */
    private boolean vpnStart = false;

    public String value;
    String adapter;
    public String str;
    String msg;
    private CheckInternetConnection connection;
    boolean prem;
    public String chserver;

    /**
     * Registered as a field initializer because an activity must register result callbacks before
     * it is started. RESULT_OK means the user granted VPN permission, so the tunnel starts;
     * otherwise the button goes back to its "connect" look, undoing the "connecting" state that
     * prepareVpn already set.
     */
    private final ActivityResultLauncher<Intent> mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> {
        if (result.getResultCode() == RESULT_OK) {
            startVpn();
        } else {
            status("connect");
            showToast("Permission Deny !! ");
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Any extras at all trigger the write, and an intent without "subscribed" stores false.
        if (getIntent().getExtras() != null) {
            boolean subscribe = getIntent().getBooleanExtra("subscribed", false);
            MyApplication.getContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE)
                    .edit().putBoolean(SUBSCRIBE_KEY, subscribe)
                    .apply();
        }

        // A Handler built without a Looper uses the current thread's looper, the main one here, so
        // the interstitial loads only after onCreate returns.
        new Handler().post(() -> Ads.getInstance().LoadInd(this));

        bottomsheet = findViewById(R.id.bottom_sheet);
        vpnBtn = findViewById(R.id.vpnBtn);
        logTv = findViewById(R.id.logTv);
        durationTv = findViewById(R.id.durationTv);
        byteInTv = findViewById(R.id.byteInTv);
        byteOutTv = findViewById(R.id.byteOutTv);
        selectedServerIcon = findViewById(R.id.selectedServerIcon);
        serverTxt = findViewById(R.id.txt_server);
        downholder = findViewById(R.id.downholder);
        upholder = findViewById(R.id.upholder);
        holder_server = findViewById(R.id.holder_server);
        banner_menu = findViewById(R.id.banner_menu);
        getpro = findViewById(R.id.getpro);
        icon_menu = findViewById(R.id.icon_menu);
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigation_view);
        browse = findViewById(R.id.browse);

        // prem is read once here, and the ad decisions and the click listener below use this
        // cached value for the rest of the activity's life.
        prem = MembershipActivity.getPremium();
        value = pref.getString("value", "");

        premium = findViewById(R.id.text_premium);
        if (prem) {
            premium.setText(R.string.app_name_pro);
        } else {
            premium.setVisibility(View.GONE);
            final boolean open = FirebaseRemoteConfig.getInstance().getBoolean("enable_open_ads");
            // The app-open ad needs both the remote config switch and SplashActivity.appOpen to be
            // true.
            if (open && SplashActivity.appOpen) {
                Ads.getInstance().appOpenAds(getApplication(), this);
            }

            new Handler(Looper.getMainLooper()).post(() -> {
                FrameLayout native_ad_layout;

                native_ad_layout = findViewById(R.id.native_ad_view);
                Ads.getInstance().BannerAd(this, native_ad_layout);
            });
        }

        navigationDrawer();

        // The button stays disabled until one of the two branches of the saved-server check below
        // enables it again, and both branches do.
        vpnBtn.setEnabled(false);

        // The tour runs only when "value" is "0", and showCase writes "1" when it ends; a missing
        // key reads as empty and skips the tour.
        if (value.equals("0")) {
            new Handler().post(this::showCase);
        } else {
            vpnBtn.setEnabled(false);
        }

        // "first" means no server has been chosen yet, and the button then only shows a toast. The
        // listener is assigned only here, so which behaviour the button has is fixed when the
        // activity is created.
        chserver = SavedServer.getString("server_ovpn_user", "");
        if (chserver.equals("first")) {
            vpnBtn.setEnabled(true);
            vpnBtn.setOnClickListener(v -> new Handler(Looper.getMainLooper()).post(() -> {
                Toast.makeText(this, R.string.you_need_select_server, Toast.LENGTH_SHORT).show();
            }));
        } else {
            vpnBtn.setEnabled(true);
            vpnBtn.setOnClickListener(view -> new Handler(Looper.getMainLooper()).post(() -> {
                // Non-premium users see an interstitial before the connect or disconnect action
                // runs.
                if (!prem) {
                    Ads.getInstance().showInd(this);
                }

                if (vpnStart) {
                    confirmDisconnect();
                } else {
                    prepareVpn();
                }
            }));
        }

        //threading
        new Handler(Looper.getMainLooper()).post(() -> {
            // runOnUiThread called from the main thread runs its block at once, so these steps run
            // in order: the UI is synced to the service's current status and the log cache is set
            // up before the theme and the server are restored. The broadcast receiver is
            // registered only later, inside initializeAll's own posted task, so the first status
            // comes from OpenVPNService.getStatus.
            runOnUiThread(() -> {
                isServiceRunning();
                VpnStatus.initLogCache(getCacheDir());
            });
            runOnUiThread(() -> {
                checkBack();
                initializeAll();
            });
        });

        // The upgrade and browser buttons finish this activity, while the server picker leaves it
        // on the back stack so the user can return to it.
        getpro.setOnClickListener(view -> new Handler().post(() -> {
            startActivity(new Intent(this, MembershipActivity.class));
            finish();
        }));

        holder_server.setOnClickListener(view -> new Handler().post(() -> {
            Intent intent = new Intent(this, ServerActivity.class);
            startActivity(intent);
        }));

        browse.setOnClickListener(view -> new Handler().post(() -> {
            startActivity(new Intent(this, BrowserActivity.class));
            finish();
        }));

        rateApp();
    }

    /**
     * Opens the account screen, which the drawer's account item also does directly.
     */
    private void openAccount() {
        startActivity(new Intent(this, AccountActivity.class));
    }

    private void rateApp() {

        new Handler(Looper.getMainLooper()).post(() -> {
            // REVIEW defaults to true, so the prompt stays eligible until ratingDialog or the
            // positive button of showRateApp stores false.
            boolean isReview = prefs.getBoolean(REVIEW, true);
            try {
                // firstInstallTime is in epoch milliseconds, and the check below compares its age
                // with 24*60*60*1000 = 86,400,000 ms.
                long installed = getPackageManager().getPackageInfo(this.getPackageName(), 0).firstInstallTime;
                // ask for a rating once the app has been installed for more than a day
                if ((System.currentTimeMillis() - installed) > (24 * 60 * 60 * 1000L) && isReview) {
                    showRateAppDialog();
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Asks the Play in-app review API for a review flow and launches it if the request succeeds;
     * if the request fails it opens the store page through a market URI built from the package
     * name.
     */
    private void ratingDialog() {
        new Handler(Looper.getMainLooper()).post(() -> {
            final ReviewManager manager = ReviewManagerFactory.create(this);
            manager.requestReviewFlow().addOnCompleteListener(request -> {
                if (request.isSuccessful()) {
                    ReviewInfo reviewInfo = request.getResult();
                    // This listener fires when the flow ends, so the toast appears whether or not
                    // a review was actually left.
                    manager.launchReviewFlow(this, reviewInfo).addOnCompleteListener(flow -> {

                        Toast.makeText(this, R.string.review_complete, Toast.LENGTH_SHORT).show();

                    });
                }
            }).addOnFailureListener(e -> startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getPackageName()))));
            // REVIEW is cleared at once, before the asynchronous listeners above run, so the
            // prompt is not shown again whatever the outcome.
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(REVIEW, false);
            editor.apply();
        });
    }

    /**
     * The positive button hands off to ratingDialog. The neutral button and dismissal change
     * nothing, so REVIEW stays true and the prompt can appear again on a later onCreate.
     */
    private void showRateAppDialog() {

        new Handler(Looper.getMainLooper()).post(() -> {
            new MaterialAlertDialogBuilder(this, R.style.AppAlertTheme)
                    .setTitle(R.string.rate_app_title)
                    .setMessage(R.string.rate_app_message)
                    .setPositiveButton(R.string.rate_btn_pos, (dialog, which) -> ratingDialog())
                    .setNeutralButton(R.string.rate_btn_neg, (dialog, which) -> {
                    })
                    .setOnDismissListener(dialog -> {

                    })
                    .show();
        });
    }

    /**
     * Another rating prompt whose positive button opens a web store page built from the package
     * name and clears REVIEW itself.
     */
    private void showRateApp() {

        new Handler(Looper.getMainLooper()).post(() -> {
            String uri = "http://www.amazon.com/gp/mas/dl/android?p=" + getPackageName();
            new MaterialAlertDialogBuilder(this, R.style.AppAlertTheme)
                    .setTitle(R.string.rate_app_title)
                    .setMessage(R.string.rate_app_message)
                    .setPositiveButton(R.string.rate_btn_pos, (dialog, which) -> {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
                        final SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean(REVIEW, false);
                        editor.apply();
                    })
                    .setNeutralButton(R.string.rate_btn_neg, (dialog, which) -> {
                    })
                    .setOnDismissListener(dialog -> {

                    })
                    .show();
        });
    }

    private void navigationDrawer() {
        new Handler(Looper.getMainLooper()).post(() -> {
            // bringToFront raises the drawer in its parent's z-order so it draws and takes touches
            // above the main content.
            navigationView.bringToFront();
            navigationView.setNavigationItemSelectedListener(this);
            navigationView.setCheckedItem(R.id.home);

            // The menu icon toggles the drawer, opening it when hidden and closing it when
            // visible.
            icon_menu.setOnClickListener(view -> {
                if (drawerLayout.isDrawerVisible(GravityCompat.START))
                    drawerLayout.closeDrawer(GravityCompat.START);
                else drawerLayout.openDrawer(GravityCompat.START);
            });

            animateNavigationDrawer();
        });
    }

    private void animateNavigationDrawer() {
        new Handler(Looper.getMainLooper()).post(() -> {
            drawerLayout.setScrimColor(ContextCompat.getColor(this, R.color.primary_dark));
            drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                @Override
                public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                    super.onDrawerSlide(drawerView, slideOffset);

                    // A NaN offset would make the scale NaN, so the sheet is reset to its normal
                    // size instead.
                    if (Float.isNaN(slideOffset)) {
                        bottomsheet.setScaleX(1);
                        bottomsheet.setScaleY(1);

                    } else {

                        // With slideOffset 0.5: diffScaledOffset = 0.5 * 0.3 = 0.15 and the scale
                        // is 0.85. For a 300 px drawer and a 400 px sheet, xOffset = 150 and
                        // xOffsetDiff = 400 * 0.15 / 2 = 30, giving a translation of 120. Scaling
                        // about the centre moves the left edge in by half the lost width, and
                        // subtracting that keeps the sheet's edge at the drawer's edge.
                        final float diffScaledOffset = slideOffset * (1 - END_SCALE);
                        final float offsetScale = 1 - diffScaledOffset;
                        bottomsheet.setScaleX(offsetScale);
                        bottomsheet.setScaleY(offsetScale);

                        final float xOffset = drawerView.getWidth() * slideOffset;
                        final float xOffsetDiff = bottomsheet.getWidth() * diffScaledOffset / 2;
                        final float xTranslation = xOffset - xOffsetDiff;
                        bottomsheet.setTranslationX(xTranslation);
                    }
                }
            });
        });
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The activity launch is posted, and true is returned at once so the item shows as
        // selected. Home and any other id match no case and open nothing.
        new Handler(Looper.getMainLooper()).post(() -> {
            switch (item.getItemId()) {
                case R.id.account:
                    startActivity(new Intent(this, AccountActivity.class));
                    break;

                case R.id.help:
                    startActivity(new Intent(this, MessageActivity.class));
                    break;

                case R.id.faq:
                    startActivity(new Intent(this, FaqActivity.class));
                    break;

                case R.id.about:
                    startActivity(new Intent(this, AboutActivity.class));
                    break;
            }
        });
        return true;
    }

    /**
     * A "mark" value of "night" picks the dark backgrounds, and any other value, including none,
     * picks the light ones.
     */
    private void checkBack() {
        new Handler(Looper.getMainLooper()).post(() -> {
            pref = MyApplication.getContext().getSharedPreferences("key", MODE_PRIVATE);
            String back = pref.getString("mark", "");
            if (back.equals("night")) {
                bottomsheet.setBackgroundResource(R.drawable.back_main_dark);
                vpnBtn.setBackgroundResource(R.drawable.but_connect_dark);
            } else {
                bottomsheet.setBackgroundResource(R.drawable.back_main_light);
                vpnBtn.setBackgroundResource(R.drawable.but_connect_light);
            }
        });
    }

    private void initializeAll() {

        // The Server object comes from SharedPreference, while the shown flag and country come
        // from SavedServer, defaulting to R.drawable.logo and "Auto Select". connection must exist
        // before getInternetStatus is called, and the receiver registered here is removed in
        // onDestroy.
        new Handler(Looper.getMainLooper()).post(() -> {
            preference = new SharedPreference();
            server = preference.getServer();

            int flag = SavedServer.getInt("server_flag", R.drawable.logo);
            String country = SavedServer.getString("server_country", "Auto Select");

            updateCurrentServerIcon(flag);
            updateCurrentServer(country);

            //Initialize Internet Checker

            connection = new CheckInternetConnection();

            LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("connectionState"));
        });
    }

    /**
     * Yes stops the tunnel through stopVpn, and No only closes the dialog.
     */
    public void confirmDisconnect() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppAlertTheme);
        builder.setMessage(getString(R.string.connection_close_confirm));

        builder.setPositiveButton(getString(R.string.yes), (dialog, id) -> stopVpn());
        builder.setNegativeButton(getString(R.string.no), (dialog, id) -> {

        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * vpnStart is checked when the posted task runs rather than when it is posted, so a stopVpn
     * posted earlier, as in newServer, is seen here.
     */
    private void prepareVpn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!vpnStart) {
                if (getInternetStatus()) {

                    // Checking VPN permission
                    Intent intent = OpenVPNService.prepare(this);

                    if (intent != null) {
                        mLauncher.launch(intent);
                    } else startVpn();//have already permission

                    // Update connection status

                    status("connecting");

                } else {
                    // No internet connection available
                    showToast("you have no internet connection !!");
                }

            } else if (stopVpn()) {
                // VPN is stopped, show a Toast message.
                showToast("Disconnect Successfully");
            }
        });
    }

    /**
     * The button is reset and the flag cleared before the thread is stopped, so the UI reads as
     * disconnected even if stopping throws. It returns false only when an exception is caught.
     */
    public boolean stopVpn() {
        try {
            status("connect");

            vpnStart = false;

            OpenVPNThread.stop();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Depends on connection, which is created in initializeAll.
     */
    public boolean getInternetStatus() {
        return connection.netCheck(this);
    }

    /**
     * Applies the service's current state through setStatus, which ignores null.
     */
    public void isServiceRunning() {
        setStatus(OpenVPNService.getStatus());
    }

    /**
     * getAdapter runs first, then the text and vpnStart are updated. vpnStart becomes true whether
     * or not a tunnel actually starts, and later state broadcasts correct the UI.
     */
    private void startVpn() {

        new Handler(Looper.getMainLooper()).post(() -> {
            runOnUiThread(this::getAdapter);

            runOnUiThread(() -> {
                logTv.setText(R.string.connecting1);
                vpnStart = true;
            });
        });
    }

    private void getAdapter() {
        try {
            // "adapter" defaults to "auto", and any other value matches no case and starts
            // nothing.
            switch (adapter = pref.getString("adapter", "auto")) {
                case "api":
                    // "api" uses the Server set by initializeAll or newServer, and keeps the
                    // decoded config in str.
                    OpenVpnApi.startVpn(this, str = Decrypt(server.getOvpn()), server.getCountry(), server.getOvpnUserName(), server.getOvpnUserPassword());
                    break;

                case "auto":
                    // The callback runs on the UI thread once a config is fetched; a failed fetch
                    // cancels the task, so it does not run.
                    randomTask = new getRandom(config -> {
                        try {
                            // Auto mode always passes the fixed name "Auto Select" and the fixed
                            // credentials shown here.
                            OpenVpnApi.startVpn(this, Decrypt(config), "Auto Select", "vpn", "vpn");
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    });
                    // THREAD_POOL_EXECUTOR keeps the fetch from queuing behind other AsyncTasks on
                    // the default serial executor.
                    randomTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    break;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only Base64-decodes the text and builds a String with the platform default charset, so
     * "aGk=" becomes "hi". Malformed Base64 makes Base64.decode throw IllegalArgumentException.
     * The result is also kept in msg.
     */
    public String Decrypt(String data) {
        byte[] valueDecoded = Base64.decode(data, Base64.DEFAULT);
        return msg = new String(valueDecoded);
    }

    /**
     * Maps OpenVPN state names to the button look and status text; null and unknown names leave
     * the screen as it is.
     */
    public void setStatus(String connectionState) {
        if (connectionState != null)
            switch (connectionState) {
                case "DISCONNECTED":
                    status("connect");
                    vpnStart = false;
                    // Besides updating the screen, DISCONNECTED calls
                    // OpenVPNService.setDefaultStatus on the service.
                    OpenVPNService.setDefaultStatus();
                    logTv.setText(R.string.disconnected);
                    break;
                case "CONNECTED":
                    vpnStart = true;// it will use after restart this activity
                    status("connected");
                    logTv.setText(R.string.connected);
                    break;
                case "WAIT":
                    logTv.setText(R.string.waiting_for_configuration);
                    break;
                case "AUTH":
                    logTv.setText(R.string.server_authenticating);
                    break;
                case "RECONNECTING":
                    status("connecting");
                    logTv.setText(R.string.reconnecting);
                    break;
                case "NONETWORK":
                    logTv.setText(R.string.no_network_connection);
                    break;

                // EXITING is shown as a failed connect, and the button returns to its connect
                // drawable.
                case "EXITING":
                    status("failed");
                    logTv.setText(R.string.failed_connect);
                    break;
            }
    }

    /**
     * "mark" is read again on every call, so a theme change takes effect on the next status
     * update. "failed" changes only the button and keeps the text colour, and unknown names change
     * nothing.
     */
    public void status(String status) {
        pref = MyApplication.getContext().getSharedPreferences("key", MODE_PRIVATE);
        String back = pref.getString("mark", "");
        if (back.equals("night")) {
            switch (status) {
                case "connect":
                    vpnBtn.setBackgroundResource(R.drawable.but_connect_dark);
                    logTv.setTextColor(ContextCompat.getColor(this, R.color.font_color));
                    break;

                case "failed":
                    vpnBtn.setBackgroundResource(R.drawable.but_connect_dark);
                    break;

                case "connecting":
                    vpnBtn.setBackgroundResource(R.drawable.but_connecting_dark);
                    logTv.setTextColor(ContextCompat.getColor(this, R.color.font_color));
                    break;

                case "connected":
                    vpnBtn.setBackgroundResource(R.drawable.but_disconnect_dark);
                    logTv.setTextColor(ContextCompat.getColor(this, R.color.primary_dark));
                    break;

                default:
                    break;
            }
        } else {
            switch (status) {
                case "connect":
                    vpnBtn.setBackgroundResource(R.drawable.but_connect_light);
                    logTv.setTextColor(ContextCompat.getColor(this, R.color.font_color));
                    break;

                case "failed":
                    vpnBtn.setBackgroundResource(R.drawable.but_connect_light);
                    break;

                case "connecting":
                    vpnBtn.setBackgroundResource(R.drawable.but_connecting_light);
                    logTv.setTextColor(ContextCompat.getColor(this, R.color.font_color));
                    break;

                case "connected":
                    vpnBtn.setBackgroundResource(R.drawable.but_disconnect_light);
                    logTv.setTextColor(ContextCompat.getColor(this, R.color.primary_dark));
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * The values arrive already formatted, so they are shown as given.
     */
    public void updateConnectionStatus(String duration, String byteIn, String byteOut) {
        durationTv.setText(duration);
        byteInTv.setText(byteIn);
        byteOutTv.setText(byteOut);

    }


    // Receive broadcast message
    final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                setStatus(intent.getStringExtra("state"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                String duration = intent.getStringExtra("duration");
                String byteIn = intent.getStringExtra("byteIn");
                String byteOut = intent.getStringExtra("byteOut");

                // A broadcast without traffic extras, such as one carrying only a state, resets
                // the counters to these zero values.
                if (duration == null) duration = "00:00:00";
                if (byteIn == null) byteIn = "0 Mb";
                if (byteOut == null) byteOut = "0 Mb";
                updateConnectionStatus(duration, byteIn, byteOut);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void updateCurrentServerIcon(int serverIcon) {
        // The int is loaded by Glide as an image resource, and it is cached on disk for both
        // source and transformed images.
        new Handler(Looper.getMainLooper()).post(() -> GlideApp.with(MyApplication.getContext())
                .load(serverIcon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(selectedServerIcon));
    }

    public void updateCurrentServer(String serverName) {
        serverTxt.setText(serverName);
    }

    /**
     * Changing the server updates the shown flag and country, stops any running tunnel and
     * reconnects. Exceptions from the UI update are swallowed so the reconnect still happens.
     */
    @Override
    public void newServer(Server server) {

        new Handler(Looper.getMainLooper()).post(() -> {
            this.server = server;
            try {

                updateCurrentServerIcon(server.getFlagUrl());
                updateCurrentServer(server.getCountry());
            } catch (Exception ignored) {
            }

            // stopVpn clears vpnStart before the posted prepareVpn runs, so prepareVpn always
            // takes its connect path here.
            if (vpnStart) stopVpn();

            prepareVpn();
        });
    }

    /**
     * A five-step tour over the connect button, status text, server row, upgrade button and menu
     * icon. Each step is built inside the previous step's dismiss listener, so steps appear one
     * after another, and a tap anywhere advances. The last step writes "value" = "1" so the tour
     * does not run again, then opens the server picker.
     */
    private void showCase() {

        new Handler(Looper.getMainLooper()).post(() -> {
            new GuideView.Builder(this)
                    .setTitle(getString(R.string.connect_button))
                    .setContentText(getString(R.string.click_to_connect))
                    .setGravity(Gravity.center)
                    .setDismissType(DismissType.anywhere)
                    .setTargetView(vpnBtn)
                    .setContentTextSize(12)
                    .setTitleTextSize(14)
                    .setGuideListener(view -> new GuideView.Builder(this)
                            .setTitle(getString(R.string.vpn_status))
                            .setContentText(getString(R.string.vpn_status_show_here))
                            .setGravity(Gravity.center)
                            .setDismissType(DismissType.anywhere)
                            .setTargetView(logTv)
                            .setContentTextSize(12)
                            .setTitleTextSize(14)
                            .setGuideListener(v -> new GuideView.Builder(this)
                                    .setTitle(getString(R.string.server_connect))
                                    .setContentText(getString(R.string.showing_what_server_country))
                                    .setGravity(Gravity.center)
                                    .setDismissType(DismissType.anywhere)
                                    .setTargetView(holder_server)
                                    .setContentTextSize(12)
                                    .setTitleTextSize(14)
                                    .setGuideListener(v1 -> new GuideView.Builder(this)
                                            .setTitle(getString(R.string.get_exclusive_access))
                                            .setContentText(getString(R.string.subscrible_to_get_all))
                                            .setGravity(Gravity.center)
                                            .setDismissType(DismissType.anywhere)
                                            .setTargetView(getpro)
                                            .setContentTextSize(12)
                                            .setTitleTextSize(14)
                                            .setGuideListener(v2 -> new GuideView.Builder(this)
                                                    .setTitle(getString(R.string.go_to_menu))
                                                    .setContentText(getString(R.string.setting_vpn_here))
                                                    .setGravity(Gravity.center)
                                                    .setDismissType(DismissType.anywhere)
                                                    .setTargetView(icon_menu)
                                                    .setContentTextSize(12)
                                                    .setTitleTextSize(14)
                                                    .setGuideListener(v3 -> {
                                                        pref.edit().putString("value", "1").apply();
                                                        Intent intent = new Intent(this, ServerActivity.class);
                                                        startActivity(intent);
                                                    }).build().show()).build().show()).build().show()).build().show()).build().show();
        });

    }

    @Override
    public void onStop() {

        // Saves the current server whenever one is set, using the preference created in
        // initializeAll.
        if (server != null) preference.saveServer(server);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in initializeAll, so no broadcasts reach this activity once
        // it is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, otherwise it sends the whole task to the background
        // instead of finishing the activity, which keeps this screen and its receiver alive.
        if (drawerLayout.isDrawerVisible(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START);
        else moveTaskToBack(true);
    }
}
