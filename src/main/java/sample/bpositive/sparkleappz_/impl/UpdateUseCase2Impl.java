/*
 * Sends a profile update to the web service as a multipart request. The request carries the name,
 * birth date, user id, phone, blood group, last donation date and an optional image part. Unlike
 * the registration flow, callRegisterAPI neither clears errorMsg nor runs validateUser before
 * sending, and it places no gender, address, city, medical-problem or coordinate parts. On a
 * success flag of 1, the updated user is saved as JSON under preference key "2", replacing the
 * stored profile, and onSucess is called. A refusal goes only to onFailuer, while HTTP and
 * transport errors add a generic message and show errorMsg.
 */
package sample.bpositive.sparkleappz_.impl;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.app.general.base.usecase.BaseUseCaseImpl;
import com.app.general.utils.DataToPref;
import com.app.general.utils.FileUtils;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sample.bpositive.sparkleappz_.contract.Register2Contract;
import sample.bpositive.sparkleappz_.model.RegisterWrapper;
import sample.bpositive.sparkleappz_.retrofit.APIServiceProvider;
import sample.bpositive.sparkleappz_.retrofit.ApiServices;

public class UpdateUseCase2Impl extends BaseUseCaseImpl implements Register2Contract.RegisterUseCase2 {
    public static final String MULTIPART_FORM_DATA = "multipart/form-data";

    Register2Contract.RegisterView2 mRegisterView;
    private ApiServices apiServices;

    public UpdateUseCase2Impl(Register2Contract.RegisterView2 nFragment) {
        super(nFragment);
        mRegisterView = nFragment;
        apiServices = APIServiceProvider.provideWebServices();
    }

    @Override
    public boolean validateUser(String bloodType, String lastDate, boolean prob) {
        boolean err_1 = false;
        // Only an empty blood group fails validation; lastDate and prob do not change the result.
        err_1 = StringUtils.isEmpty(bloodType);
        StringUtils.isEmpty(lastDate);

        if (err_1) {
            errorMsg.add("Please select blood group");
        }
        return !(err_1);
    }

    @Override
    public void callRegisterAPI(Uri img, String name, String bdate, String age, String gender,
                                String address, String city, String phone, String bloodType, String lastDate, boolean prob, String lat, String logi) {

        // Parts are built at once without clearing errorMsg, so messages from earlier calls stay
        // in the list and appear alongside later ones in showError.
        @NonNull
        RequestBody mName = createPartFromString(name);
        @NonNull
        RequestBody mDate = createPartFromString(bdate);
        @NonNull
        RequestBody mAge = createPartFromString(age);
        @NonNull
        RequestBody mPhone = createPartFromString(phone);
        @NonNull
        RequestBody mBloodGroup = createPartFromString(bloodType);
        @NonNull
        RequestBody mLastDate = createPartFromString(lastDate);

        // Keys are the form field names sent to updateProfile, each holding a multipart/form-data
        // text part.
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("name", mName);
        map.put("birthdate", mDate);
        // the age argument carries the user id here
        map.put("user_id", mAge);
        map.put("phone", mPhone);
        map.put("bgroup", mBloodGroup);
        map.put("last_donate_date", mLastDate);
        // The loader is shown before the file is read and the call is enqueued; each callback
        // hides it.
        showLoader();
        MultipartBody.Part body = prepareFilePart("image", img);
        apiServices.updateProfile(map, body)
                .enqueue(new Callback<RegisterWrapper>() {
                    @Override
                    public void onResponse(Call<RegisterWrapper> call, Response<RegisterWrapper> response) {
                        hideLoader();
                        if (response.isSuccessful()) {
                            RegisterWrapper mRegisterWrapper = response.body();
                            // A success value of 1 means the update was accepted.
                            if (mRegisterWrapper.getStatus().getSuccess() == 1) {
                                // The stored profile comes from getUserRegistration2() rather than
                                // the getUserRegistration() used at registration, and it
                                // overwrites preference key "2".
                                DataToPref.setSharedPreferanceData(getContext(), "2", masterGson.toJsonString(mRegisterWrapper.getUserRegistration2()));
                                // The server message is added to errorMsg but not shown here, so
                                // it remains in the list for the next showError call.
                                errorMsg.add(mRegisterWrapper.getStatus().getMessage());

                                mRegisterView.onSucess();
                            } else {
                                // A refusal calls only onFailuer with the server message; nothing
                                // is added to errorMsg or shown through showError.
                                mRegisterView.onFailuer(mRegisterWrapper.getStatus().getMessage());
                            }
                        } else {
                            // A non-2xx HTTP response shows a generic message and does not call
                            // onFailuer.
                            errorMsg.add("Something wrong");
                            mRegisterView.showError(errorMsg);
                        }
                    }

                    @Override
                    public void onFailure(Call<RegisterWrapper> call, Throwable t) {
                        // On transport failure the loader is hidden and the view is told.
                        hideLoader();
                        // Transport errors are reported like an HTTP error, with the generic
                        // message appended to whatever errorMsg already holds.
                        errorMsg.add("Something wrong");
                        mRegisterView.showError(errorMsg);
                    }
                });
    }

    @NonNull
    private RequestBody createPartFromString(String descriptionString) {
        // Wraps a text value as given, with the multipart/form-data media type.
        return RequestBody.create(
                MediaType.parse(MULTIPART_FORM_DATA), descriptionString);
    }

    /**
     * Any exception while resolving or wrapping the file is caught, leaving the result null; the
     * request is then sent without an image part.
     */
    @Nullable
    private MultipartBody.Part prepareFilePart(String partName, Uri fileUri) {
        MultipartBody.Part part = null;
        try {
            // The Uri is resolved to a File through FileUtils; that File's name becomes the part's
            // file name.
            File file = FileUtils.getFile(getContext(), fileUri);
            RequestBody requestFile = RequestBody.create(
                    MediaType.parse(MULTIPART_FORM_DATA),
                    file
            );
            // MultipartBody.Part is used to send also the actual file name
            part = MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
        } catch (Exception ex) {
        }
        return part;
    }
}
