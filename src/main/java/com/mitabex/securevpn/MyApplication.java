package com.mitabex.securevpn;

import android.app.Application;
import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's Application. It keeps the application context for code that has no context of its
 * own, and sets the remote-config defaults before any activity is built.
 */
public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();

        // "version" is this build's VersionName, so without a newer remote value no update is asked.
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("version", "1.3");
        defaults.put("enable_open_ads", false);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults);
    }

    /**
     * Returns the application context; null before onCreate has run.
     */
    public static Context getContext() {
        return context;
    }
}
