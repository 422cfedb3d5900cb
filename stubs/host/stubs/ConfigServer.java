/*
 * Stand-in for the app's config server, which can't be had here: a small HTTP server on loopback
 * (the JDK's own). A POST answers the config request: its form field packagename picks the entry
 * file <packagename>.json of the data folder, sent as {"success":1,"data":[entry]} with each
 * {host} in it replaced by the address the request was sent to, or {"success":0} when the folder
 * has no such file. A GET serves the folder's other files, such as an entry's images. By itself:
 *   java stubs/host/stubs/ConfigServer.java PORT FOLDER
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ConfigServer {

    private final HttpServer server;
    private final Path folder;

    /**
     * Starts serving the folder on the loopback port; 0 takes a free one.
     */
    public ConfigServer(int port, Path folder) throws IOException {
        this.folder = folder.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try (exchange) {
                if ("POST".equals(exchange.getRequestMethod())) {
                    answerConfig(exchange);
                } else {
                    serveFile(exchange, exchange.getRequestURI().getPath().substring(1));
                }
            }
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answerConfig(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String packageName = null;
        for (String field : body.split("&")) {
            String[] pair = field.split("=", 2);
            if (pair.length == 2 && URLDecoder.decode(pair[0], StandardCharsets.UTF_8).equals("packagename")) {
                packageName = URLDecoder.decode(pair[1], StandardCharsets.UTF_8);
            }
        }
        Path entry = packageName == null ? null : inFolder(packageName + ".json");
        String answer = "{\"success\":0}";
        if (entry != null) {
            String host = exchange.getRequestHeaders().getFirst("Host");
            answer = "{\"success\":1,\"data\":[" + Files.readString(entry).replace("{host}", host) + "]}";
        }
        send(exchange, 200, "application/json", answer.getBytes(StandardCharsets.UTF_8));
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        Path file = inFolder(name);
        if (file == null) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, Files.probeContentType(file), Files.readAllBytes(file));
        }
    }

    // The folder's file of that name, or null when there is none.
    private Path inFolder(String name) {
        Path file = folder.resolve(name).normalize();
        return file.startsWith(folder) && Files.isRegularFile(file) ? file : null;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        ConfigServer server = new ConfigServer(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Config server on http://127.0.0.1:" + server.getPort()
                + "/adservice/appguide/config.php serving " + server.folder);
    }
}
