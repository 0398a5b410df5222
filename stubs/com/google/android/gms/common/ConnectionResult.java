// Stand-in for Google Play services' ConnectionResult (not served here). The stand-in clients
// always connect, so none is ever made.
package com.google.android.gms.common;

public class ConnectionResult {
    private ConnectionResult() {
    }

    public String getErrorMessage() {
        return null;
    }
}
