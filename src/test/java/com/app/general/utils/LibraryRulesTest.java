package com.app.general.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.app.general.db.DBHelper;
import com.app.general.general.AbstractRecycleViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LibraryRulesTest {

    @Test
    public void aesRoundTripsAndRefusesAnotherKey() throws Exception {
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
        Filename f = new Filename("/sdcard/pics/photo.large.jpg", '/', '.');
        assertEquals("jpg", f.extension());
        assertEquals("", new Filename("/tmp/README", '/', '.').extension());
    }

    @Test
    public void dbHelperUpdatesRowsAndKeepsEarlierCursorsReadable() {
        DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
        db.insert("first", "note", "1");
        Cursor earlier = db.getDataByTypeId("note", "1");
        db.insert("second", "note", "2");
        assertTrue(earlier.moveToFirst());
        int id = earlier.getInt(earlier.getColumnIndex(DBHelper.gen_COLUMN_ID));
        earlier.close();

        assertTrue(db.update(id, "7", "changed", "note"));
        assertFalse(db.update(id + 100, "7", "lost", "note"));
        Cursor row = db.getData(id);
        assertTrue(row.moveToFirst());
        assertEquals("changed", row.getString(row.getColumnIndex(DBHelper.gen_COLUMN_NAME)));
        assertEquals("7", row.getString(row.getColumnIndex(DBHelper.gen_COLUMN_TYPE_ID)));
        row.close();
        assertEquals(2, db.getAll("note").size());
    }

    @Test
    public void aClickAfterARemovalReportsTheItemNowInThatRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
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
        adapter.removeItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("1 phone", clicked[0]);
    }
}
