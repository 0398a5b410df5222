/*
 * Performs blocking HTTP calls through the injected OkHttpClient and returns each response body as
 * a string. Two GET entry points exist: one puts a JSON object into a single data parameter, and
 * the other turns a map into a query string; both go through the private run(String). The
 * multipart entry points delegate to the two public run overloads, which build a form of file
 * parts and text fields, post it, and check the status. Each call executes on the calling thread,
 * so callers must run it off the Android UI thread.
 */
package com.app.general.async;

import com.app.general.utils.DebugLog;
import com.app.general.utils.Filename;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

@Singleton
public class GeneralRequest {

    private final OkHttpClient mClient;

    private Gson mGson;

    @Inject
    public GeneralRequest(OkHttpClient okHttpClient, Gson gson) {
        mGson = gson;
        mClient = okHttpClient;
    }

    public String createJsonRequest(String link, JSONObject jsonObject) throws IOException {
        // The whole JSON text becomes one encoded query value, e.g. {"a":1} is sent as
        // ?data=%7B%22a%22%3A1%7D.
        return run(link + "?data=" + URLEncoder.encode(jsonObject.toString(), "UTF-8"));
    }

    public String createGetRequest(String link, Map<String, String> params) throws IOException {
        StringBuilder builder = new StringBuilder();
        int i = 0;
        // The counter only advances when a separator is written, so no & follows the last pair:
        // for {a=1, b=x y} the query is a=1&b=x+y, with URLEncoder turning the space into +. An
        // empty map yields the link followed by a bare ?. Pair order is the map's iteration order.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.append(entry.getKey() + "=");
            builder.append(URLEncoder.encode(entry.getValue() + "", "UTF-8"));
            if (i != params.size() - 1) {
                builder.append("&");
                i++;
            }
        }
        return run(link + "?" + builder.toString());
    }

    public String createMultipartRequest(String link, Map<String, String> params, String keyImage, ArrayList<String> imageUri, String mimetype) throws Exception {
        return run(link, params, keyImage, imageUri, mimetype);
    }

    public String createMultipartRequest(String link, Map<String, String> params, String keyImage, String imageUri, String keyAudio, String audio) throws Exception {
        return run(link, params, keyImage, imageUri, keyAudio, audio);
    }

    private String run(String url) throws IOException {
        DebugLog.e("Url : " + url);
        Request request = new Request.Builder().url(url).build();
        Response response = mClient.newCall(request).execute();
        // string() reads the whole body into memory and closes the response.
        String string = response.body().string();
        DebugLog.e(string);
        return string;
    }

    /**
     * Uploads one file under a single key, or several files as an indexed array under that key.
     * All files are sent as image/png; the mimetype argument is not used.
     */
    public String run(String link, Map<String, String> params, String keyImage, ArrayList<String> imageUri, String mimetype) throws Exception {
        MediaType type = MediaType.parse("image/png");
        RequestBody body;
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);

        // A null or empty list adds no file parts, so only the text fields are posted. With one
        // path the part uses keyImage itself and the fixed filename profile.png. With more paths
        // each part is named keyImage[i]; for keyImage photos and two paths the server gets
        // photos[0] and photos[1].
        if (imageUri != null && imageUri.size() > 0) {
            if (imageUri.size() == 1) {
                String path = imageUri.get(0);
                Filename myFile = new Filename(path, '/', '.');
                DebugLog.e(path);
                DebugLog.e(keyImage);
                // The file is read when the request body is written, so a missing file surfaces as
                // an exception from execute rather than here.
                multipartBuilder.addFormDataPart(keyImage, "profile.png", RequestBody.create(type, new File(path)));
            } else {
                for (int i = 0; i < imageUri.size(); i++) {
                    String path = imageUri.get(i);
                    Filename myFile = new Filename(path, '/', '.');
                    // The filename sent for each part is the value of myFile.extension() for that
                    // path.
                    multipartBuilder.addFormDataPart(keyImage + "[" + i + "]", myFile.extension(), RequestBody.create(type, new File(path)));
                }
            }
        }

        // params must be non-null; each entry becomes a plain text field placed after the file
        // parts.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            multipartBuilder.addFormDataPart(entry.getKey(), entry.getValue());
            DebugLog.e(entry.getKey() + ":" + entry.getValue());
        }
        body = multipartBuilder.build();

        // Every upload carries the same fixed Authorization value, Client-ID 112.
        Request request = new Request.Builder()
                .header("Authorization", "Client-ID " + 112)
                .url(link)
                .post(body)
                .build();
        DebugLog.e(request.body().contentLength() + "");
        Response response = mClient.newCall(request).execute();

        // Unlike the plain GET path, any non-2xx status here throws, and the caller receives the
        // exception instead of the body; the response is closed first.
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }

        String bodyString = response.body().string();
        DebugLog.e(bodyString);
        return bodyString;
    }

    /**
     * Uploads the form fields together with an optional image and an optional audio file.
     */
    public String run(String link, Map<String, String> params, String keyImage, String imageUri, String keyAudio, String audio) throws Exception {
        // Image and audio parts are independent: either, both or neither is sent, and each is
        // skipped when its path is null or empty.
        MediaType type = MediaType.parse("image/png");
        MediaType audioType = MediaType.parse("audio/wav");
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);

        if (imageUri != null && !imageUri.equals("")) {
            String path = imageUri;
            Filename myFile = new Filename(path, '/', '.');
            DebugLog.e(path);
            DebugLog.e(keyImage);
            multipartBuilder.addFormDataPart(keyImage, "profile.png", RequestBody.create(type, new File(path)));
        }

        if (audio != null && !audio.equals("")) {
            String path = audio;
            Filename myFile = new Filename(path, '/', '.');
            DebugLog.e(path);
            DebugLog.e(keyAudio);
            // The audio part always has filename audio.wav and type audio/wav, under the key
            // passed as keyAudio.
            multipartBuilder.addFormDataPart(keyAudio, "audio.wav", RequestBody.create(audioType, new File(path)));
        }

        for (Map.Entry<String, String> entry : params.entrySet()) {
            multipartBuilder.addFormDataPart(entry.getKey(), entry.getValue());
            DebugLog.e(entry.getKey() + ":" + entry.getValue());
        }
        RequestBody body = multipartBuilder.build();

        Request request = new Request.Builder()
                .header("Authorization", "Client-ID " + 112)
                .url(link)
                .post(body)
                .build();
        DebugLog.e(request.body().contentLength() + "");
        Response response = mClient.newCall(request).execute();

        // Same status rule as the list upload: the body is closed and an IOException carrying the
        // response is thrown.
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }

        String bodyString = response.body().string();
        DebugLog.e(bodyString);
        return bodyString;
    }
}
