/*
 * Second registration screen: it collects a blood group and a last donation date, then registers
 * the user in steps that are chained by callbacks. onClick calls onSubmitButtonClick, which
 * creates a Firebase Auth account from the stored user's email and password. On success
 * writeNewUser uploads the photo unless it is the default avatar, register_deails writes the
 * record under users/uid, a root value listener stores the location through GeoFire, and onSucess
 * hands control to the host. setUser and setAuth must be called before submit, and the host must
 * be a SplashActivity that holds a current location.
 */
package sample.bpositive.sparkleappz.frags.splash;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.general.utils.CustomTextView;
import com.app.general.utils.DebugLog;
import com.firebase.geofire.GeoFire;
import com.firebase.geofire.GeoLocation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang3.RandomStringUtils;

import sample.bpositive.sparkleappz.R;
import sample.bpositive.sparkleappz.activities.SplashActivity;
import sample.bpositive.sparkleappz.frags.UserRegistrationFireBase;
import sample.bpositive.sparkleappz.frags.splash.base.SplashBase;
import sample.bpositive.sparkleappz.utils.BloodGroupButton;
import sample.bpositive.sparkleappz.utils.BloodGroupMain;
import sample.bpositive.sparkleappz_.contract.Register2Contract;
import sample.bpositive.sparkleappz_.impl.RegisterUseCase2Impl;
import sample.bpositive.sparkleappz_.model.UserRegistration;

/**
 * Serves as the view for the register use case built in onCreate and as the listener that receives
 * blood group selections from bloodMain.
 */
public class Fragment_Register_2 extends SplashBase implements Register2Contract.RegisterView2, BloodGroupButton.CustomBloodGroupButtonSelectedListener {
    @Bind(R.id.txt_title)
    CustomTextView txtTitle;

    @Bind(R.id.img_back)
    ImageView imgBack;


    @Bind(R.id.blood_main)
    BloodGroupMain bloodMain;

    @Bind(R.id.ctv_bod)
    CustomTextView ctvBod;

    @Bind(R.id.r_yes)
    RadioButton rYes;

    @Bind(R.id.r_no)
    RadioButton rNo;

    @Bind(R.id.btn_submit)
    CustomTextView customTextView;

    /**
     * Set by onBloodGroupButtonSelected; onActivityCreated selects the first button (A+), so it is
     * normally non-empty before submit. This field, not the bloodGroup argument, is what gets stored.
     */
    private String bGroup = "";

    /**
     * Latitude and longitude as decimal strings, copied from the host's current location on submit
     * and parsed back to doubles for GeoFire; both stay null until a submit passes validation.
     */
    private String lat, lomg;
    Register2Contract.RegisterUseCase2 mUseCase2;
    FirebaseAuth auth;
    /**
     * Holds the root listener added in register_deails and stays null until then, which is why
     * removeListener checks it.
     */
    ValueEventListener valueEventListener;
    /**
     * The root listener re-runs on every change, so GeoFire completions can arrive more than once
     * and only the first success goes on. The flag is never reset, so one fragment instance goes
     * on at most once.
     */
    private boolean once;
    UserRegistration user;

    /**
     * Supplies the account and profile values from the previous screen; while it is null the
     * submit button does nothing.
     */
    public void setUser(UserRegistration user) {
        this.user = user;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUseCase2 = new RegisterUseCase2Impl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.register_2, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views, so the bound fields are non-null here.
        txtTitle.setText(R.string.blood_details);
        imgBack.setVisibility(View.VISIBLE);
        bloodMain.setUpView();
        bloodMain.setCustomRadioItemSelectListener(this);
        bloodMain.setSelectedItem(R.id.txt_a_po);
    }

    @Override
    public void onPermissionResult(boolean isGranted) {

    }

    @Override
    public void setTitleForFragment() {
    }

    /**
     * Must be called before a submit passes validation, because both
     * createUserWithEmailAndPassword and writeNewUser read this instance.
     */
    public void setAuth(FirebaseAuth auth) {
        this.auth = auth;
    }


    /**
     * Checks run in order, so when both the location and the blood group are missing only the
     * location error shows. The blood group tested is the argument, but the success path passes
     * the bGroup field to writeNewUser.
     */
    @Override
    public void onSubmitButtonClick(final Uri muri, final String name, final String bdate, final String age, final String gender, final String address, final String city, final String phone, final String bloodGroup, final String lastDonateDate) {
        //check if user set the current location or not
        if(((SplashActivity)getActivity()).currentLocation == null){
            List<String> mStrings = new ArrayList<>();
            mStrings.add("not able to get your location restart app with location on");
            showError(mStrings);
        }else if(bloodGroup.equals("")){
            List<String> mStrings = new ArrayList<>();
            mStrings.add("Please select Blood group");
            showError(mStrings);
        }
        else{
            // The strings are built by concatenation, so a latitude of 12.5 becomes "12.5", which
            // register_deails parses back.
            lat = ""+((SplashActivity)getActivity()).currentLocation.getLat();
            lomg = ""+((SplashActivity)getActivity()).currentLocation.getLng();
            final String email = user.getEmail();
            final String password = user.getPass();
            // The loader is hidden by whichever callback ends the chain: auth failure, upload
            // failure, a cancelled listener, or the GeoFire completion.
            showLoader();
            auth.createUserWithEmailAndPassword(email, password)
                    .addOnCompleteListener(getActivity(), new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            Toast.makeText(getActivity(), "createUserWithEmail:onComplete:" + task.isSuccessful(), Toast.LENGTH_SHORT).show();
                            // If sign in fails, display a message to the user.
                            if (!task.isSuccessful()) {
                                hideLoader();
                                Toast.makeText(getActivity(), "Authentication failed.  " + task.getException(),
                                        Toast.LENGTH_SHORT).show();

                            } else {
                                DebugLog.d(task.toString());
                                // A successful createUserWithEmailAndPassword leaves the new
                                // account signed in, so writeNewUser can read its uid from
                                // getCurrentUser.
                                writeNewUser(muri, name, bdate, age, gender, address, city, phone, bGroup, lastDonateDate);
                            }
                        }
                    });

        }
    }

    /**
     * Chooses the photo value to store: the default avatar's URI string as it is, otherwise the
     * storage file name once the upload to images/ succeeds. The bloodGroup argument is not read,
     * because register_deails uses the field.
     */
    private void writeNewUser( final Uri muri, final String name, final String bdate, final String age, final String gender, final String address, final String city, final String phone, String bloodGroup, String lastDonateDate) {
        final String userid = auth.getCurrentUser().getUid();

        //upload image
        final FirebaseStorage storage;
        StorageReference storageRef;
        storage = FirebaseStorage.getInstance();

        storageRef = storage.getReference();

       // Five random letters make clashes between uploads with the same last segment unlikely; for
       // example "kQzRa" plus "image.jpg" gives "kQzRaimage.jpg".
       String fileName = RandomStringUtils.randomAlphabetic(5)+muri.getLastPathSegment();
        StorageReference imagesRef = storageRef.child("images").child(fileName);
     UploadTask mUploadTask;

        DebugLog.e(muri.toString());

        if(muri.toString().contains("user_male_circle1600")){
            // the default avatar is not uploaded, its uri is stored as is
            register_deails(muri.toString(),userid,name,bdate,age,gender,address,city,phone,lastDonateDate);

        }else {
        // If the upload fails register_deails never runs; the loader goes and the user is told.
        mUploadTask = imagesRef.putFile(muri);

            mUploadTask.addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                    // Only the file name is passed on, not a download URL, so the record holds a
                    // name relative to images/.
                    register_deails(fileName,userid,name,bdate,age,gender,address,city,phone,lastDonateDate);

                }
            });
            mUploadTask.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    hideLoader();
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "Photo upload failed.  " + e, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }



    }

    /**
     * Builds the record from the arguments plus the lat, lomg and bGroup fields, attaches a root
     * value listener and then writes the record. The listener, not the completion of the write,
     * drives the GeoFire step.
     */
    private void register_deails(final String url, final String userid, final String name, final String bdate, final String age, final String gender, final String address, final String city, final String phone, String lastDonateDate) {

        // The upload may finish after the fragment is detached, when there is no activity.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "init firebase core data... ", Toast.LENGTH_SHORT).show();
        }
        final String path = url;
        final DatabaseReference mDatabase = FirebaseDatabase.getInstance().getReference();



        // The trailing "false" and the four empty strings are fixed initial values for the
        // constructor's last five parameters.
        UserRegistrationFireBase mUserRegistrationFireBase = new UserRegistrationFireBase(userid,name,bdate,age,gender,path,address,lat,lomg,city,phone,bGroup,lastDonateDate,"false","","","","");
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                DebugLog.d(dataSnapshot.toString());

                // GeoFire keeps its entries under this fixed node, keyed by the user id.
                DatabaseReference ref = FirebaseDatabase.getInstance().getReference("path/to/geofire");

                GeoFire geoFire = new GeoFire(ref);

                if(getActivity()!=null) {
                    Toast.makeText(getActivity(), "saving firebase core data... ", Toast.LENGTH_SHORT).show();
                }
                // Every onDataChange call repeats this write. The GeoFire write is itself a change
                // under the root, so it can fire the listener again, which the once flag absorbs.
                geoFire.setLocation(userid, new GeoLocation(Double.parseDouble(lat), Double.parseDouble(lomg)), new GeoFire.CompletionListener() {
                    @Override
                    public void onComplete(String key, DatabaseError error) {
                        if (error != null) {
                            // On error the flow does not advance; the loader goes, the user is told
                            // and the root listener is removed.
                            System.err.println("There was an error saving the location to GeoFire: " + error);
                            hideLoader();
                            removeListener(mDatabase);
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), "There was an error saving the location. " + error, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            hideLoader();
                            if (!once) {
                                // The save may complete after the fragment is detached.
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), "Registration successfull... ", Toast.LENGTH_SHORT).show();
                                }
                                once = true;
                                onSucess(mDatabase);
                                System.out.println("Location saved on server successfully!");
                            }
                        }
                    }
                });
            }



            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled listener only hides the loader; the listener is not removed here and
                // once stays false.
                DebugLog.d(databaseError.toString());
                hideLoader();
            }


        };
        // This listens on the database root, so any change anywhere fires it until removeListener
        // runs in onSucess, on a location error or when the view goes.
        mDatabase.addValueEventListener(valueEventListener);

        // The write comes after the listener is attached. A value listener also fires with the
        // current root data, so the GeoFire step can start before this write lands.
        mDatabase.child("users").child(userid).setValue(mUserRegistrationFireBase);
    }

    /**
     * Does nothing before register_deails has created a listener, so onDestroyView can call it at
     * any time.
     */
    private void removeListener(Query mDatabase) {
        if (valueEventListener != null) {
          mDatabase.removeEventListener(valueEventListener);
        }
    }

    /**
     * Shorter contract overload with no body; submissions go through the ten-argument version.
     */
    @Override
    public void onSubmitButtonClick(Uri uri, String name, String bdate, String age, String phone, String bloodGroup, String lastDonateDate) {

    }

    /**
     * Contract callback with no effect here; success is handled by onSucess(Query).
     */
    @Override
    public void onSucess() {

    }

    /**
     * Waits 400 ms on the looper of the calling thread, then detaches the root listener before
     * telling the host to move on, so later database changes can no longer re-enter the flow.
     */
    public void onSucess(final Query mDatabase) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                removeListener(mDatabase);
                getListener().onScreen3SubmitClick(true);
            }
        }, 400);

    }

    /**
     * Contract callback with no effect here; each failure is reported where it happens.
     */
    @Override
    public void onFailuer(String msg) {

    }

    @Override
    public void onDestroyView() {
        // Removes the root listener through a fresh root reference before the views are released.
        removeListener(FirebaseDatabase.getInstance().getReference());
        super.onDestroyView();
        ButterKnife.unbind(this);

    }




    /**
     * One handler for the three clickable views wired by the ViewBinder, chosen by view id; other
     * ids fall through to default.
     */
    @OnClick({R.id.ctv_bod,R.id.img_back,R.id.btn_submit})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.img_back:
                onBackPress();
                break;
            case R.id.ctv_bod:

                DatePickerDialog mPickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so 1 is added, and the parts are not
                        // zero-padded: monthOfYear 0 with dayOfMonth 9 gives year-1-9.
                        ctvBod.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                },Calendar.getInstance().get(Calendar.YEAR), Calendar.MARCH, 5);
                mPickerDialog.setMaxDate(Calendar.getInstance());
                mPickerDialog.show(getActivity().getFragmentManager(), "info");
                break;
            case R.id.btn_submit:

                String bloodGroup = bGroup;
                // Whatever ctvBod shows is taken, which is the picker's last result or the view's
                // initial text if nothing was picked.
                String lastDonateDate = ctvBod.getText().toString();
                // With no user set, a submit click is ignored without any message.
                if(user!=null){
                    onSubmitButtonClick(user.getUri(),user.getName(),user.getBirthdate(),user.getAge(),user.getGender(),user.getAddress(),user.getCity(), user.getPhone(), bloodGroup, lastDonateDate);

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBloodGroupButtonSelected(int id) {
        // The BLOOD_* codes map to the blood group strings. Any other id leaves bGroup unchanged.
        switch (id){
            case BloodGroupMain.BLOOD_AP:
                bGroup = getString(R.string.a_po);
                break;
            case BloodGroupMain.BLOOD_AN:
                bGroup = getString(R.string.a_ne);
                break;
            case BloodGroupMain.BLOOD_BP:
                bGroup = getString(R.string.b_po);
                break;
            case BloodGroupMain.BLOOD_BN:
                bGroup = getString(R.string.b_ne);
                break;
            case BloodGroupMain.BLOOD_OP:
                bGroup = getString(R.string.o_po);
                break;
            case BloodGroupMain.BLOOD_ON:
                bGroup = getString(R.string.o_ne);
                break;
            case BloodGroupMain.BLOOD_ABP:
                bGroup = getString(R.string.ab_po);
                break;
            case BloodGroupMain.BLOOD_ABN:
                bGroup = getString(R.string.ab_ne);
                break;
        }
    }
}
