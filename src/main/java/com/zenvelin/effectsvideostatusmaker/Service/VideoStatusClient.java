package com.zenvelin.effectsvideostatusmaker.Service;

import com.google.gson.Gson;

import app.api.AuthHeaderInterceptor;
import app.api.ApiHeaderInterceptor;

import okhttp3.OkHttpClient;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

public class VideoStatusClient {
    /**
     * Holds the last object that createRetrofit built. Each call replaces it, whichever flag was
     * passed.
     */
    public static Retrofit retrofit;


    public static native  String getAPIKey();
    public static native  String getAPIAppCenterAPI();

    static {
        // Runs when the class loads. The two native methods above throw UnsatisfiedLinkError if
        // this library is not loaded.
        System.loadLibrary("native-lib");
    }


    /**
     * isApp selects both the header interceptor and which native method supplies the base URL.
     * Both branches pass the same 100-second values.
     */
    public static Retrofit createRetrofit(boolean isApp) {

        OkHttpClient client;
        Retrofit.Builder retrofitBuilder;
        String baseUrl;

        if (isApp) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.interceptors().add(new AuthHeaderInterceptor());
            builder.connectTimeout(100L, TimeUnit.SECONDS);
            builder.readTimeout(100L, TimeUnit.SECONDS);
            client = builder.build();
            retrofitBuilder = new Retrofit.Builder();
            baseUrl = getAPIAppCenterAPI();
        } else {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.interceptors().add(new ApiHeaderInterceptor());
            builder.connectTimeout(100L, TimeUnit.SECONDS);
            builder.readTimeout(100L, TimeUnit.SECONDS);
            client = builder.build();
            retrofitBuilder = new Retrofit.Builder();
            baseUrl = getAPIKey();
        }

        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.client(client);
        retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(new Gson()));
        // Callbacks on the main thread, as Retrofit does by itself only on a Dalvik VM.
        retrofitBuilder.callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post);
        retrofit = retrofitBuilder.build();
        return retrofit;
    }
}
