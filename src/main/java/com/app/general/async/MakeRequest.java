/*
 * GET task. The three-argument superclass constructor leaves the multipart flag false, so the map
 * is sent as a query string, and the reply is parsed into the class given at construction.
 */
package com.app.general.async;

import com.google.gson.JsonSyntaxException;

import java.util.Map;

public class MakeRequest<T> extends SuperAsync {

    private Class mClass;

    public MakeRequest(String link, Map<String, String> params, SuperAsync.onTaskComplate<T> callback, Class mClass) {
        super(link, params, callback);
        this.mClass = mClass;
    }

    @Override
    public void onPostExecute(String result) throws JsonSyntaxException {
        try {
            Object object = masterGson.createPOJOfromString(result, mClass);
            callback.onSuccess(object);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(getBadServerResponse());
        }
    }
}
