// Stand-in for the servers the app fetches its documents from (guides, news, app version and
// changelog, translations, ads config) and posts its feedback poll to: one small HTTP server on
// 127.0.0.1. A GET is answered with the file of the same path under stubs/server/files, as UTF-16
// text with a byte-order mark, the charset the app's readers decode; a file whose name ends in
// .data is sent deflated, as the loaders inflate those. A missing file is answered 404. A POST is
// answered 200. Every request is kept in requests, where a test can see it.
// From a test: LocalServer.start(8080) ... LocalServer.stop(); from the command line, after
// mvn compile: java -cp target/classes server.LocalServer [port] [folder]
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

public class LocalServer {
    /** The folder the documents are served from, relative to the project's root. */
    public static File root = new File("stubs/server/files");
    public static final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    private static HttpServer server;

    /** One request the server was sent. */
    public static class Request {
        public final String method;
        public final String path;
        public final String body;

        public Request(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }
    }

    public static synchronized void start(int port) throws IOException {
        // A second start while running is ignored, even with another port.
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    answer(exchange);
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        requests.add(new Request(method, path, body));

        if ("POST".equals(method)) {
            // A POST is only recorded in requests; any body gets 200 with no response body.
            exchange.sendResponseHeaders(200, -1);
            return;
        }
        File file = new File(root, path);
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        // Files are read as UTF-8 and re-encoded, so they must be UTF-8 on disk.
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // An empty file is sent with no body at all, so not even a byte-order mark.
        byte[] bytes = text.isEmpty() ? new byte[0] : text.getBytes(StandardCharsets.UTF_16);
        if (path.endsWith(".data")) {
            ByteArrayOutputStream deflated = new ByteArrayOutputStream();
            DeflaterOutputStream out = new DeflaterOutputStream(deflated);
            out.write(bytes);
            out.close();
            bytes = deflated.toByteArray();
        }
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-16");
        // A length of -1 tells HttpServer there is no body; 0 would mean a chunked body.
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        if (args.length > 1) {
            root = new File(args[1]);
        }
        start(port);
        System.out.println("Serving " + root.getAbsolutePath() + " on http://127.0.0.1:" + port + "/");
    }
}
