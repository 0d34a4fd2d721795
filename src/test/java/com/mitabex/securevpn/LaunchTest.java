package com.mitabex.securevpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.mitabex.securevpn.view.ConfigActivity;
import com.mitabex.securevpn.view.SplashActivity;

import org.junit.Test;

/**
 * Starts the app as Android does: the launcher intent of the package, resolved from the manifest.
 * Run alone (see README), it prints the screen the first launch lands on and its texts.
 */
public class LaunchTest extends AppTest {

    @Test
    public void firstLaunchShowsVersionAndOpensSetup() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = start(launch);
        assertTrue(splash instanceof SplashActivity);
        print(splash);
        Activity landed = next(splash);
        print(landed);
        assertEquals(ConfigActivity.class, landed.getClass());
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        System.out.print(texts(activity.findViewById(android.R.id.content)));
    }
}
