/*
 * Shows one nearby donor held in mNearBy: name, blood group, address lines, phone, a rounded
 * profile photo and a map centred on the donor with a scaled pin. onCreateView inflates and binds
 * the views. onActivityCreated places a map fragment in child_container, whose ready callback
 * fills the text, starts a storage lookup for the photo, and sends a Distance Matrix request that
 * overwrites the distance text. setmNearBy must be called before the map is ready, since
 * onMapReady and the dial button read everything from it.
 */
package sample.bpositive.sparkleappz.frags.donate;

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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.google.android.gms.tasks.OnSuccessListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sample.bpositive.sparkleappz.R;
import sample.bpositive.sparkleappz.frags.BaseFrag;
import sample.bpositive.sparkleappz.frags.UserRegistrationFireBase;
import sample.bpositive.sparkleappz.utils.FireBaseHelper;
import sample.bpositive.sparkleappz_.model.router.Element;
import sample.bpositive.sparkleappz_.model.router.RouteWrapper;
import sample.bpositive.sparkleappz_.model.router.Row;
import sample.bpositive.sparkleappz_.retrofit.APIServiceProvider;
import sample.bpositive.sparkleappz_.retrofit.ApiServices;

public class NearByDetails2 extends BaseFrag implements OnMapReadyCallback {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.img_profile)
    ImageView imgProfile;
    @Bind(R.id.customTextView3)
    CustomTextView customTextView3;
    @Bind(R.id.img_call)
    ImageView imgCall;
    @Bind(R.id.txt_title)
    CustomTextView txtTitle;
    @Bind(R.id.child_container)
    FrameLayout childContainer;
    /**
     * The donor shown on this screen. It is set from outside through setmNearBy and read in
     * onMapReady and onClick.
     */
    UserRegistrationFireBase mNearBy;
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
    private String number;

    public UserRegistrationFireBase getmNearBy() {
        return mNearBy;
    }

    public void setmNearBy(UserRegistrationFireBase mNearBy) {
        this.mNearBy = mNearBy;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.near_by_detail, container, false);
        // The @Bind fields are null until this call and null again after onDestroyView unbinds
        // them.
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // The map is created in code and placed in this fragment's own child container.
        // getMapAsync calls onMapReady on this fragment once the map is usable, so all donor
        // details are filled in only at that point.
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
        // After unbinding, every bound view field is null, which is why the asynchronous photo
        // callback checks imgProfile first.
        ButterKnife.unbind(this);
    }

    @Override
    public void onMapReady(GoogleMap mMap) {
        Bitmap bmp = BitmapFactory.decodeResource(getResources(),
                R.drawable.pin);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        // This is the pin's height-to-width ratio, used to keep its shape when scaling. For
        // example, a 100x150 pin gives 1.5; on a 1080-pixel-wide screen the marker is 1080/20+5 =
        // 59 px wide and (int)(59*1.5) = 88 px tall.
        float h2w2 = (float) bmp.getHeight() / bmp.getWidth();
        // The instanceof test is false when mNearBy is null, so nothing is drawn or filled without
        // a donor.
        if (getmNearBy() instanceof UserRegistrationFireBase) {
            final UserRegistrationFireBase mUser = getmNearBy();
            // The donor's coordinates are stored as strings and must parse as decimal numbers.
            LatLng place = new LatLng(Double.parseDouble(mUser.getLatitude()), Double.parseDouble(mUser.getLongitude()));
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(place, 14));
            Marker marker = mMap.addMarker(new MarkerOptions().position(place).title(mUser.getLine1()));
            // pin scaled to a twentieth of the screen width, keeping its aspect ratio
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(bmp, ((width / 20) + 5), (int) ((width / 20 + 5) * h2w2), true)));

            // Firebase Storage turns the donor's image path into a download URL asynchronously.
            // Picasso then loads it, centre-crops it to 500x500, rounds it and shows it, using
            // prof_pic while loading and on error.
            FireBaseHelper.getInstance().getStorageReferance().child(mUser.getImage()).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                @Override
                public void onSuccess(Uri uri) {
                    // The views are unbound once the user has left the screen.
                    if (imgProfile != null)
                        mPicasso.load(uri).placeholder(R.drawable.prof_pic).error(R.drawable.prof_pic).centerCrop().resize(500, 500).transform(new RoundedTransformation(90, 1)).into(imgProfile);

                }
            });

            // Any exception while filling the views or starting the distance request leaves the
            // screen: the activity goes back and a short toast appears.
            try {


                ctvName.setText(mUser.getLine1());
                ctvBloodGroup.setText(mUser.getBgroup());
                ctvBloodGroup.setVisibility(View.VISIBLE);
                llBloodG.setVisibility(View.VISIBLE);
                // Shows line2 followed directly by "Away", until the Distance Matrix response
                // below writes its own distance text.
                ctvKmAway.setText(mUser.getLine2() + "Away");
                ctvSector.setText(mUser.getLine3());
                customTextView3.setText(mUser.getPhone());

                ApiServices mApiServices = APIServiceProvider.provideGooglePlacesServices();
                // Asks for the metric distance from the donor's currentLoc string to the donor's
                // "latitude,longitude", using the app's places key.
                Call<RouteWrapper> mCall = mApiServices.distancematrix("metric", getmNearBy().getCurrentLoc(), mUser.getLatitude()+","+ mUser.getLongitude(), getContext().getString(R.string.places_api_browser_key));
                mCall.enqueue(new Callback<RouteWrapper>() {
                    @Override
                    public void onResponse(Call<RouteWrapper> call, Response<RouteWrapper> response) {
                        try {
                            // Only the first row's first element is used. A missing body, an empty
                            // list or a missing distance throws, and the empty catch keeps the
                            // earlier text.
                            if (response.body().getRows().get(0) != null) {
                                if (response.body().getRows().get(0).getElements().get(0) != null) {
                                    ctvKmAway.setText((response.body().getRows().get(0).getElements().get(0).getDistance().getText() + " Away"));
                                }
                            }
                        } catch (Exception e) {

                        }
                    }

                    // When the request fails, the line2 text set above stays on screen.
                    @Override
                    public void onFailure(Call<RouteWrapper> call, Throwable t) {

                    }
                });

            } catch (Exception e) {
                getActivity().onBackPressed();
                Toast.makeText(mBaseActivity, "Some thing wrong happen", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.img_call)
    public void onClick() {
        // ACTION_DIAL opens the dialer with the donor's number filled in but does not place the
        // call itself.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + (getmNearBy().getPhone())));
        startActivity(intent);

    }
}
