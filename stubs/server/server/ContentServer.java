// Stand-in for the maker's content server (not available anywhere): serves tag resource pages as
// JSON and the video and thumbnail files behind them from a local data folder, on loopback.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Routes:
 * GET /resource/getTagResourceList/{tagId}?page=P&pageSize=N gives
 * {"code":200,"msg":"success","data":{"total":T,"list":[{"name","read_url","thumbnail_url"}..]}}
 * built from the *.mp4 files in dataDir/{tagId}/ sorted by name, each with NAME.png beside it.
 * Errors keep HTTP 200 and carry code 400 or 404 with a msg. GET /files/{tagId}/{name} gives the
 * file's bytes.
 */
public final class ContentServer {
    /** The data folder relative to the project root, Maven's working directory. */
    public static final String DEFAULT_DATA_DIR = "stubs/server/data";
    private static final String LIST_PREFIX = "/resource/getTagResourceList/";
    private static final String FILES_PREFIX = "/files/";

    private final File dataDir;
    private final HttpServer http;
    private final ExecutorService executor;

    private ContentServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir.getCanonicalFile();
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "content-server");
            thread.setDaemon(true);
            return thread;
        });
        http.createContext(LIST_PREFIX, exchange -> handle(exchange, true));
        http.createContext(FILES_PREFIX, exchange -> handle(exchange, false));
        http.setExecutor(executor);
        http.start();
    }

    /**
     * Starts on an ephemeral port with DEFAULT_DATA_DIR under the working directory.
     */
    public static ContentServer start() throws IOException {
        return start(new File(DEFAULT_DATA_DIR));
    }

    public static ContentServer start(File dataDir) throws IOException {
        return start(dataDir, 0);
    }

    /**
     * Starts on 127.0.0.1:port (0 picks a free port) serving dataDir.
     */
    public static ContentServer start(File dataDir, int port) throws IOException {
        if (!dataDir.isDirectory()) {
            throw new FileNotFoundException("No data folder: " + dataDir.getAbsolutePath());
        }
        return new ContentServer(dataDir, port);
    }

    /**
     * E.g. http://127.0.0.1:PORT, without a trailing slash.
     */
    public String baseUrl() {
        InetSocketAddress address = http.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange, boolean list) throws IOException {
        try (exchange) {
            if (!"GET".equals(exchange.getRequestMethod())) {
                sendBytes(exchange, 405, "text/plain; charset=utf-8", "Method not allowed".getBytes(StandardCharsets.UTF_8));
            } else if (list) {
                serveList(exchange);
            } else {
                serveFile(exchange);
            }
        } catch (RuntimeException e) {
            // The exchange is closed already; an escaping exception would only be logged by the JDK.
            e.printStackTrace();
        }
    }

    private void serveList(HttpExchange exchange) throws IOException {
        String tagId = exchange.getRequestURI().getPath().substring(LIST_PREFIX.length());
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        int page;
        int pageSize;
        try {
            page = Integer.parseInt(query.getOrDefault("page", "1"));
            pageSize = Integer.parseInt(query.getOrDefault("pageSize", "20"));
        } catch (NumberFormatException e) {
            page = 0;
            pageSize = 0;
        }
        if (page < 1 || pageSize < 1) {
            sendJson(exchange, "{\"code\":400,\"msg\":\"page and pageSize must be positive integers\",\"data\":null}");
            return;
        }
        File tagDir = new File(dataDir, tagId);
        if (!isSafeName(tagId) || !tagDir.isDirectory()) {
            sendJson(exchange, "{\"code\":404,\"msg\":" + quote("Unknown tag: " + tagId) + ",\"data\":null}");
            return;
        }
        File[] videos = tagDir.listFiles((dir, name) -> name.endsWith(".mp4") && new File(dir, name).isFile());
        if (videos == null) {
            videos = new File[0];
        }
        Arrays.sort(videos, Comparator.comparing(File::getName));
        String host = exchange.getRequestHeaders().getFirst("Host");
        String fileBase = (host != null ? "http://" + host : baseUrl()) + FILES_PREFIX + encode(tagId) + "/";
        StringBuilder items = new StringBuilder();
        long from = (long) (page - 1) * pageSize;
        for (long i = from; i < Math.min(videos.length, from + pageSize); i++) {
            String fileName = videos[(int) i].getName();
            String name = fileName.substring(0, fileName.length() - ".mp4".length());
            if (items.length() > 0) {
                items.append(',');
            }
            items.append("{\"name\":").append(quote(name))
                    .append(",\"read_url\":").append(quote(fileBase + encode(fileName)));
            if (new File(tagDir, name + ".png").isFile()) {
                items.append(",\"thumbnail_url\":").append(quote(fileBase + encode(name + ".png")));
            }
            items.append('}');
        }
        sendJson(exchange, "{\"code\":200,\"msg\":\"success\",\"data\":{\"total\":" + videos.length
                + ",\"list\":[" + items + "]}}");
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().substring(FILES_PREFIX.length()).split("/", -1);
        if (parts.length != 2 || !isSafeName(parts[0]) || !isSafeName(parts[1])) {
            sendBytes(exchange, 403, "text/plain; charset=utf-8", "Forbidden".getBytes(StandardCharsets.UTF_8));
            return;
        }
        File file = new File(new File(dataDir, parts[0]), parts[1]);
        if (!file.isFile() || !file.getCanonicalPath().startsWith(dataDir.getPath() + File.separator)) {
            sendBytes(exchange, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        sendBytes(exchange, 200, contentType(parts[1]), Files.readAllBytes(file.toPath()));
    }

    private static boolean isSafeName(String name) {
        return !name.isEmpty() && !name.equals(".") && !name.contains("..") && !name.contains("/")
                && !name.contains("\\");
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".mp4")) {
            return "video/mp4";
        } else if (lower.endsWith(".png")) {
            return "image/png";
        } else if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }

    private static void sendJson(HttpExchange exchange, String json) throws IOException {
        sendBytes(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Sends status and body; the JDK sets Content-Length from the length given.
     */
    private static void sendBytes(HttpExchange exchange, int status, String contentType, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static String encode(String segment) {
        return URLEncoder.encode(segment, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /**
     * A JSON string literal for s.
     */
    private static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.append('"').toString();
    }
}
