/*
 * Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry reachable here serves:
 * the outcome of one request as handed to a callback (converted body, HTTP code, failure).
 */
package com.lzy.okgo.model;

public final class Response<T> {

    private final T body;
    private final int code;
    private final Throwable exception;

    private Response(T body, int code, Throwable exception) {
        this.body = body;
        this.code = code;
        this.exception = exception;
    }

    public static <T> Response<T> success(T body, int code) {
        return new Response<>(body, code, null);
    }

    /**
     * code is -1 when no HTTP answer arrived (connection failure, bad URL).
     */
    public static <T> Response<T> error(Throwable exception, int code) {
        return new Response<>(null, code, exception);
    }

    /**
     * The body as converted by the callback's convertResponse; null on an error.
     */
    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null && code >= 200 && code < 300;
    }

    @Override
    public String toString() {
        return exception == null ? "Response{code=" + code + ", body=" + body + "}"
                : "Response{code=" + code + ", exception=" + exception + "}";
    }
}
