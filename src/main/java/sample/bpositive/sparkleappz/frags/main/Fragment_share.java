/*
 * Inflates the share layout, sets its title and wires one button. The button builds a plain-text
 * ACTION_SEND intent with the app name as subject and the share text followed by a store link for
 * this package. It opens the intent through a system chooser, so the user picks the target app.
 */
package sample.bpositive.sparkleappz.frags.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import sample.bpositive.sparkleappz.R;
import sample.bpositive.sparkleappz.frags.main.base.MainBase;

/**
 * Shares the app through Android's share sheet.
 */
public class Fragment_share extends MainBase {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.share, container, false);
        ((TextView) mView.findViewById(R.id.txt_title)).setText("Share");
        mView.findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                // The link is built from getPackageName when the button is clicked, so it follows
                // the application id of the installed build.
                share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text) + " https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                startActivity(Intent.createChooser(share, "Share via"));
            }
        });
        return mView;
    }

    @Override
    public void onPermissionResult(boolean isGranted) {
    }

    @Override
    public void setTitleForFragment() {
    }
}
