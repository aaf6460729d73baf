/*
 * Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry reachable here serves:
 * a Callback with empty onStart/onError/onFinish, leaving onSuccess and convertResponse to subclasses.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> implements Callback<T> {

    @Override
    public void onStart(Request<T, ? extends Request> request) {
    }

    @Override
    public void onError(Response<T> response) {
    }

    @Override
    public void onFinish() {
    }
}
