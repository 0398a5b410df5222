// Stand-in for Google Places' Place (not served here).
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

/**
 * A plain class here; in Google Places, Place is an interface.
 */
public class Place {
    private final String id;
    private final CharSequence address;
    private final LatLng latLng;

    public Place(String id, CharSequence address, LatLng latLng) {
        this.id = id;
        this.address = address;
        this.latLng = latLng;
    }

    public String getId() {
        return id;
    }

    public CharSequence getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
