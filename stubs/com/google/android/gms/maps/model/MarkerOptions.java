// Stand-in for Google Maps' MarkerOptions (not served here).
package com.google.android.gms.maps.model;

public class MarkerOptions {
    private String title;

    /**
     * The position is dropped, unlike the real options.
     */
    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }
}
