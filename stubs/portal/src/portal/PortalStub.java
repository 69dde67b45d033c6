/*
 * Stand-in for an Xtream-style IPTV portal (outside code), used by the tests and the start.
 * A JDK HTTP server on 127.0.0.1 serving player_api.php and the /live|movie|series|timeshift/ stream paths
 * from the data file stubs/portal/portal-data.json (system property portal.data overrides the path).
 * Every answer is computed from the request and that data.
 */
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class PortalStub {
    public static final int PORT = 18080;

    private static JsonObject data;

    /**
     * Starts the portal once per JVM; later calls do nothing. The mark is a system property because test
     * class loaders may each load this class.
     */
    public static synchronized void start(int port) throws IOException {
        if (System.getProperty("portal.stub." + port) != null)
            return;
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("portal.data", "stubs/portal/portal-data.json")), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        httpServer.createContext("/", PortalStub::handle);
        httpServer.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stub-portal");
            thread.setDaemon(true);
            return thread;
        }));
        httpServer.start();
        System.setProperty("portal.stub." + port, "started");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/player_api.php")) {
                JsonElement answer = playerApi(query(exchange.getRequestURI().getRawQuery()));
                if (answer == null)
                    send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                else
                    send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                stream(exchange, path.substring(1).split("/"));
            }
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null)
            return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static JsonObject account(String username, String password) {
        for (JsonElement element : data.getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("username").getAsString().equals(username) && account.get("password").getAsString().equals(password))
                return account;
        }
        return null;
    }

    private static JsonElement playerApi(Map<String, String> params) {
        JsonObject account = account(params.get("username"), params.get("password"));
        if (account == null) {
            JsonObject userInfo = new JsonObject();
            userInfo.addProperty("auth", 0);
            JsonObject answer = new JsonObject();
            answer.add("user_info", userInfo);
            return answer;
        }
        String action = params.get("action");
        if (action == null)
            return accountInfo(account);
        // An account marked no_lists signs in, but none of its lists are found
        if (account.has("no_lists"))
            return null;
        switch (action) {
            case "get_live_categories":
                return data.get("live_categories");
            case "get_live_streams":
                return data.get("live_streams");
            case "get_vod_categories":
                return data.get("vod_categories");
            case "get_vod_streams":
                return without(data.getAsJsonArray("vod_streams"), "info");
            case "get_series_categories":
                return data.get("series_categories");
            case "get_series":
                return without(data.getAsJsonArray("series"), "seasons", "episodes");
            case "get_vod_info":
                return vodInfo(params.get("vod_id"));
            case "get_series_info":
                return seriesInfo(params.get("series_id"));
            case "get_short_epg":
                return shortEpg(params.get("stream_id"));
            default:
                return new JsonArray();
        }
    }

    private static JsonObject accountInfo(JsonObject account) {
        long now = System.currentTimeMillis() / 1000L;
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("username", account.get("username").getAsString());
        userInfo.addProperty("password", account.get("password").getAsString());
        userInfo.addProperty("message", account.get("message").getAsString());
        userInfo.addProperty("auth", 1);
        userInfo.addProperty("status", account.get("status").getAsString());
        // A real portal sends a stored expiry date, but here exp_in_days sets it that many days
        // after now: 30 adds 2,592,000 seconds to the current Unix time, so the account stays
        // valid on every run.
        if (account.has("exp_in_days"))
            userInfo.addProperty("exp_date", String.valueOf(now + account.get("exp_in_days").getAsLong() * 86400L));
        else
            userInfo.addProperty("exp_date", account.get("exp_date").getAsString());
        userInfo.addProperty("is_trial", account.get("is_trial").getAsString());
        userInfo.addProperty("created_at", account.get("created_at").getAsString());
        userInfo.addProperty("max_connections", account.get("max_connections").getAsString());
        JsonObject answer = new JsonObject();
        answer.add("user_info", userInfo);
        answer.add("server_info", data.getAsJsonObject("server_info"));
        return answer;
    }

    private static JsonArray without(JsonArray items, String... keys) {
        JsonArray result = new JsonArray();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            for (String key : keys)
                item.remove(key);
            result.add(item);
        }
        return result;
    }

    private static JsonObject find(String list, String idKey, String id) {
        if (id == null)
            return null;
        for (JsonElement element : data.getAsJsonArray(list)) {
            JsonObject item = element.getAsJsonObject();
            if (item.get(idKey).getAsString().equals(id))
                return item;
        }
        return null;
    }

    // Unknown ids get the portal's empty answer
    private static JsonElement vodInfo(String vodId) {
        JsonObject movie = find("vod_streams", "stream_id", vodId);
        if (movie == null)
            return new JsonArray();
        JsonObject info = movie.getAsJsonObject("info").deepCopy();
        info.addProperty("name", movie.get("name").getAsString());
        JsonObject movieData = new JsonObject();
        for (String key : new String[]{"stream_id", "name", "added", "category_id", "container_extension", "custom_sid", "direct_source"})
            movieData.add(key, movie.get(key));
        JsonObject answer = new JsonObject();
        answer.add("info", info);
        answer.add("movie_data", movieData);
        return answer;
    }

    private static JsonElement seriesInfo(String seriesId) {
        JsonObject series = find("series", "series_id", seriesId);
        if (series == null)
            return new JsonArray();
        JsonObject info = series.deepCopy();
        info.remove("seasons");
        info.remove("episodes");
        JsonObject answer = new JsonObject();
        answer.add("seasons", series.get("seasons"));
        answer.add("info", info);
        answer.add("episodes", series.get("episodes"));
        return answer;
    }

    // The first programme starts at the current full hour, the others follow it
    private static JsonElement shortEpg(String streamId) {
        JsonArray listings = new JsonArray();
        JsonObject channel = find("live_streams", "stream_id", streamId);
        JsonArray programmes = streamId == null ? null : data.getAsJsonObject("epg").getAsJsonArray(streamId);
        if (channel != null && programmes != null) {
            // A real portal takes these times from its guide data; here they come from the clock,
            // cut down to the hour: at 10:37 start is 10:00, and programmes of 30 and 45 minutes
            // run 10:00 to 10:30 and 10:30 to 11:15.
            long start = System.currentTimeMillis() / 1000L / 3600L * 3600L;
            for (JsonElement element : programmes) {
                JsonObject programme = element.getAsJsonObject();
                long stop = start + programme.get("minutes").getAsLong() * 60L;
                JsonObject entry = new JsonObject();
                entry.addProperty("title", base64(programme.get("title").getAsString()));
                entry.addProperty("description", base64(programme.get("description").getAsString()));
                entry.addProperty("start_timestamp", String.valueOf(start));
                entry.addProperty("stop_timestamp", String.valueOf(stop));
                listings.add(entry);
                start = stop;
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("epg_listings", listings);
        return answer;
    }

    // /live|movie|series/user/pass/<id>.<ext> and /timeshift/user/pass/<minutes>/<start>/<id>.<ext>
    private static void stream(HttpExchange exchange, String[] parts) throws IOException {
        // The minutes and start parts of a timeshift path are never read, so every archive window
        // of a channel gives the same answer, where a real portal would serve that stretch of the
        // recording.
        boolean timeshift = parts.length == 6 && parts[0].equals("timeshift");
        if ((parts.length != 4 && !timeshift) || account(parts[1], parts[2]) == null) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String file = parts[parts.length - 1];
        int dot = file.lastIndexOf('.');
        String id = dot < 0 ? file : file.substring(0, dot);
        String ext = dot < 0 ? "ts" : file.substring(dot + 1);
        boolean known;
        switch (parts[0]) {
            case "live":
                known = find("live_streams", "stream_id", id) != null;
                break;
            case "timeshift":
                JsonObject channel = find("live_streams", "stream_id", id);
                known = channel != null && channel.get("tv_archive").getAsInt() == 1;
                break;
            case "movie":
                JsonObject movie = find("vod_streams", "stream_id", id);
                known = movie != null && movie.get("container_extension").getAsString().equals(ext);
                break;
            case "series":
                known = episode(id, ext);
                break;
            default:
                known = false;
        }
        if (!known) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } else if (ext.equals("m3u8")) {
            // A real portal lists media segments in this playlist; this one lists none and ends at
            // once.
            send(exchange, 200, "application/vnd.apple.mpegurl", "#EXTM3U\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8));
        } else {
            // One MPEG-TS null packet stands for the media
            byte[] packet = new byte[188];
            packet[0] = 0x47;
            packet[1] = 0x1F;
            packet[2] = (byte) 0xFF;
            packet[3] = 0x10;
            send(exchange, 200, ext.equals("ts") ? "video/mp2t" : "application/octet-stream", packet);
        }
    }

    private static boolean episode(String id, String ext) {
        for (JsonElement series : data.getAsJsonArray("series"))
            for (Map.Entry<String, JsonElement> season : series.getAsJsonObject().getAsJsonObject("episodes").entrySet())
                for (JsonElement episode : season.getValue().getAsJsonArray())
                    if (episode.getAsJsonObject().get("id").getAsString().equals(id)
                            && episode.getAsJsonObject().get("container_extension").getAsString().equals(ext))
                        return true;
        return false;
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
