/*
 * Shows a map of donors who have the chosen blood group and are within a chosen radius of the
 * user's current location. The fragment inflates its layout and adds a child map fragment. When
 * the map is ready, it either opens the blood-group picker or reruns the search saved in shared
 * preferences. Picking a group opens the distance picker, and picking a distance calls callws.
 * callws saves both choices and starts a GeoFire radius query; for each user id that enters the
 * circle it looks up the user and passes matches to afterAPICall, which adds a pin. A pin's info
 * window shows the donor's photo and road distance, and tapping the window opens the donate
 * screen.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.general.utils.CustomTextView;
import com.app.general.utils.DataToPref;
import com.app.general.utils.DebugLog;
import com.app.general.utils.GeneralDialog;
import com.app.general.utils.RoundedTransformation;
import com.firebase.geofire.GeoFire;
import com.firebase.geofire.GeoLocation;
import com.firebase.geofire.GeoQuery;
import com.firebase.geofire.GeoQueryEventListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sample.bpositive.sparkleappz.R;
import sample.bpositive.sparkleappz.activities.DonateActivity;
import sample.bpositive.sparkleappz.frags.UserRegistrationFireBase;
import sample.bpositive.sparkleappz.frags.main.base.MainBase;
import sample.bpositive.sparkleappz.utils.FireBaseHelper;
import sample.bpositive.sparkleappz_.model.router.Element;
import sample.bpositive.sparkleappz_.model.router.RouteWrapper;
import sample.bpositive.sparkleappz_.model.router.Row;
import sample.bpositive.sparkleappz_.retrofit.APIServiceProvider;
import sample.bpositive.sparkleappz_.retrofit.ApiServices;

/**
 * Class Name: Fragment_Locate
 * Use: use for displaying the locate blood map fragment and handle ui events like clicks etc.
 */
public class Fragment_Locate extends MainBase implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    @Bind(R.id.txt_title)
    CustomTextView txtTitle;
    @Bind(R.id.img_back)
    ImageView imgBack;
    /**
     * Set in onMapReady; callws clears it and adds pins to it, so a search needs the map to be
     * ready first.
     */
    GoogleMap mMap;
    @Bind(R.id.ctv_blood_group)
    CustomTextView ctvBloodGroup;
    @Bind(R.id.ll_blood)
    LinearLayout llBlood;
    @Bind(R.id.ctv_distance)
    CustomTextView ctvDistance;
    @Bind(R.id.ll_km)
    LinearLayout llKm;
    @Bind(R.id.img_call)
    ImageView imgCall;
    /**
     * Blood group used for the next search: loaded from preferences in onActivityCreated and
     * replaced when a group is picked in the dialog.
     */
    private String selectedB;

    /**
     * override OnCreateView method of super class.
     * @return itself view after using its layout file
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        final View mView = inflater.inflate(R.layout.locate_blood, container, false);
        // Binding here, before the view is returned, lets onActivityCreated and onMapReady use the
        // bound fields.
        ButterKnife.bind(this, mView);
        return mView;
    }

    /**
     * override onActivityCreated method of super class.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txtTitle.setText("Locate Blood");
        SupportMapFragment mapFragment = new SupportMapFragment();
        // onMapReady fires once the map is ready, which can only happen after openChild below adds
        // the map fragment to child_container.
        mapFragment.getMapAsync(this);

        // Loading the saved choices here means picking only a distance still searches with the
        // last saved blood group.
        selectedB = DataToPref.getSharedPreferanceData(getContext(), "SELECTBLOOD");
        selectedKm = DataToPref.getSharedPreferanceData(getContext(), "SELECTKM");
        openChild(R.id.child_container, mapFragment, "into", false);
    }

    /**
     * override PermissionResult method of super class.
     */
    @Override
    public void onPermissionResult(boolean isGranted) {

    }

    /**
     * override onDestroyView method of super class.
     */
    @Override
    public void onDestroyView() {
        // Listeners are removed before the views are unbound, so late GeoFire callbacks don't
        // reach this fragment after its view is gone.
        if (geoQuery != null) geoQuery.removeAllListeners();
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * override setTitle method of super class.
     */
    @Override
    public void setTitleForFragment() {

    }

    /**
     * Called when the google map is ready.
     * @param mMap is reference of google map which we get after inflating the ui.
     */
    @Override
    public void onMapReady(GoogleMap mMap) {
        // These placeholders stay on screen until a saved search is restored or the user picks new
        // values.
        ctvDistance.setText("OKM");
        ctvBloodGroup.setText("SELECT");
        this.mMap = mMap;
        // When TEMPPP holds an empty string, the blood picker opens and the key is set to ONETIME.
        // On every later visit the else branch restores the saved choices and reruns that search.
        if (DataToPref.getSharedPreferanceData(getContext(), "TEMPPP").equals("")) {
            onClick(llBlood);
            DataToPref.setSharedPreferanceData(getContext(), "TEMPPP", "ONETIME");
        } else {
            String selectedBlood = DataToPref.getSharedPreferanceData(getContext(), "SELECTBLOOD");
            String Km = DataToPref.getSharedPreferanceData(getContext(), "SELECTKM");
            // The saved distance has no unit (onClick strips "KM"), so the unit is added back for
            // display, e.g. "10" shows as "10 KM".
            ctvDistance.setText(Km + " KM");

            ctvBloodGroup.setText(selectedBlood);
            callws(selectedBlood, Km, mMap);
        }
    }

    /**
     * Distance as a number string, e.g. a pick of "10KM" is stored as "10". callws parses it as
     * the query radius.
     */
    private String selectedKm;
    /**
     * The running search; its listeners are removed before the next search and when the view goes.
     */
    private GeoQuery geoQuery;
    /**
     * Set once the camera has moved to the first donor of the running search.
     */
    private boolean cameraOnFirstDonor;

    /**
     * Clears the previous pins, saves the choices, then checks location, distance and blood group
     * in that order. A toast names the first value that is missing; only when all three are
     * present does a GeoFire query start around the current location.
     */
    private void callws(final String selected, String kmmmm, final GoogleMap mMap) {
        // Clearing the map removes the pins of the previous search, so only donors from this
        // search are shown.
        mMap.clear();
        // The reset lets the first donor found by this search move the camera again.
        cameraOnFirstDonor = false;
        APIServiceProvider.provideWebServices();
        // The choices are saved before the checks below, so onMapReady restores them on the next
        // visit whether or not the search starts.
        DataToPref.setSharedPreferanceData(getContext(), "SELECTBLOOD", selected);
        DataToPref.setSharedPreferanceData(getContext(), "SELECTKM", kmmmm);
        FirebaseAuth.getInstance().getCurrentUser().getUid();
        mDatabase = FirebaseDatabase.getInstance().getReference();
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference("path/to/geofire");
        GeoFire geoFire = new GeoFire(ref);
        if (getCurrentLocation() == null) {
            Toast.makeText(getActivity(), "We are having problem to get your current location", Toast.LENGTH_SHORT).show();
        } else if (kmmmm.equals("")) {
            Toast.makeText(getActivity(), "please select distance", Toast.LENGTH_SHORT).show();
        } else if (selected.equals("")) {
            Toast.makeText(getActivity(), "please select blood group", Toast.LENGTH_SHORT).show();
        } else {
            // The loader is hidden in onGeoQueryReady or onGeoQueryError.
            showLoader();
            // Detaching the old query's listeners stops its late callbacks from adding pins to the
            // new search.
            if (geoQuery != null) geoQuery.removeAllListeners();
            // GeoFire takes the radius in kilometres, so "5" gives a 5.0 km circle and "0" gives a
            // zero radius.
            geoQuery = geoFire.queryAtLocation(new GeoLocation(getCurrentLocation().getLat(), getCurrentLocation().getLng()), Double.parseDouble(kmmmm));
            geoQuery.addGeoQueryEventListener(new GeoQueryEventListener() {
                @Override
                public void onKeyEntered(String key, GeoLocation location) {
                    DebugLog.d(String.format("Key %s entered the search area at [%f,%f]", key, location.latitude, location.longitude));
                    // Every user whose uid equals the key is delivered to onChildAdded; the other
                    // child events below only log.
                    mDatabase.child("users").orderByChild("uid").equalTo(key).addChildEventListener(new ChildEventListener() {
                        @Override
                        public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                            DebugLog.d(dataSnapshot.toString());
                            // The snapshot is mapped onto the registration model so that its blood
                            // group and coordinates can be read.
                            UserRegistrationFireBase mUserRegistrationFireBase = dataSnapshot.getValue(UserRegistrationFireBase.class);
                            // A new list is built for every matching child, so afterAPICall gets
                            // one user at a time; the camera moves to the first donor of the
                            // search only.
                            List<UserRegistrationFireBase> mFireBases = new ArrayList<>();
                            try {
                                // The blood group must match the selected label exactly. A user of
                                // another group leaves the list empty, so afterAPICall adds
                                // nothing. A null group or user throws, and the catch below skips
                                // that user.
                                if (mUserRegistrationFireBase.getBgroup().equals(selected)) {
                                    mFireBases.add(mUserRegistrationFireBase);
                                }
                                afterAPICall(mMap, mFireBases);
                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                            DebugLog.d(dataSnapshot.toString());
                        }

                        @Override
                        public void onChildRemoved(DataSnapshot dataSnapshot) {
                            DebugLog.d(dataSnapshot.toString());
                        }

                        @Override
                        public void onChildMoved(DataSnapshot dataSnapshot, String s) {
                            DebugLog.d(dataSnapshot.toString());
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            DebugLog.d(databaseError.toString());
                        }
                    });
                    // Only logs snapshots of the database root; no pin depends on it.
                    mDatabase.addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // This method is called once with
                            // the initial value and again
                            // whenever data at this location is updated.
                            DebugLog.d(dataSnapshot.toString());
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {
                            // Failed to read value
                            DebugLog.d(error.toString());
                        }
                    });
                }

                @Override
                public void onKeyExited(String key) {
                    // Only logs, so a pin already placed stays on the map after its user leaves
                    // the circle.
                    DebugLog.d(String.format("Key %s is no longer in the search area", key));
                }

                @Override
                public void onKeyMoved(String key, GeoLocation location) {
                    // Pins are not moved; they keep the position read when the user entered.
                    DebugLog.d(String.format("Key %s moved within the search area to [%f,%f]", key, location.latitude, location.longitude));
                }

                @Override
                public void onGeoQueryReady() {
                    // Reports that the initial keys have been handled. The user lookups they
                    // started are asynchronous, so pins can still appear after the loader is
                    // hidden.
                    hideLoader();
                    DebugLog.d("All initial data has been loaded and events have been fired!");
                }

                @Override
                public void onGeoQueryError(DatabaseError error) {
                    // Hiding the loader here keeps the screen from staying blocked when the query
                    // fails.
                    System.err.println("There was an error with this query: " + error);
                    hideLoader();
                }
            });
        }
    }


    /**
     * Adds one pin per user in body, scales the pin icon to the screen width, and moves the camera
     * to the first donor of the running search. It also sets the map's info window adapter and
     * info window click handler, both of which read the donor from the marker tag.
     */
    private void afterAPICall(final GoogleMap mMap, List<UserRegistrationFireBase> body) {
        // Database callbacks can arrive after the fragment is detached; with no activity there are
        // no resources or display metrics, so nothing is drawn.
        if (getActivity() != null) {
            LatLng place;
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.pin);
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int height = displaymetrics.heightPixels;
            int width = displaymetrics.widthPixels;
            // Height-to-width ratio of the pin image, used to keep the scaled icon's proportions;
            // e.g. a 100x150 pin gives 1.5.
            float r = (float) bmp.getHeight() / bmp.getWidth();
            int count = 0;
            for (final UserRegistrationFireBase mUser : body) {
                // Coordinates are stored as strings. A value that can't be parsed throws out to
                // the catch in onChildAdded, and that user gets no pin.
                place = new LatLng(Double.parseDouble(mUser.getLatitude()), Double.parseDouble(mUser.getLongitude()));
                // count limits the move to the first user of this call, and the field limits it to
                // the first call since callws reset it, so only one donor per search sets the
                // camera, at zoom 14.
                if (count == 0 && !cameraOnFirstDonor) {
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(place, 14));
                    cameraOnFirstDonor = true;
                }
                count++;
                Marker marker = mMap.addMarker(new MarkerOptions().position(place).title(mUser.getLine1()));
                // The tag carries the donor to the info window adapter and to the click handler,
                // which cast it back.
                marker.setTag(mUser);
                // The icon width is width / 20 + 5 pixels, with integer division, and the height
                // is that width times r. On a 1080-pixel-wide screen: 54 + 5 = 59 wide, and with r
                // = 1.5, 88.5 truncates to 88 high.
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(bmp,
                        (width / 20) + 5, (int)((((float)(width / 20) + 5)* r)), true)));


                // The listener and the adapter belong to the whole map, so each pin replaces the
                // previous ones. Since both read the donor from the tag, any one of them serves
                // every marker.
                mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClick(Marker marker) {

                        UserRegistrationFireBase nearBy = (UserRegistrationFireBase) marker.getTag();
                        // The donor goes to DonateActivity as JSON in preferences under
                        // SEARCH_USER, and the intent carries the current position as "lat,lng".
                        DataToPref.setSharedPreferanceData(getActivity(), "SEARCH_USER", masterGson.toJsonString(nearBy));
                        Intent mIntent = new Intent(getActivity(), DonateActivity.class);
                        mIntent.putExtra("SEARCH_USER", "abc");
                        mIntent.putExtra("CURRENTLAT", getCurrentLocation().getLat() + "," + getCurrentLocation().getLng());
                        getActivity().startActivity(mIntent);

                    }
                });
                mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

                    @Override
                    public View getInfoWindow(Marker marker) {
                        View v = getActivity().getLayoutInflater().inflate(R.layout.popup,
                                null, false);
                        UserRegistrationFireBase nearBy = (UserRegistrationFireBase) marker.getTag();
                        CustomTextView line1 = (CustomTextView) v.findViewById(R.id.line1);
                        final CustomTextView line2 = (CustomTextView) v.findViewById(R.id.line2);
                        CustomTextView line3 = (CustomTextView) v.findViewById(R.id.line3);
                        final ImageView imgProfile = (ImageView) v.findViewById(R.id.img_profile);
                        // The stored image path is resolved to a download URL first; Picasso then
                        // loads it, falling back to prof_pic while loading or on error.
                        FireBaseHelper.getInstance().getStorageReferance().child(nearBy.getImage()).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                if (getActivity() != null) {
                                    mPicasso.load(uri)
                                            .placeholder(R.drawable.prof_pic)
                                            .error(R.drawable.prof_pic)
                                            .centerCrop().resize(500, 500)
                                            .transform(new RoundedTransformation(90, 1))
                                            .into(imgProfile);
                                }
                            }
                        });

                        line1.setText(nearBy.getLine1());
                        // line2 stays empty until the Distance Matrix reply fills it with the road
                        // distance.
                        line2.setText("");
                        line3.setText((nearBy.getLine3()));

                        ApiServices mApiServices = APIServiceProvider.provideGooglePlacesServices();
                        // The Distance Matrix request asks for metric units from the current
                        // position to the donor's "lat,lng", using the browser key from resources.
                        Call<RouteWrapper> mCall = mApiServices.distancematrix("metric", getCurrentLocation().getLat() + "," + getCurrentLocation().getLng(), nearBy.getLatitude() + "," + nearBy.getLongitude(), getContext().getString(R.string.places_api_browser_key));
                        if (getActivity() != null) {
                            mCall.enqueue(new Callback<RouteWrapper>() {
                                @Override
                                public void onResponse(Call<RouteWrapper> call, Response<RouteWrapper> response) {
                                    try {
                                        // The distance text comes from the first row's first
                                        // element, e.g. "3.2 km". An empty list or missing field
                                        // throws inside the try, and the catch leaves line2 empty.
                                        if (response.body().getRows().get(0) != null) {
                                            Row mRow = response.body().getRows().get(0);
                                            if(mRow.getElements().get(0) != null){
                                                Element mElements = mRow.getElements().get(0);
                                                line2.setText(mElements.getDistance().getText());
                                            }
                                        }
                                    } catch (Exception e) {

                                    }
                                }

                                @Override
                                public void onFailure(Call<RouteWrapper> call, Throwable t) {

                                }
                            });
                        }
                        return v;
                    }

                    @Override
                    public View getInfoContents(Marker marker) {
                        // Google Maps calls getInfoContents only when getInfoWindow returns null,
                        // which the adapter above never does.
                        return null;
                    }
                });
            }


        }

    }

    /**
     * Root database reference, set in callws and used by the key-entered callbacks to look up
     * users.
     */
    DatabaseReference mDatabase;

    /**
     * Zooms the map in when a marker without a snippet is clicked.
     * @param marker the clicked marker.
     * @return true to consume the click.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Pins here are added with a title but no snippet, so clicking one of them zooms in one
        // level. Returning true tells the map the click is handled, which skips its default
        // centering and info window.
        if (marker.getSnippet() == null) {
            mMap.moveCamera(CameraUpdateFactory.zoomIn());
        }

        return true;
    }

    /**
     * Picking a blood group chains straight into the distance picker, and picking a distance runs
     * the search, so one pass through both dialogs starts a new search.
     */
    @OnClick({R.id.ll_blood, R.id.ll_km})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_blood:
                // The eight labels come from string resources, and callws compares them with each
                // user's stored group, so they must match the stored values exactly.
                List<dummy2> mDatas = new ArrayList<>();
                mDatas.add(new dummy2(getString(R.string.a_po)));
                mDatas.add(new dummy2(getString(R.string.a_ne)));
                mDatas.add(new dummy2(getString(R.string.b_po)));
                mDatas.add(new dummy2(getString(R.string.b_ne)));
                mDatas.add(new dummy2(getString(R.string.o_po)));
                mDatas.add(new dummy2(getString(R.string.o_ne)));
                mDatas.add(new dummy2(getString(R.string.ab_po)));
                mDatas.add(new dummy2(getString(R.string.ab_ne)));
                GeneralDialog<dummy2> mDialog = new GeneralDialog<dummy2>(mDatas, new GeneralDialog.onNotificationDialogItemClick<dummy2>() {
                    @Override
                    public void onItemClicked(dummy2 itemName, int position) {
                        ctvBloodGroup.setText(itemName.getData());
                        selectedB = itemName.getData();
                        // Opening the distance picker next makes sure a new group is always paired
                        // with a distance before searching.
                        onClick(llKm);
                    }
                });
                mDialog.setTitle("Select Blood Group");
                mDialog.show(getActivity().getSupportFragmentManager(), "info");
                break;
            case R.id.ll_km:
                List<dummy2> mDatas2 = new ArrayList<>();
                // Each label ends in "KM", which is stripped before use; e.g. "15KM" becomes "15".
                mDatas2.add(new dummy2("0KM"));
                mDatas2.add(new dummy2("5KM"));
                mDatas2.add(new dummy2("10KM"));
                mDatas2.add(new dummy2("15KM"));
                mDatas2.add(new dummy2("20KM"));
                GeneralDialog<dummy2> mDialog2 = new GeneralDialog<dummy2>(mDatas2, new GeneralDialog.onNotificationDialogItemClick<dummy2>() {
                    @Override
                    public void onItemClicked(dummy2 itemName, int position) {
                        ctvDistance.setText(itemName.getData());
                        // "0KM" becomes "0", which callws accepts and passes on as a zero radius.
                        selectedKm = itemName.getData().replace("KM", "");
                        // selectedB may still be the group loaded from preferences if only the
                        // distance row was tapped.
                        callws(selectedB, selectedKm, mMap);
                    }
                });
                mDialog2.setTitle("Select Distance");
                mDialog2.show(getActivity().getSupportFragmentManager(), "info");
                break;
        }
    }
}
