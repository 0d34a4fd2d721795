package com.mitabex.securevpn;

import android.content.Context;
import android.content.SharedPreferences;

import com.mitabex.securevpn.model.Server;

/**
 * Reads the app's settings through the application context: ints from the "MyPref" file (such as
 * "point") and the chosen server from the "SecureVPNPreference" file, under the keys IpView writes.
 */
public class SharedPreference {
    private static final String PREF_FILE = "MyPref";
    private static final String APP_PREFS_NAME = "SecureVPNPreference";

    private static final String SERVER_COUNTRY = "server_country";
    private static final String SERVER_FLAG = "server_flag";
    private static final String SERVER_OVPN = "server_ovpn";
    private static final String SERVER_OVPN_USER = "server_ovpn_user";
    private static final String SERVER_OVPN_PASSWORD = "server_ovpn_password";

    private final SharedPreferences prefs;
    private final SharedPreferences serverPrefs;

    public SharedPreference() {
        Context context = MyApplication.getContext();
        prefs = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        serverPrefs = context.getSharedPreferences(APP_PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns the int stored under key in "MyPref", or 0 when unset.
     */
    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    /**
     * Returns the chosen server. Unset values fall back to MainActivity's "Auto Select" and logo,
     * and to empty strings.
     */
    public Server getServer() {
        return new Server(
                serverPrefs.getString(SERVER_COUNTRY, "Auto Select"),
                serverPrefs.getInt(SERVER_FLAG, R.drawable.logo),
                serverPrefs.getString(SERVER_OVPN, ""),
                serverPrefs.getString(SERVER_OVPN_USER, ""),
                serverPrefs.getString(SERVER_OVPN_PASSWORD, ""));
    }

    /**
     * Stores the server under the same keys getServer reads.
     */
    public void saveServer(Server server) {
        serverPrefs.edit()
                .putString(SERVER_COUNTRY, server.getCountry())
                .putInt(SERVER_FLAG, server.getFlagUrl())
                .putString(SERVER_OVPN, server.getOvpn())
                .putString(SERVER_OVPN_USER, server.getOvpnUserName())
                .putString(SERVER_OVPN_PASSWORD, server.getOvpnUserPassword())
                .apply();
    }
}
