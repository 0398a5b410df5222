/*
 * Supplies the shared base for the app's screen fragments: injected helpers, a cached host
 * BaseActivity, and an event bus and Rx CompositeSubscription tied to the lifecycle.
 * onActivityCreated creates the subscription set, runs injection and looks up mBaseActivity.
 * onStart registers on the bus; onStop unregisters and cancels every subscription; onResume
 * replaces the cancelled set and refreshes mBaseActivity. Subclasses supply the view, back
 * handling, title and permission results, and can open child fragments, show or hide the
 * activity's loader and debounce clicks.
 */
package com.app.general.general;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.app.general.General;
import com.app.general.R;
import com.app.general.base.view.BaseView;
import com.app.general.db.DBHelper;
import com.app.general.utils.DateUtills;
import com.app.general.utils.DebugLog;
import com.app.general.utils.MasterGson;
import com.app.general.utils.PostFromAnyThreadBus;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public abstract class AbstractFragment extends Fragment implements BaseView {

    protected ImageView imageviewNotification;
    /**
     * Null until onActivityCreated, so getSubscription returns null if called earlier.
     */
    private CompositeSubscription subscription;
    /**
     * Stored for subclasses to match a permission request against; this class only reads it
     * through the getter.
     */
    private int permissioOnResultCode;

    public DBHelper getDbHelper() {
        return mDbHelper;
    }

    public void setDbHelper(DBHelper mDbHelper) {
        this.mDbHelper = mDbHelper;
    }

    /**
     * Package-private, unlike the other injected fields, so only code in this package can assign
     * it directly.
     */
    @Inject
    DBHelper mDbHelper;


    @Inject
    public Picasso mPicasso;
    @Inject
    public Gson mGson;

    @Inject
    public MasterGson masterGson;

    @Inject
    public PostFromAnyThreadBus mBus;

    @Inject
    public InputMethodManager imm;

    @Inject
    public DateUtills dateUtills;

    protected BaseActivity mBaseActivity;
    public boolean debouncer = true;
    private Observable observable;
    private long mLastClickTime = 0;
    public static final int timeBetweenClick = 400;

    public boolean onClickPerformed() {
        // Same 400 ms window as the dialog: after a click accepted at 1000 ms, a tap at 1300 ms is
        // refused and the timestamp stays at 1000.
        if (SystemClock.elapsedRealtime() - mLastClickTime < timeBetweenClick) {
            return false;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset whenever a new view is created, so a fragment coming back from the back stack
        // reports itself attached again.
        isViewDetached=false;
    }

    @Override
    public void onDestroyView() {
        isViewDetached=true;
        super.onDestroyView();
    }
     /**
      * Set true in onDestroyView and false in onViewCreated and onResume; late callbacks can check
      * it before touching views that no longer exist.
      */
     private boolean isViewDetached=false;

    public boolean isViewDetached() {
        DebugLog.e("isViewDetached() returned: " + isViewDetached);
        return isViewDetached;
    }

    @Override
    public void showLoader() {
        if (getActivity() != null) {
            try {
                // Delegates to the activity's own showLoader only when its loader is not already
                // showing; exceptions are printed and swallowed.
                if (getActivity() instanceof BaseActivity && !((BaseActivity) getActivity()).getmLoader().isShowing()) {
                    ((BaseActivity) getActivity()).showLoader();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void hideLoader() {
        // Uses the cached mBaseActivity rather than getActivity, so it relies on the reference
        // last set in onActivityCreated or onResume.
        if (mBaseActivity != null)
        {
            Loader loader = mBaseActivity.getmLoader();
            if (loader.isShowing())
                loader.dismiss();
        }
    }

    public Context getApplicationContext() {
        // Falls back to the General singleton when no activity is cached yet, so callers always
        // get a non-null Context from this method.
        return mBaseActivity != null ? mBaseActivity : General.getInstance();
    }


    public void hideKeyBoard(View parent) {
        if (getActivity() != null && parent != null)
            imm.hideSoftInputFromWindow(parent.getWindowToken(), 0);
    }


    ActionBar getActionBar() {
        // Throws ClassCastException if the host is not an AppCompatActivity.
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    public void setTitle(String title) {
        // The keyboard is hidden using the activity's content root as the window-token source.
        // After that, only a BaseActivityToolBar host gets its title set, its bell view hidden,
        // and a click listener on that view that forwards to onToobarNotificationClick.
        if (getActivity() != null)
            hideKeyBoard(getActivity().findViewById(android.R.id.content));
        if (getActivity() instanceof BaseActivityToolBar) {
            ((BaseActivityToolBar) getActivity()).getToolbarTitle().setText(title);
            ((BaseActivityToolBar) getActivity()).toolbar.findViewById(R.id.ff_bell).setVisibility(View.GONE);
            ((BaseActivityToolBar) getActivity()).toolbar.findViewById(R.id.ff_bell).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivityToolBar) getActivity()).onToobarNotificationClick();
                }
            });
        }
    }


    protected boolean isFragmentVisible(String tag) {
        // Searches the activity's fragment manager, not the child manager, and returns false when
        // no fragment carries the tag; the fragment must be attached, or getActivity is null.
        Fragment fragment = getActivity().getSupportFragmentManager()
                .findFragmentByTag(tag);
        if (fragment != null) {
            return fragment.isVisible();
        }
        return false;
    }


    public abstract void onPermissionResult(boolean isGranted);

    public int getPermissionResultRequestCode() {
        return permissioOnResultCode;
    }

    public void setPermissionResultRequestCode(int permissioOnResultCode) {
        this.permissioOnResultCode = permissioOnResultCode;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must exist before onResume and onStop, which both read it.
        subscription = new CompositeSubscription();
        General.getInstance().getInjector().inject(this);
        // Cached so hideLoader and getApplicationContext can reach the activity without
        // getActivity; onResume looks it up again.
        mBaseActivity = BaseActivity.provideMeComponent().provideActivity();
    }

    public void openChild(int layout, Fragment screen, String tag) {
        getChildFragmentManager().beginTransaction().add(layout, screen, tag).commit();
        getChildFragmentManager().executePendingTransactions();
    }

    public void openChild(int layout, Fragment screen, String tag,boolean addToBackStack) {
        FragmentTransaction transaction=getChildFragmentManager().beginTransaction().add(layout, screen, tag);
        // A null back-stack name lets back navigation remove this child; the two-argument
        // openChild clears all such entries.
        if(addToBackStack)
             transaction.addToBackStack(null);
        transaction.commit();
        getChildFragmentManager().executePendingTransactions();
    }

    public void openChild(int layout, Fragment screen) {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every child back-stack entry before the
        // new child is added.
        getChildFragmentManager().popBackStackImmediate(null,FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getChildFragmentManager().beginTransaction().add(layout, screen).commit();
        getChildFragmentManager().executePendingTransactions();
    }

    public void getFragment() {
        // Only delegates to setTitleForFragment.
        setTitleForFragment();
    }

    public CompositeSubscription getSubscription() {
        return subscription;
    }

    @Override
    public void onStop() {
        try {
            // Bus failures are only printed, so onStop still cancels the subscriptions and reaches
            // super.onStop.
            mBus.unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An unsubscribed CompositeSubscription rejects new subscriptions, which is why onResume
        // then creates a fresh one.
        subscription.unsubscribe();
        super.onStop();
    }


    @Override
    public void onStart() {
        super.onStart();
        try {
            // Registering here and unregistering in onStop means bus events reach the fragment
            // only while it is started.
            mBus.register(this);
        } catch (Exception e) {
            DebugLog.e("onStart: exception while registering bus");
            e.printStackTrace();
        }

    }


    @Override
    public void onResume() {
        // Replaced only once onStop has unsubscribed the previous set, so live subscriptions stay
        // in the set that onStop cancels.
        if (subscription.isUnsubscribed()) subscription = new CompositeSubscription();
        super.onResume();
        // Looked up again on each resume so hideLoader and getApplicationContext use the current
        // activity.
        mBaseActivity = BaseActivity.provideMeComponent().provideActivity();
        isViewDetached=false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public abstract void onBackPress();

    @Override
    public abstract android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState);


    public abstract void setTitleForFragment();
}
