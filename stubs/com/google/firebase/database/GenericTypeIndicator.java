// Part of the Firebase Realtime Database stand-in: names the type a caller reads a value as.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
