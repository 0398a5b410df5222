// Stand-in for Firebase Authentication (a sign-in service, not served here): accounts are kept in
// memory for the life of the process and checked as the real service checks them.
package com.google.firebase.auth;

import android.util.Patterns;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        // Failures carry a plain IllegalArgumentException or IllegalStateException here, not the
        // FirebaseAuthException subclasses Firebase gives, such as
        // FirebaseAuthInvalidCredentialsException.
        if (!isEmail(email)) return Task.forException(new IllegalArgumentException("The email address is badly formatted."));
        if (password == null || password.length() < 6) return Task.forException(new IllegalArgumentException("The given password is invalid. [ Password should be at least 6 characters ]"));
        if (users.containsKey(email)) return Task.forException(new IllegalStateException("The email address is already in use by another account."));
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""));
        users.put(email, user);
        passwords.put(email, password);
        return signedIn(user);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!isEmail(email)) return Task.forException(new IllegalArgumentException("The email address is badly formatted."));
        if (!users.containsKey(email)) return Task.forException(new IllegalStateException("There is no user record corresponding to this identifier."));
        if (!passwords.get(email).equals(password)) return Task.forException(new IllegalStateException("The password is invalid or the user does not have a password."));
        return signedIn(users.get(email));
    }

    /**
     * No email is sent here; the task only checks that the account exists.
     */
    public Task<Void> sendPasswordResetEmail(String email) {
        if (!users.containsKey(email)) return Task.forException(new IllegalStateException("There is no user record corresponding to this identifier."));
        return Task.forResult(null);
    }

    public void signOut() {
        currentUser = null;
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        currentUser = user;
        // The result is empty here, while Firebase's AuthResult gives the signed-in user.
        return Task.<AuthResult>forResult(new AuthResult());
    }

    private static boolean isEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
