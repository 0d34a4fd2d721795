// Stand-in for the OpenVPN engine library's tunnel thread (ics-openvpn), written for this project: no tunnel.
package de.blinkt.openvpn.core;

/**
 * The thread that runs the tunnel. Here it only reports the stop.
 */
public class OpenVPNThread {

    /**
     * Stops the tunnel: reports DISCONNECTED.
     */
    public static void stop() {
        OpenVPNService.report(null, "DISCONNECTED");
    }
}
