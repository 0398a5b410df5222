// Part of the replacement for Google's Places web service (a server that can't be had here): the
// example places in places.json, beside this file, and the look-ups made on them.
package places;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class PlacesData {
    private static PlacesData instance;
    private final List<JSONObject> places = new ArrayList<>();

    private PlacesData(String json) throws Exception {
        JSONArray all = new JSONObject(json).getJSONArray("places");
        for (int i = 0; i < all.length(); i++) places.add(all.getJSONObject(i));
    }

    public static synchronized PlacesData get() {
        if (instance == null) {
            try (InputStream in = PlacesData.class.getResourceAsStream("places.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
                instance = new PlacesData(out.toString("UTF-8"));
            } catch (Exception e) {
                throw new IllegalStateException("places.json can't be read", e);
            }
        }
        return instance;
    }

    /** The first place of that type (any, when null) whose name or address holds the text. */
    public JSONObject find(String text, String type) {
        String wanted = text.trim().toLowerCase();
        if (wanted.isEmpty()) return null;
        for (JSONObject p : places) {
            if (type != null && !hasType(p, type)) continue;
            if (p.optString("name").toLowerCase().contains(wanted) || p.optString("address").toLowerCase().contains(wanted)) return p;
        }
        return null;
    }

    public JSONObject byId(String placeId) {
        for (JSONObject p : places) {
            if (p.optString("place_id").equals(placeId)) return p;
        }
        return null;
    }

    /** Places of a type within a radius in metres of a point, nearest first. */
    public List<JSONObject> nearby(double lat, double lng, double radius, String type) {
        // There is no 50000 m cap on the radius here, unlike the Places service.
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : places) {
            if ((type == null || hasType(p, type)) && metres(lat, lng, p.optDouble("lat"), p.optDouble("lng")) <= radius) out.add(p);
        }
        // Nearest first here, while the Places service ranks a radius search by prominence.
        java.util.Collections.sort(out, (a, b) -> Double.compare(
                metres(lat, lng, a.optDouble("lat"), a.optDouble("lng")), metres(lat, lng, b.optDouble("lat"), b.optDouble("lng"))));
        return out;
    }

    private static boolean hasType(JSONObject p, String type) {
        JSONArray types = p.optJSONArray("types");
        for (int i = 0; types != null && i < types.length(); i++) {
            if (type.equals(types.optString(i))) return true;
        }
        return false;
    }

    /** Great-circle distance in metres (haversine, mean earth radius). */
    public static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371008.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
