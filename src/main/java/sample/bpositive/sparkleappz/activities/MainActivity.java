/*
 * Hosts the signed-in user's main screen: a bottom menu of icons that swap fragments in one
 * container, a banner ad, and a location feed that is pushed to Firebase. onCreate sends a user
 * with no session to SplashActivity; otherwise it starts listening to users/<uid> and opens the
 * blood-request fragment. Location flows from LocationHelper through the permission and settings
 * checks into onLocationUpdated. That method writes the position to GeoFire and to the user record
 * at the first fix and again after large moves. Fragments call back through MainNavigationListener
 * to open DonateActivity or the profile editor.
 */
package sample.bpositive.sparkleappz.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.general.materialhelper.MarshMallowHelper;
import com.app.general.utils.AlertUtils;
import com.app.general.utils.DataToPref;
import com.firebase.geofire.GeoFire;
import com.firebase.geofire.GeoLocation;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import sample.bpositive.sparkleappz.R;
import sample.bpositive.sparkleappz.frags.UserRegistrationFireBase;
import sample.bpositive.sparkleappz.frags.main.Fragment_EditProf;
import sample.bpositive.sparkleappz.frags.main.Fragment_GetBlood;
import sample.bpositive.sparkleappz.frags.main.Fragment_Locate;
import sample.bpositive.sparkleappz.frags.main.Fragment_Setting;
import sample.bpositive.sparkleappz.frags.main.Fragment_share;
import sample.bpositive.sparkleappz.frags.main.NearByMaster;
import sample.bpositive.sparkleappz.frags.main.base.MainBase;
import sample.bpositive.sparkleappz.location.LocationHelper;
import sample.bpositive.sparkleappz.location.LocationHelperImpl;
import sample.bpositive.sparkleappz.location.LocationUpdatesCallback;
import sample.bpositive.sparkleappz_.model.places.Location;
import sample.bpositive.sparkleappz_.model.places.Result;

public class MainActivity extends AppBaseActivity implements MainBase.MainNavigationListener, LocationUpdatesCallback {

    @Bind(R.id.container)
    FrameLayout container;
    @Bind(R.id.img_hospital)
    ImageView imgHospital;
    @Bind(R.id.img_donate)
    ImageView imgDonate;
    @Bind(R.id.img_share)
    ImageView imgShare;
    @Bind(R.id.img_setting)
    ImageView imgSetting;
    @Bind(R.id.img_req_blood)
    ImageView imgReqBlood;
    @Bind(R.id.r_menu)
    RelativeLayout rMenu;
    /**
     * Set in onCreate; the location and Firebase methods below call getCurrentUser on it and key
     * their writes by that user's uid.
     */
    private FirebaseAuth auth;
    private static final String TAG = "MainActivity";
    /**
     * Request code passed to startResolutionForResult and matched in onActivityResult.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1;
    LocationHelper mLocationHelper;
    /**
     * Last position pushed to Firebase; null until the first fix arrives.
     */
    Location currentLocation;
    /**
     * Set once, from the first non-null fix, and never moved afterwards, so every later distance
     * is measured from that first fix.
     */
    android.location.Location oldLocaation;
    MarshMallowHelper mallowHelper = new MarshMallowHelper();
    UserRegistrationFireBase userRegistration;
    private DatabaseReference userRef;
    /**
     * Fires once with the current users/<uid> record and again on every change to it, including
     * the latitude, longitude and uid writes made by updateFireBase; each time it replaces
     * userRegistration with a freshly mapped object.
     */
    private final ValueEventListener userListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            userRegistration = dataSnapshot.getValue(UserRegistrationFireBase.class);
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            Log.e(TAG, "user record: " + databaseError);
        }
    };

    public RelativeLayout getMainMenu() {
        return rMenu;
    }

    public Location getCurrentLocation() {
        return currentLocation;
    }

    /**
     * The signed-in user's record, kept up to date from users/<uid>; null until it has arrived.
     */
    public UserRegistrationFireBase getUserRegistration() {
        return userRegistration;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        // The banner ad starts loading on every creation, including the no-user path that finishes
        // right afterwards.
        MobileAds.initialize(getApplicationContext(), getString(R.string.addmob_app_id));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Location setup runs before view binding and the sign-in check; if permission is already
        // held the Google API client check begins at once, otherwise the flow continues only from
        // onRequestPermissionsResult.
        mLocationHelper = new LocationHelperImpl(this, this, false);
        mallowHelper = new MarshMallowHelper();
        if (mallowHelper.isPermissionGranted(this, 101, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}))
            mLocationHelper.checkApiClientPermission();
        // deselectAll and getMainMenu use the fields bound here, so binding has to happen before
        // any menu click.
        ButterKnife.bind(this);
        auth = FirebaseAuth.getInstance();
        // With no signed-in user the splash screen opens and this activity finishes, dropping the
        // location callbacks started above, and adds no fragment.
        if (auth.getCurrentUser() == null) {
            Intent mIntent = new Intent(this, SplashActivity.class);
            startActivity(mIntent);
            finish();
            mLocationHelper.removeCallbacks();
            return;
        } else {
            // The listener is registered only for a signed-in user, so userRef stays null on the
            // splash path, and onDestroy checks for that.
            userRef = FirebaseDatabase.getInstance().getReference().child("users").child(auth.getCurrentUser().getUid());
            userRef.addValueEventListener(userListener);
        }
        // The blood-request fragment is the first screen, added under NearByMaster's class name as
        // its tag.
        addFragment(new Fragment_GetBlood(), R.id.container, NearByMaster.class.getName(), true, true);

    }

    @Override
    protected void onDestroy() {
        // Removing the listener stops userListener from being called after the activity is
        // destroyed.
        if (userRef != null) userRef.removeEventListener(userListener);
        // mLocationHelper is never null here, because onCreate creates it before its early return.
        mLocationHelper.removeCallbacks();
        super.onDestroy();
    }

    /**
     * Location Result Section Start
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the settings-resolution code is handled; any other request code is passed to super
        // and nothing more.
        switch (requestCode) {
            // Check for the integer request code originally supplied to startResolutionForResult().
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Log.i(TAG, "User agreed to make required location settings changes.");
                        mLocationHelper.startLocationUpdates();
                        break;
                    case Activity.RESULT_CANCELED:
                        // Declining the settings change leaves no location source, so the activity
                        // closes once the alert is dismissed.
                        AlertUtils.alertInfo(this, "User decline location access", new AlertUtils.AlertUtilsListener() {
                            @Override
                            public void onButtonClick() {
                                finish();
                            }
                        });
                        Log.i(TAG, "User chose not to make required location settings changes.");
                        break;
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked, so any permission result decides whether location setup
        // continues or the activity closes after an alert.
        boolean granted = mallowHelper.checkGrantResults(grantResults);
        if (granted)
            mLocationHelper.checkApiClientPermission();
        else
            AlertUtils.alertInfo(this, "APP Will not work with out grante location permission", new AlertUtils.AlertUtilsListener() {
                @Override
                public void onButtonClick() {
                    finish();
                }
            });

    }

    /**
     * Location Result Section End
     */
    @Override
    public void onNetworkChange(Boolean isInternetAvailable) {

    }

    /**
     * Forwards a donor search chosen in a fragment, with the distance and coordinates still held
     * as strings.
     */
    @Override
    public void onNearByDonorClick(String bloodGroup, String dist, String lat, String logi) {

        openDonateActivity(bloodGroup, dist, lat, logi);
    }

    /**
     * Starts DonateActivity with no extras; the hospital path relies on the HOSPITAL preference
     * saved just before this call.
     */
    private void openDonateActivity(String bloodGroup) {
        Intent mIntent = new Intent(this, DonateActivity.class);
        startActivity(mIntent);
    }

    private void openDonateActivity(String bloodGroup, String dist, String lat, String logi) {
        Intent mIntent = new Intent(this, DonateActivity.class);
        // DONATE and BLOODGROUP both carry the same bloodGroup value.
        mIntent.putExtra("DONATE", bloodGroup);
        mIntent.putExtra("BLOODGROUP", bloodGroup);
        mIntent.putExtra("DISTANCE", dist);
        mIntent.putExtra("LAT", lat);
        mIntent.putExtra("LNG", logi);
        // currentLocation is null until the first location update has been pushed; before that the
        // search goes without the searcher's position.
        if (currentLocation != null)
            mIntent.putExtra("CURRENTLAT", currentLocation.getLat() + "," + currentLocation.getLng());
        // CURRENTLAT, when set above, is the two doubles joined by a comma, for example
        // "12.5,77.25".
        startActivity(mIntent);
    }

    @Override
    public void onNearByHospitalClick(Result mNearBy) {
        // The chosen hospital is serialised to JSON and stored under the HOSPITAL preference key
        // before DonateActivity opens, overwriting any earlier choice.
        DataToPref.setSharedPreferanceData(this, "HOSPITAL", masterGson.toJsonString(mNearBy));
        openDonateActivity("Hospital");
    }


    @Override
    public void onProfileClick() {
        // Unlike the menu tabs, this path does not call clearAllFragments first.
        addFragment(new Fragment_EditProf(), R.id.container, NearByMaster.class.getName(), true, true);
    }

    @OnClick({R.id.img_hospital, R.id.img_donate, R.id.img_share, R.id.img_setting, R.id.img_req_blood})
    public void onClick(View view) {
        // Every icon is deselected first, so exactly one is selected once the switch has run.
        deselectAll();
        switch (view.getId()) {
            case R.id.img_hospital:
                selectOne(R.id.img_hospital);
                // A tab rebuilds its fragment only when the container shows a different type. For
                // example, tapping the hospital icon while NearByMaster is on screen only
                // reselects the icon and keeps the stack.
                Fragment mFragment = getSupportFragmentManager().findFragmentById(R.id.container);
                if (!(mFragment instanceof NearByMaster)) {
                    clearAllFragments();
                    NearByMaster master = new NearByMaster();
                    master.setTitle("NearBy Hospitals");
                    addFragment(master, R.id.container, NearByMaster.class.getName(), true, true);
                }
                break;
            case R.id.img_donate:
                selectOne(R.id.img_donate);
                mFragment = getSupportFragmentManager().findFragmentById(R.id.container);
                if (!(mFragment instanceof Fragment_Locate)) {
                    clearAllFragments();
                    addFragment(new Fragment_Locate(), R.id.container, NearByMaster.class.getName(), true, true);
                }
                break;
            case R.id.img_share:
                selectOne(R.id.img_share);
                mFragment = getSupportFragmentManager().findFragmentById(R.id.container);
                if (!(mFragment instanceof Fragment_share)) {
                    clearAllFragments();
                    addFragment(new Fragment_share(), R.id.container, NearByMaster.class.getName(), true, true);
                }
                break;
            case R.id.img_setting:
                selectOne(R.id.img_setting);
                mFragment = getSupportFragmentManager().findFragmentById(R.id.container);
                if (!(mFragment instanceof Fragment_Setting)) {
                    clearAllFragments();
                    addFragment(new Fragment_Setting(), R.id.container, NearByMaster.class.getName(), true, true);
                }
                break;
            case R.id.img_req_blood:
                selectOne(R.id.img_req_blood);
                mFragment = getSupportFragmentManager().findFragmentById(R.id.container);
                if (!(mFragment instanceof Fragment_GetBlood)) {
                    clearAllFragments();
                    // Only this tab tags its fragment with its own class name; the other tabs
                    // reuse NearByMaster's name as the tag.
                    addFragment(new Fragment_GetBlood(), R.id.container, Fragment_GetBlood.class.getName(), true, true);
                }
                break;
        }
    }

    private void deselectAll() {
        imgDonate.setSelected(false);
        imgHospital.setSelected(false);
        imgReqBlood.setSelected(false);
        imgSetting.setSelected(false);
        imgShare.setSelected(false);
    }

    /**
     * id must belong to a view in this layout; findViewById returns null otherwise and the
     * setSelected call would throw.
     */
    private void selectOne(int id) {
        findViewById(id).setSelected(true);
    }


    @Override
    public void onGoogleApiClientConnected() {
        // Updates start once the helper reports its API client connected; the settings-resolution
        // path starts them again from onActivityResult.
        mLocationHelper.startLocationUpdates();
    }

    @Override
    public void onResolutionRequired(Status locationSettingsStatus) {
        try {
            // Show the dialog by calling startResolutionForResult(),
            // and check the result in onActivityResult().
            locationSettingsStatus.startResolutionForResult(MainActivity.this, REQUEST_CHECK_SETTINGS);
        } catch (IntentSender.SendIntentException e) {
            // If the resolution dialog cannot be shown, the failure is only logged and location
            // updates are not started from here.
            Log.i(TAG, "PendingIntent unable to execute request.");
        }
    }

    /**
     * Great-circle distance by the spherical law of cosines, in statute miles: the central angle
     * in degrees times 60 nautical miles per degree times 1.1515 miles per nautical mile. For (0,
     * 0) to (0, 1), theta is 1 and the sum is cos 1°. acos and rad2deg then give 1, so the result
     * is 60 × 1.1515 ≈ 69.09.
     */
    private double distance(double lat1, double lon1, double lat2, double lon2) {
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        dist = (dist * 60) * 1.1515;
        return dist;
    }

    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    @Override
    public void onLocationUpdated(@Nullable android.location.Location newLocation) {
        if (newLocation != null) {
            if (oldLocaation != null) {
                Double dis = distance(oldLocaation.getLatitude(), oldLocaation.getLongitude()
                        , newLocation.getLatitude(), newLocation.getLongitude());
                // 50 miles is about 0.72 degrees of arc (50 / 69.09), so smaller moves away from
                // the first fix are not written to Firebase.
                if (dis > 50d) {
                    // update Location
                    updateFireBase(newLocation);
                }
            }
            // The first non-null fix is both remembered and pushed, so Firebase gets a position as
            // soon as one is known.
            if (oldLocaation == null){
                oldLocaation = newLocation;
                updateFireBase(newLocation);
            }
        }

    }

    /**
     * Callers pass only non-null fixes. It needs a signed-in user, since every write is keyed by
     * getCurrentUser's uid.
     */
    private void updateFireBase(@Nullable android.location.Location newLocation) {
        currentLocation = new Location();
        currentLocation.setLat(newLocation.getLatitude());
        currentLocation.setLng(newLocation.getLongitude());
        // GeoFire stores the position under this path, keyed by uid, so area queries on the same
        // path can find the user.
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference("path/to/geofire");
        GeoFire geoFire = new GeoFire(ref);
        geoFire.setLocation(auth.getCurrentUser().getUid(), new GeoLocation(currentLocation.getLat(), currentLocation.getLng()));
        DatabaseReference mDatabase = FirebaseDatabase.getInstance().getReference();
        // The coordinates and uid are stored as strings in the user record; these writes also
        // trigger userListener, which refreshes userRegistration.
        mDatabase.child("users").child(auth.getCurrentUser().getUid()).child("latitude").setValue("" + currentLocation.getLat());
        mDatabase.child("users").child(auth.getCurrentUser().getUid()).child("longitude").setValue("" + currentLocation.getLng());
        mDatabase.child("users").child(auth.getCurrentUser().getUid()).child("uid").setValue("" + auth.getCurrentUser().getUid());
    }

    @Override
    public void onErrorGettingLocation(String errorMsg, Throwable t) {
        // Any error from the location helper closes the activity once the alert is dismissed,
        // using the same message as a denial.
        AlertUtils.alertInfo(this, "User decline location access", new AlertUtils.AlertUtilsListener() {
            @Override
            public void onButtonClick() {
                finish();
            }
        });
    }

    @Override
    public void onUserDeniedLocationAccess() {
        AlertUtils.alertInfo(this, "User decline location access", new AlertUtils.AlertUtilsListener() {
            @Override
            public void onButtonClick() {
                finish();
            }
        });
    }
}
