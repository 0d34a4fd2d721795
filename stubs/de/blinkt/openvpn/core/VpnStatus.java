// Stand-in for the OpenVPN engine library's status log (ics-openvpn), written for this project: keeps no log.
package de.blinkt.openvpn.core;

import java.io.File;

/**
 * Status log of the engine. This stand-in keeps no log.
 */
public class VpnStatus {

    /**
     * Would restore the log kept in the cache directory; does nothing here.
     */
    public static void initLogCache(File cacheDir) {
    }
}
