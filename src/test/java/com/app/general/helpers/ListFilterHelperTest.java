/*
 * Exercises ListFilterHelper with three items under Robolectric. The helper reports its results
 * through a callback, and filter() waits for that callback by polling the main looper, so each
 * assertion sees the outcome of exactly one filter call. Order matters in the test, because later
 * calls shorten or clear text that earlier, narrower searches used.
 */
package com.app.general.helpers;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListFilterHelperTest {

    /**
     * toString returns the name, so a reported list prints as the bracketed names the assertions
     * compare.
     */
    static class Item implements CustomFilterByName {
        final String name;
        final String content;

        Item(String name, String content) {
            this.name = name;
            this.content = content;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    private final List<Item> items = Arrays.asList(new Item("Ruby Hall", "Sassoon Road"),
            new Item("Sassoon General", "Station Road"), new Item("KEM", "Parel"));

    /**
     * A one-element array lets the anonymous callback store the outcome that filter() reads. A
     * list result is kept as its toString, and an invalidated result is kept as the text "no
     * match".
     */
    private final String[] result = new String[1];
    private final ListFilterHelper<Item> helper = new ListFilterHelper<>(items, new ListFilterHelper.onFilterResultCallBack<Item>() {
        @Override
        public void getListAndCallNotifyDataSetChange(List<Item> filterList) {
            result[0] = filterList.toString();
        }

        @Override
        public void callNotifyDataSetInvalidated() {
            result[0] = "no match";
        }
    });

    /** Filters the helper as a list screen does, one text after another, and returns what it reports. */
    private String filter(String text, boolean byName) throws Exception {
        // Cleared first, so the loop below waits for this call's answer rather than seeing the
        // previous one.
        result[0] = null;
        if (byName) helper.setSearchByName();
        else helper.setSearchByContent();
        helper.filter(text);
        // Up to 200 rounds of a 10 ms sleep plus draining the main looper, about two seconds in
        // total, give the helper time to post its result. If nothing arrives, the method returns
        // null and the assertion fails.
        for (int i = 0; i < 200 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    @Test
    public void matchesByNameOrContentIgnoringCaseAndGivesAllForNoText() throws Exception {
        assertEquals("[Sassoon General]", filter("SASSOON", true));
        assertEquals("[Ruby Hall]", filter("sassoon", false));
        assertEquals("no match", filter("Mumbai", true));
        assertEquals("[Ruby Hall, Sassoon General, KEM]", filter("", true));
        // A search that is shortened or cleared finds the items the longer one left out.
        assertEquals("[Sassoon General]", filter("sassoon g", true));
        assertEquals("[Ruby Hall, Sassoon General]", filter("l", true));
        assertEquals("[Ruby Hall, Sassoon General, KEM]", filter("", true));
    }
}
