/*
 * Binds a list of ISelection items to checkbox rows inflated from one row layout, and reports taps
 * to listeners instead of changing the selection itself. A tap on the row is forwarded to the
 * checkbox. The checkbox click reports the bound item with the opposite of its current selected
 * flag, so the caller must update the item and rebind. A row shows its remove icon only when
 * removal is enabled and the item is selected, and a tap on that icon passes the item to the
 * remove listener. All rows share the hideDivider flag.
 */
package com.app.general.general;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.app.general.R;
import com.app.general.utils.CustomTextView;
import com.app.general.utils.ISelection;

import java.util.List;

public class GeneralSelectionAdapter<T extends ISelection> extends AbstractRecycleViewAdapter<T, GeneralSelectionAdapter<T>.ViewHolder> {

    private ItemSelectionListener<T> itemSelectionListener;
    private RemoveItemListener<T> removeItemListener;
    private Context mContext;
    private boolean isRemovinItemEnabled;

    /**
     * Only rows bound after this call pick up the new value, so call it before binding or refresh
     * the adapter afterwards.
     */
    public void hideDivider(boolean hideDivider) {
        this.hideDivider = hideDivider;
    }

    private boolean hideDivider=false;

    public interface ItemSelectionListener<T> {
        public void onItemSelectionChanged(T item, boolean b);
    }

    public interface RemoveItemListener<T> {
        public void onRemoveItem(T item);
    }

    public GeneralSelectionAdapter(Context context, List<T> dataList) {
        super(context, dataList);
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_simple_spinner, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // The item is stored as the tag of the checkbox and the remove icon, so the click handlers
        // read the item last bound to this recycled holder rather than a captured position.
        final ISelection iSpinner = (ISelection) getList().get(position);
        holder.textView.setText(iSpinner.getData());
        holder.checkBox.setChecked(iSpinner.isSelected());

        holder.checkBox.setTag(iSpinner);
        holder.removeImage.setTag(iSpinner);

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                T data = (T) v.getTag();
                if (itemSelectionListener != null) {
                    // Reports the inverse of the model's flag, e.g. a selected item reports false.
                    // The item is not changed here, so the model only matches the toggled checkbox
                    // once the listener updates it.
                    itemSelectionListener.onItemSelectionChanged(data, !data.isSelected());
                }
            }
        });
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick toggles the checkbox and runs its listener above, so tapping
                // anywhere on the row acts like tapping the box.
                holder.checkBox.performClick();
            }
        });
        // Both branches set visibility because holders are reused: a holder that showed the icon
        // for a selected item must hide it when rebound to an unselected one.
        if (isRemovingItemEnabled() && iSpinner.isSelected()) {
            holder.removeImage.setVisibility(View.VISIBLE);
            holder.removeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (removeItemListener != null) {
                        T data = (T) v.getTag();
                        removeItemListener.onRemoveItem(data);
                    }
                }
            });
        } else {
            holder.removeImage.setVisibility(View.GONE);
        }

        holder.divider.setVisibility(hideDivider?View.GONE: View.VISIBLE);


    }

    /**
     * class to hold the view , this will prevent calling findViewById on every scroll
     */
    class ViewHolder extends AbstractRecycleViewAdapter.CustomHolder {
        CheckBox checkBox;
        CustomTextView textView;
        ImageView removeImage;
        LinearLayout rootLayout;
        View divider;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(ViewHolder.this, view);
            checkBox = (CheckBox) view.findViewById(R.id.cb_selection);
            checkBox.setVisibility(View.VISIBLE);
            textView = (CustomTextView) view.findViewById(R.id.tv_spinner_item);
            removeImage = (ImageView) view.findViewById(R.id.iv_remove);
            rootLayout = (LinearLayout) view.findViewById(R.id.ll_root);
            divider= view.findViewById(R.id.view_divider);
        }
    }

    public void setItemSelectionListener(ItemSelectionListener<T> itemSelectionListener) {
        this.itemSelectionListener = itemSelectionListener;
    }


    @Override
    public void onAdded() {
    }

    @Override
    public void onRemoved() {
    }

    /**
     * A null listener keeps the one set earlier, so removal can be switched on or off without
     * passing the listener again. The flag affects only rows bound afterwards.
     */
    public void setRemoveItemEnabled(boolean isRemovinItemEnabled, @Nullable RemoveItemListener<T> removeItemListener) {
        this.isRemovinItemEnabled = isRemovinItemEnabled;
        if (removeItemListener != null) {
            this.removeItemListener = removeItemListener;
        }
    }

    public boolean isRemovingItemEnabled() {
        return isRemovinItemEnabled;
    }
}
