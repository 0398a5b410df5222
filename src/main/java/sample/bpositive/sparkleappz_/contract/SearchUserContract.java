/*
 * Defines a search view with the same onNextClick and moveToNextScreen callbacks as the
 * registration view. It also defines a use case that checks a user id, coordinates and blood group
 * and returns a boolean.
 */
package sample.bpositive.sparkleappz_.contract;

import com.app.general.base.usecase.BaseUseCase;
import com.app.general.base.view.BaseView;

import sample.bpositive.sparkleappz_.model.UserRegistration;

public class SearchUserContract {
    public interface SearchUserView extends BaseView {

        public void onNextClick(UserRegistration mUserRegistration);

        void moveToNextScreen(UserRegistration mUserRegistration);

    }

    public interface RegisterUseCase extends BaseUseCase {

        boolean validateUser(String userId, String lat, String lonng, String bloodGroup);

    }
}
