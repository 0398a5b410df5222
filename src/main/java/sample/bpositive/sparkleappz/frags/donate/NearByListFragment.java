/*
 * Lists registered users within a radius of a point whose blood group equals bloodGroup. callWs
 * runs a GeoFire query around lat/logi with radius dist. Each key entering the area triggers a
 * one-time read of the users record with that uid, and each match is appended through setAdapter.
 * The string fields and listener must be set before callWs, since they are parsed there or handed
 * to the adapter when it is built. The GeoQuery is kept so its listeners can be removed on a new
 * search and in onDestroyView.
 */
package sample.bpositive.sparkleappz.frags.donate;

import android.view.View;

import com.app.general.general.AbstractRecycleViewAdapter;
import com.app.general.general.AbstractRecycleViewFragment;
import com.app.general.utils.DebugLog;
import com.firebase.geofire.GeoFire;
import com.firebase.geofire.GeoLocation;
import com.firebase.geofire.GeoQuery;
import com.firebase.geofire.GeoQueryEventListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import java.util.ArrayList;
import java.util.List;

import sample.bpositive.sparkleappz.adapter.NearByUserAdapter;
import sample.bpositive.sparkleappz.frags.UserRegistrationFireBase;
import sample.bpositive.sparkleappz_.retrofit.APIServiceProvider;
import sample.bpositive.sparkleappz_.retrofit.ApiServices;

public class NearByListFragment extends AbstractRecycleViewFragment<UserRegistrationFireBase> {


    /**
     * Handed to the adapter only when the adapter is first built, so it must be set before the
     * first match arrives.
     */
    AbstractRecycleViewAdapter.ItemClickedListener listener;
    DatabaseReference mDatabase;
    /**
     * All are held as text: lat, logi and dist are parsed in callWs, and currentLoc goes to the
     * adapter unchanged.
     */
    public String bloodGroup,dist,lat,logi,currentLoc;

    /**
     * Null until the first matching user arrives; setAdapter and the delayed empty-view check both
     * branch on this.
     */
    NearByUserAdapter mNearByAdapter;
    /**
     * The running search; its listeners are removed before the next search and when the view goes.
     */
    GeoQuery geoQuery;
    ApiServices mProvider = APIServiceProvider.provideWebServices();

    public void setListener(AbstractRecycleViewAdapter.ItemClickedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPermissionResult(boolean isGranted) {

    }

    @Override
    public void setTitleForFragment() {

    }

    @Override
    public void onBackPress() {

    }

    @Override
    public boolean showError(String msg) {
        return false;
    }

    @Override
    public boolean showError(List<String> msg) {
        return false;
    }

    @Override
    public void callWs(int page, int totalItemCount) {
        // Needs a signed-in user: getCurrentUser returns null otherwise and this line throws
        // before the search starts.
        FirebaseAuth.getInstance().getCurrentUser().getUid();
        mDatabase = FirebaseDatabase.getInstance().getReference();
        showLoader();
        DatabaseReference ref =  FirebaseDatabase.getInstance().getReference("path/to/geofire");
        GeoFire geoFire = new GeoFire(ref);
        // Removing the previous query's listeners first stops an earlier search from adding rows
        // next to this one.
        if (geoQuery != null) geoQuery.removeAllListeners();
        // GeoFire takes the radius in kilometres, so lat "12.9", logi "77.6" and dist "10" search
        // a 10 km circle around that point.
        geoQuery = geoFire.queryAtLocation(new GeoLocation(Double.parseDouble(lat),Double.parseDouble(logi)), Double.parseDouble(dist));
         geoQuery.addGeoQueryEventListener(new GeoQueryEventListener() {
            @Override
            public void onKeyEntered(final String key, GeoLocation location) {
                DebugLog.d(String.format("Key %s entered the search area at [%f,%f]", key, location.latitude, location.longitude));
                // Looks up the users record whose uid child equals the GeoFire key, so the geo
                // index must be keyed by uid.
                final Query mDatabaseRef = mDatabase.child("users").orderByChild("uid").equalTo(key);
                String ref = mDatabaseRef.getRef().getKey();
                DebugLog.e(ref);
                mDatabaseRef.addChildEventListener(new ChildEventListener() {
                    @Override
                    public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                        // The one record of this key is read once; the listener goes with it.
                        mDatabaseRef.removeEventListener(this);
                        try {


                            UserRegistrationFireBase mUserRegistrationFireBase = dataSnapshot.getValue(UserRegistrationFireBase.class);
                            // Only an exact, case-sensitive match with bloodGroup is listed. A
                            // null bgroup or a failed conversion throws inside the try and skips
                            // this user silently.
                            if (mUserRegistrationFireBase.getBgroup().equals(bloodGroup)) {

                                // Each match arrives as a one-item list; setAdapter builds the
                                // adapter on the first and appends to it after that.
                                List<UserRegistrationFireBase> mFireBases = new ArrayList<UserRegistrationFireBase>();
                                mFireBases.add(mUserRegistrationFireBase);
                                setAdapter(mFireBases);
                            } else {
                                // For a user who does not match, the loader hides at once. Half a
                                // second later the empty view appears, but only if no match has
                                // yet created the adapter and the fragment is still attached.
                                pbLoading.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getActivity() != null) {
                                            if (mNearByAdapter == null) {
                                                empty.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }, 500);

                                pbLoading.setVisibility(View.GONE);
                            }
                        }
                        catch (Exception e){}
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
            }

            @Override
            public void onKeyExited(String key) {
                DebugLog.d(String.format("Key %s is no longer in the search area", key));
            }

            @Override
            public void onKeyMoved(String key, GeoLocation location) {
                DebugLog.d(String.format("Key %s moved within the search area to [%f,%f]", key, location.latitude, location.longitude));
            }

            @Override
            public void onGeoQueryReady() {
                // GeoFire calls this after the initial key events, but the per-key users reads may
                // still be pending, so rows can keep arriving after the loader hides.
                hideLoader();
                DebugLog.d("All initial data has been loaded and events have been fired!");
                }

            // A query error hides both loaders and shows the empty view, whether or not some rows
            // were already listed.
            @Override
            public void onGeoQueryError(DatabaseError error) {
                System.err.println("There was an error with this query: " + error);
                hideLoader();
                pbLoading.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void setAdapter(List<UserRegistrationFireBase> mObject) {
        // The first call builds the adapter from the list, currentLoc and the click listener.
        // Later calls append to the adapter's own list and redraw all rows.
        if (mNearByAdapter == null) {
            pbLoading.setVisibility(View.GONE);
            mNearByAdapter = new NearByUserAdapter(getActivity(),mObject,currentLoc);
            mNearByAdapter.setOnItemClickedListener(listener);
            myRecyclerView.setAdapter(mNearByAdapter);
        } else {
            pbLoading.setVisibility(View.GONE);
            mNearByAdapter.getList().addAll(mObject);
            mNearByAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void notifyAdapter(UserRegistrationFireBase mObject) {

    }

    @Override
    public void onDestroyView() {
        // Removing the query listeners before the view goes stops later callbacks from reaching
        // pbLoading, empty or the recycler.
        if (geoQuery != null) geoQuery.removeAllListeners();
        super.onDestroyView();
    }
}
