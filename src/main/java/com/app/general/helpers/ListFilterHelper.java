/*
 * Filters a list of CustomFilterByName items by case-insensitive substring match on either name or
 * content, and highlights the matched text. Filter runs performFiltering on a worker thread and
 * publishResults on the UI thread. publishResults passes non-empty results to the callback and
 * remembers the query. colorChange then uses that stored query to colour matches in a row's text.
 */
package com.app.general.helpers;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Filter;

import com.app.general.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ListFilterHelper<T extends CustomFilterByName> extends Filter {

    public interface onFilterResultCallBack<T> {
        public void getListAndCallNotifyDataSetChange(List<T> filterList);

        public void callNotifyDataSetInvalidated();
    }


    /**
     * Declared with the raw type, so publishResults casts the result list back to List<T>.
     */
    onFilterResultCallBack callBack;
    private List<T> planetList;
    private String filterString = "";
    /**
     * True matches on getName, false on getContent. It starts false, so content is searched until
     * setSearchByName is called.
     */
    private boolean searchBy;

    public ListFilterHelper(List<T> planetList, onFilterResultCallBack callBack) {
        this.planetList = planetList;
        this.callBack = callBack;
    }

    public String getFilterString() {
        return filterString;
    }

    public void setFilterString(String filterString) {
        this.filterString = filterString;
    }

    public void setSearchByName() {
        searchBy = true;
    }

    public void setSearchByContent() {
        searchBy = false;
    }


    @Override
    protected FilterResults performFiltering(CharSequence constraint) {

        FilterResults results = new FilterResults();
        //If there's nothing to filter on, return the original data for your list
        if (constraint == null || constraint.length() == 0) {
            // An empty or null query returns the source list object itself rather than a copy.
            results.values = planetList;
            results.count = planetList.size();
            DebugLog.e(results.count + "");
        } else {
            List<T> filterList = new ArrayList<>();
            for (T p : planetList) {
                if (searchBy) {

                    // Both sides are lowercased for each item, e.g. the query "Mar" matches both
                    // "Mars" and "Omar".
                    if (p.getName().toLowerCase().contains(constraint.toString().toLowerCase()))
                        filterList.add(p);
                } else {

                    if (p.getContent().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filterList.add(p);

                    }

                }

            }
            results.values = filterList;
            results.count = filterList.size();
            DebugLog.e(results.count + "");
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {

        // With no matches the adapter is told to invalidate, and filterString keeps the previous
        // query.
        if (results.count == 0) {
            callBack.callNotifyDataSetInvalidated();
        } else {
            // The source list is kept, so a shorter or cleared text searches all items again.
            filterString = constraint + "";
            callBack.getListAndCallNotifyDataSetChange((List<T>) results.values);
        }

    }


    /**
     * Each case-insensitive match of the stored filterString gets a blue foreground span. For
     * example, filter "ar" on "Mars Star" colours indexes 1 to 3 and 7 to 9, end exclusive.
     */
    public Spannable colorChange(String content, int color) {

        SpannableStringBuilder sbb = new SpannableStringBuilder(content);

        // the filter text is matched literally, as in performFiltering
        Pattern pattern = Pattern.compile(Pattern.quote(filterString), Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(content);

        Spannable wordtoSpan = new SpannableString(content);

        while (matcher.find()) {

            // Attach CharacterStyle
            wordtoSpan.setSpan(new ForegroundColorSpan(Color.BLUE), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        return wordtoSpan;
    }
}
