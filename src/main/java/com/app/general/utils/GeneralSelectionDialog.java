/*
 * Shows a dialog that cannot be cancelled, listing selectable items in a RecyclerView with an
 * optional row for typing a new item. The setters and showAddItemView are read when
 * onActivityCreated builds the adapter and wires the views, so they take effect only if called
 * before then; setData can still swap the list afterwards. Item toggles come back through
 * onItemSelectionChanged, which stores the flag on the item itself. The done button dismisses the
 * dialog and hands the whole list, selected or not, to the SelectionCallback.
 */
package com.app.general.utils;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.general.R;
import com.app.general.general.AbstractDialog;
import com.app.general.general.GeneralSelectionAdapter;

import java.util.ArrayList;
import java.util.List;

public class GeneralSelectionDialog<T extends ISelection> extends AbstractDialog implements GeneralSelectionAdapter.ItemSelectionListener<T> {

    public interface SelectionCallback<T> {
        void onSelectionCompleted(List<T> objects);
    }

    public interface AddNewCallback {
        void onAddNewClicked(String itemTitle);

    }

    /**
     * Backing list shared with the adapter; because selection is kept on the items, this same list
     * is what the done callback receives.
     */
    protected List<T> mData;
    protected GeneralSelectionAdapter<T> mAdapter;
    protected SelectionCallback<T> selectionCallback;

    private String title;
    private boolean showAddItemView = false;
    private AddNewCallback addNewCallback;
    private boolean isMultipleSelectionDisabled;


    /**
     * setCancelable(false) blocks back-press and outside-touch dismissal, so closing is left to
     * the done button or to code that calls dismiss.
     */
    @SuppressLint("ValidFragment")
    public GeneralSelectionDialog(List<T> data, SelectionCallback<T> selectionCallback) {
        mData = data;
        this.selectionCallback = selectionCallback;
        setCancelable(false);
    }

    /**
     * Leaves data and callback null and the dialog cancelable; onActivityCreated then falls back
     * to an empty list and done reports to no one.
     */
    public GeneralSelectionDialog() {

    }

    public void setMultipleSelectionDisabled(boolean multipleSelectionDisabled) {
        isMultipleSelectionDisabled = multipleSelectionDisabled;
    }

    /**
     * Once the view exists the list gets a new adapter over the new data; before onActivityCreated
     * the new list is simply picked up when the adapter is built.
     */
    public void setData(List<T> data) {
        mData = data;
        if (mAdapter != null) {
            // A fresh adapter replaces the old one rather than updating it, so it must get the
            // listener again or toggles would no longer reach onItemSelectionChanged.
            mAdapter = new GeneralSelectionAdapter<T>(getActivity(), mData);
            mAdapter.setItemSelectionListener(this);
            ((RecyclerView) getView().findViewById(R.id.child_container)).setAdapter(mAdapter);
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.selection_dialog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null list becomes an empty one here so the adapter and the contains check get a list.
        if (mData == null)
            mData = new ArrayList<>();

        RecyclerView mRecyclerView = (RecyclerView) getView().findViewById(R.id.child_container);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        ((TextView) getView().findViewById(R.id.tv_title)).setText(title);

        final TextView done = (TextView) getView().findViewById(R.id.tv_done);
        getView().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mAdapter = new GeneralSelectionAdapter<T>(getActivity(), mData);
        mAdapter.setItemSelectionListener(this);

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before reporting; the callback gets mData itself, so callers read each
                // item's selected flag to find the chosen ones.
                dismiss();
                if (selectionCallback != null)
                    selectionCallback.onSelectionCompleted(mData);
            }
        });

        mRecyclerView.setAdapter(mAdapter);

        LinearLayout hintView = (LinearLayout) getView().findViewById(R.id.ll_add_item);
        if (isShowAddItemView()) {
            hintView.setVisibility(View.VISIBLE);

            final CustomEditView mEditText = (CustomEditView) hintView.findViewById(R.id.et_add_item);
            final Button mAddButton = (Button) hintView.findViewById(R.id.btn_add);


            mEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Enabled while the field holds at least one character; whitespace alone
                    // counts, since trimming happens only on click.
                    if (s.toString().length() > 0)
                        mAddButton.setEnabled(true);
                    else mAddButton.setEnabled(false);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            mAddButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyBoard(v);
                    // The field is cleared only when a callback is set, so without one the typed
                    // text stays.
                    if (addNewCallback != null) {
                        addNewCallback.onAddNewClicked(mEditText.getText().toString().trim());
                        mEditText.setText("");
                    }
                }
            });
        } else
            hintView.setVisibility(View.GONE);
    }


    public boolean isShowAddItemView() {
        return showAddItemView;
    }

    public void showAddItemView(boolean showAddItemView, @Nullable AddNewCallback addNewCallback) {
        this.showAddItemView = showAddItemView;
        // A null callback keeps any earlier one instead of clearing it.
        if (addNewCallback != null)
            this.addNewCallback = addNewCallback;
    }

    @Override
    public void onItemSelectionChanged(T value, boolean selected) {
        // Only a value found in mData by equals gets the flag; anything else is left unchanged.
        if (mData.contains(value))
            value.setSelected(selected);
    }
}
