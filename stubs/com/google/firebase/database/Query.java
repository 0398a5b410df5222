// Part of the Firebase Realtime Database stand-in: a location, optionally ordered by a child and
// bounded, that listeners can watch.
package com.google.firebase.database;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Query {
    static final Gson GSON = new Gson();
    final FirebaseDatabase db;
    final String path;
    private final String orderBy;
    private final Object start;
    private final Object end;

    Query(FirebaseDatabase db, String path, String orderBy, Object start, Object end) {
        this.db = db;
        this.path = path;
        this.orderBy = orderBy;
        this.start = start;
        this.end = end;
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(db, path);
    }

    public Query orderByChild(String key) {
        return new Query(db, path, key, start, end);
    }

    /**
     * Only String bounds exist here; Firebase also takes double and boolean bounds.
     */
    public Query startAt(String value) {
        return new Query(db, path, orderBy, value, end);
    }

    public Query endAt(String value) {
        return new Query(db, path, orderBy, start, value);
    }

    public Query equalTo(String value) {
        return new Query(db, path, orderBy, value, value);
    }

    /**
     * Nothing in this stub ever calls onCancelled, while Firebase calls it when a listener is
     * refused, for example by security rules.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        register(new Registration(this, listener, null, false));
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        register(new Registration(this, listener, null, true));
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        register(new Registration(this, null, listener, false));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        remove(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        remove(listener);
    }

    private void register(Registration registration) {
        synchronized (db) {
            db.registrations.add(registration);
            registration.refresh();
        }
    }

    /**
     * Drops the listener from every query it was added to, not only from this one as Firebase
     * does.
     */
    private void remove(Object listener) {
        synchronized (db) {
            for (Registration r : new ArrayList<>(db.registrations)) {
                if (r.value == listener || r.child == listener) {
                    r.active = false;
                    db.registrations.remove(r);
                }
            }
        }
    }

    private boolean filtered() {
        return orderBy != null || start != null || end != null;
    }

    /** The children this query selects, in its order. */
    @SuppressWarnings("unchecked")
    Map<String, Object> children() {
        Map<String, Object> out = new LinkedHashMap<>();
        Object node = db.read(path);
        if (!(node instanceof Map)) return out;
        List<Map.Entry<String, Object>> entries = new ArrayList<>(((Map<String, Object>) node).entrySet());
        if (orderBy != null) {
            java.util.Collections.sort(entries, (a, b) -> compare(orderValue(a.getValue()), orderValue(b.getValue())));
        }
        for (Map.Entry<String, Object> e : entries) {
            Object v = orderBy == null ? e.getKey() : orderValue(e.getValue());
            if (start != null && compare(v, start) < 0) continue;
            if (end != null && compare(v, end) > 0) continue;
            out.put(e.getKey(), copy(e.getValue()));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private Object orderValue(Object child) {
        return child instanceof Map ? ((Map<String, Object>) child).get(orderBy) : null;
    }

    /** Firebase order: null first, then numbers, then strings. */
    private static int compare(Object a, Object b) {
        // Booleans and maps sort with strings by toString here; Firebase puts false and true
        // before numbers and objects after strings.
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Number) return -1;
        if (b instanceof Number) return 1;
        return a.toString().compareTo(b.toString());
    }

    /** What a value listener of this query sees. */
    Object value() {
        if (!filtered()) return copy(db.read(path));
        Map<String, Object> children = children();
        return children.isEmpty() ? null : children;
    }

    /** The stored form of a value: strings, numbers, booleans, maps and lists; beans become maps. */
    @SuppressWarnings("unchecked")
    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) return value;
        if (value instanceof Map) {
            Map<String, Object> out = new TreeMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (e.getValue() != null) out.put(String.valueOf(e.getKey()), toTree(e.getValue()));
            }
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<Object>) value) out.add(toTree(o));
            return out;
        }
        // Beans go through Gson by field name, so Firebase annotations such as @Exclude and
        // @PropertyName are ignored, and every number read back is a Double where Firebase gives a
        // Long for whole numbers.
        return toTree(GSON.fromJson(GSON.toJsonTree(value), Map.class));
    }

    static Object copy(Object value) {
        return toTree(value);
    }

    /** One listener on one query; it remembers what it last delivered. */
    static class Registration {
        final Query query;
        final ValueEventListener value;
        final ChildEventListener child;
        final boolean single;
        boolean active = true;
        private boolean delivered;
        private Object lastValue;
        private Map<String, Object> lastChildren = new LinkedHashMap<>();

        Registration(Query query, ValueEventListener value, ChildEventListener child, boolean single) {
            this.query = query;
            this.value = value;
            this.child = child;
            this.single = single;
        }

        void refresh() {
            if (value != null) {
                final Object now = query.value();
                if (delivered && (now == null ? lastValue == null : now.equals(lastValue))) return;
                delivered = true;
                lastValue = now;
                if (single) {
                    active = false;
                    query.db.registrations.remove(this);
                }
                final DataSnapshot snapshot = new DataSnapshot(query.getRef(), now);
                query.db.main.post(() -> {
                    if (active || single) value.onDataChange(snapshot);
                });
            } else {
                // Reordering never yields onChildMoved here; a child whose order value changes
                // only reports onChildChanged.
                Map<String, Object> now = query.children();
                String previous = null;
                for (Map.Entry<String, Object> e : now.entrySet()) {
                    final DataSnapshot snapshot = new DataSnapshot(query.getRef().child(e.getKey()), e.getValue());
                    final String prev = previous;
                    if (!lastChildren.containsKey(e.getKey())) {
                        query.db.main.post(() -> {
                            if (active) child.onChildAdded(snapshot, prev);
                        });
                    } else if (!lastChildren.get(e.getKey()).equals(e.getValue())) {
                        query.db.main.post(() -> {
                            if (active) child.onChildChanged(snapshot, prev);
                        });
                    }
                    previous = e.getKey();
                }
                for (Map.Entry<String, Object> e : lastChildren.entrySet()) {
                    if (!now.containsKey(e.getKey())) {
                        final DataSnapshot snapshot = new DataSnapshot(query.getRef().child(e.getKey()), e.getValue());
                        query.db.main.post(() -> {
                            if (active) child.onChildRemoved(snapshot);
                        });
                    }
                }
                lastChildren = now;
            }
        }
    }
}
