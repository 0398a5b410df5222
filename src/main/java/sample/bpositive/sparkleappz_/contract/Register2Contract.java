package sample.bpositive.sparkleappz_.contract;

import android.net.Uri;

import com.app.general.base.usecase.BaseUseCase;
import com.app.general.base.view.BaseView;

/**
 * Second register step and profile update: the view that submits the blood details and the use
 * case that checks and sends them.
 */
public interface Register2Contract {

    interface RegisterView2 extends BaseView {

        void onSubmitButtonClick(Uri uri, String name, String bdate, String age, String gender, String address, String city, String phone, String bloodGroup, String lastDonateDate);

        /**
         * This form leaves out gender, address and city.
         */
        void onSubmitButtonClick(Uri uri, String name, String bdate, String age, String phone, String bloodGroup, String lastDonateDate);

        void onSucess();

        void onFailuer(String msg);
    }

    interface RegisterUseCase2 extends BaseUseCase {

        boolean validateUser(String bloodType, String lastDate, boolean prob);

        /**
         * Takes every field of the long onSubmitButtonClick, plus prob, with the position passed
         * as lat and logi text.
         */
        void callRegisterAPI(Uri img, String name, String bdate, String age, String gender, String address, String city, String phone, String bloodType, String lastDate, boolean prob, String lat, String logi);
    }
}
