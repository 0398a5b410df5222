// Stand-in for the Firebase Realtime Database (a server that can't be had here): one in-memory
// tree per process that really stores, queries and notifies its listeners on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    final Handler main = new Handler(Looper.getMainLooper());
    final Map<String, Object> root = new TreeMap<>();
    final List<Query.Registration> registrations = new ArrayList<>();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, Path.normalize(path));
    }

    /** The value stored at a path, or null. */
    @SuppressWarnings("unchecked")
    Object read(String path) {
        Object node = root;
        for (String key : Path.keys(path)) {
            if (!(node instanceof Map)) return null;
            node = ((Map<String, Object>) node).get(key);
        }
        return node;
    }

    /** Replaces the value at a path (null removes it), then tells the listeners that see it. */
    @SuppressWarnings("unchecked")
    synchronized void write(String path, Object value) {
        List<String> keys = Path.keys(path);
        if (keys.isEmpty()) {
            root.clear();
            if (value instanceof Map) root.putAll((Map<String, Object>) value);
        } else {
            Map<String, Object> node = root;
            for (String key : keys.subList(0, keys.size() - 1)) {
                Object next = node.get(key);
                if (!(next instanceof Map)) {
                    next = new TreeMap<String, Object>();
                    node.put(key, next);
                }
                node = (Map<String, Object>) next;
            }
            String last = keys.get(keys.size() - 1);
            // Emptied parents and empty maps stay stored here; the real database drops them, so
            // reads give null there.
            if (value == null) node.remove(last);
            else node.put(last, value);
        }
        for (Query.Registration r : new ArrayList<>(registrations)) {
            if (Path.related(r.query.path, path)) r.refresh();
        }
    }
}
