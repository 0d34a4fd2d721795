/*
 * Callback through which a chosen Server is handed to whoever implements newServer.
 */
package com.mitabex.securevpn.interfaces;

import com.mitabex.securevpn.model.Server;

public interface ChangeServer {
    void newServer(Server server);
}
