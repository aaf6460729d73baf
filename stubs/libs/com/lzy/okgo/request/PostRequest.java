/*
 * Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry reachable here serves:
 * a POST request. Its body is the upJson text (application/json) when one is set, multipart/form-data
 * when a File param is present, and form-urlencoded params otherwise.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    private static final MediaType MEDIA_TYPE_JSON = MediaType.get("application/json;charset=utf-8");
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.get("application/octet-stream");

    private String json;

    public PostRequest(String url) {
        super(url);
    }

    /**
     * Sends json as the body. Params set beside it go on the query string, as a JSON body leaves
     * no room for them.
     */
    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    @Override
    protected okhttp3.Request generateRequest() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        RequestBody body;
        if (json != null) {
            for (Map.Entry<String, String> entry : urlParams.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            body = RequestBody.create(json, MEDIA_TYPE_JSON);
        } else if (!fileParams.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : urlParams.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, File> entry : fileParams.entrySet()) {
                File file = entry.getValue();
                multipart.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(file, mediaTypeOf(file)));
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : urlParams.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            body = form.build();
        }
        return new okhttp3.Request.Builder()
                .url(urlBuilder.build())
                .headers(buildHeaders())
                .post(body)
                .build();
    }

    private static MediaType mediaTypeOf(File file) {
        String type = URLConnection.getFileNameMap().getContentTypeFor(file.getName());
        MediaType mediaType = type == null ? null : MediaType.parse(type);
        return mediaType == null ? MEDIA_TYPE_STREAM : mediaType;
    }
}
