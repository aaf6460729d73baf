/*
 * Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry reachable here serves:
 * a GET request whose params go on the query string.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        // HttpUrl.get throws IllegalArgumentException on a url it cannot parse.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : urlParams.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return new okhttp3.Request.Builder()
                .url(urlBuilder.build())
                .headers(buildHeaders())
                .get()
                .build();
    }
}
