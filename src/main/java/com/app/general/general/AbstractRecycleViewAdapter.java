/*
 * Provides a base RecyclerView adapter over a caller-supplied list, whose size is the item count.
 * Each bound holder's root view gets a click listener that passes the clicked position and item to
 * an optional ItemClickedListener. addItem and removeItem change the list, notify RecyclerView and
 * then call the subclass's onAdded or onRemoved hook. Subclasses create holders derived from
 * CustomHolder.
 */
package com.app.general.general;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class AbstractRecycleViewAdapter<S, T extends AbstractRecycleViewAdapter.CustomHolder> extends RecyclerView.Adapter<T> {

    public ItemClickedListener callback;
    /**
     * Stored by reference, not copied, so changes made through getList or by the caller reach
     * RecyclerView only if notified separately.
     */
    private List<S> mList;
    protected Context mContext;
    private long mLastClickTime = 0;
    public static final int timeBetweenClick = 400;
    protected LayoutInflater inflater;

    public AbstractRecycleViewAdapter(Context context, List<S> list) {
        this.mContext = context;
        this.mList = list;
        // Obtained once from the context; a null context makes the constructor throw.
        inflater=(LayoutInflater) mContext.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);

    }

    public List<S> getList() {
        return mList;
    }

    @Override
    public abstract T onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(T holder, int position) {
        getList().get(position);
        // The position is stored as a tag; at click time the holder's adapter position is read,
        // so the listener reports the item's current position even after removals.
        holder.getView().setTag(position);
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int postition = holder.getAdapterPosition();
                S item = getList().get(postition);
                if (callback != null) {
                    // The callback is optional; with none set, taps are ignored.
                    callback.onItemClicked(postition, item);
                }
            }
        });


    }


    public void addItem(S item) {
        mList.add(item);
        // Example: with three items the new one lands at index 3, which is the position passed to
        // notifyItemInserted before onAdded runs.
        notifyItemInserted(mList.size() - 1);
        onAdded();
    }

    public void removeItem(int pos) {

        // An index at or beyond the size is ignored: with four items, removeItem(4) changes
        // nothing and triggers neither the notification nor onRemoved.
        if (pos < mList.size()) {
            mList.remove(pos);
            notifyItemRemoved(pos);
            onRemoved();
        }

    }

    @Override
    public int getItemCount() {

        return mList.size();
    }

    public void setOnItemClickedListener(ItemClickedListener listener) {
        this.callback = listener;
    }

    protected Context getContext() {
        return this.mContext;
    }

    public boolean onClickPerformed() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < timeBetweenClick) {
            return false;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return true;
    }

    public interface ItemClickedListener<T> {
        void onItemClicked(int pos, T object);
    }

    public abstract void onAdded();
    public abstract void onRemoved();

    /**
     * A non-static inner class, so holders can only be created through an adapter instance; mView
     * keeps the root view whose click listener is replaced on every bind.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {
        View mView;

        public CustomHolder(View itemView) {
            super(itemView);
            this.mView = itemView;
        }

        public View getView() {
            return this.mView;
        }
    }


}
