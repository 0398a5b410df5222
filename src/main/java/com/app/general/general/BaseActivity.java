/*
 * Fills its helpers by injection in onCreate and publishes itself through a static
 * ActivityComponent. While resumed it listens on the bus and for connectivity broadcasts,
 * forwarding Boolean bus events to the subclass's onNetworkChange. Registration happens in
 * onResume and is undone in onPause, so events arrive only while the activity is in front. It also
 * shows or hides a Loader dialog and adds, replaces or clears fragments in a container.
 */
package com.app.general.general;

import android.app.NotificationManager;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodManager;

import com.app.general.General;
import com.app.general.db.DBHelper;
import com.app.general.materialhelper.MaterialUtils;
import com.app.general.utils.MasterGson;
import com.app.general.utils.NetworkChangeReceiver;
import com.app.general.utils.PostFromAnyThreadBus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

/**
 * Base activity: injected helpers, the loader, fragment navigation in one container, and the
 * connectivity changes handed to onNetworkChange while the activity is in front.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * One static component is shared by every BaseActivity. Each onCreate and onResume overwrites
     * its activity with the current instance.
     */
    private static final ActivityComponent COMPONENT = new ActivityComponent();

    @Inject
    public MasterGson masterGson;
    @Inject
    public NotificationManager notificationManager;
    @Inject
    public DBHelper dbHelper;
    @Inject
    public InputMethodManager imm;
    @Inject
    public PostFromAnyThreadBus mBus;
    @Inject
    public MaterialUtils materialUtils;

    /**
     * Created in onCreate, so showLoader and hideLoader must not be called before it.
     */
    private Loader mLoader;
    /**
     * One receiver per activity, registered in onResume and unregistered in onPause. Skipping
     * either call would throw or leave it registered.
     */
    private final NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver();

    /**
     * Gives the activity that was created or resumed last.
     */
    public static ActivityComponent provideMeComponent() {
        return COMPONENT;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before onResume, which uses mBus.
        General.getInstance().getInjector().inject(this);
        // Set here as well as in onResume, so the component points at this activity even before it
        // is resumed.
        COMPONENT.activity = this;
        // The dialog is bound to this activity's context.
        mLoader = new Loader(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming makes this the activity that provideActivity returns again, for example after
        // returning from another BaseActivity.
        COMPONENT.activity = this;
        // Otto routes posted events by parameter type, so from here on any Boolean posted on the
        // bus reaches onNetworkEvent.
        mBus.register(this);
        // The receiver is registered for connectivity change broadcasts only while resumed.
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        // Undone in reverse order of onResume. Unregistering a receiver that is not registered
        // throws, so these must stay paired with onResume.
        unregisterReceiver(networkChangeReceiver);
        mBus.unregister(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Closes a dialog still on screen before the activity goes away.
        if (mLoader.isShowing()) mLoader.dismiss();
        super.onDestroy();
    }

    /**
     * Bus entry point; it passes the flag straight to onNetworkChange.
     */
    @Subscribe
    public void onNetworkEvent(Boolean isInternetAvailable) {
        onNetworkChange(isInternetAvailable);
    }

    public abstract void onNetworkChange(Boolean isInternetAvailable);

    public Loader getmLoader() {
        return mLoader;
    }

    public void showLoader() {
        // No dialog is shown on a finishing activity, and a second show is skipped while one is
        // already up.
        if (!isFinishing() && !mLoader.isShowing()) mLoader.show();
    }

    public void hideLoader() {
        if (mLoader.isShowing()) mLoader.dismiss();
    }

    public void addFragment(Fragment fragment, int containerId, String tag, boolean addToBackStack, boolean animate) {
        // Keeps the fragment that is already in the container visible.
        addFragment(fragment, containerId, tag, addToBackStack, animate, false);
    }

    /**
     * Adds the fragment over the container; with hidePrevious the fragment it covers is hidden.
     */
    public void addFragment(Fragment fragment, int containerId, String tag, boolean addToBackStack, boolean animate, boolean hidePrevious) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Fade-in for enter and pop-enter. The 0 values mean no animation for exit and pop-exit.
        if (animate) transaction.setCustomAnimations(android.R.anim.fade_in, 0, android.R.anim.fade_in, 0);
        Fragment current = getSupportFragmentManager().findFragmentById(containerId);
        // findFragmentById gives the fragment most recently added to the container, so only that
        // one is hidden.
        if (hidePrevious && current != null) transaction.hide(current);
        transaction.add(containerId, fragment, tag);
        // The tag doubles as the back-stack entry name.
        if (addToBackStack) transaction.addToBackStack(tag);
        // Commits even after state is saved, so this does not throw after onSaveInstanceState, but
        // the change can be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    public void replaceFragment(Fragment fragment, int containerId, String tag, boolean addToBackStack, boolean animate) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Same fade settings as addFragment.
        if (animate) transaction.setCustomAnimations(android.R.anim.fade_in, 0, android.R.anim.fade_in, 0);
        // replace removes every fragment in the container before adding this one.
        transaction.replace(containerId, fragment, tag);
        if (addToBackStack) transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Empties the back stack and removes every fragment.
     */
    public void clearAllFragments() {
        FragmentManager manager = getSupportFragmentManager();
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry, and it runs at
        // once rather than being queued.
        manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction transaction = manager.beginTransaction();
        // Added fragments that were never on the back stack survive the pop, so they are removed
        // here.
        for (Fragment fragment : manager.getFragments()) {
            // Null entries in the fragment list are skipped.
            if (fragment != null) transaction.remove(fragment);
        }
        // Runs synchronously, so the container is empty when this method returns.
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Hands out the current activity to fragments and tasks that need it.
     */
    public static class ActivityComponent {
        /**
         * Null until the first BaseActivity runs onCreate.
         */
        private BaseActivity activity;

        public BaseActivity provideActivity() {
            return activity;
        }
    }
}
