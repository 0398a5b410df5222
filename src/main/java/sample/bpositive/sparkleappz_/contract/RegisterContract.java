/*
 * Defines the view and use-case pair for the first registration step. RegisterUseCase1Impl
 * implements the use case: it validates the entered fields and, on success, passes a built
 * UserRegistration to the view's moveToNextScreen. On failure it reports through the base view's
 * error display.
 */
package sample.bpositive.sparkleappz_.contract;

import android.net.Uri;

import com.app.general.base.usecase.BaseUseCase;
import com.app.general.base.view.BaseView;

import sample.bpositive.sparkleappz_.model.UserRegistration;

public class RegisterContract {
    public interface RegisterView extends BaseView {

        public void onNextClick(UserRegistration mUserRegistration);

        void moveToNextScreen(UserRegistration mUserRegistration);

    }

    public interface RegisterUseCase extends BaseUseCase {

        /**
         * Returns true when the checked fields pass; the implementation checks only name, phone,
         * email and password.
         */
        boolean validateUser(String name, String bdate, String age, String gender, String address, String city, String phone, String email, String pass);

        void moveToNextScreen(Uri uri, String name, String bdate, String age, String gender, String address, String city, String phone, String email, String pass);

    }
}
