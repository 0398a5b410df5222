package sample.bpositive.sparkleappz.activities;

import com.app.general.general.BaseActivity;

/**
 * Base of the app's activities.
 */
public abstract class AppBaseActivity extends BaseActivity {
}
