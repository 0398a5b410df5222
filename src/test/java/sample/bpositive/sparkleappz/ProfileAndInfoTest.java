/*
 * These tests cover the settings menu for a signed-in user whose donor record exists under their
 * uid. The @Before method starts the places service replacement, clears Donors, signs in a new
 * user and adds a record keyed by that user's uid. It then opens the main screen, waits until the
 * user record has loaded and switches to the settings tab. The tests check the edit-profile form
 * and its save, the About text and its three action intents, and the compatibility and
 * donation-process screens.
 */
package sample.bpositive.sparkleappz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import places.PlacesServer;
import sample.bpositive.sparkleappz.activities.MainActivity;
import sample.bpositive.sparkleappz.frags.main.Fragment_About;
import sample.bpositive.sparkleappz.frags.main.Fragment_Compatibility;
import sample.bpositive.sparkleappz.frags.main.Fragment_Donate_process;
import sample.bpositive.sparkleappz.frags.main.Fragment_Donate_process_2;
import sample.bpositive.sparkleappz.frags.main.Fragment_EditProf;

@RunWith(RobolectricTestRunner.class)
public class ProfileAndInfoTest {
    private MainActivity main;
    private String uid;

    @Before
    public void signedInWithARecord() throws Exception {
        PlacesServer.start();
        Donors.clear();
        Ui.signedInAsNewUser();
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Keyed by the signed-in uid, so the main screen finds this record as the user's own.
        Donors.add(uid, "Leela", "O-", 18.52, 73.85, "9000000021");
        main = MainScreenTest.open();
        // The profile test reads the form filled from this record, so the wait must come before
        // any tap.
        Ui.waitFor("user record", () -> main.getUserRegistration() != null);
        Ui.tap(main.findViewById(R.id.img_setting));
    }

    /**
     * Reads the view from the fragment currently in front, not from the activity's whole view
     * tree.
     */
    private String text(int id) {
        return ((TextView) Ui.front(main).findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheUserAndSavesChangedNameAndBloodGroup() throws Exception {
        Ui.tap(main, R.id.ctv_profile);
        assertTrue(MainScreenTest.shown(main) instanceof Fragment_EditProf);
        assertEquals("Leela", text(R.id.edt_full_name));
        assertEquals("1990-3-5", text(R.id.ctv_bod));
        assertEquals("2025-1-1", text(R.id.ctv_ldt));
        // Going by the assertions, edt_age shows the blood group and edt_email shows the phone
        // number.
        assertEquals("O-", text(R.id.edt_age));
        assertEquals("9000000021", text(R.id.edt_email));

        Ui.type(main, R.id.edt_full_name, "Leela Rao");
        // Tapping the field opens a choice list, and "AB+" is picked from it.
        Ui.tap(main, R.id.edt_age);
        Ui.choose("AB+");
        Ui.tap(main, R.id.btn_next);
        assertEquals("Profile updated successfully", Ui.dialogMessage());
        Map<?, ?> user = (Map<?, ?>) Ui.read("users/" + uid);
        assertEquals("Leela Rao", user.get("name"));
        assertEquals("AB+", user.get("bgroup"));
        assertEquals("9000000021", user.get("phone"));
        // The saved record carries age "35" and the unchanged phone, though neither was typed
        // here.
        assertEquals("35", user.get("age"));
    }

    @Test
    public void aboutEmphasisesTheAuthorAndItsButtonsFireTheirIntents() {
        Ui.tap(main, R.id.ctv_about);
        assertTrue(MainScreenTest.shown(main) instanceof Fragment_About);
        CharSequence about = ((TextView) Ui.front(main).findViewById(R.id.tv_about)).getText();
        assertEquals(main.getString(R.string.about_author), about.toString());
        Spanned spanned = (Spanned) about;
        // Exactly one colour span must exist, and it must cover exactly the author_name string
        // inside the about text.
        ForegroundColorSpan[] spans = spanned.getSpans(0, about.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(main.getString(R.string.author_name),
                about.subSequence(spanned.getSpanStart(spans[0]), spanned.getSpanEnd(spans[0])).toString());

        Ui.tap(main, R.id.img_call);
        assertEquals(Intent.ACTION_DIAL, shadowOf(main).getNextStartedActivity().getAction());
        Ui.tap(main, R.id.img_email);
        // The email button starts a chooser whose wrapped intent is ACTION_SENDTO.
        Intent email = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        Ui.tap(main, R.id.img_web);
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void compatibilityAndDonationProcessScreensOpenFromTheMenu() {
        Ui.tap(main, R.id.ctv_compatibility);
        assertTrue(MainScreenTest.shown(main) instanceof Fragment_Compatibility);
        assertEquals("Blood Compatibility", text(R.id.txt_title));
        // Going back and settling returns to the settings menu, so the next menu item can be
        // tapped.
        main.onBackPressed();
        Ui.settle();
        Ui.tap(main, R.id.ctv_donation_process);
        assertTrue(MainScreenTest.shown(main) instanceof Fragment_Donate_process);
        main.onBackPressed();
        Ui.settle();
        Ui.tap(main, R.id.ctv_about_donation);
        assertTrue(MainScreenTest.shown(main) instanceof Fragment_Donate_process_2);
        assertEquals("About Blood Donation Process", text(R.id.txt_title));
    }
}
