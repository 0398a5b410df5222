/*
 * These tests cover MainActivity for a freshly signed-in user, with the places service replacement
 * started before each test. open builds the activity and settles pending work, and shown returns
 * whatever fragment sits in the container. Both helpers are static so ProfileAndInfoTest can reuse
 * them. The tests walk the five bottom tabs and check the position written to users/<uid> and
 * path/to/geofire/<uid> on each location fix. They also check the handover to splash when signed
 * out, donor search, log out, share, a cancelled permission request, and that subscriptions are
 * cancelled on stop.
 */
package sample.bpositive.sparkleappz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.app.general.general.AbstractFragment;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import places.PlacesServer;
import rx.subscriptions.BooleanSubscription;
import sample.bpositive.sparkleappz.activities.DonateActivity;
import sample.bpositive.sparkleappz.activities.MainActivity;
import sample.bpositive.sparkleappz.activities.SplashActivity;
import sample.bpositive.sparkleappz.frags.main.Fragment_GetBlood;
import sample.bpositive.sparkleappz.frags.main.Fragment_Locate;
import sample.bpositive.sparkleappz.frags.main.Fragment_Setting;
import sample.bpositive.sparkleappz.frags.main.Fragment_share;
import sample.bpositive.sparkleappz.frags.main.NearByMaster;
import sample.bpositive.sparkleappz.frags.splash.Fragment_Register;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The five tab icons; assertOnlySelected checks every one of them, so the order does not
     * matter.
     */
    static final int[] TABS = {R.id.img_req_blood, R.id.img_hospital, R.id.img_donate, R.id.img_share, R.id.img_setting};

    @Before
    public void signedIn() throws Exception {
        PlacesServer.start();
        Ui.signedInAsNewUser();
    }

    /**
     * Settling after setup lets work posted during creation run before the caller asserts
     * anything.
     */
    static MainActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.settle();
        return main;
    }

    /**
     * Returns null when nothing has been placed, as the signed-out test expects.
     */
    static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void assertOnlySelected(MainActivity main, int tab) {
        // For each icon, selected must equal whether it is the given tab. For example, with
        // img_donate: img_donate must be true and the other four false.
        for (int id : TABS) assertEquals(id == tab, main.findViewById(id).isSelected());
    }

    @Test
    public void opensOnRequestBloodAndEachTabOpensItsScreenMarkingOnlyItsIcon() {
        MainActivity main = open();
        assertTrue(shown(main) instanceof Fragment_GetBlood);

        // Each row holds an icon id, the fragment class it must show, and a label that must appear
        // in the icon's parent. The last row returns to request blood, where the screen started.
        Object[][] screens = {{R.id.img_hospital, NearByMaster.class, "Hospitals"}, {R.id.img_donate, Fragment_Locate.class, "Locate"},
                {R.id.img_share, Fragment_share.class, "Share"}, {R.id.img_setting, Fragment_Setting.class, "Settings"},
                {R.id.img_req_blood, Fragment_GetBlood.class, "Request"}};
        for (Object[] screen : screens) {
            assertNotNull(Ui.withText((View) main.findViewById((Integer) screen[0]).getParent(), (String) screen[2]));
            Ui.tap(main.findViewById((Integer) screen[0]));
            assertTrue(((Class<?>) screen[1]).isInstance(shown(main)));
            assertOnlySelected(main, (Integer) screen[0]);
        }
        // After five tab changes the back stack still holds a single entry, so tab switches do not
        // pile up.
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void theFirstLocationFixWritesTheUsersPosition() throws Exception {
        Ui.gpsOn();
        // The fix is set before the activity is built, so a position is waiting when location
        // updates begin.
        Ui.fix(18.5204, 73.8567);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Ui.settle();
        MainActivity main = controller.get();
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Ui.waitFor("position", () -> main.getCurrentLocation() != null);
        Map<?, ?> user = (Map<?, ?>) Ui.read("users/" + uid);
        // The user record stores latitude as the string "18.5204", while the geofire entry keeps a
        // numeric list compared with a 1e-9 tolerance.
        assertEquals("18.5204", user.get("latitude"));
        assertEquals("73.8567", user.get("longitude"));
        assertEquals(uid, user.get("uid"));
        Map<?, ?> geo = (Map<?, ?>) Ui.read("path/to/geofire/" + uid);
        assertEquals(18.5204, ((Number) ((java.util.List<?>) geo.get("l")).get(0)).doubleValue(), 1e-9);

        // 10 miles on: no write; about 85 miles on (Mumbai): written again.
        Ui.pass(6);
        // 18.66 minus 18.5204 is about 0.14 degrees of latitude, roughly 9.7 miles, and the stored
        // latitude must stay "18.5204".
        Ui.fix(18.66, 73.86);
        Ui.settle();
        assertEquals("18.5204", ((Map<?, ?>) Ui.read("users/" + uid)).get("latitude"));
        Ui.pass(6);
        // This fix is stored as the string "19.076", with the trailing zeros dropped.
        Ui.fix(19.076, 72.8777);
        Ui.settle();
        assertEquals("19.076", ((Map<?, ?>) Ui.read("users/" + uid)).get("latitude"));

        // Once the main screen is closed its location updates stop: a fix 100 miles on (Nashik)
        // writes nothing.
        controller.pause().stop().destroy();
        Ui.pass(6);
        Ui.fix(19.9975, 73.7898);
        Ui.settle();
        assertEquals("19.076", ((Map<?, ?>) Ui.read("users/" + uid)).get("latitude"));
    }

    @Test
    public void withNobodySignedInTheMainScreenHandsOverToSplashAndUsesNoLocation() {
        // Undoes the sign-in done in the @Before method.
        FirebaseAuth.getInstance().signOut();
        Ui.gpsOn();
        Ui.fix(18.5204, 73.8567);
        MainActivity main = open();
        Ui.pass(6);
        assertTrue(main.isFinishing());
        // No fragment is placed in the container before the handover.
        assertNull(shown(main));
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDonorSearchBeforeTheFirstFixStillOpensTheDonors() throws Exception {
        MainActivity main = open();
        Ui.tap(main, R.id.img_10_dot);
        RequestBloodTest.pickCity(main, "Pune");
        Ui.tap(main, R.id.btn_search);
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(DonateActivity.class.getName(), search.getComponent().getClassName());
        // No fix is set in this test, so the search intent carries no CURRENTLAT, yet
        // DonateActivity is still started.
        assertNull(search.getStringExtra("CURRENTLAT"));
    }

    @Test
    public void logOutSignsOutAndReturnsToRegistration() {
        MainActivity main = open();
        Ui.tap(main.findViewById(R.id.img_setting));
        Ui.tap(main, R.id.ctv_log_out);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // The splash built from this intent must open straight on Fragment_Register, as the final
        // check shows.
        assertTrue(next.getBooleanExtra("from_log_out", false));
        assertTrue(main.isFinishing());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        Ui.settle();
        assertTrue(splash.getSupportFragmentManager().findFragmentById(R.id.container) instanceof Fragment_Register);
    }

    @Test
    public void shareFiresAShareIntent() {
        MainActivity main = open();
        Ui.tap(main.findViewById(R.id.img_share));
        Ui.tap(main, R.id.btn_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share chooser wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("B+ App"));
    }

    @Test
    public void aCancelledPermissionRequestIsNotTakenAsAGrant() {
        MainActivity main = open();
        // Empty permission and result arrays with request code 101 are what a cancelled request
        // delivers. They must bring up the refusal dialog, not be treated as a grant.
        main.onRequestPermissionsResult(101, new String[0], new int[0]);
        Ui.settle();
        assertEquals("APP Will not work with out grante location permission", Ui.dialogMessage());
    }

    @Test
    public void whatTheShownScreenSubscribedIsCancelledWhenItStopsEvenAfterAPause() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Ui.settle();
        // A BooleanSubscription is added to the shown fragment's subscription. A full pause and
        // resume runs first, so the check covers a stop that comes after a resume.
        BooleanSubscription taken = BooleanSubscription.create();
        ((AbstractFragment) shown(controller.get())).getSubscription().add(taken);
        controller.pause().resume();
        controller.pause().stop();
        assertTrue(taken.isUnsubscribed());
    }
}
