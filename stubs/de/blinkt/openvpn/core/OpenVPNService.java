// Stand-in for the OpenVPN engine library's service (ics-openvpn), written for this project: never started, no tunnel.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The VPN service. Only its static status is used: {@code prepare(Context)} is VpnService's own.
 * Each state change is sent as a local broadcast with action {@code connectionState} and the
 * String extras {@code state}, {@code duration}, {@code byteIn} and {@code byteOut}.
 */
public class OpenVPNService extends VpnService {

    private static final String DISCONNECTED = "DISCONNECTED";

    private static String status = DISCONNECTED;
    /**
     * Application context of the last start, used to send the reports of a later stop.
     */
    private static Context appContext;

    /**
     * The last reported state; DISCONNECTED before any start.
     */
    public static String getStatus() {
        return status;
    }

    /**
     * Resets the state to DISCONNECTED.
     */
    public static void setDefaultStatus() {
        status = DISCONNECTED;
    }

    /**
     * Stores the state and broadcasts it (used by the stand-in's OpenVpnApi and OpenVPNThread). No
     * traffic passes, so duration and bytes are zero. A null context sends the report through the
     * context of the last start, if any.
     */
    public static void report(Context context, String state) {
        if (context != null) appContext = context.getApplicationContext();
        status = state;
        if (appContext == null) return;
        Intent intent = new Intent("connectionState");
        intent.putExtra("state", state);
        intent.putExtra("duration", "00:00:00");
        intent.putExtra("byteIn", "0 B");
        intent.putExtra("byteOut", "0 B");
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
    }
}
