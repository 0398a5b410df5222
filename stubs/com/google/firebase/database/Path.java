// Part of the Firebase Realtime Database stand-in: path helpers.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

final class Path {
    private Path() {
    }

    static String normalize(String path) {
        StringBuilder out = new StringBuilder();
        for (String key : keys(path)) {
            if (out.length() > 0) out.append('/');
            out.append(key);
        }
        return out.toString();
    }

    static List<String> keys(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) keys.add(key);
        }
        return keys;
    }

    static String child(String path, String key) {
        // No key check; the real one rejects . # $ [ ].
        return path.isEmpty() ? normalize(key) : path + "/" + normalize(key);
    }

    /** True when one path is the other or lies under it. */
    static boolean related(String a, String b) {
        return a.isEmpty() || b.isEmpty() || a.equals(b) || a.startsWith(b + "/") || b.startsWith(a + "/");
    }
}
