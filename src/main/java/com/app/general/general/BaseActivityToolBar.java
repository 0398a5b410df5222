package com.app.general.general;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.app.general.R;

/**
 * An activity whose layout holds a toolbar (R.id.toolbar) with a title and a notification bell.
 */
public abstract class BaseActivityToolBar extends BaseActivity {

    public Toolbar toolbar;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Set on every setContentView; getToolbarTitle throws if the layout has no R.id.toolbar.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
    }

    public TextView getToolbarTitle() {
        return (TextView) toolbar.findViewById(R.id.toolbar_title);
    }

    public abstract void onToobarNotificationClick();
}
