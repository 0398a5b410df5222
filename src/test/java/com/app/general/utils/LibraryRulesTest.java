/*
 * Checks several library helpers under Robolectric, one test per area. The areas are AES round
 * trips, filename extensions, the SQLite helper's update and queries, and click positions after an
 * adapter removal. They also cover date comparison and parsing, numeric input rules, and a
 * selection dialog taking new data. Tests that touch views build a real activity and drain the
 * main looper, so posted layout and adapter work has run before the checks.
 */
package com.app.general.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannedString;

import com.app.general.R;
import com.app.general.db.DBHelper;
import com.app.general.general.AbstractRecycleViewAdapter;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibraryRulesTest {

    @Test
    public void aesRoundTripsAndRefusesAnotherKey() throws Exception {
        // The ciphertext must differ from the input and decrypt with the same key back to it.
        // Decrypting with another key may throw GeneralSecurityException, which is mapped to null
        // here, or may give different text; either outcome counts as refusal.
        String secret = AESUtils.encrypt("key-1", "{\"bgroup\":\"A+\"}");
        assertNotEquals("{\"bgroup\":\"A+\"}", secret);
        assertEquals("{\"bgroup\":\"A+\"}", AESUtils.decrypt("key-1", secret));
        String withOtherKey;
        try {
            withOtherKey = AESUtils.decrypt("key-2", secret);
        } catch (GeneralSecurityException e) {
            withOtherKey = null;
        }
        assertNotEquals("{\"bgroup\":\"A+\"}", withOtherKey);
    }

    @Test
    public void filenameGivesTheExtensionOfTheLastName() {
        // With '/' as separator and '.' as extension mark, the extension is the text after the
        // last dot of the last path part. So photo.large.jpg gives jpg, and a name with no dot
        // gives the empty string.
        Filename f = new Filename("/sdcard/pics/photo.large.jpg", '/', '.');
        assertEquals("jpg", f.extension());
        assertEquals("", new Filename("/tmp/README", '/', '.').extension());
    }

    @Test
    public void dbHelperUpdatesRowsAndKeepsEarlierCursorsReadable() {
        DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
        // The cursor is taken before a second insert and read after it, showing that a later write
        // leaves an earlier cursor readable. Its id then addresses the row to update.
        db.insert("first", "note", "1");
        Cursor earlier = db.getDataByTypeId("note", "1");
        db.insert("second", "note", "2");
        assertTrue(earlier.moveToFirst());
        int id = earlier.getInt(earlier.getColumnIndex(DBHelper.gen_COLUMN_ID));
        earlier.close();

        // update returns true only when a row with that id exists. An id 100 past it matches
        // neither of the two rows and returns false.
        assertTrue(db.update(id, "7", "changed", "note"));
        assertFalse(db.update(id + 100, "7", "lost", "note"));
        Cursor row = db.getData(id);
        assertTrue(row.moveToFirst());
        assertEquals("changed", row.getString(row.getColumnIndex(DBHelper.gen_COLUMN_NAME)));
        assertEquals("7", row.getString(row.getColumnIndex(DBHelper.gen_COLUMN_TYPE_ID)));
        row.close();
        // Both rows of type note remain, because the update changed one row in place rather than
        // adding a third.
        assertEquals(2, db.getAll("note").size());
    }

    @Test
    public void aClickAfterARemovalReportsTheItemNowInThatRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // With no item animator, removal shifts positions at once instead of after an animation.
        list.setItemAnimator(null);
        ValidationListAdapter adapter = new ValidationListAdapter(activity,
                new ArrayList<>(Arrays.asList("name", "email", "phone")));
        final String[] clicked = new String[1];
        adapter.setOnItemClickedListener(new AbstractRecycleViewAdapter.ItemClickedListener<String>() {
            @Override
            public void onItemClicked(int pos, String item) {
                clicked[0] = pos + " " + item;
            }
        });
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        // After the first item is removed, the list is email then phone. Tapping adapter position
        // 1 must report 1 and phone, the item now in that row, not the item bound before the
        // removal.
        adapter.removeItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("1 phone", clicked[0]);
    }

    @Test
    public void dateRulesCompareDaysTimesAndIntervals() {
        DateUtills dates = new DateUtills();
        assertTrue(dates.isDateBetweenInterval(new LocalDate(2026, 6, 10), new LocalDate(2026, 6, 1), new LocalDate(2026, 6, 30)));
        assertFalse(dates.isDateBetweenInterval(new LocalDate(2026, 7, 2), new LocalDate(2026, 6, 1), new LocalDate(2026, 6, 30)));

        DateTime evening = new DateTime(2026, 6, 10, 22, 0);
        DateTime nextMorning = new DateTime(2026, 6, 11, 1, 0);
        // An end on the next calendar day at an earlier clock hour must still count as after the
        // start.
        assertTrue(dates.isEndDateTimeAfterStartDateTime(evening, nextMorning, evening.toGregorianCalendar(), nextMorning.toGregorianCalendar(), 0));
        Calendar start = new DateTime(2026, 6, 10, 10, 30, 10).toGregorianCalendar();
        Calendar earlierHour = new DateTime(2026, 6, 10, 9, 30, 50).toGregorianCalendar();
        // An end one hour earlier is refused, even though its seconds value is larger than the
        // start's.
        assertFalse(dates.isEndTimeAfterStartTime(start, earlierHour, 0, true));

        // Text that does not match its pattern gives no date instead of a crash or today's date.
        assertEquals(-1, dates.compareEventDateTime("yyyy-MM-dd HH:mm", "2026-06-10 10:00", "June 11"));
        assertEquals("", dates.convertDateFormat("June 11", "yyyy-MM-dd", "dd/MM/yyyy"));
        assertNull(dates.changeTimeFormat("noon", "HH:mm", "hh:mm a"));

        // Creation times two and eight days back, in UTC with milliseconds zeroed, must come back
        // in the device's zone as month name, day, and 12-hour time with the am/pm mark.
        for (int daysAgo : new int[]{2, 8}) {
            DateTime created = DateTime.now(DateTimeZone.UTC).minusDays(daysAgo).withMillisOfSecond(0);
            assertEquals(created.withZone(DateTimeZone.getDefault()).toString("MMMM dd, hh:mm:a"),
                    dates.getTimeDifferenceFromNow(created.toString()));
        }
    }

    @Test
    public void numberInputRulesTakeDecimalsAndLimitTheDigitsTyped() {
        ValidationHelper rules = new ValidationHelper(RuntimeEnvironment.getApplication());
        List<String> errors = new ArrayList<>();
        // A positive decimal passes. A value of 0.0 fails and adds the only message in the list,
        // since the passing check added none.
        assertTrue(rules.checkThreshold(errors, "2.5"));
        assertFalse(rules.checkThreshold(errors, "0.0"));
        assertEquals("[Promotion threshold is required]", errors.toString());

        // Allows two digits before the point and two after. Per InputFilter, returning empty text
        // rejects the typed key and returning null accepts it. A third whole digit and a third
        // decimal are refused, while a second decimal is accepted.
        DecimalDigitsInputFilter twoAndTwo = new DecimalDigitsInputFilter(2, 2);
        assertEquals("", twoAndTwo.filter("5", 0, 1, new SpannedString("12"), 2, 2));
        assertNull(twoAndTwo.filter("3", 0, 1, new SpannedString("12.4"), 4, 4));
        assertEquals("", twoAndTwo.filter("7", 0, 1, new SpannedString("12.45"), 5, 5));
    }

    @Test
    public void aSelectionDialogShowsTheListItWasLastGiven() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The dialog is shown with two choices and then given one. Its list must count only the
        // latest data, so setData has to reach the adapter of a dialog already on screen.
        GeneralSelectionDialog<Choice> dialog = new GeneralSelectionDialog<>(Arrays.asList(new Choice("A+"), new Choice("B+")), null);
        dialog.show(activity.getSupportFragmentManager(), "groups");
        shadowOf(Looper.getMainLooper()).idle();
        dialog.setData(Arrays.asList(new Choice("O-")));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = (RecyclerView) dialog.getView().findViewById(R.id.child_container);
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    /**
     * A minimal ISelection whose selected flag starts false and changes only through setSelected.
     */
    static class Choice implements ISelection {
        private final String data;
        private boolean selected;

        Choice(String data) {
            this.data = data;
        }

        @Override
        public String getData() {
            return data;
        }

        @Override
        public boolean isSelected() {
            return selected;
        }

        @Override
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
