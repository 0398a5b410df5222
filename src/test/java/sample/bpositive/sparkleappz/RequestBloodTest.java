/*
 * Tests the blood-request flow of MainActivity under Robolectric, driving the screen through the
 * Ui helpers. Before each test the user is signed in with a new account, four donors are seeded,
 * and a GPS fix near Pune is set. Setup then waits until MainActivity has a position. The tests
 * check three things: a screen rebuilt by recreate still resolves a typed city; a search with
 * choices missing shows a dialog and starts nothing; and a full search sends the group and
 * distance to DonateActivity, lists the matching donors with distances, and opens a details screen
 * whose call button dials.
 */
package sample.bpositive.sparkleappz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import places.PlacesServer;
import sample.bpositive.sparkleappz.activities.DonateActivity;
import sample.bpositive.sparkleappz.activities.MainActivity;
import sample.bpositive.sparkleappz.frags.donate.NearByDetails2;

@RunWith(RobolectricTestRunner.class)
public class RequestBloodTest {
    private MainActivity main;

    @Before
    public void signedInNearPuneWithDonors() throws Exception {
        PlacesServer.start();
        // Cleared first because a test adds a fifth donor (Asha), and the expected lists assume
        // only these four.
        Donors.clear();
        // Three donors are B+ and one is O+; for a B+ search within 10 km, Sunil drops out on
        // group and Anil on distance, about 120 km from the fix.
        Donors.add("d1", "Meera", "B+", 18.5204, 73.8567, "9000000001");
        Donors.add("d2", "Kiran", "B+", 18.5600, 73.9000, "9000000002");
        Donors.add("d3", "Sunil", "O+", 18.5210, 73.8570, "9000000003");
        Donors.add("d4", "Anil", "B+", 19.0760, 72.8777, "9000000004");
        Ui.signedInAsNewUser();
        Ui.gpsOn();
        // The fix goes through LocationManager's GPS provider, which the fused-location code
        // reads, so it must be set before MainActivity opens.
        Ui.fix(18.5300, 73.8500);
        main = MainScreenTest.open();
        // Searches measure distances from this position, so no test may start before the activity
        // has one.
        Ui.waitFor("position", () -> main.getCurrentLocation() != null);
    }

    /**
     * Types a city and fires the keyboard's search action, then waits, because the resolved city
     * appears in ctv_city only after a later pass of the main looper.
     */
    static void pickCity(final MainActivity main, String name) throws Exception {
        // The search field has no id of its own and is taken as the first child of
        // child_container, so reordering that container breaks this lookup.
        EditText field = (EditText) ((android.view.ViewGroup) Ui.front(main).findViewById(R.id.child_container)).getChildAt(0);
        field.setText(name);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.waitFor("city", () -> ((TextView) Ui.front(main).findViewById(R.id.ctv_city)).getText().length() > 0);
    }

    /** Each row as "name distance", sorted by name; "" for a row whose distance has not come. */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Reads only the child views the RecyclerView has laid out, not the adapter's items, so a
        // row scrolled off screen is not counted.
        for (int i = 0; i < list.getChildCount(); i++) {
            String distance = ((TextView) list.getChildAt(i).findViewById(R.id.line2)).getText().toString();
            rows.add(distance.isEmpty() ? "" : ((TextView) list.getChildAt(i).findViewById(R.id.line1)).getText() + " " + distance);
        }
        // Sorting makes the assertion independent of the order in which rows are laid out.
        java.util.Collections.sort(rows);
        return rows;
    }

    @Test
    public void theRequestScreenRestoredAfterARotationStillTakesTheCity() throws Exception {
        // A separate MainActivity is built here, so that rebuilding it leaves the one opened in
        // setup untouched.
        ActivityController<MainActivity> rotated = Robolectric.buildActivity(MainActivity.class).setup();
        Ui.settle();
        // recreate destroys the activity and builds a new one from its saved state, as a rotation
        // does.
        rotated.recreate();
        Ui.settle();
        // Views must be looked up in the restored fragment, because the views from before the
        // rebuild belong to the destroyed instance.
        Fragment restored = rotated.get().getSupportFragmentManager().getFragments().get(0);
        EditText field = (EditText) ((ViewGroup) restored.getView().findViewById(R.id.child_container)).getChildAt(0);
        field.setText("Pune");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final TextView city = (TextView) restored.getView().findViewById(R.id.ctv_city);
        Ui.waitFor("city", () -> city.getText().length() > 0);
        assertEquals("Pune, Maharashtra, India", city.getText().toString());
    }

    @Test
    public void aSearchWithAChoiceMissingListsWhatIsMissing() throws Exception {
        // The txt_a_po group starts selected, so the only missing choices are city and distance.
        assertTrue(Ui.front(main).findViewById(R.id.txt_a_po).findViewById(R.id.m_ll_radio).isSelected());
        Ui.tap(main, R.id.btn_search);
        assertEquals("select city\nselect distance", Ui.dialogMessage());
        // Missing choices block the search, so no activity is started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void searchListsTheDonorsOfThatGroupInsideTheRadiusAndARowOpensTheDetails() throws Exception {
        Ui.tap(Ui.front(main).findViewById(R.id.txt_b_po).findViewById(R.id.m_ll_radio));
        // This tap chooses the distance that arrives as "10" in the intent.
        Ui.tap(main, R.id.img_10_dot);
        pickCity(main, "Pune");
        assertEquals("Pune, Maharashtra, India", ((TextView) Ui.front(main).findViewById(R.id.ctv_city)).getText().toString());
        Ui.tap(main, R.id.btn_search);

        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // read only once.
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(DonateActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("B+", search.getStringExtra("BLOODGROUP"));
        assertEquals("10", search.getStringExtra("DISTANCE"));
        // DonateActivity is built from the very intent MainActivity sent, so it receives the group
        // and distance extras.
        DonateActivity donate = Robolectric.buildActivity(DonateActivity.class, search).setup().get();
        final RecyclerView list = (RecyclerView) donate.findViewById(R.id.my_recycler_view);
        // For example, Meera is 0.0096° of latitude (about 1.07 km) and 0.0067° of longitude
        // (about 0.71 km at this latitude) from the fix, giving 1.3 km; Kiran works out to 6.2 km
        // the same way.
        Ui.waitFor("two donors", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        Ui.waitFor("distances", () -> rows(list).size() == 2 && !rows(list).contains(""));
        // Straight-line distances from the searcher's position (18.53, 73.85).
        assertEquals("[Kiran 6.2 km, Meera 1.3 km]", rows(list).toString());

        // The same search closed again: a donor who comes later reaches no closed list.
        ActivityController<DonateActivity> closed = Robolectric.buildActivity(DonateActivity.class, search).setup();
        final RecyclerView closedList = (RecyclerView) closed.get().findViewById(R.id.my_recycler_view);
        Ui.waitFor("the same two donors", () -> closedList.getAdapter() != null && closedList.getAdapter().getItemCount() == 2);
        closed.pause().stop().destroy();
        // Asha is B+ and about 0.1 km from the fix, so she would be listed if the destroyed screen
        // still received updates.
        Donors.add("d5", "Asha", "B+", 18.5300, 73.8510, "9000000005");
        assertEquals(2, closedList.getAdapter().getItemCount());

        // Taps the whole row that contains Kiran's name, not just the text view.
        Ui.tap(Ui.row(list, "Kiran"));
        assertTrue(donate.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NearByDetails2);
        assertNotNull(Ui.withText(Ui.front(donate), "9000000002"));
        assertNotNull(Ui.withText(Ui.front(donate), "B+"));
        Ui.tap(donate, R.id.img_call);
        Intent call = shadowOf(donate).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in, rather than placing the call
        // directly.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:9000000002", call.getDataString());
    }
}
