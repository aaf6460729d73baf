/*
 * Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry reachable here serves:
 * the common part of a request (url, headers, params, execute). Subclasses turn it into an OkHttp
 * request; execute hands it to OkGo's shared OkHttpClient.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;

/**
 * A param or header set twice under one key keeps the last value; a null value is left out (OkHttp
 * takes no null form value or header).
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected final LinkedHashMap<String, String> urlParams = new LinkedHashMap<>();
    protected final LinkedHashMap<String, File> fileParams = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public R headers(String key, String value) {
        if (key != null) {
            if (value == null) {
                headers.remove(key);
            } else {
                headers.put(key, value);
            }
        }
        return (R) this;
    }

    public R params(String key, String value) {
        if (key != null) {
            if (value == null) {
                urlParams.remove(key);
            } else {
                urlParams.put(key, value);
            }
        }
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, float value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, double value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, boolean value) {
        return params(key, String.valueOf(value));
    }

    /**
     * A file param; a POST that has one is sent as multipart/form-data.
     */
    public R params(String key, File file) {
        if (key != null) {
            if (file == null) {
                fileParams.remove(key);
            } else {
                fileParams.put(key, file);
            }
        }
        return (R) this;
    }

    public R params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                params(entry.getKey(), entry.getValue());
            }
        }
        return (R) this;
    }

    protected Headers buildHeaders() {
        Headers.Builder builder = new Headers.Builder();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // Lenient about non-ASCII values, which a plain add() rejects.
            builder.addUnsafeNonAscii(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    /**
     * Builds the OkHttp request from the url, headers and params as they are now.
     */
    protected abstract okhttp3.Request generateRequest();

    /**
     * Runs the request: onStart first, here on the calling thread and before the OkHttp request is
     * built (so onStart may still add headers or params); then the call goes to OkHttp, the answer
     * is converted on OkHttp's thread, and onSuccess or onError, then onFinish, run on the main
     * thread. A failure to connect, a non-2xx code, or a throw from convertResponse is an error.
     */
    public void execute(Callback<T> callback) {
        if (callback == null) {
            throw new NullPointerException("callback == null");
        }
        callback.onStart(this);
        okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (RuntimeException e) {
            // E.g. a url OkHttp cannot parse.
            deliverError(callback, e, -1);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, e, -1);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                int code = response.code();
                try {
                    if (!response.isSuccessful()) {
                        deliverError(callback, new IOException("HTTP " + code + " " + response.message()
                                + " for " + call.request().url()), code);
                        return;
                    }
                    T body;
                    try {
                        body = callback.convertResponse(response);
                    } catch (Throwable t) {
                        deliverError(callback, t, code);
                        return;
                    }
                    deliver(callback, Response.success(body, code), true);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void deliverError(Callback<T> callback, Throwable exception, int code) {
        deliver(callback, Response.<T>error(exception, code), false);
    }

    private static <T> void deliver(Callback<T> callback, Response<T> response, boolean success) {
        Runnable delivery = () -> {
            try {
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            } finally {
                callback.onFinish();
            }
        };
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper == null) {
            // No Android main thread (plain JVM): deliver where the answer arrived.
            delivery.run();
        } else {
            new Handler(mainLooper).post(delivery);
        }
    }
}
