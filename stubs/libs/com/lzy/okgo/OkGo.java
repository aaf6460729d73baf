/*
 * Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry reachable here serves.
 * Written from the app's callers only: OkGo.get/post build a request, and the request hands on to
 * OkHttp 4 (one shared OkHttpClient), delivering the callback on the Android main thread.
 */
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Entry point: {@link #init(Application)} is called once by the app; requests also work without it.
 */
public class OkGo {

    private static final long TIMEOUT_SECONDS = 60;

    private static volatile OkGo instance;

    private volatile Application context;
    private volatile OkHttpClient okHttpClient;

    private OkGo() {
    }

    public static OkGo getInstance() {
        if (instance == null) {
            synchronized (OkGo.class) {
                if (instance == null) {
                    instance = new OkGo();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the application and builds the shared client now rather than on the first request.
     */
    public OkGo init(Application app) {
        this.context = app;
        getOkHttpClient();
        return this;
    }

    /**
     * The application given to init, or null when init was not called.
     */
    public Application getContext() {
        return context;
    }

    /**
     * The one client every request goes through, built on first use.
     */
    public OkHttpClient getOkHttpClient() {
        OkHttpClient client = okHttpClient;
        if (client == null) {
            synchronized (this) {
                client = okHttpClient;
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .build();
                    okHttpClient = client;
                }
            }
        }
        return client;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
