/*
 * Exercises MainActivity's VPN button, status display, drawer, rate prompt and first-run guide.
 * Each test sets its behaviour in the "key" preferences ("adapter", "mark", "value") before main
 * starts a new activity. Connecting always goes tap, idle, then allow or grant: allow answers the
 * VPN permission request, and grant also waits for the connected text. config fetches a server
 * config synchronously, and art and pixel tell which drawable a view shows.
 */
package com.mitabex.securevpn.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import com.mitabex.securevpn.AppTest;
import com.mitabex.securevpn.R;
import com.mitabex.securevpn.getConfig;
import com.mitabex.securevpn.model.Server;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;

/** MainActivity: connecting (jobs 4, 16), status art, drawer and night look (6), rate prompt (14), guide (15). */
public class MainActivityTest extends AppTest {

    /** Auto: a random free server's config connects; confirm stops it; no network gives a toast. */
    @Test
    public void connectsAutoThenDisconnectsOnConfirm() {
        // "auto" makes a tap pick a random free server instead of one saved in
        // SecureVPNPreference.
        key().putString("adapter", "auto").commit();
        MainActivity a = main();
        a.vpnBtn.performClick();
        idle();
        allow(a);
        // Runs one main-thread task only. If the config had been fetched on that thread, msg would
        // already be set, so null shows the fetch ran elsewhere.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertNull("the connect waited for the config on the main thread", a.msg);
        await(() -> a.logTv.getText().toString().equals(a.getString(R.string.connected)));
        // (?s) lets the dots cross newlines. The listed last octets are the free servers'
        // addresses, so picking any other server fails the match.
        assertTrue(a.msg.matches("(?s).*\nremote 203\\.0\\.113\\.(11|12|21|31|41|51) .*"));
        assertEquals(R.drawable.but_disconnect_light, art(a.vpnBtn));
        // Just after connecting, the duration and both byte counters are still zero.
        assertEquals("00:00:00 0 B 0 B", a.durationTv.getText() + " " + a.byteInTv.getText() + " " + a.byteOutTv.getText());
        // A tap while connected asks for confirmation rather than stopping at once.
        a.vpnBtn.performClick();
        idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(a.getString(R.string.disconnected), a.logTv.getText().toString());
        assertEquals(R.drawable.but_connect_light, art(a.vpnBtn));
        // Replaces the active network with a disconnected Wi-Fi record, so the next tap finds no
        // connection.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        a.vpnBtn.performClick();
        idle();
        assertEquals("you have no internet connection !!", ShadowToast.getTextOfLatestToast());
        assertEquals(a.getString(R.string.disconnected), a.logTv.getText().toString());
    }

    /** Auto with the API down: no config is fetched, nothing throws, and the button stays connecting. */
    @Test
    public void autoWithoutConfigDoesNotCrash() throws Exception {
        key().putString("adapter", "auto").commit();
        MainActivity a = main();
        // The API is stopped before the tap so the random server's config can't be fetched. The
        // finally block restarts it even if the wait times out, so later tests still have it.
        stopApi();
        try {
            a.vpnBtn.performClick();
            idle();
            allow(a);
            // Waits for randomTask itself to finish, because with no config no status change
            // follows to wait on.
            await(() -> a.randomTask != null && a.randomTask.getStatus() == AsyncTask.Status.FINISHED);
        } finally {
            startApi();
        }
        assertEquals(a.getString(R.string.connecting1), a.logTv.getText().toString());
        assertEquals(R.drawable.but_connecting_light, art(a.vpnBtn));
    }

    /** Api: the server saved under IpView's keys is shown and connected to. */
    @Test
    public void connectsToChosenServer() {
        // Writes the keys a chosen server row saves. The config comes from config("3"), whose
        // remote address is checked below.
        app().getSharedPreferences("SecureVPNPreference", Context.MODE_PRIVATE).edit()
                .putString("server_country", "Germany").putInt("server_flag", R.drawable.de_flag)
                .putString("server_ovpn", config("3")).putString("server_ovpn_user", "vpn")
                .putString("server_ovpn_password", "vpn").commit();
        // "api" makes MainActivity use the saved server instead of a random one.
        key().putString("adapter", "api").commit();
        MainActivity a = main();
        assertEquals("Germany", a.serverTxt.getText().toString());
        connect(a);
        assertTrue(a.msg.contains("\nremote 203.0.113.21 "));
    }

    /** Job 16: newServer shows the server, stops the running tunnel and connects to the new one. */
    @Test
    public void newServerStopsAndConnectsToIt() {
        MainActivity a = main();
        connect(a);
        // The adapter is switched only after the first connect, so that newServer reconnects to
        // the server it is given.
        key().putString("adapter", "api").commit();
        a.newServer(new Server("Germany", R.drawable.de_flag, config("9"), "vpn", "vpn"));
        idle();
        assertEquals("Germany", a.serverTxt.getText().toString());
        // The icon holds a loaded bitmap, not a resource id, so the flag is matched by one pixel's
        // colour; await gives the load time to finish.
        int flag = pixel(a.getDrawable(R.drawable.de_flag));
        await(() -> pixel(a.selectedServerIcon.getDrawable()) == flag);
        // The running tunnel is stopped first, so the status reads disconnected until the new
        // permission request is answered.
        assertEquals(a.getString(R.string.disconnected), a.logTv.getText().toString());
        grant(a);
        assertTrue(a.msg.contains("\nremote 203.0.113.22 "));
    }

    /** setStatus: each state's text and button art, light and night. */
    @Test
    public void statusSetsTextAndArtByNightSetting() {
        MainActivity a = main();
        // The three arrays run in parallel: states[i] must show texts[i] and the drawable
        // but_<arts[i]>_<look>. For example, RECONNECTING in the dark pass expects
        // but_connecting_dark.
        String[] states = {"CONNECTED", "WAIT", "AUTH", "RECONNECTING", "NONETWORK", "EXITING", "CONNECTED", "DISCONNECTED"};
        int[] texts = {R.string.connected, R.string.waiting_for_configuration, R.string.server_authenticating,
                R.string.reconnecting, R.string.no_network_connection, R.string.failed_connect, R.string.connected, R.string.disconnected};
        String[] arts = {"disconnect", "disconnect", "disconnect", "connecting", "connecting", "connect", "disconnect", "connect"};
        for (String look : new String[] {"light", "dark"}) {
            // The drawable suffix is "dark", but the stored mark is "night"; "day" is stored for
            // the light pass.
            key().putString("mark", look.equals("dark") ? "night" : "day").commit();
            for (int i = 0; i < states.length; i++) {
                a.setStatus(states[i]);
                assertEquals(a.getString(texts[i]), a.logTv.getText().toString());
                // Looks the expected drawable up by name, and puts the state and look in the
                // failure message.
                assertEquals(states[i] + " " + look, a.getResources().getIdentifier("but_" + arts[i] + "_" + look,
                        "drawable", a.getPackageName()), art(a.vpnBtn));
            }
        }
    }

    /** Job 6: the menu icon toggles the drawer, its items open their screens; night and light backgrounds. */
    @Test
    public void drawerOpensScreensAndBackgroundFollowsNight() {
        // This first MainActivity starts before "mark" is set, so it shows the light background.
        assertEquals(R.drawable.back_main_light, art(main().bottomsheet));
        key().putString("mark", "night").commit();
        MainActivity a = main();
        assertEquals(R.drawable.back_main_dark, art(a.bottomsheet));
        assertEquals(R.drawable.but_connect_dark, art(a.vpnBtn));
        a.icon_menu.performClick();
        // The drawer animates, so settle advances time and draws the window before the drawer's
        // state is read.
        settle(a);
        assertTrue(a.drawerLayout.isDrawerOpen(GravityCompat.START));
        a.icon_menu.performClick();
        settle(a);
        // Uses isDrawerVisible, so a drawer still partly on screen also fails.
        assertFalse(a.drawerLayout.isDrawerVisible(GravityCompat.START));
        int[] items = {R.id.account, R.id.help, R.id.faq, R.id.about};
        Class<?>[] screens = {AccountActivity.class, MessageActivity.class, FaqActivity.class, AboutActivity.class};
        for (int i = 0; i < items.length; i++) {
            // Calls the selection listener directly; each item must start its own screen.
            a.onNavigationItemSelected(a.navigationView.getMenu().findItem(items[i]));
            idle();
            assertEquals(screens[i], next(a).getClass());
        }
    }

    /** Job 14: no prompt within a day of install; later Not now closes it, Rate opens the store page once. */
    @Test
    public void ratePromptADayAfterInstall() {
        // Edits the package info the shadow package manager hands out, so the activity sees this
        // install time.
        PackageInfo info = shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName());
        // 23 hours is inside a day, so no prompt shows. Moving it back 2 more hours makes 25
        // hours, which is past a day.
        info.firstInstallTime = System.currentTimeMillis() - 23 * 3600_000L;
        main();
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        info.firstInstallTime -= 2 * 3600_000L;
        main();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(prompt.getWindow().getDecorView()).startsWith(app().getString(R.string.rate_app_title) + "\n"));
        // Neutral is Not now: it closes the dialog, and the next start prompts again.
        prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(prompt.isShowing());
        MainActivity a = main();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The store intent may be started after the click returns, so the test waits for it.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("market://details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());
        // Rate stores review=false. The start after it shows no new dialog, so the count stays at
        // the two prompts shown before.
        assertFalse(app().getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean("review", true));
        main();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    /** Job 15: with value "0" five guide steps follow one another, then the server list opens; no guide after. */
    @Test
    public void firstRunGuideThenServerList() {
        key().putString("value", "0").commit();
        MainActivity a = main();
        ViewGroup content = a.findViewById(android.R.id.content);
        for (int title : new int[] {R.string.connect_button, R.string.vpn_status, R.string.server_connect,
                R.string.get_exclusive_access, R.string.go_to_menu}) {
            // Each guide step is the last child of the content view; clicking it dismisses that
            // step and shows the next.
            View guide = content.getChildAt(content.getChildCount() - 1);
            assertTrue(guide instanceof GuideView);
            assertTrue(texts(guide).startsWith(a.getString(title) + "\n"));
            guide.performClick();
            idle();
        }
        // After the five steps only the layout remains, and the server list has been opened.
        assertEquals(1, content.getChildCount());
        assertEquals(ServerActivity.class, next(a).getClass());
        ViewGroup later = main().findViewById(android.R.id.content);
        assertEquals(1, later.getChildCount());
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences.Editor key() {
        return app().getSharedPreferences("key", Context.MODE_PRIVATE).edit();
    }

    private static MainActivity main() {
        return start(new Intent(app(), MainActivity.class));
    }

    private static String config(String id) {
        try {
            // Runs getConfig on the thread pool and blocks on get() for its result, ignoring the
            // callback. Any failure is rethrown as AssertionError, so the test stops here.
            return new getConfig(id, config -> { }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the button and grants the VPN permission. */
    private static void connect(MainActivity a) {
        a.vpnBtn.performClick();
        idle();
        grant(a);
    }

    /** Answers the VPN permission request with OK and waits for the connected status. */
    private static void grant(MainActivity a) {
        allow(a);
        await(() -> a.logTv.getText().toString().equals(a.getString(R.string.connected)));
    }

    /** Answers the VPN permission request with OK. */
    private static void allow(MainActivity a) {
        // The connect tap starts the permission activity for a result; this replays that request
        // as approved. It takes the intent off the queue, so each call needs a new request.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
    }

    private static int art(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static int pixel(Drawable drawable) {
        // A null drawable gives 0; otherwise the colour at pixel (1,1) stands for the image.
        return drawable == null ? 0 : ((BitmapDrawable) drawable).getBitmap().getPixel(1, 1);
    }

    /** Runs the drawer's slide: frames pass and the window is drawn. */
    private static void settle(Activity a) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Twenty 50 ms steps give the drawer a second to finish its slide, drawing into a 1x1
        // canvas after each step.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            a.getWindow().getDecorView().draw(canvas);
        }
    }
}
