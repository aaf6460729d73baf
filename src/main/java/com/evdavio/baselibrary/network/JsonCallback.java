package com.evdavio.baselibrary.network;

import android.text.TextUtils;
import android.util.Log;

import com.evdavio.baselibrary.bean.BaseDataSimple;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * OkGo callback that signs the request with the user's token and parses the JSON answer into the
 * type argument of the (anonymous) subclass, e.g. {@code new ResponseCallback<BaseData<List<Tech>>>(){}}.
 * <p>
 * Order of calls: start() before the request goes out; onResponse(T) with the parsed answer, or
 * onTokenInvalid() when the server answers {@link #TOKEN_INVALID}; finish() at the end, whether
 * the request worked or not. All of them run on the main thread.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    /**
     * Envelope code of an answer to a request whose token is missing, expired or unknown.
     */
    public static final int TOKEN_INVALID = 10401;

    private static final String TAG = "JsonCallback";

    private static final Gson GSON = new Gson();

    private final String token;
    private final long accountId;

    public JsonCallback(String token, long accountId) {
        this.token = token;
        this.accountId = accountId;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // Without a token (not logged in yet) the request goes out unsigned.
        if (!TextUtils.isEmpty(token)) {
            request.headers("token", token);
            request.headers("uid", String.valueOf(accountId));
        }
        start();
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IllegalStateException("Empty response body from " + response.request().url());
        }
        String json = body.string();
        T result = GSON.fromJson(json, resolveResponseType());
        if (result == null) {
            throw new IllegalStateException("Empty response body from " + response.request().url());
        }
        return result;
    }

    @Override
    public void onSuccess(Response<T> response) {
        T body = response.body();
        if (body instanceof BaseDataSimple && ((BaseDataSimple) body).getCode() == TOKEN_INVALID) {
            onTokenInvalid();
        } else {
            onResponse(body);
        }
    }

    @Override
    public void onError(Response<T> response) {
        Throwable exception = response.getException();
        Log.w(TAG, "Request failed, HTTP " + response.code(), exception);
    }

    @Override
    public void onFinish() {
        finish();
    }

    /**
     * Called on the main thread before the request is sent (e.g. to show a loading dialog).
     */
    public void start() {
    }

    /**
     * Called on the main thread after onResponse, onTokenInvalid or a failure.
     */
    public void finish() {
    }

    /**
     * The server rejected the token; the app decides how to sign in again.
     */
    public void onTokenInvalid() {
    }

    public abstract void onResponse(T t);

    /**
     * Finds what the subclass chain binds JsonCallback's T to, following type variables through
     * generic intermediate classes (ResponseCallback&lt;T&gt; extends JsonCallback&lt;T&gt;).
     */
    private Type resolveResponseType() {
        Map<TypeVariable<?>, Type> bindings = new HashMap<>();
        Class<?> clazz = getClass();
        while (clazz != null && clazz != JsonCallback.class) {
            Type superType = clazz.getGenericSuperclass();
            Class<?> superClass;
            if (superType instanceof ParameterizedType) {
                ParameterizedType parameterized = (ParameterizedType) superType;
                superClass = (Class<?>) parameterized.getRawType();
                TypeVariable<?>[] variables = superClass.getTypeParameters();
                Type[] arguments = parameterized.getActualTypeArguments();
                for (int i = 0; i < variables.length; i++) {
                    bindings.put(variables[i], substitute(arguments[i], bindings));
                }
            } else {
                superClass = clazz.getSuperclass();
            }
            clazz = superClass;
        }
        Type type = bindings.get(JsonCallback.class.getTypeParameters()[0]);
        if (type == null || type instanceof TypeVariable) {
            throw new IllegalStateException(getClass().getName()
                    + " does not name the response type; create it as new Callback<Type>() {}");
        }
        return type;
    }

    private static Type substitute(Type type, Map<TypeVariable<?>, Type> bindings) {
        if (type instanceof TypeVariable) {
            Type bound = bindings.get(type);
            return bound != null ? bound : type;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Type[] arguments = parameterized.getActualTypeArguments().clone();
            boolean changed = false;
            for (int i = 0; i < arguments.length; i++) {
                Type substituted = substitute(arguments[i], bindings);
                if (substituted != arguments[i]) {
                    arguments[i] = substituted;
                    changed = true;
                }
            }
            if (!changed) {
                return type;
            }
            return TypeToken.getParameterized(parameterized.getRawType(), arguments).getType();
        }
        if (type instanceof GenericArrayType) {
            Type component = substitute(((GenericArrayType) type).getGenericComponentType(), bindings);
            return TypeToken.getArray(component).getType();
        }
        return type;
    }
}
