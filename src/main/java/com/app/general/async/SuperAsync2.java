/*
 * Makes the same request choice as SuperAsync, run through an RxJava Observable instead of an
 * AsyncTask. Each constructor injects dependencies, captures the activity and subscribes at once.
 * The subscription calls webcall on an io thread and delivers its string to the subclass's
 * onPostExecute on the UI thread. Unlike SuperAsync, failures never reach onFailure: webcall
 * swallows exceptions and returns an empty string, so onPostExecute must cope with an empty
 * result.
 */
package com.app.general.async;

import android.support.annotation.Nullable;

import com.app.general.General;
import com.app.general.general.BaseActivity;
import com.app.general.utils.DebugLog;
import com.app.general.utils.MasterGson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class SuperAsync2 {

    @Inject
    MasterGson masterGson;
    @Inject
    GeneralRequest mRequest;
    public final SuperAsync.onTaskComplate callback;
    BaseActivity mActivity;
    private final Map<String, String> map;
    private ArrayList<String> pathArray;
    private final String imageTitle;
    private String mimeType;
    private final JSONObject mJsonObject;
    protected String url;
    private String audio;
    private String audioPath;
    private String imagePath;
    private boolean isMultipart;
    /**
     * Built by a field initializer, which runs before the constructor body, so it exists when
     * call() subscribes. Each subscription emits one value and never signals completion. The
     * Observable is cold, so subscribing again would repeat the request.
     */
    Observable mObservable = Observable.create(new Observable.OnSubscribe() {

        @Override
        public void call(Object o) {
            emit((Subscriber) o);
        }

        public void emit(Subscriber<? super String> s) {
            s.onNext(webcall());
        }
    });

    public SuperAsync2(String link, Map<String, String> params,
                       @Nullable String imageTitle, @Nullable ArrayList<String> imageUri,
                       @Nullable String mimeType, SuperAsync.onTaskComplate callback) {

        // Injection comes first because webcall, run once the subscription starts, reads mRequest.
        General.getInstance().getInjector().inject(this);
        mActivity = BaseActivity.provideMeComponent().provideActivity();
        map = params;
        url = link;
        this.imageTitle = imageTitle;
        this.pathArray = imageUri;
        this.callback = callback;
        this.mimeType = mimeType;
        this.isMultipart = true;
        this.mJsonObject = null;
        // call() subscribes before a subclass constructor assigns its own fields. When constructed
        // on the UI thread, those fields are set by the time the result is posted to onPostExecute
        // there.
        call();
    }

    public SuperAsync2(String link, Map<String, String> params, String imageTitle, String imageUri, String audio, String audioPath, SuperAsync.onTaskComplate callback) {

        General.getInstance().getInjector().inject(this);
        mActivity = BaseActivity.provideMeComponent().provideActivity();
        map = params;
        url = link;
        this.imageTitle = imageTitle;
        this.imagePath = imageUri;
        this.audio = audio;
        this.audioPath = audioPath;
        this.callback = callback;
        this.isMultipart = true;
        this.mJsonObject = null;
        // With a null audio key, webcall takes the list-upload branch with no files and sends only
        // the fields.
        call();
    }

    public SuperAsync2(String link, Map<String, String> params, SuperAsync.onTaskComplate callback) {
        General.getInstance().getInjector().inject(this);
        mActivity = BaseActivity.provideMeComponent().provideActivity();
        map = params;
        url = link;
        this.callback = callback;
        this.pathArray = null;
        this.imageTitle = null;
        this.mimeType = null;
        this.mJsonObject = null;
        // isMultipart is left false, so this shape becomes a GET with the map as its query.
        call();
    }

    public SuperAsync2(JSONObject params, SuperAsync.onTaskComplate callback) {
        General.getInstance().getInjector().inject(this);
        mActivity = BaseActivity.provideMeComponent().provideActivity();
        this.mJsonObject = params;
        url = "";
        this.callback = callback;
        this.pathArray = null;
        this.imageTitle = null;
        this.mimeType = null;
        this.map = null;
        call();
    }

    private void call(Void... params) {
        // The request runs on an io thread and the result is delivered on the UI thread.
        mObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // An error reaching the observer becomes an empty result, the same value
                        // webcall returns after a caught exception.
                        onPostExecute("");
                    }

                    @Override
                    public void onNext(String result) {
                        deliver(result);
                    }

                    public void deliver(String result) {
                        SuperAsync2.this.onPostExecute(result);
                    }
                });
    }

    public SuperAsync.onTaskComplate getCallback() {
        return callback;
    }

    public String webcall() {
        String result = "";

        try {
            // Same priority as SuperAsync: JSON first, then the multipart flag, then the audio
            // key.
            if (mJsonObject != null) {
                result = mRequest.createJsonRequest(url, mJsonObject);
            } else if (!isMultipart) {
                result = mRequest.createGetRequest(url, map);
            } else {
                if (audio == null) {
                    result = mRequest.createMultipartRequest(url, map, imageTitle, pathArray, mimeType);
                } else {
                    result = mRequest.createMultipartRequest(url, map, imageTitle, imagePath, audio, audioPath);
                }
            }
        } catch (Exception e) {
            // The exception is only logged; result keeps its initial empty string and is still
            // emitted.
            DebugLog.e(e.getMessage());
            e.printStackTrace();
        }

        return result;

    }

    public abstract void onPostExecute(String result) throws JsonSyntaxException;

    /**
     * Builds the status-0 failure model and hides the loader on the activity captured at
     * construction.
     */
    protected SuperModel getBadServerResponse() {
        mActivity.hideLoader();
        SuperModel data = new SuperModel();
        data.setMessage("Bad server response");
        data.setStatus(0);
        return data;
    }
}
