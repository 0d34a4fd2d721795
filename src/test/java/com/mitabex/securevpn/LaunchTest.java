package com.mitabex.securevpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mitabex.securevpn.manager.SQLiteManager;
import com.mitabex.securevpn.view.ConfigActivity;
import com.mitabex.securevpn.view.MainActivity;
import com.mitabex.securevpn.view.SplashActivity;

import org.junit.Test;

import java.util.Collections;

/**
 * Starts the app as Android does: the launcher intent of the package, resolved from the manifest.
 * Run alone (see README), it prints the screen the first launch lands on and its texts.
 */
public class LaunchTest extends AppTest {

    @Test
    public void firstLaunchShowsVersionAndOpensSetup() {
        Activity splash = start(launchIntent());
        assertTrue(splash instanceof SplashActivity);
        assertTrue(print(splash).contains("Version 1.3\n"));
        Activity landed = next(splash);
        print(landed);
        assertEquals(ConfigActivity.class, landed.getClass());
    }

    /** A later run refreshes the server cache (stamping "cache") and opens MainActivity. */
    @Test
    public void laterLaunchRefreshesCacheAndOpensMain() {
        SharedPreferences my = pref("MyPref");
        my.edit().putBoolean("first_time", false).commit();
        Activity splash = start(launchIntent());
        await(() -> my.contains("cache"));
        assertTrue(!new SQLiteManager(splash).getData(0).isEmpty());
        assertEquals(MainActivity.class, next(splash).getClass());
    }

    /** A lower remote version (1.2) passes to first-run setup: points and expiry reset, guide marked. */
    @Test
    public void lowerRemoteVersionResetsAndOpensSetup() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("version", "1.2"));
        pref("MyPref").edit().putInt("point", 500).putLong("exp", 99L).commit();
        Activity splash = start(launchIntent());
        assertEquals(ConfigActivity.class, next(splash).getClass());
        assertEquals(0, pref("MyPref").getInt("point", -1));
        assertEquals(0L, pref("MyPref").getLong("exp", -1));
        assertEquals("0", pref("key").getString("value", null));
    }

    private static SharedPreferences pref(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static Intent launchIntent() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /** Prints the activity's name and texts, and returns the texts. */
    private static String print(Activity activity) {
        String shown = texts(activity.findViewById(android.R.id.content));
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        System.out.print(shown);
        return shown;
    }
}
