// Stand-in for Google Maps' GoogleMap (a renderer, not served here): it keeps its markers; each
// marker is a pin view on the map that opens its info window when tapped, and a
// tap on the info window goes to the info window listener.
package com.google.android.gms.maps;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    private final FrameLayout layout;
    private final List<Marker> markers = new ArrayList<>();
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private View infoWindow;

    GoogleMap(FrameLayout layout) {
        this.layout = layout;
    }

    public Marker addMarker(MarkerOptions options) {
        ImageView pin = new ImageView(layout.getContext());
        pin.setContentDescription(options.getTitle());
        pin.setBackgroundColor(0xFFD32F2F);
        final Marker marker = new Marker(this, pin);
        pin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                marker.showInfoWindow();
            }
        });
        int size = (int) (24 * layout.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        // Pins sit in a row by adding order, not at their map positions.
        params.leftMargin = markers.size() * size;
        layout.addView(pin, params);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
        infoWindow = null;
        layout.removeAllViews();
    }

    /** The pins stand in a row, not at map coordinates, so the camera moves nothing. */
    public void moveCamera(CameraUpdate update) {
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** Puts the adapter's view for this marker on the map, in place of any open one. */
    public void showInfoWindow(final Marker marker) {
        if (infoWindow != null) layout.removeView(infoWindow);
        // Unlike the real map, a null from getInfoWindow shows nothing; getInfoContents is never
        // asked.
        infoWindow = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (infoWindow == null) return;
        infoWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
            }
        });
        layout.addView(infoWindow);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
