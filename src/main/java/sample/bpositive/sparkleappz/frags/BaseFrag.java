/*
 * Routes a fragment's error and back-press requests to mBaseActivity: one message becomes a short
 * toast, a list goes to AlertUtils.showErrorList, and a back press goes to the activity.
 */
package sample.bpositive.sparkleappz.frags;

import android.widget.Toast;

import com.app.general.base.view.BaseView;
import com.app.general.general.AbstractFragment;
import com.app.general.utils.AlertUtils;

import java.util.List;

public abstract class BaseFrag extends AbstractFragment implements BaseView {

    @Override
    public boolean showError(String msg) {
        Toast.makeText(mBaseActivity, msg, Toast.LENGTH_SHORT).show();
        // Both overloads return false whatever they show.
        return false;
    }

    @Override
    public boolean showError(List<String> msg) {
        AlertUtils.showErrorList(mBaseActivity, msg, null, false);
        return false;
    }

    @Override
    public void onBackPress() {
        mBaseActivity.onBackPressed();
    }
}
