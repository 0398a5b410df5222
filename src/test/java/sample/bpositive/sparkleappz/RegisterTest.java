/*
 * These tests cover the two-step registration in SplashActivity, starting each time signed out
 * with gpsOn applied. openRegister builds the splash, taps the register link and checks that
 * Fragment_Register is shown. fillStep1 types name, city, phone, email and password, then taps
 * next, so only the email and password vary between tests. The tests cover step-one validation,
 * age from birth date, account creation writing the user and geofire records, the GPS-off settings
 * request, and submitting without a location.
 */
package sample.bpositive.sparkleappz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Calendar;
import java.util.Map;

import sample.bpositive.sparkleappz.activities.MainActivity;
import sample.bpositive.sparkleappz.activities.SplashActivity;
import sample.bpositive.sparkleappz.frags.splash.Fragment_Register;
import sample.bpositive.sparkleappz.frags.splash.Fragment_Register_2;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * Set by openRegister; each test must call it before touching the screen.
     */
    private SplashActivity splash;

    @Before
    public void signedOutWithLocationPermission() {
        FirebaseAuth.getInstance().signOut();
        Ui.gpsOn();
    }

    private void openRegister() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Ui.settle();
        Ui.tap(splash, R.id.customTextViewRegister);
        assertTrue(splash.getSupportFragmentManager().findFragmentById(R.id.container) instanceof Fragment_Register);
    }

    private void fillStep1(String email, String password) {
        Ui.type(splash, R.id.edt_full_name, "Ravi Kumar");
        Ui.type(splash, R.id.edt_city, "Pune");
        Ui.type(splash, R.id.edt_phone, "9876543210");
        Ui.type(splash, R.id.edt_email_address, email);
        Ui.type(splash, R.id.edt_pass, password);
        Ui.tap(splash, R.id.btn_next);
    }

    @Test
    public void step1RefusesBadEmailAndShortPasswordThenPassesAValidForm() {
        openRegister();
        fillStep1("ravi.example.com", "abc");
        // Both errors are joined by a newline in one dialog, and the form stays on step one.
        assertEquals("Email address is invalid\nPassword must be at least 6 characters", Ui.dialogMessage());
        assertTrue(splash.getSupportFragmentManager().findFragmentById(R.id.container) instanceof Fragment_Register);

        // Passing validation moves the container to Fragment_Register_2.
        fillStep1("ravi@example.com", "secret1");
        assertTrue(splash.getSupportFragmentManager().findFragmentById(R.id.container) instanceof Fragment_Register_2);
    }

    @Test
    public void aBirthDateWhoseBirthdayIsStillToComeThisYearGivesTheAgeReachedSoFar() {
        openRegister();
        Ui.tap(splash, R.id.ctv_bod);
        // The picker is found by tag "info" in the platform fragment manager, not the support one.
        DatePickerDialog picker = (DatePickerDialog) splash.getFragmentManager().findFragmentByTag("info");
        Calendar born = Calendar.getInstance();
        // Worked example: today minus 30 years plus one day puts the 30th birthday tomorrow, so
        // the age reached so far is 29.
        born.add(Calendar.YEAR, -30);
        born.add(Calendar.DAY_OF_MONTH, 1);
        picker.onDayOfMonthSelected(born.get(Calendar.YEAR), born.get(Calendar.MONTH), born.get(Calendar.DAY_OF_MONTH));
        // Delivers the chosen date to the listener as if it had been confirmed.
        picker.notifyOnDateListener();
        assertEquals("29", ((TextView) Ui.front(splash).findViewById(R.id.edt_age)).getText().toString());
    }

    @Test
    public void step2WithALocationCreatesTheAccountAndWritesUserAndGeoFire() throws Exception {
        // The fix is set before the screen opens, so step two has a location to submit.
        Ui.fix(18.52, 73.85);
        openRegister();
        fillStep1("ravi.b@example.com", "secret1");
        // Selecting the txt_b_po radio gives bgroup "B+" in the saved record.
        Ui.tap(Ui.front(splash).findViewById(R.id.txt_b_po).findViewById(R.id.m_ll_radio));
        Ui.tap(splash, R.id.btn_submit);
        Ui.waitFor("MainActivity", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Map<?, ?> user = (Map<?, ?>) Ui.read("users/" + uid);
        assertEquals("Ravi Kumar", user.get("name"));
        assertEquals("B+", user.get("bgroup"));
        assertEquals("18.52", user.get("latitude"));
        assertEquals(uid, user.get("uid"));
        Map<?, ?> geo = (Map<?, ?>) Ui.read("path/to/geofire/" + uid);
        // Index 1 of the geofire list holds the longitude; MainScreenTest checks index 0 for the
        // latitude.
        assertEquals(73.85, ((Number) ((java.util.List<?>) geo.get("l")).get(1)).doubleValue(), 1e-9);
    }

    @Test
    public void withTheGpsOffAcceptingTheSettingsRequestLeavesOneRegisterScreen() {
        // With the GPS provider disabled, opening registration requests the location source
        // settings screen for a result.
        shadowOf(Ui.locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        openRegister();
        ShadowActivity.IntentForResult settings = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        // Returning RESULT_OK with no data must leave one back stack entry, so accepting does not
        // stack a second register screen.
        shadowOf(splash).receiveResult(settings.intent, Activity.RESULT_OK, null);
        Ui.settle();
        assertEquals(1, splash.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void step2WithoutALocationSaysItCannotGetIt() {
        openRegister();
        fillStep1("ravi.c@example.com", "secret1");
        // The txt_a_po radio is already selected on arrival at step two.
        assertTrue(Ui.front(splash).findViewById(R.id.txt_a_po).findViewById(R.id.m_ll_radio).isSelected());
        Ui.tap(splash, R.id.btn_submit);
        // With no fix set, submit shows this message and no account is created.
        assertEquals("not able to get your location restart app with location on", Ui.dialogMessage());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

}
