/*
 * Provides a base dialog fragment with a title-less, transparent window. It registers with the
 * event bus in onCreate and unregisters in onDestroy. It also offers a click debouncer, loader and
 * error helpers that go through the host activity, and helpers for adding child fragments. The bus
 * and MasterGson are fetched directly in onCreate so that registration can happen at once.
 * onActivityCreated then runs the injector, which assigns those fields again and is the only place
 * imm is set, so hideKeyBoard works only after that callback.
 */
package com.app.general.general;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.app.general.General;
import com.app.general.utils.AlertUtils;
import com.app.general.utils.MasterGson;
import com.app.general.utils.PostFromAnyThreadBus;

import java.util.List;

import javax.inject.Inject;

public class AbstractDialog extends DialogFragment {
    /**
     * Holds the elapsedRealtime of the last accepted click; starting at zero lets the first click
     * through.
     */
    private long mLastClickTime = 0;
    public static final int timeBetweenClick = 400;
    @Inject
    public PostFromAnyThreadBus mBus;

    @Inject
    public MasterGson masterGson;
    /**
     * Package-private, so it can only be assigned from inside this package; it stays null until
     * onActivityCreated runs injection.
     */
    @Inject
    InputMethodManager imm;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched here instead of waiting for injection because the bus must exist before the
        // register call below; the injection in onActivityCreated later replaces both references.
        mBus = General.getInstance().getInjector().provideBus();
        masterGson = General.getInstance().getInjector().provideMasterGson();
        // A failed registration or unregistration is only printed, so the dialog keeps working
        // without bus events.
        try {
            mBus.register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        try {
            mBus.unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    public boolean onClickPerformed() {
        // Example: after a click accepted at 1000 ms, a tap at 1300 ms gives 300 < 400 and is
        // refused without moving the timestamp; a tap at 1450 ms gives 450 and is accepted.
        if (SystemClock.elapsedRealtime() - mLastClickTime < timeBetweenClick) {
            return false;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        General.getInstance().getInjector().inject(this);

    }

    public void showLoader() {
        if (getActivity() != null) {
            try {
                // Shows the activity's loader only if the host is a BaseActivity and the loader is
                // not already visible; any exception in this block is dropped silently.
                if (getActivity() instanceof BaseActivity && !((BaseActivity) getActivity()).getmLoader().isShowing()) {
                    ((BaseActivity) getActivity()).getmLoader().show();
                }
            } catch (Exception e) {

            }
        }
    }

    public void hideLoader() {
        if (getActivity() != null) {
            if (getActivity() instanceof BaseActivity) {
                Loader loader = ((BaseActivity) getActivity()).getmLoader();
                if (loader.isShowing())
                    loader.dismiss();
            }
        }
    }

    public void hideKeyBoard(View parent) {
        if (getActivity() != null && parent != null)
            imm.hideSoftInputFromWindow(parent.getWindowToken(), 0);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window.requestFeature must run before the dialog's content is set, so the no-title
        // request is made here on the fresh dialog; the transparent background leaves the frame to
        // the dialog's own layout.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    public boolean showError(String error) {
        if (getActivity() != null) {
            AlertUtils.showSingleError(getContext(), error, null, false);
        }
        // Returns false whether or not the alert was shown.
        return false;
    }

    public boolean showError(List<String> errorArray) {
        if (getActivity() != null) {
            AlertUtils.showErrorList(getContext(), errorArray, null, false);
        }
        return false;
    }

    public void openChild(int layout, Fragment screen, String tag) {
        getChildFragmentManager().beginTransaction().add(layout, screen, tag).commit();
        // Running pending transactions at once means the child is attached by the time this method
        // returns.
        getChildFragmentManager().executePendingTransactions();
    }

    public void openChild(int layout, Fragment screen) {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the child back stack
        // before the new child is added.
        getChildFragmentManager().popBackStackImmediate(null,FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getChildFragmentManager().beginTransaction().add(layout, screen).commit();
        getChildFragmentManager().executePendingTransactions();
    }
    /**
     * Cleared on attach and resume and set on detach, so callers can skip UI work once the dialog
     * has left its activity.
     */
    boolean isViewDetached=false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        isViewDetached=false;
    }


    @Override
    public void onResume() {
        super.onResume();
        isViewDetached=false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        isViewDetached=true;
    }

    public boolean isViewDetached() {
        return isViewDetached;
    }
}
