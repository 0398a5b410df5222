// Stand-in for Google Places' autocomplete field (not served here): a text field; the name the
// user enters is looked up in the places data that the Places web service replacement serves.
package com.google.android.gms.location.places.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONObject;

import places.PlacesData;

public class SupportPlaceAutocompleteFragment extends Fragment {
    /** Status code for a name that matches no place. */
    private static final int ZERO_RESULTS = 8;
    private EditText field;
    private AutocompleteFilter filter;
    private PlaceSelectionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        field = new EditText(inflater.getContext());
        field.setSingleLine(true);
        field.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        field.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                lookUp(v.getText().toString());
                return true;
            }
        });
        return field;
    }

    private void lookUp(String input) {
        if (listener == null) return;
        // Matching runs once against local places data, not against the Places web service.
        JSONObject found = PlacesData.get().find(input, filter == null ? null : filter.getPlaceType());
        if (found == null) {
            listener.onError(new Status(ZERO_RESULTS));
            return;
        }
        // Only the id, address and position are filled in; a Place from Google Places also carries
        // the name, types and more.
        listener.onPlaceSelected(new Place(found.optString("place_id"), found.optString("address"),
                new LatLng(found.optDouble("lat"), found.optDouble("lng"))));
    }

    public void setFilter(AutocompleteFilter filter) {
        this.filter = filter;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    public void setHint(CharSequence hint) {
        if (field != null) field.setHint(hint);
    }

    public void setText(CharSequence text) {
        if (field != null) field.setText(text);
    }

}
