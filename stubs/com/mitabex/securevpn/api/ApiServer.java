// Stand-in for the app's server-list API, written for this project: a small HTTP server on 127.0.0.1 serving data files from stubs/data.
package com.mitabex.securevpn.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;

/**
 * Serves, from files under {@code stubs/data} (relative to the working directory):
 * <ul>
 * <li>{@code GET /servers}: the content of {@code servers.json}, a JSON array of servers;</li>
 * <li>{@code GET /config/{id}}: base64 of {@code configs/{id}.ovpn}, that server's OpenVPN
 * profile;</li>
 * </ul>
 * and 404 for anything else.
 */
public class ApiServer {

    private static final Path DATA = Paths.get("stubs", "data");

    private final HttpServer server;

    private ApiServer(HttpServer server) {
        this.server = server;
    }

    /**
     * Starts the server on 127.0.0.1 at the given port (8085 normally).
     */
    public static ApiServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ApiServer::handle);
        server.start();
        return new ApiServer(server);
    }

    /**
     * Stops the server at once.
     */
    public void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!exchange.getRequestMethod().equals("GET")) {
                send(exchange, 404, "text/plain", "Not found");
            } else if (path.equals("/servers")) {
                String json = new String(Files.readAllBytes(DATA.resolve("servers.json")), StandardCharsets.UTF_8);
                send(exchange, 200, "application/json; charset=utf-8", json);
            } else if (path.matches("/config/[A-Za-z0-9_-]+") && Files.isRegularFile(config(path))) {
                byte[] profile = Files.readAllBytes(config(path));
                send(exchange, 200, "text/plain; charset=utf-8", Base64.getEncoder().encodeToString(profile));
            } else {
                send(exchange, 404, "text/plain", "Not found");
            }
        } finally {
            exchange.close();
        }
    }

    private static Path config(String path) {
        return DATA.resolve("configs").resolve(path.substring("/config/".length()) + ".ovpn");
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Runs the server until the process is killed. The port is the first argument, 8085 if none.
     */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        try {
            start(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.out.println("API server on http://127.0.0.1:" + port);
    }
}
