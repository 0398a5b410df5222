/*
 * Multipart POST task for form fields and an optional list of files, whose reply is parsed into
 * the class passed at construction. The empty mime type is handed through to the upload, which
 * does not use it.
 */
package com.app.general.async;

import android.support.annotation.Nullable;

import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Map;

public class MakePostRequest<T> extends SuperAsync {

    private final Class mClass;

    public MakePostRequest(String link, Map<String, String> params,
                              @Nullable String imageTitle, @Nullable ArrayList<String> imageUri,
                              SuperAsync.onTaskComplate<T> callback, Class mClass) {
        super(link, params, imageTitle, imageUri, "", callback);
        this.mClass = mClass;
    }

    @Override
    public void onPostExecute(String result) throws JsonSyntaxException {
        try {
            // The parsed value is passed on as a plain Object, and nothing checks it against T.
            Object object = masterGson.createPOJOfromString(result, mClass);
            callback.onSuccess(object);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(getBadServerResponse());
        }
    }
}
