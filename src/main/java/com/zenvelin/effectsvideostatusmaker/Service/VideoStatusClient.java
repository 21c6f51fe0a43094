package com.zenvelin.effectsvideostatusmaker.Service;

import f.g.d.p;

import app.api.AuthHeaderInterceptor;
import app.api.ApiHeaderInterceptor;

import h.G;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import k.M;

public class VideoStatusClient {
    /**
     * Holds the last object that createRetrofit built. Each call replaces it, whichever flag was
     * passed.
     */
    public static M retrofit;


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
    public static M createRetrofit(boolean isApp) {

        G client;
        M.a_2 retrofitBuilder;
        String baseUrl;

        if (isApp) {
            G.a_2 builder = new G.a_2();
            builder.e.add(new AuthHeaderInterceptor());
            builder.a(100L, TimeUnit.SECONDS);
            builder.b(100L, TimeUnit.SECONDS);
            client = new G(builder);
            retrofitBuilder = new M.a_2();
            baseUrl = getAPIAppCenterAPI();
        } else {
            G.a_2 builder = new G.a_2();
            builder.e.add(new ApiHeaderInterceptor());
            builder.a(100L, TimeUnit.SECONDS);
            builder.b(100L, TimeUnit.SECONDS);
            client = new G(builder);
            retrofitBuilder = new M.a_2();
            baseUrl = getAPIKey();
        }

        retrofitBuilder.a(baseUrl);
        retrofitBuilder.b = Objects.requireNonNull(Objects.requireNonNull(client, "client == null"), "factory == null");
        retrofitBuilder.d.add(Objects.requireNonNull(new k.a.a.a_2(new p()), "factory == null"));
        retrofit = retrofitBuilder.a();
        return retrofit;
    }
}
