package com.app.general.general;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.general.async.SuperAsync;

import java.util.List;

/**
 * Receives async task results typed by T; subclasses bind a whole list through setAdapter and
 * single results through notifyAdapter.
 */
public abstract class AbstractAdapterFragment<T> extends AbstractFragment implements SuperAsync.onTaskComplate<T> {

    public TextView empty;
    public ProgressBar pbLoading;
    /**
     * Left to subclasses to track whether data has already been loaded.
     */
    protected boolean loaded;
    public abstract void setAdapter(List<T> list);

    public  abstract void notifyAdapter(T list);

    /**
     * Loads the given page of items.
     *
     * @param pageNo      page to load
     * @param perPageItem number of items per page
     */
    public  abstract void callWs(int pageNo,int perPageItem);
}
