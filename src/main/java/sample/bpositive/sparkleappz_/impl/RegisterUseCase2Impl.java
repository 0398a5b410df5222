/*
 * Sends the second registration step to the web service as a multipart request. Each profile field
 * becomes a text part keyed by its form field name, and the chosen image, when it can be read,
 * becomes a file part named image. callRegisterAPI first clears errorMsg and validates, then shows
 * the loader and enqueues the call asynchronously. On a success flag of 1, the returned user is
 * stored as JSON in shared preferences under key "2" and the view's onSucess is called. Other
 * outcomes add a message to errorMsg and show it, and a server-side refusal also calls onFailuer.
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

public class RegisterUseCase2Impl extends BaseUseCaseImpl implements Register2Contract.RegisterUseCase2 {
    /**
     * Media type given to every text and file part in the request.
     */
    public static final String MULTIPART_FORM_DATA = "multipart/form-data";

    /**
     * View that receives error lists, the success callback and the refusal message.
     */
    Register2Contract.RegisterView2 mRegisterView;
    private ApiServices apiServices;

    public RegisterUseCase2Impl(Register2Contract.RegisterView2 nFragment) {
        super(nFragment);
        mRegisterView = nFragment;
        apiServices = APIServiceProvider.provideWebServices();
    }

    /**
     * Only an empty blood group fails; lastDate and prob do not change the result. Messages are
     * appended to errorMsg, which callRegisterAPI clears first.
     */
    @Override
    public boolean validateUser(String bloodType, String lastDate, boolean prob) {
        boolean err_1 = false;
        err_1 = StringUtils.isEmpty(bloodType);

        boolean err_2 = StringUtils.isEmpty(lastDate);

        if (err_1) {
            errorMsg.add("Please select blood group");
        }

        return !(err_1);
    }

    @Override
    public void callRegisterAPI(Uri img, String name, String bdate, String age, String gender, String address,
                                String city, String phone, String bloodType, String lastDate, boolean prob, String lat, String logi) {
        // errorMsg is base-class state that persists between calls; clearing it keeps messages
        // from an earlier attempt out of this one's error display.
        errorMsg.clear();
        if (!validateUser(bloodType, lastDate, prob)) {
            mRegisterView.showError(errorMsg);
        } else {
            @NonNull
            RequestBody mName = createPartFromString(name);
            @NonNull
            RequestBody mDate = createPartFromString(bdate);
            @NonNull
            RequestBody mAge = createPartFromString(age);
            @NonNull
            RequestBody mgender = createPartFromString(gender);
            @NonNull
            RequestBody mAddress = createPartFromString(address);
            @NonNull
            RequestBody mCity = createPartFromString(city);
            @NonNull
            RequestBody mPhone = createPartFromString(phone);
            @NonNull
            RequestBody mBloodGroup = createPartFromString(bloodType);
            @NonNull
            RequestBody mLastDate = createPartFromString(lastDate);
            @NonNull
            RequestBody mMedicalProb = createPartFromString((prob ? "YES" : "NO") + "");
            @NonNull
            RequestBody mLatitude = createPartFromString(lat);
            @NonNull
            RequestBody mLongitude = createPartFromString(logi);

            // Keys are the form field names sent to the register endpoint. A repeated key would
            // replace the earlier part, so each field needs its own name.
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("name", mName);
            map.put("birthdate", mDate);
            map.put("age", mAge);
            map.put("gender", mgender);
            map.put("address", mAddress);
            map.put("city", mCity);
            map.put("phone", mPhone);
            map.put("bgroup", mBloodGroup);
            map.put("last_donate_date", mLastDate);
            map.put("m_problem", mMedicalProb);
            map.put("latitude", mLatitude);
            map.put("longitude", mLongitude);
            // The loader is shown before the file is read and the call is enqueued; each callback
            // hides it.
            showLoader();
            MultipartBody.Part body = prepareFilePart("image", img);
            apiServices.register(map, body)
                    .enqueue(new Callback<RegisterWrapper>() {
                        @Override
                        public void onResponse(Call<RegisterWrapper> call, Response<RegisterWrapper> response) {
                            hideLoader();
                            if (response.isSuccessful()) {
                                RegisterWrapper mRegisterWrapper = response.body();
                                // A success value of 1 marks acceptance. Any other value is
                                // treated as a refusal whose message comes from the same status
                                // object.
                                if (mRegisterWrapper.getStatus().getSuccess() == 1) {
                                    // Key "2" holds the signed-in user's profile as JSON.
                                    // UpdateUseCase2Impl writes the same key after a profile
                                    // update, so both flows overwrite one stored profile.
                                    DataToPref.setSharedPreferanceData(getContext(), "2", masterGson.toJsonString(mRegisterWrapper.getUserRegistration()));
                                    mRegisterView.onSucess();
                                } else {
                                    // The refusal message is shown through showError and also
                                    // passed to onFailuer, so the view receives it in both places.
                                    errorMsg.add(mRegisterWrapper.getStatus().getMessage());
                                    mRegisterView.showError(errorMsg);
                                    mRegisterView.onFailuer(mRegisterWrapper.getStatus().getMessage());
                                }
                            } else {
                                // A non-2xx HTTP response shows a generic message and does not
                                // call onFailuer.
                                errorMsg.add("Something wrong");
                                mRegisterView.showError(errorMsg);
                            }
                        }

                        @Override
                        public void onFailure(Call<RegisterWrapper> call, Throwable t) {
                            // On transport failure the loader is hidden and the view is told.
                            hideLoader();
                            // Transport errors are reported like an HTTP error, with a generic
                            // message and no onFailuer call.
                            errorMsg.add("Something wrong");
                            mRegisterView.showError(errorMsg);
                        }
                    });
        }

    }

    @NonNull
    private RequestBody createPartFromString(String descriptionString) {
        // Each text value is wrapped as given, with the multipart/form-data media type.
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
            // The Uri is resolved to a File through FileUtils; that File's name becomes the file
            // name sent in the part.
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
