package configserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the app's remote config server, which can't be had here: a static-file HTTP server
 * on 127.0.0.1 serving one folder, by default the sample in stubs/server/www (config.json and the
 * placeholder images its URLs point at). Run alone:
 * {@code java stubs/server/configserver/ConfigServer.java [folder] [port]}
 */
public final class ConfigServer {

    private final HttpServer server;

    public ConfigServer(Path folder, int port) throws IOException {
        Path root = folder.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            byte[] body = "Not Found".getBytes(StandardCharsets.UTF_8);
            int status = 404;
            if (file.startsWith(root) && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
                status = 200;
                exchange.getResponseHeaders().set("Content-Type", file.toString().endsWith(".json")
                        ? "application/json; charset=utf-8" : "image/png");
            }
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Path folder = Paths.get(args.length > 0 ? args[0] : "stubs/server/www");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        new ConfigServer(folder, port);
        System.out.println("Serving " + folder.toAbsolutePath() + " on http://127.0.0.1:" + port + "/");
    }
}
