// Part of the Firebase Realtime Database stand-in: an immutable copy of the data at a location.
package com.google.firebase.database;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public String getKey() {
        return ref.getKey();
    }

    public Object getValue() {
        return Query.copy(value);
    }

    /** Maps the data onto a class through its fields, as a bean was written. */
    public <T> T getValue(Class<T> type) {
        if (value == null) return null;
        return Query.GSON.fromJson(Query.GSON.toJsonTree(value), type);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(GenericTypeIndicator<T> type) {
        // Ignores the type and returns raw maps and lists.
        return (T) getValue();
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + value + " }";
    }
}
