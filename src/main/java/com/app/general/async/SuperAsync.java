/*
 * Base AsyncTask for one server call whose reply a subclass passes to a callback. Each constructor
 * injects the request helper and parser from the application component, captures the current
 * activity and starts the task at once, so a subclass only overrides onPostExecute. doInBackground
 * picks the request shape from the stored fields. Any exception cancels the task, so onCancelled,
 * not onPostExecute, reports the failure as a status-0 SuperModel.
 */
package com.app.general.async;

import android.os.AsyncTask;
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

public abstract class SuperAsync extends AsyncTask<Void, Void, String> {

    @Inject
    MasterGson masterGson;
    @Inject
    GeneralRequest mRequest;
    BaseActivity mActivity;
    private Map<String, String> map;
    private ArrayList<String> pathArray;
    private String imageTitle;
    public onTaskComplate callback;
    private String mimeType;
    private JSONObject mJsonObject;
    protected String url;
    private String audio;
    private String audioPath;
    private String imagePath;
    /**
     * Stays false unless a multipart constructor sets it; doInBackground treats false as a plain
     * GET.
     */
    private boolean isMultipart;

    public SuperAsync() {

    }

    public SuperAsync(String link, Map<String, String> params,
                      @Nullable String imageTitle, @Nullable ArrayList<String> imageUri,
                      @Nullable String mimeType, onTaskComplate callback) {

        // Injection must come before call(), because doInBackground reads mRequest.
        General.getInstance().getInjector().inject(this);
        // The activity is fixed here; its loader is the one hidden when a failure model is built.
        mActivity = BaseActivity.provideMeComponent().provideActivity();
        map = params;
        url = link;
        this.imageTitle = imageTitle;
        this.pathArray = imageUri;
        this.callback = callback;
        this.mimeType = mimeType;
        this.isMultipart = true;
        mJsonObject = null;
        // Each instance can run only one request, because AsyncTask rejects a second execute.
        // execute must be called on the UI thread, so subclasses must be constructed there too.
        // Subclass fields are assigned after this returns and before onPostExecute can run on that
        // thread.
        call();
    }

    public SuperAsync(String link, Map<String, String> params, String imageTitle, String imageUri, String audio, String audioPath, onTaskComplate callback) {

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
        // If audio is null this instance still takes the list-upload branch, with no file list, so
        // only the fields are sent.
        call();
    }

    public SuperAsync(String link, Map<String, String> params, onTaskComplate callback) {
        General.getInstance().getInjector().inject(this);
        mActivity = BaseActivity.provideMeComponent().provideActivity();
        map = params;
        url = link;
        this.callback = callback;
        this.pathArray = null;
        this.imageTitle = null;
        this.mimeType = null;
        this.mJsonObject = null;
        call();
    }

    public SuperAsync(JSONObject params, onTaskComplate callback) {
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

    @Override
    protected String doInBackground(Void... params) {
        String result = "";
        try {
            // Branch order matters: a JSON payload wins over everything, then the multipart flag
            // decides, then the audio key separates the image-plus-audio upload from the list
            // upload.
            if (mJsonObject!= null){
                result = mRequest.createJsonRequest(url, mJsonObject);
            }
            else if (!isMultipart){
                result = mRequest.createGetRequest(url, map);
            }else {
                if (audio == null) {
                    result = mRequest.createMultipartRequest(url, map, imageTitle, pathArray, mimeType);
                } else {
                    result = mRequest.createMultipartRequest(url, map, imageTitle, imagePath, audio, audioPath);
                }
            }
        } catch (Exception e) {
            DebugLog.e(e.getMessage());
            // A failed request is cancelled, so onCancelled reports it instead of onPostExecute
            // taking the exception text for a response body.
            cancel(false);
        }

        return result;

    }

    private void call(Void... params) {
        execute(params);
    }

    @Override
    public abstract void onPostExecute(String result) throws JsonSyntaxException;

    @Override
    protected void onCancelled(String result) {
        callback.onFailure(getBadServerResponse());
    }

    public onTaskComplate getCallback() {
        return callback;
    }

    public interface onTaskComplate<T> {

        void onSuccess(T data);

        void onFailure(SuperModel data);
    }

    /**
     * Also hides the loader. Its callers, onPostExecute and onCancelled, run on the UI thread.
     */
    protected SuperModel getBadServerResponse() {
        mActivity.hideLoader();
        SuperModel data = new SuperModel();
        data.setMessage("Bad server response");
        data.setStatus(0);
        return data;
    }
}
