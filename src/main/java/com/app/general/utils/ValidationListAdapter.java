/*
 * Shows a list of strings, one per row inflated from row_bullet_list, and writes each string into
 * that row's tv_error_msg text view. The base adapter holds and exposes the list, and the add and
 * remove hooks here do nothing.
 */
package com.app.general.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.general.R;
import com.app.general.general.AbstractRecycleViewAdapter;

import java.util.List;

public class ValidationListAdapter extends AbstractRecycleViewAdapter<String, ValidationListAdapter.ValidationsViewHolder> {


    public ValidationListAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public ValidationsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.row_bullet_list,
                parent,
                false);
        ValidationsViewHolder viewHolder = new ValidationsViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ValidationsViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.tvErrorMsg.setText(getList().get(position));

    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRemoved() {

    }

    public class ValidationsViewHolder extends CustomHolder {

        private CustomTextView tvErrorMsg;

        public ValidationsViewHolder(View itemView) {
            super(itemView);
            // The cast assumes tv_error_msg in row_bullet_list is a CustomTextView; otherwise
            // building the holder throws ClassCastException.
            tvErrorMsg = (CustomTextView) itemView.findViewById(R.id.tv_error_msg);
        }
    }
}
