/*
 * Login screen of the splash flow: onCreateView inflates the login layout and binds its views, and
 * onClick routes each tap. A login tap first checks that email and password are not empty. It then
 * signs in through the FirebaseAuth instance given by setAuth, and on success tells the splash
 * listener to proceed. The other taps open password reset, go back, or ask the listener for the
 * register screen.
 */
package sample.bpositive.sparkleappz.frags.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.general.utils.CustomEditView;
import com.app.general.utils.CustomTextView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import sample.bpositive.sparkleappz.R;
import sample.bpositive.sparkleappz.activities.ResetPasswordActivity;
import sample.bpositive.sparkleappz.frags.splash.base.SplashBase;

public class Fragment_Login extends SplashBase {
    @Bind(R.id.txt_title)
    CustomTextView txtTitle;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.img_profile)
    ImageView imgProfile;
    @Bind(R.id.edt_full_name)
    CustomEditView edtFullName;
    @Bind(R.id.edt_pass)
    CustomEditView edtPass;
    @Bind(R.id.customTextView4)
    CustomTextView customTextView4;
    @Bind(R.id.btn_login)
    CustomTextView btnLogin;
    @Bind(R.id.customTextViewRegister)
    CustomTextView customTextViewRegister;
    /**
     * Assigned only through setAuth, so setAuth must be called before the login button is pressed
     * or the sign-in call throws a NullPointerException.
     */
    FirebaseAuth auth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.login, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment keeps no references to the destroyed view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPermissionResult(boolean isGranted) {

    }

    @Override
    public void setTitleForFragment() {

    }


    public void setAuth(FirebaseAuth auth) {
        this.auth = auth;
    }

    /**
     * The id list matches the four views the binder attaches listeners to, and a view with any
     * other id falls through the switch untouched.
     */
    @OnClick({R.id.customTextView4, R.id.img_back, R.id.btn_login, R.id.customTextViewRegister})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.customTextView4:
                Intent mIntent = new Intent(getActivity(), ResetPasswordActivity.class);
                startActivity(mIntent);
                break;
            case R.id.img_back:
                getActivity().onBackPressed();

                break;
            case R.id.btn_login:

                String email = edtFullName.getText().toString();
                // Declared final so the completion callback below can read it to choose the error
                // message.
                final String password = edtPass.getText().toString();

                // The checks run in order, so with both fields empty only the email message
                // appears and no sign-in is attempted.
                if (TextUtils.isEmpty(email)) {
                    Toast.makeText(getApplicationContext(), "Enter email address!", Toast.LENGTH_SHORT).show();

                } else if (TextUtils.isEmpty(password)) {
                    Toast.makeText(getApplicationContext(), "Enter password!", Toast.LENGTH_SHORT).show();

                } else {


                    auth.signInWithEmailAndPassword(email, password)
                            .addOnCompleteListener(getActivity(), new OnCompleteListener<AuthResult>() {
                                @Override
                                public void onComplete(@NonNull Task<AuthResult> task) {
                                    hideLoader();

                                    if (!task.isSuccessful()) {
                                        // there was an error
                                        if (password.length() < 6) {
                                            showError("please enter more then six charactor");
                                        } else {
                                            Toast.makeText(getActivity(), getString(R.string.auth_failed), Toast.LENGTH_LONG).show();
                                        }
                                    } else {


                                        // On success control passes to the splash listener, and
                                        // what the false argument selects is decided there.
                                        getListener().onScreen3SubmitClick(false);
                                    }
                                }
                            });
                }
                break;

            case R.id.customTextViewRegister:
                getListener().onScreenOpenRegisterClick();

                break;

        }
    }
}
