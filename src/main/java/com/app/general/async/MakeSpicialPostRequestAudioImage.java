/*
 * Upload task for form fields with an optional image and audio file, delivering the reply text
 * unparsed. audio is the audio part's form key; if it is null, the superclass takes the
 * list-upload path with no files, sending only fields.
 */
package com.app.general.async;

import android.support.annotation.Nullable;

import com.google.gson.JsonSyntaxException;

import java.util.Map;

public class MakeSpicialPostRequestAudioImage<T> extends SuperAsync {

    public MakeSpicialPostRequestAudioImage(String link, Map<String, String> params,
                              @Nullable String imageTitle, String imagePath, String audio, String audioPath,
                              SuperAsync.onTaskComplate<String> callback) {
        super(link, params, imageTitle, imagePath, audio, audioPath, callback);
    }

    @Override
    public void onPostExecute(String resutl) throws JsonSyntaxException {
        try {
            callback.onSuccess(resutl);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(getBadServerResponse());
        }
    }
}
