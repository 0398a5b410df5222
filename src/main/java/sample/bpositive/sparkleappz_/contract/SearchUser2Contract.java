/*
 * Defines a view with success and failure callbacks and a use case whose callWs takes a user id,
 * coordinates and blood group and returns a boolean.
 */
package sample.bpositive.sparkleappz_.contract;

import com.app.general.base.usecase.BaseUseCase;
import com.app.general.base.view.BaseView;

import sample.bpositive.sparkleappz_.model.UserRegistration;

public class SearchUser2Contract {
    public interface SearchUser2View extends BaseView {

        void onSucess();
        public void onFailure(UserRegistration mRegisterWrapper);
    }

    public interface SearchUser2UseCase extends BaseUseCase {

        public boolean callWs(String userId, String lat, String lonng, String bloodGroup);

    }
}
