package com.mitabex.securevpn;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the night switch's state in its own preferences file.
 */
public class SaveSharedPreference {
    private static final String PREF_FILE = "night_mode";
    private static final String NIGHT_STATE = "night_state";

    private final SharedPreferences prefs;

    public SaveSharedPreference(Context context) {
        prefs = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Returns true when night mode is on; false when never set.
     */
    public boolean getState() {
        return prefs.getBoolean(NIGHT_STATE, false);
    }

    public void setState(boolean state) {
        prefs.edit().putBoolean(NIGHT_STATE, state).apply();
    }
}
