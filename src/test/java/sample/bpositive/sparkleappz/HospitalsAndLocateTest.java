/*
 * Drives the main screen through two map features against a local places server and the Firebase
 * database. One lists hospitals near a fixed position; the other locates matching donors within a
 * chosen range. Setup starts the server, empties the database, signs in, turns GPS on at fixed
 * coordinates, and waits until the activity reports a location. Every test therefore starts from
 * the same place with no stored donors.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import places.PlacesServer;
import sample.bpositive.sparkleappz.activities.DonateActivity;
import sample.bpositive.sparkleappz.activities.MainActivity;
import sample.bpositive.sparkleappz.frags.donate.NearByDetails2;
import sample.bpositive.sparkleappz.frags.main.NearByDetails;

@RunWith(RobolectricTestRunner.class)
public class HospitalsAndLocateTest {
    private MainActivity main;

    @Before
    public void signedInInPune() throws Exception {
        PlacesServer.start();
        Donors.clear();
        Ui.signedInAsNewUser();
        Ui.gpsOn();
        Ui.fix(18.5204, 73.8567);
        main = MainScreenTest.open();
        // Waiting here keeps the taps below from running before the first position arrives.
        Ui.waitFor("position", () -> main.getCurrentLocation() != null);
    }

    @Test
    public void hospitalsWithin15KmAreListedWithDistancesAndARowOpensItsDetails() throws Exception {
        Ui.tap(main.findViewById(R.id.img_hospital));
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.my_recycler_view);
        // Ready means the adapter is set, exactly two rows are laid out, and no row reads as
        // empty, so every row's distance text has arrived.
        Ui.waitFor("hospitals", () -> list.getAdapter() != null && list.getChildCount() == 2
                && !RequestBloodTest.rows(list).contains(""));
        // Lonavala (55 km) and Mumbai's hospital are farther than 15 km.
        assertEquals("[Ruby Hall Clinic 2.4 km, Sassoon General Hospital 2.1 km]", RequestBloodTest.rows(list).toString());

        // The list's view made anew on the same screen loads and lays out its rows again.
        Fragment listScreen = MainScreenTest.shown(main).getChildFragmentManager().findFragmentById(R.id.child_container);
        // Detaching and reattaching the list fragment destroys and recreates its view in the same
        // activity, and the new RecyclerView must fill again with both rows.
        listScreen.getFragmentManager().beginTransaction().detach(listScreen).commitNow();
        listScreen.getFragmentManager().beginTransaction().attach(listScreen).commitNow();
        final RecyclerView again = (RecyclerView) listScreen.getView().findViewById(R.id.my_recycler_view);
        Ui.waitFor("hospitals again", () -> again.getAdapter() != null && again.getChildCount() == 2);

        View row = Ui.row(again, "Sassoon General Hospital");
        assertEquals("Station Road, Pune", ((TextView) row.findViewById(R.id.line3)).getText().toString());
        Ui.tap(row);
        // Tapping a row starts DonateActivity instead of changing the main screen. The test builds
        // that activity from the captured intent and checks that it hosts NearByDetails.
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(DonateActivity.class.getName(), details.getComponent().getClassName());
        DonateActivity donate = Robolectric.buildActivity(DonateActivity.class, details).setup().get();
        assertTrue(donate.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NearByDetails);
        // The phone number and the distance arrive after the first layout, so both are waited for.
        // The call button then dials the phone number shown.
        Ui.waitFor("phone", () -> Ui.withText(Ui.front(donate), "020 2612 8000") != null);
        assertNotNull(Ui.withDescription(Ui.front(donate), "Sassoon General Hospital"));
        assertEquals("Station Road, Pune", ((TextView) Ui.front(donate).findViewById(R.id.ctv_sector)).getText().toString());
        Ui.waitFor("distance", () -> Ui.withText(Ui.front(donate), "2.1 km Away") != null);
        Ui.tap(donate, R.id.img_call);
        assertEquals("tel:020 2612 8000", shadowOf(donate).getNextStartedActivity().getDataString());

        // Details left before the phone number comes: the late answer finds no screen to fill.
        Robolectric.buildActivity(DonateActivity.class, details).create().start().stop().destroy();
        // The condition only counts its calls, so waitFor returns after fifty checks. This gives
        // the pending phone answer time to arrive after the activity is destroyed; reaching the
        // end without an exception is the check.
        final int[] turns = new int[1];
        Ui.waitFor("the late answer", () -> ++turns[0] == 50);
    }

    /**
     * Counts views in the tree whose content description equals the name, recursing into every
     * ViewGroup. A null description is compared as the text "null".
     */
    private static int pins(View root, String name) {
        int count = name.contentEquals(String.valueOf(root.getContentDescription())) ? 1 : 0;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) count += pins(((ViewGroup) root).getChildAt(i), name);
        }
        return count;
    }

    @Test
    public void locateShowsPinsOfTheMatchingUsersInRangeAndAnInfoWindowOpensTheDetails() throws Exception {
        // Three donors share group A-, one has another group, and one A- donor lies far beyond ten
        // kilometres. Only the two nearby A- donors may get pins.
        Donors.add("u1", "Meera", "A-", 18.5250, 73.8600, "9000000011");
        Donors.add("u2", "Kiran", "A-", 18.5600, 73.9000, "9000000012");
        Donors.add("u3", "Sunil", "O+", 18.5210, 73.8570, "9000000013");
        Donors.add("u4", "Anil", "A-", 18.7546, 73.4062, "9000000014");
        Ui.tap(main.findViewById(R.id.img_donate));
        Ui.choose("A-");
        Ui.choose("10KM");
        View map = Ui.front(main).findViewById(R.id.child_container);
        Ui.waitFor("pins", () -> Ui.withDescription(map, "Meera") != null && Ui.withDescription(map, "Kiran") != null);
        assertNull(Ui.withDescription(map, "Sunil"));
        assertNull(Ui.withDescription(map, "Anil"));

        // The same search again, then a new donor in range: one pin, from the running search only.
        Ui.tap(main, R.id.ll_km);
        Ui.choose("10KM");
        Ui.waitFor("pins again", () -> Ui.withDescription(map, "Kiran") != null);
        Donors.add("u5", "Asha", "A-", 18.5300, 73.8600, "9000000015");
        Ui.waitFor("the new pin", () -> Ui.withDescription(map, "Asha") != null);
        // A count of two would mean both the first search and the repeated one reacted to the new
        // donor.
        assertEquals(1, pins(map, "Asha"));

        // Tapping a pin opens its info window, whose distance line fills in after the view
        // appears. The window's outer view, two parents up from that line, opens the details.
        Ui.tap(Ui.withDescription(map, "Kiran"));
        final TextView distance = (TextView) map.findViewById(R.id.line2);
        Ui.waitFor("distance", () -> distance.getText().length() > 0);
        assertEquals("6.3 km", distance.getText().toString());
        Ui.tap((View) distance.getParent().getParent());
        Intent details = shadowOf(main).getNextStartedActivity();
        // The search extra carries the fixed text abc. The details screen built from this intent
        // must show the chosen donor's phone number and blood group.
        assertEquals("abc", details.getStringExtra("SEARCH_USER"));
        DonateActivity donate = Robolectric.buildActivity(DonateActivity.class, details).setup().get();
        assertTrue(donate.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NearByDetails2);
        assertNotNull(Ui.withText(Ui.front(donate), "9000000012"));
        assertEquals("A-", ((TextView) Ui.front(donate).findViewById(R.id.ctv_blood_group)).getText().toString());
    }
}
