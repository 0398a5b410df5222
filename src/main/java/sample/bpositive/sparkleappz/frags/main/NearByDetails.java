/*
 * Shows the details of one nearby place on a map: its picture, name, distance, sector text and
 * phone number. The caller hands over the place with setmNearBy before the map becomes ready.
 * onActivityCreated puts a new SupportMapFragment into child_container and asks it for the map.
 * onMapReady then centres the camera, drops a scaled pin and fills the views. It also starts two
 * Places-service requests: a distance-matrix request that replaces the distance text, and a
 * place-details request that supplies the phone number. The call button dials that number. Views
 * are bound in onCreateView and nulled in onDestroyView, which is why late callbacks must check
 * them.
 */
package sample.bpositive.sparkleappz.frags.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.general.utils.CustomTextView;
import com.app.general.utils.RoundedTransformation;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sample.bpositive.sparkleappz.R;
import sample.bpositive.sparkleappz.frags.BaseFrag;
import sample.bpositive.sparkleappz_.model.PlacesApiResponse;
import sample.bpositive.sparkleappz_.model.places.Result;
import sample.bpositive.sparkleappz_.model.router.Element;
import sample.bpositive.sparkleappz_.model.router.RouteWrapper;
import sample.bpositive.sparkleappz_.model.router.Row;
import sample.bpositive.sparkleappz_.retrofit.APIServiceProvider;
import sample.bpositive.sparkleappz_.retrofit.ApiServices;

public class NearByDetails extends BaseFrag implements OnMapReadyCallback {
    @Bind(R.id.img_profile)
    ImageView imgProfile;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.customTextView3)
    CustomTextView customTextView3;
    @Bind(R.id.img_call)
    ImageView imgCall;
    @Bind(R.id.txt_title)
    CustomTextView txtTitle;
    @Bind(R.id.ctv_name)
    CustomTextView ctvName;
    @Bind(R.id.ctv_blood_group)
    CustomTextView ctvBloodGroup;
    @Bind(R.id.ctv_km_away)
    CustomTextView ctvKmAway;
    @Bind(R.id.ctv_sector)
    CustomTextView ctvSector;
    @Bind(R.id.ll_blood_g)
    LinearLayout llBloodG;
    @Bind(R.id.child_container)
    FrameLayout childContainer;
    /**
     * The place being shown. It must be set before onMapReady runs; if it is still null there,
     * nothing on the screen is filled.
     */
    Result mNearBy;
    /**
     * Written by the place-details callback and read when the call button is tapped; it stays null
     * until that request succeeds with a body.
     */
    private String number;

    public Result getmNearBy() {
        return mNearBy;
    }

    public void setmNearBy(Result mNearBy) {
        this.mNearBy = mNearBy;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.near_by_detail, container, false);
        // Fills the @Bind fields from the inflated view. onActivityCreated and onMapReady use
        // them, so this must run first.
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Makes the back arrow visible here, and a tap on it goes back through the activity.
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // A new map fragment is created each time. getMapAsync is registered before openChild, and
        // onMapReady runs once the map has loaded.
        SupportMapFragment mapFragment = new SupportMapFragment();
        mapFragment.getMapAsync(this);
        openChild(R.id.child_container, mapFragment, "into", false);
    }

    @Override
    public void onPermissionResult(boolean isGranted) {

    }

    @Override
    public void setTitleForFragment() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view. The asynchronous callbacks below can still arrive after this
        // point.
        ButterKnife.unbind(this);
    }

    @Override
    public void onMapReady(final GoogleMap mMap) {
        // The pin drawable is decoded at full size; only its aspect ratio and pixels are used
        // below.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.pin);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        // Height-to-width ratio of the pin, kept so the scaled icon is not distorted. For example,
        // a 100×150 pin gives 1.5.
        float h2w2 = ((float)bmp.getHeight())/bmp.getWidth();
        // instanceof is false for null, so with no place set the map stays empty and none of the
        // views or requests below are touched.
        if (getmNearBy() instanceof Result) {
            Result mUser = getmNearBy();
            LatLng place = new LatLng(mUser.getGeometry().getLocation().getLat(), mUser.getGeometry().getLocation().getLng());
            // Zoom level 14 centres the camera on the place's own coordinates, not on the device.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(place, 14f));
            Marker marker = mMap.addMarker(new MarkerOptions().position(place).title(mUser.getLine1()));
            // Width is a twentieth of the screen plus 5 px, using integer division. For example, a
            // 1080 px wide screen and a ratio of 1.5 give 1080/20+5 = 59 px wide and (int)(59×1.5)
            // = 88 px high.
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(bmp, (width / 20) + 5, (int) (((width / 20) + 5)*h2w2), true)));//get height and width assigned to image from metrics

            // While loading, and on error, the hospitals drawable is shown. The image is cropped
            // to 500×500 before the rounding transformation is applied.
            mPicasso.load(mUser.getImage())
                    .placeholder(R.drawable.hospitals)
                    .error(R.drawable.hospitals)
                    .centerCrop()
                    .resize(500, 500)
                    .transform(new RoundedTransformation(90, 1))
                    .into(imgProfile);
            ctvName.setText(mUser.getLine1());
            ctvBloodGroup.setVisibility(View.GONE);
            llBloodG.setVisibility(View.GONE);
            ctvKmAway.setText(mUser.getLine2()+"Away");
            ctvSector.setText(mUser.getLine3());
            ApiServices mApiServices = APIServiceProvider.provideGooglePlacesServices();
            // The origin is the device location stamped on the geometry by NearByListFragment, and
            // the destination is the place, both as "lat,lng" strings with metric units. For
            // example: "12.97,77.59" to "12.93,77.62".
            Call<RouteWrapper> mCall = mApiServices.distancematrix("metric",
                    mUser.getGeometry().getCurrentlocation().getLat()+","+mUser.getGeometry().getCurrentlocation().getLng(), mUser.getGeometry().getLocation().getLat()+","+mUser.getGeometry().getLocation().getLng(),getContext().getString(R.string.places_api_browser_key));
            mCall.enqueue(new Callback<RouteWrapper>() {
                @Override
                public void onResponse(Call<RouteWrapper> call, Response<RouteWrapper> response) {
                    // Any exception is swallowed, leaving the line-2 text in place. That covers a
                    // null body, empty rows or elements, a missing distance, or a view already
                    // nulled by unbind.
                    try {
                        if(response.body().getRows().get(0) != null && response.body().getRows().get(0).getElements().get(0) != null){
                            ctvKmAway.setText(response.body().getRows().get(0).getElements().get(0).getDistance().getText()+" Away");
                        }
                    }catch (Exception e){

                    }
                }

                @Override
                public void onFailure(Call<RouteWrapper> call, Throwable t) {

                }
            });
            // The loader is hidden by both callbacks of the details request, but not by the
            // distance request.
            showLoader();
            APIServiceProvider.provideGooglePlacesServices().getPlaceDetails(mUser.getPlaceId(),
                    getString(R.string.places_api_browser_key)).enqueue(new Callback<PlacesApiResponse>() {
                @Override
                public void onResponse(Call<PlacesApiResponse> call, Response<PlacesApiResponse> response) {
                    hideLoader();
                    // An HTTP error or an empty result leaves number null, so the call button
                    // stays inert.
                    if (response.body() == null || response.body().getResult() == null) {
                        return;
                    }
                    number =
                            response.body().getResult().getFormattedPhoneNumber();
                    // The views are unbound once the user has left the screen.
                    if (customTextView3 != null)
                        customTextView3.setText(number);
                }

                @Override
                public void onFailure(Call<PlacesApiResponse> call, Throwable t) {
                    hideLoader();
                }
            });
            // number is read when the button is tapped, so a tap before the details reply arrives,
            // or after the request failed, does nothing.
            imgCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(number != null) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still has to place the call.
                        intent.setData(Uri.parse("tel:" + number));
                        startActivity(intent);
                    }
                }
            });
        }
    }
}
