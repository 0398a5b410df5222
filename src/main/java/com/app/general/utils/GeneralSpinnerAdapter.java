/*
 * Spinner-style list adapter that shows each item's getData text in the txt_price view of the
 * notification_raw layout and hides txt_status. getView reuses a recycled row when one is passed
 * in, but builds a new ViewHolder on every call, so the view lookups repeat for each bind.
 */
package com.app.general.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.general.R;
import com.app.general.general.AbstractListAdapter;

import java.util.List;

public class GeneralSpinnerAdapter<T extends IData> extends AbstractListAdapter<T> {
    public GeneralSpinnerAdapter(Context context, List<T> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.notification_raw, parent, false);
        }
        ViewHolder holder = new ViewHolder(convertView);

        // The cast assumes getItem from AbstractListAdapter returns the item at that position.
        IData object = (IData) getItem(position);
        holder.priceText.setText(object.getData());
        return convertView;
    }

    static class ViewHolder {

        CustomTextView priceText, statusText;

        ViewHolder(View view) {
            priceText = (CustomTextView) view.findViewById(R.id.txt_price);

            statusText = (CustomTextView) view.findViewById(R.id.txt_status);
            // Hidden on each bind, leaving one line of text per row.
            statusText.setVisibility(View.GONE);
        }
    }
}
