// Stand-in for the project's web servers (update config, file lists and their files, the app
// package, remote file lists, server and report lists, connect endpoint, presets, changelog,
// config files): serves the real files of one folder over HTTP on this machine's loopback.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class WebServer {
    private final HttpServer http;
    private final File root;

    /** Serves {@code root}'s files under their relative paths; port 0 takes a free port. */
    public WebServer(File root, int port) throws IOException {
        this.root = root.getCanonicalFile();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/" + path;
    }

    private void serve(HttpExchange exchange) throws IOException {
        File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
        boolean found = file.isFile() && file.toPath().startsWith(root.toPath());
        byte[] body = found ? Files.readAllBytes(file.toPath()) : "not found".getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(found ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public void stop() {
        http.stop(0);
    }
}
