// Stand-in for the OpenVPN engine library (ics-openvpn), written for this project: no tunnel is built.
package de.blinkt.openvpn;

import android.content.Context;
import android.os.RemoteException;

import de.blinkt.openvpn.core.OpenVPNService;

/**
 * Entry point that starts a tunnel from an OpenVPN profile. This stand-in only reads the profile:
 * one with a {@code remote <host>} line reports CONNECTED, any other reports EXITING (failed).
 */
public class OpenVpnApi {

    /**
     * Reports the outcome of the profile as a {@code connectionState} broadcast. The country, user
     * and password are accepted and not used.
     */
    public static void startVpn(Context context, String config, String country, String user, String password) throws RemoteException {
        if (hasRemote(config)) {
            OpenVPNService.report(context, "CONNECTED");
        } else {
            OpenVPNService.report(context, "EXITING");
        }
    }

    /**
     * True when a line of the profile reads {@code remote <host> ...}.
     */
    private static boolean hasRemote(String config) {
        if (config == null) return false;
        for (String line : config.split("\\r?\\n")) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length >= 2 && parts[0].equals("remote")) {
                return true;
            }
        }
        return false;
    }
}
