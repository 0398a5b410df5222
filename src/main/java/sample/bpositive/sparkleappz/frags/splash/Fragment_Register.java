/*
 * Registration screen of the splash flow. onCreate builds the register use case around this
 * fragment, and onActivityCreated sets the title and creates a cropping image picker. onClick
 * drives the form: the profile image offers camera or gallery, and the birth-date text opens a
 * date picker that also fills the age. The next button gathers every field and passes them, with
 * the picked image uri, to the use case, and moveToNextScreen hands a UserRegistration to the
 * splash listener. The picker must exist before any activity or permission result arrives and
 * before the view is destroyed, since those callbacks call it directly.
 */
package sample.bpositive.sparkleappz.frags.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.general.utils.AlertUtils;
import com.app.general.utils.CircleTransform;
import com.app.general.utils.CustomEditView;
import com.app.general.utils.CustomTextView;
import com.app.general.utils.DebugLog;
import com.app.general.utils.FileUtils;
import com.app.general.utils.ImagePickerFragment;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

import sample.bpositive.sparkleappz.R;
import sample.bpositive.sparkleappz.frags.splash.base.SplashBase;
import sample.bpositive.sparkleappz_.contract.RegisterContract;
import sample.bpositive.sparkleappz_.impl.RegisterUseCase1Impl;
import sample.bpositive.sparkleappz_.model.UserRegistration;

public class Fragment_Register extends SplashBase implements RegisterContract.RegisterView, ImagePickerFragment.ImagePickerCallback {
    @Bind(R.id.txt_title)
    CustomTextView txtTitle;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.img_profile)
    ImageView imgProfile;
    @Bind(R.id.edt_full_name)
    CustomEditView edtFullName;
    @Bind(R.id.ctv_bod)
    CustomTextView ctvBod;
    @Bind(R.id.edt_age)
    CustomEditView edtAge;
    @Bind(R.id.r_male)
    RadioButton rMale;
    @Bind(R.id.r_female)
    RadioButton rFemale;
    @Bind(R.id.edt_email)
    CustomEditView edtEmail;
    @Bind(R.id.edt_city)
    CustomEditView edtCity;
    @Bind(R.id.edt_phone)
    CustomEditView edtPhone;
    @Bind(R.id.btn_next)
    CustomTextView btnNext;
    @Bind(R.id.edt_email_address)
    CustomEditView edtEmailAddress;
    @Bind(R.id.edt_pass)
    CustomEditView edtPass;
    /**
     * Uri of the last picked image. It stays null until an image is chosen, so null reaches the
     * use case when no photo was picked.
     */
    private Uri uri;
    private String imagePath;
    ImagePickerFragment mImagePickerFragment;
    private RegisterContract.RegisterUseCase mUseCase;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before any view exists, so it is ready for the first next tap. It
        // receives this fragment as its view.
        mUseCase = new RegisterUseCase1Impl(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results are forwarded to the picker, with this fragment passed as the
        // callback to report to.
        mImagePickerFragment.processActivityResult(requestCode, resultCode, data, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission answers are forwarded to the picker in the same way.
        mImagePickerFragment.processPermissionResults(requestCode, grantResults, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.register, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches this fragment from the picker before the views go, which relies on
        // onActivityCreated having already created the picker.
        mImagePickerFragment.removeCallbacks();
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txtTitle.setText(getString(R.string.register));
        mImagePickerFragment = ImagePickerFragment.newInstance(this);
        // The crop is fixed to a square, matching the 500 by 500 resize used when the picked image
        // is shown.
        mImagePickerFragment.setCropEnabled(true);
        mImagePickerFragment.setCropAspectRatio(500, 500);

    }

    public void onTakePhotoClick() {
        mImagePickerFragment.captureImageFromCamera(this);
    }

    public void onUploadPhotoClick() {
        mImagePickerFragment.selectImageFromGallery(this);
    }

    @Override
    public void onCompleteTakingImage(@Nullable Uri uri, boolean isCropped) {
        DebugLog.d("onCompleteTakingImage() called with: imageFile = [" + uri + "]");
        // A null uri leaves the previous image and uri unchanged.
        if (uri != null) {
            // Loads the picked image into the profile view, center-cropped to 500 by 500 and
            // passed through CircleTransform.
            mPicasso
                    .load(uri)
                    .centerCrop()
                    .resize(500, 500)
                    .transform(new CircleTransform(getContext(), 20))
                    .into(imgProfile);
            this.uri = uri;
            this.imagePath = FileUtils.getPath(getActivity(), uri);
        }

    }

    @Override
    public void onCancelTakingImage() {
        DebugLog.d("onCancelTakingImage() called ");
    }

    @Override
    public void onErrorTakingImage(@NonNull String messageToShow, @NonNull Throwable t) {
        DebugLog.e("onErrorTakingImage() called with: messageToShow = [" + messageToShow + "], t = [" + t + "]");
        t.printStackTrace();
        // The picker's message is shown to the user, while the throwable is only logged.
        showError(messageToShow);
    }

    @Override
    public void onPermissionResult(boolean isGranted) {

    }

    @Override
    public void setTitleForFragment() {

    }

    @OnClick({R.id.img_profile, R.id.ctv_bod, R.id.btn_next})
    public void onClick(View view) {
        // Runs before the switch, so it happens for each of the three views.
        hideKeyBoard(view);
        switch (view.getId()) {
            case R.id.img_profile:
                // The positive callback starts camera capture and the negative one opens the
                // gallery.
                AlertUtils.showConfirmationDialog(getActivity(), "Choose Image from...", "Camera", "Gallery",
                        new AlertUtils.AlertUtilsNegativeListener() {
                            @Override
                            public void onPositiveButtonClick() {
                                onTakePhotoClick();

                            }

                            @Override
                            public void onNegativeButtonClick() {
                                onUploadPhotoClick();

                            }
                        }, false);
                break;
            case R.id.ctv_bod:
                DatePickerDialog mPickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so 1 is added for display: picking 5 March
                        // 1990 shows 1990-3-5.
                        ctvBod.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        // Age is the current year minus the birth year, less one until this
                        // year's birthday: someone born in December 1990 is 34 in January 2025.
                        Calendar today = Calendar.getInstance();
                        // Calendar.MONTH is zero-based as well, so it compares directly with
                        // monthOfYear without the display offset.
                        int age = today.get(Calendar.YEAR) - year;
                        if (today.get(Calendar.MONTH) < monthOfYear || (today.get(Calendar.MONTH) == monthOfYear
                                && today.get(Calendar.DAY_OF_MONTH) < dayOfMonth))
                            age--;
                        // Overwrites any age already typed, so the age field follows the last
                        // picked date.
                        edtAge.setText(age + "");
                    }
                }, Calendar.getInstance().get(Calendar.YEAR), 2, 5);
                mPickerDialog.showYearPickerFirst(true);
                // Capping at today keeps the computed age at zero or above, since a date later
                // this year would otherwise give -1.
                mPickerDialog.setMaxDate(Calendar.getInstance());
                mPickerDialog.show(getActivity().getFragmentManager(), "info");
                break;
            case R.id.btn_next:
                // A fresh UserRegistration goes in, but onNextClick takes its values from the form
                // fields.
                onNextClick(new UserRegistration());
                break;

        }
    }

    @Override
    public void onNextClick(UserRegistration mUser) {
        String name = edtFullName.getText().toString().trim();
        String bdate = ctvBod.getText().toString().trim();
        String age = edtAge.getText().toString();
        String gender;
        // Any state with r_male unchecked counts as female, including when neither button is
        // checked.
        if (rMale.isChecked()) {
            gender = "male";
        } else gender = "female";
        String address = edtCity.getText().toString();
        String city = edtCity.getText().toString().trim();
        String phone = edtPhone.getText().toString().trim();
        String email = edtEmailAddress.getText().toString().trim();
        // The password is passed untrimmed, so spaces stay part of it, while name, date, city,
        // phone and email are trimmed and age is passed as typed.
        String password = edtPass.getText().toString();

        mUseCase.moveToNextScreen(uri, name, bdate, age, gender, address, city,phone,email, password);
    }

    @Override
    public void moveToNextScreen(UserRegistration mUser) {
        // The registration is handed on unchanged, and this class adds nothing to it.
        getListener().onScreen2RegisterNextClick(mUser);
    }
}
