package com.app.general.di.module;

import android.app.Application;

import com.app.general.BuildConfig;
import com.app.general.utils.PostFromAnyThreadBus;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Network objects: one Gson, one HTTP client, the image loader on that client, the event bus and
 * the two Retrofit clients (the app's server and the places web service).
 */
@Module
public class NetworkModules {

    /**
     * The setting that points the places client at a server; unset, the real web service.
     */
    public static final String PLACES_BASE_URL = "places.base.url";

    @Provides
    @Singleton
    public Gson provideGson() {
        return new GsonBuilder().create();
    }

    @Provides
    @Singleton
    public OkHttpClient provideHttpClient(Application application) {
        // Connect and read each give up after 30 seconds; Picasso and both Retrofit clients share
        // this one client.
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    @Singleton
    public Picasso providePicasso(Application application, OkHttpClient client) {
        return new Picasso.Builder(application).downloader(new OkHttp3Downloader(client)).build();
    }

    @Provides
    @Singleton
    public PostFromAnyThreadBus provideOttoBus() {
        return new PostFromAnyThreadBus();
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit(OkHttpClient client, Gson gson) {
        // Retrofit rejects a base URL whose path does not end in a slash, so the build value must.
        return new Retrofit.Builder().baseUrl(BuildConfig.LIVE_SERVER_BASE_URL).client(client)
                .addConverterFactory(GsonConverterFactory.create(gson)).build();
    }

    @Provides
    @Singleton
    @Named("Google")
    public Retrofit providePlaceApiClient(OkHttpClient client, Gson gson) {
        // The property is read once, when this singleton is first built; setting it later does not
        // move the client.
        return new Retrofit.Builder().baseUrl(System.getProperty(PLACES_BASE_URL, BuildConfig.PLACE_API_URL)).client(client)
                .addConverterFactory(GsonConverterFactory.create(gson)).build();
    }
}
