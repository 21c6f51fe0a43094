/* Stand-in for the app's backend (ApiService under api/ and appcenter/) and its media host: a loopback HTTP server computing each answer from the files in stubs/backend/data. */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    static final Map<Integer, BackendServer> servers = new ConcurrentHashMap<>();
    static final Pattern CREATED = Pattern.compile("/api/v1/videos/([^/]+)/created");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final HttpServer server;
    public final File dataDir;
    public final JsonArray effects;
    public final JsonArray apps;
    public final JsonObject release;
    /** Feedback received, as {device_id, feedback}. */
    public final List<String[]> feedback = new CopyOnWriteArrayList<>();
    /** Requests received, as "METHOD path?query". */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    /** Starts a server on the loopback port (0 = any free one) with the data of effects.backend.data (default stubs/backend/data); returns the port. */
    public static int start(int port) throws IOException {
        BackendServer backend = new BackendServer(port, new File(System.getProperty("effects.backend.data", "stubs/backend/data")));
        int bound = backend.server.getAddress().getPort();
        servers.put(bound, backend);
        return bound;
    }

    public static BackendServer get(int port) {
        return servers.get(port);
    }

    BackendServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        effects = read("effects.json").getAsJsonArray();
        apps = read("apps.json").getAsJsonArray();
        release = read("release.json").getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    JsonElement read(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8));
    }

    void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            requests.add(method + " " + exchange.getRequestURI());
            if (method.equals("GET") && path.startsWith("/media/")) {
                sendFile(exchange, path.substring("/media/".length()));
                return;
            }
            JsonElement data;
            Matcher created = CREATED.matcher(path);
            synchronized (this) {
                if (method.equals("POST") && path.equals("/api/v2/videos")) {
                    data = videos(query);
                } else if (method.equals("POST") && path.equals("/api/v1/feedback")) {
                    feedback.add(new String[]{query.get("device_id"), query.get("feedback")});
                    data = GSON.toJsonTree("ok");
                } else if (method.equals("GET") && path.equals("/api/v1/latest-release")) {
                    data = release;
                } else if (method.equals("POST") && created.matches()) {
                    data = markCreated(created.group(1));
                } else if (method.equals("GET") && path.equals("/appcenter/apps")) {
                    data = apps("2".equals(query.get("sort_by")));
                } else {
                    data = null;
                }
            }
            if (data == null) {
                send(exchange, 404, "application/json", "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "localhost:" + server.getAddress().getPort()) + "/";
            send(exchange, 200, "application/json", GSON.toJson(answer).replace("{base}", base).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** A page of effects: search by name, ids in not_ids left out, order_by 2 popular, 3 oldest, 4 random, else newest; then skip and limit. */
    JsonArray videos(Map<String, String> query) {
        String search = query.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT);
        Set<String> notIds = new HashSet<>(Arrays.asList(query.getOrDefault("not_ids", "").split(",")));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : effects) {
            JsonObject effect = element.getAsJsonObject();
            if (effect.get("name").getAsString().toLowerCase(Locale.ROOT).contains(search) && !notIds.contains(effect.get("id").getAsString())) {
                list.add(effect);
            }
        }
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject e) -> e.get("added").getAsString()).reversed();
        switch (number(query.get("order_by"), 1)) {
            case 2:
                list.sort(Comparator.comparingInt((JsonObject e) -> e.get("uses").getAsInt()).reversed().thenComparing(newest));
                break;
            case 3:
                list.sort(newest.reversed());
                break;
            case 4:
                Collections.shuffle(list);
                break;
            default:
                list.sort(newest);
        }
        int skip = Math.min(Math.max(number(query.get("skip"), 0), 0), list.size());
        int limit = Math.max(number(query.get("limit"), list.size()), 0);
        JsonArray page = new JsonArray();
        list.subList(skip, Math.min(skip + limit, list.size())).forEach(page::add);
        return page;
    }

    /** Counts one more use of the effect, which moves it up the popular order. */
    JsonElement markCreated(String id) {
        for (JsonElement element : effects) {
            JsonObject effect = element.getAsJsonObject();
            if (effect.get("id").getAsString().equals(id)) {
                effect.addProperty("uses", effect.get("uses").getAsInt() + 1);
                return effect;
            }
        }
        return null;
    }

    /** The app-center list: newest first when sorted (sort_by=2), else most downloaded first. */
    JsonArray apps(boolean newest) {
        List<JsonObject> list = new ArrayList<>();
        apps.forEach(element -> list.add(element.getAsJsonObject()));
        list.sort(newest ? Comparator.comparing((JsonObject a) -> a.get("added").getAsString()).reversed()
                : Comparator.comparingInt((JsonObject a) -> a.get("downloads").getAsInt()).reversed());
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    void sendFile(HttpExchange exchange, String name) throws IOException {
        File file = new File(new File(dataDir, "media"), name);
        if (name.contains("/") || name.startsWith(".") || !file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".jpg") ? "image/jpeg"
                : name.endsWith(".png") ? "image/png" : "application/zip";
        send(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    static int number(String value, int fallback) {
        try {
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
