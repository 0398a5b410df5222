// Stand-in for Firebase Authentication's sign-in result (a sign-in service, not served here).
package com.google.firebase.auth;

/**
 * Carries no user, unlike the real result's getUser.
 */
public class AuthResult {
    AuthResult() {
    }
}
