/*
 * Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry reachable here serves:
 * the callback a request reports to. onStart runs on the calling thread before the request is
 * built; convertResponse on OkHttp's thread; onSuccess/onError and then onFinish on the main thread.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    /**
     * Turns the raw OkHttp answer (a 2xx one) into the body handed to onSuccess. A throw here is
     * delivered to onError.
     */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
