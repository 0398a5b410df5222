/*
 * Lets the signed-in user edit their profile and saves it to Firebase. After the activity is
 * created, it reads the cached profile from MainActivity, fills the views, loads the avatar and
 * creates an image picker; with no cached profile it shows a toast and leaves after half a second.
 * Taps on the avatar, both date fields and the submit button go through onClick(View), and a
 * picked image arrives in onCompleteTakingImage, which keeps its Uri. On submit,
 * onSubmitButtonClick uploads any new picture to Storage and writes each non-empty value under
 * users/<uid>.
 */
package sample.bpositive.sparkleappz.frags.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.general.utils.AlertUtils;
import com.app.general.utils.CircleTransform;
import com.app.general.utils.CustomEditView;
import com.app.general.utils.CustomTextView;
import com.app.general.utils.DebugLog;
import com.app.general.utils.FileUtils;
import com.app.general.utils.GeneralDialog;
import com.app.general.utils.ImagePickerFragment;
import com.app.general.utils.RoundedTransformation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang3.RandomStringUtils;

import sample.bpositive.sparkleappz.R;
import sample.bpositive.sparkleappz.activities.MainActivity;
import sample.bpositive.sparkleappz.frags.BaseFrag;
import sample.bpositive.sparkleappz.frags.UserRegistrationFireBase;
import sample.bpositive.sparkleappz.utils.FireBaseHelper;
import sample.bpositive.sparkleappz_.contract.Register2Contract;

public class Fragment_EditProf extends BaseFrag implements Register2Contract.RegisterView2,ImagePickerFragment.ImagePickerCallback{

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
    CustomTextView edtAge;
    @Bind(R.id.edt_email)
    CustomEditView edtEmail;

    /**
     * Created only in onActivityCreated when a profile exists; the result and permission callbacks
     * and both photo handlers call it without a null check, so they depend on that path having
     * run.
     */
    ImagePickerFragment mImagePickerFragment;
    @Bind(R.id.ctv_ldt)
    CustomTextView ctvLdt;
    @Bind(R.id.btn_next)
    CustomTextView btnNext;
    /**
     * Profile taken from MainActivity; null means it had not loaded yet, and onClick(View) then
     * returns without acting.
     */
    UserRegistrationFireBase currentUser;
    /**
     * Image picked during this visit, set by onCompleteTakingImage; it stays null unless a new
     * picture was chosen, which is how onSubmitButtonClick decides whether to upload.
     */
    private Uri uri;

    public Fragment_EditProf() {
    }
    /**
     * File path resolved from uri each time an image is picked.
     */
    private  String imagePath;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results come back to this fragment, so they are handed to the picker
        // to finish processing.
        mImagePickerFragment.processActivityResult(requestCode, resultCode, data, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runtime permission answers are likewise passed on to the picker, which continues the
        // camera or gallery request.
        mImagePickerFragment.processPermissionResults(requestCode, grantResults, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View mView = inflater.inflate(R.layout.edit_prof, container, false);
        // Fills the @Bind fields through the generated binder; onDestroyView unbinds them, so they
        // are null outside the view's lifetime.
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host to be MainActivity.
        currentUser = ((MainActivity) getActivity()).getUserRegistration();
        if(currentUser == null){
            Toast.makeText(mBaseActivity,"Profile in loading please wait",Toast.LENGTH_SHORT).show();
            // The delay lets the toast show before the screen is popped; getActivity is checked
            // again because the fragment may be detached within those 500 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
            },500);
        }else{
            txtTitle.setText("Profile Settings");
            // A null name shows as an empty field.
            edtFullName.setText(currentUser.getName());
            ctvBod.setText(currentUser.getBirthdate());
            ctvLdt.setText(currentUser.getLastDonateDate());
            // Views carry other meanings than their names: edtAge displays the blood group and
            // edtEmail displays the phone number.
            edtAge.setText(currentUser.getBgroup());
            edtEmail.setText(currentUser.getPhone());


            // The default avatar is a direct URL; any other value is a path in Firebase Storage
            if(currentUser.getImage().contains("user_male_circle1600")) {
                // A default avatar is loaded straight from its URL, cropped and resized to 500x500
                // with the profile placeholder on load and on error.
                mPicasso.load(currentUser.getImage())
                        .placeholder(R.drawable.prof_pic)
                        .error(R.drawable.prof_pic)
                        .centerCrop()
                        .resize(500, 500)
                        .transform(new RoundedTransformation(90, 1))
                        .into(imgProfile);
            }else{
                // The stored value is used as a child path, and its download URL is fetched
                // asynchronously, so the avatar shows only after that lookup succeeds.
                final StorageReference mStorageReference = FireBaseHelper.getInstance().getStorageReferance();

                mStorageReference.child(currentUser.getImage()).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                    @Override
                    public void onSuccess(Uri uri) {
                        // The views are unbound once the user has left the screen.
                        if(uri != null && imgProfile != null) {

                            DebugLog.d(mStorageReference.child(currentUser.getImage()).getDownloadUrl().toString());
                            mPicasso.load(uri)
                                    .placeholder(R.drawable.prof_pic)
                                    .error(R.drawable.prof_pic)
                                    .centerCrop()
                                    .resize(500, 500)
                                    .transform(new RoundedTransformation(90, 1))
                                    .into(imgProfile);
                        }
                    }
                });
            }
            imgBack.setVisibility(View.VISIBLE);
            // The blood group is picked from a fixed list of eight string resources rather than
            // typed, and the choice only goes into edtAge; nothing is saved until submit.
            edtAge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each option is wrapped in dummy2 because GeneralDialog takes a list of that
                    // type and hands the chosen item back to onItemClicked.
                    List<dummy2> mDummy2s=new ArrayList<>();
                    mDummy2s.add(new dummy2(getString(R.string.a_po)));
                    mDummy2s.add(new dummy2(getString(R.string.a_ne)));
                    mDummy2s.add(new dummy2(getString(R.string.b_po)));
                    mDummy2s.add(new dummy2(getString(R.string.b_ne)));
                    mDummy2s.add(new dummy2(getString(R.string.o_po)));
                    mDummy2s.add(new dummy2(getString(R.string.o_ne)));
                    mDummy2s.add(new dummy2(getString(R.string.ab_po)));
                    mDummy2s.add(new dummy2(getString(R.string.ab_ne)));

                    GeneralDialog<dummy2> mDialog = new GeneralDialog<>(mDummy2s, new GeneralDialog.onNotificationDialogItemClick<dummy2>() {
                        @Override
                        public void onItemClicked(final dummy2 itemName,int position) {
                            edtAge.setText(itemName.getData());

                        }
                    });
                    mDialog.setTitle("Select Blood Group");
                    // Shown with the support fragment manager, while the date pickers use the
                    // framework one.
                    mDialog.show(getActivity().getSupportFragmentManager(), "info");
                }
            });


            // The back arrow is made visible above and pops this screen the same way as the system
            // back button.
            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });


            // Cropping is on with a 500:500, that is square, aspect ratio, matching the 500x500
            // size the avatar is displayed at.
            mImagePickerFragment = ImagePickerFragment.newInstance(this);
            mImagePickerFragment.setCropEnabled(true);
            mImagePickerFragment.setCropAspectRatio(500, 500);

        }

    }

    @Override
    public void onPermissionResult(boolean isGranted) {
    }

    @Override
    public void setTitleForFragment() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view; callbacks that arrive later, such as the avatar download, have
        // to check them before use.
        ButterKnife.unbind(this);
    }

    /**
     * Bound to btn_next alongside onClick(View); the binder calls this one first, and it has no
     * body.
     */
    @OnClick(R.id.btn_next)
    public void onClick() {
    }

    /**
     * Longer form of the contract's submit callback; this screen calls only the seven-argument
     * form, so this one is empty.
     */
    @Override
    public void onSubmitButtonClick(Uri uri, String name, String bdate, String age, String gender, String address, String city, String phone, String bloodGroup, String lastDonateDate) {

    }

    /**
     * Each field is written with its own setValue and none of them waits for the picture upload,
     * so the text values are sent while the upload is still running.
     */
    @Override
    public void onSubmitButtonClick(Uri uri, String name, String bdate, String age ,String phone,String bloodGroup,String lastDonateDate) {

        // auth.getCurrentUser() is read for every write, so a user has to be signed in when this
        // runs.
        final FirebaseAuth auth = FirebaseAuth.getInstance();
        final DatabaseReference mDatabase =FirebaseDatabase.getInstance().getReference();

        if(uri != null){
            FirebaseStorage storage = FirebaseStorage.getInstance();
            // Create a storage reference from our app
            StorageReference storageRef = storage.getReference();
            // Five random letters are prefixed to the last path segment so repeated uploads of one
            // file get distinct names; a segment photo.jpg becomes something like QwErTphoto.jpg.
            final String fileName = RandomStringUtils.randomAlphabetic(5)+uri.getLastPathSegment();


            StorageReference imagesRef = storageRef.child("images").child(fileName);
            UploadTask mUploadTask = imagesRef.putFile(uri);
            mUploadTask.addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                    // Only the file name is written, and only after the upload succeeds, so the
                    // profile does not point at a file that failed to upload.
                    mDatabase.child("users").child(auth.getCurrentUser().getUid()).child("image").setValue(""+fileName);

                }

            });
            mUploadTask.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // The failure can arrive after the user has left this screen, so the toast is
                    // skipped when the fragment is detached.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "Photo upload failed.  " + e, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }


        // The age value comes from currentUser.getAge(), which may be null. Mapping null to ""
        // keeps age.equals from throwing.
        if(age == null){
            age = "";
        }
        // Birthdate and age are written together when either is non-empty; for bdate 2000-3-5 and
        // age "", both writes run, storing birthdate 2000-3-5 and age "".
        if(!bdate.equals("") || !age.equals("")) {

            mDatabase.child("users").child(auth.getCurrentUser().getUid()).child("birthdate").setValue("" + bdate);
            mDatabase.child("users").child(auth.getCurrentUser().getUid()).child("age").setValue(""+age);
        }
        // The text values come from getText().toString() and are non-null; an empty string is
        // skipped so a blank field leaves the stored value as it is.
        if(!name.equals("")) {

            mDatabase.child("users").child(auth.getCurrentUser().getUid()).child("name").setValue(""+name);
        }

        if(!bloodGroup.equals("")) {

            mDatabase.child("users").child(auth.getCurrentUser().getUid()).child("bgroup").setValue(""+bloodGroup);
        }

        if(!phone.equals("")) {

            mDatabase.child("users").child(auth.getCurrentUser().getUid()).child("phone").setValue(""+phone);
        }

        if(!lastDonateDate.equals("")) {

            mDatabase.child("users").child(auth.getCurrentUser().getUid()).child("lastDonateDate").setValue(""+lastDonateDate);
        }

        // The alert is shown at once, before the writes or upload finish; with a new picture the
        // message warns that the photo will change later because its upload is still under way.
        if(uri == null) {
            AlertUtils.alertInfo(getActivity(), "Success", "Profile updated successfully", "OK", null, false);
        }else{
            AlertUtils.alertInfo(getActivity(), "Success", "Profile updated successfully,Profile Picture will reflect after some time", "OK", null, false);
        }

    }


    @Override
    public void onSucess() {

    }

    @Override
    public void onFailuer(String msg) {
    }


    /**
     * Reached from the avatar's choice dialog through its Camera button.
     */
    public void onTakePhotoClick() {
        mImagePickerFragment.captureImageFromCamera(this);
    }

    /**
     * Reached from the avatar's choice dialog through its Gallery button.
     */
    public void onUploadPhotoClick() {
        mImagePickerFragment.selectImageFromGallery(this);
    }

    @Override
    public void onCompleteTakingImage(@Nullable Uri imageFile, boolean isCropped) {
        DebugLog.d("onCompleteTakingImage() called with: imageFile = [" + imageFile + "]");
        if(imageFile != null) {
            // Shows the picked image right away as a circular preview; nothing is uploaded until
            // the submit button is pressed.
            mPicasso.load(imageFile)
                    .centerCrop()
                    .resize(500,500)
                    .transform(new CircleTransform(getContext(),20))
                    .into(imgProfile);
            uri=imageFile;
            imagePath= FileUtils.getPath(getActivity(),uri);
        }
    }

    @Override
    public void onCancelTakingImage() {
        DebugLog.d("onCancelTakingImage() called ");
    }

    @Override
    public void onErrorTakingImage(@NonNull String messageToShow, @NonNull Throwable t) {
        // Logs the failure and shows its message; the stored uri is left as it was, so an earlier
        // pick is still used on submit.
        DebugLog.e("onErrorTakingImage() called with: messageToShow = [" + messageToShow + "], t = [" + t + "]");
        t.printStackTrace();
        showError(messageToShow);
    }

    @OnClick({ R.id.img_profile,R.id.ctv_bod, R.id.ctv_ldt, R.id.btn_next})
    public void onClick(View view) {
        // Until the profile has loaded the screen only waits to close.
        if (currentUser == null) {
            return;
        }
        switch (view.getId()) {

            case R.id.img_profile:
                // Camera is the positive button and Gallery the negative one; both go through the
                // picker created in onActivityCreated.
                AlertUtils.showConfirmationDialog(getActivity(), "Choose Image from...", "Camera", "Gallery", new AlertUtils.AlertUtilsNegativeListener() {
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
                // The picker opens on the 5th of March of the current year, since month index 2 is
                // March in this zero-based API, and setMaxDate rules out days after today.
                final DatePickerDialog mPickerDialog=DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so +1 gives the month; March is year-3-day.
                        // The text is stored exactly as shown.
                        ctvBod.setText((year)+"-"+(monthOfYear+1)+"-"+dayOfMonth);
                    }
                },Calendar.getInstance().get(Calendar.YEAR),2,5);
                mPickerDialog.setMaxDate(Calendar.getInstance());
                mPickerDialog.show(getActivity().getFragmentManager(),"info");
                break;

            case R.id.ctv_ldt:
                // Same picker for the last donation date, opening on 5 March and also capped at
                // today.
                final DatePickerDialog mPickerDialog2=DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        ctvLdt.setText((year)+"-"+(monthOfYear+1)+"-"+dayOfMonth);
                    }
                },Calendar.getInstance().get(Calendar.YEAR),2,5);
                mPickerDialog2.setMaxDate(Calendar.getInstance());
                mPickerDialog2.show(getActivity().getFragmentManager(),"info");
                break;

            case R.id.btn_next:
                // The argument order differs from the field names. The stored age goes into the age
                // slot, edtEmail (shown as phone) goes into phone, and edtAge (which shows the
                // blood group) goes into bloodGroup. Keep these positions in step with the
                // parameter list of onSubmitButtonClick.
                onSubmitButtonClick(uri,edtFullName.getText().toString(), ctvBod.getText().toString(),currentUser.getAge(),edtEmail.getText().toString(),edtAge.getText().toString(),ctvLdt.getText().toString());
                break;
        }
    }
}
