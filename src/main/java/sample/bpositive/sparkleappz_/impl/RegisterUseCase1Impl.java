/*
 * Validates the first registration step. When validation passes, it packs the entered values into
 * a UserRegistration and passes it to the view's moveToNextScreen; otherwise it shows the
 * collected error messages. errorMsg and validationHelper come from the base class and persist
 * across calls, so moveToNextScreen clears errorMsg before validating.
 */
package sample.bpositive.sparkleappz_.impl;

import android.net.Uri;

import com.app.general.base.usecase.BaseUseCaseImpl;

import sample.bpositive.sparkleappz_.contract.RegisterContract;
import sample.bpositive.sparkleappz_.model.UserRegistration;

public class RegisterUseCase1Impl extends BaseUseCaseImpl implements RegisterContract.RegisterUseCase {

    RegisterContract.RegisterView mRegisterView;

    public RegisterUseCase1Impl(RegisterContract.RegisterView nFragment) {
        super(nFragment);
        mRegisterView = nFragment;
    }

    @Override
    public boolean validateUser(String name, String bdate, String age, String gender, String address, String city, String phone, String email, String pass) {
        boolean err_1 = false;

        // Only name, phone, email and password are checked; birth date, age, gender, address and
        // city are accepted as given.
        err_1 = validationHelper.checkName(errorMsg, name);
        boolean err_5=validationHelper.checkPhone(errorMsg,phone);
        boolean err_6 = validationHelper.checkEmail(errorMsg, email);
        boolean err_7 = validationHelper.checkPassword(errorMsg, pass,true);

        // Non-short-circuit & is used, and every check has already run above with errorMsg. A
        // failure in one check therefore does not stop the later ones.
        return err_1 & err_5 &err_6 & err_7 ;
    }

    @Override
    public void moveToNextScreen(Uri uri, String name, String bdate, String age, String gender, String address, String city, String phone, String email, String pass) {
        errorMsg.clear();

        // A missing image falls back to a fixed default image URL, so a UserRegistration built
        // below never has a null uri.
        if(uri==null){
            uri= Uri.parse("https://s15.postimg.org/padscmdmz/user_male_circle1600.png");
        }

        // Validation runs after the clear so that only this attempt's messages reach showError.
        if (!validateUser(name, bdate, age, gender, address, city, phone, email, pass)) {
            mRegisterView.showError(errorMsg);
        } else {
            UserRegistration mUserRegistration =new UserRegistration();
            mUserRegistration.setUri(uri);
            mUserRegistration.setName(name);
            mUserRegistration.setAddress(address);
            mUserRegistration.setAge(age);
            mUserRegistration.setBirthdate(bdate);
            mUserRegistration.setGender(gender);
            mUserRegistration.setCity(city);
            mUserRegistration.setPhone(phone);
            mUserRegistration.setEmail(email);
            mUserRegistration.setPass(pass);
            mRegisterView.moveToNextScreen(mUserRegistration);

        }

    }
}
