/*
 * Test helper for the Firebase database. clear sets the root reference to null, removing every
 * child. add writes one user's profile object and GeoFire location under two separate paths. Both
 * methods call Ui.settle before returning, so the next test step runs after the writes.
 */
package sample.bpositive.sparkleappz;

import com.firebase.geofire.GeoFire;
import com.firebase.geofire.GeoLocation;
import com.google.firebase.database.FirebaseDatabase;

import sample.bpositive.sparkleappz.frags.UserRegistrationFireBase;

/**
 * Registered users put in the database the way registration writes them: users/uid and GeoFire.
 */
final class Donors {
    private Donors() {
    }

    static void clear() {
        FirebaseDatabase.getInstance().getReference().setValue(null);
        Ui.settle();
    }

    static void add(String uid, String name, String group, double lat, double lng, String phone) {
        // Only the uid, name, group, position and phone vary. Every other field is a fixed value,
        // and the coordinates are stored as text.
        UserRegistrationFireBase user = new UserRegistrationFireBase(uid, name, "1990-3-5", "35", "male",
                "none.jpg", "Pune", "" + lat, "" + lng, "Pune", phone, group, "2025-1-1", "false", "", "", "", "");
        FirebaseDatabase.getInstance().getReference().child("users").child(uid).setValue(user);
        new GeoFire(FirebaseDatabase.getInstance().getReference("path/to/geofire")).setLocation(uid, new GeoLocation(lat, lng));
        Ui.settle();
    }
}
