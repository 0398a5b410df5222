/*
 * Base class for use cases: it gives subclasses the shared main ApiServices proxy and a
 * connectivity check that reports failure through the view.
 */
package sample.bpositive.sparkleappz_.retrofit;

import com.app.general.base.usecase.BaseUseCase;
import com.app.general.base.usecase.BaseUseCaseImpl;
import com.app.general.base.view.BaseView;
import com.app.general.utils.CheckInternet;

import sample.bpositive.sparkleappz_.R;

public abstract class BaseVendorUseCaseImpl extends BaseUseCaseImpl implements BaseUseCase {
    /**
     * Runs after super(view) returns; it fetches the cached proxy, or builds it on first use.
     */
    protected ApiServices mWebServices = APIServiceProvider.provideWebServices();

    BaseView mBaseView;
    protected boolean isHandingErrorNow = false;

    public BaseVendorUseCaseImpl(BaseView view) {
        super(view);
        mBaseView = view;
    }
    /**
     * With no connection, it shows the connect_to_internet string on the view and returns false;
     * otherwise it returns true and shows nothing.
     */
    public boolean checkInternet() {
        boolean result = true;
        if (!CheckInternet.checkInternetConnection(getContext())) {
            result = false;
            mBaseView.showError(getContext().getString(R.string.connect_to_internet));
        }
        return result;
    }

}
