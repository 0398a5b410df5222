// Part of the Firebase Realtime Database stand-in: a location in the tree that can be written.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase db, String path) {
        super(db, path, null, null, null);
    }

    public DatabaseReference child(String key) {
        return new DatabaseReference(db, Path.child(path, key));
    }

    public String getKey() {
        List<String> keys = Path.keys(path);
        return keys.isEmpty() ? null : keys.get(keys.size() - 1);
    }

    public Task<Void> setValue(Object value) {
        db.write(path, toTree(value));
        return Task.forResult(null);
    }

    /** Priorities only order children on the real server; none of the callers reads them. */
    public Task<Void> setValue(Object value, Object priority) {
        return setValue(value);
    }

    public void setValue(Object value, CompletionListener listener) {
        setValue(value, null, listener);
    }

    public void setValue(Object value, Object priority, final CompletionListener listener) {
        setValue(value);
        if (listener != null) {
            // Always reports success; the real server can reject the write with an error.
            db.main.post(() -> listener.onComplete(null, DatabaseReference.this));
        }
    }

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }
}
