/*
 * Builds a menu whose rows share one click handler. Each view id in a fixed array gets this
 * fragment as its listener, and a switch on the clicked id decides what happens. The profile row
 * calls the host listener, and four rows push a new screen into the activity's container. The
 * log-out row signs out of Firebase and restarts at the splash activity in a fresh task.
 */
package sample.bpositive.sparkleappz.frags.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import sample.bpositive.sparkleappz.R;
import sample.bpositive.sparkleappz.activities.SplashActivity;
import sample.bpositive.sparkleappz.frags.main.base.MainBase;

/**
 * The settings menu: profile, about, blood compatibility, the donation process screens and log out.
 */
public class Fragment_Setting extends MainBase implements View.OnClickListener {

    /**
     * Each id must exist in the setting layout, because the loop in onCreateView calls
     * setOnClickListener on whatever findViewById returns. An id left out of onClick's switch
     * would still be clickable but would do nothing.
     */
    private static final int[] ITEMS = {R.id.ctv_profile, R.id.ctv_about, R.id.ctv_compatibility,
            R.id.ctv_donation_process, R.id.ctv_about_donation, R.id.ctv_log_out};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.setting, container, false);
        ((TextView) mView.findViewById(R.id.txt_title)).setText("Settings");
        for (int id : ITEMS) mView.findViewById(id).setOnClickListener(this);
        return mView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ctv_profile:
                getListener().onProfileClick();
                break;
            case R.id.ctv_about:
                open(new Fragment_About());
                break;
            case R.id.ctv_compatibility:
                open(new Fragment_Compatibility());
                break;
            case R.id.ctv_donation_process:
                open(new Fragment_Donate_process());
                break;
            case R.id.ctv_about_donation:
                open(new Fragment_Donate_process_2());
                break;
            case R.id.ctv_log_out:
                // Sign-out runs before the splash activity starts, so no Firebase user is current
                // when it opens. NEW_TASK together with CLEAR_TASK drops every activity of the old
                // task, and the boolean extra marks the start as coming from log out.
                FirebaseAuth.getInstance().signOut();
                Intent intent = new Intent(getActivity(), SplashActivity.class);
                intent.putExtra("from_log_out", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                getActivity().finish();
                break;
        }
    }

    /**
     * Each screen goes into R.id.container, tagged with its class name, and the three boolean
     * flags go to the base activity's addFragment as they stand.
     */
    private void open(Fragment screen) {
        mBaseActivity.addFragment(screen, R.id.container, screen.getClass().getName(), true, true, true);
    }

    @Override
    public void onPermissionResult(boolean isGranted) {
    }

    @Override
    public void setTitleForFragment() {
    }
}
