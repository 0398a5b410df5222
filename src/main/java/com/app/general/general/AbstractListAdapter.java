/*
 * Backs a BaseAdapter with a caller-supplied list: count and items are read straight from it.
 * Subclasses supply getView using the shared inflater.
 */
package com.app.general.general;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A BaseAdapter over a list; subclasses build the views.
 */
public abstract class AbstractListAdapter<T> extends BaseAdapter {
    protected final LayoutInflater mInflater;
    protected final List<T> mList;

    public AbstractListAdapter(Context context, List<T> list) {
        mInflater = LayoutInflater.from(context);
        // The list is kept by reference, so later changes to it appear in getCount and getItem
        // once the adapter is notified.
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever it moves in the list.
        return position;
    }
}
