/*
 * Tests sign-in and password reset from SplashActivity against FirebaseAuth. Setup creates a known
 * account, signs out, builds SplashActivity and runs the main looper, so every test starts signed
 * out on the login fragment. The tests then check four things: a valid sign-in starts MainActivity
 * and finishes the splash; an empty field or a wrong password keeps the user on the screen with a
 * toast; the reset screen answers empty, known and unknown emails differently; and nothing is
 * started when sign-in fails.
 */
package sample.bpositive.sparkleappz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sample.bpositive.sparkleappz.activities.MainActivity;
import sample.bpositive.sparkleappz.activities.ResetPasswordActivity;
import sample.bpositive.sparkleappz.activities.SplashActivity;
import sample.bpositive.sparkleappz.frags.splash.Fragment_Login;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private SplashActivity splash;

    @Before
    public void signedOutStart() throws Exception {
        // Creating the account also signs it in, which is why the sign-out follows.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("asha@example.com", "secret1");
        // Gives the asynchronous creation time to finish before signing out.
        Ui.settle();
        FirebaseAuth.getInstance().signOut();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Lets the splash put its fragment into the container before any test looks for it.
        Ui.settle();
    }

    @Test
    public void signedOutTheAppOpensOnTheLoginScreen() {
        assertTrue(splash.getSupportFragmentManager().findFragmentById(R.id.container) instanceof Fragment_Login);
        assertNotNull(Ui.withText(splash, "Login"));
        // A signed-out start must not move on to MainActivity by itself.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void signInOpensMainActivity() {
        Ui.type(splash, R.id.edt_full_name, "asha@example.com");
        Ui.type(splash, R.id.edt_pass, "secret1");
        Ui.tap(splash, R.id.btn_login);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself, so it does not stay open behind MainActivity.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void signInStaysAndSaysWhyOnEmptyFieldOrWrongPassword() {
        // Both fields are empty here, yet the toast names the email, so the email is checked
        // first.
        Ui.type(splash, R.id.edt_full_name, "");
        Ui.tap(splash, R.id.btn_login);
        assertEquals("Enter email address!", ShadowToast.getTextOfLatestToast());

        // Typed text stays in the fields between steps, so the email is now filled and only the
        // password is missing.
        Ui.type(splash, R.id.edt_full_name, "asha@example.com");
        Ui.tap(splash, R.id.btn_login);
        assertEquals("Enter password!", ShadowToast.getTextOfLatestToast());

        // Both fields are now filled, so the wrong password reaches FirebaseAuth and is refused
        // there.
        Ui.type(splash, R.id.edt_pass, "wrong-one");
        Ui.tap(splash, R.id.btn_login);
        assertEquals(splash.getString(R.string.auth_failed), ShadowToast.getTextOfLatestToast());
        // A failed sign-in leaves no signed-in user behind.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void resetPasswordForKnownAndUnknownEmail() {
        // customTextView4 is the view that opens the reset screen.
        Ui.tap(splash, R.id.customTextView4);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();

        // Tapped with the email field still empty, which gives the first toast.
        Ui.tap(reset, R.id.btn_reset_password);
        assertEquals("Enter your registered email id", ShadowToast.getTextOfLatestToast());

        Ui.type(reset, R.id.edt_email, "asha@example.com");
        Ui.tap(reset, R.id.btn_reset_password);
        assertEquals("We have sent you instructions to reset your password!", ShadowToast.getTextOfLatestToast());

        // An address with no account is refused by FirebaseAuth, which gives the failure toast.
        Ui.type(reset, R.id.edt_email, "nobody@example.com");
        Ui.tap(reset, R.id.btn_reset_password);
        assertEquals("Failed to send reset email!", ShadowToast.getTextOfLatestToast());
    }
}
