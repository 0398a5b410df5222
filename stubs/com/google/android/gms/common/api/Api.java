// Stand-in for Google Play services' Api token (not served here): names a service a client uses.
package com.google.android.gms.common.api;

public class Api {
}
