/*
 * Decides where the app starts and runs the sign-up steps. onCreate builds an auto-managed Google
 * API client to look up an App Invite. It then sends a signed-in user straight to MainActivity;
 * otherwise it shows the login fragment, or the registration screen when launched with
 * from_log_out set. Registration moves through onScreen1AnimationFinish,
 * onScreen2RegisterNextClick and onScreen3SubmitClick; the first of these also creates the
 * location and permission helpers that the result callbacks depend on. Location fixes are kept
 * only in currentLocation.
 */
package sample.bpositive.sparkleappz.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.app.general.materialhelper.MarshMallowHelper;
import com.app.general.utils.AlertUtils;
import com.google.android.gms.appinvite.AppInvite;
import com.google.android.gms.appinvite.AppInviteInvitationResult;
import com.google.android.gms.appinvite.AppInviteReferral;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

import sample.bpositive.sparkleappz.R;
import sample.bpositive.sparkleappz.frags.splash.Fragment_Login;
import sample.bpositive.sparkleappz.frags.splash.Fragment_Register;
import sample.bpositive.sparkleappz.frags.splash.Fragment_Register_2;
import sample.bpositive.sparkleappz.frags.splash.SplashFragment;
import sample.bpositive.sparkleappz.frags.splash.base.SplashBase;
import sample.bpositive.sparkleappz.location.LocationHelperImpl;
import sample.bpositive.sparkleappz.location.LocationUpdatesCallback;
import sample.bpositive.sparkleappz.utils.BloodGroupButton;
import sample.bpositive.sparkleappz_.model.UserRegistration;
import sample.bpositive.sparkleappz_.model.places.Location;

public class SplashActivity extends AppBaseActivity implements BloodGroupButton.CustomBloodGroupButtonSelectedListener, SplashBase.SplashNavigationInterface, GoogleApiClient.OnConnectionFailedListener, LocationUpdatesCallback {
    private FirebaseAuth auth;
    private static final String TAG = "SplashActivity";
    private static final int REQUEST_CHECK_SETTINGS = 1;
    /**
     * Latest fix from onLocationUpdated; public, and null until the first fix arrives.
     */
    public Location currentLocation;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Both helpers stay null until onScreen1AnimationFinish runs, so the permission and settings
     * results below assume registration has started.
     */
    private LocationHelperImpl mLocationHelper;
    private MarshMallowHelper mallowHelper;

    /**
     * Location Result Section Start
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Check for the integer request code originally supplied to startResolutionForResult().
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Log.i(TAG, "User agreed to make required location settings changes.");
                        // onScreen1AnimationFinish has already added the register screen.
                        mLocationHelper.startLocationUpdates();
                        break;
                    case Activity.RESULT_CANCELED:
                        // Declining the settings change closes the splash once the alert is
                        // dismissed.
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
        // Any request code reaches this check: a granted result resumes the Google API client
        // check, and a refusal ends in an alert and finish.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        auth = FirebaseAuth.getInstance();
        setContentView(R.layout.activity_main);
        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle
        // and reports failures to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this).enableAutoManage(this, this).addApi(AppInvite.API).build();
        // false keeps the invitation's deep link from being launched automatically; the callback
        // below receives the result instead.
        boolean autoLaunchDeepLink = false;
        AppInvite.AppInviteApi.getInvitation(mGoogleApiClient, this, autoLaunchDeepLink).setResultCallback(
                new ResultCallback<AppInviteInvitationResult>() {
                    @Override
                    public void onResult(@NonNull AppInviteInvitationResult result) {
                        if (result.getStatus().isSuccess()) {
                            // Extract information from the intent
                            Intent intent = result.getInvitationIntent();
                            AppInviteReferral.getDeepLink(intent);

                        } else {
                            Log.d(TAG, "getInvitation: no deep link found.");
                        }
                    }
                });
        auth = FirebaseAuth.getInstance();
        if (auth.getCurrentUser() == null) {
            // When launched with from_log_out true, the login screen is skipped and registration
            // opens directly; a missing extras bundle or key counts as false.
            boolean isFromLogout = false;
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                if (extras.containsKey("from_log_out"))
                    isFromLogout = extras.getBoolean("from_log_out", false);
            }
            if (isFromLogout)
                onScreen1AnimationFinish();
            else {
                Fragment_Login mFragment_login = new Fragment_Login();
                mFragment_login.setAuth(auth);
                replaceFragment(mFragment_login, R.id.container, SplashFragment.class.getName(), false, true);
            }
        } else {
            // A signed-in user goes to MainActivity with both flags false.
            openMainActivity(false, false);
        }
    }

    /**
     * finish removes the splash from the back stack, so pressing Back in MainActivity does not
     * return here.
     */
    private void openMainActivity(boolean isFromRegister, boolean isSubmitted) {
        Intent mIntent = new Intent(this, MainActivity.class);
        mIntent.putExtra("isFromRegister", isFromRegister);
        startActivity(mIntent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // mLocationHelper exists only once registration has been reached, hence the null check.
        if (mLocationHelper != null) mLocationHelper.removeCallbacks();
        super.onDestroy();
    }

    @Override
    public void onNetworkChange(Boolean isInternetAvailable) {

    }

    @Override
    public void onBloodGroupButtonSelected(int id) {
        Toast.makeText(this, "ID is " + id, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onScreen1AnimationFinish() {
        // Each call builds a fresh location helper and permission helper. It checks the Google API
        // client right away if location permission is already held; otherwise the permission
        // callback continues the setup.
        mLocationHelper = new LocationHelperImpl(this, this, false);
        mallowHelper = new MarshMallowHelper();
        if (mallowHelper.isPermissionGranted(this, 101, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}))
            mLocationHelper.checkApiClientPermission();
        // The registration screen is added whatever the permission outcome, so it appears while
        // location setup may still be pending.
        addFragment(new Fragment_Register(), R.id.container, Fragment_Register.class.getName(), true, true, true);
    }

    @Override
    public void onScreenOpenRegisterClick() {
        // Opening registration from the login screen runs the same setup as the end of the splash
        // animation.
        onScreen1AnimationFinish();
    }

    @Override
    public void onScreen2RegisterNextClick(UserRegistration mUser) {
        // The second step gets the FirebaseAuth instance and the user filled in on the first step
        // before it is shown.
        Fragment_Register_2 mFragment_register_2 = new Fragment_Register_2();
        mFragment_register_2.setAuth(auth);
        mFragment_register_2.setUser(mUser);
        addFragment(mFragment_register_2, R.id.container, Fragment_Register_2.class.getName(), true, true, true);
    }

    @Override
    public void onScreen3SubmitClick(boolean isFromRegister) {
        // Submitting passes the register flag on and leaves the splash for MainActivity.
        openMainActivity(isFromRegister, true);
    }

    /**
     * Connection failures of the App Invite client are ignored.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onGoogleApiClientConnected() {
        // Reached only through the helper created in onScreen1AnimationFinish, so mLocationHelper
        // is set by then.
        mLocationHelper.startLocationUpdates();
    }

    @Override
    public void onResolutionRequired(Status locationSettingsStatus) {
        try {
            // Show the dialog by calling startResolutionForResult(),
            // and check the result in onActivityResult().
            locationSettingsStatus.startResolutionForResult(SplashActivity.this, REQUEST_CHECK_SETTINGS);
        } catch (IntentSender.SendIntentException e) {
            // If the settings dialog cannot be shown, the failure is only logged and updates are
            // not started from here.
            Log.i(TAG, "PendingIntent unable to execute request.");
        }
    }

    @Override
    public void onLocationUpdated(@Nullable android.location.Location newLocation) {
        // Unlike MainActivity, a fix here is only kept in memory and nothing is written to
        // Firebase; a null fix leaves the previous one in place.
        if (newLocation != null) {
            currentLocation = new Location();
            currentLocation.setLat(newLocation.getLatitude());
            currentLocation.setLng(newLocation.getLongitude());
        }
    }

    @Override
    public void onErrorGettingLocation(String errorMsg, Throwable t) {
        // A location error closes the splash after the alert, using the same message as a denial.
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
