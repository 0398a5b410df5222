package com.app.general.materialhelper;

import android.content.Context;
import android.content.res.TypedArray;

import com.app.general.R;

public class Utils {
    /**
     * Method to get height of tool bar from the application
     *
     * @param context Context
     * @return It will return in pixels
     */
    public static int getToolbarHeight(Context context) {
        // The attribute array has one entry, so index 0 is actionBarSize; recycle must run after
        // reading and before return.
        final TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                new int[]{R.attr.actionBarSize});
        // Falls back to 0 pixels when the theme does not define actionBarSize.
        int toolbarHeight = (int) styledAttributes.getDimension(0, 0);
        styledAttributes.recycle();

        return toolbarHeight;
    }

    /**
     * Method to get height of tabs from the application
     *
     * @param context Context
     * @return It will return in pixels
     */
    public static int getTabsHeight(Context context) {
        // Reads a fixed dimension resource, converted to pixels for the current density.
        return (int) context.getResources().getDimension(R.dimen.dp_30);
    }

    /**
     * Utility method to strip every non-digit character from a string.
     *
     * @param str input string.
     * @return the string with only its digits [0-9] left.
     */
    public static String getnonDigitsString(String str) {
        // For example "+1 (555) 010" gives "1555010"; a string with no digits gives an empty
        // string.
        return str.replaceAll("\\D+", "");
    }
}
