// Replacement for Google's Places and Distance Matrix web service (a server that can't be had
// here): a small HTTP server on this machine answering the three paths the app calls, computed
// from places.json and the query; its distances are straight-line (great-circle), not by road. The
// app reaches it through the "places.base.url" setting.
package places;

import com.app.general.di.module.NetworkModules;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class PlacesServer {
    private static HttpServer server;

    private PlacesServer() {
    }

    /** Starts the server once on a free loopback port, points the app at it and returns its base URL. */
    public static synchronized String start() throws Exception {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", PlacesServer::handle);
            server.start();
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/maps/api/";
        System.setProperty(NetworkModules.PLACES_BASE_URL, base);
        return base;
    }

    /**
     * The key parameter is never checked, so requests that Google would answer with REQUEST_DENIED
     * succeed here.
     */
    private static void handle(HttpExchange exchange) throws java.io.IOException {
        JSONObject body;
        try {
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith("place/nearbysearch/json")) body = nearby(q);
            else if (path.endsWith("place/details/json")) body = details(q);
            else if (path.endsWith("distancematrix/json")) body = distance(q);
            else body = new JSONObject().put("status", "INVALID_REQUEST");
        } catch (Exception e) {
            body = new JSONObject();
            try {
                body.put("status", "INVALID_REQUEST").put("error_message", String.valueOf(e.getMessage()));
            } catch (Exception ignored) {
                // a put of a string can't fail
            }
        }
        byte[] bytes = body.toString().getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject nearby(Map<String, String> q) throws Exception {
        double[] at = point(q.get("location"));
        JSONArray results = new JSONArray();
        // Every place in range comes back in one page, nearest first, whereas Google pages results
        // twenty at a time with a next_page_token and by default ranks them by prominence.
        for (JSONObject p : PlacesData.get().nearby(at[0], at[1], Double.parseDouble(q.get("radius")), q.get("type"))) {
            results.put(new JSONObject()
                    .put("place_id", p.optString("place_id"))
                    .put("name", p.optString("name"))
                    .put("vicinity", p.optString("vicinity"))
                    .put("types", p.optJSONArray("types"))
                    .put("geometry", new JSONObject().put("location",
                            new JSONObject().put("lat", p.optDouble("lat")).put("lng", p.optDouble("lng")))));
        }
        return new JSONObject().put("results", results).put("status", results.length() == 0 ? "ZERO_RESULTS" : "OK");
    }

    private static JSONObject details(Map<String, String> q) throws Exception {
        JSONObject p = PlacesData.get().byId(q.get("placeid"));
        if (p == null) return new JSONObject().put("status", "NOT_FOUND");
        JSONObject result = new JSONObject()
                .put("place_id", p.optString("place_id"))
                .put("name", p.optString("name"))
                .put("formatted_address", p.optString("address"))
                .put("address_components", p.has("address_components") ? p.getJSONArray("address_components") : new JSONArray());
        if (p.has("phone")) result.put("formatted_phone_number", p.getString("phone"));
        return new JSONObject().put("result", result).put("status", "OK");
    }

    /**
     * Only one lat,lng origin and destination are accepted (an address or a |-separated list fails
     * to parse and yields INVALID_REQUEST), and the element has no duration, both of which
     * Google's Distance Matrix provides.
     */
    private static JSONObject distance(Map<String, String> q) throws Exception {
        double[] from = point(q.get("origins"));
        double[] to = point(q.get("destinations"));
        double metres = PlacesData.metres(from[0], from[1], to[0], to[1]);
        String text = metres < 1000 ? Math.round(metres) + " m" : String.format(Locale.US, "%.1f km", metres / 1000);
        JSONObject element = new JSONObject().put("status", "OK")
                .put("distance", new JSONObject().put("text", text).put("value", Math.round(metres)));
        return new JSONObject().put("status", "OK")
                .put("rows", new JSONArray().put(new JSONObject().put("elements", new JSONArray().put(element))));
    }

    private static double[] point(String latLng) {
        String[] parts = latLng.split(",");
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    private static Map<String, String> query(String raw) throws Exception {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return out;
    }
}
