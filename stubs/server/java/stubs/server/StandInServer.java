// Stand-in for the app's back end (the app-data service, the in-download status address and a file
// host): a small HTTP server on 127.0.0.1 that answers from a JSON data file and a folder of files.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves three kinds of request: GET get_app_data by package name, GET /files/NAME from filesDir,
 * and any POST, answered as the status address.
 */
public class StandInServer {
    public HttpServer server;
    public ExecutorService executor;
    // the data file: one app-data record per package name
    public JSONObject data;
    public File filesDir;

    /**
     * A port of 0 binds a free port; port() and baseUrl() then report the one chosen. The whole
     * data file is read as UTF-8 before the server starts.
     */
    public static StandInServer start(int port, File dataFile, File filesDir) throws IOException {
        final StandInServer s = new StandInServer();
        try {
            s.data = new JSONObject(new String(readAll(new FileInputStream(dataFile)), "UTF-8"));
        } catch (JSONException e) {
            throw new IOException("data file is not a JSON object: " + dataFile, e);
        }
        s.filesDir = filesDir;
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    // Closing in finally ends the exchange even when answer throws.
                    s.answer(exchange);
                } finally {
                    exchange.close();
                }
            }
        });
        // Each exchange runs on a pooled thread, so a long file transfer does not hold up other
        // requests.
        s.executor = Executors.newCachedThreadPool();
        s.server.setExecutor(s.executor);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        // A delay of 0 means the server does not wait for exchanges in progress; shutdownNow then
        // interrupts their threads.
        server.stop(0);
        executor.shutdownNow();
    }

    public void answer(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        if (method.equals("GET") && path.equals("/authentication/client/api/get_app_data")) {
            String packageName = parseForm(exchange.getRequestURI().getRawQuery()).get("package_name");
            if (packageName != null && data.has(packageName)) {
                sendJson(exchange, 200, data.optJSONObject(packageName).toString());
            } else {
                sendJson(exchange, 404, "{\"error\": \"unknown package\"}");
            }
        } else if (method.equals("GET") && path.startsWith("/files/")) {
            sendFile(exchange, path.substring("/files/".length()));
        } else if (method.equals("POST")) {
            String body = new String(readAll(exchange.getRequestBody()), "UTF-8");
            String packageName = parseForm(body).get("package_name");
            String status = "false";
            if (packageName != null && data.has(packageName)) {
                status = data.optJSONObject(packageName).optString("status", "false");
            }
            sendJson(exchange, 200, "{\"status\": " + JSONObject.quote(status) + "}");
        } else {
            sendJson(exchange, 404, "{\"error\": \"not found\"}");
        }
    }

    public void sendFile(HttpExchange exchange, String name) throws IOException {
        File file = new File(filesDir, name);
        // getPath is already decoded, so a slash sent as %2F is rejected too; only files directly
        // inside filesDir are served.
        if (name.contains("/") || !file.isFile()) {
            sendJson(exchange, 404, "{\"error\": \"no such file\"}");
            return;
        }
        long length = file.length();
        long from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        // Only the open-ended form "bytes=N-" is honoured; any other Range gets the whole file
        // with 200. For "bytes=100-" on 1000 bytes: 206, "bytes 100-999/1000", 900 bytes.
        boolean partial = range != null && range.startsWith("bytes=") && range.endsWith("-");
        if (partial) {
            from = Long.parseLong(range.substring("bytes=".length(), range.length() - 1));
        }
        String type = URLConnection.guessContentTypeFromName(name);
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        // The from > 0 test lets "bytes=0-" on an empty file through as a 206 with no body.
        if (from >= length && from > 0) {
            exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
            exchange.sendResponseHeaders(416, -1);
            return;
        }
        if (partial) {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (length - 1) + "/" + length);
        }
        // a length of 0 would mean chunked to HttpServer, -1 means no body
        long count = length - from;
        exchange.sendResponseHeaders(partial ? 206 : 200, count == 0 ? -1 : count);
        RandomAccessFile in = new RandomAccessFile(file, "r");
        try {
            in.seek(from);
            OutputStream out = exchange.getResponseBody();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
    }

    public static void sendJson(HttpExchange exchange, int code, String json) throws IOException {
        byte[] body = json.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // The length is the UTF-8 byte count, not the character count.
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
    }

    // name=value pairs of a query string or a form body
    public static Map<String, String> parseForm(String text) throws IOException {
        Map<String, String> fields = new HashMap<>();
        if (text == null) {
            return fields;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    public static byte[] readAll(InputStream in) throws IOException {
        // The stream is closed even when reading fails.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    // java stubs.server.StandInServer PORT DATA_FILE FILES_FOLDER
    public static void main(String[] args) throws IOException {
        StandInServer s = start(Integer.parseInt(args[0]), new File(args[1]), new File(args[2]));
        System.out.println("Stand-in server at " + s.baseUrl());
    }
}
