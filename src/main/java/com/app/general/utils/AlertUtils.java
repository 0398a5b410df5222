/*
 * Builds and shows AlertDialogs, each already on screen when returned. The single-button forms all
 * go through the six-argument alertInfo. Error lists are joined into one message, and
 * confirmations report which of two buttons was pressed.
 */
package com.app.general.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import java.util.List;

/**
 * The app's alerts: information, errors and two-way confirmations.
 */
public final class AlertUtils {

    private AlertUtils() {
    }

    public interface AlertUtilsListener {
        void onButtonClick();
    }

    public interface AlertUtilsNegativeListener {
        void onPositiveButtonClick();

        void onNegativeButtonClick();
    }

    public static AlertDialog alertInfo(Context context, String message, AlertUtilsListener listener) {
        // No title, the platform OK label, and not cancelable, so the user has to press the
        // button.
        return alertInfo(context, null, message, context.getString(android.R.string.ok), listener, false);
    }

    public static AlertDialog alertInfo(Context context, String title, String message, String button, final AlertUtilsListener listener, boolean cancelable) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A null listener is allowed; the button still closes the dialog.
                        if (listener != null) listener.onButtonClick();
                    }
                })
                .create();
        // Shown before returning, so callers get a visible dialog they can dismiss later.
        dialog.show();
        return dialog;
    }

    public static AlertDialog showSingleError(Context context, String error, AlertUtilsListener listener, boolean cancelable) {
        return alertInfo(context, null, error, context.getString(android.R.string.ok), listener, cancelable);
    }

    /**
     * All the messages in one alert, one line each.
     */
    public static AlertDialog showErrorList(Context context, List<String> errors, AlertUtilsListener listener, boolean cancelable) {
        // ["a", "b"] gives the message "a\nb"; an empty list gives an empty message.
        return showSingleError(context, TextUtils.join("\n", errors), listener, cancelable);
    }

    public static AlertDialog showConfirmationDialog(Context context, String message, String positive, String negative, final AlertUtilsNegativeListener listener, boolean cancelable) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Unlike alertInfo, there is no null check here, so the listener must be
                        // non-null before a button is pressed.
                        listener.onPositiveButtonClick();
                    }
                })
                .setNegativeButton(negative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onNegativeButtonClick();
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
