/*
 * Builds an AlertDialog item list from IData items, labelling each row with getData, and hands the
 * tapped item and its index to the listener. Items and listener arrive only through the
 * two-argument constructor, and onCreateDialog reads them, with any title, each time it builds the
 * dialog.
 */
package com.app.general.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import java.util.List;

/**
 * A list to choose one item from; the tapped item and its position are reported and the dialog
 * closes.
 */
public class GeneralDialog<T extends IData> extends DialogFragment {
    private List<T> items;
    private onNotificationDialogItemClick<T> listener;
    private String title;

    public interface onNotificationDialogItemClick<T> {
        void onItemClicked(T item, int position);
    }

    public GeneralDialog() {
    }

    public GeneralDialog(List<T> items, onNotificationDialogItemClick<T> listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Call this before the dialog is shown; the title is read only when onCreateDialog builds the
     * dialog, so later changes do not reach an open one.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Labels keep the list order, so the clicked index which maps straight back to
        // items.get(which).
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = items.get(i).getData();
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onItemClicked(items.get(which), which);
                    }
                })
                .create();
    }
}
