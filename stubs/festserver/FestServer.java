/*
 * Stand-in for the fest's web server, which can't be had here. It answers the four calls the app
 * makes, keeps registrations in memory and serves the notifications of a JSON file given at start.
 * Run: FestServer <notifications.json> [port]   (port 80 unless given)
 */
package festserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

public class FestServer {

    private static final String CODE_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final String NO_MATCH = "0 results";

    private final JSONArray notifications;
    private final Map<String, JSONObject> registrations = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    public FestServer(JSONArray notifications) {
        this.notifications = notifications;
    }

    public static void main(String[] args) throws Exception {
        JSONArray notifications = new JSONArray(new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8));
        new FestServer(notifications).start(args.length > 1 ? Integer.parseInt(args[1]) : 80);
        System.out.println("Fest server stand-in listening");
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String answer;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            answer = answer(exchange.getRequestURI().getPath(), exchange.getRequestURI().getQuery(), body);
        } catch (JSONException | NumberFormatException e) {
            answer = NO_MATCH;
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized String answer(String path, String query, String body) throws JSONException {
        switch (path) {
            case "/android_notification_new.php": {
                int lastId = query != null && query.startsWith("last_id=") ? Integer.parseInt(query.substring(8)) : 0;
                JSONArray after = new JSONArray();
                for (int i = Math.max(lastId, 0); i < notifications.length(); i++) {
                    after.put(notifications.getJSONObject(i));
                }
                return after.toString();
            }
            case "/android_api_insert.php": {
                JSONObject record = new JSONObject(body);
                String code;
                do {
                    StringBuilder chars = new StringBuilder();
                    for (int i = 0; i < 4; i++) {
                        chars.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
                    }
                    code = chars.toString();
                } while (registrations.containsKey(code));
                registrations.put(code, record.put("prayaan_code", code));
                return new JSONObject().put("prayaan_code", code).toString();
            }
            case "/android_api_select.php": {
                JSONObject login = new JSONObject(body);
                JSONObject record = registrations.get(login.optString("prayaanid"));
                boolean match = record != null && record.optString("contact_num").equals(login.optString("mob_num"));
                return match ? record.toString() : NO_MATCH;
            }
            case "/android_api_update.php": {
                JSONObject record = new JSONObject(body);
                String code = record.optString("prayaan_code");
                if (!registrations.containsKey(code)) {
                    return NO_MATCH;
                }
                registrations.put(code, record);
                return record.toString();
            }
            default:
                return null;
        }
    }
}
