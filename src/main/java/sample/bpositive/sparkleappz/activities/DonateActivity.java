/*
 * Chooses which screen to show from the launching intent. With a DONATE extra it opens a
 * nearby-donor list fragment set up from the intent extras. With SEARCH_USER it parses a saved
 * user from preferences and opens its details; otherwise it parses a saved hospital place and
 * opens that. Every fragment goes into the same container with the NearByMaster class name as its
 * tag.
 */
package sample.bpositive.sparkleappz.activities;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.app.general.utils.DataToPref;

import sample.bpositive.sparkleappz.R;
import sample.bpositive.sparkleappz.frags.UserRegistrationFireBase;
import sample.bpositive.sparkleappz.frags.donate.NearByDetails2;
import sample.bpositive.sparkleappz.frags.donate.NearByMaster2;
import sample.bpositive.sparkleappz.frags.main.NearByDetails;
import sample.bpositive.sparkleappz.frags.main.NearByMaster;
import sample.bpositive.sparkleappz_.model.places.Result;

public class DonateActivity extends AppBaseActivity {
    /**
     * onNearByDonorClick reads this value, but onCreate sets it only in the DONATE and SEARCH_USER
     * branches, so it stays null in the hospital branch.
     */
    public String currentLatlong;

    @Override
    public void onNetworkChange(Boolean isInternetAvailable) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        if (getIntent().hasExtra("DONATE")) {
            Intent intent = getIntent();
            String bloodGroup = intent.getStringExtra("BLOODGROUP");
            String dist = intent.getStringExtra("DISTANCE");
            String latt = intent.getStringExtra("LAT");
            String longi = intent.getStringExtra("LNG");
            String currentLatLong = intent.getStringExtra("CURRENTLAT");
            NearByMaster2 mNearByMaster2 = new NearByMaster2();
            mNearByMaster2.bloodGroup = bloodGroup;
            mNearByMaster2.dist = dist;
            mNearByMaster2.lat = latt;
            mNearByMaster2.logi = longi;
            mNearByMaster2.currentLoc = currentLatLong;
            this.currentLatlong = currentLatLong;
            mNearByMaster2.setTitle("NearBy Donor");
            addFragment(mNearByMaster2, R.id.container, NearByMaster.class.getName(), true, true);
        } else if (getIntent().hasExtra("SEARCH_USER")) {
            Intent intent2 = getIntent();
            String result = DataToPref.getSharedPreferanceData(this, "SEARCH_USER");
            String currentLatLong2 = intent2.getStringExtra("CURRENTLAT");
            this.currentLatlong = currentLatLong2;
            try {
                this.currentLatlong = currentLatLong2;
                // The JSON is read under the SEARCH_USER preference key; if parsing fails the
                // exception is only printed and no fragment is added, which leaves the container
                // empty.
                UserRegistrationFireBase mUserRegistration = (UserRegistrationFireBase) this.masterGson.createPOJOfromString(result, UserRegistrationFireBase.class);
                onNearByDonorClick(mUserRegistration);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String result2 = DataToPref.getSharedPreferanceData(this, "HOSPITAL");
            Result mResult = null;
            try {
                // If parsing fails, mResult stays null and the details fragment is still added
                // with that null value.
                mResult = (Result) this.masterGson.createPOJOfromString(result2, Result.class);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            NearByDetails mNearByDetails = new NearByDetails();
            mNearByDetails.setmNearBy(mResult);
            addFragment(mNearByDetails, R.id.container, NearByMaster.class.getName(), true, true);
        }
    }

    @Override
    public void onBackPressed() {
        // With zero or one back-stack entries the activity finishes instead of popping. For
        // example, with two entries back pops to one, and the next back finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finish();
        } else if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    public void onNearByDonorClick(UserRegistrationFireBase dummy) {
        NearByDetails2 mNearByDetails2 = new NearByDetails2();
        // Stamps the chosen donor with the activity's current location before handing it to the
        // details fragment.
        dummy.setCurrentLoc(this.currentLatlong);
        mNearByDetails2.setmNearBy(dummy);
        addFragment(mNearByDetails2, R.id.container, NearByMaster.class.getName(), true, true);
    }
}
