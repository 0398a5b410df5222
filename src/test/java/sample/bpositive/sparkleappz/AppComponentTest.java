/*
 * Checks the application object and the dependency component it builds, the register form's
 * validation rules, preference storage, and how a library request reports a connection failure.
 * Each test reaches shared state through General.getInstance, which under Robolectric must be the
 * BPlus application.
 */
package sample.bpositive.sparkleappz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.app.general.General;
import com.app.general.async.MakeRequestStringResponse;
import com.app.general.async.SuperAsync;
import com.app.general.async.SuperModel;
import com.app.general.di.component.NetworkComponent;
import com.app.general.utils.DataToPref;
import com.app.general.utils.ValidationHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import sample.bpositive.sparkleappz.app.BPlus;

@RunWith(RobolectricTestRunner.class)
public class AppComponentTest {

    @Test
    public void applicationBuildsTheComponentWithSingletonsAndFreshHelpers() {
        General app = General.getInstance();
        assertTrue(app instanceof BPlus);
        NetworkComponent component = app.getInjector();
        // Gson and the bus must be the same object on every call, while each call for the
        // validation helper must create a new one.
        assertSame(component.provideMasterGson(), component.provideMasterGson());
        assertSame(component.provideBus(), component.provideBus());
        assertNotNull(component.prvideMePicasso());
        assertNotNull(component.providePlaceApiClient());
        assertTrue(component.provdeMeValidationHelper() != component.provdeMeValidationHelper());
    }

    @Test
    public void registerFormRulesAcceptAndRefuse() {
        ValidationHelper rules = General.getInstance().getInjector().provdeMeValidationHelper();
        List<String> errors = new ArrayList<>();
        // Valid inputs add no messages, so the list is still empty. The list text is passed as the
        // assertion message, so a failure shows which rule complained.
        assertTrue(rules.checkEmail(errors, "donor@example.com"));
        assertTrue(rules.checkPassword(errors, "secret1", true));
        assertTrue(rules.checkPhone(errors, "9876543210"));
        assertTrue(rules.checkName(errors, "Asha"));
        assertTrue(errors.toString(), errors.isEmpty());

        // Each refused input adds one message, four in total. The password under six characters
        // adds the second message, after the email's.
        assertFalse(rules.checkEmail(errors, "not-an-email"));
        assertFalse(rules.checkPassword(errors, "abc", true));
        assertFalse(rules.checkPhone(errors, "12ab"));
        assertFalse(rules.checkEmail(errors, ""));
        assertEquals(4, errors.size());
        assertEquals("Password must be at least 6 characters", errors.get(1));
    }

    @Test
    public void preferencesRoundTripAndDefaultToEmpty() {
        General app = General.getInstance();
        // An unset key reads as the empty string, not null, and a stored value reads back
        // unchanged.
        assertEquals("", DataToPref.getSharedPreferanceData(app, "SELECTBLOOD"));
        DataToPref.setSharedPreferanceData(app, "SELECTBLOOD", "O+");
        assertEquals("O+", DataToPref.getSharedPreferanceData(app, "SELECTBLOOD"));
    }

    @Test
    public void aLibraryRequestThatCannotConnectIsReportedAsAFailure() throws Exception {
        Ui.signedInAsNewUser();
        MainScreenTest.open();
        final String[] outcome = new String[1];
        // Port 1 on the loopback address is expected to refuse the connection, so the request can
        // only end in failure. The test waits until onFailure fills the outcome and expects the
        // library's generic bad-response message.
        new MakeRequestStringResponse<String>("http://127.0.0.1:1/", new HashMap<String, String>(), new SuperAsync.onTaskComplate<String>() {
            @Override
            public void onSuccess(String data) {
                outcome[0] = "success: " + data;
            }

            @Override
            public void onFailure(SuperModel data) {
                outcome[0] = data.getMessage();
            }
        });
        Ui.waitFor("the answer", () -> outcome[0] != null);
        assertEquals("Bad server response", outcome[0]);
    }
}
