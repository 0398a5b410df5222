package com.app.general.async;

import com.google.gson.JsonSyntaxException;

import java.util.Map;

public class MakeRequestStringResponse<T> extends SuperAsync {

    public MakeRequestStringResponse(String link, Map<String, String> params, SuperAsync.onTaskComplate<T> callback) {
        super(link, params, callback);
    }

    @Override
    public void onPostExecute(String result) throws JsonSyntaxException {
        try {
            // The raw text is passed on unparsed; a failed request never reaches here.
            callback.onSuccess(result);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(getBadServerResponse());
        }
    }
}
