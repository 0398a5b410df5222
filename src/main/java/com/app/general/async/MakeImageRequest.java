/*
 * Multipart upload task that posts form fields plus a list of files and parses the reply into the
 * class given at construction. The superclass constructor starts the request; onPostExecute passes
 * the result to the callback.
 */
package com.app.general.async;

import android.support.annotation.Nullable;

import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Map;

public class MakeImageRequest<T extends SuperModel> extends SuperAsync {

    private final Class mClass;

    public MakeImageRequest(String url, Map<String, String> map,
                            @Nullable String imageTitle, @Nullable ArrayList<String> pathArray,
                            @Nullable SuperAsync.onTaskComplate callback, Class mClass) {
        super(url, map, imageTitle, pathArray, WSConstant.MIMETYPE.IMAGEMIME, callback);
        this.mClass = mClass;
    }

    @Override
    public void onPostExecute(String result) throws JsonSyntaxException {
        try {
            T model = (T) masterGson.createPOJOfromString(result, mClass);
            callback.onSuccess(model);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(getBadServerResponse());
        }
    }
}
