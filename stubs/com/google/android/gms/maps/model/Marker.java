// Stand-in for Google Maps' Marker (a renderer, not served here): a pin view on the map.
package com.google.android.gms.maps.model;

import android.widget.ImageView;

import com.google.android.gms.maps.GoogleMap;

public class Marker {
    private final GoogleMap map;
    private final ImageView pin;
    private Object tag;

    public Marker(GoogleMap map, ImageView pin) {
        this.map = map;
        this.pin = pin;
    }

    public String getSnippet() {
        // Always null, unlike the real marker.
        return null;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void setIcon(BitmapDescriptor icon) {
        pin.setBackgroundColor(0);
        pin.setImageBitmap(icon.bitmap);
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }
}
