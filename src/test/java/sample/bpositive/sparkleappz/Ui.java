package sample.bpositive.sparkleappz;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * What a person does with the screen: tap, type, wait for the answer, read the texts.
 */
final class Ui {
    private Ui() {
    }

    /**
     * Runs the main looper until the condition holds, letting time pass for network answers and
     * delayed steps.
     */
    static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // 250 rounds of 100 ms give up to 25 s of looper time. The 20 ms real sleep each round, up
        // to 5 s in all, lets work on other threads answer.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) return;
            Thread.sleep(20);
        }
        // The failure names what was awaited.
        fail("Timed out waiting for " + what);
    }

    /** The device with its GPS on and the location permission (and any others given) granted. */
    static void gpsOn(String... otherPermissions) {
        // Both fine and coarse location are granted; the optional extra permissions are added on
        // top.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(otherPermissions);
        // The fused-location stub reads the GPS provider only, so this provider must be enabled.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Signed in with a new account. */
    static void signedInAsNewUser() {
        FirebaseAuth.getInstance().signOut();
        // nanoTime makes the email unique on every call, so the creation never meets an existing
        // account.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("user" + System.nanoTime() + "@example.com", "secret1");
        // The creation gets one second of looper time before the caller goes on.
        settle();
    }

    /** Lets the given seconds pass on the device's clock. */
    static void pass(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The screen in front: the view of the fragment shown in the activity's container. */
    static View front(FragmentActivity activity) {
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Falls back to the whole window when the container holds no fragment, or its fragment has
        // no view yet.
        return shown != null && shown.getView() != null ? shown.getView() : activity.getWindow().getDecorView();
    }

    static void tap(FragmentActivity activity, int id) {
        tap(front(activity).findViewById(id));
    }

    static void tap(View view) {
        // Fails with a clear message instead of a NullPointerException when the id is not on the
        // front screen.
        if (view == null) fail("nothing to tap");
        view.performClick();
        // Settling after each tap lets the work the click posted run before the next assertion.
        settle();
    }

    static void type(FragmentActivity activity, int id, String text) {
        ((TextView) front(activity).findViewById(id)).setText(text);
    }

    /** The view on screen that shows this text. */
    static View withText(View root, String text) {
        // A hidden or gone view hides its whole subtree, even children that are themselves
        // visible.
        if (root.getVisibility() != View.VISIBLE) return null;
        // Only the whole text matches: "B+" does not match "B+ve".
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View withText(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    /** The row of a list that shows this text, as a finger on the text would tap it. */
    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Returns the list's direct child, not the inner text view, so a tap reaches the row's
            // own click handling. Gives null when no row matches.
            if (withText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    /** Taps the item with this text in the list dialog shown last. */
    static void choose(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        for (int i = 0; i < list.getCount(); i++) {
            // Items are compared by their string value; the first exact match is clicked.
            if (text.equals(String.valueOf(list.getItemAtPosition(i)))) {
                list.performItemClick(list.getChildAt(i), i, i);
                settle();
                return;
            }
        }
        fail("no item " + text + " in the dialog");
    }

    /** The view on screen described by this text (an image or a map pin). */
    static View withDescription(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        // A view with no description compares as the text "null".
        if (text.contentEquals(String.valueOf(root.getContentDescription()))) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withDescription(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The message of the dialog shown last, or null when none is showing. */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that was dismissed counts as none. A dialog without a standard message view
        // also gives null.
        if (dialog == null || !dialog.isShowing()) return null;
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    static void fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Time and elapsed realtime are stamped as a real fix carries them.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // Feeds the GPS provider, the one the fused-location stub reads.
        shadowOf(locationManager()).simulateLocation(location);
    }

    static Object read(String path) throws Exception {
        // One-element arrays hold the result, since the anonymous listener can only capture
        // effectively final locals.
        final Object[] value = new Object[1];
        final boolean[] done = new boolean[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
                done[0] = true;
            }

            @Override
            public void onCancelled(DatabaseError error) {
                done[0] = true;
            }
        });
        waitFor(path, () -> done[0]);
        // A cancelled read or an empty path leaves null, so the test fails with the path as its
        // message.
        assertNotNull(path, value[0]);
        return value[0];
    }
}
