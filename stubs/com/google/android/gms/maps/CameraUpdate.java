// Stand-in for Google Maps' CameraUpdate (not served here).
package com.google.android.gms.maps;

public class CameraUpdate {
    CameraUpdate() {
    }
}
