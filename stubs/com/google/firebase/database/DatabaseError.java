// Part of the Firebase Realtime Database stand-in: an error reported to a listener.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public static DatabaseError fromException(Throwable e) {
        return new DatabaseError(e.getMessage());
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
