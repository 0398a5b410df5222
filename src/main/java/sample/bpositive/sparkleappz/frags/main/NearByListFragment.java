/*
 * Lists hospitals near the device's location. callWs reads the location from MainActivity. If it
 * is not known yet, callWs checks again every 400 ms while the fragment is attached. Once it has a
 * location, it runs a nearby search with a 15000 radius and the "hospital" type. Each result gets
 * the device location stamped onto its geometry before the list is shown; NearByDetails later uses
 * that stamp as the origin of its distance request. setAdapter builds a NearByAdapter from the
 * same location and hands it the listener from setListener. A failed request hides the loader and
 * shows the empty view.
 */
package sample.bpositive.sparkleappz.frags.main;

import android.os.Handler;
import android.view.View;

import com.app.general.general.AbstractRecycleViewAdapter;
import com.app.general.general.AbstractRecycleViewFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sample.bpositive.sparkleappz.R;
import sample.bpositive.sparkleappz.activities.MainActivity;
import sample.bpositive.sparkleappz.adapter.NearByAdapter;
import sample.bpositive.sparkleappz_.model.places.Location;
import sample.bpositive.sparkleappz_.model.places.PlaceSearchResponseWrapper;
import sample.bpositive.sparkleappz_.model.places.Result;
import sample.bpositive.sparkleappz_.retrofit.APIServiceProvider;
import sample.bpositive.sparkleappz_.retrofit.ApiServices;

public class NearByListFragment extends AbstractRecycleViewFragment<Result> {
    ApiServices mProvider = APIServiceProvider.provideGooglePlacesServices();
    Location currentLocation;
    /**
     * Passed on to each adapter built in setAdapter; if setListener was never called, items get a
     * null listener.
     */
    AbstractRecycleViewAdapter.ItemClickedListener listener;

    public void setCurrentLocation(Location currentLocation) {
        this.currentLocation = currentLocation;
    }

    public void setListener(AbstractRecycleViewAdapter.ItemClickedListener listener) {
        this.listener = listener;
    }

    @Override
    public void callWs(int page, int totalItemCount) {
        // Overwrites whatever setCurrentLocation stored, so the activity's current location always
        // wins here.
        currentLocation = ((MainActivity) getActivity()).getCurrentLocation();
        // While the activity has no location yet, this checks again every 400 ms, as long as the
        // list is still on screen.
        if(currentLocation == null){
            // location not known yet, retry shortly
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The page and count arguments are ignored, so each retry passes zeros.
                    if (isAdded()) callWs(0, 0);
                }
            }, 400);
        }else {
            mProvider.getNearByHospital(currentLocation.getLat() + "," + currentLocation.getLng(), "15000", "hospital", false, getActivity().getString(R.string.places_api_browser_key)).enqueue(new Callback<PlaceSearchResponseWrapper>() {
                @Override
                public void onResponse(Call<PlaceSearchResponseWrapper> call, Response<PlaceSearchResponseWrapper> response) {
                    // An HTTP error has no body; it is shown as a failure.
                    if (response.body() == null) {
                        // Sent through the same failure path, so the user sees the empty view. The
                        // status code appears in the message, for example "HTTP 403".
                        onFailure(call, new IOException("HTTP " + response.code()));
                        return;
                    }
                    for (Result mResult : response.body().getResults()) {
                        // The same location object is shared by every result; NearByDetails reads
                        // it as the starting point for the distance request.
                        mResult.getGeometry().setCurrentlocation(currentLocation);
                    }
                    setAdapter(response.body().getResults());
                }

                @Override
                public void onFailure(Call<PlaceSearchResponseWrapper> call, Throwable t) {
                    // The loader goes and the list says it found nothing.
                    pbLoading.setVisibility(View.GONE);
                    empty.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void setAdapter(List<Result> mObject) {
        pbLoading.setVisibility(View.GONE);
        // The location is read from the activity again, not from the field, so the adapter matches
        // the activity's latest value.
        if (((MainActivity) getActivity()).getCurrentLocation() == null) {
            List<String> mStrings = new ArrayList<>();
            mStrings.add("We are facing problem to getyour location");
            // In this class, showError(List) returns false and shows nothing, so only the hidden
            // loader is visible.
            showError(mStrings);
        } else {
            // The device position is formatted as "lat,lng" for the adapter, in the same form as
            // the search request.
            String s = ((MainActivity) getActivity()).getCurrentLocation().getLat() + "," + ((MainActivity) getActivity()).getCurrentLocation().getLng();
            NearByAdapter mNearByAdapter = new NearByAdapter(getActivity(), mObject, s);
            mNearByAdapter.setOnItemClickedListener(listener);
            myRecyclerView.setAdapter(mNearByAdapter);
        }
    }

    @Override
    public void notifyAdapter(Result mObject) {

    }

    @Override
    public boolean showError(String msg) {
        return false;
    }

    /**
     * Does nothing and returns false, so no error message appears for either overload.
     */
    @Override
    public boolean showError(List<String> msg) {
        return false;
    }

    @Override
    public void onBackPress() {

    }

    @Override
    public void onPermissionResult(boolean isGranted) {

    }

    @Override
    public void setTitleForFragment() {

    }
}
