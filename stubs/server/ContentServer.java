/*
 * Stand-in for the app's content and config server (the remote side of
 * com.calvofen.config.RequestClient): a plain HTTP file server on 127.0.0.1 that answers GET
 * requests with the files of one folder (by default stubs/server/files): config.json, the lists
 * catList.json, banner.json, themesList.json and more.json, and the covers, banners and picture
 * zips under them. Run: java server.ContentServer [folder] [port] (port 8089 by default, the
 * address in the app's setting R.string.content_server_url).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class ContentServer {

    private ContentServer() {
    }

    public static void main(String[] args) throws IOException {
        Path root = Paths.get(args.length > 0 ? args[0] : "stubs/server/files");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8089;
        start(root, port);
        System.out.println("content server on http://127.0.0.1:" + port + "/ serving " + root.toAbsolutePath());
    }

    /** Starts serving root on 127.0.0.1:port (0 picks a free port); stop it with stop(0). */
    public static HttpServer start(Path root, int port) throws IOException {
        Path base = root.toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> serve(base, exchange));
        server.start();
        return server;
    }

    private static void serve(Path base, HttpExchange exchange) throws IOException {
        try {
            Path file = base.resolve(URI.create(exchange.getRequestURI().getRawPath()).getPath().substring(1)).normalize();
            if (!"GET".equals(exchange.getRequestMethod()) || !file.startsWith(base) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", contentType(file.getFileName().toString()));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".json")) {
            return "application/json; charset=utf-8";
        } else if (name.endsWith(".jpg")) {
            return "image/jpeg";
        } else if (name.endsWith(".png")) {
            return "image/png";
        }
        return "application/octet-stream";
    }
}
