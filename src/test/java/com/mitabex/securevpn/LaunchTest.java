package com.mitabex.securevpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import com.mitabex.securevpn.view.UpdateActivity;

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
        print(splash);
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

    /** Remote version 1.2 and 1.3 pass to first-run setup (points reset, guide marked), 1.4 asks for an update. */
    @Test
    public void remoteVersionAboveAppsOpensUpdate() {
        for (String version : new String[]{"1.2", "1.3", "1.4"}) {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("version", version));
            pref("MyPref").edit().clear().putInt("point", 500).putLong("exp", 99L).commit();
            pref("key").edit().clear().commit();
            Activity splash = start(launchIntent());
            boolean update = version.equals("1.4");
            assertEquals((update ? UpdateActivity.class : ConfigActivity.class).getName(),
                    shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertEquals(update ? 500 : 0, pref("MyPref").getInt("point", -1));
            assertEquals(update ? 99L : 0L, pref("MyPref").getLong("exp", -1));
            assertEquals(update ? null : "0", pref("key").getString("value", null));
        }
    }

    private static SharedPreferences pref(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static Intent launchIntent() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        System.out.print(texts(activity.findViewById(android.R.id.content)));
    }
}
